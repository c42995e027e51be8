package com.umeng.fb.a;

import android.content.Context;

import com.umeng.fb.c_2;
import com.umeng.fb.f;
import com.umeng.fb.payload.FeedbackStore;
import com.umeng.fb.sync.ReportTask;

/**
 * Stand-in for the Umeng feedback SDK's sync thread (outside code, not in the tree): sends again
 * the entries that were still being sent when the app last stopped.
 */
public final class d extends Thread {
	final Context a;

	public d(Context context) {
		this.a = context;
	}

	@Override
	public final void run() {
		for (Object conversation : FeedbackStore.loadConversations(a))
			for (Object entry : ((f) conversation).f)
				if (((c_2) entry).f == com.umeng.fb.d.a)
					new ReportTask(((c_2) entry).g, a).run();
	}
}
