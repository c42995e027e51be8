/*
 * Shows three recommended-book lists in a ViewPager with a TextIndicator, each list pulling to
 * refresh. Here the request type is not the tab position: loadCurrentTab maps positions 0, 1, 2 to
 * types 1, 3, 4 for BookStoreCleaner.loadRecommendedBooks, and matches maps the type in
 * msgParam[0] back to a position to fill the right list, so both mappings must change together. A
 * tab's first non-empty result builds its adapter; later ones append to it.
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

public class Cnet_BsRecBooks extends BookstoreCmccBase implements BoardLoadListener,PageChangeListener{

	@Override
	public void onPageChanged(int index, int last) {
		// Moves the pager only on a real change, so reselecting the current tab does nothing.
		if(index != last)
		{
			pager.setCurrentItem(index);
		}
	}
	
	private final String[] tabNames = new String[]{	AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e082f5dd723807ec249226580f648132f99ca822cc0e9ebcaab0c234eea538318de299bf70847e65a38487717aa1e77728fb1cac146560f6f21a61380b6b087bf93acdfa367c9b4f87fecbf2e372e60ac28ca332bccda023c67847a437f049afa55135693dca56bb06bcfa9753e59e80"))),
													AESUtils.decrypt("c6835682c3d9252a79cb11c022ac9bfd"),AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0fd65b3a63ef36dc8809e002900635b95fb2dad008c176a66321bee20bc06d623818c51afccf826dbc9b6652f7493f10ec2b9603f29d74f930069ad11b9b404ba8096811bad684301fb9b45949e6aac738f97f9d3b274d63f18891b1d21eba53e68690ef5a7c985ce3777d915da3640f")))};
	TextIndicator indicator;
	private ViewPager pager;
	/**
	 * Tab lists in position order; matches indexes them by the position derived from the returned
	 * type.
	 */
	List<View>pageViews = new ArrayList<View>(3);
	/**
	 * Position whose type loadCurrentTab requests; it starts at 0.
	 */
	int currentPage = 0;
	final void loadCurrentTab()
	{
		// tab position -> recommendation type
		int tabType = 1;
		PullToRefreshListView view = (PullToRefreshListView) pageViews.get(currentPage);
		BookListAdapter adapter = (BookListAdapter)view.getAdapter();
		// The loading dialog appears only for a tab with no adapter yet; a populated tab shows
		// just its pull indicator.
		if(adapter == null)
		{
			showLoadingDialog();
		}
		// Example: currentPage 1 gives type 3; a position outside 0 to 2 keeps the default type 1.
		switch (currentPage) {
		case 0:
			tabType = 1;
			break;
		case 1:
			tabType = 3;
			break;
		case 2:
			tabType = 4;
			break;
		default:
			break;
		}
		// This type is what comes back as msgParam[0] in matches.
		BookStoreCleaner.getInstance().loadRecommendedBooks(tabType, this); 
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new RecItemClickListener(this);
	@SuppressWarnings("unchecked")
	@Override
	public boolean matches(int msgid, int msgst, Object obj, Object... msgParam) {
		if(msgParam.length>0)
		{
			// recommendation type -> tab position
			int tabType = (Integer) msgParam[0];
			// Starts at 0, so an unknown type is treated as tab 0 and stops and fills the first
			// list.
			int pos = 0;
			// Inverse of the switch in loadCurrentTab: type 4, for example, resolves to pos 2.
			switch (tabType) {
			case 1:
				pos = 0;
				break;
			case 3:
				pos = 1;
				break;
			case 4:
				pos = 2;
				break;
			default:
				break;
			}
			((PullToRefreshListView)pageViews.get(pos)).onRefreshComplete();
			// The pull indicator for pos was already stopped, so it resets even when the base
			// class takes the message.
			if(!super.matches(msgid, msgst, obj))
			{
				if(obj != null)
				{
					List<MBookSimpleInfo> booklist = (List<MBookSimpleInfo>) obj;
					if(booklist != null && booklist.size()>0)
					{
						PullToRefreshListView tView = (PullToRefreshListView) pageViews.get(pos);
						BookListAdapter adapter = (BookListAdapter) tView.getAdapter();
						if(adapter != null)
						{
							// Appends to that tab's existing rows instead of replacing them.
							adapter.holderFactory.items.addAll(booklist);
							adapter.notifyDataSetChanged();
						}
						else
						{
							RecBooksHolder holder = new RecBooksHolder(this,this, booklist);
							// The first data for this tab builds its adapter with a RecBooksHolder
							// over the row layout.
							tView.setAdapter(new BookListAdapter(holder,R.layout.rankingbooks_item));
						}
					}
				}
			}
		}
		// Returns true in all cases, including messages without a type.
		return true;
	}

	@Override
	protected void showLoading(int msgId) {
		super.showLoading(msgId);
		loadCurrentTab();
	}
	@Override
	public boolean handleClick(View view) {
		if(!super.handleClick(view))
		{
			// Opens search only when the base class did not handle the click.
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
		setContentView(R.layout.bookstore_recommendedbook);
		
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getString(R.string.bookstore_ranking));
		// Builds one list per tab name, each using this activity as refresh listener and sharing
		// one item-click listener.
		for(int i=0;i<3;i++)
		{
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
		pager.setOnPageChangeListener(new BookPageListener(this));
		
		indicator = (TextIndicator) findViewById(R.id.pager_indicator);
		indicator.setItems(tabNames,null,currentPage);
		indicator.setOnSelectListener(this);
		initButtons();
		// Loads position 0, that is type 1, at once, showing the loading dialog since no adapter
		// exists yet.
		loadCurrentTab();
	}
}
