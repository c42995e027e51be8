/*
 * Keeps the reader's current page and tab indicator in step with the ViewPager, and calls
 * loadCurrentPage for a selected page whose list view has no adapter yet.
 */
package com.fenneLin.activityComm;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.views.PullToRefreshListView;

final class ExtraPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
	final ExtraReader reader;
	ExtraPageChangeListener(ExtraReader h)
	{
		reader = h;
	}
	@Override
	public void onPageSelected(int position) 
	{
		// currentPage is stored first because the indicator call and the adapter check below both
		// read it.
		reader.currentPage = position;
		reader.indicator.selectTab(reader.currentPage);
		// Load the page's content the first time it is shown
		if (((BookListAdapter)((PullToRefreshListView)reader.pageViews.get(reader.currentPage)).getAdapter()) == null)
			reader.loadCurrentPage();
	}
}
