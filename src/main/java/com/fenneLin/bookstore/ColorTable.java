/*
 * Holds a public array of three ints, all zero at construction.
 */
package com.fenneLin.bookstore;

public final class ColorTable {
	public int[] colors;

	public ColorTable() {
		this.colors = new int[3];
	}
	
	public static void initColorTable() {
	}
}
