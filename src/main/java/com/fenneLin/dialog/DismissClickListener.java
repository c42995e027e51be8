/*
 * Dismisses the dialog given at construction on any click; the tip dialog's close icon uses it.
 */
package com.fenneLin.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	private final Dialog dialog;
	
	DismissClickListener(Dialog dialog){
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
