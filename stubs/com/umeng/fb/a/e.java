package com.umeng.fb.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.umeng.fb.FeedbackConfig;
import com.umeng.fb.c_2;
import com.umeng.fb.f;
import com.umeng.fb.payload.FeedbackStore;
import com.umeng.fb.sync.ReportTask;

import org.json.JSONArray;
import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's reply watcher (outside code, not in the tree): asks the
 * feedback server for each conversation, saves the developer's replies it did not have, marks the
 * conversation as having a new reply, tells the screens, and hands the reply's text to the
 * handler, when there is one.
 */
public final class e extends Thread {
	final Context a;
	final Handler b;

	public e(Context context, Handler handler) {
		this.a = context;
		this.b = handler;
	}

	@Override
	public final void run() {
		for (Object item : FeedbackStore.loadConversations(a)) {
			f conversation = (f) item;
			String newReply = null;
			try {
				JSONArray entries = new JSONArray(ReportTask.post("replies", new JSONObject().put(AESUtils.decrypt("5bacf8b625e67576c5d5a2cf7961ed16"), conversation.c)));
				for (int i = 0; i < entries.length(); i++) {
					c_2 entry = new c_2(entries.getJSONObject(i));
					if (entry.e_2 == com.umeng.fb.e.c && !has(conversation, entry)) {
						FeedbackStore.saveRecord(a, entry.g);
						newReply = entry.a();
					}
				}
			} catch (Exception ex) {
				if (FeedbackConfig.verboseLogging)
					ex.printStackTrace();
			}
			if (newReply != null) {
				SharedPreferences prefs = a.getSharedPreferences(AESUtils.decrypt(AESUtils.decrypt("a9c387f593e688268ac5bd6d1c75195aaa64e0d40b46d6b717eeef802b8943ed238ef68004620b7ddbb69e4ad7632c2d")), Context.MODE_PRIVATE);
				String key = AESUtils.decrypt(AESUtils.decrypt("c7bbe81e7ed2795280e6396e611d8de3a70ffde8159a10319d9eb4afb58991cba73e015cd13dbe5005aab964227acfe6"));
				prefs.edit().putString(key, prefs.getString(key, "") + conversation.c + ",").commit();
				ReportTask.changed(a, conversation.c);
				if (b != null)
					b.obtainMessage(0, newReply).sendToTarget();
			}
		}
	}

	static boolean has(f conversation, c_2 entry) {
		for (Object known : conversation.f)
			if (entry.a().equals(((c_2) known).a()) && String.valueOf(entry.d_3).equals(String.valueOf(((c_2) known).d_3)))
				return true;
		return false;
	}
}
