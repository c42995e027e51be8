/*
 * Lets the user pick a text or background color for the reader screen below it on the activity
 * stack, using a palette gallery, a color view or three decimal RGB fields. Every path ends in
 * applyColor, which records the color as foregroundColor or backgroundColor according to the radio
 * group and pushes it to the previous activity, cast to TextReader. showColor copies a color back
 * into the fields, and onPageChanged does both. The launching Intent must carry an int array of
 * foreground, background and a flag, and the three buttons send codes 20 to 22 back before closing
 * the picker.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.MyGallery;
import com.fenneLin.views.OnPageChangedListener;
import com.fenneLin.views.UniversalColorView;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class ColorPicker extends BaseActivity implements View.OnClickListener, View.OnTouchListener, OnPageChangedListener
{
	public static void noop()
	{
	}
	EditText redInput;
	EditText greenInput;
	EditText blueInput;
	private MyGallery gallery;
	RadioGroup modeGroup;
	/**
	 * Text mode forwards a color only when it changed; background mode also forwards an unchanged
	 * color when skipDuplicate is false, which is the case when the third launch value was 1.
	 */
	private void applyColor(int color)
	{
		noop();
		if (modeGroup.getCheckedRadioButtonId() == R.id.textcolor_radio)
		{
			if(foregroundColor != color)
			{
				foregroundColor = color;
				ActivityStack.getInstance();
				noop();
				((TextReader)ActivityStack.getPreviousActivity()).setProgress(true, color);
			}
		}
		else
		{
			if(backgroundColor != color || !skipDuplicate)
			{
				backgroundColor = color;
				ActivityStack.getInstance();
				noop();
				((TextReader)ActivityStack.getPreviousActivity()).setProgress(false, color);
			}
		}
	}
	// Builds an opaque color from the three RGB inputs and applies it, optionally updating the color view too.
	final void applyInputColor(boolean updateView)
	{
		// Each field is read as a decimal channel, shifted into place and given full alpha; for
		// example 255, 128 and 0 give 0xFFFF8000.
		int color = Integer.parseInt(redInput.getText().toString()) << 16
				| Integer.parseInt(greenInput.getText().toString()) << 8
				| Integer.parseInt(blueInput.getText().toString())
				| 0xff000000;
		noop();
		applyColor(color);
		if(updateView)
		{
			noop();
			colorView.setIndicatorColor(color);
		}
	}
	/**
	 * These are the last colors sent for text and background. They start from the launch extras,
	 * and applyColor compares new colors against them.
	 */
	int foregroundColor, backgroundColor;
	UniversalColorView colorView;
	final void showColor(int color)
	{
		// updatingInputs is false only while the three fields are rewritten. For example,
		// 0xFF3366CC splits into red 51, green 102 and blue 204, and the alpha is dropped.
		updatingInputs = false;
		int blue = color & 0xff;
		int green = (color >> 8) & 0xff;
		int red = (color >> 16) & 0xff;
		noop();
		redInput.setText(String.valueOf(red));
		noop();
		greenInput.setText(String.valueOf(green));
		noop();
		blueInput.setText(String.valueOf(blue));
		updatingInputs = true;
	}
	@Override
	public final void onPageChanged(int color)
	{
		noop();
		showColor(color);
		noop();
		applyColor(color);
	}
	boolean skipDuplicate;
	@Override
	public void onClick(View v)
	{
		// The three buttons map to codes 20, 21 and 22 for the activity below this one; any click,
		// even on an unlisted id, then finishes the picker.
		switch(v.getId())
		{
		case R.id.colorPicker1:
			dispatchToPreviousActivity(20);
			break;
		case R.id.colorPicker2:
			dispatchToPreviousActivity(21);
			break;
		case R.id.colorPicker3:
			dispatchToPreviousActivity(22);
			break;
		default:
			break;
		}
		noop();
		finish();
	}
	List swatchList;
	boolean updatingInputs;
	Handler handler = new PickerMessageHandler(this);
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Every touch on the activity itself is reported as handled.
		return true;
	}
	@Override
	protected void onDestroy()
	{
		noop();
		super.onDestroy();
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		noop();
		// Window features have to be requested before content is set, so this call comes before
		// super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		noop();
		setContentView(R.layout.color_picker);
		if(ReaderSettings.compactMode)
		{
			View v = findViewById(R.id.title);
			noop();
			v.setVisibility(View.GONE);
		}
		Intent intent = this.getIntent();
		noop();
		// The extras key comes from AESUtils.decrypt, and the array must hold at least three ints.
		int[] c = intent.getExtras().getIntArray(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")));
		foregroundColor = c[0];
		backgroundColor = c[1];
		skipDuplicate = (c[2] != 1);
		redInput = (EditText)findViewById(R.id.redInput);
		noop();
		redInput.setOnTouchListener(this);
		noop();
		greenInput = (EditText)findViewById(R.id.greenInput);
		noop();
		greenInput.setOnTouchListener(this);
		blueInput = (EditText)findViewById(R.id.blueInput);
		noop();
		blueInput.setOnTouchListener(this);
		noop();
		modeGroup = (RadioGroup)findViewById(R.id.applyTo);
		noop();
		colorView = (UniversalColorView)this.findViewById(R.id.colorView);
		noop();
		colorView.setup(this, foregroundColor);
		// The fields first show the foreground color; the text watchers are added after this call,
		// so this initial fill does not reach them.
		showColor(foregroundColor);
		noop();
		redInput.addTextChangedListener(new RgbInputWatcher(this));
		noop();
		greenInput.addTextChangedListener(new ValueInputWatcher(this));
		noop();
		blueInput.addTextChangedListener(new ChannelInputWatcher(this));
		modeGroup.requestFocus();
		noop();
		modeGroup.setOnCheckedChangeListener(new ColorModeChangeListener(this));
		//Initialize the color palette.
		noop();
		gallery = (MyGallery) findViewById(R.id.gallery);
		noop();
		gallery.reset();
		noop();
		swatchList = BookmarkStore.getColorSchemes();
		// In compact mode the last three schemes are dropped and the list is trimmed from the
		// front to one entry, so from ten schemes only the original seventh stays; otherwise the
		// last seven are dropped. The list must be long enough for these removals.
		if(ReaderSettings.compactMode)
		{
			noop();
			swatchList.remove(swatchList.size() - 1);
			noop();
			swatchList.remove(swatchList.size() - 1);
			noop();
			noop();
			swatchList.remove(swatchList.size() - 1);
			while(swatchList.size() > 1)
			{
				noop();
				swatchList.remove(0);
			}
		}
		else
			for (int t = 7; t > 0; t--)
			{
				noop();
				swatchList.remove(swatchList.size() - 1);
			}
		ColorItemAdapter adapter = new ColorItemAdapter(this, this, swatchList);
		noop();
		gallery.setAdapter(adapter);
		noop();
		gallery.setOnItemClickListener(new ColorItemClickListener(this));
		noop();
		Button button = (Button)findViewById(R.id.colorPicker1);
		noop();
		button.setOnClickListener(this);
		noop();
		button = (Button)findViewById(R.id.colorPicker2);
		noop();
		button.setOnClickListener(this);
		noop();
		button = (Button)findViewById(R.id.colorPicker3);
		noop();
		button.setOnClickListener(this);
	}



	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		noop();
		// Each RGB field is focused, fully selected and given the soft keyboard, and the touch is
		// consumed; touches on any other view return false and take their normal path.
		if(v == redInput)
		{
			noop();
			redInput.requestFocus();
			noop();
			redInput.selectAll();
			InputMethodManager imm = (InputMethodManager)getSystemService(AESUtils.decrypt(AESUtils.decrypt(
					AESUtils.decrypt("55abafdf212254550e60bb587cacdcebf4216c9d8914e85553d0a1a827ffa55534dc0884690e048e67f2706f4411078e5d79f99ce719a5a0fd6002975d3ad40717e2efa7e1a99b5b39b08277d9ea8997796d20230854e64def288d6a26e85993746c0e16dc5a270e3ef2d3a0518475de"))));
			noop();
			imm.showSoftInput(redInput, 0); 
			return true;
		}
		else if(v == greenInput)
		{
			noop();
			greenInput.requestFocus();
			noop();
			greenInput.selectAll();
			InputMethodManager imm = (InputMethodManager)getSystemService(AESUtils.decrypt("f1fbbff09b5776f14fe77ee944e91726"));
			noop();
			imm.showSoftInput(greenInput, 0); 
			return true;
		}
		else if(v == blueInput)
		{
			noop();
			blueInput.requestFocus();
			noop();
			blueInput.selectAll();
			InputMethodManager imm = (InputMethodManager)getSystemService(AESUtils.decrypt(
					AESUtils.decrypt("656dc7aea64b658d6fc7e151e332a3f8088188e5fa08ecf1af43619211347c6b5e0080ec6df8deeb10db1c64263887e6")));
			noop();
			imm.showSoftInput(blueInput, 0); 
			return true;
		}
		return false;
	}
	
}
