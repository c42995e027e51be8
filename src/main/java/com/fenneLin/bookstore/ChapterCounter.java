/*
 * Mutable int holder whose value starts at zero.
 */
package com.fenneLin.bookstore;

public final class ChapterCounter {
	public int value;

	public ChapterCounter() {
		initChapterCounter();
		this.value = 0;
	}

	public static void initChapterCounter() {
	}
}
