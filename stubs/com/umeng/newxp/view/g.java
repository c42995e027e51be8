package com.umeng.newxp.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.umeng.newxp.cache.a_2;

/**
 * Plain stand-in for the Umeng ad SDK's recommended-app list (outside code; an ad service, not
 * rebuilt): it shows no ads, so the ad area is hidden and the rest of the screen runs.
 */
public final class g {
	public g(Activity activity, a_2 request) {
	}

	public final void a(ViewGroup area, ListView list) {
		area.setVisibility(View.GONE);
	}
}
