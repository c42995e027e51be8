/*
 * One line cut by PageLayout, with its text, its start offset in the page text and the number of
 * characters it covers.
 */
package com.fenneLin.reader;

public final class TextLine {
	public String text;

	public float width;

	public int startIndex;

	public int charCount;

	public boolean isLastLine;

	final PageLayout owner;

	public TextLine(PageLayout owner, String text, int startIndex, int charCount, boolean isLastLine) {
		this.owner = owner;
		this.text = text;
		this.startIndex = startIndex;
		this.charCount = charCount;
		this.isLastLine = isLastLine;
		// Width starts at zero.
		this.width = 0;
	}

	public static void noop() {}
}
