package com.fenneLin.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenneLin.reader.ChapterFactory;
import com.fenneLin.reader.TextLayoutParams;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkStoreTest {
	@Before
	public void open() {
		BookmarkStore.init();
	}

	private static ArrayList<ShelfState> shelves() {
		ArrayList<ShelfState> list = new ArrayList<ShelfState>();
		BookmarkStore.loadShelves(list);
		return list;
	}

	private static Object pathOf(ShelfState shelf, int i) {
		return ((Map) shelf.items.get(i)).get(BookmarkStore.KEY_PATH);
	}

	@Test
	public void aBookAddedToAShelfIsListedThereAndMovesToAnother() {
		assertEquals(Integer.MAX_VALUE,
				BookmarkStore.addBookmark("/books/a.txt", 0, 0.0, "1K", null, false, false, Integer.valueOf(0)));
		assertEquals(0, BookmarkStore.validateName("Second"));
		ArrayList<ShelfState> shelves = shelves();
		assertEquals(2, shelves.size());
		assertEquals(1, shelves.get(0).items.size());
		assertEquals("/books/a.txt", pathOf(shelves.get(0), 0));
		assertEquals("a", ((Map) shelves.get(0).items.get(0)).get(BookmarkStore.KEY_TITLE));

		BookmarkStore.moveBook(0, 1, "/books/a.txt");
		BookmarkStore.reload();
		shelves = shelves();
		assertEquals(0, shelves.get(0).items.size());
		assertEquals("/books/a.txt", pathOf(shelves.get(1), 0));
		// The same book again is found where it is, not added twice.
		assertEquals(0, BookmarkStore.addBookmark("/books/a.txt", 0, 0.0, "1K", null, false, false, 0));
	}

	@Test
	public void shelfRulesRefuseWhatCannotBeDone() {
		assertEquals(Integer.MAX_VALUE, BookmarkStore.validateName(shelves().get(0).name));
		assertEquals(Integer.MIN_VALUE, BookmarkStore.validateName("  "));
		assertEquals(-1, BookmarkStore.moveShelf(0, false));
		assertFalse(BookmarkStore.toggleBookmark(0, true));

		BookmarkStore.validateName("Second");
		BookmarkStore.addBookmark("/books/b.txt", 0, 0.0, "", null, false, false, 1);
		assertEquals(0, BookmarkStore.moveShelf(1, false));
		assertEquals("Second", shelves().get(0).name);
		// Removing a shelf without its books puts them on the first shelf left.
		assertTrue(BookmarkStore.toggleBookmark(0, false));
		assertEquals("/books/b.txt", pathOf(shelves().get(0), 0));
		assertTrue(BookmarkStore.removeEntry("/books/b.txt", false));
		assertEquals(0, shelves().get(0).items.size());
	}

	@Test
	public void aReadingPositionSavedUnderTheFileNameIsLoadedByItsPath() {
		TextLayoutParams saved = ChapterFactory.getInstance().createEntry("chapter", 7, 3, 42.5);
		BookmarkStore.saveBookmark("a.txt", saved);
		BookmarkStore.reload();

		TextLayoutParams loaded = ChapterFactory.getInstance().createEmptyEntry();
		assertTrue(BookmarkStore.loadBookmark("/sdcard/books/a.txt", loaded));
		assertEquals(42.5, loaded.ratio, 0);
		assertEquals(7, loaded.fontSize);
		assertEquals(3, loaded.lineSpacing);
		assertFalse(BookmarkStore.loadBookmark("/sdcard/books/other.txt", loaded));
	}

	@Test
	public void preferencesRoundTrip() {
		BookmarkStore.putString("pwd", "abc");
		BookmarkStore.putBoolean("flag", false);
		BookmarkStore.saveValue("version", 5);
		BookmarkStore.putLong("time", 1234567890123L);
		BookmarkStore.reload();
		assertEquals("abc", BookmarkStore.getString("pwd", ""));
		assertTrue(BookmarkStore.contains("pwd", "abc"));
		assertFalse(BookmarkStore.getBoolean("flag", true));
		assertTrue(BookmarkStore.getFlag("unset", true));
		assertEquals(5, BookmarkStore.preferences.getInt("version", -1));
		assertEquals(1234567890123L, BookmarkStore.getLong("time"));
		BookmarkStore.remove("pwd");
		assertFalse(BookmarkStore.hasKey("pwd"));
		assertTrue(BookmarkStore.isEmpty("pwd"));
		assertNull(BookmarkStore.get("pwd", null));
	}

	@Test
	public void anInstalledThemeIsListedAndCanBeRemoved() throws Exception {
		File pack = File.createTempFile("blue", ".zip");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack));
		zip.putNextEntry(new ZipEntry("colors.xml"));
		zip.write("<colors/>".getBytes("UTF-8"));
		zip.close();
		String name = pack.getName().substring(0, pack.getName().length() - 4);

		assertTrue(BookmarkStore.isValidBook(pack.getPath()));
		BookmarkStore.put(BookmarkStore.KEY_THEME, name);
		ArrayList themes = new ArrayList();
		int current = BookmarkStore.loadItems(themes);
		assertEquals(2, themes.size());
		assertEquals(name, ((Map) themes.get(current)).get(BookmarkStore.KEY_NAME));

		assertTrue(BookmarkStore.deleteEntry(name));
		assertEquals(0, BookmarkStore.loadItems(themes));
		assertEquals(1, themes.size());
		assertFalse(BookmarkStore.isValidBook(new File(pack.getParent(), "missing.zip").getPath()));
	}
}
