/*
 * Shows the books of a category in three swipeable pull-to-refresh lists under a text indicator,
 * with a gallery of featured books above them. onCreate builds the three lists, wires the pager,
 * indicator and gallery together, then starts two loads whose results both arrive in matches. A
 * type 14 result is split by charge type across the three pages, and a type 50 result becomes the
 * gallery's adapter. currentIndex is shared: updateGalleryDots sets it from the gallery position,
 * and refreshCurrent reads it to pick a page list.
 */
package com.fenneLin.activityComm;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.GalleryAdapter;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookInfoItem;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.common.BookEntry;
import com.fenneLin.config.BookInfo;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.DotView;
import com.fenneLin.views.MyGallery;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cmcc_BsCategorybooks extends BookstoreCmccBase implements PageChangeListener
{
	private ViewPager pager;
	/**
	 * Holds the three PullToRefreshListView pages in the order the pager and indicator show them;
	 * in matches, pages 0, 1 and 2 receive charge type 1, charge type 2 and all remaining items.
	 */
	List pageViews = new ArrayList(3);
	int startIndex = 0;
	int currentIndex=0;
	/**
	 * With a fixed seed, the sequence of gallery positions picked in onResume is the same on each
	 * launch.
	 */
	Random random = new Random(2013);
	TextIndicator indicator;
	MyGallery gallery;
	private AdapterView.OnItemClickListener itemClickListener;
	
	/**
	 * One title per page, passed to the indicator in the same order as pageViews.
	 */
	private final String[] titles = new String[]{
			AESUtils.decrypt(AESUtils.decrypt("cb4c4883649fecd4a74f5c0a2d64d2fde9f5a9d002204119a2420db630d12078181daa834a50bdc12e2f408682a0dcd4")),
			AESUtils.decrypt("d6c185947a9efe1b656a38a0b4af3050"),
			AESUtils.decrypt(AESUtils.decrypt("c9c08283ac585e3bdd756df6d473492bde6f5d792ee188db91ca409962befbeea40ee2d5dd03d05bd057f18e8f165747")),
	};
	public Cmcc_BsCategorybooks() {
		super();
		itemClickListener = new CategoryBooksItemClickListener(this);
	}
	@Override
	public void onCreate(Bundle bundle) 
	{
		super.onCreate(bundle);
		this.setContentView(R.layout.cmcc_bs_category_books);
		((TextView)this.findViewById(R.id.title)).setText(getString(R.string.bs_allboards));
		gallery = (MyGallery) findViewById(R.id.gallery);
		// Three lists are built, one for each entry in titles.
		for(int i = 0; i<3;i++){
			LayoutInflater inflater = getLayoutInflater();  
			PullToRefreshListView listView1 = (PullToRefreshListView) inflater.inflate(R.layout.cmcc_query_listview, null);
			listView1.setSelector(ThemeManager.getInstance().getDrawable(32, false));
			Drawable dividerDrawable = ThemeManager.getInstance().getDrawable(17);
			listView1.setDivider(dividerDrawable);
			listView1.setOnItemClickListener(itemClickListener);
			pageViews.add(listView1);
		}
		startIndex = 0;
		PagerAdapter pagerAdapter = new PagerAdapter(pageViews);
		pager =((ViewPager) findViewById(R.id.viewpager));
		pager.setAdapter(pagerAdapter);
		// startIndex is 0 here, so the pager and the indicator start on the same page.
		pager.setCurrentItem(startIndex);
		pager.setOnPageChangeListener(new CategoryPageListener(this));
		indicator = (TextIndicator) findViewById(R.id.indicator);
		indicator.setItems(titles, null, startIndex);
		indicator.setOnSelectListener(this);
		initButtons();
		
		gallery.setOnPageSelectListener(new CategoryTabSelectListener(this));
		gallery.setOnItemClickListener(new CategoryItemClickListener(this));
		// The two loads run independently, and matches tells their results apart by type.
		refreshCurrent();
		BookstoreManager.getInstance().loadGalleryBooks(3, this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(gallery.getAdapter()!=null){
			// The result lies in 0..count-1. the item count must not be 0 here, or the modulo throws
			// ArithmeticException.
			int position = random.nextInt(1000) % gallery.getAdapter().getCount();
			gallery.setSelection(position);
		}
	}
	// Marks the dot of the selected gallery item; the dots are created on first use.
	void updateGalleryDots(int position){
		currentIndex = position;
		int count = gallery.getAdapter().getCount();
		// With a single item, no dots are drawn.
		if(count > 1){
			LinearLayout dotContainer = (LinearLayout) findViewById(R.id.gallery_dots);
			int normalColor = ThemeManager.getInstance().colors[3];
			if(dotContainer.getChildCount() <= 0){
				int dotSize = AppHelper.dpToPx(this, 10.0f);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
				for(int i = 0; i < count; i++){
					DotView dot = new DotView(this, normalColor);
					if(i != 0){
						params.leftMargin = AppHelper.dpToPx(this, 4.0f);
					}
					dotContainer.addView(dot, params);
				}
			}
			// Every dot is recoloured on each call: the dot at currentIndex gets the highlight
			// colour and the rest get the theme colour.
			for(int i = 0; i < count; i++){
				DotView dot = (DotView) dotContainer.getChildAt(i);
				if(i == currentIndex){
					dot.setColor(-1474304);
				}
				else{
					dot.setColor(normalColor);
				}
			}
		}
	}
	private void refreshCurrent(){
		PullToRefreshListView listview = (PullToRefreshListView)pageViews.get(currentIndex);
		BookListAdapter adapter = (BookListAdapter)listview.getAdapter();
		// A loading dialog is shown only while the chosen page still has no adapter.
		if(adapter == null){
			showLoadingDialog();
		}
		// The load is not per page; it fetches all category books, which matches then splits
		// across all three pages.
		BookstoreManager.getInstance().loadCategoryBooks(this);
	}
	
	@Override
	public final boolean handleClick(View v) 
	{
		if(!super.handleClick(v)){
			if(v == actionButton){
				ActivityStack.getInstance().openFromTop(Cmcc_BsGoSearch.class);
			}
		}
		return true;
	}
	
	@Override
	public final boolean matches(int type, int result, Object data, Object... para)
	{
		// The base class sees the result first, and true is returned on every path.
		if(!super.matches(type, result, data, new Object[]{})){
			if(type == 14){
				if(data!=null){
					List<BookInfoItem> infoItems = (List<BookInfoItem>)data;
					int size = infoItems.size();
					if(size >0){
						List<BookInfoItem> chragelist = new ArrayList<BookInfoItem>();
						List<BookInfoItem> vipChragelist = new ArrayList<BookInfoItem>();
						// Walking backwards means removing at i leaves the indices still to visit
						// unchanged, and inserting at 0 keeps each sublist in its original order.
						// Example: charge types [1,2,0,1] give chragelist [item0,item3] and
						// vipChragelist [item1], and leave infoItems as [item2].
						for(int i=size-1; i>=0; i--){
							BookInfoItem item = infoItems.get(i);
							if(item.chargeType ==1){
								chragelist.add(0,infoItems.remove(i));
							}
							else if(item.chargeType == 2){
								vipChragelist.add(0,infoItems.remove(i));
							}
						}
						
						// Each result builds fresh adapters for all three pages instead of
						// updating the old ones.
						PullToRefreshListView listview0 =(PullToRefreshListView)pageViews.get(0);
						CategoryAdapter pagerAdapter = new CategoryAdapter(this,this,chragelist);
						BookListAdapter adapter = new BookListAdapter(pagerAdapter, R.layout.categorybooks_list_item1);
						listview0.setAdapter(adapter);
						
						PullToRefreshListView listview1 =(PullToRefreshListView)pageViews.get(1);
						pagerAdapter = new CategoryAdapter(this,this,vipChragelist);
						adapter = new BookListAdapter(pagerAdapter, R.layout.categorybooks_list_item1);
						listview1.setAdapter(adapter);
						
						PullToRefreshListView listview2 =(PullToRefreshListView)pageViews.get(2);
						// The loop has already removed charge types 1 and 2 from infoItems, so the
						// third page gets items of every other charge type.
						pagerAdapter = new CategoryAdapter(this,this,infoItems);
						adapter = new BookListAdapter(pagerAdapter, R.layout.categorybooks_list_item1);
						listview2.setAdapter(adapter);
						return true;
					}
				}
			}
			else if(type == 50){
				// This branch has no null check; loadGallery does nothing when given a null list.
				List<BookInfo> booklist = (List<BookInfo>)data;
				loadGallery(booklist);
			}
		}
		return true;
	}

	@Override
	protected final void showLoading(int progress) {
		super.showLoading(progress);
		// Each call to showLoading also reloads the category books.
		refreshCurrent();
	}
	private void loadGallery(List<BookInfo> _booklist){
		if(_booklist!=null){
			int count = _booklist.size();
			if(count>0){
				BookEntry entry;
		        List<BookEntry> _tempBookEntrys = new ArrayList<BookEntry>(count);
				for(int i=0;i<count;i++){
					BookInfo ibk = _booklist.get(i);
					// startPage picks the fourth constructor argument: filePath unless startPage
					// is 1, in which case endPage.
					if(ibk.startPage!=1){
						entry = new BookEntry(ibk.startPage,ibk.title,ibk.coverUrl,ibk.filePath);
					}
					else{
						entry = new BookEntry(ibk.startPage,ibk.title,ibk.coverUrl,ibk.endPage);
					}
					_tempBookEntrys.add(entry);
				}

		        GalleryAdapter galleryAdapter = new GalleryAdapter(this,_tempBookEntrys);
		        gallery.setAdapter(galleryAdapter);
		        // With three or more entries the second one is selected first, otherwise the
		        // first; for example, a count of 2 selects position 0.
		        gallery.setSelection(count>2?1:0);
			}
		}
	}
	@Override
	public final void onPageChanged(int newPos,int oldPos) {
		// A selection on the indicator moves the pager, and a selection equal to the current one
		// is skipped.
		if(newPos!=oldPos){
			pager.setCurrentItem(newPos);
		}
	}
}
