/*
 * Shows original books in three swipeable pull-to-refresh lists. onCreate builds the pages, wires
 * the pager and tab indicator, and loads the first page. BookstoreManager answers through matches,
 * which stops that page's refresh spinner and then appends items or installs a list adapter.
 * currentIndex selects the page used by loadCurrentPage and queryItems.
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
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cmcc_BsOriginalBooks extends BookstoreCmccBase implements BoardLoadListener, PageChangeListener {
	private ViewPager viewPager;
	List pages=new ArrayList(3);
	TextIndicator indicator;
	int currentIndex=0;
	/**
	 * Tab labels for the three pages, in page order, each produced by AESUtils.decrypt.
	 */
	private final String titles[]={
		AESUtils.decrypt("78d0db2202002a070f3bf43a68e3b0b5"),
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6ea58461281dad7fb7248582381117729f91b1aa1643b8919c2e40e00c19f7872f05c0d76a8c4fa21a6f31093e3358a5faeb5f53db259b2a2933171cd345bad58cf347d6cc198126362b9ab0a34497fd4ed1d405ef0d40930b06510963a4af6e82503ca0dd2b6daf8d7781a0c521f1a1"))),
		AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("41559f64c228e3bf2a576ad86574d538165cd2db343df5a72cb319164f1bee6bd80187bb424b2faab662b66ca08e6095aeddaaa561549d9622010ca328905995b46e07d0f7cb11e76e3eb6d549c110e3a1a08eba305e3cdafc76fff4f9c78997b01589a3c7ee16bd40c6e6a6019f9536")))
	};
			    	
	//点击图书
	private AdapterView.OnItemClickListener itemClickListener=new OriginalBooksItemClickListener(Cmcc_BsOriginalBooks.this);
	
	final void loadCurrentPage(){
		PullToRefreshListView list=(PullToRefreshListView)pages.get(currentIndex);
		BookListAdapter adapter=(BookListAdapter) list.getAdapter();
		// Only a page with no adapter, one that has never received data, shows the loading dialog.
		if (adapter==null) {
			//显示等待动态条
			showLoadingDialog();
		}
		// Pages map to board types 0, 1 and 3: page 2 requests type 3, so type 2 is never
		// requested here.
		int type = currentIndex==2?3:currentIndex;
		BookstoreManager.getInstance().loadOriginalBooks(type, Cmcc_BsOriginalBooks.this);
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
		// Only replies that carry a page index in extra[0] are processed; all others are just
		// reported as handled.
		if (extra.length>0) {
			//page不应该越界
			int page=(Integer)extra[0];
			// An index at or past the page count is moved to the last page; with three pages, 5
			// becomes 2.
			page = page>=pages.size()?pages.size()-1:page;
			PullToRefreshListView list=(PullToRefreshListView)pages.get(page);
			list.onRefreshComplete();
			Object[] other = new Object[0];
			//先交给父类处理
			if (!super.matches(what, arg, obj,other) && obj!=null) {
				List items=(List)obj;
				if(items!=null&&items.size()>0){
					PullToRefreshListView ptr = (PullToRefreshListView) pages.get(page);
					BookListAdapter adapter=(BookListAdapter) ptr.getAdapter();
					// A page that already has an adapter gets the new items appended to its item
					// list; the first result builds the adapter instead.
					if (adapter!=null) {
						List data = adapter.holderFactory.items;
						data.addAll(items);
						adapter.notifyDataSetChanged();
					}else{
						OriginalBooksAdapter originalBooksAdapter=new OriginalBooksAdapter(Cmcc_BsOriginalBooks.this, Cmcc_BsOriginalBooks.this, items);
						adapter=new BookListAdapter(originalBooksAdapter, R.layout.item_originalbooks);
						ptr.setAdapter(adapter);
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public final boolean handleClick(View v) {
		if(super.handleClick(v)) return true;
		
		if (v == actionButton) {//搜索
			ActivityStack.getInstance().openFromTop(Cmcc_BsGoSearch.class);
			return true;//点击搜索处理完成
		}
		
		// Every click is reported as handled, whether or not a branch acted on it.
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
			// size is the last index: 5 items give size 4, so at most 4 of them can be returned.
			// At 10 or more items, or when fewer are asked for, the requested count is used unchanged.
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
		setContentView(R.layout.bookstore_boriginalbooks);
		
		((TextView)findViewById(R.id.bu_titletextview)).setText(getString(R.string.bookstore_hotbooks));
		
		// All three pages must be in place before the PagerAdapter is created and loadCurrentPage
		// runs.
		for (int i = 0; i < 3; i++) {
			PullToRefreshListView list=(PullToRefreshListView)getLayoutInflater().inflate(R.layout.bookstore_pullrefresh, null);
			list.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[]{false}));
			list.setDivider(ThemeManager.getInstance().getDrawable(17, new boolean[]{}));
			list.setRefreshListener(Cmcc_BsOriginalBooks.this);
			list.setOnItemClickListener(itemClickListener);
			
			pages.add(list);
		}
		
		currentIndex=0;//第一个选中
		PagerAdapter pa=new PagerAdapter(pages);
		viewPager=(ViewPager)findViewById(R.id.viewpager);
		viewPager.setAdapter(pa);
		viewPager.setCurrentItem(currentIndex);
		
		viewPager.setOnPageChangeListener(new OriginalBooksPageChangeListener(Cmcc_BsOriginalBooks.this));
		
		indicator=(TextIndicator)findViewById(R.id.tab_indicator);
		indicator.setItems(titles, null, currentIndex);
		indicator.setOnSelectListener(this);
		
		// 初始化标题栏按钮
		initButtons();
		//加载第1页
		loadCurrentPage();
    }
	
}
