/*
 * Shows a help screen whose title, wizard button label and body text are set in onCreate, the body
 * being read whole from an asset whose name comes from AESUtils.decrypt. onCreate binds the views
 * to fields first and then calls refreshData, which needs those fields, to apply drawables and
 * colours from the ThemeManager singleton. onClick either closes the screen or starts WizardLocal
 * with a boolean extra set to true.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.ThemeManager;

import java.io.IOException;
import java.io.InputStream;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Help extends BaseActivity implements View.OnClickListener
{
	/**
	 * Bound in onCreate; refreshData colours it and the asset text fills it.
	 */
	private TextView helpText;
	private Button closeButton = null;
	private Button wizardButton = null;

	@Override
	public final void refreshData()
	{
		View vContent = findViewById(R.id.rlytHelpContent);
		vContent.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0, new boolean[0]));
		TextView tvHelpTitle = (TextView)vContent.findViewById(R.id.tvHelpTitle);
		tvHelpTitle.setTextColor(ThemeManager.getInstance().colors[0]);
		View vRootView = this.getWindow().getDecorView();
		vRootView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
		this.closeButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, false));
		this.closeButton.setTextColor(ThemeManager.getInstance().colors[1]);
		this.wizardButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, false));
		this.wizardButton.setTextColor(ThemeManager.getInstance().colors[1]);
		this.helpText.setTextColor(ThemeManager.getInstance().colors[2]);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, which is why the no-title
		// request is made here.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.help);
		TextView tvHelpTitle = (TextView)findViewById(R.id.tvHelpTitle);
		tvHelpTitle.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dbfcae697787bc2f88602a6f30b388907f5d0950cb5fd4e13d1bb7543c997ee160c00a037d1cd8a149685f5f7064f6ad39507add6480b427fb472c86c882cbaca262ae72ca675586cf2e9201fd6058fa199fbb34930dc37ef67a8d2d9ecf7b3847d787f675c3821f818ea1f328d583f3"))));
		this.helpText = (TextView)findViewById(R.id.tvHelpText);
		this.closeButton = (Button)findViewById(R.id.btnHelpClose);
		closeButton.setOnClickListener(this);
		this.wizardButton = (Button)findViewById(R.id.btnHelpWizard);
		this.wizardButton.setVisibility(View.VISIBLE);
		this.wizardButton.setText(AESUtils.decrypt(AESUtils.decrypt("14d416a3a8190b74c3bd2282f0bc74835fd2ad1a50764a31382b0daf6f766e01a3e53214d900b1f11785cd84ad16e6cf")));
		this.wizardButton.setOnClickListener(this);
		// Placed after all three view fields are assigned, since refreshData uses each of them.
		this.refreshData();
		AssetManager am = this.getAssets();
		try
		{
			InputStream in = am.open(AESUtils.decrypt("f062750ae7d5ccb2c5c7b4c3129b0b7f"));
			// The whole asset is read into one buffer sized by available().
			int iInLen = in.available();
			if (iInLen >= 0)
			{
				byte[] bytTmpText = new byte[iInLen];
				in.read(bytTmpText);
				in.close();
				// An unknown charset name raises UnsupportedEncodingException, which is an
				// IOException, so the catch below handles it and the help text is not set.
				String strTmpText = new String(bytTmpText, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("773976afc19924a9292efdfbcf600dba33a9732d38511d2f9ef27269280067811579a2704b4261704ce98e828310392bbe825df192970be36c3428b9e34f2247261e52a2caef7833acceb92e9e6c9f911e9699fd9668fcace28803cb32075f01733cf9201aab642563c1ef10b432aa5d"))));
				helpText.setText(strTmpText);
			}
		}
		catch (IOException e)
		{
			// A missing asset or a failed read is only logged, and the screen still shows its
			// title and buttons.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == closeButton) this.finish();
		else if (v == wizardButton)
		{
			Intent it = new Intent(this, WizardLocal.class);
			it.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("55450fb6c3f2e605787b924c67ec063072c0214fa91c4afb1dddecb35269b32af56a082716e61450f33d712452e3a14236373a7fa007fe40bafd399147c4f0900b78e1a1835705569cc6783b1a4b4c97621abd65dc64924b54b61cd2583b9dc1e611c74fd0f36175c1f6defaa7ad81fb"))), true);
			startActivity(it);
		}
	}
}
