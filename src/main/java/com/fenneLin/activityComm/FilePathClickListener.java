/*
 * Handles a tap on a bookmarked path: it reads the path string from the row's item map and either
 * returns it to the caller or, if it no longer exists on disk, asks the user what to do. An
 * existing path is put as an extra into the activity's own launch Intent, set as the RESULT_OK
 * result, and the activity finishes. A missing path instead opens a two-button text dialog with a
 * MkdirCallback that carries the File, path and row position, so the answer is handled later,
 * outside this method.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.R;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;

import java.io.File;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FilePathClickListener implements AdapterView.OnItemClickListener 
{
	final FilePathMarkManager activity;
	FilePathClickListener(FilePathMarkManager p)
	{
		activity = p;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) 
	{
		// toString throws if the row's map has no value under this key.
		String path = ((java.util.Map) activity.items.get(pos)).get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3"))).toString();
		File f = new File(path);
		if (!f.exists())
		{
			// Missing directory: let the user decide in a dialog instead of returning it
			MkdirCallback callback = new MkdirCallback(this, f, path, pos);
			CustomDialog dlg = DialogFactory.showTextDialog(
				activity, activity.getString(R.string.tips), 
				AESUtils.decrypt(AESUtils.decrypt("3d84c0146b61e26259ab78ae6be73aff0a35bb13467abaad0d76167ba75eb73520bb5c4808279ae74fe7284d5483d75f01aed8f8318128e73aa48784225a85518203a05f50af290fc5312902a33b06f0fcd0e16225bb7fb3c7153f15293eafa703140309f9e46cfb859d51eb673f73b99b3cda8de11cdcdbdcb3dea63f5640d58c5c8dd572e5c03449d544517d58c354")), 
				new String[] {AESUtils.decrypt(AESUtils.decrypt("1348e6fbeffdc24fc56e508cc498404f4693df961934b6838d389a6d467e9028f115c48596b334d0f0a644b8cd8eccf6")), 
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ca90f3f219ffa87aece4fe1c2eed961f81834a6a7a33160e75b16242cbc2e6f8e63d026d1b0e7016df17a5c45e31da27dcbe2aab4511d5d63838a6d6909d9822532ffcfe07a4f25aa6f98dd8378e3c6a10bd8f76e577b2e6420aeab00e164093b9843265085c9e23024f4becf19605a9")))}, callback, null);
			dlg.enableCancel();
			dlg.show();
			// Clearing path makes the check below skip the result, so the activity stays open
			// while the dialog is shown.
			path = null;
		}
		if (path != null)
		{
			// Reusing getIntent means the result carries every extra the activity was started
			// with, plus the chosen path.
			Intent it = activity.getIntent();
			it.putExtra(
				AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))),
				path);
			activity.setResult(Activity.RESULT_OK, it);
			activity.finish();
		}
	}
}
