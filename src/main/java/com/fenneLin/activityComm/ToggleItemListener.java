/*
 * Reacts to taps on toggle rows. It flips the Boolean at the tapped index in the shared list,
 * updates that row's toggle image, and then calls one reader toggle for indexes 0 to 3; any other
 * index only flips. Index 3 also reads stored settings, may clear ReaderSettings.licenseEnabled,
 * and may show a confirmation dialog whose answer is applied by ToggleDialogCallback.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.ImageView;

import com.fenneLin.R;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ToggleItemListener implements ItemClickListener {

	ToggleItemListener(ReaderBottomPanel rbp, List list) {
		host = rbp;
		items = list;
	}

	@Override
	public final void onItemClick(MyAdapterView aview, View view,
			int i) {
		// The value is replaced in place, and the image is picked from the old value. Example: old
		// true becomes false and shows r_toggle_close.
		Boolean flag = (Boolean) items.remove(i);
		items.add(i, Boolean.valueOf(!flag.booleanValue()));
		ImageView toggleImg = (ImageView) view.findViewById(R.id.BottomSubItemToggleImg);
		toggleImg.setBackgroundResource(flag.booleanValue() ? R.drawable.r_toggle_close
						: R.drawable.r_toggle_open);
		// Row order in the list must match this index-to-action mapping.
		switch (i) {
		case 0:
			host.reader.toggleFlag();
			break;
		case 1:
			host.reader.toggleIndgather();
			break;
		case 2:
			host.reader.toggleReadForward();
			break;
		case 3:
			// The read defaults to true, so a missing setting counts as on and leaves
			// licenseEnabled as it is. Only a stored false clears it.
			if(!BookmarkStore.getBoolean(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6a5b1917fc647024f1ac2c6eb3f337d6d902c0b0c372d69fe896812e6ab6397bad1ea54b462eec58551cb5fedd971cb9858114c82c339bc20730835c70680a7d79311f5b5e4e095dbe9c67b4dbbe73f579dc891879a91c5fc10fcae9d55832da480d90bd3cb418ee9a74e351f77248fdd2ca07665015ee24d586ae033e0e7fcf97c6c5aaf4888df3cc65bb2fd4b465751ed461f656bcd0b9f8172772e11f6353a25a81ed0b2e410f13968fe69eec05bb"))), true)){
				ReaderSettings.licenseEnabled = false;
			}
			// Photo mode is toggled before any dialog appears and whatever the user picks in it.
			host.reader.togglePhotoMode();
			// The dialog is skipped only when the key exists and its stored value is on
			if(!(BookmarkStore.contains(AESUtils.decrypt(AESUtils.decrypt("0b1bb9fc3cc07d85a9ef25bc0e5b528e7eec01f5d718d8e0296a1c0cbc3acabbd0744559e9f02ddbe395ccdf96f9f2404a7c402995aa6bb5b3f7be126ccb314a97a84d4fa6aec8811dfd8fd515422220")))&&BookmarkStore.getBoolean(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6a5b1917fc647024f1ac2c6eb3f337d6d902c0b0c372d69fe896812e6ab6397bad1ea54b462eec58551cb5fedd971cb9858114c82c339bc20730835c70680a7d79311f5b5e4e095dbe9c67b4dbbe73f579dc891879a91c5fc10fcae9d55832da480d90bd3cb418ee9a74e351f77248fdd2ca07665015ee24d586ae033e0e7fcf97c6c5aaf4888df3cc65bb2fd4b465751ed461f656bcd0b9f8172772e11f6353a25a81ed0b2e410f13968fe69eec05bb"))),true))){
				// The callback gets the same list, the same index and this row's toggle image, so
				// button 1 can flip the same flag again and restyle that image.
				CustomDialog dialog = DialogFactory.showTextDialog(host.reader,
						AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ef74f2fb515f1e5f7b518a865e7e28e90d53d4156dfba5f6c23a820c96b1ad10f9349f7d8df05636fb4d4def167c72f7d849d49d1eed4a8c538059869d1abb135d65b23a2c88eded3b5e90f768f0641c45a50319f5e259198eb1709f6de995f0997a4eafe3626d23b4a271ce578639f7315c5ee993755b14cfa071dcc0f088d58fd8c0f00862f8273610b4de5f7f57ff41b84231bddc1290f370cc5ae2b982d2d7df9ae44ed152c5ea2e31d8877f83c9"))),
						AESUtils.decrypt("0df376dba081ebede06bd6be58bb3988bb31cdfc15246df403cd647e1361323982b4efe1a1fd8e6009ec19ad2c15f5e8d1e432f1d86c2a4601e9358b0cb1449b0563733bd52d50bfa42e2679ad03a0b73d66bd2cff91a0268e4a8f318e3c3f80af8eefad2a8637e555693e7e83cc70cf21fe28c0da80c933ea73d09f078ccb4f46adde2024725701534bc355bb8147bf"),
						new String[]{
						AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dafeb5150e9b3c5ffdc75c34f9290312f3ef46d60c304d1f237b8171e1d040a76391fe50aa07713619c29c018318b895be8b14f060407b7531453c1e5a6c86062d2614c3daef8220e73398e29e9c3f0f13c4ea11c04352411c4c478c757d64797f24d237f290b36d26c74177aabb4ab7"))),
						AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0d12cf8dc052ca8579531fcf6da2fe28e17a4d03a6265ef1e7cdb5f56dc37018d4ca3e74c53df844b492640e1fc2003c5cdafcdfb7b15f493fdf63fbfc36bca4dbf8c95483403052fdd7a95dcbaac93e2bb52c181d6c2dab3eb5c79434ac3c989eea114f48ee53c1857c0c20bb613417")))},
						new ToggleDialogCallback(host,items,i,toggleImg),
						null);
				dialog.enableCancel();
				dialog.setCancelable(false);
				dialog.show();
			}
			break;
		}
	}

	/**
	 * This is the same list handed to each ToggleDialogCallback, so both update one set of flags.
	 */
	private final List items;
	final ReaderBottomPanel host;
}
