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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fenneLin.config.BookmarkStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

@RunWith(RobolectricTestRunner.class)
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

    /** The contents kept for a book give the entry that holds a place (block offset + 2 x chars). */
    @Test
    public void contentsFindTheEntryThatHoldsAPlace() throws Exception {
        String path = write(new byte[0], "text".getBytes(StandardCharsets.US_ASCII));
        List<Map<String, Integer>> contents = new ArrayList<>();
        for (int[] entry : new int[][] {{0, 0}, {8192, 100}, {16384, 10}}) {
            // An entry as buildIndex keeps it: the block's byte offset and the title's place in it.
            Map<String, Integer> map = new HashMap<>();
            map.put(AESUtils.decrypt("6990069041b5940a761b1599770bfb95"), entry[0]);
            map.put(AESUtils.decrypt(AESUtils.decrypt("b5bfa6662e230f534107d68bb5b8a867199995368f3d8bbe680531bee4a3c3ee9dd24a4d07fcef6ba57f3237f3892ef8")), entry[1]);
            contents.add(map);
        }
        BookmarkStore.save(new File(path).getName(), contents);
        PageReader reader = new PageReader();
        reader.open(path);
        assertEquals(3, reader.loadMarks(new int[1]).size());
        int[] place = {8192 + 2 * 150};
        reader.loadMarks(place);
        assertEquals(1, place[0]);
        place[0] = 8000;
        reader.loadMarks(place);
        assertEquals(0, place[0]);
    }
}
