package com.umeng.fb.c;

import android.content.Context;

import com.umeng.fb.e;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's reply builder (outside code, not in the tree): the user's
 * reply in a conversation, in the form c_2 reads, dated as a feedback is.
 */
public final class d {
	public static JSONObject a(Context context, String text, String title) throws Exception {
		JSONObject json = new JSONObject();
		json.put(AESUtils.decrypt("5bacf8b625e67576c5d5a2cf7961ed16"), title);
		json.put(e.KEY, e.b.value);
		json.put(AESUtils.decrypt("b99fedd917033826c0b4a69baf2285b9"), text);
		json.put(AESUtils.decrypt("8f5d1c5ba12330d713632f31c5bc7694"), com.umeng.common.b.b_2.a());
		return json;
	}
}
