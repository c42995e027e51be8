/*
 * Click handler that opens the conversation list, finishes the SendFeedback activity, and hides
 * the soft keyboard using the window token of its contentInput field.
 */
package com.umeng.fb.ui;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.umeng.fb.payload.FeedbackLauncher;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class SendFeedbackClickListener implements View.OnClickListener {

	final SendFeedback feedback;

	SendFeedbackClickListener(SendFeedback feedback) {
		this.feedback = feedback;
	}

	@Override
	public final void onClick(View view) {
		FeedbackLauncher.openConversations(this.feedback);

		// finish only schedules teardown, so contentInput still yields a window token afterward.
		this.feedback.finish();

		// The result is cast to InputMethodManager, so the decrypted name must resolve to that
		// service.
		InputMethodManager m = (InputMethodManager) this.feedback.getSystemService(AESUtils.decrypt("f1fbbff09b5776f14fe77ee944e91726"));
		IBinder windowToken = this.feedback.contentInput.getWindowToken();
		m.hideSoftInputFromWindow(windowToken, 0);

	}
}
