package com.fenneLin.activityComm;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The Cmcc store against its stand-in (stubs/): its books and boards are listed and open, a paid
 * chapter and a charge answer unpaid, and its login and register are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CmccStoreTest {
	@org.junit.Rule
	public org.junit.rules.TemporaryFolder tmp = new org.junit.rules.TemporaryFolder();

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
	public void aListedBookOpensItsDetailAndAPaidChapterAnswersUnpaid() {
		Cmcc_BsFreebooks free = Robolectric.buildActivity(Cmcc_BsFreebooks.class).create().start().resume().get();
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) free.findViewById(com.fenneLin.R.id.bookstore_listview);
		List items = ((BookListAdapter) list.getAdapter()).holderFactory.items;
		for (int i = 0; i < items.size(); i++)
			if (((BookMeta.MBookSimpleInfo) items.get(i)).title.equals("The River Road"))
				list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
		Intent opened = shadowOf(free).getNextStartedActivity();
		Cmcc_BsBookDetail detail = Robolectric.buildActivity(Cmcc_BsBookDetail.class, opened).create().start().resume().get();
		ShadowLooper.idleMainLooper();
		assertEquals("Ann Lee", ((TextView) detail.findViewById(com.fenneLin.R.id.bookauthor_tv)).getText().toString());

		((android.support.v4.view.ViewPager) detail.findViewById(com.fenneLin.R.id.vPager)).setCurrentItem(1);
		ListView chapters = detail.chapterList;
		List rows = ((BookListAdapter) chapters.getAdapter()).holderFactory.items;
		assertEquals("Chapter 2", ((com.fenneLin.bookstore.BookInfo) rows.get(1)).title);
		chapters.performItemClick(null, 1 + chapters.getHeaderViewsCount(), 0);
		ShadowLooper.idleMainLooper();
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(com.fenneLin.R.id.msg_tv);
		assertEquals(AESUtils.decrypt("b2b09a45639b3868488e78137b8db29cebbce6e1f70a3b27cbdbafb50d706a9d"), message.getText().toString());
		assertNull(shadowOf(detail).getNextStartedActivity());

		// The chapter tab tapped again turns the order; read, tapped before the turned chapters come, waits for them.
		detail.tabIndicator.findViewWithTag(1).performClick();
		detail.findViewById(com.fenneLin.R.id.readonline_btn).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(rows.size(), ((BookListAdapter) chapters.getAdapter()).holderFactory.items.size());
	}

	@Test
	public void loginIsRefusedWithTheScreensMessageAndARememberedLoginFillsTheNextOpening() {
		Cmcc_Login login = Robolectric.buildActivity(Cmcc_Login.class).create().start().resume().get();
		((EditText) login.findViewById(com.fenneLin.R.id.account)).setText("13800000000");
		((EditText) login.findViewById(com.fenneLin.R.id.passwd)).setText("secret");
		((android.widget.CheckBox) login.findViewById(com.fenneLin.R.id.cmcc_remember)).setChecked(true);
		login.findViewById(com.fenneLin.R.id.cmcc_login).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(AESUtils.decrypt(AESUtils.decrypt("8d9cbda055f8c1c9b9a3d85e93840427bcb17d82658d7a7f692c48b74d83657eac19624983a3dc7e409a275fbc1dd77b2970000b77cf0d41f77fd8471b9ac63094267ceecc358bda8d0aa048477e11f8")),
				ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());

		Cmcc_Login again = Robolectric.buildActivity(Cmcc_Login.class).create().start().resume().get();
		assertEquals("13800000000", ((EditText) again.findViewById(com.fenneLin.R.id.account)).getText().toString());
		// the password as Base64Coder gives it back (its alphabet is hidden, so under the stand-in it is garbled)
		String remembered = new String(com.fenneLin.http.Base64Coder.decode(com.fenneLin.http.Base64Coder.encode("secret")));
		assertEquals(remembered, ((EditText) again.findViewById(com.fenneLin.R.id.passwd)).getText().toString());
	}

	@Test
	public void registerAsksForACaptchaAndIsRefusedWithTheScreensMessage() {
		Cmcc_Login login = Robolectric.buildActivity(Cmcc_Login.class).create().start().resume().get();
		login.findViewById(com.fenneLin.R.id.cmcc_register).performClick();
		Intent opened = shadowOf(login).getNextStartedActivity();
		Cmcc_Register register = Robolectric.buildActivity(Cmcc_Register.class, opened).setup().get();
		ShadowLooper.idleMainLooper();
		assertEquals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4065943d66be07de17959b973d422c5b46de5bb03eaa22bd4ee874b5f6b6be78d60017932475ac68b9ac24812699375c319e726eae360389a4fb039d5516509366ffe9c7fcd82f7e31ed009f55a2f1361df82bd7363ed31e8d64e97d2a371fec86b631e32f37f8ecb8e0c2d14fca7583224c938f8137a92b4a6e27b16f14e0cd11ec4f0d07ed6608843bf1df1a04e98aafc28665a737dafbea10d30aeb3bf1f818abcef85199bd04feb41f9251c06d9f"))), ShadowToast.getTextOfLatestToast());
		assertEquals(android.view.View.GONE, register.findViewById(com.fenneLin.R.id.progressBar).getVisibility());
	}

	@Test
	public void aPaidChapterInTheReaderIsBoughtUnpaidAndItsChargeAnswersUnpaid() throws Exception {
		// A chapter of the book saved as its detail saves one, with the book's chapters kept.
		File chapter = new File(tmp.newFolder(), "The River Road/0.txt");
		chapter.getParentFile().mkdirs();
		Files.write(chapter.toPath(), "Chapter 1\nThe family set out at dawn.\n".getBytes("UTF-8"));
		com.fenneLin.bookstore.BookInfo paid = new com.fenneLin.bookstore.BookInfo();
		paid.status = 2;
		paid.title = "Chapter 2";
		paid.cover = "101/2";
		com.fenneLin.config.BookmarkStore.saveRecord("The River Road", java.util.Arrays.asList(paid), 2, 101, 4, 1);
		android.os.Bundle extras = new android.os.Bundle();
		extras.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), chapter.getPath());
		extras.putBoolean(AESUtils.decrypt(AESUtils.decrypt("48304a9ab2157ec7a5e798233ff4ac6522bc4dadd4c15f6fe8427b92b8daf52166b7425b07d985cf0e68c3f9317041ae")), true);
		extras.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9a0b10f9cdb9a24a6b0f253dbe4bf00f3fdf7024d0efa76ed493690d41831e23a8fa542ecf871d09dd1d8ff5d3744dac"))), 1);
		TextReader reader = Robolectric.buildActivity(TextReader.class, new Intent().putExtras(extras)).setup().get();

		// The online contents (Robolectric runs no child screen of GroupBookContent) list the
		// loader's chapters and hand the paid one's number back: the store answers with its order.
		assertEquals("Chapter 2", ((com.fenneLin.bookstore.BookInfo) com.fenneLin.reader.ChapterLoader.getInstance().getChapters().get(0)).title);
		android.os.Bundle chosen = new android.os.Bundle();
		chosen.putInt(AESUtils.decrypt("1dfb2b208335435e53f4e84c09964445"), 2);
		reader.onResultReceived(104, chosen);
		ShadowLooper.idleMainLooper();
		// Buying it answers unpaid, with the charge page to pay first.
		android.app.Dialog order = ShadowDialog.getLatestDialog();
		((android.widget.LinearLayout) order.findViewById(com.fenneLin.R.id.buttonPanel)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		android.app.Dialog pay = ShadowDialog.getLatestDialog();
		assertNotSame(order, pay);
		((android.widget.LinearLayout) pay.findViewById(com.fenneLin.R.id.buttonPanel)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
		Intent charge = shadowOf(reader).getNextStartedActivity();
		assertEquals(Cmcc_PrepareCharge.class.getName(), charge.getComponent().getClassName());

		Cmcc_PrepareCharge prepare = Robolectric.buildActivity(Cmcc_PrepareCharge.class, charge).setup().get();
		ShadowLooper.idleMainLooper();
		android.widget.Button payButton = (android.widget.Button) prepare.findViewById(com.fenneLin.R.id.cmcc_pay_button);
		assertEquals(AESUtils.decrypt("590bb5c84c04147d83f2d7b4a4359e01ce03e2563c738dfb1617a92080543717fd96b972167ccceb504e03fe1dfdf998"), payButton.getText().toString());
		assertFalse(payButton.isEnabled());
	}

	@Test
	public void aBoardListsItsBooks() {
		Cmcc_BsAllBoards boards = Robolectric.buildActivity(Cmcc_BsAllBoards.class).setup().get();
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) boards.findViewById(com.fenneLin.R.id.list);
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Cmcc_BsGeneralBooksList books = Robolectric.buildActivity(Cmcc_BsGeneralBooksList.class, shadowOf(boards).getNextStartedActivity()).setup().get();
		ShadowLooper.idleMainLooper();
		List items = ((BookListAdapter) ((ListView) books.findViewById(com.fenneLin.R.id.discover_listview)).getAdapter()).holderFactory.items;
		assertEquals(2, items.size());
		assertEquals("Stars Over Town", ((BookMeta.MBookSimpleInfo) items.get(1)).title);
	}

	@Test
	public void aSearchFindsItsBookAndItsNextPageHasNoMore() {
		Intent search = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Cmcc_BsGoSearch.class)
				.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c62e053f91e16695908a3bafa1d2b41ed57e3e4680af51ed8468dee0f595fbfb0ac81abbcd2eab6b07f08213b13fc6f04eda5f6698a68bd86becd1cbddb6655bd1e4efddd4f95be10482cc2cb1d90018d777bf27e6744a7aef819340995dd6d897833c62bd21dd27a003eecff6a677d001d83151536784b314c4aedc34e895bc550fd67f9aedd91503b916701998bd6819a5f3fd4e84bb60af87056cbda31fcc09c5d2c8cd0f931f1828c230c0e6c21"))), "lantern");
		Cmcc_BsGoSearch screen = Robolectric.buildActivity(Cmcc_BsGoSearch.class, search).setup().get();
		ShadowLooper.idleMainLooper();
		List items = ((BookListAdapter) screen.resultList.getAdapter()).holderFactory.items;
		assertEquals(1, items.size());
		assertEquals("The Last Lantern", ((BookMeta.MBookSimpleInfo) items.get(0)).title);
		screen.footerView.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(AESUtils.decrypt("b2e7455e414e25a42f8216e8d40f8d750b81830af1f848fe859d0551279491f6"), ShadowToast.getTextOfLatestToast());
		assertEquals(1, items.size());
	}

	@Test
	public void hotOriginalAndCategoryTabsListTheStandInsBooks() {
		Cmcc_BsHotbooks hot = Robolectric.buildActivity(Cmcc_BsHotbooks.class).setup().get();
		Cmcc_BsOriginalBooks original = Robolectric.buildActivity(Cmcc_BsOriginalBooks.class).setup().get();
		Cmcc_BsCategorybooks category = Robolectric.buildActivity(Cmcc_BsCategorybooks.class).setup().get();
		ShadowLooper.idleMainLooper();
		for (List pages : List.of(hot.pages, original.pages)) {
			List items = ((BookListAdapter) ((ListView) pages.get(0)).getAdapter()).holderFactory.items;
			assertEquals("The River Road", ((BookMeta.MBookSimpleInfo) items.get(0)).title);
		}
		// books of neither charge type are on the third page
		assertEquals(2, ((BookListAdapter) ((ListView) category.pageViews.get(2)).getAdapter()).holderFactory.items.size());
	}
}
