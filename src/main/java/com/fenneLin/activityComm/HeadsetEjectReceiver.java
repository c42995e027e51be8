/*
 * Logs each received broadcast's action and, for one specific action, sends key code 10000 to the
 * open TextReader activity, if there is one.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class HeadsetEjectReceiver extends BroadcastReceiver {
	boolean pendingEject = false;
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("78b45e14f0a600465fce48be7aab7430bd74988c5fd3e3c987d97c2908a71c9d49844475df57d67591a4b6428edbb16b8204edf10214427cb237d7bf0f776ca30feb155962853ad4d9895c7ac7e92c66a88276c5dc138fd1f51f2462e2fe35425e90fa2838f96f1c34f2b6afa621894e"))) + intent.getAction());
		// getAction() is dereferenced, so a broadcast without an action throws here. The action is
		// the one PageTurner registers this receiver for.
		if (intent.getAction().equals(AESUtils.decrypt("828c0b0a02c789330e73e726c8a8e7097222110e9afae6254c94ba7f5ed3b1ed206c352b8d1ffdfbfd3601eb8042981d"))) {
	
			// The returned instance is discarded; the lookup itself uses the static findActivity.
			ActivityStack.getInstance();
			TextReader textReader = (TextReader) ActivityStack.findActivity(TextReader.class);
			// No reader may be open, in which case the event is dropped.
			if(null != textReader)
				textReader.handleKeyEvent(10000, false);
		}
	}
}
