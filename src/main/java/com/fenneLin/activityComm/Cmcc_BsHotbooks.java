/*
 * Shows hot books in three swipeable pull-to-refresh lists plus a featured gallery. onCreate
 * builds the list pages, wires the pager, tab indicator and gallery, then asks BookstoreManager
 * for the first page and for the featured set. Replies come back through matches, which fills the
 * gallery for message 50 and otherwise adds items to the list page named in extra[0]. currentIndex
 * is the shared cursor that loadCurrentPage and queryItems read to pick a page, and refresh,
 * showLoading and the first load all go through loadCurrentPage.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.adapter.GalleryAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.common.BookEntry;
import com.fenneLin.config.BookInfo;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.MyGallery;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cmcc_BsHotbooks extends BookstoreCmccBase implements BoardLoadListener, PageChangeListener {
	private ViewPager viewPager;
	private MyGallery gallery;
	/**
	 * Holds the three PullToRefreshListView pages built in onCreate; indexes 0 to 2 line up with
	 * currentIndex, with the page index returned in matches, and with the titles array.
	 */
	List pages=new ArrayList(3);
	TextIndicator indicator;
	int currentIndex=0;
	/**
	 * Tab labels handed to the indicator in onCreate, one per page, each produced by
	 * AESUtils.decrypt when the activity is constructed.
	 */
	private final String titles[]={
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4e65de9f78bcb79958c3481386ce61866e28a57628ac9c24e6bf5f67704b4b2ffe90b0e80fdbaab2f057710a4c2490b9099c7ba62477b098a0d9580cb1db15f860f6b540b5958c9800eaea51903d633b6b28588157ab5c3546a28b760f1a491957b93cd8d4131b463864cfeb9be44736"))),
		AESUtils.decrypt("d6c185947a9efe1b656a38a0b4af3050"),
		AESUtils.decrypt(AESUtils.decrypt("c9c08283ac585e3bdd756df6d473492bde6f5d792ee188db91ca409962befbeea40ee2d5dd03d05bd057f18e8f165747"))
	};
			    	
	//点击图书
	private AdapterView.OnItemClickListener itemClickListener=new HotBooksItemClickListener(Cmcc_BsHotbooks.this);
	
	/**
	 * Requests hot books for the page at currentIndex, passing the page index itself as the board
	 * id; the result arrives later in matches.
	 */
	final void loadCurrentPage(){
		PullToRefreshListView list=(PullToRefreshListView)pages.get(currentIndex);
		BookListAdapter adapter=(BookListAdapter) list.getAdapter();
		// A page without an adapter has never received data, so only its first load shows the
		// loading dialog; later loads rely on the pull-to-refresh indicator.
		if (adapter==null) {
			showLoadingDialog();
		}
		
		BookstoreManager.getInstance().loadHotBooks(currentIndex, Cmcc_BsHotbooks.this);
    }
	
	@Override
	protected final void showLoading(int id) {
		super.showLoading(id);
		loadCurrentPage();
	}
	
	@Override
	public final void onPageChanged(int position, int eventType) {
		if(position!=eventType){
			viewPager.setCurrentItem(position);
		}
	}
	
	@Override
	public final boolean matches(int what, int arg,Object obj,Object...extra) {
		//先交给父类处理
		if (super.matches(what, arg, obj)) {
    		return true;
    	}
		// Message 50 carries the featured list for the gallery; only BookInfo entries whose
		// startPage is 1 become gallery entries.
		if (what==50) {
			List items=(List)obj;
			if(items!=null){
				int count = items.size();
				if (count > 0) {
					List entries=new ArrayList(count);
					for (int i = 0; i < count; i++) {
						//把itemInfo转换成entry
						BookInfo bi=(BookInfo)items.get(i);
						if (bi.startPage==1) {
							entries.add(new BookEntry(bi.startPage, bi.title,bi.author,bi.endPage));
						}
					}
					
					GalleryAdapter galleryAdapter = new GalleryAdapter(this, entries);
					galleryAdapter.enableSelection();
					int width=AppHelper.dpToPx(this, 117.5f);//gallery宽度
					galleryAdapter.setItemWidth(width);
					gallery.setAdapter(galleryAdapter);
					// count is the number of items received before filtering, so 6 received items
					// open the gallery at position 4, while 3 open it at 0.
					gallery.setSelection(count>4?4:0); 
				}
			}
		}else if (extra.length>0) {
			// Any other message with extras is a page result: extra[0] is the page index, and that
			// page's refresh spinner is stopped even when no items came back.
			int page=(Integer)extra[0];
			PullToRefreshListView list=(PullToRefreshListView)pages.get(page);
			list.onRefreshComplete();
			
			if (obj!=null) {
				List items=(List)obj;
				if(items!=null&&items.size()>0){
					PullToRefreshListView ptr = (PullToRefreshListView) pages.get(page);
					BookListAdapter adapter=(BookListAdapter) ptr.getAdapter();
					// An existing adapter means the page already shows data, so new items are
					// appended to its item list; only the first result creates the adapter.
					if (adapter!=null) {
						List list_1 = adapter.holderFactory.items;
						list_1.addAll(items);
						adapter.notifyDataSetChanged();
					}else{
						HotBooksAdapter hotBooksAdapter=new HotBooksAdapter(Cmcc_BsHotbooks.this, this, items);
						adapter=new BookListAdapter(hotBooksAdapter, R.layout.bshotbooks_listitem);
						ptr.setAdapter(adapter);
					}
				}
			}
		}
		
		// Every message is reported as handled, including ones neither branch acted on.
		return true;
	}
	
	@Override
	public final boolean handleClick(View v) {
		if(super.handleClick(v))return true;
		
		if (v == actionButton) {//搜索
			ActivityStack.getInstance().openFromTop(Cmcc_BsGoSearch.class);
			return true;//点击搜索处理完成
		}
		
		// Every click is reported as handled, even when no branch acted on it.
		return true;
	}

	/** 刷新当前页 */
	@Override
	public final void onRefresh(){
		loadCurrentPage();
    }
	
	@Override
	public final List queryItems(String exclude, int count) {
		List items=new ArrayList(10);
		PullToRefreshListView ptr = (PullToRefreshListView) pages.get(currentIndex);
		BookListAdapter adapter=(BookListAdapter) ptr.getAdapter();
		if (adapter!=null) {
			List list = adapter.holderFactory.items;
			int size = list.size()-1;
			// size is the last index, not the length. With 8 items, size is 7, so a count above 7
			// becomes 7. With 10 or more items, the caller's count is kept.
			count=10>size&&count>size?size:count;
			Random r=new Random();
			List rencodes=new ArrayList();
			//随机取count条，且不包含exclude
			while (items.size()<count&&rencodes.size()<size+1) {
				BookMeta.MBookSimpleInfo item=(BookMeta.MBookSimpleInfo) list.get(r.nextInt(size+1));
				if(!items.contains(item)&&!item.title.equalsIgnoreCase(exclude)){
					items.add(item);
				}
				if(!rencodes.contains(item)){
					rencodes.add(item);
				}
			}
			rencodes.clear();
		}
		return items;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookstore_bshotbooks);
		
		TextView title=((TextView)findViewById(R.id.bu_titletextview));
		title.setText(getString(R.string.bookstore_hotbooks));
		// 精品推荐
		gallery = (MyGallery) findViewById(R.id.gallery);
		
		// The three pages must exist before the PagerAdapter and loadCurrentPage read them.
		for (int i = 0; i < 3; i++) {
			PullToRefreshListView list=(PullToRefreshListView)getLayoutInflater().inflate(R.layout.bookstore_pullrefresh, null);
			list.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[]{false}));
			list.setDivider(ThemeManager.getInstance().getDrawable(17, new boolean[]{}));
			list.setRefreshListener(Cmcc_BsHotbooks.this);
			list.setOnItemClickListener(itemClickListener);
			
			pages.add(list);
		}
		
		currentIndex=0;//第一个选中
		PagerAdapter pa=new PagerAdapter(pages);
		viewPager=(ViewPager)findViewById(R.id.viewpager);
		viewPager.setAdapter(pa);
		viewPager.setCurrentItem(currentIndex);
		
		viewPager.setOnPageChangeListener(new HotBooksPageChangeListener(Cmcc_BsHotbooks.this));
		
		indicator=(TextIndicator)findViewById(R.id.tab_indicator);
		indicator.setItems(titles, null, currentIndex);
		indicator.setOnSelectListener(this);
		
		// 初始化标题栏按钮
		initButtons();
		// 设置精选栏监听器
		gallery.setOnItemClickListener(new HotBooksItemActivityListener(this));
		//加载第1页
		loadCurrentPage();
		
		//加载精选
		BookstoreManager bm = BookstoreManager.getInstance();
		// Requests board 2 for the featured gallery; the gallery is filled when matches receives
		// message 50.
		bm.loadFeaturedBooks(2,Cmcc_BsHotbooks.this);
    }
	
}
