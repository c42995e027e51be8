/*
 * On each page change, records the new tab and moves the indicator. It calls loadContent only when
 * that tab's ListView still has no adapter, so a tab not yet filled is loaded on selection.
 */
package com.fenneLin.activityComm;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.fenneLin.adapter.BookListAdapter;

final class CategoryPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
	final Cnet_BsCategory category;
	CategoryPageChangeListener(Cnet_BsCategory category)
	{
		this.category=category;
	}
	@Override
	public final void onPageSelected(int position)
	{
		category.currentTab=position;
		category.tabIndicator.selectTab(category.currentTab);
		BookListAdapter adapter = (BookListAdapter)((ListView)category.listViews.get(category.currentTab)).getAdapter();
		if(adapter==null)
			category.loadContent();
	}
}
