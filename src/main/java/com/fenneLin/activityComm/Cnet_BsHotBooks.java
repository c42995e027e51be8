/*
 * Shows a pull-to-refresh list of hot books. onCreate wires the list and asks BookStoreCleaner for
 * hot books, passing this activity, and the result comes back through matches, which fills the
 * list. The first non-empty result builds a HotBooksHolder and a BookListAdapter; later results,
 * from onRefresh or showLoading, are appended to the adapter's item list. Tapping a row passes
 * that book in a Bundle to Cnet_BsBookDetail through ActivityStack.
 */
package com.fenneLin.activityComm;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.R;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cnet_BsHotBooks extends BookstoreCmccBase implements AdapterView.OnItemClickListener,BoardLoadListener{
	private PullToRefreshListView listView;
	
	@Override
	protected void showLoading(int msgId) {
		super.showLoading(msgId);
		// After the base class shows its loading state, the hot-books request is sent again.
		BookStoreCleaner.getInstance().loadHotBooks(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean matches(int msgid, int msgst, Object obj, Object... msgParam) {
		// Stops the pull indicator before anything else, so it resets even when the base class
		// takes the message or the list is empty.
		listView.onRefreshComplete();
		if(!super.matches(msgid, msgst, obj))
		{
			// Reached only when the base class did not handle the message; obj is then taken as
			// the book list, and a null or empty list leaves the view unchanged.
			List<MBookSimpleInfo> booklist = (List<MBookSimpleInfo>) obj;
			if(booklist != null && booklist.size()>0)
			{
				BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
				if(adapter != null)
				{
					// Appends rather than replaces, so a refresh returning 10 books after 10 shown
					// leaves 20 rows.
					adapter.holderFactory.items.addAll(booklist);
					adapter.notifyDataSetChanged();
				}
				else
				{
					HotBooksHolder holder = new HotBooksHolder(this,this, booklist);
					adapter = new BookListAdapter(holder,R.layout.bookstore_promotedbook_item);
					listView.setAdapter(adapter);
				}
			}
		}
		// Returns true whether or not any books were shown.
		return true;
	}

	@Override
	public void onRefresh() {
		BookStoreCleaner.getInstance().loadHotBooks(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
		// No adapter means no data has arrived yet, so taps are ignored.
		if(adapter == null)return;
		
		@SuppressWarnings("unchecked")
		MBookSimpleInfo book = (MBookSimpleInfo) adapter.holderFactory.items.get(position);
		Bundle bd = new Bundle();
		bd.putParcelable(AESUtils.decrypt("e39d2ec1405ddbf7d83df3e129ff0756"), book);
		ActivityStack.getInstance().startActivityFromTop(Cnet_BsBookDetail.class,bd);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookstore_hottest);
		listView = (PullToRefreshListView) findViewById(R.id.book_list);
		listView.setDivider(ThemeManager.getInstance().getDrawable(17));
		listView.setSelector(ThemeManager.getInstance().getDrawable(32,new boolean[]{false}));
		listView.setRefreshListener(this);
		listView.setOnItemClickListener(this);
		initButtons();
		// Initial request; its result is handled in matches.
		BookStoreCleaner.getInstance().loadHotBooks(this);
	}
}
