package com.fenneLin.bookstore;

/**
 * total is not assigned here, so it starts at Java's default 0.
 */
public final class BookInfoItem {
	public String label;
	public int current, total;

	public BookInfoItem() {
		initBookInfoItem();
		initBookInfoItem();
		this.current = 0;
		this.label = null;
	}

	public static void initBookInfoItem() {
	}
}
