/*
 * Builds a search screen whose pager holds three pages: tags, results and history. Each page is a
 * FrameLayout of clickable TextView labels placed by hand in wrapped rows. At start-up it asks
 * BookListLoader for two lists and reads the saved history. Replies reach matches, which fills the
 * result or tag page, and showLoading sends the same requests again by state code. Clicks on the
 * search button or on a label open BsGeneralBooksList with a Bundle. onPageChanged keeps pager and
 * indicator in step, and onConfigurationChanged re-runs the row layout on the views that already
 * exist.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.bookstore.BookListLoader;
import com.fenneLin.bookstore.BookParams;
import com.fenneLin.bookstore.BookstoreItem;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Acts as its own click listener, for the button and every label, and as the indicator's
 * PageChangeListener, so clicks and tab selections come back to handleClick and onPageChanged.
 */
public class BsGoSearch extends BookstoreCmccBase implements PageChangeListener{
	private View searchBar;
	private EditText searchInput;
	private Button searchButton;
    private ViewPager viewPager;
    private FrameLayout tagLayout;
    private FrameLayout resultLayout;
    /**
     * The history page container and the keyword list behind it. history stays null until
     * refreshHistory loads it from BookmarkStore or a first search creates it, and it must hold
     * only Strings because refreshHistory casts each element.
     */
    FrameLayout historyLayout;
    List history;
    /**
     * The order sets the tab indices 0, 1 and 2, which must line up with the page order in
     * onCreate and the three drawables passed to the indicator.
     */
    private final String[] tabTitles = {AESUtils.decrypt("5556b8c6cc95295b81d7f83537cd16d0"),AESUtils.decrypt(AESUtils.decrypt("2d5f6b0bc58c2a5e618911a082c80ce2a4e3b5c640c2dcfa2cc773b344063bdc759de54ee058d8fe77822ba53215c397")),AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("51ef33a469fcf26272250cd239747380daf216f75dbfc3fe5fc4f7dd10db633c651c19afc24f85ff0f477cbd1dc37b6a95abb2295498dcae34c608c0da8b070da1c92f7eb91d80a0c66c56faf077656eb7a10b9c696dacaab2f5df3a093dc5595065122e245bedf9c511dcdbb8e6d6f0")))};
    TextIndicator indicator;
	/**
	 * Shared by layoutTags and the 1005 branch of matches. Each label draws two values from it, a
	 * color and then a size, so what a label gets depends on how many labels were built before it.
	 */
	private Random random;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.store_search);
		// The fixed seed makes the colors and sizes follow the same sequence every time the
		// activity is created, as long as the calls happen in the same order.
		random = new Random(0xff0000);
		searchBar = findViewById(R.id.searchbar);
		searchInput = (EditText)findViewById(R.id.searchinput);
		searchButton = (Button)findViewById(R.id.searchbutton);
		searchButton.setOnClickListener(this);
		viewPager = (ViewPager)findViewById(R.id.viewpager);
        PagerAdapter pagerAdapter;
        {
    		// Pages are added in the order tags (0), results (1), history (2). The click and page
    		// handlers rely on these indices.
    		List content = new ArrayList(tabTitles.length);
    		tagLayout = new FrameLayout(getApplicationContext());
    		content.add(tagLayout);
    		resultLayout = new FrameLayout(getApplicationContext());
    		content.add(resultLayout);
    		historyLayout = new FrameLayout(getApplicationContext());
    		content.add(historyLayout);
            pagerAdapter = new PagerAdapter(content);
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the result page, matching the initial selection 1 passed to the indicator
        // below.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new SearchPageChangeListener(this));

		indicator = (TextIndicator)findViewById(R.id.tab_indicator);
		// One background per tab. The last argument is the starting selected index.
		indicator.setItems(tabTitles,new int[]{R.drawable.bs_public_yellow_tag_normal,R.drawable.bs_public_yellow_tag_normal,R.drawable.bs_public_search_history_tag_normal}, 1);
		// Selections on the indicator arrive in onPageChanged as a pair of indices.
		indicator.setOnSelectListener(this);
        
		initButtons();

		// Both loads run at start-up. Their replies arrive in matches as 1005 (result list)
		// and 1008 (tag list).
		BookListLoader.getInstance().requestWithCounter(true, this);
        
        // Page-reloads and the matching showLoading states reuse these same two calls.
        BookListLoader.getInstance().queryDefault(this);
        // Fills the history page from saved keywords before any search has been made.
        refreshHistory();
	}
	
	
	/**
	 * Rebuilds the tag page with one label per BookParams, using its name. leftTot is where the
	 * next label starts and begins at 10. A label fits while leftTot + width + 8 stays within
	 * screenWidth. When it does not fit, the row that just ended is stretched and a new row starts
	 * 50dp lower. An empty list returns before removeAllViews, so the labels already on the page
	 * stay.
	 */
	private void layoutTags(List tags)
	{
		TextView textView;
		BookParams params;
		int loops = tags.size();
		if (loops > 0)
		{
			Resources resources = getResources();
			boolean isPort = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			
			String labelName;
    		int leftTot = 10,topTot = 0,lasttopIndex = 0;
    		// Clearing first makes child index j equal list index j, which the stretching loop
    		// below depends on when it calls getChildAt.
    		tagLayout.removeAllViews();
    		// Labels are 40dp tall and rows are 50dp apart. Both branches of the ternary give
    		// 50dp, so orientation does not change the row step here.
    		int height = AppHelper.dpToPx(this,40);
    		int screenWidth = getResources().getDisplayMetrics().widthPixels - 10;
    		int leftMargin = 10;
    		int textSize;
    		int densityheightOld = AppHelper.dpToPx(this,50);
    		int densityheight = isPort?densityheightOld:AppHelper.dpToPx(this, 50);
			FrameLayout.LayoutParams layoutParams;
	    	for(int i=0; i<loops; i++)
	    	{
	    		params = (BookParams)tags.get(i);
	    		textView = new TextView(this);
	    		textView.setSingleLine();
	    		textView.setClickable(true);
	    		textView.setOnClickListener(this);
	    		textView.setPadding(4, 2, 4, 2);
	    		textView.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
	    		textView.setBackgroundResource(R.drawable.bs_public_search_tag_bg);
	      		labelName = params.name;
	      		textView.setText(labelName);
	      		// The alpha byte is forced to 0xff so every color is opaque. The RGB part is any
	      		// value below 0xff00ff.
	      		textView.setTextColor(AppHelper.createTextColorList(0xff000000|random.nextInt(0xff00ff)));
	      		// nextInt(11) gives 0..10, so sizes run from 14 to 24. setTextSize(int) treats the
	      		// value as sp.
	      		textSize = random.nextInt(11) + 14;
	      		textView.setTextSize(textSize);
	      		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,height);
	      		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
	      		// Measured after setTextSize, so the width reflects the random size. The extra 8
	      		// in the checks equals the 4+4 horizontal padding.
	      		int labelWidth = (int)Math.ceil(textView.getPaint().measureText(labelName));
	      		// Example: screenWidth 710 and leftTot 650 after four labels 0..3, so label 4
	      		// overflows. gaps = 4-1-0 = 3 and setvalue = (710+20-650)/3 = 26. Label 1 moves
	      		// right by 26 and label 2 by 52. Label 3 is pinned to the right edge, and label 0
	      		// stays put.
	      		if ((leftTot + labelWidth + 8) > screenWidth)
	      		{
	      			// A row with only one label, or an overflow on the very first label (i=0 gives
	      			// -1), is not stretched.
	      			if(i-1-lasttopIndex>0)
	      			{
	      				// spread the finished row over the free width and pin its last tag to the right
	      				int setvalue = ((screenWidth+20-leftTot)/(i-1-lasttopIndex));
	      				if(setvalue>0)
	      				{
		      				// Shifts start one past the row's first label and stop before its last
		      				// one, each by its gap count times setvalue. The last label is
		      				// positioned by right gravity instead.
		      				for(int j=lasttopIndex+1; j<i-1; j++)
		      				{
		      					View view = tagLayout.getChildAt(j);
		      					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
		      					frameParams.leftMargin += (j-lasttopIndex) * setvalue;
		      					view.setLayoutParams(frameParams);
		      				}
		      				View view = tagLayout.getChildAt(i-1);
	      					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
	      					frameParams.gravity = Gravity.RIGHT | Gravity.TOP;
	      					frameParams.rightMargin = 10;
	      					view.setLayoutParams(frameParams);
	      				}
	      			}
	      			// lasttopIndex now marks the first label of the new row, which is the anchor
	      			// for the next stretch.
	      			lasttopIndex = i;
	      			leftTot = leftMargin;
	        		topTot += densityheight;
	      		}
	      		layoutParams.leftMargin = leftTot;
	      		layoutParams.topMargin = topTot;
	      		this.tagLayout.addView(textView,layoutParams);
	      		// Advances past the label, its 8 px of padding and a 10 px gap.
	      		leftTot += labelWidth + 8+leftMargin;
	    	}
		}
	}
	/**
	 * Requests a list again by state code: 1005 fetches the result list and 1008 fetches the tag
	 * list. The result request passes false here, while start-up passes true. Other states only
	 * reach the base class.
	 */
	@Override
	protected final void showLoading(int state)
	{
		super.showLoading(state);
		if(state == 1005)
		{
			BookListLoader.getInstance().requestWithCounter(false, this);
		}
		else if(state == 1008)
		{
			BookListLoader.getInstance().queryDefault(this);
		}
	}
	/**
	 * Handles only replies the base class did not consume. For 1005 it builds the result page with
	 * the same row layout as layoutTags, and for 1008 it hands the list to layoutTags. It returns
	 * true for every code, and the extra varargs are ignored. obj is cast to List without a null
	 * check.
	 */
	@Override
	public final boolean matches(int what, int arg1,Object obj,Object...arg)
	{
		if(!super.matches(what, arg1,obj))
		{
			TextView textView;
			String labelName;
			int loops;
			if(what == 1005)
			{
				List searchlist = (List)obj;
				loops = searchlist.size();
				if(loops>0)
				{
					Resources resources = getResources();
					boolean isPort = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
					
					int leftTot = 10,topTot = 0,lasttopIndex = 0;
					// As in layoutTags, clearing keeps child indices equal to list indices for the
					// stretching loop. An empty list skips this, leaving the old labels in place.
					resultLayout.removeAllViews();
		    		int height = AppHelper.dpToPx(this,40);
		    		int screenWidth = getResources().getDisplayMetrics().widthPixels - 10;
		    		int leftMargin = 10;
		    		int textSize;
		    		int densityheightOld = AppHelper.dpToPx(this,50);
		    		int densityheight = isPort?densityheightOld:AppHelper.dpToPx(this, 50);
		    		FrameLayout.LayoutParams layoutParams;
			    	for(int i=0;i<loops;i++)
			    	{
			    		BookstoreItem bookstoreHotSearchBook = (BookstoreItem)searchlist.get(i);
			    		textView = new TextView(this);
			    		textView.setSingleLine();
			    		textView.setClickable(true);
		        		textView.setOnClickListener(this);
		        		textView.setPadding(4, 2, 4, 2);
		        		textView.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		        		textView.setBackgroundResource(R.drawable.bs_public_search_tag_bg);
			      		// Result labels show each item's chapterTitle.
			      		labelName = bookstoreHotSearchBook.chapterTitle;
			      		textView.setText(labelName);
			      		
			      		// Draws from the same Random as the tag page, so building tags first
			      		// changes the result colors, and the other way round.
			      		textView.setTextColor(AppHelper.createTextColorList(0xff000000|random.nextInt(0xff00ff)));
			      		textSize = random.nextInt(11) + 14;
			        	textView.setTextSize(textSize);
			      		layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,height);
			      		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			      		int labelWidth = (int)Math.ceil(textView.getPaint().measureText(labelName));
			      		if ((leftTot + labelWidth + 8) > screenWidth)
			      		{
			      			if(i-1-lasttopIndex>0)
			      			{
			      				// spread the finished row over the free width and pin its last tag to the right
			      				int setvalue = ((screenWidth+20-leftTot)/(i-1-lasttopIndex));
			      				if(setvalue>0)
			      				{
				      				for(int j=lasttopIndex+1; j<i-1; j++)
				      				{
				      					View view = resultLayout.getChildAt(j);
				      					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
				      					frameParams.leftMargin += (j-lasttopIndex) * setvalue;
				      					view.setLayoutParams(frameParams);
				      				}
				      				View view = resultLayout.getChildAt(i-1);
			      					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
			      					frameParams.gravity = Gravity.RIGHT | Gravity.TOP;
			      					frameParams.rightMargin = 10;
			      					
			      					view.setLayoutParams(frameParams);
			      				}
			      			}
			      			lasttopIndex = i;
			      			leftTot = leftMargin;
			        		topTot += densityheight;
			      		}
			      		layoutParams.leftMargin = leftTot;
				        layoutParams.topMargin = topTot;
			      		resultLayout.addView(textView,layoutParams);
			      		
			      		leftTot += labelWidth + 8 + leftMargin;
			    	}
				}
			}
			else if(what == 1008)
			{
				List tags = (List)obj;
				this.layoutTags(tags);
			}
		}
		return true;
	}



    /**
     * Re-places the labels already on all three pages for the new screen width. It creates no
     * views and draws no random values, so text, color and size stay as they were. Row steps here
     * are 36dp in portrait and 30dp in landscape, and label heights are left unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
		boolean isPort = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
        int loops = resultLayout.getChildCount();
        if(loops>0)
        {
        	TextView book;
        	FrameLayout.LayoutParams params;
        	int leftTot = 10,topTot = 0,lasttopIndex = 0;
    		int screenWidth = getResources().getDisplayMetrics().widthPixels - 10;
    		int leftMargin = 10;
    		int densityheightOld = AppHelper.dpToPx(this,36);
    		int densityheight = isPort?densityheightOld:(AppHelper.dpToPx(this, 30));
    		
        	for(int i=0; i<loops; i++)
        	{
        		book = (TextView)resultLayout.getChildAt(i);
        		params = (FrameLayout.LayoutParams)book.getLayoutParams();
                // Resets gravity so labels pinned right by an earlier layout go back to left
                // placement. The leftMargin set below also overwrites earlier stretch offsets.
                params.gravity = Gravity.LEFT | Gravity.TOP;
        		TextPaint textPaint = book.getPaint();
        		float textWidth = textPaint.measureText(book.getText().toString());
        		int labelWidth = (int)Math.ceil(textWidth);
        		// Padding is folded into labelWidth here, so the fit check and the advance at the
        		// end of the loop give the same spacing as the first build.
        		labelWidth+=8;
          		// The same stretch rule as layoutTags, applied to existing children, whose indices
          		// already match i.
          		if ((leftTot + labelWidth) > screenWidth)
          		{
          			if(i-1-lasttopIndex>0)
          			{
          				// spread the finished row over the free width and pin its last tag to the right
          				int setvalue = ((screenWidth+20-leftTot)/(i-1-lasttopIndex));
          				if(setvalue>0)
          				{
              				for(int j=lasttopIndex+1; j<i-1; j++)
              				{
              					View view = resultLayout.getChildAt(j);
              					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
              					frameParams.leftMargin += (j-lasttopIndex) * setvalue;
              					view.setLayoutParams(frameParams);
              				}
          					View view = resultLayout.getChildAt(i-1);
          					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
          					frameParams.gravity = Gravity.RIGHT | Gravity.TOP;
          					frameParams.rightMargin = 10;
          					
          					view.setLayoutParams(frameParams);
          				}
          			}
          			lasttopIndex = i;
          			
              		leftTot = leftMargin;
              		topTot += densityheight;
          		}
          		params.leftMargin = leftTot;
          		params.topMargin = topTot;
          		book.setLayoutParams(params);

          		leftTot += labelWidth + leftMargin;
        	}
        }
        // The tag page gets the same pass, using its own child list.
        loops = tagLayout.getChildCount();
        if(loops>0)
        {
        	TextView book;
        	FrameLayout.LayoutParams params;
        	int leftTot = 10,topTot = 0,lasttopIndex = 0;
    		int screenWidth = getResources().getDisplayMetrics().widthPixels - 10;
    		int leftMargin = 10;
    		int densityheightOld = AppHelper.dpToPx(this,36);
    		int densityheight = isPort?densityheightOld:(AppHelper.dpToPx(this, 30));
    		
        	for(int i=0; i<loops; i++)
        	{
        		book = (TextView)tagLayout.getChildAt(i);
        		params = (FrameLayout.LayoutParams)book.getLayoutParams();
                params.gravity = Gravity.LEFT | Gravity.TOP;
        		TextPaint textPaint = book.getPaint();
        		float textWidth = textPaint.measureText(book.getText().toString());
        		int labelWidth = (int)Math.ceil(textWidth);
        		labelWidth+=8;
          		if ((leftTot + labelWidth) > screenWidth)
          		{
          			if(i-1-lasttopIndex>0)
          			{
          				// spread the finished row over the free width and pin its last tag to the right
          				int setvalue = ((screenWidth+20-leftTot)/(i-1-lasttopIndex));
          				if(setvalue>0)
          				{
              				for(int j=lasttopIndex+1; j<i-1; j++)
              				{
              					View view = tagLayout.getChildAt(j);
              					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
              					frameParams.leftMargin += (j-lasttopIndex) * setvalue;
              					view.setLayoutParams(frameParams);
              				}
          					View view = tagLayout.getChildAt(i-1);
          					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
          					frameParams.gravity = Gravity.RIGHT | Gravity.TOP;
          					frameParams.rightMargin = 10;
          					
          					view.setLayoutParams(frameParams);
          				}
          			}
          			lasttopIndex = i;
          			
              		leftTot = leftMargin;
              		topTot += densityheight;
          		}
          		params.leftMargin = leftTot;
          		params.topMargin = topTot;
          		book.setLayoutParams(params);

          		leftTot += labelWidth + leftMargin;
        	}
        }
        
        
        
        // The history page is handled last, with the same rule.
        loops = historyLayout.getChildCount();
        if(loops>0)
        {
    		Resources resources = getResources();
    		
        	TextView book;
        	FrameLayout.LayoutParams params;
        	int leftTot = 10,topTot = 0;
        	
    		int screenWidth = resources.getDisplayMetrics().widthPixels - 10;
    		int leftMargin = 10;
    		int lasttopIndex = 0;
    		int densityheightOld = AppHelper.dpToPx(this,36);
    		int densityheight = isPort?densityheightOld:AppHelper.dpToPx(this, 30);
    		for(int i=0; i<loops; i++)
        	{
        		book = (TextView)historyLayout.getChildAt(i);
        		params = (FrameLayout.LayoutParams)book.getLayoutParams();
                params.gravity = Gravity.LEFT | Gravity.TOP;
        		TextPaint textPaint = book.getPaint();
        		float textWidth = textPaint.measureText(book.getText().toString());
        		int labelWidth = (int)Math.ceil(textWidth);
        		labelWidth+=8;
          		if ((leftTot + labelWidth) > screenWidth)
          		{
          			if(i-1-lasttopIndex>0)
          			{
          				// spread the finished row over the free width and pin its last tag to the right
          				int setvalue = ((screenWidth+20-leftTot)/(i-1-lasttopIndex));
          				if(setvalue>0)
          				{
          					for(int j=lasttopIndex+1; j<i-1; j++)
              				{
          						View view = historyLayout.getChildAt(j);
              					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
              					frameParams.leftMargin += (j-lasttopIndex) * setvalue;
              					view.setLayoutParams(frameParams);
              				}
          					View view = historyLayout.getChildAt(i-1);
          					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
          					frameParams.gravity = Gravity.RIGHT | Gravity.TOP;
          					frameParams.rightMargin = 10;
          					
          					view.setLayoutParams(frameParams);
          				}
          			}
          			lasttopIndex = i;
              		leftTot = leftMargin;
              		topTot += densityheight;
          		}
          		params.leftMargin = leftTot;
          		params.topMargin = topTot;
          		book.setLayoutParams(params);

          		leftTot += labelWidth + leftMargin;
        	}
        }
    }
	/**
	 * A searchButton press with text opens BsGeneralBooksList for the keyword and records the
	 * keyword in history. A press on any other TextView opens the list for that label's text. The
	 * base class gets the first chance to consume the click.
	 */
	@Override
	public final boolean handleClick(View view)
	{
    	if(super.handleClick(view))
    		return true;
	    // Tested before the TextView branch because Button extends TextView. In the other order
	    // the search button would be treated as a label.
	    if(view == searchButton)
	    {
	    	String keyWord = searchInput.getText().toString();
	    	// Empty input does nothing, and no history entry is made.
	    	if(keyWord.length()>0)
	    	{
	    		Bundle bundle = new Bundle();
	    		bundle.putInt(AESUtils.decrypt("b5769ba2911d5a53c7abbd5e06150ef4"), 2);
	    		bundle.putString(AESUtils.decrypt("ce677893e11b9bfd273cd2b8b8604a51"), keyWord); 
	    		ActivityStack.getInstance().startActivityFromTop(BsGeneralBooksList.class, bundle);
	    		
	    		if(history != null)
	    		{
	    			// Duplicates are neither added again nor moved. A new keyword goes to the
	    			// front, is saved through BookmarkStore and the history page is rebuilt.
	    			if(!history.contains(keyWord))
	    			{
	    				history.add(0, keyWord);
	    				BookmarkStore.addHistory(keyWord);
	    				refreshHistory();
	    			}
	    		}
	    		else
	    		{
	    			// Reached only while history is still null. Because the list is then non-null,
	    			// refreshHistory will not load from the store.
	    			history = new ArrayList();
	    			history.add(keyWord);
	    			BookmarkStore.addHistory(keyWord);
	    			refreshHistory();
	    		}
	    	}
	    }
	    else if(view instanceof TextView)
	    {
	   		// This branch covers labels on all three pages. The int put in the Bundle depends on
	   		// the indicator's selected tab, not on which page holds the label: tab 1 puts 1, tab 0
	   		// puts 4, and tab 2 puts 2 under the same key the search button uses. Any other index
	   		// adds no int.
	   		String tag = ((TextView)view).getText().toString();
	   		Bundle bundle = new Bundle();
	   		int val = indicator.getSelectedIndex();
  	    	if(val == 1)
  	    	{
	  	    	bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2dece2bdb16b616870f74498078c1b18471af1ef5cd6f761d961c276b65bc1ac96e25922e7af5802b530bc5e620bff8d606f11921825c28c45d55737bc9f4740fe396327e3e109c12cd8756e9b56abf85f678d45cb73921e2356f95aa183e76f3c12e059f92f43ebfa5cac014cd2fd75"))), 1);
  	    	}
  	    	else if(val == 0)
  	    	{
  	    		bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2dece2bdb16b616870f74498078c1b18471af1ef5cd6f761d961c276b65bc1ac96e25922e7af5802b530bc5e620bff8d606f11921825c28c45d55737bc9f4740fe396327e3e109c12cd8756e9b56abf85f678d45cb73921e2356f95aa183e76f3c12e059f92f43ebfa5cac014cd2fd75"))), 4);
  	    		
  	    	}
  	    	else if(val == 2)
  	    	{
  	    		bundle.putInt(AESUtils.decrypt("b5769ba2911d5a53c7abbd5e06150ef4"), 2);
  	    	}
  	    	// The label text goes into the Bundle whichever tab is selected.
  	    	bundle.putString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a4b0dfd83d657766102797e0262b415e94c564d0cab4018d1931d75b840040ae5861c399e365e1835fbf404fc7f0aa6e5c090f289c4e6770dc7ae4858cbf9c2d1cdd50ecad66179932ca8a68bfa9e73708c1ea9a7c697fc27eb107e6604d8be922676ba0dbb0967df35dc69e7c4b1d1f"))), tag); 
			ActivityStack.getInstance().startActivityFromTop(BsGeneralBooksList.class, bundle);
	    }
	    // Always reports the click as handled.
	    return true;
	}
    /**
     * Different indices move the pager to currentIndex. Equal indices reload the selected tab: the
     * result list for 1, the tag list for 0, and for 2 a dialog about clearing history.
     */
    @Override
    public final void onPageChanged(int currentIndex, int targetIndex) 
    {
		if(currentIndex!=targetIndex)
		{
			viewPager.setCurrentItem(currentIndex);
		}
		else
		{
	    	int val = indicator.getSelectedIndex();
	    	if(val == 1)
	    	{
				BookListLoader.getInstance().requestWithCounter(false, this);
	    	}
	    	else if(val == 0)
	    	{
	    		BookListLoader.getInstance().queryDefault(this);
	    	}
	    	else if(val == 2)
	    	{
	    		// The callback is bound to this activity and passed to the dialog along with the
	    		// single button label.
	    		SearchResetCallback callback = new SearchResetCallback(this);
				CustomDialog dialog = DialogFactory.showTextDialog(this, getString(R.string.bs_public_clear_history), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ddd574bb91f4ed076d4cc91d1eaec6dc86b3adcf08770387bc59e8f5d74c2af8dcc7cff7198c4e6c9d1af9240d1b872fa09a7668e7b9bf3429807f511d36b9d500fc99a51aa46f312b49313de204ff0797593ace50c922ecabc5e82b3619648af8d3a3be86a9834310d9070fb0823575eff5e49cc71d181cab00514545aad3567605798f53133e01f038d0b4b2ad28df56081cc84b679c1f48f11ef2f7600654d3f16fc66f0e174cba39f4d4b83826dc"))), new String[]{getString(R.string.bs_public_btn_clear)}, callback,null);

	    		// The dialog can also be cancelled, including by a touch outside it.
	    		dialog.enableCancel();
	    		dialog.setCanceledOnTouchOutside(true);
	    		dialog.show();	 
	    	}
		}
	}
    
    /**
     * Loads history from BookmarkStore only while the field is null, then rebuilds the history
     * page. Rows follow the same stretch rule as layoutTags, but labels are 30dp tall with a fixed
     * size of 18, one color list and centered text, and no Random draws. Rows step 30dp in
     * portrait and 36dp in landscape. A null or empty list leaves the page as it was.
     */
    private void refreshHistory()
    {
    	TextView button;
    	int loops;
    	if(history == null)
    		history = BookmarkStore.loadHistory();
    	if(history!=null)
    	{
    		loops = history.size();
    		if(loops>0)
    		{
    			Resources resources = getResources();
    			boolean isPort = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

    			// Clearing keeps child index j equal to history index j for the stretching loop.
    			historyLayout.removeAllViews();
    			
    			int ButtonSize = loops;
    			
        		FrameLayout.LayoutParams layoutParams;
        		int leftTot = 10,topTot=0;
        		int screenWidth = getResources().getDisplayMetrics().widthPixels - 10;
        		int leftMargin = 10;
        		int lasttopIndex = 0;
        		
        		int height = AppHelper.dpToPx(this,30);
        		int densityheightOld = AppHelper.dpToPx(this,36);
        		int densityheight = isPort?(AppHelper.dpToPx(this, 30)):densityheightOld;
        		
        		for(int i=0; i<ButtonSize; i++)
        		{
        			button = new TextView(this);
        			button.setSingleLine();
        			button.setClickable(true);
        			button.setOnClickListener(this);
        			button.setPadding(4, 2, 4, 2);
        			// 17 is the value of Gravity.CENTER.
        			button.setGravity(17);
        			button.setBackgroundResource(R.drawable.bs_public_search_tag_bg);
          			String labelName = (String)history.get(i);
          			button.setText(labelName);
        			button.setTextColor(getResources().getColorStateList(R.color.nightSearchHistoryTxt));
        			button.setTextSize(18);

                	layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,height);
            		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            		int labelWidth = (int)Math.ceil(button.getPaint().measureText(labelName));

              		if ((leftTot + labelWidth + 8) > screenWidth)
              		{
              			if(i-1-lasttopIndex>0)
              			{
              				// spread the finished row over the free width and pin its last tag to the right
              				int setvalue = ((screenWidth+20-leftTot)/(i-1-lasttopIndex));
              				if(setvalue>0)
              				{
                  				for(int j=lasttopIndex+1; j<i-1; j++)
                  				{
                  					View view = historyLayout.getChildAt(j);
                  					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
                  					frameParams.leftMargin += (j-lasttopIndex) * setvalue;
                  					view.setLayoutParams(frameParams);
                  				}
              					View view = historyLayout.getChildAt(i-1);
              					FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)view.getLayoutParams();
              					frameParams.gravity = Gravity.RIGHT | Gravity.TOP;
              					frameParams.rightMargin = 10;
              					
              					view.setLayoutParams(frameParams);
              				}
              			}
              			lasttopIndex = i;
              			leftTot = leftMargin;
        				topTot += densityheight;
              		}
                	layoutParams.leftMargin = leftTot;
                    layoutParams.topMargin = topTot;
                    historyLayout.addView(button,layoutParams);
                    
                    leftTot += labelWidth + 8 + leftMargin;
        		}
    		}
    	}
    }
    
    /**
     * Applies the day or night colors to the search field and background each time data is
     * refreshed, based on the static ReaderSettings.nightMode flag.
     */
    @Override
    public final void refreshData()
    {
    	super.refreshData();
        if(ReaderSettings.nightMode == true)
        {
        	searchInput.setTextColor(getResources().getColor(R.color.nightText));
        	searchInput.setHintTextColor(getResources().getColor(R.color.nightHint));
        	
        	searchBar.setBackgroundResource(R.drawable.bs_public_rounded_search_box_night);
        	// Setting a background can replace a view's padding with the drawable's own, so
        	// padding is zeroed again after each background change.
        	searchBar.setPadding(0, 0, 0, 0);
        }
        else
        {
        	searchInput.setTextColor(getResources().getColor(R.color.dayText));
        	searchInput.setHintTextColor(getResources().getColor(R.color.dayHint));

        	searchBar.setBackgroundResource(R.drawable.bs_public_rounded_search_box);
        	searchBar.setPadding(0, 0, 0, 0);
        }
    }
}
