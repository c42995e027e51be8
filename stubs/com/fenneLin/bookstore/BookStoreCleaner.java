package com.fenneLin.bookstore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the client of the third store, whose server and wire format can't be had. It
 * answers from the catalogue folder (StoreCatalogue), computed from the call: tab, category,
 * book, chapter. Paid chapters answer unpaid, as billing is not rebuilt.
 */
public final class BookStoreCleaner {
	private static BookStoreCleaner instance;

	public static BookStoreCleaner getInstance() {
		if (instance == null) instance = new BookStoreCleaner();
		return instance;
	}

	public static void release() {
		instance = null;
	}

	public static void clear() {
		release();
	}

	public void loadHotBooks(Invoker callback) {
		StoreCatalogue.deliver(callback, 1, StoreCatalogue.page(StoreCatalogue.books(), 1));
	}

	public void requestFreeBooks(Invoker callback) {
		StoreCatalogue.deliver(callback, 2, StoreCatalogue.page(StoreCatalogue.books(), 1));
	}

	/** The categories of a tab (the catalogue's groups of that type); the type comes back as the first extra. */
	public void requestCategoryBooks(int type, Invoker callback) {
		List list = new ArrayList();
		org.json.JSONArray tree = StoreCatalogue.data().optJSONArray("categories");
		for (int i = 0; tree != null && i < tree.length(); i++) {
			org.json.JSONArray children = tree.optJSONObject(i).optJSONArray("children");
			for (int j = 0; tree.optJSONObject(i).optInt("type") == type && children != null && j < children.length(); j++) {
				CategoryInfo c = new CategoryInfo();
				c.id = children.optJSONObject(j).optLong("id");
				c.name = children.optJSONObject(j).optString("name");
				list.add(c);
			}
		}
		StoreCatalogue.deliver(callback, 3, list, type);
	}

	public void requestBookList(long id, Invoker callback) {
		StoreCatalogue.deliver(callback, 4, StoreCatalogue.page(StoreCatalogue.inCategory((int) id), 1));
	}

	/** A tab of recommended (or ranked) books: the tab picks the order; it comes back as extra. */
	public void loadRecommendedBooks(int tab, Invoker callback) {
		List<JSONObject> list = StoreCatalogue.books();
		if (tab % 2 == 1) Collections.reverse(list);
		StoreCatalogue.deliver(callback, 5, StoreCatalogue.page(list, 1), tab);
	}

	public void loadRankingBooks(int tab, Invoker callback) {
		loadRecommendedBooks(tab, callback);
	}

	/** The detail (80) of a book. */
	public void fetchBookInfo(long bookId, Invoker callback) {
		JSONObject b = StoreCatalogue.book(bookId);
		BookMeta.MCnetBookDetailInfo info = null;
		if (b != null) {
			BookMeta.MBookSimpleInfo s = StoreCatalogue.simple(b);
			info = new BookMeta.MCnetBookDetailInfo();
			info.bookId = s.bookId;
			info.title = s.title;
			info.author = s.author;
			info.publisher = s.publisher;
			info.intro = s.intro;
			info.cover = s.cover;
			info.chapterCount = s.chapterCount;
			info.category = s.category;
			info.wordCount2 = s.wordCount;
		}
		StoreCatalogue.deliver(callback, 80, info);
	}

	/** A page (6) of the chapters of a book, from the given offset. */
	public void fetchChapters(long bookId, int from, Invoker callback) {
		JSONObject b = StoreCatalogue.book(bookId);
		List list = new ArrayList();
		List<String[]> chapters = b == null ? new ArrayList<>() : StoreCatalogue.chapters(b);
		for (int i = from; i < chapters.size() && list.size() < StoreCatalogue.PAGE; i++)
			list.add(StoreCatalogue.chapterRow(bookId, i + 1, chapters.get(i)[0]));
		StoreCatalogue.deliver(callback, 6, list);
	}

	public void loadCatalog(Long bookId, int from, Invoker callback) {
		fetchChapters(bookId, from, callback);
	}

	/** The text (90) of a chapter; a paid one answers unpaid. */
	public void fetchChapter(long bookId, int chapter, Invoker callback) {
		JSONObject b = StoreCatalogue.book(bookId);
		List<String[]> chapters = b == null ? new ArrayList<>() : StoreCatalogue.chapters(b);
		if (chapter < 1 || chapter > chapters.size())
			StoreCatalogue.refuse(callback, 90, Integer.MIN_VALUE);
		else if (!StoreCatalogue.isFree(b, chapter))
			StoreCatalogue.refuse(callback, 90, BookstoreManager.UNPAID);
		else
			StoreCatalogue.deliver(callback, 90, new StringBuilder(chapters.get(chapter - 1)[1]));
	}

	public void requestContent(long bookId, int chapter, Invoker callback) {
		fetchChapter(bookId, chapter, callback);
	}
}
