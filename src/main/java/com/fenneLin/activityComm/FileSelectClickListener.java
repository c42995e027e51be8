/*
 * Handles taps in the FilePathSelect list: row 0 goes up one directory unless the browser is at
 * its root; any other row, or row 0 at the root, is opened through openDirectory.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class FileSelectClickListener implements AdapterView.OnItemClickListener
{
	final FilePathSelect activity;
	FileSelectClickListener(FilePathSelect p)
	{
		activity = p;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		if (0 == position
			&& !activity.isAtRoot())
		{
			activity.goUpDirectory();
		}
		else
			FilePathSelect.openDirectory(activity, position);
	}
}
