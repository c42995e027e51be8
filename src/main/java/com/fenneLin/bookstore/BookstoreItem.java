/*
 * Holds a chapter's title, url and index, starting as nulls and index 0.
 */
package com.fenneLin.bookstore;

public final class BookstoreItem {
	public String chapterTitle, chapterUrl;
	public int chapterIndex;

	public BookstoreItem() {
		initBookstoreItem();
		this.chapterTitle = null;
		this.chapterUrl = null;
		this.chapterIndex = 0;
	}

	public static void initBookstoreItem() {
	}
}
