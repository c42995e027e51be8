package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.Intent;

import com.fenneLin.dialog.SimpleDialogClickListener;

import java.io.File;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Dialog handler for a bookmarked directory that no longer exists.
 */
final class MkdirCallback extends SimpleDialogClickListener 
{
	final FilePathClickListener parent;
	private final File dir;
	private final String path;
	private final int position;
	
	MkdirCallback(FilePathClickListener l, File d, String p, int i)
	{
		parent = l;
		dir = d;
		path = p;
		position = i;
	}
	@Override
	public void onClick(Object dlgInter, int which) 
	{
		// Button 0 creates the directory; button 1 removes the bookmark at the saved position.
		if (0 == which)
		{
			// If mkdirs fails, nothing happens and the activity stays open.
			if (dir.mkdirs())
			{
				Intent it = parent.activity.getIntent();
				it.putExtra(AESUtils.decrypt("a9ca3a5271e38d0d56a6d50b30c184f828227f85d2096ef97515143a822fd03f"), path);
				parent.activity.setResult(Activity.RESULT_OK, it);
				parent.activity.finish();
			}
		}
		else if (1 == which)
			parent.activity.removeMark(position);
	}
}
