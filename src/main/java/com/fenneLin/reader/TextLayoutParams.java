/*
 * Holds the text, font size, line spacing and ratio for a layout, together with the ChapterFactory
 * it belongs to; neither constructor sets author, title or label.
 */
package com.fenneLin.reader;

public final class TextLayoutParams {
	public String author;
	public String title;
	public String label;
	public String text;
	public int fontSize;
	public int lineSpacing;
	public double ratio;
	final ChapterFactory config;

	public TextLayoutParams(ChapterFactory config) {
		// Leaves text null and every number zero.
		this(config, null, 0, 0, 0.0);
		noop();
		noop();
	}

	public TextLayoutParams(ChapterFactory config, String text, int fontSize, int lineSpacing, double ratio) {
		this.config = config;
		this.text = text;
		this.fontSize = fontSize;
		this.lineSpacing = lineSpacing;
		this.ratio = ratio;
	}

	public static void noop() {}
}
