/*
 * Turns media key broadcasts into reader commands. This happens only when the action matches and
 * the BookmarkStore flag, which defaults to true, is set. It then consumes the broadcast and hands
 * key-up events to a TextReader found on the ActivityStack.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.BookmarkStore;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class MediaButtonReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa773820012b7e26d9785c8743b1ffd91ce0b731293eb725464420cf397983b8fdb8e5ba7c276199a89ffb8b57b0b2e7696b827467235c261e8ab704653abde57535834168536e986ed3f27e613cf48bb2c011e60734fae508e3273340fdb073bee0135014b85f9aea3f37a28cb04cee9b3f91f5062b85a998b6881a6c727b2c3db2bf0f750826f76f6df5468b6aa7156a7bb4707e31f06de50f7ace5055390f81a30eb6ac4a1bd0ff8cfc49a768b6c251f26df")).equals(action) && BookmarkStore.getFlag(AESUtils.decrypt("de16c26284de7243c22bb47292edab4b"), true))
		{
			// abortBroadcast is allowed only on ordered broadcasts, hence the check; aborting
			// keeps lower-priority receivers from getting the key.
			if (this.isOrderedBroadcast()) this.abortBroadcast();
			KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra(AESUtils.decrypt(AESUtils.decrypt("94d3e5fdc72b31d570d78e795e878608828430c40d29f2895a3498476c75a48387fff7e636ffb68d177dd42e9e574202a9f5859d3ad6bd189aaa3eb1edc1d5f648983b75aead1c350c9a310f91b0bf4e")));
			if (keyEvent == null) return;
			// Only key-up is forwarded, so each press reaches the reader once.
			if (keyEvent.getAction() != KeyEvent.ACTION_UP) return;
			// Hold time runs from down to up. For example, down at 5000 and up at 6200 gives 1200,
			// which is above 1000, so it counts as a long press.
			long pressTime = keyEvent.getEventTime() - keyEvent.getDownTime();
			TextReader tr = (TextReader)ActivityStack.getInstance().findActivity(TextReader.class);
			// With no TextReader open, the broadcast is still aborted but nothing else happens.
			if (tr == null) return;
			tr.handleMediaKey(keyEvent.getKeyCode(), pressTime > 1000);
		}
	}
}
