/*
 * Shows book rankings as up to three tabs of paged book lists, plus a dialog for switching between
 * ranking groups. onCreate asks BookListLoader for the group list. The 1004 reply reaches
 * applyRankings, which builds the tabs, fills sections and requests the first page of the initial
 * tab. Page replies, with ids from 2000 up, are appended to the matching tab's state and list
 * adapter. Refresh, load-more and tab selection request further pages through the same loader,
 * with this activity as receiver.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.bookstore.BookMeta.MRankingInfo;
import com.fenneLin.bookstore.SearchResult;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TabSelectionListener;
import com.fenneLin.views.ViewTab;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BsAllRanking extends BookstoreCmccBase implements OnItemClickListener, BoardLoadListener, TabSelectionListener 
{

	/**
	 * Holds one RankingListState per tab, in tab order, so a tab index from tabView indexes this
	 * list directly; applyRankings clears it before rebinding.
	 */
	List sections;
	List rankingGroups;
	/**
	 * Position of the chosen group within rankingGroups, used to preselect it in the group dialog.
	 */
	private int selectedIndex;
	/**
	 * The total value of the chosen group; it starts at 0, so the first applyRankings call with a
	 * nonzero id rebuilds the tabs.
	 */
	int selectedId;
	ViewTab tabView;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bstabranking);
		sections = new ArrayList();
		tabView=(ViewTab)findViewById(R.id.all_ranking_tabs);
		tabView.setListener(this);
		initButtons();
		BookListLoader loader = BookListLoader.getInstance();
		loader.requestInfo(this);
	}

	/**
	 * Rebuilds only when checkedId differs from the current selection, then picks the group whose
	 * total equals checkedId. At most three of its items become tabs: 5 items give 3 tabs with tab
	 * 1 opened first, and 1 item gives one tab at index 0. With no items it returns before
	 * sections is touched, though rankingGroups and selectedId are already updated. The loading
	 * dialog is skipped on the first build, when rankingGroups was still null.
	 */
	void applyRankings(List mgroups, int checkedId) 
	{
		if (selectedId != checkedId) {
			boolean isFirst = (rankingGroups == null);
			rankingGroups = mgroups;
			selectedId = checkedId;
			SearchResult mrg = null;
			for (Iterator iterator = rankingGroups.iterator(); iterator.hasNext();) 
			{
				SearchResult group = (SearchResult) iterator.next();
				if (group.total == selectedId) 
				{
					selectedIndex = rankingGroups.indexOf(group);
					mrg = group;
					break;
				}
			}
			List mgs = mrg.items;
			int count = mgs.size();
			if(count>3)count=3;
			else if(count<=0)return;
			sections.clear();
			String tabTitles[] = new String[count];
			for (int i = 0; i < count; ++i)
			{
				MRankingInfo mallrankinginfo = (MRankingInfo) mrg.items.get(i);
				tabTitles[i] = mallrankinginfo.title;
			}
			int initialTab = count > 1 ? 1 : 0;
			tabView.bindAdapter(new RankingListAdapter(this, this, tabTitles, mrg),initialTab,selectedId);
			// Assumes bindAdapter filled sections through the adapter; initialTab matches the
			// initial tab passed to bindAdapter.
			RankingListState state = (RankingListState) sections.get(initialTab);
			BookListLoader.getInstance().requestByIndex(state.tabId, state.pageNo, this);
			if (!isFirst)
				showLoadingDialog();
		}
	}

	@Override
	public final boolean matches(int msgID, int param1, Object param2, Object... param3) 
	{	
		ViewTab tabs = this.tabView;
		int index = tabs.getSelectedIndex();
		// The guard keeps a reply that arrives before any tabs exist from indexing an empty
		// sections list.
		if (index < sections.size()) {
			RankingListState curState = (RankingListState) sections.get(index);
			curState.listView.onRefreshComplete();
		}
		if (super.matches(msgID, param1, param2, new Object[0]) == false) {
			if (msgID == 1004) {
				// For the group-list reply, R.drawable.site_a is passed as the selection key and
				// matched against each group's total.
				applyRankings((List) param2, R.drawable.site_a);
			} else if (msgID >= 2000) {
				List mllrs = (List) param2;
				// Page replies use message ids of 2000 plus the tab id, e.g. 2003 for tab 3;
				// showLoading uses the same offset.
				int tabId = msgID - 2000;
				RankingListState state = null;
				for (Iterator iterator = sections.iterator(); iterator
						.hasNext();) {
					RankingListState rankingliststate = (RankingListState) iterator
							.next();
					if (rankingliststate.tabId == tabId) {
						state = rankingliststate;
						break;
					}
				}
				if (state != null) {
					// pageNo counts the pages received; load-more and refresh ask for pageNo + 1.
					state.pageNo++;
					// The first page's list becomes the tab's items and later pages are appended
					// to it, so the adapter built below keeps the same list and only needs
					// notifyDataSetChanged.
					if (state.items == null)
						state.items = mllrs;
					else 
					{
						int count = mllrs.size();
						for (int i = 0; i < count; ++i)
							state.items.add((MBookSimpleInfo) mllrs.get(i));
					}
					ListView listview = state.listView;
					BookListAdapter adapter = (BookListAdapter) listview.getAdapter();
					if (adapter != null)
						adapter.notifyDataSetChanged();
					else 
					{
						AllRankingBookHolder hd = new AllRankingBookHolder(this, this, state.items);
						adapter = new BookListAdapter(hd, R.layout.bshotbooks_listitem);
						listview.setAdapter(adapter);
					}
				}
			}
		}
		return true;
	}

	@Override
	protected final void showLoading(int bkState) 
	{
		// Only a bkState that names an existing tab (2000 plus its id) calls the base showLoading
		// and asks for the next page; any other value does nothing.
		int tabId = bkState - 2000;
		for (Iterator iterator = sections.iterator(); iterator.hasNext();) 
		{
			RankingListState mlistState = (RankingListState) iterator.next();
			if (mlistState.tabId == tabId) 
			{
				super.showLoading(bkState);
				BookListLoader.getInstance().requestByIndex(mlistState.tabId, mlistState.pageNo + 1, this);
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id) 
	{
		int selIndex=this.tabView.getSelectedIndex();
		// position indexes the current tab's items directly.
		MBookSimpleInfo item = (MBookSimpleInfo) ((RankingListState)sections.get(selIndex)).items.get(position);
		Bundle bundle = new Bundle();
		bundle.putParcelable(AESUtils.decrypt("a9ca3a5271e38d0d56a6d50b30c184f828227f85d2096ef97515143a822fd03f"), item);
		ActivityStack.getInstance().startActivityFromTop(BsBookDetail.class, bundle);
	}

	@Override
	public final void onRefresh() 
	{
		int tabIndex = this.tabView.getSelectedIndex();
		RankingListState state = (RankingListState) sections.get(tabIndex);
		BookListLoader.getInstance().requestByIndex(state.tabId, state.pageNo + 1, this);
	}

	@Override
	public final void onTabSelected(int index) 
	{
		// Integer.MAX_VALUE from the tab view opens the group picker: a dialog 300 dp wide and
		// half the screen high, placed 8 px from the left just below the tab strip, listing
		// rankingGroups with the current group preselected.
		if(index==Integer.MAX_VALUE)
		{
			Dialog dialog=new Dialog(this,R.style.customdlg_style);
			dialog.setCanceledOnTouchOutside(true);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.bsallranking);
			Window window=dialog.getWindow();
			LayoutParams lParams=window.getAttributes();
			lParams.width=AppHelper.dpToPx(this, 300);
			lParams.height=getResources().getDisplayMetrics().heightPixels/2;
			lParams.y=tabView.getTop()+tabView.getTabStripHeight();
			lParams.x=8;
			lParams.gravity=Gravity.LEFT|Gravity.TOP;
			window.setAttributes(lParams);
			dialog.setOnKeyListener(new RankingKeyListener(this));
			dialog.setOnDismissListener(new RankingDismissListener(this));
			PullToRefreshListView lstView=(PullToRefreshListView)dialog.findViewById(R.id.custom_ranking_list);
			lstView.setOnItemClickListener(new RankingItemClickListener(this, dialog));
			lstView.setAdapter(new BookListAdapter(new AllRankingCategoryHolder(this, this, this.rankingGroups), R.layout.bsallranking_listitem));
			lstView.setSelection(selectedIndex);
			dialog.show();
		}
		else
		{
			RankingListState curState = (RankingListState) sections.get(index);
			// A tab is loaded on first display, using its stored pageNo; a tab that already has
			// items keeps them.
			if (curState.items == null)
			{
				BookListLoader.getInstance().requestByIndex(curState.tabId, curState.pageNo, this);
				showLoadingDialog();
			}
		}
	}

}
