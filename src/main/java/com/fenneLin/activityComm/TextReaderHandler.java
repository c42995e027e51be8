package com.fenneLin.activityComm;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Opens TextReader at most once at a time: a running reader is finished first and the message is
 * retried.
 */
final class TextReaderHandler extends Handler {
    TextReaderHandler() {
        super();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            // Counts every attempt, retries included, and is never reset here.
            TextReader.instanceCount = TextReader.instanceCount + 1;
            Activity localActivity = ActivityStack.getInstance().findActivity(TextReader.class);
            // After more than 20 attempts the old reader is dropped from the stack and a new one
            // opens without waiting, so a reader that will not finish cannot block forever.
            if (TextReader.instanceCount > 20) {
                if (localActivity != null) {
                    ActivityStack.getInstance().removeActivity(localActivity);
                }
                localActivity = null;
            }
            if (localActivity == null) {
                Logger.log(TextReader.class, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0cec025374de099c72c9f5df89e9e0207d4bb8ca41607e63838d574a41e935ee5a2d26a070f8823cedd839551cb1e72bc099e9c39558a754c00bd60ab5e49d6cf061078e748e2a0ca30b58cb653f6f4cdfb9673ce83ba4c406782e11cb3a51a0ab7f106559fd39bc754806f23f53b7a8ff502bbcd18024ad9682ac7da7fc375fa432bc64fb201439fb1216d971f16e17d503decd2aa6346c702d0a7cc6d96b8c04d6366f8a0643e5d8cd71facd97123c"))) + TextReader.instanceCount);
                // A null obj opens the reader without extras.
                Bundle localBundle = (Bundle)message.obj;
                if (localBundle != null) {
                    ActivityStack.getInstance().startActivityFromTop(TextReader.class, localBundle);
                } else {
                    ActivityStack.getInstance().openFromTop(TextReader.class);
                }
            } else {
                // Wait for the running reader to finish, then try again
                if (!localActivity.isFinishing()) {
                    localActivity.finish();
                }
                // obtain copies the message because the current one is recycled after handling;
                // the retry runs about 20 ms later.
                Message cntMsg = Message.obtain(message);
                sendMessageDelayed(cntMsg, 20);
            }
        }
    }
}
