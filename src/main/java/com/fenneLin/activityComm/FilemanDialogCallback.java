/*
 * Handles the buttons of the move dialog built by FilemanActionListener. Button index 0 starts a
 * TaskRunner on the listener's Fileman with the integer argument 1; any other index is ignored.
 */
package com.fenneLin.activityComm;

import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.util.TaskRunner;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FilemanDialogCallback extends SimpleDialogClickListener
{
	final FilemanActionListener listener;
	
	FilemanDialogCallback(FilemanActionListener listener)
	{
		this.listener = listener;
		noop();
		noop();
	}
	
	public static void noop(){}
	
	@Override
	public final void onClick(Object dialog, int which){
		if(which == 0){
			noop();
			noop();
			noop();
			new TaskRunner(listener.fileman, AESUtils.decrypt(AESUtils.decrypt("985e75c56d3c08cdf29077ed68c1486d0abbaf9aa0ebd0e1c4135ca0646b4cf7e95b3d2f2b26531c15fb1cc4c4ed628d")), 2, listener.fileman).execute(new Object[]{1});
		}
	}
}
