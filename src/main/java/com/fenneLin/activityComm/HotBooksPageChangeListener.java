/*
 * Keeps the hot-books activity in step with the pager: on each page switch it records the new
 * index, moves the tab indicator to it and loads the page's data if that page has no adapter yet.
 */
package com.fenneLin.activityComm;

import android.support.v4.view.ViewPager;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.views.PullToRefreshListView;

final class HotBooksPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
	final Cmcc_BsHotbooks hotBooks;
	HotBooksPageChangeListener(Cmcc_BsHotbooks activity)
	{
		hotBooks = activity;
	}
	@Override
	public void onPageSelected(int index) {
		hotBooks.currentIndex = index;
		hotBooks.indicator.selectTab(hotBooks.currentIndex);
		PullToRefreshListView listView = (PullToRefreshListView) hotBooks.pages.get(hotBooks.currentIndex);
		BookListAdapter la = (BookListAdapter)listView.getAdapter();
		// load the page only the first time it is shown
		if(la != null) return;
		hotBooks.loadCurrentPage();
	}

}
