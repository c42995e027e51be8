/*
 * Undoes the limit option when its dialog is cancelled, unchecking the given checkbox and clearing
 * the app-wide ReaderSettings.limitEnabled flag so the box and the setting agree.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.fenneLin.config.ReaderSettings;

final class SpeedCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public final void onCancel(DialogInterface dialog) {
		this.checkBox.setChecked(false);
		ReaderSettings.limitEnabled = false;
	}

	public static void noOp() {}

	private final CompoundButton checkBox;

	SpeedCancelListener(PageTurner p, CompoundButton c) {
		this.activity = p;
		this.checkBox = c;
		noOp();
		noOp();
	}

	final PageTurner activity;
}
