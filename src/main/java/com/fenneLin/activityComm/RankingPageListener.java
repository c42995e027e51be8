/*
 * Handles swipes between ranking pages. It records the new page on the activity, moves the tab
 * indicator to it, and loads that page's books if its list has no adapter yet.
 */
package com.fenneLin.activityComm;

import android.support.v4.view.ViewPager;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.views.PullToRefreshListView;

final class RankingPageListener extends ViewPager.SimpleOnPageChangeListener {
	final Cnet_BsRankingBooks activity;
	
	RankingPageListener(Cnet_BsRankingBooks activity){
		this.activity=activity;
	}
	@Override
	public final void onPageSelected(int pageIndex) {
		activity.currentPage=pageIndex;
		activity.indicator.selectTab(activity.currentPage);
		PullToRefreshListView listView=(PullToRefreshListView) activity.pageViews.get(activity.currentPage);
		// load the page's books the first time it is shown
		if(null==(BookListAdapter) listView.getAdapter())activity.loadCurrentTab();
	}

}
