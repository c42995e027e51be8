/*
 * Dialog callback for SystemSetting. When button 0 is pressed, it joins the app storage path with
 * a decrypted suffix and hands that path to the Fileman singleton's startTask; other buttons do
 * nothing.
 */
package com.fenneLin.activityComm;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class RestoreListener extends SimpleDialogClickListener {
    final SystemSetting setting;

    RestoreListener(final SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(Object data, int which) {
        if (which == 0) {
            // String.valueOf turns a null storagePath into the text null instead of throwing, so
            // startTask always receives a non-null string.
            String path = String.valueOf(AppEnvironment.getInstance().storagePath)+AESUtils.decrypt("a5cedc8eb696c2a354ddab2c4fff87899da2d2fedc29046b5cb46a32f0a07ca8");
            Fileman.getInstance().startTask(this.setting, path);
        }
    }
}
