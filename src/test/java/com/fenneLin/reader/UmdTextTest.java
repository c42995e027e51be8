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

    /** The UMD file being written (the comic test writes its own through these helpers too). */
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void u16(int v) { out.write(v); out.write(v >> 8); }
    public void u32(int v) { u16(v); u16(v >> 16); }
    public void record(int type, int flag, int... values) {
        out.write('#'); u16(type); out.write(flag); out.write(5 + values.length * 4);
        for (int v : values) u32(v);
    }
    public void block(int id, byte[] body) { out.write('$'); u32(id); u32(9 + body.length); out.write(body, 0, body.length); }
    private static byte[] zlib(String text) {
        Deflater d = new Deflater();
        d.setInput(text.getBytes(StandardCharsets.UTF_16LE));
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        return z.toByteArray();
    }

    /**
     * A UMD text book: signature, header, the chapters' byte offsets in the text and their titles,
     * one zlib block of UTF-16LE text for each page, their index and the end record.
     */
    public static void makeUmd(File f, int[] chapterOffsets, String[] titles, String... pages) throws Exception {
        UmdTextTest u = new UmdTextTest();
        ByteArrayOutputStream out = u.out;
        int length = 0;
        for (String p : pages) length += p.length() * 2;
        u.u32(0xDE9A9B89);
        out.write('#'); u.u16(1); out.write(0); out.write(8); out.write(1); u.u16(0); // 文本类型 1
        u.record(11, 0, length);
        u.record(0x83, 1, 0x3001);
        ByteArrayOutputStream offsets = new ByteArrayOutputStream();
        for (int o : chapterOffsets) for (int i = 0; i < 4; i++) offsets.write(o >> (8 * i));
        u.block(0x3001, offsets.toByteArray());
        u.record(0x84, 1, 0x3002);
        ByteArrayOutputStream labels = new ByteArrayOutputStream();
        for (String t : titles) {
            byte[] b = t.getBytes(StandardCharsets.UTF_16LE);
            labels.write(b.length); labels.write(b, 0, b.length);
        }
        u.block(0x3002, labels.toByteArray());
        ByteArrayOutputStream index = new ByteArrayOutputStream();
        for (int i = 0; i < pages.length; i++) {
            u.block(0x1001 + i, zlib(pages[i]));
            index.write(1 + i); index.write(0x10); index.write(0); index.write(0);
        }
        u.record(0x81, 1, 0x3003); // 内容块的索引，在内容之后
        u.block(0x3003, index.toByteArray());
        u.record(12, 1, out.size() + 9);
        FileOutputStream o = new FileOutputStream(f);
        out.writeTo(o);
        o.close();
    }

    @Test
    public void readsTheTextBlocksOfAUmdBook() throws Exception {
        String path = folder.newFile("book.umd").getPath();
        makeUmd(new File(path), new int[] {0, 2 * 14}, new String[] {"One", "Two"}, "First page\u2029\u7b2c\u4e00\u7ae0", "Second page");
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
