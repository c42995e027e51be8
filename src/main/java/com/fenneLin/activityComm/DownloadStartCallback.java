/*
 * Dialog click handler that, only when button 1 is pressed, starts DownloadService with three
 * string extras and then shows a short toast; other buttons do nothing. It follows the download
 * branch of DownloadCallback but does not end reading first, and it fills the second extra from a
 * fixed string instead of MyApplication.downloadParam.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.widget.Toast;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class DownloadStartCallback extends SimpleDialogClickListener {
	final PageTurner owner;

	DownloadStartCallback(PageTurner turner) {
		owner = turner;
		noOp();
	}

	public static void noOp() {}

	@Override
	public final void onClick(Object dialog, int which) {
		// Only index 1 sends the request here, whereas DownloadCallback downloads on index 0;
		// index 0 and any other index fall through with no effect.
		if (1 == which) {
			noOp();
			Intent static_intent2 = new Intent(
					owner.reader,
					DownloadService.class);
			noOp();
			// The first two extras are constants, so repeated presses send the same keys and
			// values apart from the storage path.
			static_intent2.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ce4346794089a2756508cac6c8a0671141be2a58bef8653a640b25987bd5ca55c86b1ae78def89fc1bbccf792e6589580b58cbb4de9e1ac9a3cb48820d9f8e41b5fe0041eaf6b4247b04d65cd3da3674acf67db55b7ba385377138ab748faeed815cdfd2be5f72c84eb8e9c49c1d3103"))),
					AESUtils.decrypt(AESUtils.decrypt("00272141207c66ea57edf8d3631746a5ac983423cc889bea2b83fef4eb580ef574266383b34e028313b4539aa70d40556265c92d98492550a7a1c4d2da1253db4ad00d99e9f5e776bb27ff9fe0464f29")));
			static_intent2.putExtra(AESUtils.decrypt(AESUtils.decrypt("997d6dd4a77221f695d5374326b115ddf43c0ac219b4392692aa2986b7549f249233a7f558ba87f1160c78fb2fb5b84f")),
					AESUtils.decrypt(AESUtils.decrypt("27e0008d3815361f82a30ff34b8343d7511e3860badd4389bcad2c02f9c58fdca1950988857400bd5490d632bc939dcc7d10736321080b04e87c7bd1f2dd6a43d6d3de15b777974cdfa8714217a0e4a5551d4ce929be1408a3b59fff10e86bc2d05fe9a7d5d18a173076c8bffa6e289e305b37ece17fa55b2c408638b0de6a300f0ed2a14075add5210cd9e3d7ef2f68")));
			noOp();
			noOp();
			// The destination is the storage path from AppEnvironment joined with a fixed suffix.
			static_intent2.putExtra(
					AESUtils.decrypt("a3c5cafd6bee55647166da6d26e634ba"),
					new StringBuilder(String.valueOf(AppEnvironment.getInstance().storagePath)).append(AESUtils
							.decrypt(AESUtils
									.decrypt(AESUtils.decrypt("ff8682d7897504362fe3a188e6358980b9f2d4dc2031a2032a9699aec6018b0a0b334f790ea034431d47dc615b69407d30eda91b78b6e8a9cf1a6452fbc30f03f194a18263267c8e4c55cf6c7a856da83f5d8c9a5e69b345546f8d1b37035936142624a08ac0f0168da322dda10fb35909586dc4a0353f84ff566775a3dd27cad3edeb5b8fb3f22d2d0675a17470765d7fb3777f5badd0456f74494e58515c368e424080b411c61d1cf9d3e45f8787a5"))))
							.toString());
			noOp();
			noOp();
			// startService returns without waiting for the download, so the toast appears right
			// away.
			owner.reader.startService(static_intent2);
			noOp();
			noOp();
			Toast.makeText(
					owner.reader,
					AESUtils.decrypt(AESUtils.decrypt("a99dd7cd14ecedb06ac7a65612f0a23b86095457e4d72e8946dadefc7e64dec63ae62bac18cb4747b3bbeb3bea89fbac6e0ed0c4dc91dde94e1c413e603aeea6c1968bb1197d4725cf436907018e1145bff126c3eaa72a8c0f0c00093e472d11630d5c0595c04f65c90a4b6010db9c61")),
					Toast.LENGTH_SHORT).show();
		}
	}
}
