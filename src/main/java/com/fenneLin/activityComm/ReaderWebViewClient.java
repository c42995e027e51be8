/*
 * Watches page loads in WebReader: the first finished page hides the loading view and shows the
 * progress container, and link loads stay in the same WebView.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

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
        // The pageLoaded flag makes the view swap happen once; later finished pages leave the
        // visibility alone.
        if(!this.reader.pageLoaded) {
            this.reader.pageLoaded = true;
            traceCall();
            traceCall();
            View loadingView = this.reader.loadingView;
            traceCall();
            loadingView.setVisibility(View.GONE);
            traceCall();
            traceCall();
            LinearLayout contentLayout = this.reader.progressContainer;
            traceCall();
            contentLayout.setVisibility(View.VISIBLE);
        }

        traceCall();
        super.onPageFinished(view, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        traceCall();
        traceCall();
        // Loading the URL here and returning true keeps the navigation in this view instead of
        // handing it to the system.
        view.loadUrl(url);
        return true;
    }
}
