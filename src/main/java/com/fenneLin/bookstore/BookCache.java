/*
 * Wraps a raw HashMap of entries, created empty and exposed as a public field.
 */
package com.fenneLin.bookstore;

import java.util.HashMap;
import java.util.Map;

public final class BookCache {
	public Map entries;

	public BookCache() {
		initBookCache();
		initBookCache();
		initBookCache();
		initBookCache();
		this.entries = new HashMap();
	}

	public static void initBookCache() {
	}
}
