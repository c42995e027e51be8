package com.fenneLin.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.text.parse.TextParser;

import com.fenneLin.zip.ZipEntry;
import com.fenneLin.zip.ZipReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class ZippedBookTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The paragraph tag as TextParser names it. */
    static final String P = AESUtils.decrypt("54d38df56b513bb38378f107f6e239d3");

    static String chapter(String... paragraphs) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<html><body>");
        for (String p : paragraphs) {
            b.append('<').append(P).append('>').append(p).append("</").append(P).append(">\n");
        }
        return b.append("</body></html>").toString();
    }

    /** A small zipped book: a package file, a TOC and two XHTML chapters, deflated by java.util.zip. */
    static File makeBook(File dir) throws Exception {
        File book = new File(dir, "book.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(book));
        String[][] files = {
            {"OEBPS/content.opf", "<package><metadata/></package>"},
            {"OEBPS/toc.ncx", "<ncx><navMap/></ncx>"},
            {"OEBPS/chapter2.xhtml", chapter("Second chapter")},
            {"OEBPS/chapter1.xhtml", chapter("First line", "Then &#38; \u4e2d\u6587")},
        };
        for (String[] f : files) {
            out.putNextEntry(new java.util.zip.ZipEntry(f[0]));
            out.write(f[1].getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        out.close();
        return book;
    }

    @Test
    public void readsAChapterAtItsHeaderOffset() throws Exception {
        File book = makeBook(folder.getRoot());
        ZipReader reader = new ZipReader(new FileInputStream(book));
        List<String> names = new ArrayList<String>();
        long chapterOffset = -1;
        for (long offset = 0; ; ) {
            ZipEntry entry = reader.getEntryAt(offset);
            if (entry == null) {
                break;
            }
            names.add(entry.getName());
            if (entry.getName().endsWith("chapter1.xhtml")) {
                chapterOffset = entry.getOffset();
            }
            offset = entry.getNextOffset();
        }
        assertEquals(4, names.size());

        reader.seek(chapterOffset);
        reader.readEntryHeader();
        TextParser parser = new TextParser();
        assertTrue(parser.parse(reader));
        String text = parser.getOutput();
        assertTrue(text, text.indexOf("First line") >= 0 && text.indexOf("First line") < text.indexOf("Then &"));
        assertTrue(text, text.endsWith("\u4e2d\u6587"));
        assertTrue(text, !text.contains("Second"));
        reader.close();
    }
}
