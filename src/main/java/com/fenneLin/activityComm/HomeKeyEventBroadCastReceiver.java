/*
 * Listens for broadcasts, and when both the action and a string reason extra match values from
 * AESUtils.decrypt, it turns on the foreground flag of the MyApplication singleton.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenneLin.application.MyApplication;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// Calls equals on the action, so an intent with no action would throw
		// NullPointerException.
		if (action.equals(AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fc85a56a115f14dece5452c46ee272852da42cc54dcc117aaab5e663fc53048d5ab238d328c3b6f1ff95bbd098dc24f2462523f9822f4e1e24175d022a337ce3056a02a1bb226f5a5724cfc46bc2ecc97c"))))
		{
			String reason = intent.getStringExtra(AESUtils.decrypt("5e49d0004480eb7d38d3a0b086f96de9"));
			// A matching action with no reason extra is ignored.
			if (reason != null)
			{
				if (reason.equals(AESUtils.decrypt("23220f3821d27d5beebac2f198db8eff"))) MyApplication.getInstance().setForegroundEnabled(true);
				else if (reason.equals(AESUtils.decrypt(AESUtils.decrypt("fbc5cfc6837ad9b4efcae81125fc448db1cf6a7444a95d00a111e34412cd2ea7f30745d4ff939254402405c6e373568d")))){}
			}
		}
	}
}
