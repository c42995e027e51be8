package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenneLin.application.MyApplication;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Reacts to a system broadcast and only switches the application to foreground mode for one reason
 * value.
 */
public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// getAction() may return null, which would throw here; the constant is compared as the
		// receiver.
		if (action.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa77382945a909881007ea8d903959005f03bdf6e275f69742f476d3a3cdfa4cdc67a3c5174bb93d3651a123ad9d404c489c6e6c63f64d026a373775fbd52127ff93c9ca2f107d8cd1facc23c42fa0ff43bcd4a91d7c373f686989e99df26831bad597bdb82076c11d5e2b3ea1026cf7e505686ea0b58c1eb72b911f4f8ffe14f978beb982770f45f86315df75bde4be22f0641ed4002c1b376f5046f3eb20eddf4ed7ebf64ab0ce3b1f334d613c1953df01fca")))))
		{
			String reason = intent.getStringExtra(AESUtils.decrypt("5e49d0004480eb7d38d3a0b086f96de9"));
			// The reason extra can be absent, so null is checked before comparing.
			if (reason != null)
			{
				if (reason.equals(AESUtils.decrypt("23220f3821d27d5beebac2f198db8eff"))) MyApplication.getInstance().setForegroundEnabled(true);
				else if (reason.equals(AESUtils.decrypt(AESUtils.decrypt("fbc5cfc6837ad9b4efcae81125fc448db1cf6a7444a95d00a111e34412cd2ea7f30745d4ff939254402405c6e373568d")))){}
			}
		}
	}
}
