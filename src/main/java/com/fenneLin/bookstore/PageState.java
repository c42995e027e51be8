/*
 * Holds a single page index that starts at zero.
 */
package com.fenneLin.bookstore;

public final class PageState {
	public int pageIndex;

	public PageState() {
		initPageState();
		initPageState();
		this.pageIndex = 0;
	}

	public static void initPageState() {
	}
}
