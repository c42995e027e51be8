package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;

/**
 * Any message, whatever its content, clears every pending callback and message before hiding the
 * drag handles.
 */
final class ReaderHandler extends Handler {
	final PageTurner owner;
	ReaderHandler(PageTurner turner) {
		noOp();
		noOp();
		owner = turner;
	}

	public static void noOp() {}

	@Override
	public final void handleMessage(Message msg) {
		noOp();
		noOp();
		// Clearing first means only one hide runs even if several messages were queued.
		removeCallbacksAndMessages(null);
		owner.hideDragHandles();
	}
}
