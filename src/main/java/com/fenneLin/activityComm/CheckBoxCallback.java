/*
 * Dialog handler on the reader. Button 0 saves the check box state to BookmarkStore and asks
 * ChapterLoader for the chapter with the stored key and flag. Button 1 clears the reader's pending
 * page.
 */
package com.fenneLin.activityComm;

import android.widget.CheckBox;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.reader.ChapterLoader;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CheckBoxCallback extends SimpleDialogClickListener {
	private final String key;
	private final boolean flag;
	private final CheckBox checkBox;
	final TextReader reader;
	CheckBoxCallback(TextReader textReader,CheckBox cb, String s, boolean f)
	{
		this.reader = textReader;
		this.checkBox = cb;
		this.key = s;
		this.flag = f;
	}
	@Override
	public void onClick(Object d, int which) {
		if (which == 0)
		{
			// The check box is read at click time, so the saved value is what the user ticked in
			// the dialog.
			BookmarkStore.putBoolean(AESUtils.decrypt("67e6744a110839f869d97974043af3d3"), checkBox.isChecked());
			ChapterLoader.getInstance().requestChapter(key, flag);
		}
		else if (1 == which)
		{
			// -1 is the same value DialogCancelListener writes on cancel.
			reader.pendingPage = -1;
		}
	}
}
