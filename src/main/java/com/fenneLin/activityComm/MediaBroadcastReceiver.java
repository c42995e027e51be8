/*
 * Tracks whether media is available and reports only changes to the Fileman singleton. An action
 * starting with a decrypted prefix means available, and any other action means unavailable.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class MediaBroadcastReceiver extends BroadcastReceiver
{
	/**
	 * Starts true, so a first matching broadcast makes no call, and repeated broadcasts of the
	 * same state make none either.
	 */
	private boolean active = true;
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (action.startsWith(AESUtils.decrypt("3d3dbc2f24edbb258f10e38604d40c324f21868f30d3028bb4a6cbb4cd26ccac2b90d2ad016f69ce96712b023c2f3123")))
		{
			if (!active)
			{
				this.active = true;
				Fileman.getInstance().setMediaAvailable(active);
			}
			return;
		}
		if (!active) return;
		this.active = false;
		Fileman.getInstance().setMediaAvailable(active);
	}
}
