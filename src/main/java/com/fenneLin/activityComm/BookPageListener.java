/*
 * Keeps a Cnet_BsRecBooks screen in step with its ViewPager: on each page selection it records the
 * page, moves the tab indicator, and calls loadCurrentTab only when that page's list has no
 * adapter yet, so each tab loads on its first visit.
 */
package com.fenneLin.activityComm;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.util.List;

final class BookPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {

	final Cnet_BsRecBooks books;
	
	BookPageListener(Cnet_BsRecBooks books) {
		this.books = books;
		checkpoint();
	}

	// Intentionally does nothing.
	public static void checkpoint() {
	}

	@Override
	public final void onPageSelected(int position) {
		// Stored first, because the indicator and list lookups below read the page back from
		// books.currentPage.
		books.currentPage = position;
		checkpoint();
		checkpoint();
		TextIndicator indicator = books.indicator;
		checkpoint();
		checkpoint();
		indicator.selectTab(books.currentPage);
		checkpoint();
		checkpoint();
		List list = books.pageViews;
		checkpoint();
		checkpoint();
		// The selected page's list has no adapter yet
		if((BookListAdapter) ((PullToRefreshListView) list.get(books.currentPage)).getAdapter() == null) {
			checkpoint();
			books.loadCurrentTab();
		}
	}

}
