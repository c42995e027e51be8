/*
 * Turns slider progress in the settings panel into displayed values and applies them on release.
 * Each slider's tag is an array holding its value TextView and its setting type. Progress is
 * offset by type, so a slider that starts at 0 can cover a range starting elsewhere.
 */
package com.fenneLin.activityComm;

import android.widget.SeekBar;
import android.widget.TextView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ToastSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener
{
	final ReaderLayoutToast toast;
	
	ToastSeekBarChangeListener(ReaderLayoutToast toast)
	{
		this.toast = toast;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Object[] tags = (Object[])seekBar.getTag();
		TextView txtView = (TextView)tags[0];
		Integer type = (Integer)tags[1];
		// Offsets by type: 0 adds 8, 1 adds 2, 5 adds 50 and appends a suffix, 3 subtracts 6, and
		// 2, 102 and 103 show progress unchanged. For example, progress 4 on type 0 shows 12.
		if( type == 0 )
		{
			txtView.setText(String.valueOf((progress+8)));
		}
		else if( type == 1 )
		{
			txtView.setText(String.valueOf((progress+2)));
		}
		else if( type == 5 )
		{
			txtView.setText(String.valueOf(progress+50)+AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("211edb5ee47df4b5df49d06bccf36936c1914bf4b605c14ef9b6ee99e35f6b2093df88ea3045b5d488e5644f44e723a47c977a4fb5898d3dab0aec7cda679439b2d8d03a5d8062ff97c30a0265a821ba2e20fcd1fe64c051f3eb2baadbb80ed36bcebdd359bf818a3c111762ee46f375"))));
		}
		else if( type == 2 )
		{
			txtView.setText(String.valueOf((progress+0)));
		}
		else if( type == 102 )
		{
			txtView.setText(String.valueOf((progress+0)));
		}
		else if( type == 103 )
		{
			txtView.setText(String.valueOf((progress+0)));
		}
		else if( type == 3 )
		{
			txtView.setText(String.valueOf(progress-6));
		}
	}
	
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}


	public void onStopTrackingTouch(SeekBar seekBar) {
		int progress = seekBar.getProgress();
		// Only the type is read from the tag here, because the label was already updated during
		// dragging.
		Integer type = (Integer)(((Object[])seekBar.getTag())[1]);
		int progressValue = progress;
		// Uses the same offsets as the label, so the committed value matches what was shown. Types
		// 102 and 103 pass through unchanged. For example, progress 10 on type 3 commits 4.
		if( type == 0 )
		{
			progressValue += 8;
		}
		else if( type == 1 )
		{
			progressValue += 2;
		}
		else if( type == 5 )
		{
			progressValue += 50;
		}
		else if( type == 2 )
		{
			progressValue += 0;
		}
		else if( type == 3 )
		{
			progressValue -= 6;
		}
		toast.adjustValue(type, progressValue, null);
	}

}
