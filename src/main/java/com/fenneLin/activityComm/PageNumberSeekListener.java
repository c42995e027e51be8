package com.fenneLin.activityComm;

import android.widget.SeekBar;
import android.widget.TextView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class PageNumberSeekListener implements SeekBar.OnSeekBarChangeListener
{
	final ReaderOfUmdCartoon cartoon;
	private final StringBuilder text;
	private final TextView textView;
	
	PageNumberSeekListener(ReaderOfUmdCartoon cartoon, StringBuilder text, TextView textView)
	{
		this.cartoon = cartoon;
		this.text = text;
		this.textView = textView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// The page number is assumed to start at character 7 of the text and end where the marker
		// string begins.
		int length = text.indexOf(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")));
		// Progress 0 is shown as page 1, since pages are counted from one.
		if( progress <= 0 )
			progress = 1;
		text.replace(7, length, String.valueOf(progress));
		textView.setText(text);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) 
	{
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{
		int progress = seekBar.getProgress();
		if( progress <= 0 )
			progress = 1;
		// currentPage is one-based while the gallery selection is zero-based, so page 5 selects
		// gallery item 4.
		cartoon.currentPage = progress;
		cartoon.gallery.setSelection(cartoon.currentPage - 1);
		cartoon.updateProgressText();
	}
}
