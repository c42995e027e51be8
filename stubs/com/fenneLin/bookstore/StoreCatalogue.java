package com.fenneLin.bookstore;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the stand-ins for the second and third stores (BookstoreManager, BookStoreCleaner),
 * whose servers and wire formats can't be had: the catalogue folder they answer from (the same
 * one the local store server serves; the setting store.data names it) and the delivery of an
 * answer to the caller on the main thread, as a network reply would come.
 */
final class StoreCatalogue {
	static final int PAGE = 10;
	private static JSONObject data;

	static synchronized JSONObject data() {
		if (data == null) {
			try {
				File dir = new File(System.getProperty("store.data", "stubs/store-data"));
				data = new JSONObject(new String(Files.readAllBytes(new File(dir, "catalogue.json").toPath()), StandardCharsets.UTF_8));
				data.put("dir", dir.getPath());
			} catch (Exception e) {
				data = new JSONObject();
			}
		}
		return data;
	}

	static List<JSONObject> books() {
		List<JSONObject> list = new ArrayList<>();
		JSONArray a = data().optJSONArray("books");
		for (int i = 0; a != null && i < a.length(); i++) list.add(a.optJSONObject(i));
		return list;
	}

	static JSONObject book(long id) {
		for (JSONObject b : books()) if (b.optLong("id") == id) return b;
		return null;
	}

	/** The chapters of a book file: each starts at a line that begins with "Chapter". */
	static List<String[]> chapters(JSONObject book) {
		List<String[]> list = new ArrayList<>();
		try {
			String text = new String(Files.readAllBytes(new File(data().optString("dir"), book.optString("file")).toPath()), StandardCharsets.UTF_8);
			for (String part : text.split("\n(?=Chapter)")) {
				if (part.startsWith("Chapter")) list.add(new String[] { part.substring(0, part.indexOf('\n') < 0 ? part.length() : part.indexOf('\n')), part });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The row of chapter n (1-based) of a book: its number, title and where its text is asked for. */
	static BookInfo chapterRow(long bookId, int n, String title) {
		BookInfo c = new BookInfo();
		c.id = n;
		c.status = n;
		c.title = title;
		c.cover = bookId + "/" + n;
		return c;
	}

	static boolean isFree(JSONObject book, int chapter) {
		return chapter <= book.optInt("freeChapters", 1);
	}

	static BookMeta.MBookSimpleInfo simple(JSONObject b) {
		return simple(b, chapters(b));
	}

	/** The simple record of a book whose chapters are already read. */
	static BookMeta.MBookSimpleInfo simple(JSONObject b, List<String[]> chapters) {
		BookMeta.MBookSimpleInfo info = new BookMeta.MBookSimpleInfo();
		info.bookId = b.optLong("id");
		info.title = b.optString("title");
		info.author = b.optString("author");
		info.publisher = b.optString("publisher");
		info.intro = b.optString("intro");
		info.cover = b.optString("cover");
		info.status = b.optString("status");
		info.chapterCount = chapters.size();
		for (String[] c : chapters) info.wordCount += c[1].length();
		info.category = categoryName(b.optJSONArray("category") == null ? 0 : b.optJSONArray("category").optInt(0));
		return info;
	}

	/** The name of a category of the catalogue's tree, or null. */
	static String categoryName(int id) {
		JSONArray tree = data().optJSONArray("categories");
		for (int i = 0; tree != null && i < tree.length(); i++) {
			JSONArray children = tree.optJSONObject(i).optJSONArray("children");
			for (int j = 0; children != null && j < children.length(); j++)
				if (children.optJSONObject(j).optInt("id") == id) return children.optJSONObject(j).optString("name");
		}
		return null;
	}

	/** Page (1-based) of the books, as simple records. */
	static List page(List<JSONObject> all, int page) {
		List list = new ArrayList();
		for (int i = Math.max(0, (page - 1) * PAGE); i < all.size() && list.size() < PAGE; i++) list.add(simple(all.get(i)));
		return list;
	}

	static List<JSONObject> matching(String word) {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject b : books())
			if (b.optString("title").toLowerCase().contains(word.toLowerCase()) || b.optString("author").toLowerCase().contains(word.toLowerCase())) list.add(b);
		return list;
	}

	static List<JSONObject> inCategory(int id) {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject b : books()) {
			boolean in = b.optInt("board") == id;
			JSONArray c = b.optJSONArray("category");
			for (int i = 0; !in && c != null && i < c.length(); i++) in = c.optInt(i) == id;
			if (in) list.add(b);
		}
		return list;
	}

	/** Hands the answer to the caller on the main thread; an empty list is answered as "none". */
	static void deliver(final Invoker callback, final int code, Object result, final Object... extras) {
		int status = result instanceof List && ((List) result).isEmpty() ? Integer.MIN_VALUE : 0;
		answer(callback, code, status, status == 0 ? result : null, extras);
	}

	static void refuse(final Invoker callback, final int code, final int status, final Object... extras) {
		answer(callback, code, status, null, extras);
	}

	static void answer(final Invoker callback, final int code, final int status, final Object result, final Object... extras) {
		new Handler(Looper.getMainLooper()).post(() -> callback.matches(code, status, result, extras));
	}
}
