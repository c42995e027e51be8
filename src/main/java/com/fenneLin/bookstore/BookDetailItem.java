/*
 * Holds an entry's type, description, url and image url as public strings.
 */
package com.fenneLin.bookstore;

public final class BookDetailItem {
	public String type, description, url, imageUrl;

	public BookDetailItem() {
		initBookDetailItem();
		this.url = null;
		this.imageUrl = null;
		this.description = null;
	}

	public static void initBookDetailItem() {
	}
}
