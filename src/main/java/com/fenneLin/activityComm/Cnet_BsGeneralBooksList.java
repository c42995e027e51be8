/*
 * Shows a book list whose source and heading depend on a list type passed in the launching
 * intent's extras. onCreate reads the type, title and item id, sets a type-specific title prefix,
 * prepares the pull-to-refresh list and calls loadBooks. loadBooks sends the request that matches
 * the type, and matches appends each non-empty result to the list's adapter. queryItems draws a
 * random selection of the loaded books that excludes a given title. onDestroy resets
 * BookstoreCacheManager.
 */
package com.fenneLin.activityComm;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.R;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.bookstore.BookstoreCacheManager;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * 通用书籍列表，按列表类型加载书籍并追加到列表中
 */
public class Cnet_BsGeneralBooksList extends BookstoreCmccBase implements BoardLoadListener
{
	/**
	 * Identifier used by loadBooks for list types 4 and 5.
	 */
	long itemId;
	/**
	 * Shown after the heading prefix and used as the search text for list types 1 and 2.
	 */
	String title;
	/**
	 * Selects both the heading prefix and the request; onCreate sets it once.
	 */
	int listType;
	PullToRefreshListView listView;
	private AdapterView.OnItemClickListener itemClickListener = new CnetGeneralBooksClickListener(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.generalbookslist);
		
		// The launching intent must carry extras, or the reads below fail on a null bundle.
		Bundle bundle = getIntent().getExtras();
		listType = bundle.getInt(AESUtils.decrypt(AESUtils.decrypt("bd008f545fff5a1b0ebc5694b5a39042ac8ee5cfae18c56515bee61d9816e10abe077edb8f1bbfbe96f11586c5f82c8a")));
		title = bundle.getString(AESUtils.decrypt(AESUtils.decrypt("27869bc485867515d2d152ac39c88ff0abe0927e762539615df96990e71e1d93a6b6daebdb88904c4aa50e0f2ef02c9e")));
		itemId = bundle.getLong(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7e797a96f5fdf909c5fd2233b28f725f2e56aa3edc1fc6ac0b6551a98ffb1085bb7255e307cd023bccff3d71f8aba6b87c619d331c344e1190e4d7bf7ea40c943d6ec4ee664a9089299db49555d54068f533e81e43cdcced209f1e85381f4ac18a13cda4797852f54fceb8e562a0ccb7"))));
		
		TextView tTitle = (TextView) findViewById(R.id.bsgbl_title);
		// Types other than 1, 2, 4 and 5 leave the heading text as the layout defines it.
		if(listType ==4){
			tTitle.setText(new StringBuilder(AESUtils.decrypt("d5d594de2c8c9993371f48b6450f8ca2")).append(title).toString());
		}else if (listType == 5){
			tTitle.setText(new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1bf6e045ce910e56802a6a310a5b3be9f4b29ae7ac440768c1a48ebd498eb65e3180ea2916fea794d72008a5778c92d8701ae488a3cfa54379f9205eb36c4b38f12cdb135c6ef28c97fbd8b5a1de2bc610d9955ea72bc61e2d0ce843de9e5ff998c2e97cb0af7192452a67c950cdc018")))).append(title).toString());
		}else if (listType == 2 || listType == 1){
			tTitle.setText(new StringBuilder(AESUtils.decrypt("e08ac51d9325bf95207856612c05ae4b")).append(title).toString());
		}
		
		listView = (PullToRefreshListView) findViewById(R.id.HB_PullToRefreshListView);
		listView.setDivider(ThemeManager.getInstance().getDrawable(17));
		listView.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		listView.setOnItemClickListener(itemClickListener);
		listView.setRefreshListener(this);
		
		initButtons();
		loadBooks();
	}
	
	private void loadBooks(){
		BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
		if(adapter == null){
			showLoadingDialog();
		}		
		// Type 4 requests through BookStoreCleaner by itemId, type 5 through BookstoreManager by
		// itemId narrowed to int, and types 1 or 2 by title with 3 as the second argument. Any
		// other type sends no request.
		if(listType ==4){
			BookStoreCleaner.getInstance().requestBookList(itemId,this);
		}else if (listType == 5){
			BookstoreManager.getInstance().requestBooksById((int)itemId, this);
		}else if (listType ==2 ||listType==1 ){
			BookstoreManager.getInstance().requestBooksByTitle(title, 3, this);
		}
	}
	
	@Override
	protected final void showLoading(int which) {
		super.showLoading(which);
		loadBooks();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final boolean matches(int url, int type, Object data, Object... extraData) {
		// Stops the refresh indicator before the reply is inspected, whatever the outcome.
		listView.onRefreshComplete();
		if(super.matches(url, type, data)){
			
		}else{
			List<BookMeta.MBookSimpleInfo> objects = (List<BookMeta.MBookSimpleInfo>) data;
			if(null != objects){
				if(objects.size() > 0){
					BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
					if(null != adapter){
						// New results are appended, so each refresh adds to the items already
						// shown.
						adapter.holderFactory.items.addAll(objects);
						adapter.notifyDataSetChanged();
					}else{
						GeneralBooksHolder cAdapter = new GeneralBooksHolder(this, this, objects);
						adapter = new BookListAdapter(cAdapter,R.layout.hb_book_item);
						listView.setAdapter(adapter);
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public final void onRefresh() {
		loadBooks();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		  // Cache reset happens after the base class teardown.
		  BookstoreCacheManager.reset();
	}
	
	@Override
	public final List queryItems(String query, int limit) {
		List oBooks = new ArrayList(10);
		BookListAdapter adapter = (BookListAdapter)listView.getAdapter();
		if (adapter == null)
			return oBooks;
		int len = adapter.holderFactory.items.size();
		// len is the highest valid index. With no items it is -1, limit becomes -1, and the draw
		// loop never runs.
		len -= 1;
		
		// With fewer than 11 items, a larger limit becomes count minus one; with 5 books, limit is
		// 4, so one book can be left out for the query match.
		if (10 > len && limit > len) {
			limit = len;
		}
		// Counts the distinct books that are allowed to be picked, so the cap below guarantees the
		// random loop can finish.
		List eligible = new ArrayList();
		for (Object o : adapter.holderFactory.items) {
			BookMeta.MBookSimpleInfo b = (BookMeta.MBookSimpleInfo) o;
			if (!eligible.contains(b) && !b.title.equalsIgnoreCase(query))
				eligible.add(b);
		}
		if (limit > eligible.size()) {
			// For example, with 5 books of which one has the query title, eligible holds 4, so
			// limit is at most 4.
			limit = eligible.size();
		}
		Random random = new Random();
		//随机挑选书，跳过标题与 query 相同的书并避免重复.
		while (oBooks.size() < limit) {
			// Draws an index in 0..len, which spans every item. Duplicates and matching titles are
			// redrawn until limit books are collected.
			BookMeta.MBookSimpleInfo book =  (BookMeta.MBookSimpleInfo)adapter.holderFactory.items.get(random.nextInt(len+1));
			if (oBooks.contains(book)||book.title.equalsIgnoreCase(query))
				continue;
			oBooks.add(book);
		}
		return oBooks;
	} 
}
