/*
 * Confirms opening the path given at construction. On button 0 it checks the path with
 * BookmarkStore.isValidBook. A valid path refreshes activities with its base name and then saves
 * MyApplication.pendingList back to BookmarkStore. An invalid path only shows a short Toast.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.util.PathParser;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FilemanOpenCallback extends SimpleDialogClickListener
{
	private final String path;
	final Fileman fileman;
	
	FilemanOpenCallback(Fileman fileman, String path)
	{
		this.fileman = fileman;
		this.path = path;
	}
	
	public static void noop(){}
	
	@Override
	public final void onClick(Object dialog, int which){
		if(which == 0){
			noop();
			noop();
			if(BookmarkStore.isValidBook(path)){
				noop();
				MyApplication.getInstance();
				PathParser path2 = new PathParser(path);
				noop();
				noop();
				// Only the base name extracted by PathParser is passed on, not the full path.
				// saveBooks runs after this refresh.
				MyApplication.refreshActivities(path2.getBaseName());
				noop();
				BookmarkStore.saveBooks(MyApplication.pendingList);
			}else {
				noop();
				noop();
				Toast.makeText(fileman.getApplicationContext(), AESUtils.decrypt("386c2f6f2b84fa96b7ce40a9c677e93192b590bd931e0cd640f31f88565a18d0"), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
