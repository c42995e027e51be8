/*
 * Handles a click for a FeedbackConversation: it reads the reply text, drops blank input, and
 * shows a toast for text over 140 characters. Otherwise it builds a JSON payload with
 * com.umeng.fb.c.d.a, sets the input to a fixed text and hides the soft keyboard, stores the
 * payload with FeedbackStore and reloads the conversation into a.current. The reloaded
 * conversation is handed to the adapter, the list scrolls to its last row, and a ReportTask
 * carrying the payload is submitted to FeedbackConversation.e_2. If building the payload throws,
 * the exception message is toasted, a null record is saved and nothing further runs.
 */
package com.umeng.fb.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import com.umeng.common.ReflectionHelper;
import com.umeng.fb.payload.FeedbackStore;
import com.umeng.fb.sync.ReportTask;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class e implements View.OnClickListener {
	/**
	 * The conversation this listener is bound to; it serves as the Context for toasts and services
	 * and holds the input, the current conversation and the adapter that onClick updates.
	 */
	final FeedbackConversation a;

	e(FeedbackConversation conversation) {
		this.a = conversation;
		noOp();
		noOp();
	}

	// Intentionally empty.
	public static void noOp() {
	}

	@Override
	public final void onClick(View v) {
		FeedbackConversation feedback = a;
		noOp();
		noOp();
		String content;
		content = feedback.replyInput.getText().toString();
		// Null or whitespace-only text returns with no toast and nothing stored; for example "  "
		// trims to length 0.
		if (content == null || content.trim().length() == 0)
			return;
		else {
			noOp();
			noOp();
			// Messages longer than 140 characters are rejected with a toast.
			if (content.length() > 140) {
				noOp();
				Context context = a;
				noOp();
				noOp();
				Context context2 = a;
				Context context3 = a;
				noOp();
				// ReflectionHelper.getInstance is called with the context before readIntFieldOfClassSix resolves a resource name; every
				// resource lookup in these files follows that order.
				ReflectionHelper.getInstance(context3);
				noOp();
				String encrypted = AESUtils.decrypt("f100d3c628d8355f11b3beed49c3811c2e90c5d83619e16654e25431ed6f3d2403fd52bad87449e2a397e38fbf50ce4f7c320d31803b4658257b03c92ac5aac465a6b04bbc280f8a1f987bc7abe6fe0c");
				noOp();
				String messageName = AESUtils.decrypt(encrypted);
				noOp();
				noOp();
				Toast.makeText(context, context2.getString(ReflectionHelper.readIntFieldOfClassSix(messageName)),
						Toast.LENGTH_SHORT).show();
			} else {
				// Starts null so it is definitely assigned after the try; the catch always
				// returns, so the code below runs only with the value the builder returned.
				JSONObject payload = null;
				try {
					noOp();
					FeedbackConversation feedback41 = a;
					noOp();
					String defaultSubject = a.current.c;
					noOp();
					payload = com.umeng.fb.c.d.a(feedback41, content,
							defaultSubject);
				} catch (Exception e) {
					noOp();
					Context context4 = a;
					noOp();
					noOp();
					String message = e.getMessage();
					noOp();
					Toast.makeText(context4, message,
							Toast.LENGTH_SHORT).show();
					FeedbackConversation feedback42 = a;
					noOp();
					FeedbackStore.saveRecord(feedback42, null);
					Log.d(FeedbackConversation.c, String.valueOf(e.getMessage()));
					return;
				}

				noOp();
				FeedbackConversation feedback2 = a;
				noOp();
				noOp();
				EditText input = feedback2.replyInput;
				noOp();
				String text = AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177");
				noOp();
				noOp();
				input.setText(AESUtils
						.decrypt(text));

				noOp();
				noOp();
				FeedbackConversation feedback3 = a;
				noOp();
				InputMethodManager inputMethodManager = (InputMethodManager) feedback3
						.getSystemService(AESUtils.decrypt("f1fbbff09b5776f14fe77ee944e91726"));
				noOp();
				FeedbackConversation feedback4 = a;
				noOp();
				noOp();
				inputMethodManager.hideSoftInputFromWindow(
					feedback4.replyInput.getWindowToken(), 0);

				noOp();
				noOp();
				// Saving happens before the reload below so the reloaded conversation already
				// contains this payload.
				FeedbackStore.saveWithMeta(a, payload);
				noOp();
				noOp();
				noOp();
				noOp();
				noOp();
				// The conversation is reloaded under the same key a.current.c so the adapter sees the
				// stored message.
				a.current = FeedbackStore.loadConversation(a, a.current.c);
				noOp();
				noOp();
				noOp();
				noOp();
				noOp();
				noOp();
				noOp();
				a.adapter.a(a.current);
				noOp();
				noOp();
				noOp();
				a.adapter.notifyDataSetChanged();
				FeedbackConversation selectionTarget = a;
				noOp();
				f adapter = a.adapter;
				noOp();
				int count = adapter.getCount();

				// The last row has index count - 1; with 5 rows the list selects row 4.
				selectionTarget.setSelection(count - 1);
				// The report is queued only after the local save and list update, so the message
				// is already stored and shown when the task is handed over.
				ReportTask reportTask = new ReportTask(payload, a);
				FeedbackConversation.e_2.submit(reportTask);
			}
		}
	}
}
