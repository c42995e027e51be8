/*
 * Button handler for a name-input dialog. On button 0 it reads the EditText and asks
 * fileman.fileOps to create an entry with that name in currentPath, passing the stored flag
 * through to createEntry.
 */
package com.fenneLin.activityComm;

import android.widget.EditText;

import com.fenneLin.dialog.SimpleDialogClickListener;

final class FilemanInputCallback extends SimpleDialogClickListener
{
	private final EditText text;
	final Fileman fileman;
	private final boolean flag;
	
	FilemanInputCallback(Fileman fileman, EditText text, boolean flag)
	{
		this.fileman = fileman;
		this.text = text;
		this.flag = flag;
	}
	
	public static void noop(){}
	
	@Override
	public final void onClick(Object dialog, int which){
		if(which == 0){
			noop();
			String name = text.getText().toString();
			// An empty name skips creation. Only when createEntry returns true is the name stored
			// as currentName and the list refreshed.
			if(name != null && name.length() > 0){
				noop();
				noop();
				if(fileman.fileOps.createEntry(fileman.currentPath, name, flag)){
					noop();
					noop();
					fileman.currentName = name;
					noop();
					noop();
					fileman.refreshList();
				}
			}
		}
	}
}
