/*
 * Loads every requested link inside the same WebView by returning true after loadUrl. It hides the
 * activity's progressBar1 whenever a page finishes loading.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ChargePageClient extends WebViewClient
{
	final Cmcc_WebCharge webCharge;
	ChargePageClient(Cmcc_WebCharge chargePage)
	{
		this.webCharge=chargePage;
	}
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{		
		view.loadUrl(url);
		return true;
	}
	@Override	
	public final void onPageFinished(WebView view, String url)		
	{
		webCharge.findViewById(R.id.progressBar1).setVisibility(View.GONE);
		super.onPageFinished(view, url);	
	}
}
