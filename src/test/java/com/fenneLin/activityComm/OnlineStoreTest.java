package com.fenneLin.activityComm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.http.StoreServer;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The online store against the local store server: hot list, search, detail, download. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStoreTest {
	static StoreServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new StoreServer(0, new File("stubs/store-data"));
		System.setProperty("store.server", "http://127.0.0.1:" + server.getPort());
		forgetHttpManager();
	}

	/** The HTTP layer reads store.server once, when its instance is made: make it anew. */
	static void forgetHttpManager() throws Exception {
		com.fenneLin.bookstore.BookListLoader.release();
		java.lang.reflect.Field instance = com.fenneLin.http.HttpRequestManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		forgetHttpManager();
		server.stop();
	}

	/** Lets the app's HTTP threads answer until the condition holds (up to 20 s). */
	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 1000 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static List<String> titles(List books) {
		List<String> titles = new ArrayList<String>();
		for (Object book : books) titles.add(((BookMeta.MBookSimpleInfo) book).title);
		return titles;
	}

	@Test
	public void hotListShowsTheServersBooks() throws Exception {
		final BsHotbooks hot = Robolectric.buildActivity(BsHotbooks.class).create().start().resume().get();
		waitFor(() -> hot.books != null);
		assertTrue(titles(hot.books).toString(), titles(hot.books).contains("The River Road"));
	}

	@Test
	public void searchByWordFindsTheBook() throws Exception {
		android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), BsGeneralBooksList.class);
		intent.putExtra(AESUtils.decrypt("b5769ba2911d5a53c7abbd5e06150ef4"), 2);
		intent.putExtra(AESUtils.decrypt("ce677893e11b9bfd273cd2b8b8604a51"), "lantern");
		final BsGeneralBooksList list = Robolectric.buildActivity(BsGeneralBooksList.class, intent).create().start().resume().get();
		waitFor(() -> list.books != null);
		assertEquals(java.util.Arrays.asList("The Last Lantern"), titles(list.books));
	}

	@Test
	public void detailOpensAndItsDownloadStarts() throws Exception {
		BookMeta.MBookSimpleInfo book = new BookMeta.MBookSimpleInfo();
		book.bookId = 101;
		book.title = "The River Road";
		book.cover = "covers/book.png";
		android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), BsBookDetail.class);
		intent.putExtra(AESUtils.decrypt("a9ca3a5271e38d0d56a6d50b30c184f828227f85d2096ef97515143a822fd03f"), book);
		final BsBookDetail detail = Robolectric.buildActivity(BsBookDetail.class, intent).create().start().resume().get();
		final android.widget.TextView author = (android.widget.TextView) detail.findViewById(com.fenneLin.R.id.detailAuthorValue);
		waitFor(() -> author.getText().length() > 0);
		assertEquals("Ann Lee", author.getText().toString());

		com.fenneLin.config.BookmarkStore.init();
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		detail.findViewById(com.fenneLin.R.id.chapterRow).performClick();
		// Its download starts into the download folder. (Where it ends is not tested: the code takes
		// the file's extension after a '.', and the string stand-in leaves extensions hex, dotless.)
		List tasks = com.fenneLin.bookstore.DownloadManager.getTasks();
		assertEquals(1, tasks.size());
		com.fenneLin.bookstore.BookTask task = (com.fenneLin.bookstore.BookTask) tasks.get(0);
		assertEquals(0, task.state);
		assertTrue(task.path, task.path.contains(File.separator + "The River Road"));
		com.fenneLin.bookstore.DownloadManager.release();
	}

	static android.content.Intent nextStarted() {
		return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity as the system would start the intent the program sent. */
	static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The store portal, opened as the home screen's store tab opens it. */
	static BookStore storeTab() {
		Robolectric.buildActivity(BottomTab.class).setup();
		BottomTab.tabHost.setCurrentTab(2);
		org.robolectric.shadows.ShadowTabHost.ShadowTabSpec tab = org.robolectric.shadow.api.Shadow.extract(shadowOf(BottomTab.tabHost).getCurrentTabSpec());
		return open(BookStore.class, tab.getContentAsIntent());
	}

	/** The first store (the portal's third tile), its tab of the given index started as its tab host starts it. */
	static <T extends android.app.Activity> T firstStoreTab(Class<T> type, int index) {
		android.widget.GridView tiles = (android.widget.GridView) storeTab().findViewById(com.fenneLin.R.id.store_grid);
		tiles.performItemClick(null, 2, 2);
		BottomTabStore store = open(BottomTabStore.class, nextStarted());
		android.widget.TabHost host = (android.widget.TabHost) store.findViewById(com.fenneLin.R.id.tab_host);
		host.setCurrentTab(index);
		org.robolectric.shadows.ShadowTabHost.ShadowTabSpec tab = org.robolectric.shadow.api.Shadow.extract(shadowOf(host).getCurrentTabSpec());
		return open(type, tab.getContentAsIntent());
	}

	/** The list a screen opened, once its books are in. */
	static BsGeneralBooksList listOpened() throws Exception {
		final BsGeneralBooksList list = open(BsGeneralBooksList.class, nextStarted());
		waitFor(() -> list.books != null);
		return list;
	}

	@Test
	public void storeTabShowsItsTiles() {
		BookStore store = storeTab();
		android.widget.GridView tiles = (android.widget.GridView) store.findViewById(com.fenneLin.R.id.store_grid);
		assertEquals(5, tiles.getAdapter().getCount());
		android.view.View first = tiles.getAdapter().getView(0, null, tiles);
		assertEquals(store.getString(com.fenneLin.R.string.rec_loading), ((android.widget.TextView) first.findViewById(com.fenneLin.R.id.id_book_store_title)).getText().toString());
	}

	@Test
	public void thePortalSearchListsTheFirstStoresBooks() throws Exception {
		// the remote setting that sends the portal's search to the first store
		com.fenneLin.config.ServerSettings.batchSize = 1;
		try {
			BookStore store = storeTab();
			((android.widget.EditText) store.findViewById(com.fenneLin.R.id.storeSearchEdit)).setText("road");
			store.findViewById(com.fenneLin.R.id.storeSearchButton).performClick();
			assertEquals(java.util.Arrays.asList("The River Road"), titles(listOpened().books));
		} finally {
			com.fenneLin.config.ServerSettings.batchSize = 0;
		}
	}

	@Test
	public void aHotBooksDetailOpensFromItsRowAndItsAuthorsListLoads() throws Exception {
		final BsHotbooks hot = firstStoreTab(BsHotbooks.class, 0);
		waitFor(() -> hot.books != null);
		// the fourth row (after the list's pull-down header)
		((android.widget.ListView) hot.findViewById(com.fenneLin.R.id.listview)).performItemClick(null, 4, 4);
		final BsBookDetail detail = open(BsBookDetail.class, nextStarted());
		assertEquals("The Last Lantern", ((android.widget.TextView) detail.findViewById(com.fenneLin.R.id.bookname)).getText().toString());
		final android.widget.TextView author = (android.widget.TextView) detail.findViewById(com.fenneLin.R.id.detailAuthorValue);
		author.performClick();
		assertEquals(java.util.Arrays.asList("The Last Lantern"), titles(listOpened().books));
	}

	@Test
	public void aBoardOpensItsBooks() throws Exception {
		final BsAllBoards boards = firstStoreTab(BsAllBoards.class, 1);
		waitFor(() -> boards.boards != null);
		((android.widget.ListView) boards.findViewById(com.fenneLin.R.id.list)).performItemClick(null, 2, 2);
		assertEquals(java.util.Arrays.asList("Salt and Stone", "The Last Lantern"), titles(listOpened().books));
	}

	@Test
	public void rankingTabsListTheirBooksAndARowOpensItsDetail() throws Exception {
		final BsAllRanking ranking = firstStoreTab(BsAllRanking.class, 2);
		// the tabs come with the server's list of rankings
		waitFor(() -> ranking.sections.size() > 1);
		final RankingListState month = (RankingListState) ranking.sections.get(1);
		waitFor(() -> month.items != null);
		assertEquals(java.util.Arrays.asList("The River Road", "Salt and Stone"), titles(month.items));
		final RankingListState week = (RankingListState) ranking.sections.get(0);
		// the strip's first tab, after its ranking picker button
		((android.view.ViewGroup) ranking.tabView.getChildAt(0)).getChildAt(1).performClick();
		waitFor(() -> week.items != null);
		assertEquals(3, week.items.size());
		week.listView.performItemClick(null, 2, 2);
		BsBookDetail detail = open(BsBookDetail.class, nextStarted());
		assertEquals("Stars Over Town", ((android.widget.TextView) detail.findViewById(com.fenneLin.R.id.bookname)).getText().toString());
	}

	@Test
	public void aCategoryTagOpensItsBooks() throws Exception {
		final BsBookCategory category = firstStoreTab(BsBookCategory.class, 3);
		final android.widget.LinearLayout groups = (android.widget.LinearLayout) category.findViewById(com.fenneLin.R.id.classes);
		waitFor(() -> groups.getChildCount() > 0);
		// the first group's tags follow its name; its second tag
		((android.widget.FrameLayout) groups.getChildAt(1)).getChildAt(1).performClick();
		assertEquals(java.util.Arrays.asList("Salt and Stone"), titles(listOpened().books));
	}

	@Test
	public void theSearchTabsHotWordsTagsAndHistoryOpenTheirBooks() throws Exception {
		final BsGoSearch search = firstStoreTab(BsGoSearch.class, 4);
		((android.widget.EditText) search.findViewById(com.fenneLin.R.id.searchinput)).setText("stone");
		search.findViewById(com.fenneLin.R.id.searchbutton).performClick();
		assertEquals(java.util.Arrays.asList("Salt and Stone"), titles(listOpened().books));
		final java.util.List pages = ((com.fenneLin.adapter.PagerAdapter) ((android.support.v4.view.ViewPager) search.findViewById(com.fenneLin.R.id.viewpager)).getAdapter()).pages;
		final android.view.ViewGroup words = (android.view.ViewGroup) pages.get(1);
		waitFor(() -> words.getChildCount() > 0);
		words.getChildAt(1).performClick();
		assertEquals(java.util.Arrays.asList("The Last Lantern"), titles(listOpened().books));
		search.indicator.selectTab(0);
		((android.view.ViewGroup) pages.get(0)).getChildAt(0).performClick();
		assertEquals(java.util.Arrays.asList("The River Road", "Salt and Stone"), titles(listOpened().books));
		search.indicator.selectTab(2);
		search.historyLayout.getChildAt(0).performClick();
		assertEquals(java.util.Arrays.asList("Salt and Stone"), titles(listOpened().books));
	}

	@Test
	public void theDownloadManagerOpensAFinishedDownloadAndClearsIt() throws Exception {
		// a finished download as the manager keeps it: its record and its file, named with the
		// book extension the reader takes
		com.fenneLin.bookstore.DownloadManager.release();
		File book = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "Old Tale." + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fee21720d9276c536af9804bffd1f4ca0c0041b11277638d78763a6e79dc1a226e7ab06fac8b799c4beb31834dd23325af3b7b760f181f619a60ccf4087ca5addf8a30ee6a5e36cd70532dc155fde880d4649200e73042672cb74ce87c5fb107d4241d22e40df13209371b676f0fdcf3"))));
		java.nio.file.Files.write(book.toPath(), "Once upon a time.".getBytes());
		com.fenneLin.config.BookmarkStore.addRecord(7, book.getName(), book.getPath(), "Lee", "covers/book.png", "Hill Press", book.length());
		BottomTab home = Robolectric.buildActivity(BottomTab.class).setup().get();
		home.onOptionSelected(0);
		BsDownloadMgr manager = open(BsDownloadMgr.class, nextStarted());
		android.view.View row = manager.cachedListView.getAdapter().getView(0, null, manager.cachedListView);
		row.findViewById(com.fenneLin.R.id.cover).performClick();
		// the launcher waits (20 ms a try) for a reader an earlier screen left open to close
		org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		android.content.Intent reader = nextStarted();
		assertEquals(TextReader.class.getName(), reader.getComponent().getClassName());
		assertEquals(book.getPath(), TextReader.pathOf(reader.getExtras()));

		manager.findViewById(com.fenneLin.R.id.btnNext).performClick();
		android.app.Dialog clear = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((android.widget.CheckBox) clear.findViewById(com.fenneLin.R.id.manage_check)).setChecked(true);
		((android.view.ViewGroup) clear.findViewById(com.fenneLin.R.id.buttonPanel)).getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, manager.cachedListView.getAdapter().getCount());
		assertFalse(book.exists());
	}

	/** A tap in the middle of a gallery's item. */
	static void tap(com.fenneLin.views.MyGallery gallery, int item) {
		android.view.View child = gallery.getChildAt(item);
		float x = (child.getLeft() + child.getRight()) / 2f, y = (child.getTop() + child.getBottom()) / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		gallery.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void thePortalsFeaturedBooksAndTheRecommendedAppsComeFromTheRemoteLists() {
		BookStore store = storeTab();
		com.fenneLin.views.MyGallery featured = (com.fenneLin.views.MyGallery) store.findViewById(com.fenneLin.R.id.galleryLayout);
		tap(featured, 0);
		android.content.Intent detail = nextStarted();
		assertEquals(Cmcc_BsBookDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(101, BookstoreCmccBase.bookOf(detail.getExtras()).bookId);

		((android.widget.GridView) store.findViewById(com.fenneLin.R.id.store_grid)).performItemClick(null, 3, 3);
		RecAppStore apps = open(RecAppStore.class, nextStarted());
		com.fenneLin.views.MyGallery gallery = (com.fenneLin.views.MyGallery) apps.findViewById(com.fenneLin.R.id.gallery);
		assertEquals("Night reading", ((com.fenneLin.common.BookEntry) gallery.getAdapter().getItem(1)).name);
		tap(gallery, 1);
		assertEquals("https://www.example.com/", nextStarted().getDataString());
	}
}
