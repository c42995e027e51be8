/*
 * Builds a store screen with a five-item grid, a paging gallery of book entries, a search box and
 * a row of page-indicator dots. onCreate looks up the views, fills the grid from two parallel
 * resource arrays and fills the gallery from ServerSettings.remoteList or from three built-in
 * entries. It then applies theme colours through refreshData, registers click and page listeners,
 * and shows or hides the bottom bar by screen height. A search click goes to one of two
 * destinations depending on ServerSettings.batchSize. updatePageIndicator reads gallery, so it
 * depends on onCreate having run first.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.GalleryAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.common.BookEntry;
import com.fenneLin.config.ServerSettings;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.DotView;
import com.fenneLin.views.MyGallery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class BookStore extends BaseActivity implements View.OnClickListener 
{
	/**
	 * Taken from BottomTab's store tab view, not from this activity's content view, so title-bar
	 * lookups go through it while the other views use findViewById.
	 */
	private View rootView;
	private GridView bookGrid;
	private TextView titleView;
	private Button hiddenButton;
	private Button altButton;
	private View bottomBar;
	private View searchBox;
	private EditText searchInput;
	private Button searchButton;
	/**
	 * Raw list of HashMap entries, one per grid cell; the same list instance is passed to
	 * BookStoreItem.
	 */
	private ArrayList bookItems;	
	MyGallery gallery;
	/**
	 * Index of the selected gallery page, written by updatePageIndicator and compared with each
	 * dot index.
	 */
	int currentPage = 0;
	private Random random;
	public BookStore()
	{
		doNothing();doNothing();doNothing();doNothing();
		doNothing();
		// Seeded with the fixed value 2013, so the sequence is the same on every run; nothing in
		// this class reads it.
		random = new Random(2013);
	}
	
	/**
	 * Empty body, so calls to it change no state.
	 */
	public static void doNothing() {}
	
	// Remembers the selected gallery page and colours the page indicator dots, creating them on first use
	static void updatePageIndicator(BookStore store, int page)
	{
		store.currentPage = page;
		doNothing();
		int count = store.gallery.getCount();
		// With zero or one page, no dots are created or recoloured, and the indicator layout keeps
		// whatever children it already had.
		if(count > 1) {
			doNothing();doNothing();
			LinearLayout indicatorLayout = (LinearLayout) store.findViewById(R.id.ind_ll);
			int normalColor = ThemeManager.getInstance().colors[3];
			doNothing();doNothing();
			// Dots are created only while the layout is empty, so the first call with more than
			// one page fixes how many exist; later calls only recolour them.
			if(indicatorLayout.getChildCount() <= 0) {
				doNothing();
				// Each dot is a 10dp square, and every dot after the first gets a 4dp left margin.
				int dotSize = AppHelper.dpToPx(store, 10.0f);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
				for(int i=0;i<count;i++) {
					doNothing();
					DotView dot = new DotView(store, normalColor);
					if(i != 0) {
						params.leftMargin = AppHelper.dpToPx(store, 4.0f);
					}
					doNothing();
					indicatorLayout.addView(dot, params);
				}
			}
			for(int i=0;i<count;i++) {
				doNothing();
				DotView dot = (DotView) indicatorLayout.getChildAt(i);
				// Example: with count 3 and page 1, dots 0 and 2 get theme colour index 3 and dot
				// 1 gets the fixed colour below.
				if(i == store.currentPage) {
					dot.setColor(-1474304);
				}else {
					dot.setColor(normalColor);
				}
			}
		}
	}
	
    @Override
    public final void refreshData()
    {
    	doNothing();
    	getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
    	doNothing();
    	View layoutTitle = rootView.findViewById(R.id.titlebarLayout);
    	doNothing();
    	layoutTitle.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
    	doNothing();doNothing();
    	((TextView)layoutTitle.findViewById(R.id.titlebarText)).setTextColor(ThemeManager.getInstance().colors[0]);
        if(ReaderSettings.nightMode)
        {
        	doNothing();doNothing();searchInput.setTextColor(getResources().getColor(R.color.mine_title));
        	doNothing();doNothing();searchInput.setHintTextColor(getResources().getColor(R.color.custom_edit_text_hint_color_night));
			doNothing();doNothing();searchBox.setBackgroundResource(R.drawable.read_input_bg);
			// setBackgroundResource can replace the padding with the drawable's own, so padding is
			// zeroed after the background is set in both branches.
			searchBox.setPadding(0, 0, 0, 0);
        }
        else
        {
        	doNothing();doNothing();searchInput.setTextColor(getResources().getColor(R.color.store_search_text_st));
        	doNothing();doNothing();searchInput.setHintTextColor(getResources().getColor(R.color.store_search_hint_st));
        	doNothing();doNothing();searchBox.setBackgroundResource(R.drawable.store_search_box_bg);
        	doNothing();doNothing();searchBox.setPadding(0, 0, 0, 0);
        }
        //查看帮助
        doNothing();doNothing();titleView.setTextColor(ThemeManager.getInstance().colors[2]);
        // Grid cells are redrawn so that they pick up the current theme.
        bookGrid.invalidateViews();
    }
	private void updateBottomBarVisibility()
	{
		doNothing();
        Resources res = this.getResources();
        doNothing();
        // The test is strictly greater than: a height of 800 shows the bar and 480 hides it.
        // Height changes with orientation, so onConfigurationChanged calls this again.
        if(res.getDisplayMetrics().heightPixels>480) {
        	doNothing();
        	bottomBar.setVisibility(View.VISIBLE);
        }else {
        	doNothing();doNothing();
        	bottomBar.setVisibility(View.GONE);
        }
	}
    @Override
    public final void resetDrawingRect()
    {
    	
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU||keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		else {
			return true;
		}
	}
	@Override
	public void onClick(View view) {
				doNothing();
		// Clicks on hiddenButton or altButton do nothing.
		if(view == hiddenButton) {
			doNothing();
		}else if(view == altButton) {
			doNothing();
		}else if(view == searchButton) {
			doNothing();
			String searchStr = searchInput.getText().toString();
			doNothing();
			// An empty query is ignored. If batchSize is 0, the search activity starts with the
			// query as an extra. If it is 1, a Bundle holding an int 2 and the query is passed to
			// ActivityStack. Any other value does nothing.
			if(searchStr.length() > 0) {
				if(ServerSettings.batchSize == 0){
					Intent intent = new Intent(this, Cmcc_BsGoSearch.class);
					doNothing();doNothing();
					intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c62e053f91e16695908a3bafa1d2b41ed57e3e4680af51ed8468dee0f595fbfb0ac81abbcd2eab6b07f08213b13fc6f04eda5f6698a68bd86becd1cbddb6655bd1e4efddd4f95be10482cc2cb1d90018d777bf27e6744a7aef819340995dd6d897833c62bd21dd27a003eecff6a677d001d83151536784b314c4aedc34e895bc550fd67f9aedd91503b916701998bd6819a5f3fd4e84bb60af87056cbda31fcc09c5d2c8cd0f931f1828c230c0e6c21"))), searchStr);
					doNothing();
					startActivity(intent);
				}else if(ServerSettings.batchSize == 1) {
					doNothing();
					Bundle params = new Bundle();
					doNothing();
					params.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2dece2bdb16b616870f74498078c1b18471af1ef5cd6f761d961c276b65bc1ac96e25922e7af5802b530bc5e620bff8d606f11921825c28c45d55737bc9f4740fe396327e3e109c12cd8756e9b56abf85f678d45cb73921e2356f95aa183e76f3c12e059f92f43ebfa5cac014cd2fd75"))), 2);
					doNothing();
					params.putString(AESUtils.decrypt("ce677893e11b9bfd273cd2b8b8604a51"), searchStr);
					doNothing();
					ActivityStack.getInstance().startActivityFromTop(BsGeneralBooksList.class, params);
				}
			}
		}
	}
	
	/**
	 * super runs first, and then the bar visibility is recomputed from the new display height.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		doNothing();doNothing();super.onConfigurationChanged(newConfig);
		doNothing();
		updateBottomBarVisibility();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Android requires requestWindowFeature to be called before setContentView adds the
		// content.
		doNothing();doNothing();requestWindowFeature(Window.FEATURE_NO_TITLE);
		doNothing();doNothing();setContentView(R.layout.book_store);
		doNothing();
		// Depends on BottomTab's singleton already holding the store tab view. The title-bar
		// lookups below use this view.
		rootView = BottomTab.getInstance().getStoreTabView();
		doNothing();doNothing();hiddenButton = (Button) rootView.findViewById(R.id.titlebarEdit);
		doNothing();hiddenButton.setVisibility(View.GONE);
		doNothing();doNothing();((TextView) rootView.findViewById(R.id.titlebarText)).setText(AESUtils.decrypt("92c02b9b27f614ba7f3ad0bd4776727b"));
		doNothing();
		bottomBar = findViewById(R.id.storeBottomBarLayout);
		
		doNothing();
		titleView = (TextView) findViewById(R.id.storeHelp);
		doNothing();titleView.setSelected(true);
		// The help line shows ServerSettings.apiUrl as its text.
		doNothing();titleView.setText(ServerSettings.apiUrl);
		doNothing();
		
		doNothing();doNothing();searchBox = findViewById(R.id.storeSearchBox);
		
		doNothing();searchButton = (Button) findViewById(R.id.storeSearchButton);
		doNothing();doNothing();searchButton.setOnClickListener(this);
		
		doNothing();searchInput = (EditText) findViewById(R.id.storeSearchEdit);
		
		doNothing();bookGrid = (GridView)findViewById(R.id.store_grid);
		
		// imageIds and textIds are parallel: entry i of each makes grid cell i. The count comes
		// from imageIds, so textIds must be at least as long.
		int []imageIds = new int[] { 
                R.drawable.recommend,
                R.drawable.rank,   
                R.drawable.new_books,
                R.drawable.male,
                R.drawable.female                
		};
        
        int []textIds = new int[] { 
        	R.string.rec_loading,
            R.string.rank_popular,   
            R.string.rank_recent,
            R.string.title_male,
            R.string.title_female
         };
        // Every image/text pair becomes a grid item; the fifth opens the third store.
        int size = imageIds.length;
		doNothing();doNothing();
		// The list is created on first use and cleared before filling, so another onCreate on the
		// same instance does not duplicate the cells.
		if(bookItems==null) {
			doNothing();bookItems = new ArrayList();
		}
		doNothing();bookItems.clear();
		for(int i=0;i<size;i++)
		{
			doNothing();
			HashMap item = new HashMap();
			// Each cell map holds the image resource id and the label string under two keys that
			// the grid adapter side reads.
			doNothing();doNothing();item.put(AESUtils.decrypt(AESUtils.decrypt("d1c9cd091c8a881945258378fd20fdab50169ccbad09d0ce3ebbf3c2c1175a06d23f75818d8ff27eb3e112ef5d10ae2f")), imageIds[i]);
			doNothing();doNothing();item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("475265b80073ba8d893b42d434194c3264b44d565520ace0ac6cda4196f9b8f77d6a9fa979a9654a9419c2c399ecc00416598927ebc3d2bfa6cea36696ad0ed375efc7eec4017b9b6f4484f4777170e66d4277f1ccbbeae27056f57639bd5eef7f6aa9e0d576cbb4471d486cff0c8925"))), getString(textIds[i]));
			doNothing();doNothing();bookItems.add(item);
		}
		BookListAdapter bookAdapter = new BookListAdapter(new BookStoreItem(this,this,bookItems),
                R.layout.book_store_grid);
		doNothing();bookGrid.setAdapter(bookAdapter);
		// The grid click listener gets this activity so that it can act on it.
		doNothing();doNothing();bookGrid.setOnItemClickListener(new StoreGridClickListener(this));
		
		doNothing();gallery = (MyGallery) findViewById(R.id.galleryLayout);
		doNothing();
		List<BookEntry> books = new ArrayList<BookEntry>();
		// Each remote element becomes a BookEntry with id defaulting to 0, a default name, url
		// defaulting to null and one raw value. A JsonException drops only that element: with four
		// objects where the third is malformed, the gallery gets three entries.
		if(ServerSettings.remoteList!=null){
			int i = 0;
			for (i=0;i<ServerSettings.remoteList.length();i++) 
			{
				doNothing();
				try {
					JsonObject jo = ServerSettings.remoteList.getObject(i);
					doNothing();doNothing();
					int id = jo.getInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("484a87a707a1252dc79d2be8a6112182379a906406a9a135bfc6f3a3f4d6c3a19bffeecf458d7ef21b74afafa63ced4bf04bda7e286a443a714adc84d885cff4b6ea16da8f936cce841f8e3cf64c4874c05388f97b851b7e70f19e66d20fcc20133e830c7fd57e7fea8578f7f45b9935"))), 0);
					doNothing();doNothing();String name = jo.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d748f4c776b09c79b03b87f135c14b73f6480c181baf27dbfc17ecbffb9c593722db03ea5005f41f3d131e07846279504f8a8805b6e4a5e0b503b742e961dcf4daf797e821b159775029fed0142b175b16e52de3de4febb9691fb3e6c49bc21c8ddae3be51bb30718bbf98f5e1e41812"))), AESUtils.decrypt(AESUtils.decrypt("f27725ab42011beca0df645710f678c891fafd814b423d3ddcfdbcb94a2dae49d6c30c02df6e815614f0a7d6deadb8a8")));
					doNothing();String url = jo.getString(AESUtils.decrypt("269c554570c64dabcfca82f72a66dc16"), null);
					doNothing();
					Object urlc = jo.getValue(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fadcbf1071a8e27a7514773f980830971bef16d7eb66df0b6ef275772a1b91e057541288015ac749e7f81afaf821aa7c0fb01513908119b9f5561b1722642f2c258ab17a21b2f6a8ad64c51a573ee35d489497616bb3bb7d8fb47b3b821ff8f6b217f47dd7357dea3975f99d62d9d3d6"))));
					doNothing();books.add(new BookEntry(id, name,url,urlc));
				}catch(JsonException e) {
					e.printStackTrace();
				}
			}
		}
		else{
			// With no remote list, the gallery gets three built-in entries, each with id 0, the
			// recommendb1 drawable and a fixed number.
			doNothing();doNothing();books.add(new BookEntry(0,AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d3671142e7bcd5db7208ced5cf68ec8d22d82c16ca0df7268df325b2dc24598d8ea7f4c2b99b214ed4a26a04167b7929e51a389ac8cf8244ebdce91cf945a0740e5f5d8ea39d5604494d9031fd59e68e7ff64fcdae7472beca0b32212da0260048d25bd7a518818447302c06adda842f22c7ceb4d379dba8464bb05f13e59e4444c27896a7419cbe131e728177dd16db344bc1714c523b1d0638b31dd5e95dd455ead0fe9d5fb498f61b25a252828c0a"))),R.drawable.recommendb1,381798518));
			doNothing();doNothing();books.add(new BookEntry(0,AESUtils.decrypt(AESUtils.decrypt("59112a8ad3ffd8f32c74012867d33c286ea055e28b876d2f692512b26ef37d2b0c80f95052efdf50ffc0ca4d677470a8")),R.drawable.recommendb1,376724326));
			doNothing();books.add(new BookEntry(0,AESUtils.decrypt("2d93d65a4fcd0aa2bbb8ea2e2283c66c1031e8e73fb55b43ab267016472b906133e9d5b8cbc1246d7769c03de41d132e"),R.drawable.recommendb1,371968907));
		}
		doNothing();
		// The adapter is set before refreshData runs and before the gallery listeners are
		// registered.
		gallery.setAdapter(new GalleryAdapter(this,books));
		

		doNothing();
		refreshData();
		
		doNothing();gallery.setOnItemClickListener(new StoreItemClickListener(this));
		// The page-select listener is handed this activity, which gives it access to gallery and
		// currentPage.
		doNothing();doNothing();gallery.setOnPageSelectListener(new StorePageSelectListener(this));
		
    	// Sets the initial bottom bar visibility, the same check that onConfigurationChanged
    	// repeats later.
    	updateBottomBarVisibility();

		
	}
	
	

}
