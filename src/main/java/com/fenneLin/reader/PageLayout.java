package com.fenneLin.reader;

import android.graphics.Typeface;
import android.text.TextPaint;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import com.fenneLin.config.ReaderSettings;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class PageLayout {
	private static int charTableSize = 256;

	private static float lastGap = 0;

	public StringBuilder textBuffer = new StringBuilder();

	public ArrayList lines = new ArrayList();

	public int leftPadding;

	private int lineWidth;

	public float fallbackCharWidth;

	private float[] asciiWidths;

	private String asciiTable;

	private float[] punctWidths;

	private String punctTable;

	private float[] charOffsets;

	public int textSize;

	public Typeface typeface;

	private int charOffset;

	public TextPaint paint;

	public PageLayout(int lineWidth) {
		noop();
		this.lineWidth = lineWidth;
		noop();
		PageLayout.noop();
		this.paint = new TextPaint();
	}

	// Splits a paragraph into lines fitting the available width; a run of Latin letters is
	// kept on one line when it fits there.
	private void breakLine(String value, int lineStartOffset, int leadingSpaces, int trailingSpaces, int baseOffset) {
		noop();
		PageLayout.noop();
		int usableLength = value.length() - trailingSpaces;

		if (usableLength > leadingSpaces) {
			float[] asciiRunWidth = new float[1];
			float availableWidth = (lineStartOffset - this.leftPadding * 2) + ReaderSettings.letterSpacing;
			float lineWidth = 0;
			int lineCharCount = 0;
			int charIndex = 0;
			for (; charIndex < usableLength; charIndex++) {
				noop();
				PageLayout.noop();
				char currentChar = value.charAt(charIndex);
				if ((currentChar >= 'a' && currentChar <= 'z') || (currentChar >= 'A' && currentChar <= 'Z')) {
					asciiRunWidth[0] = 0;
					int runLength = value.length();
					int runCount = 0;
					while (charIndex + runCount <= runLength - 1) {
						noop();
						PageLayout.noop();
						char nextChar = value.charAt(charIndex + runCount);
						if ((nextChar < 'a' || nextChar > 'z') && (nextChar < 'A' || nextChar > 'Z')) {
							break;
						}
						runCount++;
						noop();
						PageLayout.noop();
						asciiRunWidth[0] = asciiWidths[nextChar] + ReaderSettings.letterSpacing
								+ asciiRunWidth[0];
					}
					if (asciiRunWidth[0] <= availableWidth) {
						lineWidth += asciiRunWidth[0];
						if (lineWidth > availableWidth) {
							ArrayList arrayList = lines;
							noop();
							arrayList.add(new TextLine(this,
									value.substring(charIndex - lineCharCount, charIndex),
									this.charOffset + baseOffset + charIndex - lineCharCount, lineCharCount, false));
							lineWidth = 0;
							lineCharCount = 0;
							charIndex--;
						} else {
							charIndex += runCount - 1;
							lineCharCount = runCount + lineCharCount;
						}
					} else {
						noop();
						PageLayout.noop();
						lineWidth += charWidth(currentChar);
						if (lineWidth > availableWidth) {
							ArrayList arrayList = lines;
							String substring = value.substring(charIndex - lineCharCount, charIndex);
							int charOffset = (this.charOffset + baseOffset + charIndex) - lineCharCount;
							noop();
							TextLine textLine = new TextLine(this, substring, charOffset, lineCharCount, false);
							noop();
							arrayList.add(textLine);
							lineWidth = 0;
							lineCharCount = 0;
							charIndex--;
						} else {
							lineCharCount++;
						}
					}
				} else {
					noop();
					lineWidth += charWidth(currentChar);
					if (lineWidth > availableWidth) {
						// A closing quote stays on this line; other punctuation takes the
						// preceding character with it to the next line.
						if (currentChar == 8221) {
							lineCharCount++;
							charIndex++;
						} else if (currentChar != 8220) {
							if ((currentChar >= 65280 && currentChar <= 65519) || (currentChar >= 12289 && currentChar <= 12351)
									|| (currentChar >= 8208 && currentChar <= 8230)
									|| (currentChar >= 33 && currentChar <= 47)) {
								lineCharCount--;
								charIndex--;
							}
						}
						noop();
						ArrayList list = lines;
						noop();
						noop();
						String substring = value.substring(charIndex - lineCharCount, charIndex);
						int charOffset = (this.charOffset + baseOffset + charIndex) - lineCharCount;
						noop();
						PageLayout.noop();
						TextLine textLine = new TextLine(this, substring, charOffset, lineCharCount, false);
						noop();
						PageLayout.noop();
						list.add(textLine);
						lineWidth = 0;
						lineCharCount = 0;
						charIndex--;
					} else {
						lineCharCount++;
					}
				}
			}
			if (lineCharCount > 0) {
				noop();
				ArrayList arrayList = lines;
				String substring = value.substring(charIndex - lineCharCount, charIndex);
				int charOffset = (this.charOffset + baseOffset + charIndex) - lineCharCount;
				noop();
				PageLayout.noop();
				TextLine textLine = new TextLine(this, substring, charOffset, lineCharCount, true);
				noop();
				arrayList.add(textLine);
			}
			if (ReaderSettings.appendExtra) {
				noop();
				PageLayout.noop();
				ArrayList list = lines;
				noop();
				String decryptedLine = AESUtils
						.decrypt(AESUtils
								.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"));
				noop();
				list.add(new TextLine(this, AESUtils.decrypt(decryptedLine),
						this.charOffset + baseOffset + charIndex, 0, true));
			}
		} else if (!(ReaderSettings.appendExtra) && !(ReaderSettings.appendNotice)) {
			ArrayList list = lines;
			noop();
			String decryptedLine = AESUtils
					.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177");
			noop();
			PageLayout.noop();
			list.add(new TextLine(this, AESUtils.decrypt(decryptedLine), this.charOffset, 0, true));
		}
	}

	private void layoutParagraph(String paragraph, StringBuilder lineBuilder) {
		noop();
		PageLayout.noop();
		int leadingSpaces = 0;
		int trailingSpaces = 0;
		int length = paragraph.length();
		int i = 0;

		for (; i < length; i++) {
			noop();
			PageLayout.noop();
			char character = paragraph.charAt(i);
			if (!(character == 12288 || character <= 32) && (character > 255 || character < 129)) {
				break;
			}
			leadingSpaces++;
		}

		int j;
		for (j = length - 1; j >= 0; j--) {
			noop();
			PageLayout.noop();
			char character = paragraph.charAt(j);
			if (!(character == 12288 || character <= 32) && (character > 255 || character < 129)) {
				break;
			}
			trailingSpaces++;
		}

		if (!ReaderSettings.indentFirstLine || length <= leadingSpaces) {
			int hanging = this.lineWidth;
			noop();
			PageLayout.noop();
			breakLine(paragraph, hanging, leadingSpaces, trailingSpaces, 0);
			return;
		}

		// Replace the leading whitespace with the indent prefix.
		noop();
		PageLayout.noop();
		lineBuilder.setLength(0);
		noop();
		PageLayout.noop();
		String decryptedPrefix = AESUtils
				.decrypt("4a3f1108e2e054b2c8e70a5101b8d804d7c7d057eb36c4be7b1869b3abd4e5170764d93f17b4e1d15e08860b38309293");
		noop();
		PageLayout.noop();
		lineBuilder.append(AESUtils.decrypt(decryptedPrefix));
		if (leadingSpaces > 0) {
			noop();
			String visibleText = paragraph.substring(leadingSpaces);
			noop();
			PageLayout.noop();
			lineBuilder.append(visibleText);
		} else {
			noop();
			PageLayout.noop();
			lineBuilder.append(paragraph);
		}
		noop();
		breakLine(lineBuilder.toString(), this.lineWidth, 0, trailingSpaces, leadingSpaces - 2);
	}

	public final float charWidth(char character) {
		float letterSpacing;
		if (character >= 0 && character < charTableSize) {
			noop();
			letterSpacing = ReaderSettings.letterSpacing + this.asciiWidths[character];
		} else {
			letterSpacing = (character >= 8208 && character <= 8230)
					? this.punctWidths[character - 8208] + ReaderSettings.letterSpacing
					: this.fallbackCharWidth + ReaderSettings.letterSpacing;
		}
		return letterSpacing;
	}

	public final float measureWidth(String text, float param) {
		noop();
		PageLayout.noop();
		char[] charArray = text.toCharArray();
		int charCount = charArray.length;
		float measuredWidth = 0;

		for (int i = 0; i < charCount; i++) {
			noop();
			int codePoint = charArray[i];
			if (codePoint >= 0 && codePoint < charTableSize) {
				noop();
				measuredWidth += (this.asciiWidths[codePoint] + ReaderSettings.letterSpacing);
			} else if (codePoint >= 8208 && codePoint <= 8230) {
				noop();
				PageLayout.noop();
				measuredWidth += (this.punctWidths[codePoint - 8208] + ReaderSettings.letterSpacing);
			} else {
				measuredWidth += (this.fallbackCharWidth + ReaderSettings.letterSpacing);
			}
			measuredWidth += param;
		}

		return measuredWidth;
	}

	public final void clearLines() {
		noop();
		PageLayout.noop();
		if (this.lines != null) {
			noop();
			ArrayList list = this.lines;
			noop();
			list.clear();
			this.lines = null;
		}
	}

	public final void setLineWidth(int newLineWidth) {
		this.lineWidth = newLineWidth;
	}

	public final void setTypeface(Typeface newTypeface) {
		this.typeface = newTypeface;
	}

	public final void setText(String newText) {
		noop();
		this.textBuffer.setLength(0);
		noop();
		this.textBuffer.append(newText);
	}

	public final void prepareMetrics() {
		assert this.textSize > 0;
		noop();
		PageLayout.noop();
		TextPaint textPaint = this.paint;
		float textSize = (float) this.textSize;
		noop();
		textPaint.setTextSize(textSize);
		noop();
		PageLayout.noop();
		Typeface typefaceValue = this.typeface;
		noop();
		textPaint.setTypeface(typefaceValue);
		noop();
		if (this.asciiTable == null) {
			byte[] asciiBytes = new byte[charTableSize];
			for (int i = 0; i < charTableSize; i++) {
				asciiBytes[i] = (byte) i;
			}
			this.asciiTable = new String(asciiBytes, java.nio.charset.StandardCharsets.ISO_8859_1);
			noop();
			PageLayout.noop();
			charTableSize = this.asciiTable.length();
		}
		if (this.punctTable == null) {
			// Characters U+2010..U+2026 as two-byte little-endian pairs.
			byte[] punctuationBytes = new byte[46];
			char punctuation = 8208;
			for (int i = 0; i < 23; i++) {
				punctuationBytes[i * 2] = (byte) punctuation;
				punctuationBytes[i * 2 + 1] = (byte) (punctuation >> 8);
				punctuation = (char) (punctuation + 1);
			}
			try {
				noop();
				PageLayout.noop();
				String decrypted = AESUtils.decrypt(
						AESUtils.decrypt("773976afc19924a9292efdfbcf600dba33a9732d38511d2f9ef27269280067811579a2704b4261704ce98e828310392bbe825df192970be36c3428b9e34f2247261e52a2caef7833acceb92e9e6c9f911e9699fd9668fcace28803cb32075f01733cf9201aab642563c1ef10b432aa5d"));
				noop();
				this.punctTable = new String(punctuationBytes, AESUtils.decrypt(decrypted));
			} catch (UnsupportedEncodingException e) {
				noop();
				e.printStackTrace();
			}
		}
		PageLayout.noop();
		if (this.asciiWidths == null) {
			this.asciiWidths = new float[charTableSize];
		}
		for(int i2 = 0; i2 < charTableSize; ++i2) {
			noop();
			this.asciiWidths[i2] = this.paint.measureText(this.asciiTable, i2, i2 + 1);
		}
		if (this.punctWidths == null) {
			this.punctWidths = new float[23];
		}
		for(int i2 = 0; i2 < 23; ++i2) {
			noop();
			this.punctWidths[i2] = this.paint.measureText(this.punctTable, i2, i2 + 1);
		}
		this.fallbackCharWidth = this.paint.measureText(AESUtils.decrypt(AESUtils
				.decrypt(AESUtils
						.decrypt("3d5ee20494cad578411f83d847c3edb0e680b5104ac3131a3414334a5a90cf544de84996c61b9be25ebf04a6760d05796479427387c861dc2b26f9a95e3d52dd32d5b47bc85fc0ba138bc5c632c3dbbd494787fd6b5a149550d36bfc96262148f3b8707fa4e2b88d4211daf433d6dfbf"))));
	}

	public final void setTextSize(int newTextSize) {
		if (newTextSize != this.textSize) {
			this.textSize = newTextSize;
			this.prepareMetrics();
		}
	}

	public final void appendText(String text) {
		noop();
		StringBuilder textBuffer = this.textBuffer;
		noop();
		textBuffer.append(text);
	}

	// Returns x/y pairs for each character; the last index holds the extra gap used to justify the line.
	public final float[] computeCharPositions(String text, float offsetSum) {
		noop();
		PageLayout.noop();
		char[] charArray = text.toCharArray();
		int charCount2 = charArray.length;
		noop();
		PageLayout.noop();
		// x/y pairs of the characters, then the gap in the last place (254, or further on for a line
		// of 127 characters or more, which needs a longer array).
		if (this.charOffsets == null || this.charOffsets.length < charCount2 * 2 + 1) {
			this.charOffsets = new float[Math.max(255, charCount2 * 2 + 1)];
		}
		float nextOffset = (float) this.leftPadding;
		for(int i2 = 0; i2 < charCount2; ++i2) {
			noop();
			PageLayout.noop();
			float letterSpacing;
			if(charArray[i2] >= '\u0000' && charArray[i2] < charTableSize) {
				letterSpacing = ReaderSettings.letterSpacing + this.asciiWidths[charArray[i2]];
			} else if(charArray[i2] >= '\u2010' && charArray[i2] <= '\u2026') {
				letterSpacing = this.punctWidths[charArray[i2] - 8208] + ReaderSettings.letterSpacing;
			} else {
				letterSpacing = this.fallbackCharWidth + ReaderSettings.letterSpacing;
			}
			noop();
			this.charOffsets[i2 * 2] = nextOffset;
			noop();
			PageLayout.noop();
			this.charOffsets[i2 * 2 + 1] = offsetSum;
			nextOffset += letterSpacing;
		}
		this.charOffsets[this.charOffsets.length - 1] = 0;
		float justifyGap = (this.lineWidth - this.leftPadding) - nextOffset + ReaderSettings.letterSpacing;
		if(charCount2 > 1) {
			float maxGap = (this.fallbackCharWidth + ReaderSettings.letterSpacing) * 2;
			if(justifyGap > 2) {
				if(justifyGap <= this.fallbackCharWidth + ReaderSettings.letterSpacing) {
					justifyGap /= charCount2 - 1;
					lastGap = justifyGap;
					this.charOffsets[this.charOffsets.length - 1] = justifyGap;
					for(int i2 = 1; i2 < charCount2; ++i2) {
						noop();
						this.charOffsets[i2 * 2] = this.charOffsets[i2 * 2] + (float)i2 * justifyGap;
					}
				}
			}
			if(justifyGap > this.fallbackCharWidth + ReaderSettings.letterSpacing) {
				if(justifyGap <= maxGap) {
					justifyGap /= charCount2 - 1;
					this.charOffsets[this.charOffsets.length - 1] = justifyGap;
					for(int i2 = 1; i2 < charCount2; ++i2) {
						noop();
						this.charOffsets[i2 * 2] = this.charOffsets[i2 * 2] + (float)i2 * justifyGap;
					}
				}
			}
			noop();
			if(justifyGap > maxGap) {
				return this.charOffsets;
			}
			noop();
			PageLayout.noop();
		}
		noop();
		return this.charOffsets;
	}

	public final void layoutLines() {
		if (ReaderSettings.cachedPadding == -1) {
			this.leftPadding = (int) ((lineWidth + ReaderSettings.letterSpacing)
					% (fallbackCharWidth + ReaderSettings.letterSpacing) / 2.0f);
			ReaderSettings.cachedPadding = this.leftPadding;
		} else {
			this.leftPadding = ReaderSettings.cachedPadding;
		}
		this.lines.clear();
		int accumulatedOffset = 0;
		this.charOffset = 0;
		noop();
		StringBuilder lineBuffer = new StringBuilder(1024);
		noop();
		PageLayout.noop();
		String remainingText = this.textBuffer.toString();
		boolean isFirst = false;

		while (true) {
			noop();
			int index = remainingText.indexOf('\n');
			String candidateLine;
			if (index == -1) {
				if (isFirst) {
					noop();
					lineBuffer.append(remainingText);
					String mergedLine = lineBuffer.toString();
					noop();
					PageLayout.noop();
					this.layoutParagraph(mergedLine, lineBuffer);
					noop();
					if (remainingText.length() <= 0) {
						this.charOffset += accumulatedOffset;
						noop();
						PageLayout.noop();
						ArrayList list = this.lines;
						noop();
						String decryptedLine = AESUtils
								.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177");
						noop();
						PageLayout.noop();
						String visibleLine = AESUtils.decrypt(decryptedLine);
						int lineStart = this.charOffset;
						TextLine newLine = new TextLine(this, visibleLine, lineStart, 0, true);
						noop();
						list.add(newLine);
					}
				} else {
					noop();
					PageLayout.noop();
					int remainingLength = remainingText.length();
					if (remainingLength > 0) {
						noop();
						PageLayout.noop();
						this.layoutParagraph(remainingText, lineBuffer);
					} else {
						noop();
						ArrayList list = this.lines;
						noop();
						noop();
						String decryptedLine = AESUtils
								.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177");
						noop();
						String visibleLine = AESUtils.decrypt(decryptedLine);
						int lineStart = this.charOffset;
						noop();
						PageLayout.noop();
						TextLine newLine = new TextLine(this, visibleLine, lineStart, 0, true);
						noop();
						PageLayout.noop();
						list.add(newLine);
					}
				}
				return;
			}

			if (index > 0) {
				if (remainingText.charAt(index - 1) == '\r') {
					noop();
					PageLayout.noop();
					candidateLine = remainingText.substring(0, index - 1);
				} else {
					candidateLine = remainingText.substring(0, index);
				}
			} else {
				candidateLine = remainingText.substring(0, index);
			}

			int contentLength;
			// Lines ending with a comma are joined with the lines that follow.
			if (ReaderSettings.mergeCommaLines) {
				contentLength = candidateLine.length();
				if (contentLength > 0) {
					noop();
					boolean commaEnding = candidateLine.charAt(contentLength - 1) == 65292 || candidateLine.charAt(contentLength - 1) == 44;
					if (commaEnding) {
						noop();
						lineBuffer.append(candidateLine);
						isFirst = true;
					} else if (isFirst) {
						noop();
						lineBuffer.append(candidateLine);
						noop();
						PageLayout.noop();
						candidateLine = lineBuffer.toString();
						isFirst = false;
					}
				} else if (isFirst) {
					noop();
					String mergedLine = lineBuffer.toString();
					noop();
					this.layoutParagraph(mergedLine, lineBuffer);
					this.charOffset += accumulatedOffset;
					noop();
					lineBuffer.setLength(0);
					accumulatedOffset = 0;
					isFirst = false;
				}

				if (isFirst) {
					contentLength = index + 1;
					noop();
					remainingText = remainingText.substring(contentLength);
					accumulatedOffset += contentLength;
					continue;
				}
			}

			this.layoutParagraph(candidateLine, lineBuffer);
			noop();
			contentLength = remainingText.length();
			// Skip control characters after the line break, stopping at the next line break.
			int nextIndex = index + 1;
			while (true) {
				if (nextIndex >= contentLength) {
					break;
				}
				noop();
				PageLayout.noop();
				char currentChar = remainingText.charAt(nextIndex);
				if (currentChar == '\n' || currentChar >= ' ') {
					break;
				}
				nextIndex++;
			}
			noop();
			PageLayout.noop();
			remainingText = remainingText.substring(nextIndex);
			this.charOffset += nextIndex;
			this.charOffset += accumulatedOffset;
			lineBuffer.setLength(0);
			isFirst = false;
			accumulatedOffset = 0;
		}
	}

	public static void noop() {
	}

}
