package com.umeng.fb;

import android.app.AlertDialog;
import android.view.View;

/**
 * Stand-in for the Umeng feedback SDK's new-reply dialog button (outside code, not in the tree):
 * closes the dialog.
 */
final class h implements View.OnClickListener {
	final AlertDialog a;

	h(AlertDialog dialog) {
		this.a = dialog;
	}

	@Override
	public final void onClick(View v) {
		a.dismiss();
	}
}
