/*
 * Passes a tapped position in the chapter-select list to the reader as its new chapter-select
 * mode, ignoring a tap on the mode already stored in ReaderSettings.
 */
package com.fenneLin.activityComm;

import android.view.View;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

final class ChapterSelectListener implements ItemClickListener
{
	final ReaderBottomPanel menu;
	
	ChapterSelectListener(ReaderBottomPanel menu)
	{
		this.menu = menu;
	}

	@Override
	public final void onItemClick(MyAdapterView<?> arg0, View arg1, int arg2)
	{
		if (arg2 != ReaderSettings.chapterSelectMode)
			menu.reader.setChapterSelectMode(arg2);
	}
}
