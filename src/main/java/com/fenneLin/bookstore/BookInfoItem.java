package com.fenneLin.bookstore;

/**
 * total is not assigned here, so it starts at Java's default 0.
 */
public final class BookInfoItem {
	public String label;
	public int current, total;
	/** Charge type: 1 and 2 put the category on the first and second page of the category screen, any other value on the third. */
	public int chargeType;

	public BookInfoItem() {
		initBookInfoItem();
		initBookInfoItem();
		this.current = 0;
		this.label = null;
	}

	public static void initBookInfoItem() {
	}
}
