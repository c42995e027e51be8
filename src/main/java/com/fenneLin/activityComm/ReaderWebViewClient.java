package com.fenneLin.activityComm;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Keeps all navigation inside the reader's WebView and swaps the loading view for the content on
 * the first finished page.
 */
final class ReaderWebViewClient extends WebViewClient
{
    final WebReader reader;

    public static void traceCall() {
    }

    ReaderWebViewClient(WebReader reader) {
        super();
        this.reader = reader;
        traceCall();
        traceCall();
    }

    public final void onPageFinished(WebView view, String url) {
        traceCall();
        // The owner call below runs only while this flag is false, so the swap happens once per
        // flag reset.
        if(!WebReader.access$000(this.reader)) {
            WebReader.access$100(this.reader);
            traceCall();
            traceCall();
            View loadingView = WebReader.access$200(this.reader);
            traceCall();
            // Visibility 8 is GONE and 0 is VISIBLE.
            loadingView.setVisibility(8);
            traceCall();
            traceCall();
            LinearLayout contentLayout = WebReader.access$300(this.reader);
            traceCall();
            contentLayout.setVisibility(0);
        }

        traceCall();
        super.onPageFinished(view, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        traceCall();
        traceCall();
        // Returning true after loading here keeps links from opening in an external browser.
        view.loadUrl(url);
        return true;
    }
}
