/*
 * Switches the reader's color mode to the tapped position unless that is already the stored mode.
 * After a switch it calls ReaderBottomPanel.updateDependentGalleries for this panel.
 */
package com.fenneLin.activityComm;

import android.view.View;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

final class ModeSelectListener implements ItemClickListener
{
	final ReaderBottomPanel menu;
	
	ModeSelectListener(ReaderBottomPanel menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onItemClick(MyAdapterView<?> arg0, View arg1, int arg2)
	{
		if (arg2 != ReaderSettings.mode)
		{
			menu.reader.setColorMode(arg2);
			ReaderBottomPanel.updateDependentGalleries(menu);
		}
	}
}
