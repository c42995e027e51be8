/*
 * Shows one bookstore book in a two-page pager: page 0 holds the intro and a list of related
 * books, and page 1 holds a chapter list that loads more chapters on demand in ascending or
 * reversed order. onCreate fills the header from the simple info in the intent extras and asks
 * BookstoreManager for the full detail. Every answer comes back through matches, keyed by request
 * id: 5 for the detail, 6 for book content, and 7 or 13 for further chapter pages. The read and
 * shelf buttons both go through loadBook, and the pageIndex it stores decides whether the id 6
 * result opens the reader or adds the book to the shelf. bookInfo, ascending and the chapter
 * adapter's item list are shared by the refresh, click and result paths, and several of these
 * paths do nothing until bookInfo has arrived.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import com.fenneLin.bookstore.BookMeta;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.animation.ZoomRotateAnimation;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookInfo;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.bookstore.BookMeta.MCmccBookDetailInfo;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.config.ServerSettings;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.reader.ChapterLoader;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.WildcardMatcher;
import com.fenneLin.views.BoardLoadListener;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Registers itself as the listener for the flip animation, the tab indicator and the chapter list;
 * clicks registered with this reach handleClick, which lets the base class try them first.
 */
public class Cmcc_BsBookDetail extends BookstoreCmccBase
implements Animation.AnimationListener, BoardLoadListener, PageChangeListener
{
	private ImageView coverView;
	private TextView titleView,authorView,categoryView,statusView,updateView;
	ColorStateList tintColors;
	private Button readButton,shelfButton;
	private ZoomRotateAnimation flipAnimation;
	ImageView animatedView;
	/**
	 * 0 is the intro page and 1 is the chapter page, matching the order of pageViews.
	 */
	int currentTab;
	/**
	 * 0 makes the next id 6 result open the reader and -1 makes it add the book to the shelf;
	 * buildUrl also writes this value into the saved file path.
	 */
	private int pageIndex;
	PullToRefreshListView chapterList;
	TextIndicator tabIndicator;
	/**
	 * Two tab titles; index 1 becomes the prefix of the chapter tab text once the detail arrives.
	 */
	private final String[] tabTitles;
	ListView relatedList;
	/**
	 * The two inflated pages given to the pager; their indices match the tab numbers.
	 */
	private List pageViews;
	private ViewPager viewPager;
	/**
	 * Built once in onCreate from the storage path; buildUrl appends the book title and page index
	 * to it.
	 */
	private String detailUrlPrefix;
	/**
	 * Read from the intent extras; matches uses it to pick the list screen that is asked for
	 * related books.
	 */
	private int sourceType;
	/**
	 * ascending is true while the chapter adapter shows bookInfo.chapters and false while it shows
	 * bookInfo.tags; finishOnBack is true when the intent carried no title, which also opens the
	 * chapter tab first and makes the back action finish only this screen.
	 */
	private boolean ascending,finishOnBack;
	/**
	 * Load-more footer of the chapter list: child 0 is shown while a page is loading and child 1
	 * holds the status text.
	 */
	private LinearLayout footerView;
	/**
	 * Kept so that showLoading code 6 can send the same loadBookInfo request again.
	 */
	private String bookIdText;
	/**
	 * Null until the first id 5 result; refreshList, setupChapterAdapter and the read and shelf
	 * buttons all do nothing while it is null.
	 */
	private BookMeta.MCmccBookDetailInfo bookInfo;
	/**
	 * Numeric id used for the detail and chapter requests; openRelatedBook replaces it.
	 */
	int bookId;
	public Cmcc_BsBookDetail()
	{
		super();
		this.tabTitles = new String[]{AESUtils.decrypt(AESUtils.decrypt("5151bf092242f42eee0f99b39c312b2b1311853e11a8e5dc9761e3dfbecb6c16cec03f5be0688f552418dadadcfe6922")), AESUtils.decrypt("cf335409cff4f807a019bb774b7eb334")};
		this.currentTab = 0;
		this.pageIndex = 0;
		// Starts ascending to match the order_asc icon that onCreate gives the indicator.
		this.ascending = true;
		this.finishOnBack = false;
	}
	
	// switches to the given tab and builds the chapter list on its first visit
	static void selectTab(Cmcc_BsBookDetail detail, int tab)
	{
		detail.currentTab = tab;
		detail.tabIndicator.selectTab(detail.currentTab);
		// The null-adapter test means the list is built only on the first visit; if the detail has
		// not arrived yet, setupChapterAdapter returns at once and the id 5 branch of matches
		// builds the list later.
		if( detail.currentTab == 1 && (BookListAdapter)detail.chapterList.getAdapter() == null ){
			detail.setupChapterAdapter();
		}
	}
	
	// shows the details of another book in this screen
	static void openRelatedBook(Cmcc_BsBookDetail detail, BookMeta.MBookSimpleInfo info)
	{
		// Clearing the animated image makes the next add-to-shelf flip copy the new book's cover,
		// because matches copies it only when the drawable is null.
		detail.animatedView.setImageDrawable(null);
		detail.bookId = (int)info.bookId;
		// bookId changes before the request so that later chapter loads and a showLoading code 5
		// use the new book.
		BookstoreManager.getInstance().loadBookDetail(detail.bookId, detail);
		detail.showLoadingDialog(new String[0]);
	}
	
	/**
	 * With changeOrder it first flips the order, then, in every case, requests the next page of
	 * chapters for the current order, or ends the refresh when all chapterCount chapters are
	 * already listed.
	 */
	private void refreshList(boolean changeOrder)
	{
		BookListAdapter nv;
		View footer;
		int counts;
		if( bookInfo == null){
			return;
		}
		if (changeOrder){
			ascending = !ascending;
			nv = (BookListAdapter)chapterList.getAdapter();
			if (ascending){
				tabIndicator.setSecondIcon(R.drawable.order_asc);
				// Ascending order shows bookInfo.chapters directly; descending order shows
				// bookInfo.tags, so the two orders keep separate loaded lists.
				nv.holderFactory.items = bookInfo.chapters;
			}else{
				tabIndicator.setSecondIcon(R.drawable.order_desc);
				if (bookInfo.tags == null){
					// Created on the first switch to descending so reversed pages have a list to
					// be appended to.
					bookInfo.tags = new ArrayList<>();
				}
				nv.holderFactory.items = bookInfo.tags;
			}
			nv.notifyDataSetChanged();
		}
		// Puts the footer into its loading state before the count check; the result handler for
		// ids 7 and 13 resets it.
		footer = footerView.getChildAt(0);
		footer.setVisibility(View.VISIBLE);
		TextView textView = (TextView)footerView.getChildAt(1);
		textView.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1be5007a653b8653abdd19f49354ecda48cf47146556f2bfe1c7e98daf7500e2d08de8fac7c9db7944cee2ebafe570fa35e02ea6fff231e6477939a40c3f3fcaefa86a09f872ba13e36d5099d6b97ef260edab73ab5d69492ea08fb4f67756c475956657137692b024c55af2cbc1b9e90b07481f9743b5b376d98d5dd02f169646ebf0c8abd2c6e378cf009a10b02ab6c53092a0841b303ab6325d13005a82f7f2bd1860a991dd0e0e621cb2b9d02c4e"))));
		// The next page starts after the last listed row: with 50 rows and a chapterCount of 120,
		// the request starts at 51.
		counts = chapterList.getAdapter().getCount();
		if(counts < bookInfo.chapterCount){
			if(ascending){
				BookstoreManager.getInstance().loadBookChapters(String.valueOf(bookId), counts+1, false, this);
			}else{
				BookstoreManager.getInstance().loadReversedChapters(String.valueOf(bookId), counts+1, this);
			}
			
		}else{
			// Nothing more to load, so the footer shows its finished state and the pull-to-refresh
			// spinner is stopped.
			footer = footerView.getChildAt(0);
			footer.setVisibility(View.GONE);
			textView = (TextView)footerView.getChildAt(1);
			textView.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ce9137ece906514839f909bb3babed26892cadff0ed05cf084521a1763ae681b15ebbcb91128d078593ed91ea2de9ac8ba6f65680ed368eab9d3a74a354888c158baf56c4847dc3a9898d159f8438b1e198cf01e2bdf7e66cdb52804a961918bb2782445f0c35c8b2e59035f03779c1d02dd79b41854b31d0b59f16bedd51c9cbef4e91f2644a709e3059b74c080f3aeb78db3d996795a00156039b5210e5a3ce1909976f4d1bedaa44bb49ac8466d39"))));
			chapterList.onRefreshComplete();
		}
	}
	/**
	 * The matching result arrives in matches as id 6; pageIndex is stored first because that
	 * branch reads it to pick between reading and adding to the shelf.
	 */
	final void loadBook(String coverId, int pageIndex)
	{
		this.pageIndex = pageIndex;
		bookIdText = coverId;
		BookstoreManager.getInstance().loadBookInfo(bookIdText, false, this);
		showLoadingDialog(AESUtils.decrypt("b3e2d965136da6369dda865e433015741d78d45db1173ab807f3537c75bbcb63"));
	}
	
	/**
	 * An existing adapter is reset to ascending order with the current book's chapters, which is
	 * what happens after openRelatedBook loads another book.
	 */
	final void setupChapterAdapter(){
		if( bookInfo == null){
			return;
		}
		BookListAdapter nv = (BookListAdapter)chapterList.getAdapter();
		if (nv != null){
			ascending = true;
			tabIndicator.setSecondIcon(R.drawable.order_asc);
			nv.holderFactory.items = bookInfo.chapters;
			nv.notifyDataSetChanged();
		}else{
			LayoutInflater layoutInflater = getLayoutInflater();
			// The footer is created and added before setAdapter, because ListView on older Android
			// versions accepts footer views only before an adapter is set.
			footerView = (LinearLayout)layoutInflater.inflate(R.layout.loadmore_listfooter, null);
			footerView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(32, false));
			TextView tv = (TextView)footerView.getChildAt(1);
			tv.setTextColor(ThemeManager.getInstance().colors[2]);
			footerView.setOnClickListener(new BookDetailClickListener(this));
			chapterList.addFooterView(footerView);
			nv = new BookListAdapter(new BookDetailRecommendAdapter(this, this, bookInfo.chapters), R.layout.cmcc_content_listitem);
			chapterList.setAdapter(nv);
		}
	}
	/**
	 * For example, a prefix P, a title T and pageIndex 0 give P + "T/0" followed by the decrypted
	 * suffix; it needs bookInfo to be set.
	 */
	private String buildUrl()
	{
		StringBuilder ub = new StringBuilder(256);
		ub.append(detailUrlPrefix).append(bookInfo.title).append('/').append(this.pageIndex).append(AESUtils.decrypt("a9c5580d77bb65a95abf0bfbab6326f1"));
		return ub.toString();
	}
	@Override
	protected final void showLoading(int code)
	{
		super.showLoading(code);
		// Codes 7 and 13 ask for the chapter page again, 5 the book detail and 6 the book content
		// with its loading dialog; other codes get only the base handling.
		if( code == 7 || code == 13 ){
			this.refreshList(false);
		}else if( code == 5 ){
			BookstoreManager.getInstance().loadBookDetail(bookId, this);
		}else if( code == 6 ){
			BookstoreManager.getInstance().loadBookInfo(bookIdText, false, this);
			showLoadingDialog(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f518a71ad10c9e7cab4fb6e0d6a8af8767f596d8b346b6cbe5e33dda4035cc48328db6c4a0e9ca02a2f53c3738b7c8c7f83a4a59d96e65176cfad40c618fb40f9730353d6d56fd3716d4a97c0b30f29630c4361219661b9aad5bf77463eef100ee9b09c7d6275a11ce3fee97f661f11da4513119da62ac603cf2daa83927ef37471543c91f40dfe8b01a466fcc58b5490465cf97cf5c5b731f8071e17a5a5115a76388600cd4e4fced2bb04f19e0b1b1"))));
		}
	}
	
	@Override public final void onPageChanged(int idx, int lastIdx)
	{
		// A different index only moves the pager; tapping the tab that is already selected toggles
		// the chapter order, and does this only on tab 1.
		if( idx != lastIdx ){
			this.viewPager.setCurrentItem(idx);
		}else{
			if( idx == 1){
				refreshList(true);
			}
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	public final boolean matches(int id, int successCode, Object result, Object... params)
	{
		TextView te;
		String strInfo = null;
		// The footer leaves its loading state before super.matches runs, so it is reset even when
		// the base class consumes the result.
		if (id == 7 || id == 13){
			footerView.getChildAt(0).setVisibility(View.GONE);
			te = (TextView)footerView.getChildAt(1);
			strInfo = AESUtils.decrypt("4553cd95e4b1e975a5a23e7b966170d8337426c5b5a84a70fff374db26aed63e");
			te.setText(strInfo);
		}
		// Results the base class handles stop here; everything below works on the result list's
		// first element.
		if( super.matches(id, successCode, result) ){
			return true;
		}
		if( id == 5 ){
			List books = (List)result;
			// Only the first element of the list is used as the detail.
			bookInfo = (BookMeta.MCmccBookDetailInfo)books.get(0);
			titleView.setText(bookInfo.title);
			// categoryView shows the author, and clicking it later sends this same text on to the
			// general list screen.
			categoryView.setText(bookInfo.author);
			strInfo = AESUtils.decrypt("d9d137f618c221056b99ebb57c5d3de2");
			strInfo += WildcardMatcher.trimLeading(bookInfo.publisher);
			authorView.setText(strInfo);
			statusView.setText(bookInfo.cover3);
			updateView.setText(bookInfo.publisher2);
			strInfo = tabTitles[1];
			// The chapter tab text is tabTitles[1], then decrypted text, then intro2, then closing
			// decrypted text.
			strInfo = (new StringBuilder(String.valueOf(strInfo))).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6b620941cb0009900a25f7586e817a5695b635018fd522a3e5ec3297d50a0f962d3e5c055f7a05d58fc37eac15db75bb88e8d9d7675c4aa3d87248d50d918e8e0b13e077eeadc4579ae7e81cced31c60dc5a8052cfe6e859b9e3cd9ce640179eb7b1fa12c4e159b6688ff2b057f814f2")))).append(bookInfo.intro2).append(AESUtils.decrypt("7df3ccc2574bcc8485eedd01b45e9488")).toString();
			tabIndicator.setTabText(strInfo, 1);
			//load related book list
			if(bookInfo!=null){
				BookstoreCmccBase base = null;
				// Source types 0, 1, 2, 3 and 5 each map to one list screen; any other value
				// leaves base null, so the related list keeps its old content.
				if(sourceType == 2){
					ActivityStack.getInstance();
					base = (BookstoreCmccBase)ActivityStack.findActivity(Cmcc_BsGeneralBooksList.class);
				}else if(sourceType == 1){
					ActivityStack.getInstance();
					base = (BookstoreCmccBase)ActivityStack.findActivity(Cmcc_BsHotbooks.class);
				}else if(sourceType == 3){
					ActivityStack.getInstance();
					base = (BookstoreCmccBase)ActivityStack.findActivity(Cmcc_BsGoSearch.class);
				}else if(sourceType == 0){
					ActivityStack.getInstance();
					base = (BookstoreCmccBase)ActivityStack.findActivity(Cmcc_BsOriginalBooks.class);
				}else if(sourceType == 5){
					ActivityStack.getInstance();
					base = (BookstoreCmccBase)ActivityStack.findActivity(Cmcc_BsFreebooks.class);
				}
				if(base != null){
					// The related books come from the list screen that opened this one, queried by
					// this book's title, so nothing is shown if that screen is no longer on the
					// stack.
					List books2 = base.queryItems(bookInfo.title, 10);
					ListView q = relatedList;
					BookListAdapter nv = (BookListAdapter)q.getAdapter();
					if (nv != null){
						nv.holderFactory.items = books2;
						nv.notifyDataSetChanged();
					}else{
						nv = new BookListAdapter(new BookDetailSimpleAdapter(this, this, books2), R.layout.cmcc_recbook_listitem);
						relatedList.setAdapter(nv);
					}
				}
			}
			// Runs after bookInfo is set, so every non-null bookInfo also has a chapter adapter;
			// the click handlers rely on this.
			setupChapterAdapter();
			// The cover URL goes into the view tag before ImageLoader.display is called on the
			// view.
			coverView.setTag(R.id.tag_first, bookInfo.cover);
			ImageLoader.getInstance().display(coverView, false);
		}else if( id == 6 ){
			List books = (List)result;
			StringBuilder sb = (StringBuilder)books.get(0);
			// pageIndex -1 comes only from the shelf button through loadBook.
			if( this.pageIndex == -1 ){
				//add to local book list
				this.pageIndex = 0;
				if( (BitmapDrawable)animatedView.getDrawable() == null){
					animatedView.setImageDrawable(coverView.getDrawable());
				}
				animatedView.clearAnimation();
				animatedView.startAnimation(flipAnimation);
				String filePath = ChapterLoader.saveToFile(buildUrl(), sb);
				if( filePath != null ){
					// Site type 4 is the default and becomes 5 when publisher2 contains the
					// decrypted marker text; the shelf and reader paths use the same rule.
					int siteType = 4;
					if(bookInfo.publisher2.contains(AESUtils.decrypt("8cd64fae476c8b5fa2961e12324e24a2")))
						siteType = 5;
					BookmarkStore.saveRecord(bookInfo.title, bookInfo.chapters, bookInfo.chapterCount, bookId, siteType, 1);
					String pixmap = AppHelper.saveImageToFile(new StringBuilder(String.valueOf(bookInfo.title)).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("09ed535742e381111421a6b54bee144308e79bef09373ab9765b66a05929c29a0ca1625be03419560d0feafa460bb319ca9d8f273a3c7dd501a8f9efca85661d54ed0062c21e1e37986d5fb869248d43dcb1149dffafcb268fa1f627b88fcd02cd7478888781d4dea893061cb920921b")))).toString(), coverView);
					String bookLabel = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2ae466c738c444c3895265d15181d0e701f9861e5d1b33b0359aa3d97cabc09486b53cf19057562ba91a8fc58b3618d094db576f373e0709634294c5cbff8d4ae63331d93135cf6188573b150656c81faa508259ab3372c68eb6ef017c5522143aec033e819e9a61086d74133b5b5214")));
					// The returned position picks the toast: Integer.MAX_VALUE and any value of 0
					// or more each show a message, and any other negative value shows nothing.
					int pos = BookmarkStore.addBook(filePath, siteType, 0.0, bookLabel, pixmap, false, false, Integer.MAX_VALUE, bookId, bookInfo.chapterCount, 1);
					if(pos == Integer.MAX_VALUE){
						ActivityStack.getInstance();
						// Integer.MAX_VALUE is also the id argument passed to addBook, and an open
						// Bookshelf screen drops the item with that id.
						Bookshelf bookshelf =  (Bookshelf)ActivityStack.findActivity(Bookshelf.class);
						if(bookshelf != null){
							bookshelf.removeItemById(Integer.MAX_VALUE);
						}
						strInfo = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("193e5b6105a36e2978bd47ca5a3941a71dea92e9280378f1dc7ed1df9fc086ee01a727e2ec002fe3299a9e21666b0894addbafaef24d2450216f4617bb8608e7ec0c37478c6eac2fa898b1b1f3dcff774106bd23c0bb77c8262275ef95050f5be95df606f8b0bc445ebfa4e25bd6e88d")));
						Toast.makeText(getApplicationContext(), strInfo, Toast.LENGTH_SHORT).show();
					}else if( pos >= 0 ){
						strInfo = AESUtils.decrypt("8c2e326129732b107079129303e7f463f8841b1bdf2f429eadd478d63e040cc7");
						Toast.makeText(getApplicationContext(), strInfo, Toast.LENGTH_SHORT).show();
					}
				}
			}else{
				String filePath;
				// The reader path: the book's text is saved to the buildUrl path and the reader is
				// opened or resumed on that file.
				filePath = ChapterLoader.saveToFile(buildUrl(), sb);
				if( filePath != null ){
					int siteType = 4;
					if(bookInfo.publisher2.contains(AESUtils.decrypt("8cd64fae476c8b5fa2961e12324e24a2")))
						siteType = 5;
					BookmarkStore.saveRecord(bookInfo.title, bookInfo.chapters, bookInfo.chapterCount, bookId, siteType, 1);
					Bundle bu = new Bundle();
					bu.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), filePath);
					bu.putBoolean(AESUtils.decrypt(AESUtils.decrypt("48304a9ab2157ec7a5e798233ff4ac6522bc4dadd4c15f6fe8427b92b8daf52166b7425b07d985cf0e68c3f9317041ae")), true);
					bu.putInt(AESUtils.decrypt(AESUtils.decrypt("9a0b10f9cdb9a24a6b0f253dbe4bf00f3fdf7024d0efa76ed493690d41831e23a8fa542ecf871d09dd1d8ff5d3744dac")), 1);
					TextReader.launchOrResume(bu);
				}
			}
		}else if( id == 7 || id == 13 ){
			List books = (List)result;
			BookMeta.MCmccBookDetailInfo chapterInfo = (BookMeta.MCmccBookDetailInfo)books.get(0);
			if(chapterInfo.chapters != null && chapterInfo.chapters.size() > 0){
				BookListAdapter nv = (BookListAdapter)chapterList.getAdapter();
				// Appends into the list the adapter currently shows, which is bookInfo.chapters or
				// bookInfo.tags itself, so loaded pages stay with bookInfo when the order is
				// toggled.
				nv.holderFactory.items.addAll(chapterInfo.chapters);
				nv.notifyDataSetChanged();
			}
		}
		// Returns true for every id, including ids with no branch here.
		return true;
	}
	@Override
	public final boolean handleClick(View v)
	{
		if( super.handleClick(v) )
			return true;
		if( v == this.categoryView ){
			String categoryStr = ((TextView)v).getText().toString();
			Bundle bu = new Bundle();
			// Opens the general list screen with mode 2 and the text shown in categoryView, which
			// holds the author.
			bu.putInt(AESUtils.decrypt("b5769ba2911d5a53c7abbd5e06150ef4"), 2);
			bu.putString(AESUtils.decrypt(AESUtils.decrypt("efd59e671cdc217659a9d27e856e0455c92283dfbc4d97478f62ec8377df5f7470dc51b7d647b126341203e0d9020267")), categoryStr);
			ActivityStack.getInstance();
			ActivityStack.startActivityFromTop(BsGeneralBooksList.class, bu);
		}else if( v == this.actionButton ){
			// The flag is set before leaving; without finishOnBack, every activity above the store
			// tab screen is popped.
			MyApplication.flagReady = true;
			if(finishOnBack){
				finish();
			}else{
				ActivityStack.getInstance();
				ActivityStack.popActivitiesUntil(BottomTabCmccStore.class);
			}
		}else if( v == this.readButton ){
			if(bookInfo!=null){
				// bookInfo is non-null only after the id 5 branch has also built the chapter
				// adapter, so the adapter is present here.
				BookListAdapter nv = (BookListAdapter)chapterList.getAdapter();
				if (nv.holderFactory.items.isEmpty())
					return true;
				// Takes the first row of the current order, so in descending order reading starts
				// from the first item of the reversed list.
				BookInfo book = (BookInfo)nv.holderFactory.items.get(0);
				loadBook(book.cover, 0);
			}
		}else if( v == this.shelfButton ){
			if(bookInfo!=null){
				// When the shelf cannot take the book directly, a confirm dialog is shown and
				// BookDetailLoadCallback handles the choice.
				if( Bookshelf.getInstance().hasAddItem() ){
					BookListAdapter nv = (BookListAdapter)chapterList.getAdapter();
					if (nv.holderFactory.items.isEmpty())
						return true;
					BookInfo book = (BookInfo)nv.holderFactory.items.get(0);
					loadBook(book.cover, -1);
				}else{
					String dialogTitle = getString(R.string.app_title);
					String bookUpdateInfo = AESUtils.decrypt(AESUtils.decrypt("2c4c3f1c8b7f93ae958b62f3b8c12e819dd82c798b53f2f6b9185d1049757c56f85500f0a7bc501c53e1ec269d46b709fdb4399c251827e0b9afbd40f9e681f7149aba907af783c7eedd1a3c8af7e30d879e7e3551ea1596e244d1c7a5c41104c44cd3eb10b9074115e310f0208b96740a7a90515eb6f0a83286d1a5761d0bf2622356019750bc896ec22d212c0cf8b7ab7e43dc97a8d66bee7639595d800fa08973b1a01ca2ee7ff62c4e736c6284e2eddaba11d0d0740884e8df8d7f4477458d1ed05a0b8f1cab99295fc0803c4762"));
					CustomDialog dlg = DialogFactory.showTextDialog(this, dialogTitle, bookUpdateInfo, 
							new String[] {getString(R.string.confirm), getString(R.string.cancel)}, 
							new BookDetailLoadCallback(this), null);
					dlg.enableCancel();
					dlg.show();
				}
			}
		}
		return true;
	}
	@Override
	public final void onRefresh()
	{
		// A pull on the chapter list loads the next page without changing the order.
		refreshList(false);
	}

	public static void noop() 
	{		
	}
	/**
	 * These animation callbacks are required by the listener interface; the flip needs no work
	 * when it starts, repeats or ends.
	 */
	@Override
	public void onAnimationEnd(Animation animation)
	{
	}
	
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
	
	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.cmcc_bookdetail);
		ServerSettings.loadAssetLists(this);
		// The prefix is the app storage path followed by a decrypted path; buildUrl appends to it.
		StringBuilder sb = new StringBuilder(String.valueOf(AppEnvironment.getInstance().storagePath));
		sb.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4158640f2af7d646ee576690d33ddbcb3e1f3179bff1e5dc1166f483e3661f83c46a25568df34247c5dcb37c4075dcecf820700e9171c153b5c6792ce366c35c03e378011982c9e524597d5b8f7f812d428eb97510843e86a78754688e3dbff02c0db2466ea91f9f2dfb396f00ad44e933f10a750f7abf8c35943bbae8d03acbf70e248532d298ea7d93cc62d97dbe51a8cf2548b37d6973c4bbc611efd5e923a94982575ec69a7d512f63f0bc92284b"))));
		detailUrlPrefix = sb.toString();
		tintColors = AppHelper.createTextColorList(ThemeManager.getInstance().colors[3]);
		// Requires intent extras and a parcelled simple info.
		Bundle bu = getIntent().getExtras();
		// The openers put the source screen and the book under the key spellings below; each
		// is read in turn.
		sourceType = bu.getInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("db3aa4feec797832550d139e8f786ed56260e9c480c9c68573b0e212b48ae34a208815a2d8964e2d839ef3bbf22eb4362bd54c6d1f90111406f1d8b102c28da16e64c8dc11a0876c9d9b3e7b32c3b446a3079520931b679d1e66790dbbe4d264282cf6c84c0833182227ff99e97f75f158ed88a846e2e285ddfada7f84d5058fe16bdf3d40e2d447639610a1731363d8713fd8817bf1c2baee67f81115d8e582682db65bc18c201afa4b976459a42c40"))),
				bu.getInt(AESUtils.decrypt("5f468b00daec36b1cc448bd3fffd8fa3a619041a3b90ca97fb63a338109a60cf"), bu.getInt(AESUtils.decrypt(AESUtils.decrypt("fa01dfe54d11f800dd4abd7012011f717006148e5870cba5b2f6bb76f63c3d2f7540c3cd5f90540e4ddea8753fd62dcb45124298659a93a483d13972574cb7882c0d105c27c61b11d8c673cbcf1cea21")), 0)));
		// A parcelled simple info is preferred, and bookOf builds one from the extras when none
		// was parcelled.
		BookMeta.MBookSimpleInfo simpleInfo = (BookMeta.MBookSimpleInfo)bu.getParcelable(AESUtils.decrypt("e39d2ec1405ddbf7d83df3e129ff0756"));
		if (simpleInfo == null)
			simpleInfo = bookOf(bu);
		// A missing title marks an opener that sends only the book; such a screen opens on the
		// chapter tab and hides the related-books header.
		finishOnBack = (simpleInfo.title == null);
		((TextView)findViewById(R.id.title_tv)).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5f7b1122e9d0369f0f3c0604b6f458471d4b7f2a2dd1c21a04c4f3aefcb76d989484cc34cdb0e2d61efc768650ebf8eb4048c6f4afb955d589e0a32f6f1024650bff91e1991b30b7c86586109d07a7dde4653eb8c087b7efd71432ce361722abded955fed43845522e130f068019ef34"))));
		pageViews = new ArrayList<View>();
		View pageItem = getLayoutInflater().inflate(R.layout.cmcc_bsbookdetail_panel_0, null);
		pageViews.add(pageItem);
		pageItem = getLayoutInflater().inflate(R.layout.cmcc_bsbookdetail_panel_1, null);
		pageViews.add(pageItem);
		if( this.finishOnBack ){
			currentTab = 1;
		}else{
			currentTab = 0;
		}
		PagerAdapter fv = new PagerAdapter(pageViews);
		this.viewPager = (ViewPager)this.findViewById(R.id.vPager);
		this.viewPager.setAdapter(fv);
		// The pager must be given its adapter before setCurrentItem can select the starting tab.
		this.viewPager.setCurrentItem(currentTab);
		this.viewPager.setOnPageChangeListener(new BookDetailPageChangeListener(this));
		
		((TextView)findViewById(R.id.bookauthor_head_tv)).setTextColor(ThemeManager.getInstance().colors[2]);
		((TextView)findViewById(R.id.wordcount_head_tv)).setTextColor(ThemeManager.getInstance().colors[2]);
		((TextView)findViewById(R.id.clickcount_head_tv)).setTextColor(ThemeManager.getInstance().colors[2]);
		titleView = (TextView)findViewById(R.id.bookname_tv);
		titleView.setTextColor(ThemeManager.getInstance().colors[2]);
		titleView.setText(simpleInfo.title);
		categoryView = (TextView)findViewById(R.id.bookauthor_tv);
		categoryView.setOnClickListener(this);
		categoryView.setTextColor(tintColors);
		categoryView.setText(simpleInfo.author);
		statusView = (TextView)findViewById(R.id.wordcount_tv);
		updateView = (TextView)findViewById(R.id.clickcount_tv);
		coverView = (ImageView)findViewById(R.id.bookthumb_iv);
		coverView.setImageBitmap(ImageLoader.getInstance().getCachedBitmap(simpleInfo.cover));
		animatedView = (ImageView)findViewById(R.id.bookthumb_anim_iv);
		readButton = (Button)this.findViewById(R.id.readonline_btn);
		readButton.setOnClickListener(this);
		shelfButton = (Button)this.findViewById(R.id.addtobookshelf_btn);
		shelfButton.setOnClickListener(this);
		// The flip animation runs on the separate animated image view for 1000 ms and plays when a
		// book is added to the shelf.
		flipAnimation = new ZoomRotateAnimation(animatedView);
		flipAnimation.setDuration(1000);
		flipAnimation.setAnimationListener(this);
		tabIndicator = (TextIndicator)findViewById(R.id.pageIndicator);
		// Tab 0 has no icon, and tab 1 shows the order icon that refreshList and
		// setupChapterAdapter swap.
		tabIndicator.setItems(tabTitles, new int[] {0, R.drawable.order_asc}, currentTab);
		tabIndicator.setOnSelectListener(this);
		initButtons();
		//apply theme colors
		pageItem = (View)pageViews.get(0);
		TextView te1 = (TextView)pageItem.findViewById(R.id.recbooktag_head_tv);
		te1.setTextColor(ThemeManager.getInstance().colors[2]);
		// Despite its name, authorView is the intro text on page 0; matches later fills it with a
		// decrypted prefix and the trimmed publisher.
		authorView = (TextView)pageItem.findViewById(R.id.bookintro_tv);
		//related books listview
		relatedList = (ListView)pageItem.findViewById(R.id.listView);
		relatedList.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		relatedList.setDivider(ThemeManager.getInstance().getDrawable(17));
		//the first tab
		if(simpleInfo.publisher != null)
			authorView.setText((new StringBuilder( AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a7dcd8f4fddaa429e0ba492d9b725c5a68c5468ef9ad65ba8acb97a23743e10cdaf2b9afeb9e6fbfe8bc16e317136843967e3b5f928a08ee2b4a02dc9d4879d67ee8331be3cac04d08e7cbd6ab8807d0f4a98471b9e635b302b2c7c6335c1503333957bdb963edb6480b1a153b63ec63"))))).append(simpleInfo.publisher).toString());
		if(finishOnBack){
			pageItem.findViewById(R.id.recbooktag_head_tv).setVisibility(View.GONE);
		}
		//the first tab end
		relatedList.setOnItemClickListener(new BookDetailItemClickListener(this));
		//second tab
		pageItem = (View)pageViews.get(1);
		// The chapter list has no adapter yet; selectTab or the id 5 result creates it once
		// bookInfo exists.
		chapterList = (PullToRefreshListView)pageItem.findViewById(R.id.listView);
		chapterList.setSelector(ThemeManager.getInstance().getDrawable(32, false));
		chapterList.setDivider(ThemeManager.getInstance().getDrawable(17));
		chapterList.setOnItemClickListener(new CmccChapterClickListener(this));
		// The id from the simple info drives the first detail request, whose result arrives in
		// matches as id 5.
		bookId = (int)simpleInfo.bookId;
		//get book detailed infos
		BookstoreManager.getInstance().loadBookDetail(bookId, this);
		this.refreshData();
	}
}
