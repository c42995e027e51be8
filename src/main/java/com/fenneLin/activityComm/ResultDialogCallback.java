/*
 * Handles the buttons of the confirmation dialog opened by long-click action 4 in
 * ResultActionListener. Index 0 starts a TaskRunner on the owner, and any other index returns at
 * once.
 */
package com.fenneLin.activityComm;

import java.util.HashMap;
import java.util.Map;

import com.fenneLin.dialog.SimpleDialogClickListener;
import com.fenneLin.util.TaskRunner;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ResultDialogCallback extends SimpleDialogClickListener
{
	final ResultActionListener parent;
	
	ResultDialogCallback(ResultActionListener listener)
	{
		super();
		parent = listener;
	}
	
    @Override
    public final void onClick(final Object dialog, int which)
	{
		switch(which)
		{
			default:
				return;
				
			case 0:
				// The task gets one argument, a single-entry map whose value is 0; parent.owner is
				// passed to the runner twice.
				Map map = new HashMap();
				map.put(AESUtils.decrypt("6d81afc1769cca61350109c35697c8b0"), 0);
				(new TaskRunner(parent.owner, AESUtils.decrypt("3e61c1a64a5a18f6a9ffecbfc00ffceb"), 2, parent.owner)).start(new Object[] {
					map
				});
				return;
		}
	}
}
