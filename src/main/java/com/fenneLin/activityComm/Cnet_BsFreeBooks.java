/*
 * Lists free books in a pull-to-refresh list and opens a book's detail page when it is tapped.
 * loadBooks requests the books from BookStoreCleaner with this activity as callback, and matches
 * later receives the result. The first result creates the adapter, and each later result from a
 * refresh or showLoading is appended to it. onItemClick reads the tapped entry from the same
 * adapter item list.
 */
package com.fenneLin.activityComm;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.R;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cnet_BsFreeBooks extends BookstoreCmccBase implements AdapterView.OnItemClickListener,BoardLoadListener{
	private PullToRefreshListView listView;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hot_book_list);
		
		listView = (PullToRefreshListView) findViewById(R.id.HB_PullToRefreshListView);
		listView.setDivider(ThemeManager.getInstance().getDrawable(17));
		listView.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		// Pull-to-refresh calls onRefresh, which reloads through loadBooks.
		listView.setRefreshListener(this);
		listView.setOnItemClickListener(this);
		
		initButtons();
		loadBooks();
	}
	
	private void loadBooks(){
		BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
		// The loading dialog is shown only on the first load; refreshes rely on the list's own
		// indicator.
		if(adapter == null){
			showLoadingDialog();
		}
		BookStoreCleaner.getInstance().requestFreeBooks(this);
	}
	
	@Override
	protected final void showLoading(int which) {
		// The base behaviour runs first, then a fresh request is issued.
		super.showLoading(which);
		loadBooks();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final boolean matches(int url, int type, Object data, Object... extraData) {
		// Runs before any checks, so the refresh indicator stops even when the base class claims
		// the reply or the list is empty.
		listView.onRefreshComplete();
		if(super.matches(url, type, data)){
			
		}else{
			List<BookMeta.MBookSimpleInfo> books = (List<BookMeta.MBookSimpleInfo>)data;
			if(null != books){
				// Null or empty results leave the current list unchanged.
				if(books.size() > 0){
					BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
					if(null != adapter){
						// Results are added to the end of the existing items, so repeated loads
						// grow the list.
						adapter.holderFactory.items.addAll(books);
						adapter.notifyDataSetChanged();
					}else{
						FreeBooksAdapter cAdapter = new FreeBooksAdapter(this, this, books);
						adapter = new BookListAdapter(cAdapter,R.layout.hb_book_item);
						listView.setAdapter(adapter);
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
		if(null != adapter){
			// position is used directly as an index into the adapter's item list.
			BookMeta.MBookSimpleInfo info = (BookMeta.MBookSimpleInfo)adapter.holderFactory.items.get(position);
			Bundle bundle = new Bundle();
			bundle.putParcelable(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d5d0dd7bade48976ef1815d12ba82ed3320d364cf5bedd48e93946e4e8bb42dfd9c835269939f36f4c101cba9a90517304e6545f16a960986c1970ce436fc41937cb7a368aab15359d53b33404d8a14195accd361ccb5f75378fdb0b5799851f434be2ee054d373552094c3e865fe6c"))), info);
			// The selected book travels to the detail activity as a Parcelable in the bundle.
			ActivityStack.getInstance().startActivityFromTop(Cnet_BsBookDetail.class, bundle);
		}
	}
	
	@Override
	public final void onRefresh() {
		loadBooks();
	}
}
