package com.umeng.fb.ui;

import android.app.ListActivity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenneLin.R;
import com.umeng.fb.FeedbackConfig;
import com.umeng.fb.g;
import com.umeng.fb.payload.FeedbackStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's conversation screen (outside code, not in the tree): one
 * conversation as a chat, reloaded when it changes, and a reply box that is open only while the
 * conversation takes replies. Opening it clears its new-reply mark.
 */
public class FeedbackConversation extends ListActivity {
	static String c = "FeedbackConversation";
	static ExecutorService e_2;

	com.umeng.fb.f current;
	EditText replyInput;
	f adapter;
	Button submit;
	FeedbackReplyReceiver receiver;

	public static void prepare(Context context) {
		if (e_2 == null)
			e_2 = Executors.newSingleThreadExecutor();
	}

	static Button getSubmitButton(FeedbackConversation conversation) {
		return conversation.submit;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepare(this);
		setContentView(R.layout.umeng_fb_conversation);
		String title = getIntent().getStringExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b98dff1e23efa1f605eab02b7a19c44305469ba983c40b71c00aa63a9f1d33c87760bd90ba3a01893b87c02e61f84b78692218a1d425db96aa676847caab4590c32b8f6381d8e984ba8a7c386ca3275e2d00ac6ccf2e780cad042146335c2b4c2894a66b8178630c409caaf6b0613aa2"))));
		current = FeedbackStore.loadConversation(this, title);
		((TextView) findViewById(R.id.umeng_fb_conversation_title)).setText(current.d_3.a());
		adapter = new f(this, current);
		setListAdapter(adapter);
		replyInput = (EditText) findViewById(R.id.umeng_fb_edit);
		submit = (Button) findViewById(R.id.umeng_fb_submit);
		submit.setOnClickListener(new e(this));
		replyInput.setEnabled(current.b == g.d);
		submit.setEnabled(current.b == g.d);
		receiver = new FeedbackReplyReceiver(this, (byte) 0);
		registerReceiver(receiver, new IntentFilter(FeedbackConfig.ACTION_CHANGED), Context.RECEIVER_NOT_EXPORTED);
		SharedPreferences prefs = getSharedPreferences(AESUtils.decrypt(AESUtils.decrypt("a9c387f593e688268ac5bd6d1c75195aaa64e0d40b46d6b717eeef802b8943ed238ef68004620b7ddbb69e4ad7632c2d")), Context.MODE_PRIVATE);
		String key = AESUtils.decrypt(AESUtils.decrypt("c7bbe81e7ed2795280e6396e611d8de3a70ffde8159a10319d9eb4afb58991cba73e015cd13dbe5005aab964227acfe6"));
		prefs.edit().putString(key, prefs.getString(key, "").replace(title + ",", "")).commit();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
