/*
 * Shows a color view seeded with ReaderSettings.shadowColor and sends every color it reports
 * straight to the TextReader found on the activity stack as the new shadow color. Key presses and
 * touches on the activity are swallowed, and clicks do nothing.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.OnPageChangedListener;
import com.fenneLin.views.UniversalColorView;

public class ColorPickerForShadow extends BaseActivity implements View.OnClickListener, OnPageChangedListener
{
	public static void noop()
	{
	}
	private UniversalColorView colorView;
	@Override
	public final void onPageChanged(int font_size)
	{
		noop();
		ActivityStack.getInstance();
		noop();
		((TextReader)ActivityStack.findActivity(TextReader.class)).setShadowColor(font_size);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true marks every key as handled, so Activity's default key handling, Back
		// included, does not run.
		return true;
	}
	@Override
	public void onClick(View v)
	{
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		noop();
		setContentView(R.layout.shadow_color_picker);
		noop();
		colorView = (UniversalColorView)this.findViewById(R.id.colorView);
		noop();
		// The size is reset before setup seeds the view with the current shadow color.
		colorView.resetSize();
		noop();
		colorView.setup(this, ReaderSettings.shadowColor);
	}



}
