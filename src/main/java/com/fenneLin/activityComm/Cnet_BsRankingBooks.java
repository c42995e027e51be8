/*
 * Shows three ranking lists in a ViewPager, one PullToRefreshListView per tab, with a
 * TextIndicator above them. The tab index doubles as the ranking type: loadCurrentTab passes
 * currentPage to BookStoreCleaner.loadRankingBooks, and matches reads msgParam[0] back as the
 * index into pageViews to fill the right list. A list's first non-empty result builds its adapter
 * and later ones append to it. Selecting an indicator tab moves the pager, and page swipes go to a
 * RankingPageListener given this activity.
 */
package com.fenneLin.activityComm;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cnet_BsRankingBooks extends BookstoreCmccBase implements BoardLoadListener,PageChangeListener{
	/**
	 * Holds the three tab lists in tab order; their indices must match the ranking types sent by
	 * loadCurrentTab.
	 */
	List<View>pageViews = new ArrayList<View>(3);
	@Override
	public void onPageChanged(int index, int last) {
		// Moves the pager only on a real change, so reselecting the current tab does nothing.
		if(index != last){
			pager.setCurrentItem(index);
		}
	}
	/**
	 * Indicator labels, one per entry in pageViews.
	 */
	private final String[] tabNames = new String[]{	AESUtils.decrypt("f09e9ee9f0e3ca94fb5eb8de0de7a95e"),
													AESUtils.decrypt("d91fc44fdb4fd6aa1f815d6769e700c3"),
													AESUtils.decrypt("ca7e656bd6ee782731551f82f4ffc805")};
	TextIndicator indicator;
	private ViewPager pager;
	/**
	 * Index of the tab that loadCurrentTab and onRefresh request; it starts at 0.
	 */
	int currentPage = 0;
	private AdapterView.OnItemClickListener itemClickListener = new CnetRankingBookClickListener(this);
	@SuppressWarnings("unchecked")
	@Override
	public boolean matches(int msgid, int msgst, Object obj, Object... msgParam) {
		// A message with no ranking type in msgParam is ignored entirely, and no pull indicator is
		// reset.
		if(msgParam.length>0)
		{
			// The type is the page index, so a response for ranking 2 stops and fills
			// pageViews.get(2); the indicator resets even if the base class takes the message.
			int rankingType = (Integer) msgParam[0];
			((PullToRefreshListView)pageViews.get(rankingType)).onRefreshComplete();
			if(!super.matches(msgid, msgst, obj))
			{
				if(obj != null)
				{
					List<MBookSimpleInfo> booklist = (List<MBookSimpleInfo>) obj;
					if(booklist != null && booklist.size()>0)
					{
						PullToRefreshListView view = (PullToRefreshListView) pageViews.get(rankingType);
						BookListAdapter adapter = (BookListAdapter)view.getAdapter();
						if(adapter != null)
						{
							// Appends to that tab's existing rows instead of replacing them.
							adapter.holderFactory.items.addAll(booklist);
							adapter.notifyDataSetChanged();
						}
						else
						{
							RankingBooksHolder holder = new RankingBooksHolder(this,this, booklist);
							adapter = new BookListAdapter(holder,R.layout.rankingbooks_item);
							view.setAdapter(adapter);
						}
					}
				}
			}
		}
		// Returns true in all cases.
		return true;
	}
	@Override
	protected void showLoading(int msgId) {
		super.showLoading(msgId);
		loadCurrentTab();
	}
	final void loadCurrentTab(){
		PullToRefreshListView view = (PullToRefreshListView)pageViews.get(currentPage);
		BookListAdapter adapter = (BookListAdapter)view.getAdapter();
		// The loading dialog appears only for a tab with no adapter yet; a populated tab shows
		// just its pull indicator while refreshing.
		if(adapter == null)
		{
			showLoadingDialog();
		}
		BookStoreCleaner.getInstance().loadRankingBooks(currentPage, this);
	}
	@Override
	public boolean handleClick(View view) {
		// The base class gets the click first; the action button opens search only when the base
		// did not handle it.
		if(!super.handleClick(view))
		{
			if(view == actionButton)
			{
				ActivityStack.getInstance().openFromTop(Cmcc_BsGoSearch.class);
			}
		}
		return true;
	}
	@Override
	public void onRefresh() {
		loadCurrentTab();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookstore_rankings);
		
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getString(R.string.bookstore_ranking));
		// Builds one list per tab name, each using this activity as refresh listener and sharing
		// one item-click listener.
		for(int i=0;i<3;i++){
			PullToRefreshListView view = (PullToRefreshListView)this.getLayoutInflater().inflate(R.layout.common_listview, null);
			view.setSelector(ThemeManager.getInstance().getDrawable(32, false));
			view.setDivider(ThemeManager.getInstance().getDrawable(17));
			view.setRefreshListener(this);
			view.setOnItemClickListener(itemClickListener);
			pageViews.add(view);
		}
		currentPage = 0;
		PagerAdapter adapter = new PagerAdapter(pageViews);
		
		pager = (ViewPager) findViewById(R.id.book_pager);
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentPage);
		pager.setOnPageChangeListener(new RankingPageListener(this));
		
		indicator = (TextIndicator) findViewById(R.id.pager_indicator);
		indicator.setItems(tabNames,null,currentPage);
		indicator.setOnSelectListener(this);
		initButtons();
		// Loads tab 0 at once, which shows the loading dialog since it has no adapter.
		loadCurrentTab();
	}
}
