/*
 * Handles a tap in a file chooser dialog. On any position other than the one marked selected, it
 * dismisses the dialog and passes that file's absolute path to the reader with an empty option
 * array.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class FileOpenListener implements AdapterView.OnItemClickListener
{
	private final Dialog dialog;
	final TextReader reader;
	private final File[] files;
	private final int selected;
	
	FileOpenListener(TextReader reader, int selected, Dialog d, File[] files)
	{
		this.reader = reader;
		this.selected = selected;
		dialog = d;
		this.files = files;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos,long id)
	{
		if (selected!=pos)
		{
			dialog.dismiss();
			String fPath = files[pos].getAbsolutePath();
			reader.confirmFileOpen(fPath, new int[0]);
		}
	}
}
