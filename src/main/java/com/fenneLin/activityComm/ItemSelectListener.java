/*
 * Applies a tapped position in a way that depends on ReaderSettings.mode. In mode 0 it calls
 * TextReader.applyPageAnimation unless the position equals dayTheme; in other modes it calls
 * reader.applySetting unless it equals nightTheme.
 */
package com.fenneLin.activityComm;

import android.view.View;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

final class ItemSelectListener implements ItemClickListener
{
	final ReaderBottomPanel menu;
	
	ItemSelectListener(ReaderBottomPanel menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onItemClick(MyAdapterView<?> arg0, View arg1, int arg2)
	{
		if (ReaderSettings.mode == 0)
		{
			if (arg2 != ReaderSettings.dayTheme)
			{
				TextReader.applyPageAnimation(arg2);
			}
		}
		else if (arg2 != ReaderSettings.nightTheme)
		{
			menu.reader.applySetting(arg2);
		}
	}
}
