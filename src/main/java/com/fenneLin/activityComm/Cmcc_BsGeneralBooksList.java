package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenneLin.adapter.BaseListAdapter2;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.bookstore.BookstoreUtils;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cmcc_BsGeneralBooksList extends BookstoreCmccBase implements BoardLoadListener{
	
	int listType;
	String bookName;
	int itemId;
	PullToRefreshListView listView;
	private AdapterView.OnItemClickListener itemClickListener =new GeneralBooksItemClickListener(this);;
	
	/**
	 * The request depends on listType: 4 loads a category, 5 a topic, and 1 or 2 search by
	 * bookName. Any other value sends no request and only shows the dialog.
	 */
	private void loadBooks()
	{
		if (listView.getAdapter() == null) {
			showLoadingDialog();
		}
		if(listType == 4){
		BookstoreManager mgr = BookstoreManager.getInstance();
		mgr.requestCategoryBooks(itemId, this);
		}
		else if(listType == 5){
			BookstoreManager.getInstance().requestTopicBooks(itemId, this);
		}
		else if(listType == 2||listType == 1){
			BookstoreManager.getInstance().searchBooks(bookName, 3, this);
		}
	}

	// Picks random books from the list, skipping the one titled strKey
	@Override
	public final List queryItems(String strKey,int itemCount)
	{
		// Returns at most itemCount distinct random books, excluding any titled strKey ignoring
		// case. It returns an empty list before the adapter exists.
		List res = new ArrayList(10);
		BookListAdapter sadapter = (BookListAdapter) listView.getAdapter();
		if (sadapter != null) {
			int cnt = sadapter.holderFactory.items.size();
			cnt--;
			int lastIndex = cnt;
			// Fewer than eleven items cap the target at size-1. For example, 3 items give
			// itemCount 2, drawn from indices 0 to 2.
			if(10 > cnt){
				itemCount = cnt;
			}
			Random rd = new Random();
			List rndList =  new ArrayList();
			// The loop stops when enough books are picked or every distinct book has been drawn
			// once, so it always terminates.
			while (res.size()<itemCount && rndList.size()<lastIndex+1){
				BaseListAdapter2 adapter = sadapter.holderFactory;
				List list = adapter.items;
				int index = rd.nextInt(lastIndex + 1);
				BookMeta.MBookSimpleInfo bookinfo = (BookMeta.MBookSimpleInfo) list.get(index);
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
	
	@Override
	public final boolean matches(int cmd, int stat, Object obj, Object... from) {
		// This must run before the early returns so the refresh indicator is cleared on every
		// result.
		listView.onRefreshComplete();
		// Results the base class consumes are not added to the list. Every command not consumed by
		// the base class is treated as a book list.
		if (super.matches(cmd, stat, obj))
			return true;
	
		if (obj == null) {
			return true;
		}

		List<BookMeta.MBookSimpleInfo> state = (List<BookMeta.MBookSimpleInfo>) obj;
		if (state == null) {
			return true;
		}
		// The first non-empty result creates the adapter, and later ones append to it, so items
		// accumulate across refreshes.
		if (state.size() > 0) {
			BookListAdapter ladapter = (BookListAdapter) listView.getAdapter();
			if (ladapter != null) {
				ladapter.holderFactory.items.addAll(state);
				ladapter.notifyDataSetChanged();
			} else {
				GeneralBooksListItem generasdapter = new GeneralBooksListItem(this,this, state);
				ladapter = new BookListAdapter(generasdapter,R.layout.bookstore_book_item2);
				listView.setAdapter(ladapter);
			}
		}
		return true;
	}
	
	
	@Override
	public final void onRefresh() {
		loadBooks();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmcc_bookstore_discover);

		// This assumes the launching intent carries extras. Without them getExtras yields no
		// bundle and the reads below fail.
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		listType = extras.getInt(AESUtils.decrypt(AESUtils.decrypt("bd008f545fff5a1b0ebc5694b5a39042ac8ee5cfae18c56515bee61d9816e10abe077edb8f1bbfbe96f11586c5f82c8a")));
		bookName = extras.getString(AESUtils.decrypt("2c5ade74bae60986fb9c0de398e15e22"));
		itemId = extras.getInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7e797a96f5fdf909c5fd2233b28f725f2e56aa3edc1fc6ac0b6551a98ffb1085bb7255e307cd023bccff3d71f8aba6b87c619d331c344e1190e4d7bf7ea40c943d6ec4ee664a9089299db49555d54068f533e81e43cdcced209f1e85381f4ac18a13cda4797852f54fceb8e562a0ccb7")))); 
		
		TextView tv = (TextView) findViewById(R.id.nav_bar_text);
		// The title prefix follows the same listType branches as loadBooks. Any other type leaves
		// the bar text as the layout sets it.
		if(listType == 4){
			String title = AESUtils.decrypt(AESUtils.decrypt("066c6b3c1f28a99e369e47d4e22825a5d913a1393baec438de9d01831c6997cc4432f4163dca9fe490921615dea325ea")) + bookName;
			tv.setText(title);
		}
		else if(listType == 5){
			String title = AESUtils.decrypt("c68b8e3667043fab54290deaaccada57") + bookName;
			tv.setText(title);
		}
		else if(listType == 2 ||listType == 1){
			String title = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("deaaf5acf2144208fef9f9ec44ff9616b358b3be716b25bc57b4b0042b2f5d9d0900bca9199c5628da22f61fc11de12c96612d77518e68d2d8a088391d9cdfc711c96a3e16dd586e9223a8afac831756b0dea402f2f82ce72455d35c5fa784f7083bcc559d0370079daf559e8d98570d"))) + bookName;
			tv.setText(title);		
		}

		
		listView = (PullToRefreshListView) findViewById(R.id.discover_listview);
		listView.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		listView.setDivider(ThemeManager.getInstance().getDrawable(17));
		listView.setOnItemClickListener(itemClickListener);
		listView.setRefreshListener(this);	
        
		this.initButtons();
		// Hides the action button after initButtons, which would otherwise set it up. INVISIBLE
		// keeps its space so the centred title stays put.
		actionButton.setVisibility(View.INVISIBLE);
		tv.setGravity(Gravity.CENTER);
		
		loadBooks();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called after the base teardown, once this screen is destroyed.
		BookstoreUtils.reset();
	}
	
}
