/*
 * Holds one static, process-wide counter that reset sets back to zero.
 */
package com.fenneLin.bookstore;

public final class BookstoreUtils {
	public static int count = 0;

	public static void reset() {
		count = 0;
	}

	public static void initReaderCounter() {
	}
}
