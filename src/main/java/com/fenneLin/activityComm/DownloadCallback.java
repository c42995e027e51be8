/*
 * Dialog click handler that acts on the button index: button 0 either asks DownloadService to
 * download into a path under the app's storage directory or restarts playback in mode 1, depending
 * on the position given at construction, and button 1 only ends reading through
 * TextReader.notifyEnd.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.widget.Toast;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class DownloadCallback extends SimpleDialogClickListener {
	final PageTurner owner;
	private final int position;

	DownloadCallback(PageTurner turner, int checkIndex) {
		owner = turner;
		position = checkIndex;
	}

	public static void noOp() {}

	@Override
	public final void onClick(Object dialog, int which) {
		if (which == 0) {
			// Positions below 10, negatives included, take the download branch; 10 and above
			// restart the engine instead, so position 12 reaches stopPlayback.
			if (position < 10) {
				noOp();
				// Reading is ended before the service is started and the toast shown.
				TextReader.notifyEnd(owner.reader);
				noOp();
				Intent static_intent = new Intent(
						owner.reader,
						DownloadService.class);
				static_intent
						.putExtra(AESUtils.decrypt("94ea3ed6f837fbc767ad7c5a601901a0"),
								AESUtils.decrypt(AESUtils.decrypt("e041a55e184f20b45d4870c99a0eb6c151dd1f6a30c0078af6cd4bd3799674e4be395b0af5303d930d5bcbbb357ff24dd4e988edfb0fbb2af7a8014a9669d408d241e7f5253ffc0c4fbd7923520d214f")));
				// This extra takes its value from MyApplication.downloadParam, while
				// DownloadStartCallback fills the same key with a fixed string.
				static_intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("997d6dd4a77221f695d5374326b115ddf43c0ac219b4392692aa2986b7549f249233a7f558ba87f1160c78fb2fb5b84f")),
						MyApplication.downloadParam);
				// The destination is the storage path from AppEnvironment with a fixed suffix
				// appended, the same value DownloadStartCallback sends under this key.
				static_intent.putExtra(AESUtils.decrypt("a3c5cafd6bee55647166da6d26e634ba"),
						new StringBuilder(String.valueOf(AppEnvironment.getInstance().storagePath)).append(AESUtils
								.decrypt(AESUtils
										.decrypt(AESUtils.decrypt("ff8682d7897504362fe3a188e6358980b9f2d4dc2031a2032a9699aec6018b0a0b334f790ea034431d47dc615b69407d30eda91b78b6e8a9cf1a6452fbc30f03f194a18263267c8e4c55cf6c7a856da83f5d8c9a5e69b345546f8d1b37035936142624a08ac0f0168da322dda10fb35909586dc4a0353f84ff566775a3dd27cad3edeb5b8fb3f22d2d0675a17470765d7fb3777f5badd0456f74494e58515c368e424080b411c61d1cf9d3e45f8787a5"))))
										.toString());
				noOp();
				noOp();
				owner.reader.startService(
						static_intent);
				Toast.makeText(owner.reader,
						AESUtils.decrypt(AESUtils.decrypt("a99dd7cd14ecedb06ac7a65612f0a23b86095457e4d72e8946dadefc7e64dec63ae62bac18cb4747b3bbeb3bea89fbac6e0ed0c4dc91dde94e1c413e603aeea6c1968bb1197d4725cf436907018e1145bff126c3eaa72a8c0f0c00093e472d11630d5c0595c04f65c90a4b6010db9c61")),
						Toast.LENGTH_SHORT).show();
			} else {
				noOp();
				noOp();
				// The engine is stopped before its mode is reset so that reading starts again from
				// a clean state, through the service (mode 1).
				owner.stopPlayback();
				noOp();
				noOp();
				owner.setMode(1);
				noOp();
				// resumeOrPlay comes after setMode so it runs under the newly set mode.
				owner.resumeOrPlay();
			}
		} else if (1 == which) {
			noOp();
			// Button 1 only ends reading; any other index does nothing.
			TextReader.notifyEnd(owner.reader);
		}
	}
}
