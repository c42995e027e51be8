/*
 * Click handler that opens the feedback screen through FeedbackLauncher.openFeedback, passing the
 * FeedbackConversations activity stored when the listener was built.
 */
package com.umeng.fb.ui;

import android.view.View;

import com.umeng.fb.payload.FeedbackLauncher;

final class ConversationsClickListener implements View.OnClickListener {

	final FeedbackConversations conversations;

	ConversationsClickListener(FeedbackConversations activity) {
		this.conversations = activity;
	}

	@Override
	public final void onClick(View v) {
		FeedbackLauncher.openFeedback(this.conversations);
	}
}
