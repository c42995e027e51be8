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
			if( seekBar != null )
				toast.adjustValue(type, value, seekBar);
		}
	}

}
