package com.fenneLin.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenneLin.config.ReaderSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Line breaking: how PageLayout cuts paragraphs into lines. */
@RunWith(RobolectricTestRunner.class)
public class PageLayoutTest {
	@Before
	public void plainSettings() {
		ReaderSettings.indentFirstLine = false;
		ReaderSettings.mergeCommaLines = false;
		ReaderSettings.letterSpacing = 0;
		ReaderSettings.cachedPadding = -1;
	}

	static List<TextLine> layout(String text) {
		PageLayout layout = new PageLayout(300);
		layout.setTextSize(22);
		layout.setText(text);
		layout.layoutLines();
		List<TextLine> lines = new ArrayList<TextLine>();
		for (Object line : layout.lines)
			lines.add((TextLine) line);
		return lines;
	}

	@Test
	public void wordsStayWholeAndLinesKnowWhereTheyStart() {
		String text = "alpha beta gamma delta ".repeat(40).trim();
		List<TextLine> lines = layout(text + "\nnext");
		assertTrue(lines.size() > 3);
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < lines.size() - 1; i++) {
			TextLine line = lines.get(i);
			assertEquals(line.text, text.substring(line.startIndex, line.startIndex + line.text.length()));
			joined.append(line.text);
			if (i > 0) {
				String before = lines.get(i - 1).text;
				assertFalse("a word is cut at line " + i, Character.isLetter(before.charAt(before.length() - 1)) && Character.isLetter(line.text.charAt(0)));
			}
		}
		assertEquals(text, joined.toString());
		assertTrue(lines.get(lines.size() - 2).isLastLine);
		assertEquals("next", lines.get(lines.size() - 1).text);
		assertEquals(text.length() + 1, lines.get(lines.size() - 1).startIndex);
	}

	@Test
	public void punctuationTakesTheCharacterBeforeItToTheNextLine() {
		List<TextLine> full = layout("1234567890".repeat(60));
		int width = full.get(0).text.length();
		String digits = "1234567890".repeat(60).substring(0, width);
		List<TextLine> lines = layout(digits + ",000");
		assertEquals(digits.substring(0, width - 1), lines.get(0).text);
		assertEquals(digits.charAt(width - 1) + ",000", lines.get(1).text);
		// a closing quote stays at the end of its line
		lines = layout(digits + "\u201d000");
		assertEquals(digits + "\u201d", lines.get(0).text);
	}

	@Test
	public void linesEndingWithACommaJoinTheNext() {
		ReaderSettings.mergeCommaLines = true;
		List<TextLine> lines = layout("one,\ntwo\nthree");
		assertEquals("one,two", lines.get(0).text);
		assertEquals("three", lines.get(1).text);
		assertEquals(9, lines.get(1).startIndex);
	}

	@Test
	public void longLinesGetAPositionForEveryCharacter() {
		PageLayout layout = new PageLayout(300);
		layout.setTextSize(22);
		float[] positions = layout.computeCharPositions("x".repeat(200), 10f);
		assertTrue(positions.length > 400);
		assertTrue(positions[2 * 199] > positions[2 * 100]);
		// Character 127 sits where the gap of a short line is kept; it keeps its own place.
		assertTrue(positions[2 * 127] > positions[2 * 126] && positions[2 * 127] < positions[2 * 128]);
	}
}
