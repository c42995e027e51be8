package com.fenneLin.common;

import com.fenneLin.R;

/**
 * One item of a store gallery: type 0 a book id, 1 a download, 2 a web link, 3 a category;
 * image is a drawable id or a picture URL, data the id or address that type names.
 */
public class BookEntry {
	public static int defaultImageRes = R.drawable.cover_bg;
	public int type;
	public String name;
	public Object image;
	public Object data;

	public BookEntry(int type, String name, Object image, Object data) {
		this.type = type;
		this.name = name;
		this.image = image;
		this.data = data;
	}
}
