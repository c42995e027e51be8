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
