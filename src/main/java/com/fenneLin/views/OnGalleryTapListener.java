package com.fenneLin.views;

import android.view.MotionEvent;

public interface OnGalleryTapListener {
	/**
	 * Called with the event of a single tap on the gallery.
	 */
	public void onGalleryTap(MotionEvent event);
}
