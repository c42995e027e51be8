package com.umeng.fb.sync;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.FeedbackConfig;
import com.umeng.fb.d;
import com.umeng.fb.payload.FeedbackStore;
import com.umeng.fb.payload.RequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's sender (outside code, not in the tree): posts one feedback
 * or reply to the feedback server, saves it as sent or not sent, and tells the screens.
 */
public final class ReportTask implements Runnable {
	final JSONObject record;
	final Context context;

	public ReportTask(JSONObject record, Context context) {
		this.record = record;
		this.context = context;
	}

	@Override
	public final void run() {
		if (record == null)
			return;
		boolean sent = false;
		try {
			sent = RequestBuilder.checkStatusFlag(new JSONObject(post("feedback", record)));
		} catch (Exception e) {
			if (FeedbackConfig.verboseLogging)
				e.printStackTrace();
		}
		try {
			record.put(d.KEY, sent ? d.c.value : d.b.value);
		} catch (Exception e) {
		}
		FeedbackStore.saveRecord(context, record);
		changed(context, record.optString(AESUtils.decrypt("5bacf8b625e67576c5d5a2cf7961ed16")));
	}

	// Tells the open screens that a conversation changed.
	public static void changed(Context context, String title) {
		context.sendBroadcast(new Intent(FeedbackConfig.ACTION_CHANGED).setPackage(context.getPackageName())
				.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b98dff1e23efa1f605eab02b7a19c44305469ba983c40b71c00aa63a9f1d33c87760bd90ba3a01893b87c02e61f84b78692218a1d425db96aa676847caab4590c32b8f6381d8e984ba8a7c386ca3275e2d00ac6ccf2e780cad042146335c2b4c2894a66b8178630c409caaf6b0613aa2"))), title));
	}

	// Posts a JSON body to the feedback server and gives back its answer.
	public static String post(String path, JSONObject body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(FeedbackConfig.server + path).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				answer.write(buffer, 0, n);
			return answer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
