package com.fenneLin.views;

/**
 * Told which item a MyGallery settles on.
 */
public interface PageSelectListener {
	void onPageSelected(int position);
}
