/*
 * Turns a progress broadcast into a whole percentage and shows it through the reader's pageView.
 */
package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class DownloadProgressReceiver extends BroadcastReceiver {
	final TextReader reader;
	DownloadProgressReceiver(TextReader textReader)
	{
		this.reader = textReader;
	}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// A missing current count defaults to 0.
		int current = intent.getIntExtra(AESUtils.decrypt(AESUtils.decrypt("ae0a64d89c68a1ed0b9e022ef446ed8d4badabb79882f795c961d5a851362b44e1f72703150f8111944372ff6083dade")), 0);
		// A missing total defaults to 100.
		int total = intent.getIntExtra(AESUtils.decrypt("a70f5c0a148957905304b46f36ff186c"), 100);
		// The multiply comes first in integer math: current 37 of total 200 gives 3700/200 = 18. A
		// total of 0 throws ArithmeticException.
		reader.pageView.setPageNumber(current*100 / total);
	}
}
