/*
 * Shows a web page inside the activity. onCreate reads a URL from an intent extra, falling back to
 * a default address when the extra is absent, then enables JavaScript and zoom, installs a
 * ReaderWebViewClient and loads the page. The back and forward buttons and the hardware back key
 * step through the WebView's history, and the close button ends the activity.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenneLin.activityManager.BaseActivity;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * One click handler serves all three toolbar buttons because the activity registers itself on each
 * of them.
 */
public class WebReader extends BaseActivity implements View.OnClickListener{

	private Button backButton,forwardButton,closeButton;
	private WebView webView;
	LinearLayout progressContainer;
	View loadingView;
	boolean pageLoaded=false;
	/**
	 * Decrypted with three nested AESUtils.decrypt passes when the object is constructed, so it is
	 * ready before onCreate runs.
	 */
	private final String presetString=AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f903c6f99860b3c1dc4e11c7eafb8a7eea70d6a1d7f5d9b43782f8932191abdb6b135d63700174db5b11831192aedda54a66aeea78dca12e9a5f21bb2af4a8b2d0107199f1aa28907e6c479dc19cd84aa878f1f29cd16c600dbde1fcd6b71f9e361709e57c5560d2a1892b696cf3ef67a1d6f40ed415dcf0160af96445661c7fc0a2200eeba6a55b5bf35c8907817c1cb282066c6c34fdf75f106f7e9fc836421473f89f1887b68fc5d8b041ffc8c7cb")));
	
	/**
	 * Must run only after webView is assigned in onCreate; called earlier, webView would still be
	 * null and this would throw NullPointerException.
	 */
	@Override
	public final void refreshData() {
		// keep the page background see-through
		webView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	
	@Override
	public void onClick(View v) {
		// Buttons are matched by reference against the stored fields, so clicks from any other
		// view fall through and do nothing.
		if(v==backButton)
		{
			if(webView.canGoBack())
				webView.goBack();
		}
		else if(v==forwardButton)
		{
			if(webView.canGoForward())
				webView.goForward();
		}
		else if(v==closeButton)
		{
			finish();
		}
	}

	
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_reader);
		Intent intent=getIntent();
		String webUrl=intent.getStringExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")));
		// A missing extra makes getStringExtra return null, and the default address is used
		// instead.
		if(webUrl==null)
			webUrl=AESUtils.decrypt(AESUtils.decrypt("d651fa823e7a5c5109050f53c233938d5f9703ffce7c42b05cde56124eda42afa16685eac1148e7399a058c978019b66702b0910e6999e636f616309aa440dcfbb2ff8c7f3f852ebef596b5a3ffc882f"));
		progressContainer=(LinearLayout) findViewById(R.id.progressContainer);
		loadingView=findViewById(R.id.loadingView);
		backButton=(Button)findViewById(R.id.ButtonBack);
		backButton.setOnClickListener(this);
		forwardButton=(Button)findViewById(R.id.ButtonForward);
		forwardButton.setOnClickListener(this);
		closeButton=(Button)findViewById(R.id.ButtonClose);
		closeButton.setOnClickListener(this);
		webView=(WebView)findViewById(R.id.WebView);
		WebSettings webSettings=webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		ReaderWebViewClient client=new ReaderWebViewClient(this);
		// The client is installed before loadUrl, so the very first load already goes through it.
		webView.setWebViewClient(client);
		refreshData();
		webView.loadUrl(webUrl);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the page has history, the back key goes back one page and returning true keeps the
		// activity open. Otherwise the superclass handles the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {  
	        webView.goBack(); 
	        return true;
		}
		else
			return super.onKeyDown(keyCode, event);
	}

	
}
