package com.fenneLin.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UmdTextTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private void u16(int v) { out.write(v); out.write(v >> 8); }
    private void u32(int v) { u16(v); u16(v >> 16); }
    private void record(int type, int flag, int... values) {
        out.write('#'); u16(type); out.write(flag); out.write(5 + values.length * 4);
        for (int v : values) u32(v);
    }
    private void block(int id, byte[] body) { out.write('$'); u32(id); u32(9 + body.length); out.write(body, 0, body.length); }
    private static byte[] zlib(String text) {
        Deflater d = new Deflater();
        d.setInput(text.getBytes(StandardCharsets.UTF_16LE));
        d.finish();
        byte[] buf = new byte[65536];
        int n = d.deflate(buf);
        byte[] r = new byte[n];
        System.arraycopy(buf, 0, r, 0, n);
        return r;
    }

    /**
     * A UMD text book: signature, header, chapter offsets and titles, two zlib blocks of UTF-16LE
     * text, their index and the end record.
     */
    private String makeUmd(String page1, String page2) throws Exception {
        u32(0xDE9A9B89);
        out.write('#'); u16(1); out.write(0); out.write(8); out.write(1); u16(0); // 文本类型 1
        record(11, 0, (page1.length() + page2.length()) * 2);
        record(0x83, 1, 0x3001);
        block(0x3001, new byte[] {0, 0, 0, 0, (byte) (page1.length() * 2), 0, 0, 0});
        record(0x84, 1, 0x3002);
        ByteArrayOutputStream labels = new ByteArrayOutputStream();
        for (String t : new String[] {"One", "Two"}) {
            byte[] b = t.getBytes(StandardCharsets.UTF_16LE);
            labels.write(b.length); labels.write(b, 0, b.length);
        }
        block(0x3002, labels.toByteArray());
        block(0x1001, zlib(page1));
        block(0x1002, zlib(page2));
        record(0x81, 1, 0x3003); // 内容块的索引，在内容之后
        block(0x3003, new byte[] {1, 0x10, 0, 0, 2, 0x10, 0, 0});
        record(12, 1, out.size() + 9);
        File f = folder.newFile("book.umd");
        FileOutputStream o = new FileOutputStream(f);
        out.writeTo(o);
        o.close();
        return f.getPath();
    }

    @Test
    public void readsTheTextBlocksOfAUmdBook() throws Exception {
        String path = makeUmd("First page\u2029\u7b2c\u4e00\u7ae0", "Second page");
        BookFileReader reader = BookFileReader.getInstance();
        assertEquals(0, reader.open(path));
        assertEquals(1, reader.fileType);
        assertEquals("First page\n\u7b2c\u4e00\u7ae0", reader.readPage(true));
        assertEquals("Second page", reader.readPage(true));
        assertNull(reader.readPage(true));
        assertEquals("First page\n\u7b2c\u4e00\u7ae0", reader.getPage(1, true));
        assertEquals(2, reader.getEntryMaps(new int[1]).size());
    }
}
