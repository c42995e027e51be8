/*
 * Handles the answer to the missing-directory dialog. Button 0 creates the directory with any
 * missing parents and, on success, returns the path the same way FilePathClickListener does.
 * Button 1 removes the bookmark at the saved row position, and other values do nothing.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.Intent;

import com.fenneLin.dialog.SimpleDialogClickListener;

import java.io.File;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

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
		if (0 == which)
		{
			// mkdirs returns false on failure and also when the directory already exists; in
			// either case nothing happens and the activity stays open.
			if (dir.mkdirs())
			{
				Intent it = parent.activity.getIntent();
				it.putExtra(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314")), path);
				parent.activity.setResult(Activity.RESULT_OK, it);
				parent.activity.finish();
			}
		}
		else if (1 == which)
			parent.activity.removeMark(position);
	}
}
