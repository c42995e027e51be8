/*
 * Handles a request to open an outside file. It takes the path from the launching intent's data
 * URI and shows a cancelable dialog that names the file's base name and offers two buttons handled
 * by OpenFileCallback. DismissFinishListener gets this activity when the dialog is dismissed. The
 * ButtonUp and ButtonDown clicks send codes 31 and 30 to dispatchToPreviousActivity.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.util.PathParser;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class OutFileOpen extends BaseActivity implements View.OnClickListener
{
	/**
	 * Set once in onCreate from the intent data path.
	 */
	String filePath;

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ButtonUp:
			dispatchToPreviousActivity(31);
			break;
		case R.id.ButtonDown:
			dispatchToPreviousActivity(30);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Window setup runs before super.onCreate, so no content view exists yet when the no-title
		// feature is requested.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window w = this.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.gravity = Gravity.CENTER;
		w.setAttributes(lp);
		super.onCreate(savedInstanceState);
		Intent it = this.getIntent();
		// Assumes the intent carries a data URI; without one, getData returns null and this line
		// throws NullPointerException.
		filePath = it.getData().getPath();
		String title = this.getString(R.string.dlgOpenFile);
		String desp = AESUtils.decrypt("39c6321adc2228cd836554ce93dccaca") + new PathParser(filePath).getBaseName() + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("571f4d9e5038c178909dceff95c3036f85c2a742f178d7c25f3fc81d0a804c37c8becaa9e266d5346003f7309b6147f1df1f5a92f4a7ebf758b0a59b9480aa36115463e3956fdaaae60aa4885ad4a23d71af145c7d55039078769e1507d9b9f98ee0f39a1c29d30bc54cb8eb9ba35384")));
		// The two labels come from string resources and are passed in this order to the dialog.
		String[] btns = new String[2];
		btns[0] = this.getString(R.string.outfile_book);
		btns[1] = this.getString(R.string.outfile_file);
		CustomDialog dlg = DialogFactory.showTextDialog(this, title, desp, btns, new OpenFileCallback(this), null);
		dlg.enableCancel();
		dlg.setOnDismissListener(new DismissFinishListener(this));
		// Back can cancel the dialog, but a touch outside it cannot.
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
