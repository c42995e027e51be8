package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;

/**
 * The read-aloud speed ramp's timer: any message, whatever its content, clears every pending
 * callback and message and ends the ramp, so the next press arms it again.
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
		// Clearing first means only one reset runs even if several messages were queued.
		removeCallbacksAndMessages(null);
		PageTurner.resetSpeedRamp(owner);
	}
}
