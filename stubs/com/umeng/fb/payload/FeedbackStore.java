package com.umeng.fb.payload;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.d;
import com.umeng.fb.e;
import com.umeng.fb.f;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's local store (outside code, not in the tree): each
 * conversation is a JSON array of its entries, kept in preferences under its title (the id of the
 * feedback that opened it).
 */
public final class FeedbackStore {
	static final String ID = AESUtils.decrypt("5bacf8b625e67576c5d5a2cf7961ed16");
	static final String DATE = AESUtils.decrypt("8f5d1c5ba12330d713632f31c5bc7694");

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("umeng_feedback", 0);
	}

	public static List loadConversations(Context context) {
		List list = new ArrayList();
		for (String title : prefs(context).getAll().keySet()) {
			f conversation = loadConversation(context, title);
			if (conversation != null)
				list.add(conversation);
		}
		return list;
	}

	public static f loadConversation(Context context, String title) {
		try {
			f conversation = new f(new JSONArray(prefs(context).getString(title, "[]")));
			return conversation.f.isEmpty() ? null : conversation;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Saves a new feedback or reply as being sent: a feedback gets the origin and text an entry
	 * has.
	 */
	public static void saveWithMeta(Context context, JSONObject record) {
		if (record == null)
			return;
		try {
			if (!record.has(e.KEY)) {
				record.put(e.KEY, e.a.value);
				record.put(AESUtils.decrypt(AESUtils.decrypt("a98ed2f271a622ea52888cee2bceab2a13b8836c4dda7c63ea83bb6a5a4dc2f8eca5108fa2688cfb0d22b7d458b5d7be")), record.optString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("462b06fbf9ffc5f7e2c4b283767712006378d8c86005085df817a208b10b85cd18bec6e8e127454190c08d01f0e5fb873176bab315930c5e63218fdaf73d3858553e817d4d026a4aaef8b6156470222d367f7a96a75e037e938570d3dc27c1f3fc9a2bbafb8013ec805dc3da55bdc8e6")))));
			}
			record.put(d.KEY, d.a.value);
		} catch (Exception ex) {
			return;
		}
		saveRecord(context, record);
	}

	/**
	 * Saves an entry into its conversation, in place of the one with the same origin, date and
	 * text.
	 */
	public static synchronized void saveRecord(Context context, JSONObject record) {
		if (record == null)
			return;
		try {
			String title = record.getString(ID);
			JSONArray entries = new JSONArray(prefs(context).getString(title, "[]"));
			int i = 0;
			while (i < entries.length() && !same(entries.getJSONObject(i), record))
				i++;
			entries.put(i, record);
			prefs(context).edit().putString(title, entries.toString()).commit();
		} catch (Exception ex) {
		}
	}

	static boolean same(JSONObject one, JSONObject other) throws Exception {
		return one.optString(e.KEY).equals(other.optString(e.KEY)) && one.optString(DATE).equals(other.optString(DATE))
				&& new com.umeng.fb.c_2(one).a().equals(new com.umeng.fb.c_2(other).a());
	}
}
