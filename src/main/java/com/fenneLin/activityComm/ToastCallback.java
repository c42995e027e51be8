/*
 * Dialog click handler: button 0 sets the PageTurner state to 6 and tries to open TTS settings,
 * ending reading with a short toast if that fails; button 1 sets ReaderSettings.ttsMode to 1 and
 * ends reading.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ToastCallback extends SimpleDialogClickListener {
	final PageTurner owner;
	ToastCallback(PageTurner turner)
	{
		noOp();
		noOp();
			owner = turner; 
	}

	public static void noOp() {}

	@Override
	public final void onClick(Object dialog, int which) {
		if (which == 0) {
			noOp();
			// state is set before launchTtsSettings, so it is already 6 whether or not the launch
			// succeeds.
			owner.state = 6;
			noOp();
			noOp();
			if (!owner.launchTtsSettings()) {
				noOp();
				noOp();
				TextReader.notifyEnd(owner.reader);
				noOp();
				noOp();
				Toast.makeText(owner.reader, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f3bd215a37461a7525af88f31ce8ffc1438242dfef4c050783148b259f5608c21d0410356663ad1ac8dacec4043b177a08d23b97876f07c949dab0d89ed6bfdaa4fa159ca047066f2bc40d1b6c0f6b293c6ecd9a535b001e70ffa716d96b84bb212e1da27cefa60fef68c12e465dee5a776ad027e72bcc700e7128c9a4ed6aa471aeea2bb9339ebf56cb89002d8792b60cb96c4831a9eb2a8934dfd946295a04b2bebdc01c3d210a9eee9f9b2488bdfc"))),
						Toast.LENGTH_SHORT).show();
			}
		} else if (1 == which) {
			// ttsMode is changed before reading is ended.
			com.fenneLin.config.ReaderSettings.ttsMode = 1;
			noOp();
			noOp();
			TextReader.notifyEnd(owner.reader);
		}
	}
}
