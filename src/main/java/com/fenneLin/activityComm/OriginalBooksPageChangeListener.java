/*
 * Keeps the original-books activity in step with its pager: each page switch stores the index that
 * the click listener reads, moves the tab indicator, and calls loadCurrentPage only when that page
 * has no adapter yet.
 */
package com.fenneLin.activityComm;

import android.support.v4.view.ViewPager;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.views.PullToRefreshListView;

final class OriginalBooksPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
	final Cmcc_BsOriginalBooks originalBooks;
	OriginalBooksPageChangeListener(Cmcc_BsOriginalBooks activity)
	{
		originalBooks = activity;
	}
	@Override
	public void onPageSelected(int index) {
		originalBooks.currentIndex = index;
		originalBooks.indicator.selectTab(originalBooks.currentIndex);
		PullToRefreshListView listView = (PullToRefreshListView) originalBooks.pages.get(originalBooks.currentIndex);
		BookListAdapter la = (BookListAdapter)listView.getAdapter();
		// load the page only the first time it is shown
		if(la != null) return;
		originalBooks.loadCurrentPage();
	}

}
