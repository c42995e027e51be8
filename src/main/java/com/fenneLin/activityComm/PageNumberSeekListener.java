/*
 * Keeps a page-number label in step with a seek bar while it is dragged, then commits the chosen
 * page to the cartoon reader when the drag ends. Dragging only edits the shared StringBuilder and
 * its TextView; the reader's page state changes only on release.
 */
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
		// The number ends where a marker string produced through AESUtils begins, and its digits
		// are taken to start at index 7.
		int length = text.indexOf(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857"))));
		// Progress 0 is shown as page 1, because pages are counted from 1.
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
		// currentPage counts from 1 while the gallery counts from 0, hence the minus one. For
		// example, progress 5 selects gallery item 4.
		cartoon.currentPage = progress;
		cartoon.gallery.setSelection(cartoon.currentPage - 1);
		cartoon.updateProgressText();
	}
}
