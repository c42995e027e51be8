/*
 * Shows a book's chapter catalogue in a window that covers the right 60% of the screen, in pages
 * of ten chapters, and lets the user page forward and back, jump with a seek bar, or load the
 * latest chapters. Each request goes to BookstoreManager or BookStoreCleaner with this object as
 * the callback. matches then dismisses the loading dialog, hands the result to ChapterLoader and
 * redraws the list. currentPage is worked out again from the chapters the adapter holds, and
 * loadingLatest decides which branch matches and showLoading take. Back, or a touch outside the
 * window, finishes the parent activity.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.R;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookInfo;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.bookstore.Invoker;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.reader.ChapterLoader;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PullToRefreshListView;

import java.lang.reflect.Method;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

//内容目录管理器
public class Online_BookContentsManager extends BookstoreCmccBase 
implements Invoker,BoardLoadListener{
	PullToRefreshListView listView;		//列表视图
	/**
	 * Set in refreshPageInfo as the last listed chapter's status / 10, so a status of 37 gives
	 * page 3, shown to the user as 4.
	 */
	private int currentPage;			//当前页数
	private String bookKey;				//书籍id
	private int bookId;					//书籍id
	private Button prevButton;			//上一页
	private Button nextButton;			//下一页
	private ImageButton jumpButton;		//跳转按钮
	/**
	 * Set to true by loadLatestPage and to false by loadPage; matches and showLoading read it to
	 * choose their branch.
	 */
	private boolean loadingLatest;		//正在加载最新一页的标志
	private TextView pageText;
	/**
	 * Position of bookId in ChapterLoader's chapter list; a negative value makes the list scroll
	 * to the top instead.
	 */
	int selectedIndex;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must stay before setContentView, because Android only accepts window feature requests
		// before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//适应屏幕
		Window window = getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// For example, a 1080 px wide screen gives a 648 px window, which the right gravity then
		// pins to the right edge.
		wl.width = (int) (getResources().getDisplayMetrics().widthPixels*0.6f);
		wl.gravity = Gravity.RIGHT;
		window.setAttributes(wl);
		//加载视图
		setContentView(R.layout.content_manager);
		//获取参数
		Intent thisIntent = getIntent();							
		Bundle extras = thisIntent.getExtras();						
		// The intent must carry extras: with none, getExtras returns null and this line throws a
		// NullPointerException.
		bookId = extras.getInt(AESUtils.decrypt("64339cb77b0e4111bdd51d7d88b54706"));	
		// bookKey selects the book in ChapterLoader; bookId is used later only to find the chapter
		// to highlight.
		bookKey = extras.getString(AESUtils.decrypt(AESUtils.decrypt("96272c253e143e87aa738dfaf44a763056cc7478317e14ab9c061b587846701fb948b44ebedf68543062434e26beec3bd10fc21af4d89da7d79871026cacbe97c9e3c3f024e01a0bdc3158b2b66381605742d7de7dbf22e1c23562b2714d0c2dcbb467c24969e7dae4f7109df6d92222")));
		//页面跳转视图
		pageText = (TextView) findViewById(R.id.page_text);
		pageText.setTextColor(ThemeManager.getInstance().colors[2]);
		
		jumpButton = (ImageButton)findViewById(R.id.jump_buttton);
		jumpButton.setOnClickListener(this);
		
		nextButton = (Button)findViewById(R.id.next_page);
		nextButton.setTextColor(ThemeManager.getInstance().colors[2]);
		nextButton.setOnClickListener(this);
		
		prevButton = (Button)findViewById(R.id.prev_page);
		prevButton.setTextColor(ThemeManager.getInstance().colors[2]);
		prevButton.setOnClickListener(this);
		//初始化视图
		listView = (PullToRefreshListView)this.findViewById(R.id.contents_list);
		listView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[]{false}));
		listView.setDivider(ThemeManager.getInstance().getDrawable(17, new boolean[0]));
		//构造视图
		TextView listViewNull = new TextView(this);
		listViewNull.setGravity(Gravity.CENTER);
		listViewNull.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.listview_select_sysfoncsize));
		listViewNull.setTextColor(getResources().getColor(R.color.def_font_color));
		listViewNull.setText(AESUtils.decrypt("93bd546484db659ba99d593c29ce789e"));
		// The text view is added over the content so that setEmptyView can show it whenever the
		// adapter has no rows.
		this.addContentView(listViewNull, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		listView.setEmptyView(listViewNull);
		//设置视图
		backButton = (Button)this.getParent().findViewById(R.id.main_backbt);
		actionButton = (Button)this.getParent().findViewById(R.id.main_actionbt);
		//章节数据
		ChapterLoader.getInstance().setBookId(bookKey);
		List<BookInfo> chapterList = ChapterLoader.getInstance().getChapters();
		// The adapter is attached only when ChapterLoader already holds chapters; without one,
		// refreshPageInfo returns early and the paging buttons cannot read any items.
		if (chapterList != null) {
			BookListAdapter chapterAdapter = new BookListAdapter(new ContentViewHolder(Online_BookContentsManager.this,this,chapterList), R.layout.ad_item_type_2);
			listView.setAdapter(chapterAdapter);
		}
		refreshPageInfo();
		listView.setOnItemClickListener(new ContentItemClickListener(this));
	}
	
	/**
	 * 加载指定页
	 * @param page
	 */
	void loadPage(int page)
	{
		// Rejects a reload of the page already shown, and the -1 that the previous-page button
		// computes on page 0.
		if (page == currentPage || page < 0) {
			return;
		}
		
		// The highest page is (totalPages - 1) / 10. For example, totalPages 95 allows pages 0 to 9, and
		// any request above that is dropped without loading.
		if (page <= (ChapterLoader.getInstance().totalPages - 1) / 10) {
			loadingLatest = false;
			// The second argument is a chapter offset, so page 3 asks for chapters starting at 30.
			BookstoreManager.getInstance().loadCatalog(""+ChapterLoader.getInstance().target, page*10, false, this);
			showLoadingDialog(AESUtils.decrypt(AESUtils.decrypt("226e8048106adeca26bf4ddc97f89352b41bc25ef76a6f0ef282ac08bbb8a405d02d79b44bdfe5ba6a2cff7d68285673c7c445151f4b96f181d229e5e4ab6839edacd07d2387cd43e2b32a1fb8cde2bf")));
		}			
	}	
	
	/**
	 * 重设页面信息
	 */
	private void refreshPageInfo()
	{
		//章节数据
		selectedIndex = ChapterLoader.getInstance().indexOfChapter(bookId);
		BookListAdapter chapterAdapter = (BookListAdapter)listView.getAdapter();
		if (chapterAdapter == null) {
			return;
		}
		chapterAdapter.notifyDataSetChanged();
		if (selectedIndex < 0) {
			listView.setSelection(0);
		} else {
			listView.setSelection(selectedIndex);
		}
		//页码检测
		currentPage = ((BookInfo)chapterAdapter.holderFactory.items.get(chapterAdapter.holderFactory.items.size()-1)).status / 10;
		// Both numbers are one-based: a last status of 37 with totalPages 95 gives page 4 of 10.
		pageText.setText(String.format(AESUtils.decrypt(AESUtils.decrypt("8629a8d042d4d079e8e421f33970320b705ff7146f8897ec35a0d7fea8cf7540d9ed896c82f70b7596939f9b5f4510e0")), currentPage+1, (ChapterLoader.getInstance().totalPages - 1) / 10 + 1));
		//通知父视图
		((BaseActivity)this.getParent()).dispatchToPreviousActivity(ChapterLoader.getInstance().totalPages);
	}
	
	/**
	 * 关闭activity
	 */
	private void closeActivity()
	{
		this.getParent().finish();
		//退出动画
		try {
			// Looks up a method of Activity that takes two ints, by a decrypted name, and calls it
			// on the parent with 0 and the push_top_outtobottom exit animation; any failure skips
			// the animation without an error.
			Method method = Activity.class.getMethod(AESUtils.decrypt(AESUtils.decrypt("e4bf94e3b663729374270ab322ba02608c923a05d3aa8397908caa200bbb9158a4b98bbe97772fa0201a0757e9eeb0228eab5f228ca1360266e64426fc8279d8728dada7d54818d921e5031413ebce21")), int.class,int.class);
			method.invoke(this.getParent(), new Object[]{0,R.anim.push_top_outtobottom});
		} catch (Exception e) {
			return;
		}	  
	}
	
	/**
	 * 加载最后一页
	 */
	private void loadLatestPage()
	{
		loadingLatest = true;
		// Unlike loadPage, the offset here is the last chapter index itself: totalPages 95 asks
		// from offset 94.
		BookstoreManager.getInstance().loadCatalog(""+ChapterLoader.getInstance().target, ChapterLoader.getInstance().totalPages-1, false, this);
		showLoadingDialog(AESUtils.decrypt(AESUtils.decrypt("3d7ab7a197fe437c137ddd8ee769b89f1d796a688381730222c048fc07a26c168d2dcf2181bf346314ded98d1e6e8659e447eface2070039d1d9963b57ceb21cb553aa83fc50425230fd67374f40863d")));
	}
	
	@Override
	protected final void showLoading(int chapterNum) 
	{
		super.showLoading(chapterNum);
		// While a latest-page load is pending, the request is simply repeated.
		if (loadingLatest) {
			loadLatestPage();
		} else {
			//属于最后一页，加载下一章节
			BookListAdapter chapterAdapter = ((BookListAdapter)listView.getAdapter());
			BookInfo lastChapter = (BookInfo)chapterAdapter.holderFactory.items.get(chapterAdapter.holderFactory.items.size()-1);
			// Asks for more only if the list does not already end at the final chapter. For
			// example, a last status of 39 with totalPages 95 asks for offset 40. A load mode
			// other than 1 or 2 requests nothing.
			if (lastChapter.status < ChapterLoader.getInstance().totalPages - 1) {
				loadingLatest = false;
				if (ChapterLoader.getInstance().getLoadMode() == 1) {
					BookstoreManager.getInstance().loadCatalog(""+ChapterLoader.getInstance().target, lastChapter.status+1, false, this);
				} else if (ChapterLoader.getInstance().getLoadMode() == 2) {
					BookStoreCleaner.getInstance().loadCatalog((Long)ChapterLoader.getInstance().target, lastChapter.status+1, this);
				}
			}
		}
	}

	@Override
	public final boolean matches(int what, int event, Object msgObj, Object... objects) {
		//是否存在
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}				
		//状态
		if (event != 0) {	
			Toast.makeText(this, AESUtils.decrypt("b2b09a45639b3868488e78137b8db29c47f7f005d0b15592090b8258c9e960b38df44f96d9b537e7a6dbd0b211c01227"), Toast.LENGTH_SHORT).show();
		}  else {
			// Only message 7 is handled, and its msgObj must be a list whose first element is the
			// book detail.
			if (what == 7) {
				final BookMeta.MCmccBookDetailInfo ret = ( BookMeta.MCmccBookDetailInfo)((List)msgObj).get(0);
				if (ret.chapters != null) {
					if (loadingLatest) {
						// Newer chapters were found: the toast shows the difference, for example
						// 100 against 95 gives 5, before ChapterLoader receives the data.
						if (ret.chapterCount > ChapterLoader.getInstance().totalPages) {
							Toast.makeText(Online_BookContentsManager.this, AESUtils.decrypt("6c6188eae9d326dd8ab1c180738847db")+ (ret.chapterCount-ChapterLoader.getInstance().totalPages)
									+AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("be6c058f8834bcfe5fec6b253d5214aaa8a084a6c18cf7f40cc5de58633839fb72c510819690fd6ba1dca86878d8d2093959c00304060de80d4f0433777731522c02422f377a0afa7ff9ae7da48819b0bdc62f5247d603bf5531b428096a41b5bc6c97c151d5452ffaffe2cf87a2f782"))), Toast.LENGTH_SHORT).show();
							pageText.setText(String.format(AESUtils.decrypt("70f3e6196b3f49e296055317780e5610"), ret.chapterCount));
							// The result goes to ChapterLoader with the code offset by 2000, then
							// the highlighted chapter is found again and the list redrawn without
							// moving the page.
							ChapterLoader.getInstance().matches(what+2000, event, msgObj, objects);
							selectedIndex = ChapterLoader.getInstance().indexOfChapter(bookId);
							BookListAdapter chapterAdapter = (BookListAdapter)listView.getAdapter();
							chapterAdapter.notifyDataSetChanged();
						} else {
							Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("89fe24f10356b4582074c57708952ed24561d606113cf8930bab03ea31a68824edc88f6c637d8ce8c4a021a859607f985c2f81fffcb1fc07c77275c4b5ca55d7fec6c15f48664803b48d1a6eb7ced3e4977cbc5615add85c1d5bb8a2f5273fb8e1339a5994c4b4c3f4bfed70b81d5b7262c999847eaf657e16c0e21fa1175b9fedfd02038ca60d8e3f981553325486797134733d1f4ea8126ecf5c16c8795e9526d814c00f5f6cf57db7440f3e64fc2f"))), Toast.LENGTH_SHORT).show();	
						}		
					} else {
						// A normal page load: ChapterLoader stores the chapters, then
						// refreshPageInfo updates the selection, the page number and the parent.
						ChapterLoader.getInstance().matches(what+2000, event, msgObj, objects);
						refreshPageInfo();
					}	
				}
			}	
		}   
		// Always reports the message as handled, whatever the outcome.
		return true;
	}

	@Override
	public final boolean handleClick(View v) {
		// Both parent buttons run the same latest-page load.
		if (v == backButton) {
			//最新章节
			loadLatestPage();
		} else if (v == actionButton) {
			loadLatestPage();
		} else if (v == jumpButton) {
			// The number of pages is (totalPages - 1) / 10 + 1, so totalPages 95 gives 10 pages on the
			// seek bar.
			int seekPax = (ChapterLoader.getInstance().totalPages - 1) / 10 + 1;
			StringBuilder builder = new StringBuilder(AESUtils.decrypt("e4879c354fffa4bae2fc5a41cd219b4156178c6902e5cc6e9d7f3536a1163308"));
			builder.append(AESUtils.decrypt(AESUtils.decrypt("f16faf5447204cbcdf5bf64ee7b9368635e4add6d9d774fcf231f809a4119521b75d091667d033466594c1394e124d47"))).append(currentPage+1)
			.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857")))).append(seekPax)
			.append(AESUtils.decrypt(AESUtils.decrypt("0be792e5c42eeaffe85db147d2200d3ea4aab6793b04b0eae41315aa2dc3921e4ea8a8ae0506ccc8fe6a7235a1d7c956")));
			LayoutInflater inflater = LayoutInflater.from(Online_BookContentsManager.this);
    		View contentView = inflater.inflate(R.layout.cnt_progress, null);
    		final TextView tipInfo = (TextView)contentView.findViewById(R.id.tip_text);
    		tipInfo.setText(builder);
    		SeekBar seekBar = (SeekBar)contentView.findViewById(R.id.progress);
    		// The bar runs from 0 to the page count, and its progress is set to the one-based
    		// current page; ProgressSeekListener then rewrites the tip text built above as the bar
    		// moves.
    		seekBar.setMax(seekPax);
    		seekBar.setProgress(currentPage+1);
    		seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(Online_BookContentsManager.this, builder,tipInfo));
			CustomDialog customDialog = DialogFactory.showViewDialog(Online_BookContentsManager.this, 202, AESUtils.decrypt("4598aee374e9caf23aedd56e1558ed9c"), contentView, null, null);
			customDialog.setCanceledOnTouchOutside(true);
			customDialog.show();
		} else if (v == nextButton) {
			//下一页
			BookListAdapter chapterAdapter = (BookListAdapter)listView.getAdapter();
			// The next page follows the last listed chapter: a status of 39 gives page 4. loadPage
			// drops it if it is past the last page.
			int page = ((BookInfo)chapterAdapter.holderFactory.items.get(chapterAdapter.holderFactory.items.size()-1)).status / 10 + 1;
			loadPage(page);
		} else if (v == prevButton) {
			//上一页
			BookListAdapter chapterAdapter = (BookListAdapter)listView.getAdapter();
			// The previous page comes from the first listed chapter: a status of 30 gives page 2.
			int page = ((BookInfo)chapterAdapter.holderFactory.items.get(0)).status / 10 - 1;
			loadPage(page);
		}
		return true;  
	}

	/**
	 * Depends on onCreate having assigned backButton and actionButton. The action button is
	 * hidden, and the back button shows in both branches; only source type 5 changes its text.
	 */
	public final void setupButtons() {
		backButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		actionButton.setVisibility(View.INVISIBLE);
		//设置按钮信息
		if (ChapterLoader.getInstance().sourceType == 5) {
			backButton.setVisibility(View.VISIBLE);
			backButton.setText(AESUtils.decrypt(AESUtils.decrypt("9c2641b12130133b749f12235eb8c19f628d63a3355a42574478c33462872e8f719d103207f9d5f4ab9fdee1c774e101")));
		} else {
			backButton.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * Pull-to-refresh does nothing in this screen.
	 */
	@Override
	public final void onRefresh() {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// Only the first key-down closes the window; repeats from a held key fall through and
		// return false.
		if (keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0) {
			closeActivity();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//点击屏幕其他区域销毁文本页
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& !isTouchInside(event)) {
			closeActivity();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
