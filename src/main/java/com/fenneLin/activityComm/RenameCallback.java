/*
 * On button 0, creates an entry named by the input text in currentPath through
 * fileBrowser.createEntry, always with overwrite true. On success it highlights that name and
 * refreshes the list, and empty input is ignored.
 */
package com.fenneLin.activityComm;

import android.widget.EditText;

import com.fenneLin.dialog.SimpleDialogClickListener;

final class RenameCallback extends SimpleDialogClickListener
{
	final FilePathSelect activity;
	private final EditText input;
	private final boolean overwrite;
	RenameCallback(FilePathSelect p, EditText et)
	{
		activity = p;
		input = et;
		overwrite = true;
	}
	@Override
	public void onClick(Object dlgInter, int which) 
	{
		if (0 == which)
		{
			String name = input.getText().toString();
			if (name != null
					&& name.length() > 0)
			{
				if (activity.fileBrowser.createEntry(activity.currentPath, name, overwrite))
				{
					activity.highlightName = name;
					activity.refreshList();
				}
			}
		}
	}
}
