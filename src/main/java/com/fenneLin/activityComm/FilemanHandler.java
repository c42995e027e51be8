/*
 * Receives Messages on the thread that created it and turns each what code into user feedback.
 * Codes 0, 1 and 4 show a short Toast, and code 2 brings FileSearchResult forward through
 * ActivityStack. Any other code, including 3, is dropped without effect.
 */
package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FilemanHandler extends Handler
{
	final Fileman fileman;
	
	FilemanHandler(Fileman fileman)
	{
		// The no-argument Handler constructor binds to the Looper of the creating thread, so this
		// object must be built on a thread that has one, normally the main thread.
		super();
		this.fileman = fileman;
	}
	
	public static void noop(){}
	
	@Override
	public final void handleMessage(Message msg){
		switch (msg.what) {
		case 0:
			noop();
			noop();
			noop();
			// Every Toast here uses the application context rather than the activity itself.
			Toast.makeText(fileman.getApplicationContext(), 
					AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2ef507491148209d0aa260959b0ccb8b5646cd760af89bba931c9e35ef524070b1380e73b7338649115ab4e4b0dc8e726ab87daecbeeb6b4c1d8ad026cbd06cef4a90409b2eb961f1cb52890c07384874ae2081cabdb2e6d4d271f7b1446bd9067d5ce43ceb96a57f95ec4b29b30f8ec2bfb20b7d5f02f0f3cc6d80698f39d260465a255506475388c0d1f8279df473ace2f74ee223efbef2caf6c82e6c10a59b04e530d83bc6eb10d3c5b61c1bf89b5f3dd081089bde0116e396909226ef7b1232e1f0733af385c2f17924e5119cac72af1a9ebba5cf176460ef7826a5fb740856f27b9b4e798b33e118b15b4fcae07"))), Toast.LENGTH_SHORT).show();
			break;
		case 1:
			noop();
			Toast.makeText(fileman.getApplicationContext(), AESUtils.decrypt("34ecde716cf5a97b96298e9c4eec00bc0ec2e2dbc324229a43300843ead962fe"), Toast.LENGTH_SHORT).show();
			break;
		case 2:
			noop();
			ActivityStack.getInstance();
			noop();
			// Code 2 shows no message; it only asks ActivityStack to open FileSearchResult from
			// the top.
			ActivityStack.openFromTop(FileSearchResult.class);
			break;
		case 4:
			noop();
			noop();
			noop();
			noop();
			noop();
			Toast.makeText(fileman.getApplicationContext(), AESUtils.decrypt("f3eaee183d60fd7131725ab40c3514de"), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
