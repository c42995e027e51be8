/*
 * Single-method callback that receives the index of the selected tab.
 */
package com.fenneLin.views;

public interface OnTabSelectedListener {
	public void onTabSelected(int selectedIndex);
}
