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
}
