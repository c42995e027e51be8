/*
 * Base screen for preference pages that ties into app-wide state at each lifecycle step. It
 * registers itself with the ActivityStack singleton after creation and removes itself after
 * destruction. On resume it clears the application's foreground flag, and on pause it saves
 * ReaderSettings. applyFullscreen sets or clears fullscreen on this window according to
 * Preferences.vibrate.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;
import android.view.WindowManager;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.application.MyApplication;
import com.fenneLin.config.Preferences;

public class BasePreferenceActivity extends PreferenceActivity
{
	// no-op marker
	public static void markStep() {}
	public void onThemeChanged()
	{
		
	}
	/**
	 * Reads the current window attributes, changes only the FLAG_FULLSCREEN bit (|= sets it, &= ~
	 * clears it) so other flags survive, then writes them back; the change takes effect only
	 * through setAttributes.
	 */
	public final void applyFullscreen()
	{
		markStep();
		Window window = getWindow();
		markStep();
		WindowManager.LayoutParams lp = window.getAttributes();
		if(Preferences.vibrate)
		{
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}else
		{
			lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		}
		markStep();
		getWindow().setAttributes(lp);
	}
	@Override
	public void onCreate(Bundle icicle) {
		markStep();
		markStep();
		super.onCreate(icicle);		
		markStep();
		markStep();
		// Registration comes after super.onCreate, so the stack holds an activity whose base setup
		// has completed.
		ActivityStack.getInstance().pushActivity(this);
	}
	@Override
	protected void onDestroy() 
	{
		markStep();
		markStep();
		super.onDestroy();
		markStep();
		markStep();
		ActivityStack.getInstance().removeActivity(this);
	}
	@Override
	protected void onResume() 
	{
		markStep();
		super.onResume();
		markStep();
		markStep();
		MyApplication.getInstance().setForegroundEnabled(false);
	}	
	@Override
	protected void onPause()
	{
		super.onPause();
		// What the settings screens set is kept (ReaderSettings.gestureZoneSize, pageSize, ...).
		com.fenneLin.config.ReaderSettings.save();
	}
}
