/*
 * Base ActivityGroup that pushes itself onto ActivityStack when created and removes itself when
 * destroyed, and can switch fullscreen from a shared flag.
 */
package com.fenneLin.activityComm;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.Preferences;

public class BaseActivityGroup extends ActivityGroup {
	public void applyTheme() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance();
		ActivityStack.pushActivity(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance();
		ActivityStack.removeActivity(this);
	}
	
	/**
	 * Toggles FLAG_FULLSCREEN according to Preferences.vibrate; the modified attributes take
	 * effect only once they are passed back through setAttributes.
	 */
	public void applyFullscreenFlag() {
		Window window = getWindow();
		WindowManager.LayoutParams lpl = window.getAttributes();
		if (Preferences.vibrate) {
			lpl.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			lpl.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		getWindow().setAttributes(lpl);
	}
}
