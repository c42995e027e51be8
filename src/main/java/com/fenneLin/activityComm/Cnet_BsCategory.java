/*
 * Shows bookstore categories as a two-tab pager, with one themed list per tab. onCreate builds the
 * lists, the pager and the text indicator, then calls loadContent for the current tab. loadContent
 * maps the tab to a request type and asks BookStoreCleaner for data, passing this activity as the
 * callback. matches receives the reply and maps the type echoed in extraData back to a tab index,
 * where it fills or replaces that tab's list. onPageChanged keeps the pager in step with the
 * indicator.
 */
package com.fenneLin.activityComm;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.R;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cnet_BsCategory extends BookstoreCmccBase implements PageChangeListener{
	private ViewPager viewPager;
    /**
     * Two titles, so onCreate inflates two lists: index 0 is requested with type 1 and index 1
     * with type 4.
     */
    private final String[] tabTitles = new String[]{
            AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d786be46c6f1aa883ad2b0babf24b840377934df288f6dd9e6452651507a3b84061f79c4754a3cbace68c5a9d6d9463621e90d73e2d3116dfb37ee8d479a79e1a82473aa8e4be3743f4e2587cde004fa5c7772d38f06a9f070475cb94c619fd3fd452df328b90db1b4aff4babe4744a9"))),
            AESUtils.decrypt(AESUtils.decrypt("b9d4d2107a12fa0aca3e2c665ee0215f4447f593f9bdbe0c1af2d270006b77d18a4c07db8040a0ebd443ed0d5b8beea7")),
            };
	/**
	 * Holds the ListViews in tab order, so get(currentTab) and get(whichIndex) address the same
	 * tab.
	 */
	List listViews = new ArrayList(2);
	
	 TextIndicator tabIndicator;
	 int currentTab=0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.bscpager);

		//为每个页签创建一个列表
		for (int i = 0; i < tabTitles.length; i++) {
			ListView v = (ListView) getLayoutInflater().inflate(R.layout.bs_list, null);
			v.setSelector(ThemeManager.getInstance().getDrawable(32, false));
			v.setDivider(ThemeManager.getInstance().getDrawable(17));
			v.setOnItemClickListener(itemClickListener);
			listViews.add(v);
		}
		
		// The pager and the indicator are both started from this value, so the two widgets agree
		// on the first visible tab.
		currentTab = 0;
		PagerAdapter adapter = new PagerAdapter(listViews);
	
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(currentTab);
		
		viewPager.setOnPageChangeListener(new CategoryPageChangeListener(this));
		
		tabIndicator = (TextIndicator) findViewById(R.id.textIndicator);
		tabIndicator.setItems(tabTitles, null,currentTab);
		tabIndicator.setOnSelectListener(this);
		
		initButtons();
		
		loadContent();
	}
	
	//根据当前页签确定请求哪一类型的数据
	final void loadContent(){
		ListView listview = (ListView)listViews.get(currentTab);
		BookListAdapter adapter = (BookListAdapter)listview.getAdapter();
		// The dialog appears only while the tab has no adapter, that is, before its first result
		// has arrived.
		if(null == adapter ){
			showLoadingDialog();
		}
		// For example, currentTab 1 sends type 4 and currentTab 0 sends type 1; matches reverses
		// this mapping.
		int whichType = currentTab == 1? 4 : 1; 
		BookStoreCleaner.getInstance().requestCategoryBooks(whichType,this);
	}
	@Override
	protected void onDestroy() {
		// Releases the shared BookStoreCleaner instance before the activity is torn down.
		BookStoreCleaner.release();
		super.onDestroy();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final boolean matches(int url, int type, Object data, Object... extraData) {
		// Replies without extra data cannot be mapped to a tab and are ignored, yet true is still
		// returned.
		if(extraData.length > 0){	
			if(super.matches(url, type, data)){
				
			}
			else{
				// extraData[0] must be an Integer type code, otherwise the cast throws.
				int whichType = (Integer) extraData[0];
				List<BookMeta.MBookSimpleInfo> objects = (List<BookMeta.MBookSimpleInfo>) data;
				if(null != objects){
					if(null != objects&& objects.size() > 0){
						//whichType 为 4 时对应第二个页签
						int whichIndex = whichType == 4 ? 1 : 0;
						ListView listview = (ListView)(listViews.get(whichIndex));
						
						BookListAdapter adapter = (BookListAdapter)listview.getAdapter();
						if(adapter == null){
						adapter = new BookListAdapter(new CategoryItemAdapter(this,this,objects),R.layout.bsbookitem);
						listview.setAdapter(adapter);
	                    } else {
	                    	// Unlike the other book lists, a new reply replaces this tab's items
	                    	// rather than appending to them.
	                    	adapter.holderFactory.items.clear();
	                    	adapter.holderFactory.items.addAll(objects);
	                    	adapter.notifyDataSetChanged();
	                    }
					}
				}
			}
		}
		return true;
	}


	@Override
	public final void onPageChanged(int index,int derect) {
		// Moves the pager only when the selected index differs from the second argument.
		if(index!=derect){
			viewPager.setCurrentItem(index);
		}
	}
	private AdapterView.OnItemClickListener itemClickListener = new CnetCategoryClickListener(this);
	
}
