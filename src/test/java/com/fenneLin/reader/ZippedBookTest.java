package com.fenneLin.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.text.parse.TextParser;

import app.book.core.model.ChapterEntry;
import app.book.loader.ZipBookLoader;

import com.fenneLin.config.BookmarkStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

@RunWith(RobolectricTestRunner.class)
public class ZippedBookTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The paragraph tag as TextParser names it, and the title tag as ZipBookLoader does. */
    static final String P = AESUtils.decrypt("54d38df56b513bb38378f107f6e239d3");
    static final String TITLE = AESUtils.decrypt(AESUtils.decrypt("d380f31253196a206507720524d833e1bb9e1f83a3867c7694800aa4edcfc398314aba6e21d787f504bd894275e2833e"));

    static String chapter(String... paragraphs) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<html><body>");
        for (String p : paragraphs) {
            b.append('<').append(P).append('>').append(p).append("</").append(P).append(">\n");
        }
        return b.append("</body></html>").toString();
    }

    /**
     * A small zipped book: a package file, a TOC and two XHTML chapters, deflated by java.util.zip;
     * more paragraphs can be put at the end of the first chapter.
     */
    public static File makeBook(File dir, String name, String... more) throws Exception {
        File book = new File(dir, name);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(book));
        String[][] files = {
            {"OEBPS/content.opf", "<package><" + TITLE + ">A Book</" + TITLE + "></package>"},
            {"OEBPS/toc.ncx", "<ncx><navMap/></ncx>"},
            {"OEBPS/chapter2.xhtml", chapter("Second chapter")},
            {"OEBPS/chapter1.xhtml", chapter(java.util.stream.Stream.concat(java.util.stream.Stream.of("First line", "Then &#38; \u4e2d\u6587"), java.util.stream.Stream.of(more)).toArray(String[]::new))},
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
    public void loadsTheBookToItsChaptersAndText() throws Exception {
        File book = makeBook(folder.getRoot(), "book.zip");
        ZipBookLoader loader = new ZipBookLoader();
        ChapterEntry entry = loader.open(book.getPath());
        assertEquals("A Book", entry.title);
        // The spine's tags stay hidden, so the chapters are the content files by name.
        assertEquals(2, entry.chapters.size());
        assertEquals("OEBPS/chapter1.xhtml", entry.chapters.get(0).getName());
        assertEquals(1, entry.chapters.get(1).chapterIndex.peek());

        TextParser parser = new TextParser();
        assertTrue(parser.parse(loader.openEntryStream(entry.chapters.get(0))));
        String text = parser.getOutput();
        assertTrue(text, text.indexOf("First line") >= 0 && text.indexOf("First line") < text.indexOf("Then &"));
        assertTrue(text, text.endsWith("\u4e2d\u6587"));
        assertTrue(parser.parse(loader.openEntryStream(entry.chapters.get(1))));
        assertTrue(parser.getOutput().endsWith("Second chapter"));
        loader.zipReader.close();

        // Kept by name, as ChapterCache.recordBookName does, the record is reused on the next open.
        BookmarkStore.save(book.getName(), entry);
        loader = new ZipBookLoader();
        ChapterEntry stored = loader.open(book.getPath());
        assertNotSame(entry, stored);
        assertEquals(2, stored.chapters.size());
        assertTrue(parser.parse(loader.openEntryStream(stored.chapters.get(1))));
        assertTrue(parser.getOutput().endsWith("Second chapter"));
        loader.zipReader.close();
    }

    @Test
    public void aCharacterReferenceWithNoDigitsLeavesTheRestOfTheChapter() throws Exception {
        TextParser parser = new TextParser();
        assertTrue(parser.parse(new java.io.ByteArrayInputStream(chapter("One &#; two", "Three").getBytes(StandardCharsets.UTF_8))));
        assertTrue(parser.getOutput(), parser.getOutput().endsWith("Three"));
    }
}
