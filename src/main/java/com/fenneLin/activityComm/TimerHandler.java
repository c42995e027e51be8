/*
 * A handler that reschedules itself and calls the reader's timer callback on each message.
 */
package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;

final class TimerHandler extends Handler {
    final TextReader reader;

    TimerHandler(TextReader reader) {
        this.reader = reader;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Message 10 is queued 60000 ms ahead before onTimer runs, so the callback repeats about
        // once a minute.
        reader.timerHandler.sendEmptyMessageDelayed(10, 60000);
        reader.onTimer();
    }
}
