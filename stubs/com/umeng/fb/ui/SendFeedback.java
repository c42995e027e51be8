package com.umeng.fb.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenneLin.R;
import com.umeng.fb.core.PayloadHolder;
import com.umeng.fb.f;
import com.umeng.fb.payload.FeedbackStore;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's send screen (outside code, not in the tree): the text of
 * the feedback, two choices kept from the last time, submit, the list of conversations and close.
 * Opened for a conversation that was not sent, it holds that feedback's text again.
 */
public class SendFeedback extends Activity {
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();

	EditText contentInput;
	Spinner categorySpinner, subtypeSpinner;
	PayloadHolder payloadHolder;
	Map extras, settings;
	JSONObject jsonRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.umeng_fb_send_feedback);
		contentInput = (EditText) findViewById(R.id.umeng_fb_content);
		categorySpinner = spinner(R.id.umeng_fb_age_spinner, R.array.umeng_fb_ages);
		subtypeSpinner = spinner(R.id.umeng_fb_gender_spinner, R.array.umeng_fb_genders);
		SharedPreferences prefs = getSharedPreferences(AESUtils.decrypt(AESUtils.decrypt("a9c387f593e688268ac5bd6d1c75195aaa64e0d40b46d6b717eeef802b8943ed238ef68004620b7ddbb69e4ad7632c2d")), 0);
		categorySpinner.setSelection(Math.max(0, prefs.getInt(AESUtils.decrypt(AESUtils.decrypt("4cfcad321c625b3ebd27b219a56cb8a4447380840ad04f7d3db64e6d021d3946007217f2f6d43734fd713b0f64b45914")), 0)));
		subtypeSpinner.setSelection(Math.max(0, prefs.getInt(AESUtils.decrypt("9caf9585e178d18bdab8521599258b3a"), 0)));
		String title = getIntent().getStringExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b98dff1e23efa1f605eab02b7a19c44305469ba983c40b71c00aa63a9f1d33c87760bd90ba3a01893b87c02e61f84b78692218a1d425db96aa676847caab4590c32b8f6381d8e984ba8a7c386ca3275e2d00ac6ccf2e780cad042146335c2b4c2894a66b8178630c409caaf6b0613aa2"))));
		f unsent = title == null ? null : FeedbackStore.loadConversation(this, title);
		if (unsent != null)
			contentInput.setText(unsent.d_3.a());
		findViewById(R.id.umeng_fb_submit).setOnClickListener(new SubmitClickListener(this, (byte) 0));
		findViewById(R.id.umeng_fb_see_list_btn).setOnClickListener(new SendFeedbackClickListener(this));
		findViewById(R.id.umeng_fb_goback_btn).setOnClickListener(new CloseClickListener(this, (byte) 0));
	}

	private Spinner spinner(int id, int items) {
		Spinner spinner = (Spinner) findViewById(id);
		ArrayAdapter adapter = ArrayAdapter.createFromResource(this, items, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		return spinner;
	}

	static JSONObject toJson(Map map) {
		return new JSONObject(map);
	}
}
