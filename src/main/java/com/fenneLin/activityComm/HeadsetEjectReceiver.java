package com.fenneLin.activityComm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Listens for one broadcast action and, when a TextReader is open, forwards a synthetic key event
 * to it.
 */
public class HeadsetEjectReceiver extends BroadcastReceiver {
	/**
	 * Set to false and never changed by the shown code.
	 */
	boolean pendingEject = false;
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("78b45e14f0a600465fce48be7aab7430bd74988c5fd3e3c987d97c2908a71c9d49844475df57d67591a4b6428edbb16b8204edf10214427cb237d7bf0f776ca30feb155962853ad4d9895c7ac7e92c66a88276c5dc138fd1f51f2462e2fe35425e90fa2838f96f1c34f2b6afa621894e"))) + intent.getAction());
		// getAction() is dereferenced, so a broadcast without an action throws here.
		if (intent.getAction().equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ac2183df4fa7241176fe4d70c78ab90cc8738092c435861b01156775767a05ccef9efaa538f22b37a7b7a4f6d7765cc9e4701527d8a3a469efb9fdac972038d8caf29ea659f19dc8b104da86bfca9fb6ffdf681ca23979039b6264b1b7f643e0808b88a90dec10c49b0f192bd0baeb534c9ba52b7224d7042ab94e49213345cc202744b06eec78c7dceb3061ccbeb3966051769d1c00eb2a2fdcc9575bef135ec27cf40356a1a65cee911b3421e7f01f80364aeffd9881bcef70ca02574e6540068693acac87388dd6820d348c384c9ba25cca679a6f170536d1e3f9a82401ddb1d4ddc30faeb500328fdc1f9917ad2d"))))) {
	
			ActivityStack.getInstance();
			// If no TextReader is on the activity stack, nothing happens; 10000 is a custom code,
			// not a standard KeyEvent code.
			TextReader textReader = (TextReader) ActivityStack.findActivity(TextReader.class);
			if(null != textReader)
				textReader.handleKeyEvent(10000, false);
		}
	}
}
