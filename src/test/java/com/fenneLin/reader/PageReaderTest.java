package com.fenneLin.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PageReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String write(byte[] bom, byte[] text) throws Exception {
        File f = folder.newFile();
        FileOutputStream out = new FileOutputStream(f);
        out.write(bom);
        out.write(text);
        out.close();
        return f.getPath();
    }

    @Test
    public void tellsTheEncodingFromTheBomOrTheBytes() throws Exception {
        PageReader reader = new PageReader();
        byte[] utf8 = "\u7b2c\u4e00\u7ae0 Start".getBytes(StandardCharsets.UTF_8);
        assertTrue(reader.open(write(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}, utf8)));
        assertEquals(1, reader.getEncodingType());
        assertEquals("\u7b2c\u4e00\u7ae0 Start", reader.readPage(0, new int[1]));

        reader.open(write(new byte[] {(byte) 0xFF, (byte) 0xFE}, "ab".getBytes(StandardCharsets.UTF_16LE)));
        assertEquals(3, reader.getEncodingType());
        assertEquals(4, reader.getRemainingLength());
        assertEquals("ab", reader.readPage(0, new int[1]));
        reader.open(write(new byte[] {(byte) 0xFE, (byte) 0xFF}, "ab".getBytes(StandardCharsets.UTF_16BE)));
        assertEquals(4, reader.getEncodingType());

        reader.open(write(new byte[0], utf8));
        assertEquals(2, reader.getEncodingType());
        assertEquals("\u7b2c\u4e00\u7ae0 Start", reader.readText(true));
        assertNull(reader.readText(true));

        // Plain ASCII is not taken for UTF-8: it gets the default double-byte encoding.
        reader.open(write(new byte[0], "plain text".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(0, reader.getEncodingType());
    }

    @Test
    public void pagesMeetAtCharacterEdgesBothWays() throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; b.length() < 30000; i++) {
            b.append("\u4e2d\u6587 line ").append(i).append('\n');
        }
        String text = b.toString();
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        PageReader reader = new PageReader();
        reader.open(write(new byte[0], bytes));

        StringBuilder pages = new StringBuilder();
        int count = 0;
        for (String page; (page = reader.readText(true)) != null; count++) {
            assertFalse(page.contains("\ufffd"));
            pages.append(page);
        }
        assertTrue(count > 3);
        assertEquals(text, pages.toString());

        // Four page edges are kept; reading back gives the page that ends at the oldest one.
        int oldest = reader.getCurrentOffset();
        assertTrue(oldest > 0);
        String back = reader.readText(false);
        assertFalse(back.contains("\ufffd"));
        assertTrue(new String(bytes, 0, oldest, StandardCharsets.UTF_8).endsWith(back));
        assertTrue(back.length() > 1000);
    }
}
