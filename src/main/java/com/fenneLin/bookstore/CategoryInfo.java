package com.fenneLin.bookstore;

/**
 * One category row of the third store: its id and its name.
 */
public final class CategoryInfo {
	public long id;
	public String name;
}
