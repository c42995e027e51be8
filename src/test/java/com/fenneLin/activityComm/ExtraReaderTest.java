package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.resstore.ResMeta;
import com.fenneLin.views.PullToRefreshListView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The extras screen, opened on its notes tab, lists the first page of notes that ResourceStore
 * gets from the local store server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraReaderTest {
	@BeforeClass
	public static void startServer() throws Exception {
		OnlineStoreTest.startServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		OnlineStoreTest.stopServer();
	}

	@Test
	public void listsAPageOfExtrasFromTheServer() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtraReader.class)
				.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), 1);
		ExtraReader reader = Robolectric.buildActivity(ExtraReader.class, intent).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) reader.pageViews.get(1);
		OnlineStoreTest.waitFor(() -> list.getAdapter() != null);

		BookListAdapter adapter = (BookListAdapter) list.getAdapter();
		assertNotNull(adapter);
		assertEquals(3, adapter.getCount());
		assertEquals("Blue note paper", ((ResMeta.MResInfo) adapter.getItem(0)).name);
		assertEquals("Grid note paper", ((ResMeta.MResInfo) adapter.getItem(2)).name);
	}
}
