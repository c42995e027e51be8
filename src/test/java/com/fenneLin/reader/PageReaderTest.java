package com.fenneLin.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Charset detection and the block edges of TXT books. */
public class PageReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void release() {
		PageReader.release();
	}

	File book(byte[] bom, String text, Charset charset) throws Exception {
		File file = folder.newFile();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(bom);
		bytes.write(text.getBytes(charset));
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes.toByteArray());
		out.close();
		return file;
	}

	String open(File file) {
		PageReader reader = PageReader.getInstance();
		assertTrue(reader.open(file.getPath()));
		return reader.readText(true);
	}

	@Test
	public void tellsTheCharsetByItsMarkOrItsBytes() throws Exception {
		String text = "\u7b2c\u4e00\u7ae0 Chapter one\n\u6b63\u6587 text";
		assertEquals(text, open(book(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, text, StandardCharsets.UTF_8)));
		assertEquals(1, PageReader.getInstance().getEncodingType());
		assertEquals(text, open(book(new byte[]{(byte) 0xFF, (byte) 0xFE}, text, StandardCharsets.UTF_16LE)));
		assertEquals(3, PageReader.getInstance().getEncodingType());
		assertEquals(text, open(book(new byte[]{(byte) 0xFE, (byte) 0xFF}, text, StandardCharsets.UTF_16BE)));
		assertEquals(4, PageReader.getInstance().getEncodingType());
		assertEquals(text, open(book(new byte[0], text, StandardCharsets.UTF_8)));
		assertEquals(2, PageReader.getInstance().getEncodingType());
		// plain ASCII is not taken for UTF-8
		open(book(new byte[0], "just ascii", StandardCharsets.UTF_8));
		assertEquals(0, PageReader.getInstance().getEncodingType());
	}

	@Test
	public void blocksNeverCutACharacterAndJoinBackToTheText() throws Exception {
		// 3-byte characters after one ASCII byte: every 8192-byte edge falls inside a character
		StringBuilder b = new StringBuilder("a");
		while (b.length() < 9000)
			b.append("\u4e2d\u6587\u5b57");
		String text = b.toString();
		PageReader reader = PageReader.getInstance();
		File file = book(new byte[0], text, StandardCharsets.UTF_8);
		reader.open(file.getPath());
		StringBuilder read = new StringBuilder();
		String block;
		int blocks = 0;
		while ((block = reader.readText(true)) != null) {
			read.append(block);
			blocks++;
		}
		assertTrue(blocks > 3);
		assertEquals(text, read.toString());
		assertNull(reader.readText(true));
		// from an offset inside the book: the block before it, then the block from it
		int[] before = new int[1];
		String first = reader.readPage(10000, before);
		assertEquals(1, before[0]);
		String second = reader.readText(true);
		int start = reader.getOffsets().getAt(0);
		String expected = new String(text.getBytes(StandardCharsets.UTF_8), start, first.getBytes(StandardCharsets.UTF_8).length + second.getBytes(StandardCharsets.UTF_8).length, StandardCharsets.UTF_8);
		assertEquals(expected, first + second);
		assertTrue(text.contains(first + second));
	}
}
