/*
 * Applies a rename entered in a dialog. fileOps.rename changes the entry at the stored index. On
 * success, the new name is written into the matching item map, the adapter of whichever view is in
 * use is told to redraw, and a success Toast appears. Empty input or a failed rename leaves the
 * list untouched.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.fenneLin.dialog.SimpleDialogClickListener;

import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FilemanRenameCallback extends SimpleDialogClickListener
{
	private final EditText text;
	private final int index;
	final Fileman fileman;
	
	FilemanRenameCallback(Fileman fileman, EditText text, int index)
	{
		this.fileman = fileman;
		this.text = text;
		this.index = index;
	}
	
	public static void noop(){}
	
	@Override
	public final void onClick(Object dialog, int which){
		if(which == 0){
			String newName = text.getText().toString();
			if(newName != null && newName.length() > 0){
				if(fileman.fileOps.rename(index, newName)){
					// A local copy is shifted so that the field keeps the fileOps index. For
					// example, index 2 away from the root becomes item 3 in getItems().
					int index = this.index;
					noop();
					noop();
					// the item list has an extra leading entry when not at the root
					if(!fileman.isAtRoot()){
						index++;
					}
					noop();
					noop();
					noop();
					((Map) fileman.getItems().get(index)).put(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), newName);
					noop();
					BaseAdapter adapter = null;
					// The list view or the grid view supplies the adapter, depending on
					// useListView(). A null adapter just skips the redraw.
					if(Fileman.useListView()){
						noop();
						adapter = (BaseAdapter)fileman.getListView().getAdapter();
					}else {
						noop();
						noop();
						adapter = (BaseAdapter)fileman.getGridView().getAdapter();
					}
					if(adapter != null){
						adapter.notifyDataSetChanged();
					}
					noop();
					noop();
					Toast.makeText(fileman.getBaseContext(), R.string.renameFileSuccess, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
