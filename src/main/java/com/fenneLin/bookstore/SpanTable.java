/*
 * Holds a public array of three spans, zeroed at construction.
 */
package com.fenneLin.bookstore;

public final class SpanTable {
	public int[] spans;

	public SpanTable() {
		initSpanTable();
		this.spans = new int[3];
	}

	public static void initSpanTable() {
	}
}
