/*
 * Lists the books of one category, topic or search in a pull-to-refresh list, with the kind and
 * its key taken from the launching intent. onCreate reads listType, bookName and itemId, sets the
 * title and the list, then calls loadBooks. loadBooks sends the BookstoreManager request that
 * matches listType, with this activity as listener. Replies reach matches, which creates the
 * adapter from the first non-empty list and adds later lists to it, and queryItems draws random
 * books from those items. onDestroy resets BookstoreUtils after the base class teardown.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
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
	
	/**
	 * Chooses both the request and the title: 4 is a category, 5 a topic, and 1 or 2 a search. It
	 * is set once in onCreate.
	 */
	int listType;
	String bookName;
	int itemId;
	PullToRefreshListView listView;
	private AdapterView.OnItemClickListener itemClickListener =new GeneralBooksItemClickListener(this);;
	
	/**
	 * Any other listType sends no request, yet the loading dialog still shows on the first call
	 * while there is no adapter.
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
			// Both search types send the same call, with the book name and a fixed 3.
			BookstoreManager.getInstance().searchBooks(bookName, 3, this);
		}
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
			// Fewer than eleven items cap a larger target at size-1. For example, 3 items give
			// itemCount 2, drawn from indices 0 to 2.
			if(10 > cnt && itemCount > cnt){
				itemCount = cnt;
			}
			Random rd = new Random();
			List rndList =  new ArrayList();
			while (res.size()<itemCount && rndList.size()<lastIndex+1){
				ItemHolderFactory adapter = sadapter.holderFactory;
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
		listView.onRefreshComplete();
		// No command is checked here. Every reply the base class does not take is cast to a book
		// list, and the spinner has already been stopped either way.
		if (super.matches(cmd, stat, obj))
			return true;
	
		if (obj == null) {
			return true;
		}

		List<BookMeta.MBookSimpleInfo> state = (List<BookMeta.MBookSimpleInfo>) obj;
		if (state == null) {
			return true;
		}
		if (state.size() > 0) {
			BookListAdapter ladapter = (BookListAdapter) listView.getAdapter();
			if (ladapter != null) {
				// Later replies, refreshes included, are added to the existing items rather than
				// replacing them.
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

		Intent intent = getIntent();
		// The intent must carry extras. Otherwise getExtras returns null and the reads below
		// throw.
		Bundle extras = intent.getExtras();
		// The type, name and id are read under the key spellings its openers (the board and
		// category rows) write them with.
		listType = extras.getInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2dece2bdb16b616870f74498078c1b18471af1ef5cd6f761d961c276b65bc1ac96e25922e7af5802b530bc5e620bff8d606f11921825c28c45d55737bc9f4740fe396327e3e109c12cd8756e9b56abf85f678d45cb73921e2356f95aa183e76f3c12e059f92f43ebfa5cac014cd2fd75"))));
		// Name and id each fall back to the value under a second key when the first key is
		// missing.
		bookName = extras.getString(AESUtils.decrypt("2c5ade74bae60986fb9c0de398e15e22"), extras.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5af5164e3c5e90273a4670570369585d750f518156e976a9e1a125b09b8a043381a522fa2184e030bc964609e853c820172a0bd7ed210b5b9e4f26c3a7e828c114b71aa00d9c57287d11b02ef3f0d0b86b1c34977c05983324a37fe140e5bb3a25721d0eea8e007b9d4a1ac760bb497a")))));
		itemId = extras.getInt(AESUtils.decrypt("9c4f387809f2d19a6b030877a0991230"), extras.getInt(AESUtils.decrypt(AESUtils.decrypt("d56845a677de13c7a2035390b5d1a86b328fc71d2fe34cbb9564a84e6bbeff55efb9ac715527bf2290914821821d1f14"))));
		
		TextView tv = (TextView) findViewById(R.id.nav_bar_text);
		// The title is a decrypted prefix followed by bookName, chosen by the same listType values
		// loadBooks uses. Any other type leaves the layout's own text.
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
		// This screen hides the action button, so it offers no search shortcut, and the title text
		// is centered.
		actionButton.setVisibility(View.INVISIBLE);
		tv.setGravity(Gravity.CENTER);
		
		loadBooks();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BookstoreUtils.reset();
	}
	
}
