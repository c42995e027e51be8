/*
 * Hands a view's listener the cache file behind each image shown.
 */
package com.fenneLin.image;

public interface PathCallback {
	/**
	 * Called through the loader's handler, just before the view gets the bitmap.
	 */
	public void onPathReady(String path);
}
