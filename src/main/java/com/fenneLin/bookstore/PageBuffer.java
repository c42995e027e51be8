/*
 * Holds a public array of four page offsets, zeroed at construction.
 */
package com.fenneLin.bookstore;

public final class PageBuffer {
	public int[] pageOffsets;

	public PageBuffer() {
		initPageBuffer();
		this.pageOffsets = new int[4];
	}
	
	public static void initPageBuffer() {
	}
}
