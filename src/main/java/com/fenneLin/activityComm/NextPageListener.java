package com.fenneLin.activityComm;

import android.view.View;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

final class NextPageListener implements ItemClickListener
{
	final ReaderBottomPanel menu;
	
	NextPageListener(ReaderBottomPanel menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onItemClick(MyAdapterView<?> arg0, View arg1, int arg2)
	{
		// List positions start at 0 while tapMode starts at 1, so position 0 selects action
		// 1. Re-picking the current action is ignored.
		if (arg2 != ReaderSettings.tapMode-1)
			menu.reader.setNextPageAction(arg2+1);
	}
}
