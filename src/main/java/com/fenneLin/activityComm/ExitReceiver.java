/*
 * Calls the TextReader's onDestroy directly for any broadcast it receives, without reading the
 * intent.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ExitReceiver extends BroadcastReceiver {
	final TextReader reader;
	ExitReceiver(TextReader textReader)
	{
		this.reader = textReader;
	}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		reader.onDestroy();
	}
}
