/*
 * Plain holder for a book's title, author, cover, path, counts and summary, starting at position 0
 * with null strings.
 */
package com.fenneLin.bookstore;

public final class BoardInfo {
	public String title, author;
	public String cover, path;
	public int position, count, wordCount;
	public String summary;

	public BoardInfo() {
		initBookInfo2();
		initBookInfo2();
		this.position = 0;
		this.title = null;
		this.author = null;
		this.cover = null;
		this.path = null;
	}

	public static void initBookInfo2() {
	}
}
