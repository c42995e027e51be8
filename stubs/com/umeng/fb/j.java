package com.umeng.fb;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the Umeng feedback SDK's new-reply handler (outside code, not in the tree): the
 * reply watcher a.e posts the text of a new reply, which is shown on the main thread.
 */
final class j extends Handler {
	j() {
		super(Looper.getMainLooper());
	}

	@Override
	public final void handleMessage(Message msg) {
		b_2.notifyReply((String) msg.obj);
	}
}
