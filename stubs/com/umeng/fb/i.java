package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.umeng.fb.ui.FeedbackConversations;

/**
 * Stand-in for the Umeng feedback SDK's new-reply dialog action (outside code, not in the tree):
 * opens the conversations and closes the dialog.
 */
final class i implements View.OnClickListener {
	final AlertDialog a;

	i(AlertDialog dialog) {
		this.a = dialog;
	}

	@Override
	public final void onClick(View v) {
		b_2.c.startActivity(new Intent(b_2.c, FeedbackConversations.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
		a.dismiss();
	}
}
