/*
 * Shows a web page in a themed WebView, with its URL taken from the launching Intent. The title
 * bar's first button closes the activity and the second steps back through page history. The
 * hardware back key also steps back through history before it falls back to default handling.
 * JavaScript and zoom are enabled, and page navigation is given to ChargePageClient.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.ThemeManager;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cmcc_WebCharge extends BaseActivity implements OnClickListener {

	private Button closeButton;
	private Button backButton;
	private WebView webView;
	
	@Override
	public void onCreate (Bundle savedState)
	{
		super.onCreate(savedState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cmcc_webcharge);
		
		TextView titleText = (TextView)findViewById(R.id.DefaultTitle_Text);
		titleText.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0e1fa91ac112336836657546e2b0979991518dd763a8366affa0b01872f8a91b37452fe3cc975643f5d905b5ef3ac7b92351fc9cb9a4bd87355b4783bc0161af6ef79cdc472fd125645e813aa99e6ef1fb015e264e0b367a45862bb46c9e0cd3861a1d3f215fb1b1bbba5605279a1a0b6f863bfff255540a54d429ee22c5d533bafecb41d2633ed7e5faaea0821ece40815ef621dbd64b9471e4dd0017961f7e8b62ea62625ba8e2c168eeb46bb3cf42"))));
		closeButton = (Button)findViewById(R.id.DefaultTitle_Button1);
		closeButton.setOnClickListener(this);
		
		backButton = (Button)findViewById(R.id.DefaultTitle_Button2);
		// The second title button is shown and labelled here with decrypted text, and it serves as
		// history back.
		backButton.setVisibility(View.VISIBLE);
		backButton.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ddcea68a2a557e9afa974961fc8137a147bc57dc840175b72ac38931870414778ee81e4262a2aa33314688f0e73204b3d91ed9a9a21e1e2284cc0daa061a9f3807f2772b5b092cc33558aafff1655faa630ed7c94cbb9d51514f493b55c83a9c674a59fd436173665f9d2dd39c4f7e4a"))));
		backButton.setOnClickListener(this);
		
		webView = (WebView) findViewById(R.id.chargeweb);
		WebSettings wSet = webView.getSettings();
		// JavaScript is switched on for the loaded pages, and zoom is allowed.
		wSet.setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebViewClient(new ChargePageClient(this));
		// refreshData styles closeButton, backButton and webView, so it must run after all three
		// are found and before the page loads.
		refreshData();
		
		Intent intent = getIntent();
		// The URL comes from an extra key decrypted from the same literal that Cmcc_Register uses
		// when it returns the phone.
		String url = intent.getStringExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))));
		webView.loadUrl(url);
	}
	
	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			finish();
		}
		else if(v == backButton){
			// On the first page the tap does nothing and the activity stays open. Only closeButton
			// or the back key closes it.
			if(webView.canGoBack())
				webView.goBack();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// History comes first. Only when nothing is left to go back to does the key reach the
		// superclass handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
		{
			webView.goBack();
			return true;
		}
			
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public final void refreshData(){
		View title = findViewById(R.id.DefaultTitle);
		title.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
		TextView title_txt = (TextView)title.findViewById(R.id.DefaultTitle_Text);
		title_txt.setTextColor(ThemeManager.getInstance().colors[0]);
		
		getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
		
		closeButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9,false));
		closeButton.setTextColor(ThemeManager.getInstance().colors[1]);
		backButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9,false));
		backButton.setTextColor(ThemeManager.getInstance().colors[1]);
		// Transparent, so the themed window background set above shows through wherever the page
		// paints nothing.
		webView.setBackgroundColor(Color.TRANSPARENT);
	}
}
