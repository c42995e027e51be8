/*
 * Shows one book's details in a two-page pager (description and chapter list), loads its data in
 * stages, and either opens a chapter in the reader or adds the book to the bookshelf. onCreate
 * reads the simple book info from the intent, builds the views and requests the full book info.
 * Results come back through matches by message code: 80 carries book info, 6 a batch of chapters
 * and 90 the text of one chapter. Book info triggers the first chapter batch, each batch is
 * appended to bookInfo.tags, which the list adapter also reads, and loadChapter sets chapterIndex,
 * which the code-90 branch reads to pick shelf-adding or reading. bookInfo stays null until code
 * 80 arrives, so the click handlers check it first.
 */
package com.fenneLin.activityComm;

import com.fenneLin.bookstore.BookMeta;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.animation.ZoomRotateAnimation;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookInfo;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.bookstore.BookMeta.MCnetBookDetailInfo;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.reader.ChapterLoader;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.WildcardMatcher;
import com.fenneLin.views.PageChangeListener;
import com.fenneLin.views.PullToRefreshListView;
import com.fenneLin.views.TextIndicator;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class Cnet_BsBookDetail extends BookstoreCmccBase implements AnimationListener, PageChangeListener{
	ColorStateList textColor;
	private ViewPager viewPager;//页卡内容 
	/**
	 * Holds the two pager pages in order: index 0 is the description page, index 1 the chapter
	 * list page; later lookups rely on that order.
	 */
	private List pageViews;
 
    private TextView authorView;
	private TextView tagView;
    private TextView titleView;//标题
	private TextView countView;
	private TextView infoView;
	
    private ImageView coverView;
    private ImageView placeholderView;
    
    private ZoomRotateAnimation coverAnimation;
    
    private Button refreshButton;
    private Button shelfButton;
    
    long bookId;
    /**
     * Null until message 80 delivers it; its tags list grows as chapter batches arrive.
     */
    BookMeta.MCnetBookDetailInfo bookInfo;
    /**
     * -1 marks an add-to-shelf request; any other value is the chapter being read and goes into
     * the cache key.
     */
    private int chapterIndex;
    /**
     * Set once in onCreate from the storage path, before any chapter can be saved.
     */
    private String cacheKeyPrefix;
        
    /**
     * Entry 1 is reused in matches as the start of the chapter tab text.
     */
    private final String[] labels = {AESUtils.decrypt("1a61bf1d9521f4678a700a2289a54d71"),AESUtils.decrypt(AESUtils.decrypt("000a922adbe1c73342375a3e5ae6a1cafc54756fbfda7ed55343585cee21abb50a226d8903f6d271b62d1d38a957df3e"))};
    TextIndicator indicator;
    
    int initialPage = 0;
    PullToRefreshListView listView;
    LinearLayout footerView;
    
    /**
     * Requests one chapter's text, whose reply arrives in matches under code 90, and shows a
     * loading dialog meanwhile.
     */
    void loadChapter(int index){
    	if(bookInfo.tags == null || bookInfo.tags.isEmpty()) return;
    	// Stored before index is remapped, so -1 survives for the reply handler.
    	chapterIndex = index;
    	if(index == -1) index = 0;
    	// The -1 sentinel is kept in chapterIndex so the response handler takes the add-to-shelf
    	// path, but the fetch itself always uses the first chapter; nothing is fetched until
    	// tags holds at least one chapter.
    	BookStoreCleaner.getInstance().fetchChapter(bookId, ((BookInfo) bookInfo.tags.get(index)).id, Cnet_BsBookDetail.this);
    	String message = AESUtils.decrypt("b7aec3a79dd7e1944bcf5c8cf9d9e890da7e94faaa35a6533a1cd3025d6aeb73d67057c0b170df0fffd9f1b7bf2166d31a2ae8451b0acdc845720c91515d9da36fcf871507d72b330b921944a2412496");
    	showLoadingDialog(AESUtils.decrypt(message));
    }

    // Footer click: fetches the next batch of chapters, or hides the progress once all are loaded
    static void loadMoreChapters(Cnet_BsBookDetail detail){
    	// Footer child 0 is the progress view and child 1 the text, in the order set up when the
    	// footer is inflated in matches.
    	detail.footerView.getChildAt(0).setVisibility(View.VISIBLE);
    	((TextView)detail.footerView.getChildAt(1)).setText(AESUtils.decrypt(AESUtils.decrypt("3d7ad37c3fde9ba0d9b4da099f55464717ad502a9a67d9c0b4755a1a52a0c13989e8983c5c239b955bc3fbd5923108f1eb85bb43e5400c2119298b148a187dca252fa72898b53cfbae003aaedde51e7a")));
    	ListAdapter adapter = detail.listView.getAdapter();
    	int count = adapter.getCount();
    	// The adapter's row count is used as the offset of the next batch; for example 40 rows of
    	// a 120-chapter book requests from offset 40, while 120 rows takes the else branch.
    	if(count < detail.bookInfo.chapterCount){
    		BookStoreCleaner.getInstance().fetchChapters(detail.bookId, count, detail);
    	}else{
    		detail.footerView.getChildAt(0).setVisibility(View.GONE);
    		((TextView)detail.footerView.getChildAt(1)).setText(AESUtils.decrypt(AESUtils.decrypt("c1125b5539be13007aa5bde07fcca501483e8dcce27aef35a1e03c4b251fd8ec46defde21423679b78fe8541ddf482e9ea062338aa6e883555162fefd887d99bf04b0445336f1f121ba4811cb2f07bc9")));
    	}
    }
    
    /**
     * Builds prefix + title + '/' + chapterIndex + a fixed suffix; with chapterIndex 3 the key
     * ends in the title, "/3" and the suffix, so each chapter index of a title gets its own key.
     */
    private String buildCacheKey(){
		return new StringBuilder(256).append(cacheKeyPrefix).append(bookInfo.title).append('/').append(chapterIndex).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("09ed535742e381111421a6b54bee144308e79bef09373ab9765b66a05929c29a0ca1625be03419560d0feafa460bb319ca9d8f273a3c7dd501a8f9efca85661d54ed0062c21e1e37986d5fb869248d43dcb1149dffafcb268fa1f627b88fcd02cd7478888781d4dea893061cb920921b")))).toString();
    }

    /**
     * Runs the base loading display, then requests the book info again, so a reload repeats the
     * code-80 path.
     */
    @Override
	protected final void showLoading(int mode) {
		super.showLoading(mode);
		BookStoreCleaner.getInstance().fetchBookInfo(bookId, this);
	}
    
	@Override
	public final void onPageChanged(int toItem, int fromItem) {
		if(fromItem != toItem) viewPager.setCurrentItem(toItem);
	}
	
	@Override
	public final boolean matches(int msg, int arg2, Object arg3, Object... arg4) {
		// Runs before the base class sees the message, so every chapter-batch reply stops the
		// footer progress; before the first batch the footer is still null and is skipped.
		if(msg == 6){
			if(footerView != null){
				footerView.getChildAt(0).setVisibility(View.GONE);
				TextView textView = (TextView)footerView.getChildAt(1);
				String s = AESUtils.decrypt("4553cd95e4b1e975a5a23e7b966170d8337426c5b5a84a70fff374db26aed63e");
				textView.setText(s);
			}
		}
		// Messages the base class handles are not processed here; the extra varargs are not passed
		// on.
		if(!super.matches(msg,arg2,arg3)){
			if(msg == 80){
				if(arg3 != null){
					// A null payload leaves the previous bookInfo and views untouched.
					bookInfo = (BookMeta.MCnetBookDetailInfo)arg3;
					titleView.setText(bookInfo.title);
					countView.setText(bookInfo.wordCount2+"");
					String category = bookInfo.category;
					infoView.setText(category+"");
					// The chapter tab text embeds chapterCount, so it only becomes complete once
					// book info has arrived.
					indicator.setTabText(labels[1]+AESUtils.decrypt("1a8c13c9f21a4ee05f753ec3ca20c44c")+bookInfo.chapterCount+AESUtils.decrypt(AESUtils.decrypt("a95d4b0b3c1eaf40e29ac7a31847b5db3cd6361118415f8665e631bccb1d44e6e8336f57f431466217a86ac4943e6b7d")), 1);
					// Looks up the same view as onCreate and replaces the publisher text taken
					// from the intent with the one from the full book info.
					authorView = (TextView)((View)pageViews.get(0)).findViewById(R.id.bookdetail_book_suggested_chapter);
					authorView.setText(AESUtils.decrypt("d9d137f618c221056b99ebb57c5d3de2")+WildcardMatcher.trimLeading(bookInfo.publisher));
					// Asks for the first chapter batch from offset 0; later batches are requested
					// from the footer click.
					BookStoreCleaner.getInstance().fetchChapters(bookId, 0, this);
				}
			}else if(msg == 6){
				List chapters = (List)arg3;
				// A null or empty batch changes nothing beyond the footer reset above.
				if(chapters != null && chapters.size() > 0){
					// The list view is set up lazily on the first non-empty batch.
					if(listView == null){
				    	listView = (PullToRefreshListView)((View)pageViews.get(1)).findViewById(R.id.bookdetail_book_chapter_list);
				    	listView.setDivider(ThemeManager.getInstance().getDrawable(17));
				    	listView.setOnItemClickListener(new CnetChapterClickListener(this));
					}
			    	if(bookInfo.tags == null) bookInfo.tags = new ArrayList<>();
			    	// Batches are appended, so a batch delivered twice shows its chapters twice.
			    	bookInfo.tags.addAll(chapters);
			    	BookListAdapter oldAdapter = (BookListAdapter) listView.getAdapter();
			    	// The first batch builds the footer and an adapter over bookInfo.tags; later
			    	// batches point the existing holder factory at the list again and refresh it.
			    	if(oldAdapter == null){
				    	footerView = (LinearLayout)getLayoutInflater().inflate(R.layout.listview_headfoot, null);
				    	footerView.setBackgroundResource(R.drawable.selectable_background);
				    	((TextView)footerView.getChildAt(1)).setTextColor(ThemeManager.getInstance().colors[2]);
				    	footerView.setOnClickListener(new CnetMoreChaptersClickListener(this));
				    	listView.addFooterView(footerView);
				    	BookDetailListAdapter listAdapter = new BookDetailListAdapter(this, this, bookInfo.tags);
				    	BookListAdapter chapterAdapter = new BookListAdapter(listAdapter, R.layout.chapter_list_item);
				    	listView.setAdapter(chapterAdapter);
			    	}else{
			    		ItemHolderFactory newAdapter = oldAdapter.holderFactory;
			    		newAdapter.items = bookInfo.tags;
			    		oldAdapter.notifyDataSetChanged();
			    	}
				}
			}else if(msg == 90 && arg3 != null){
				// Code 90 carries the chapter text as a StringBuilder.
				StringBuilder chapter = (StringBuilder)arg3;
				// Add-to-shelf path; chapterIndex is reset to 0 first so buildCacheKey uses
				// chapter 0 and later chapter replies take the reading path.
				if(chapterIndex == -1){
					chapterIndex = 0;
					// The animated view borrows the placeholder's drawable when it has none of its
					// own.
					if(((BitmapDrawable)coverView.getDrawable()) == null) coverView.setImageDrawable(placeholderView.getDrawable());
					coverView.clearAnimation();
					coverView.startAnimation(coverAnimation);
					// A null path means the save failed, and then nothing is added and no toast
					// appears.
					String cachePath = ChapterLoader.saveToFile(buildCacheKey(), chapter);
					if(cachePath != null){
						// The shelf type is 5 when the category contains a fixed marker, otherwise
						// 4; the same rule is used on the reading path.
						int type = bookInfo.category.contains(AESUtils.decrypt("8cd64fae476c8b5fa2961e12324e24a2")) ? 5 : 4;
						BookmarkStore.addToShelf(bookInfo.title, bookInfo.tags, bookInfo.chapterCount, bookId, type, 2);
						String iconPath = AppHelper.saveImageToFile(bookInfo.title+AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("09ed535742e381111421a6b54bee144308e79bef09373ab9765b66a05929c29a0ca1625be03419560d0feafa460bb319ca9d8f273a3c7dd501a8f9efca85661d54ed0062c21e1e37986d5fb869248d43dcb1149dffafcb268fa1f627b88fcd02cd7478888781d4dea893061cb920921b"))), placeholderView);
						int index = BookmarkStore.addBookToShelf(cachePath,
								type,
								0.0,
								AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2ae466c738c444c3895265d15181d0e701f9861e5d1b33b0359aa3d97cabc09486b53cf19057562ba91a8fc58b3618d094db576f373e0709634294c5cbff8d4ae63331d93135cf6188573b150656c81faa508259ab3372c68eb6ef017c5522143aec033e819e9a61086d74133b5b5214"))),
								iconPath,
								false,
								false,
								Integer.MAX_VALUE, bookId, bookInfo.chapterCount, 2);
						// A result of Integer.MAX_VALUE removes the item with that id from the
						// open Bookshelf activity, if any, and shows one message; another
						// non-negative result shows a different one; a negative result shows
						// nothing.
						if(index == Integer.MAX_VALUE){
							Bookshelf activity = (Bookshelf) ActivityStack.getInstance().findActivity(Bookshelf.class);
							if(activity != null) activity.removeItemById(Integer.MAX_VALUE);
							Toast.makeText(getApplicationContext(), AESUtils.decrypt("61eacf651089910dc16703b02bbd88d8"), Toast.LENGTH_SHORT).show();
						}else if(index >= 0){
							Toast.makeText(getApplicationContext(), AESUtils.decrypt("8c2e326129732b107079129303e7f463f8841b1bdf2f429eadd478d63e040cc7"), Toast.LENGTH_SHORT).show();
						}
					}
				}else{
		        	// Reading path: saves the chapter, records the book on the shelf, then passes
		        	// the cached path to the reader with two fixed extras.
		        	String cachePath = ChapterLoader.saveToFile(buildCacheKey(), chapter);
					if(cachePath != null){
						int type = bookInfo.category.contains(AESUtils.decrypt("8cd64fae476c8b5fa2961e12324e24a2")) ? 5 : 4;
						BookmarkStore.addToShelf(bookInfo.title, bookInfo.tags, bookInfo.chapterCount, bookId, type, 2);
						Bundle bundle = new Bundle();
				        bundle.putString(AESUtils.decrypt(AESUtils.decrypt("8a952f5959fccd6d6e83021b9147bb73e831b2aa771ccf468ad2bd50125e809b1ccf38a2806499a3ac20f7d48dec2b05")), cachePath);
				        bundle.putBoolean(AESUtils.decrypt(AESUtils.decrypt("48304a9ab2157ec7a5e798233ff4ac6522bc4dadd4c15f6fe8427b92b8daf52166b7425b07d985cf0e68c3f9317041ae")), true);
						bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3746e6f8890a47553bf7b38492d5d4ffa9cfc9686482a5e2a7d8002b67017b2148d1c459b4aea02c9672c19ec587ebc2647c3b07dae2eb0229d993225908f090b36faec26067e92e1945b3ca2dea7b8b8362ae02cd334421447eadaf15d197e85a1fe72a840e4ce07da6f21ac4348247"))), 2);
				        TextReader.launchOrResume(bundle);
					}
				}
			}
		}
		return true;
	}

	@Override
	public final boolean handleClick(View view) {
		if(!super.handleClick(view)){
			// The tag view displays the author, so its current text is sent as the query for a
			// list of that author's books.
			if(view == tagView){
				String author = ((TextView)view).getText().toString();
				Bundle bundle = new Bundle();
				bundle.putInt(AESUtils.decrypt(AESUtils.decrypt("bd008f545fff5a1b0ebc5694b5a39042ac8ee5cfae18c56515bee61d9816e10abe077edb8f1bbfbe96f11586c5f82c8a")), 2);
				bundle.putString(AESUtils.decrypt(AESUtils.decrypt("efd59e671cdc217659a9d27e856e0455c92283dfbc4d97478f62ec8377df5f7470dc51b7d647b126341203e0d9020267")), author);
				ActivityStack.getInstance().startActivityFromTop(BsGeneralBooksList.class, bundle);
			}else if(view == actionButton){
				MyApplication.flagReady = true;
				ActivityStack.getInstance().popActivitiesUntil(BottomTabCnetStore.class);
			}else if(view == refreshButton){
				// Refresh reads the first chapter; before book info arrives the click does
				// nothing.
				if(bookInfo != null) loadChapter(0);
			}else if(view == shelfButton){
				if(bookInfo != null){
					// When the shelf reports hasAddItem, the book is added at once; otherwise a
					// dialog is shown first and its answer goes to CnetBookDetailCallback.
					if(Bookshelf.getInstance().hasAddItem()){
						loadChapter(-1);
					}else{
						CnetBookDetailCallback callback = new CnetBookDetailCallback(this);
						CustomDialog dialog = DialogFactory.showTextDialog(this,
								getString(R.string.dialog_title_addnew_book),
								AESUtils.decrypt("8d5cc6bcd65f48dc6df30e16a092a20562078bde9c750d6cbfe2aa425e7a58a7baf3973a8ed1a457e90c476823cbaab3c9d4ff27222baaad9c488c47494c262ae673e3c036f89f0c80caf1bde64c56f96f77d9bf746936eda0c49ab1bd5a5905"), 
								new String[]{getString(R.string.input_new_filename), getString(R.string.cancel)}, 
								callback, 
								null);
						// The dialog can be cancelled, and cancelling adds nothing.
						dialog.enableCancel();
						dialog.show();
					}
				}
			}
		}
		return true;
	}

	@Override
	public void onAnimationStart(Animation animation) {}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationEnd(Animation animation) {}

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bookstore_cnet_bookdetail);
        // The prefix joins the storage path with a fixed subpath and is only read by
        // buildCacheKey.
        cacheKeyPrefix = new StringBuilder().append(AppEnvironment.getInstance().storagePath).append(AESUtils.decrypt(AESUtils.decrypt("2351464e69a5638877d1bc16f7e1f5447121fde738c96252c37c3eaf3fbbe1d72c2d459045b9bc38d8cad2215dbd67a966637d991ba709ccfee9970959784e976cbe05203089c7da05b74892e85da5af"))).toString();
        textColor = AppHelper.createTextColorList(ThemeManager.getInstance().colors[3]);
        Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The intent must carry the simple book info, under one of the key spellings its openers
		// write; without it simpleInfo is null and the activity fails on bookId.
		BookMeta.MBookSimpleInfo simpleInfo = bundle.getParcelable(AESUtils.decrypt(AESUtils.decrypt("493553ae22d881cd8739186def7d5fbbcadb9f276fe3729c14a6e4fddaee93799b7c8bc428b8d18fc76615dfd048245c")));
		if (simpleInfo == null)
			simpleInfo = bookOf(bundle);
		bookId = simpleInfo.bookId;
		TextView title = (TextView) findViewById(R.id.bookdetail_title);
        title.setText(AESUtils.decrypt("5823df04d7a3af7d8c5b4c2e98f408a3"));
     
        // The pages must be added before the lookup below and before the PagerAdapter is built,
        // since both read pageViews by index.
        pageViews = new ArrayList();
    	View view;
        view = getLayoutInflater().inflate(R.layout.bookstore_cnet_bookdetail_desc, null);
        pageViews.add(view);
        view = getLayoutInflater().inflate(R.layout.bookstore_cnet_bookdetail_list, null);
        pageViews.add(view);
       
    	authorView = (TextView)((View)pageViews.get(0)).findViewById(R.id.bookdetail_book_suggested_chapter);
		// Shows the publisher from the intent until the full book info replaces it.
		authorView.setText(AESUtils.decrypt(AESUtils.decrypt("4a3f1108e2e054b2c8e70a5101b8d804d7c7d057eb36c4be7b1869b3abd4e5170764d93f17b4e1d15e08860b38309293"))+WildcardMatcher.trimLeading(simpleInfo.publisher));
		
        PagerAdapter adapter = new PagerAdapter(pageViews);
    	viewPager = (ViewPager) findViewById(R.id.bookdetail_card_pagers);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialPage);
        viewPager.setOnPageChangeListener(new BookDetailPageListener(this));
        
        TextView textView = (TextView)findViewById(R.id.bookdetail_book_uploader);
        textView.setTextColor(ThemeManager.getInstance().colors[2]);
        textView = (TextView)findViewById(R.id.bookdetail_opinion_text);
        textView.setTextColor(ThemeManager.getInstance().colors[2]);
        textView = (TextView)findViewById(R.id.bookdetail_book_info_label);
        textView.setTextColor(ThemeManager.getInstance().colors[2]);
        
        titleView = (TextView)findViewById(R.id.bookdetail_book_title);
        titleView.setTextColor(ThemeManager.getInstance().colors[2]);
        titleView.setText(simpleInfo.title);
        tagView = (TextView)findViewById(R.id.bookdetail_book_tag);
        tagView.setOnClickListener(this);
        tagView.setTextColor(textColor);
        tagView.setText(simpleInfo.author);
        countView = (TextView)findViewById(R.id.bookdetail_book_view_count);
        infoView = (TextView)findViewById(R.id.bookdetail_book_info2);
        placeholderView = (ImageView)findViewById(R.id.bookdetail_book_cover);
        // The cover source is stored in tag_first before display is called on the same view.
        placeholderView.setTag(R.id.tag_first, simpleInfo.cover);
        ImageLoader.getInstance().display(placeholderView, true);
        // A separate view from the static cover; it is the one animated when a book is added to
        // the shelf.
        coverView = (ImageView)findViewById(R.id.bookdetail_book_cover_animation);
        refreshButton = (Button)findViewById(R.id.bookdetail_download);
        refreshButton.setOnClickListener(this);
        shelfButton = (Button)findViewById(R.id.bookdetail_addto_bookshelf);
        shelfButton.setOnClickListener(this);
        coverAnimation = new ZoomRotateAnimation(coverView);
        coverAnimation.setDuration(1000);
        coverAnimation.setAnimationListener(this);

       
        indicator = (TextIndicator)findViewById(R.id.bookdetail_card_indicator);
        indicator.clearBackgrounds();
        // Converts a pixel dimension to sp; for example 28 px at a scaledDensity of 2.0 gives a
        // size of 14.
        indicator.setTextSize(Math.round(getResources().getDimension(R.dimen.text_indicator_size)
                /getResources().getDisplayMetrics().scaledDensity));
        indicator.disable();
        // Starts with entry 0 selected, matching initialPage.
        indicator.setItems(labels, null, 0);
        indicator.setOnSelectListener(this);
        
        initButtons();
		// Requested last, so every view the code-80 handler writes to already exists when the
		// reply arrives.
		BookStoreCleaner.getInstance().fetchBookInfo(bookId, this);
	}

}
