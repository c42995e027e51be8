package com.fenneLin.bookstore;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the client of the second store (catalogue, chapters, sign-in, captcha, register
 * and charge), whose server and wire format can't be had. The catalogue calls answer from the
 * catalogue folder (StoreCatalogue), computed from the call: page, tab, word, book, chapter.
 * Sign-in is not rebuilt: login, captcha and register are always refused. Billing is not rebuilt:
 * a charge and every paid chapter answer unpaid.
 */
public final class BookstoreManager {
	/** Status of a refused sign-in, and of an unpaid charge or chapter. */
	public static final int REFUSED = -2, UNPAID = 1;
	/** The mark of an order text that offers to buy: the reader looks for it, hidden as it hides it. */
	private static final String ORDER_MARK = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("224a181f1212adb9297cd6b1979834e273952a9e01273e866fd0dd63fb4a10682af6488561f3cafc82b5be099c1355b77ea26acd189de641ad9987843844fe3865ba24ff78b0a1a454da141f1fb569ba98b63a32cfd23b80ad1ee6fa3ab5311e7187d2df9cb6a4cd625876f8b4af43ca")));
	private static BookstoreManager instance;
	/** The page of each word's search last answered. */
	private final java.util.Map<String, Integer> searchPages = new java.util.HashMap<>();
	/** The page of each list each screen last got: its next call for that list (a refresh) gets the next page. */
	private final java.util.Map<Invoker, java.util.Map<Object, Integer>> pages = new java.util.WeakHashMap<>();

	public static BookstoreManager getInstance() {
		if (instance == null) instance = new BookstoreManager();
		return instance;
	}

	public static void release() {
		instance = null;
	}

	/** Nothing is left running: every answer is handed over as soon as it is made. */
	public static void cancelAll() {
	}

	// The list pages: the tab picks the order (catalogue order, newest first, by title).
	public void loadHotBooks(int tab, Invoker callback) {
		StoreCatalogue.deliver(callback, 8, StoreCatalogue.page(ordered(tab), nextPage(callback, "hot" + tab)), tab);
	}

	public void loadOriginalBooks(int tab, Invoker callback) {
		StoreCatalogue.deliver(callback, 9, StoreCatalogue.page(ordered(tab), nextPage(callback, "original" + tab)), tab);
	}

	private int nextPage(Invoker caller, Object list) {
		java.util.Map<Object, Integer> mine = pages.computeIfAbsent(caller, c -> new java.util.HashMap<>());
		int page = mine.containsKey(list) ? mine.get(list) + 1 : 1;
		mine.put(list, page);
		return page;
	}

	private static List<JSONObject> ordered(int tab) {
		List<JSONObject> list = StoreCatalogue.books();
		if (tab == 1) Collections.reverse(list);
		if (tab == 2) list.sort((a, b) -> a.optString("title").compareToIgnoreCase(b.optString("title")));
		return list;
	}

	/** The featured books, as gallery entries (startPage 1 marks a book to show). */
	public void loadFeaturedBooks(int count, Invoker callback) {
		List list = new ArrayList();
		for (JSONObject b : StoreCatalogue.books()) {
			if (list.size() == count) break;
			com.fenneLin.config.BookInfo info = new com.fenneLin.config.BookInfo();
			info.startPage = 1;
			info.endPage = (int) b.optLong("id");
			info.title = b.optString("title");
			info.author = b.optString("author");
			info.coverUrl = b.optString("cover");
			list.add(info);
		}
		StoreCatalogue.deliver(callback, 50, list);
	}

	public void loadGalleryBooks(int count, Invoker callback) {
		loadFeaturedBooks(count, callback);
	}

	public void requestFreeBooks(Invoker callback) {
		StoreCatalogue.deliver(callback, 25, StoreCatalogue.page(StoreCatalogue.books(), 1));
	}

	public void requestCategoryBooks(int id, Invoker callback) {
		StoreCatalogue.deliver(callback, 14, StoreCatalogue.page(StoreCatalogue.inCategory(id), 1));
	}

	public void requestTopicBooks(int id, Invoker callback) {
		requestCategoryBooks(id, callback);
	}

	public void requestBooksById(int id, Invoker callback) {
		requestCategoryBooks(id, callback);
	}

	/** Both callers pass 3 on every call, a refresh too: the page is the caller's next one of the word's list. */
	public void searchBooks(String word, int type, Invoker callback) {
		StoreCatalogue.deliver(callback, 11, StoreCatalogue.page(StoreCatalogue.matching(word), nextPage(callback, word)));
	}

	public void requestBooksByTitle(String title, int type, Invoker callback) {
		searchBooks(title, type, callback);
	}

	/** A search (11); the word comes back as the first extra, for its next pages (12). */
	public void query(String word, int type, Invoker callback) {
		searchPages.put(word, 1);
		StoreCatalogue.deliver(callback, 11, StoreCatalogue.page(StoreCatalogue.matching(word), 1), word);
	}

	public void queryNextPage(String word, Invoker callback) {
		int page = searchPages.containsKey(word) ? searchPages.get(word) + 1 : 1;
		searchPages.put(word, page);
		StoreCatalogue.deliver(callback, 12, StoreCatalogue.page(StoreCatalogue.matching(word), page), word);
	}

	/** The detail (5) of a book, with its first page of chapters. */
	public void loadBookDetail(int bookId, Invoker callback) {
		JSONObject b = StoreCatalogue.book(bookId);
		List list = new ArrayList();
		if (b != null) {
			BookMeta.MCmccBookDetailInfo info = detail(b, 1, false);
			info.cover3 = b.optString("publisher");
			info.publisher2 = b.optString("intro");
			info.intro2 = String.valueOf(info.chapterCount);
			list.add(info);
		}
		StoreCatalogue.deliver(callback, 5, list);
	}

	private static BookMeta.MCmccBookDetailInfo detail(JSONObject b, int from, boolean reversed) {
		BookMeta.MCmccBookDetailInfo info = new BookMeta.MCmccBookDetailInfo();
		List<String[]> chapters = StoreCatalogue.chapters(b);
		BookMeta.MBookSimpleInfo s = StoreCatalogue.simple(b, chapters);
		info.bookId = s.bookId;
		info.title = s.title;
		info.author = s.author;
		info.publisher = s.publisher;
		info.cover = s.cover;
		info.intro = s.intro;
		info.chapterCount = s.chapterCount;
		info.chapters = new ArrayList();
		for (int i = from; i <= chapters.size() && info.chapters.size() < StoreCatalogue.PAGE; i++) {
			int n = reversed ? chapters.size() + 1 - i : i;
			BookInfo c = StoreCatalogue.chapterRow(b.optLong("id"), n, chapters.get(n - 1)[0]);
			c.author = s.title;
			info.chapters.add(c);
		}
		return info;
	}

	private static void chapters(String bookId, int from, boolean reversed, int code, Invoker callback) {
		JSONObject b = StoreCatalogue.book(Long.parseLong(bookId));
		List list = new ArrayList();
		if (b != null) list.add(detail(b, from, reversed));
		StoreCatalogue.deliver(callback, code, list);
	}

	public void loadBookChapters(String bookId, int from, boolean flag, Invoker callback) {
		chapters(bookId, from, false, 7, callback);
	}

	public void loadReversedChapters(String bookId, int from, Invoker callback) {
		chapters(bookId, from, true, 13, callback);
	}

	public void loadCatalog(String bookId, int from, boolean flag, Invoker callback) {
		chapters(bookId, from, false, 7, callback);
	}

	/** The text (6) of the chapter "book/number"; a paid chapter answers with its order, unpaid. */
	public void loadBookInfo(String chapterKey, boolean flag, Invoker callback) {
		loadChapter(chapterKey, flag, callback);
	}

	public void loadChapter(String chapterKey, boolean prefetch, Invoker callback) {
		String[] key = chapterKey.split("/");
		JSONObject b = StoreCatalogue.book(Long.parseLong(key[0]));
		int n = Integer.parseInt(key[1]);
		List<String[]> chapters = b == null ? new ArrayList<>() : StoreCatalogue.chapters(b);
		if (n < 1 || n > chapters.size()) {
			StoreCatalogue.deliver(callback, 6, new ArrayList(), prefetch);
		} else if (!StoreCatalogue.isFree(b, n)) {
			// Not paid for: the order answer (the chapter, its order text with the mark the reader
			// looks for, the chapter to buy).
			List order = new ArrayList();
			order.add(chapters.get(n - 1)[0]);
			order.add(b.optString("title") + ": " + chapters.get(n - 1)[0] + " " + ORDER_MARK);
			order.add(chapterKey);
			StoreCatalogue.answer(callback, 6, Integer.MAX_VALUE, order, prefetch);
		} else {
			List list = new ArrayList();
			list.add(new StringBuilder(chapters.get(n - 1)[1]));
			StoreCatalogue.deliver(callback, 6, list, prefetch);
		}
	}

	public void loadChapterAt(String bookId, int chapter, boolean prefetch, Invoker callback) {
		loadChapter(bookId + "/" + chapter, prefetch, callback);
	}

	/**
	 * Buying a chapter: billing is not rebuilt, so it stays unpaid. Bought by the reader, the
	 * answer is the order for a charge (no order mark, its charge page); bought ahead, a refusal.
	 */
	public void fetchChapter(String chapterKey, boolean flag, boolean prefetch, Invoker callback) {
		if (prefetch) {
			StoreCatalogue.refuse(callback, 6, UNPAID, prefetch);
			return;
		}
		List order = new ArrayList();
		order.add(chapterKey);
		order.add(chapterKey + ": not paid for");
		order.add("charge/" + chapterKey);
		StoreCatalogue.answer(callback, 6, Integer.MAX_VALUE, order, prefetch);
	}

	/** Opens the store's page of a book; with no store, says so. */
	public void open(String bookId, Context context) {
		Toast.makeText(context, bookId, Toast.LENGTH_SHORT).show();
	}

	public void login(String account, String password, boolean remember, Invoker callback) {
		StoreCatalogue.refuse(callback, 302, REFUSED);
	}

	public void requestCaptcha(Invoker callback) {
		StoreCatalogue.refuse(callback, 303, REFUSED);
	}

	public void refreshCaptcha(String key, Invoker callback) {
		StoreCatalogue.refuse(callback, 305, REFUSED);
	}

	public void register(String key, String phone, String password, String code, Invoker callback) {
		StoreCatalogue.refuse(callback, 304, REFUSED);
	}

	/** A charge page: unpaid. */
	public void load(String url, Invoker callback) {
		StoreCatalogue.refuse(callback, 306, UNPAID);
	}

	public void loadAllBoards(Invoker callback) {
		List list = new ArrayList();
		org.json.JSONArray boards = StoreCatalogue.data().optJSONArray("boards");
		for (int i = 0; boards != null && i < boards.length(); i++) {
			BoardInfo board = new BoardInfo();
			board.position = boards.optJSONObject(i).optInt("id");
			board.title = boards.optJSONObject(i).optString("title");
			board.cover = boards.optJSONObject(i).optString("cover");
			board.count = StoreCatalogue.inCategory(board.position).size();
			list.add(board);
		}
		StoreCatalogue.deliver(callback, 15, list);
	}

	public void loadCategoryBooks(Invoker callback) {
		List list = new ArrayList();
		org.json.JSONArray tree = StoreCatalogue.data().optJSONArray("categories");
		for (int i = 0; tree != null && i < tree.length(); i++) {
			BookInfoItem item = new BookInfoItem();
			item.current = tree.optJSONObject(i).optInt("id");
			item.label = tree.optJSONObject(i).optString("name");
			item.total = tree.optJSONObject(i).optJSONArray("children").length();
			item.chargeType = tree.optJSONObject(i).optInt("charge");
			list.add(item);
		}
		StoreCatalogue.deliver(callback, 14, list);
	}
}
