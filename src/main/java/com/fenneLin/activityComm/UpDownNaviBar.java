/*
 * Small floating bar of three buttons that sits above the reader's bottom panel and reports
 * choices back to the activity beneath it. Each button, and the bar's destruction, sends a fixed
 * code through dispatchToPreviousActivity. A touch released outside the content closes the bar.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.ReaderSettings;

public class UpDownNaviBar extends BaseActivity implements View.OnClickListener{
    @Override
	protected void onDestroy() {
    	// Code 32 is sent on every destroy, so the previous activity hears of each close, whether
    	// it comes from an outside touch or otherwise.
    	dispatchToPreviousActivity(32);
		super.onDestroy();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_UP)
		{
			// Only an ACTION_UP outside the content finishes the bar; returning true consumes
			// every event either way.
			if (!isTouchInside(event))
			{
				finish();
			}
		}
		
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature and layout params are set before super.onCreate and setContentView,
		// because a window feature must be requested before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window win= getWindow();
		WindowManager.LayoutParams lp=win.getAttributes();
		lp.gravity=Gravity.BOTTOM;
		// Raises the bar above the bottom edge by its own offset plus the reader panel height, so
		// it sits just over that panel.
		lp.y=getResources().getDimensionPixelOffset(R.dimen.updownvec_offset_y)+getResources().getDimensionPixelOffset(R.dimen.reader_operator_panel_height);
		win.setAttributes(lp);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.updownvec_parent);
		Button btn=(Button)findViewById(R.id.updownvecbtn);
		btn.setOnClickListener(this);
		// Night mode uses an amber text colour and day mode a near-white one; the same choice
		// repeats for each of the three buttons.
		if(ReaderSettings.nightMode)
			btn.setTextColor(Color.argb(255, 160, 102, 34));
		else
			btn.setTextColor(Color.argb(255, 233, 233, 233));
		btn=(Button)findViewById(R.id.updownvecbtn_1);
		btn.setOnClickListener(this);
		if(ReaderSettings.nightMode)
			btn.setTextColor(Color.argb(255, 160, 102, 34));
		else
			btn.setTextColor(Color.argb(255, 233, 233, 233));
		btn=(Button)findViewById(R.id.updownvecbtn_2);
		btn.setOnClickListener(this);
		if(ReaderSettings.nightMode)
			btn.setTextColor(Color.argb(255, 160, 102, 34));
		else
			btn.setTextColor(Color.argb(255, 233, 233, 233));
	}
	@Override
	public void onClick(View view) {
		// Each button maps to a fixed code for the previous activity (30, 31 and 33), and the bar
		// stays open after a click.
		switch(view.getId())
		{
		case R.id.updownvecbtn:
			dispatchToPreviousActivity(30);
			break;
		case R.id.updownvecbtn_1:
			dispatchToPreviousActivity(31);
			break;
		case R.id.updownvecbtn_2:
			dispatchToPreviousActivity(33);
			break;
		}
		
	}

}
