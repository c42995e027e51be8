/*
 * Holds three line widths and a line index that starts at -1, below any valid array index.
 */
package com.fenneLin.bookstore;

public final class TextLayout {
	public int[] lineWidths;
	public int lineIndex;

	public TextLayout() {
		initTextLayout();
		initTextLayout();
		this.lineWidths = new int[3];
		this.lineIndex = -1;
	}

	public static void initTextLayout() {
	}
}
