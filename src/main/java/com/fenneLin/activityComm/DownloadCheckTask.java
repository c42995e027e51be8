/*
 * Runs DownloadService.download from the service's URL to its target and reports the outcome to
 * the service's handler, using a Message prepared when the task is built.
 */
package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;

final class DownloadCheckTask implements Runnable {
    final DownloadService service;
    Message message;

    DownloadCheckTask(DownloadService service) {
        this.service = service;
        Handler handle = service.handler;
        // obtainMessage sets this handler as the message's target, so the message can be sent
        // without further setup.
        this.message = handle.obtainMessage();
    }

    // Reports the outcome to the service handler: what 0 on success, 1 on failure.
    @Override
    public final void run() {
        try {
            if (this.service.download(DownloadService.getUrl(this.service), DownloadService.getTarget(this.service))) {
                this.message.what = 0;
                this.service.handler.sendMessage(this.message);
            } else {
                this.message.what = 1;
                Handler handle2 = this.service.handler;
                handle2.sendMessage(this.message);
            }
        } catch (Exception e) {
            // An exception is reported the same way as a false result from download.
            e.printStackTrace();
            this.message.what = 1;
            Handler handle3 = this.service.handler;
            handle3.sendMessage(this.message);
        }
    }
}
