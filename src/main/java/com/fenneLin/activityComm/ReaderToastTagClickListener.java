package com.fenneLin.activityComm;

import android.view.View;
import android.widget.SeekBar;

final class ReaderToastTagClickListener implements View.OnClickListener
{
	final ReaderLayoutToast toast;
	
	ReaderToastTagClickListener(ReaderLayoutToast toast)
	{
		this.toast = toast;
	}

	@Override
	public void onClick(View arg0) 
	{
		Object tag = arg0.getTag();
		if(tag != null)
		{
			// The tag must be an Object array of seek bar, Integer value, Integer type in that
			// order; other shapes throw ClassCastException.
			Object[] tags = (Object[])tag;
			SeekBar seekBar = (SeekBar)tags[0];
			int value = (Integer)tags[1];
			int type = (Integer)tags[2];
			// A step stops at its end of the slider, whose range is the value's.
			if( seekBar != null && seekBar.getProgress() != (value == Integer.MIN_VALUE ? 0 : seekBar.getMax()) )
				toast.adjustValue(type, value, seekBar);
		}
	}

}
