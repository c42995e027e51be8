package com.fenneLin.activityComm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The third store against its stand-in (stubs/): reached from the portal, a free chapter is read,
 * a category lists its books.
 */
@RunWith(RobolectricTestRunner.class)
public class CnetStoreTest {
	@org.junit.Rule
	public org.junit.rules.TemporaryFolder tmp = new org.junit.rules.TemporaryFolder();

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void portalsFifthTileOpensTheStoreAndAFreeChapterOpensInTheReader() throws Exception {
		Robolectric.buildActivity(BottomTab.class).setup();
		while (nextStarted() != null) ;
		BookStore portal = Robolectric.buildActivity(BookStore.class).create().start().resume().get();
		GridView tiles = (GridView) portal.findViewById(com.fenneLin.R.id.store_grid);
		assertEquals(5, tiles.getAdapter().getCount());
		tiles.performItemClick(null, 4, 4);
		Intent store = nextStarted();
		assertEquals(BottomTabCnetStore.class.getName(), store.getComponent().getClassName());
		Robolectric.buildActivity(BottomTabCnetStore.class, store).setup();

		Cnet_BsRecBooks recommended = Robolectric.buildActivity(Cnet_BsRecBooks.class).setup().get();
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) recommended.pageViews.get(0);
		List books = ((BookListAdapter) list.getAdapter()).holderFactory.items;
		for (int i = 0; i < books.size(); i++)
			if (((BookMeta.MBookSimpleInfo) books.get(i)).title.equals("The River Road"))
				list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
		Intent opened = nextStarted();
		assertEquals(Cnet_BsBookDetail.class.getName(), opened.getComponent().getClassName());

		File storage = new File(tmp.newFolder(), "s");
		com.fenneLin.application.AppEnvironment.getInstance().storagePath = storage.getPath();
		Cnet_BsBookDetail detail = Robolectric.buildActivity(Cnet_BsBookDetail.class, opened).setup().get();
		ShadowLooper.idleMainLooper();
		detail.findViewById(com.fenneLin.R.id.bookdetail_download).performClick();
		ShadowLooper.idleMainLooper();
		Intent reading = nextStarted();
		assertEquals(TextReader.class.getName(), reading.getComponent().getClassName());
		TextReader reader = Robolectric.buildActivity(TextReader.class, reading).create().start().resume().get();
		reader.pageView.surfaceChanged(reader.pageView.getHolder(), 0, 480, 800);
		String page = reader.pageView.getPageText();
		assertTrue(page, page.startsWith("Chapter 1\nThe family set out at dawn"));
		// At the chapter's end the reader asks to go on; the first choice also has ChapterLoader load
		// the chapters ahead (under the string stand-in the loader finds no chapter list to go on in).
		reader.setAutoPaging(true);
		com.fenneLin.dialog.CustomDialog ask = (com.fenneLin.dialog.CustomDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((android.widget.LinearLayout) ask.findViewById(com.fenneLin.R.id.buttonPanel)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(com.fenneLin.config.BookmarkStore.getBoolean(sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils.decrypt(sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils.decrypt(sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils.decrypt("a7cd4ef5dec47462cf10995aad47d8f3b492967dd558cf4035372cbeec20f665651f6e67b53ffb2ab7f49a560203b28dc5f09c7fa7868032558133825402194c1d8158dffdebf4ee5f781e7ad8b3f5f96a55b64a416e6fc4b4e870b04f248c10b8487ef0ef2630fbea626314f1405f6db9520e6507b6ee205fc90078796b560dcefca96e35b1b009aa6c6b0b2ff90946ce205a8f2378210d8cd677f4cfa46351bb270390ba42bca8dd1aa076bbb46e25"))), false));
	}

	@Test
	public void aCategoryListsItsBooks() {
		Cnet_BsCategory categories = Robolectric.buildActivity(Cnet_BsCategory.class).setup().get();
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) categories.listViews.get(0);
		list.performItemClick(null, 1, 1);
		Cnet_BsGeneralBooksList books = Robolectric.buildActivity(Cnet_BsGeneralBooksList.class, nextStarted()).setup().get();
		ShadowLooper.idleMainLooper();
		List items = ((BookListAdapter) books.listView.getAdapter()).holderFactory.items;
		assertEquals(1, items.size());
		assertEquals("Salt and Stone", ((BookMeta.MBookSimpleInfo) items.get(0)).title);
	}
}
