/*
 * Shows ServerSettings.baseUrl in a title-less screen that closes when a touch is released.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.ServerSettings;

public class GeneralTipToast extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Called before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.generaltiptoast);
		((TextView)findViewById(R.id.tiptext)).setText(ServerSettings.baseUrl);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch event is consumed, but the screen only finishes on ACTION_UP, so a press
		// alone does not dismiss it.
		if(event.getAction() == MotionEvent.ACTION_UP){
			finish();
		}
		return true;
	}
	
}
