/*
 * Shows the bookstore's free books in a pull-to-refresh list and lets other code draw random picks
 * from them through queryItems. onCreate sets up the list and starts the first request.
 * BookstoreManager replies to matches, which builds the adapter from the first non-empty result
 * and adds later results to it. A pull to refresh and showLoading both send the same request
 * again.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Cmcc_BsFreebooks extends BookstoreCmccBase implements BoardLoadListener{

	PullToRefreshListView listView;
	private AdapterView.OnItemClickListener itemClickListener = new FreebooksItemClickListener(this);
	
	/**
	 * Only the first load, before any adapter exists, shows the loading dialog; refreshes rely on
	 * the list's own pull indicator. This activity is passed as the listener, and matches handles
	 * the reply.
	 */
	private void loadBooks()
	{
		if (listView.getAdapter() == null) {
			showLoadingDialog();
		}
		BookstoreManager.getInstance().requestFreeBooks(this);		
	}

	// Picks random books from the list, skipping the one titled strKey
	@Override
	public final List queryItems(String strKey,int itemCount)
	{
		List res = new ArrayList(10);
		BookListAdapter sadapter = (BookListAdapter) listView.getAdapter();
		if (sadapter != null) {
			int cnt = sadapter.holderFactory.items.size();
			cnt--;
			int lastIndex = cnt;
			// With fewer than eleven items a larger target drops to size-1, so skipping the strKey
			// book can still fill it. For example, 5 items give lastIndex 4 and itemCount 4. An
			// empty list gives -1, so the loop never runs.
			if(10 > cnt && itemCount > cnt){
				itemCount = cnt;
			}
			Random rd = new Random();
			List rndList =  new ArrayList();
			// The loop ends when the target is met or when every distinct book has been drawn at
			// least once. With 20 items and a target of 25, no cap applies (19 is not under 10),
			// so it returns at most 20 books instead of looping forever.
			while (res.size()<itemCount && rndList.size()<lastIndex+1){
				ItemHolderFactory adapter = sadapter.holderFactory;
				List list = adapter.items;
				int index = rd.nextInt(lastIndex+1);
				BookMeta.MBookSimpleInfo bookinfo = (BookMeta.MBookSimpleInfo) list.get(index);
				// A book that was already picked, or whose title equals strKey ignoring case, is
				// not added, but it still counts as seen below.
				if(!res.contains(bookinfo)&& !bookinfo.title.equalsIgnoreCase(strKey)){
					res.add(bookinfo);
				}
				if(!rndList.contains(bookinfo)){
					rndList.add(bookinfo);
				}
			}
			rndList.clear();
		}
		return res;
	}
	
	@Override
	protected final void showLoading(int state) {
		super.showLoading(state);
		loadBooks();
	}
	
	/**
	 * Stops the refresh spinner on every reply, whatever its command. Only command 25 replies that
	 * the base class does not claim are read as a book list. An empty or null list changes
	 * nothing, and the method always reports the reply as handled.
	 */
	@Override
	public final boolean matches(int cmd, int stat, Object obj, Object... from) {
		listView.onRefreshComplete();
		if (cmd == 25) {
			if (!super.matches(cmd, stat, obj)) {
				if (obj == null) {
					return true;
				}
				List<BookMeta.MBookSimpleInfo> state = (List<BookMeta.MBookSimpleInfo>) obj;
				if (state == null) {
					return true;
				}
				if (state.size() > 0)
				 {
					BookListAdapter ladapter = (BookListAdapter) listView.getAdapter();
					if (ladapter != null) {
						// Replies after the first, refreshes included, are added to the items
						// already shown rather than replacing them.
						ladapter.holderFactory.items.addAll(state);
						ladapter.notifyDataSetChanged();
					} else {
						// The adapter is created only on the first non-empty reply; until then
						// queryItems returns an empty list.
						FreebooksListItem freebookadapter = new FreebooksListItem(this,this, state);
						ladapter = new BookListAdapter(freebookadapter,R.layout.bookstore_book_item2);
						listView.setAdapter(ladapter);
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public final boolean handleClick(View v) {
		if (!super.handleClick(v)) {
			// Views are offered to the base class first; only the action button is handled here,
			// opening the search screen on top.
			if (v == actionButton) {
				ActivityStack.getInstance().openFromTop(Cmcc_BsGoSearch.class);
			}
		}
		return true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmcc_bookstore_home);

		TextView tv = (TextView) findViewById(R.id.nav_bar_text);
		String title = this.getString(R.string.bs_freebooks);
		tv.setText(title);

		listView = (PullToRefreshListView) findViewById(R.id.bookstore_listview);
		listView.setSelector(ThemeManager.getInstance()
				.getDrawable(32, false));
		listView.setDivider(ThemeManager.getInstance().getDrawable(17));
		// With this activity as the refresh listener, a pull calls onRefresh, which repeats
		// loadBooks.
		listView.setRefreshListener(this);
		listView.setOnItemClickListener(itemClickListener);
		
		this.initButtons();
		loadBooks();
	}
	
	@Override
	public final void onRefresh() {
		loadBooks();
	}
	
}
