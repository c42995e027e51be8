/*
 * Logs every broadcast it gets. For one decrypted action it reads a string extra; for any other
 * action it looks up the TelephonyManager and reads its call state.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class PhoneStatReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Logging comes before the action check, so it happens for every delivered broadcast,
		// whatever its action.
		Logger.log(AESUtils.decrypt("69da46ef31373e6041c9afa32625a05c06cf7391c41a6bd3ecd96649ca8795dc"));
		String action = intent.getAction();
		// Calls equals on the action, so an intent without an action throws NullPointerException.
		if (action.equals(AESUtils.decrypt("3d3dbc2f24edbb258f10e38604d40c3284a1eac98f53efc3880089cff0c3800c38b304d46a422630126fe00807b0619d")))
		{
			String strMsg = intent.getStringExtra(AESUtils.decrypt(AESUtils.decrypt("94d3e5fdc72b31d570d78e795e878608828430c40d29f2895a3498476c75a4831dcf182e5fda75ea0a7d6dcfe614a28ec48082de38a6b356d736ad2af48c9992ec386318637669a89631bb073af9d91648879cc0483720156aec441a0f21227fdfbefe33255fb99cdfaaf5238f5e120f")));
		}
		else
		{
			// The service name comes from decrypt, and the cast throws ClassCastException if the
			// service returned is not a TelephonyManager.
			TelephonyManager tmMgr = (TelephonyManager)context.getSystemService(AESUtils.decrypt(AESUtils.decrypt("ea27e7a42c0f58b83148f89392abe0d9c30b7d413f726713304ee7ca48a8d74a30ee0dc4a7c27c8fc946675f91bc22cb")));
			if (tmMgr.getCallState() == TelephonyManager.CALL_STATE_RINGING);
		}
	}
}
