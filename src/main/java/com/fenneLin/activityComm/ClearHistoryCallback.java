/*
 * Handles the clear-history dialog: on button 0 it calls BookmarkStore.clear(-1), and only if that
 * succeeds does it empty the activity's items and refresh the list view.
 */
package com.fenneLin.activityComm;

import android.widget.BaseAdapter;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class ClearHistoryCallback extends SimpleDialogClickListener 
{
	final FilePathMarkManager activity;
	ClearHistoryCallback(FilePathMarkManager p)
	{
		activity = p;
	}
	@Override
	public void onClick(Object dlgInter, int which) 
	{
		if (0 == which)
		{
			if (BookmarkStore.clear(-1))
			{
				activity.items.clear();
				((BaseAdapter)activity.listView.getAdapter()).notifyDataSetChanged();
			}
		}
	}
}
