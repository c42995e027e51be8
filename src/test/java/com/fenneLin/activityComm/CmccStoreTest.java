package com.fenneLin.activityComm;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** The Cmcc store against its stand-in (stubs/): its books are listed, and its login is refused. */
@RunWith(RobolectricTestRunner.class)
public class CmccStoreTest {

	@Test
	public void freeBooksListShowsTheStandInsBooks() {
		Cmcc_BsFreebooks free = Robolectric.buildActivity(Cmcc_BsFreebooks.class).create().start().resume().get();
		ShadowLooper.idleMainLooper();
		BookListAdapter adapter = (BookListAdapter) ((android.widget.ListView) free.findViewById(com.fenneLin.R.id.bookstore_listview)).getAdapter();
		List<String> titles = new ArrayList<String>();
		for (Object book : adapter.holderFactory.items) titles.add(((BookMeta.MBookSimpleInfo) book).title);
		assertTrue(titles.toString(), titles.contains("The River Road"));
	}

	@Test
	public void loginIsRefusedWithTheScreensMessage() {
		Cmcc_Login login = Robolectric.buildActivity(Cmcc_Login.class).create().start().resume().get();
		((EditText) login.findViewById(com.fenneLin.R.id.account)).setText("13800000000");
		((EditText) login.findViewById(com.fenneLin.R.id.passwd)).setText("secret");
		login.findViewById(com.fenneLin.R.id.cmcc_login).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(AESUtils.decrypt(AESUtils.decrypt("8d9cbda055f8c1c9b9a3d85e93840427bcb17d82658d7a7f692c48b74d83657eac19624983a3dc7e409a275fbc1dd77b2970000b77cf0d41f77fd8471b9ac63094267ceecc358bda8d0aa048477e11f8")),
				ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
	}
}
