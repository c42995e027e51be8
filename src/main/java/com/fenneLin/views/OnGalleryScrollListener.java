/*
 * Callback for visible-range updates while scrolling, plus a completion notification.
 */
package com.fenneLin.views;

public interface OnGalleryScrollListener {
	
	public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);  
	  
	public void onScrollFinished();  
}
