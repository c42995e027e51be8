package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.reader.UmdTextTest;
import com.fenneLin.reader.ZippedBookTest;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

@RunWith(RobolectricTestRunner.class)
public class TextReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A book file named with the extension the reader tells its format by. */
    private File named(String extension) {
        return new File(folder.getRoot(), "book." + extension);
    }

    /** Puts the book on the first shelf and opens it from there, as a tap on its row does. */
    private static TextReader openFromShelf(File book) {
        tapOnShelf(book);
        return startedReader();
    }

    /** Puts the book on the first shelf and taps its row; the shelf is given back. */
    static Bookshelf tapOnShelf(File book) {
        BookmarkStore.init();
        BookmarkStore.addBookmark(book.getPath(), 0, 0.0, null, null, false, false, 0);
        Bookshelf shelf = Robolectric.buildActivity(Bookshelf.class).create().start().resume().get();
        for (Object row : shelf.bookList) {
            if (book.getPath().equals(((Map) row).get(Bookshelf.KEY_PATH))) shelf.openBookItem((Map) row, 0);
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return shelf;
    }

    /** The reader the program started; a reader still open is closed first and the open tried again. */
    private static TextReader startedReader() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TextReader.class.getName(), started.getComponent().getClassName());
        TextReader reader = Robolectric.buildActivity(TextReader.class, started).create().start().resume().get();
        reader.pageView.surfaceChanged(reader.pageView.getHolder(), 0, 480, 800);
        return reader;
    }

    /** Writes a TXT book into file: the first line, then that many numbered lines. */
    private static File txtBook(File file, String first, int lines) throws Exception {
        Files.write(file.toPath(), pages(first, lines).replace('\u2029', '\n').getBytes("UTF-8"));
        return file;
    }

    private static String pages(String first, int lines) {
        StringBuilder text = new StringBuilder(first);
        for (int i = 0; i < lines; i++) text.append("\u2029Line ").append(i).append(" of the text.");
        return text.toString();
    }

    @Test
    public void opensAUmdTextBookFromTheShelfAndTurnsAPage() throws Exception {
        File book = named(AESUtils.decrypt(AESUtils.decrypt("05d53d4df182ef679057ead2f836384caf34fc6c978aa7a47d329368b55b991a13b34bb37de9fe0266147056e0c5f6f1")));
        UmdTextTest.makeUmd(book, new int[] {0}, new String[] {"One"}, pages("Umd start", 200), pages("Second block", 10));
        TextReader reader = openFromShelf(book);
        String first = reader.pageView.getPageText();
        assertTrue(first, first.startsWith("Umd start\nLine 0 of the text."));
        assertTrue(reader.nextPage());
        assertFalse(reader.pageView.getPageText().contains("Umd start"));
    }

    /**
     * The page the reader opened GroupBookContent for. GroupBookContent hosts its pages through
     * LocalActivityManager, which Robolectric cannot launch; the page is started as it does it,
     * inside a parent with the panel's layout.
     */
    private static <T extends android.app.Activity> T startPage(Class<T> page) {
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupBookContent.class.getName(), started.getComponent().getClassName());
        android.app.Activity panel = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        panel.setContentView(com.fenneLin.R.layout.book_content);
        org.robolectric.android.controller.ActivityController<T> controller =
                Robolectric.buildActivity(page, new Intent(panel, page).putExtras(started.getExtras()));
        org.robolectric.Shadows.shadowOf(controller.get()).setParent(panel);
        return controller.setup().get();
    }

    /** Picks an item of the list dialog showing. */
    private static void pick(int item) {
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, item, item);
    }

    @Test
    public void bookmarksAreAddedOpenedDeletedAndCleared() throws Exception {
        File book = txtBook(folder.newFile("marked.txt"), "Marked book", 3000);
        TextReader reader = openFromShelf(book);
        for (int i = 0; i < 40; i++) reader.nextPage();
        String marked = reader.pageView.getPageText();
        TextReader.showBookmarkMenu(reader);
        pick(0);
        reader.nextPage();
        TextReader.showBookmarkMenu(reader);
        pick(0);
        reader.jumpTo(0, 0);

        TextReader.showBookmarkMenu(reader);
        pick(1);
        BookmarkManager marks = startPage(BookmarkManager.class);
        assertEquals(2, marks.listView.getAdapter().getCount());
        marks.listView.performItemClick(null, 0, 0);
        assertEquals(marked, reader.pageView.getPageText());

        BookmarkManager.removeBookmark(marks, 1);
        assertEquals(1, BookmarkStore.loadBookmarks(book.getPath()).size());
        new BookmarkClearListener(marks).onClick((Object) null, 0);
        assertEquals(0, marks.listView.getAdapter().getCount());
        assertTrue(BookmarkStore.loadBookmarks(book.getPath()).isEmpty());
    }

    @Test
    public void searchGoesToTheHitInALaterBlockAndProgressJumpsToAPercent() throws Exception {
        File book = folder.newFile("long.txt");
        Files.write(book.toPath(), pages("Long book", 3000).replace("Line 100 ", "Needle ").replace("Line 2500 ", "Needle ").replace('\u2029', '\n').getBytes("UTF-8"));
        TextReader reader = openFromShelf(book);

        TextReader.showSearchDialog(reader);
        android.app.AlertDialog search = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.view.ViewGroup box = (android.view.ViewGroup) org.robolectric.Shadows.shadowOf(search).getView();
        ((android.widget.EditText) box.getChildAt(0)).setText("Needle");
        search.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reader.pageView.getPageText(), reader.pageView.getPageText().contains("Needle of the text.\nLine 101 "));
        // The search bar's next hit lies blocks further on, past where the first block leaves the reader's window.
        reader.searchNext(true);
        ShadowLooper.idleMainLooper();
        assertTrue(reader.pageView.getPageText(), reader.pageView.getPageText().contains("Needle of the text.\nLine 2501 "));
        // No hit after it: the blocks read to the end of the book are not left under the page, whose progress stays.
        String page = reader.pageView.getPageText();
        double percent = reader.percent();
        assertFalse(reader.searchNext(true));
        assertEquals(page, reader.pageView.getPageText());
        assertEquals(percent, reader.percent(), 0.01);

        TextReader.showProgressDialog(reader);
        box = (android.view.ViewGroup) ((android.view.ViewGroup) TextReader.getDialog(reader).findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) box.getChildAt(1)).setText("50");
        box.getChildAt(3).performClick();
        assertTrue(reader.pageView.getPageText(), reader.pageView.getPageText().startsWith("Line 15"));
        assertEquals(50.0, reader.percent(), 1.0);
        // The keyboard's Done key, which comes with no key event, leaves the page where it is.
        ((android.widget.EditText) box.getChildAt(1)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(50.0, reader.percent(), 1.0);
    }

    /**
     * Contents kept for a TXT book, as PageReader.buildIndex keeps them: an entry goes there, edit
     * mode deletes one, the reading tips build them again.
     */
    @Test
    public void txtContentsGoToAnEntryAndDeleteOne() throws Exception {
        File book = folder.newFile("titled.txt");
        String text = pages("Titled book", 600).replace('\u2029', '\n');
        Files.write(book.toPath(), text.getBytes("UTF-8"));
        java.util.List<Map<String, Object>> contents = new java.util.ArrayList<>();
        for (String title : new String[] {"Titled book", "Line 100 "}) {
            Map<String, Object> entry = new java.util.HashMap<>();
            entry.put(AESUtils.decrypt("6990069041b5940a761b1599770bfb95"), 0);
            entry.put(AESUtils.decrypt(AESUtils.decrypt("b5bfa6662e230f534107d68bb5b8a867199995368f3d8bbe680531bee4a3c3ee9dd24a4d07fcef6ba57f3237f3892ef8")), text.indexOf(title));
            entry.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))), title);
            contents.add(entry);
        }
        BookmarkStore.init();
        BookmarkStore.save(book.getName(), contents);
        TextReader reader = openFromShelf(book);

        TextReader.showContents(reader);
        BookContentsManager page = startPage(BookContentsManager.class);
        page.listView.performItemClick(null, 1, 1);
        assertTrue(reader.pageView.getPageText(), reader.pageView.getPageText().startsWith("Line 100 of the text."));

        page.onClick(page.getParent().findViewById(com.fenneLin.R.id.toolbar_left_btn));
        assertTrue(page.editMode);
        page.deleteMark(0);
        assertEquals(1, page.listView.getAdapter().getCount());
        assertEquals(1, BookmarkStore.load(book.getName(), new int[1]).size());

        // The reading tips drop the kept contents and find the titles again (none match the hidden
        // patterns under the string stand-in).
        page.onClick(page.getParent().findViewById(com.fenneLin.R.id.toolbar_left_btn));
        new ReaderModeCallback(page, new android.widget.RadioGroup(page)).onClick((Object) null, 0);
        assertTrue(BookmarkStore.load(book.getName(), new int[1]).isEmpty());
        assertTrue(page.getParent().isFinishing());
    }

    /**
     * Auto page (menu): its mode is picked from a list; in mode 2 the page turns by itself after its
     * count of seconds, which the speed bar's - takes down a second a press from the next page on.
     */
    @Test
    public void autoPageTurnsThePageAfterItsInterval() throws Exception {
        File book = txtBook(folder.newFile("auto.txt"), "Auto book", 500);
        TextReader reader = openFromShelf(book);
        String first = reader.pageView.getPageText();
        TextReader.toggleAutoPage(reader);
        pick(2);
        int seconds = com.fenneLin.config.ReaderSettings.autoScrollSpeeds[2];
        android.view.ViewGroup bar = reader.autoPanel;
        for (int i = 0; i < 4; i++) bar.getChildAt(0).performClick();
        assertEquals("" + (seconds - 4), reader.pageIndicator.getText().toString());
        ShadowLooper.idleMainLooper(seconds - 2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(first, reader.pageView.getPageText());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        String second = reader.pageView.getPageText();
        assertFalse(second.contains("Auto book"));
        ShadowLooper.idleMainLooper(seconds - 6, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(second, reader.pageView.getPageText());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(reader.pageView.getPageText().equals(second));
        for (int i = 0; i < 4; i++) bar.getChildAt(2).performClick();
        TextReader.toggleAutoPage(reader);
        assertEquals(android.view.View.GONE, bar.getVisibility());
        com.fenneLin.config.ReaderSettings.autoScrollMode = 0;
    }

    /** A tap on a book in the file manager: a file named with the first extension BookFileFilter takes. */
    @Test
    public void opensATxtBookFromTheFileManager() throws Exception {
        File book = txtBook(named(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fee21720d9276c536af9804bffd1f4ca0c0041b11277638d78763a6e79dc1a226e7ab06fac8b799c4beb31834dd23325af3b7b760f181f619a60ccf4087ca5addf8a30ee6a5e36cd70532dc155fde880d4649200e73042672cb74ce87c5fb107d4241d22e40df13209371b676f0fdcf3")))), "Filed book", 50);
        Fileman fileman = Robolectric.buildActivity(Fileman.class).setup().get();
        Fileman.openByType(fileman, book.getPath());
        TextReader reader = startedReader();
        assertTrue(reader.pageView.getPageText().startsWith("Filed book\nLine 0 of the text."));
    }

    @Test
    public void volumeKeysAndSwipesTurnPages() throws Exception {
        File book = txtBook(folder.newFile("keyed.txt"), "Keyed book", 500);
        TextReader reader = openFromShelf(book);
        String first = reader.pageView.getPageText();
        android.view.KeyEvent down = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(reader.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, down));
        assertFalse(reader.pageView.getPageText().contains("Keyed book"));
        android.view.KeyEvent up = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue(reader.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, up));
        assertEquals(first, reader.pageView.getPageText());
        // A swipe to the left: down, moves, up.
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{0, 400}, {2, 300}, {2, 100}, {1, 100}}) {
            reader.onTouch(reader.pageView, android.view.MotionEvent.obtain(t, t, e[0], e[1], 400, 0));
        }
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(reader.pageView.getPageText().contains("Keyed book"));
        // Taps turn by the bottom panel's page-turn choice: left and right halves, then top and bottom.
        reader.jumpTo(0, 0);
        tap(reader, 400, 100);
        assertFalse(reader.pageView.getPageText().contains("Keyed book"));
        reader.setNextPageAction(2);
        tap(reader, 400, 100);
        assertEquals(first, reader.pageView.getPageText());
    }

    private static void tap(TextReader reader, int x, int y) {
        long t = android.os.SystemClock.uptimeMillis();
        reader.onTouch(reader.pageView, android.view.MotionEvent.obtain(t, t, 0, x, y, 0));
        reader.onTouch(reader.pageView, android.view.MotionEvent.obtain(t, t, 1, x, y, 0));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** ChapterLoader could not save an online chapter (20001): the reader says so. */
    @Test
    public void aChapterThatCouldNotBeSavedIsToldToTheReader() throws Exception {
        File book = folder.newFile("online.txt");
        Files.write(book.toPath(), "Chapter".getBytes("UTF-8"));
        TextReader reader = openFromShelf(book);
        TextReader.getHandler(reader).sendEmptyMessage(20001);
        ShadowLooper.idleMainLooper();
        assertEquals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c4210da48d2a024b5167cb019fab9c6e3170f0ed49a554196e8a39900669482787e1e52e8f8671443e9ef83a3890b9e463a2ee28331939669b2c5a1f911fd3cd0f5fb350fc420c4cb1729610cfe5fffd2a848d114e26aff58423590cb9ae9370c9c23621500089ccb2c8f1860d9f133c711d786419147c61b9b286b714745a3d285d8c48279ac15ba95b89e78f92426003a60ca8c9a2c172af154cc95d33b4be63bcebea4fb7c1de9b92ab6a0387e9a9"))),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Another program hands a TXT book to the splash screen, which opens it in the reader. */
    @Test
    public void opensABookHandedInThroughTheSplashScreen() throws Exception {
        File book = txtBook(folder.newFile("handed.txt"), "Handed in", 50);
        handIn(book);
        TextReader reader = startedReader();
        assertTrue(reader.pageView.getPageText().startsWith("Handed in\nLine 0 of the text."));
    }

    /** The book handed to the splash screen in a VIEW intent, as another program opens it. */
    static void handIn(File book) {
        BookmarkStore.init();
        // No password, and the start wizard seen: the splash goes on by itself.
        BookmarkStore.putString(StartTest.PASSWORD_KEY, "");
        BookmarkStore.preferences.edit().putInt(AESUtils.decrypt("22aec55d122102e671604876ce61d67c00ec61c08ca3a271cc1ad8a3110b1e51"), Integer.MAX_VALUE).commit();
        Intent view = new Intent(AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa773821d4985ff7082cd643cb4668e5420d437ffdd7cb0ad17d81744d356240db8f770def3301a98911a7904604df1590910f5d6315953cfa139a941a6ece2b57f42235fe1a500bb04883486bdb771c7565848ed6c12337298de518581737166a012fa9af34d671f236b5d90f9821a16a212ed")),
                android.net.Uri.fromFile(book));
        Robolectric.buildActivity(Splash.class, view).setup();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A UMD chapter starts in the second block; the contents take the reader there. */
    @Test
    public void contentsEntryTakesTheReaderToItsChapter() throws Exception {
        File book = named(AESUtils.decrypt(AESUtils.decrypt("05d53d4df182ef679057ead2f836384caf34fc6c978aa7a47d329368b55b991a13b34bb37de9fe0266147056e0c5f6f1")));
        StringBuilder first = new StringBuilder(pages("Umd start", 200));
        while (first.length() < TextReader.UMD_BLOCK) first.append('.');
        String filler = "x".repeat(99) + "\u2029";
        UmdTextTest.makeUmd(book, new int[] {0, (TextReader.UMD_BLOCK + filler.length()) * 2}, new String[] {"One", "Two"},
                first.toString(), filler + pages("Chapter two", 10));
        TextReader reader = openFromShelf(book);

        TextReader.showContents(reader);
        BookContentsManager contents = startPage(BookContentsManager.class);
        assertEquals(2, contents.listView.getAdapter().getCount());
        contents.listView.performItemClick(null, 1, 1);
        assertTrue(reader.pageView.getPageText(), reader.pageView.getPageText().startsWith("Chapter two\nLine 0"));
    }

    @Test
    public void opensAZippedBookFromTheShelfAndTurnsAPage() throws Exception {
        File book = ZippedBookTest.makeBook(folder.getRoot(), named(AESUtils.decrypt(AESUtils.decrypt("c205f3038b13dc12b0243078ecdebf36d2747758752818eeed503bd05162f23389224cbdac54a32ba09b914b5fd2a2ff"))).getName(),
                pages("More", 60).split("\u2029"));
        TextReader reader = openFromShelf(book);
        String first = reader.pageView.getPageText();
        assertTrue(first, first.contains("First line"));
        assertFalse(first, first.contains("Second chapter"));
        for (int i = 0; i < 20 && !reader.pageView.getPageText().contains("Second chapter"); i++) {
            reader.nextPage();
        }
        assertFalse(reader.pageView.getPageText().contains("First line"));
        assertTrue(reader.pageView.getPageText().contains("Line 59 of the text.") && reader.pageView.getPageText().contains("Second chapter"));
    }

    /** The reader started on a book file, handed to it under its path extra. */
    static TextReader open(File book) {
        Bundle extras = new Bundle();
        extras.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), book.getPath());
        TextReader reader = Robolectric.buildActivity(TextReader.class, new Intent().putExtras(extras)).create().start().resume().get();
        reader.pageView.surfaceChanged(reader.pageView.getHolder(), 0, 480, 800);
        return reader;
    }

    @Test
    public void opensATxtBookTurnsPagesAndComesBackToThePlaceItLeft() throws Exception {
        File book = File.createTempFile("book", ".txt");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 3000; i++) {
            text.append("Line number ").append(i).append(" of the book.\n");
        }
        Files.write(book.toPath(), text.toString().getBytes("UTF-8"));

        TextReader reader = open(book);
        String first = reader.pageView.getPageText();
        assertTrue(first, first.startsWith("Line number 0 of the book."));
        assertTrue(reader.nextPage());
        String second = reader.pageView.getPageText();
        assertFalse(second.contains("Line number 0 of"));
        for (int i = 0; i < 300; i++) {
            reader.nextPage();
        }
        assertTrue(reader.previousPage());
        String kept = reader.pageView.getPageText();
        reader.onPause();

        assertEquals(kept, open(book).pageView.getPageText());
    }

    /** The lines of the pages from this one to an end of the book, turning forward or back, in the book's order. */
    private static java.util.List<String> linesTurnedThrough(TextReader reader, boolean forward) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        String page = null;
        while (!reader.pageView.getPageText().equals(page)) {
            page = reader.pageView.getPageText();
            lines.addAll(forward ? lines.size() : 0, java.util.Arrays.asList(page.split("\n")));
            if (forward) reader.nextPage(); else reader.previousPage();
        }
        return lines;
    }

    /** Turning forward through a TXT book's 8 KB blocks and a UMD book's two blocks, and back again, shows each line once, in order. */
    @Test
    public void eachLineShowsOnceTurningForwardAndBackAcrossChunkEdges() throws Exception {
        File txt = folder.newFile("edges.txt");
        String text = pages("Edges", 1500).replace('\u2029', '\n');
        Files.write(txt.toPath(), text.getBytes("UTF-8"));
        File umd = named(AESUtils.decrypt(AESUtils.decrypt("05d53d4df182ef679057ead2f836384caf34fc6c978aa7a47d329368b55b991a13b34bb37de9fe0266147056e0c5f6f1")));
        UmdTextTest.makeUmd(umd, new int[] {0}, new String[] {"One"}, pages("Umd start", 700), "\u2029" + pages("Chapter two", 700));
        String[] books = {text, (pages("Umd start", 700) + "\u2029" + pages("Chapter two", 700)).replace('\u2029', '\n')};
        File[] files = {txt, umd};
        for (int i = 0; i < 2; i++) {
            TextReader reader = openFromShelf(files[i]);
            java.util.List<String> expected = java.util.Arrays.asList(books[i].split("\n"));
            assertEquals(expected, linesTurnedThrough(reader, true));
            assertEquals(expected, linesTurnedThrough(reader, false));
        }
    }

    /** Leaving a book keeps its reading record: the progress on its shelf row, and the book as the last one opened (type 0, the text reader). */
    @Test
    public void leavingABookKeepsItsProgressOnTheShelfAndAsTheLastOpened() throws Exception {
        File book = txtBook(folder.newFile("recorded.txt"), "Recorded", 1000);
        TextReader reader = openFromShelf(book);
        for (int i = 0; i < 20; i++) reader.nextPage();
        TextReader.closeBook(reader, true);
        int[] type = new int[1];
        assertEquals(book.getPath(), BookmarkStore.getLastOpened(type));
        assertEquals(0, type[0]);
        Map row = (Map) Bookshelf.getInstance().bookList.get(0);
        assertEquals(book.getPath(), row.get(Bookshelf.KEY_PATH));
        assertEquals(reader.percent(), (Double) row.get(AESUtils.decrypt(AESUtils.decrypt("a08cab9e1b84c02300704319c00bde68cddaf2ab39b37217ea257a48175202c4e58af6b6a5834bb982f860e91f4dfdf61ff22a10567b42f86afc400338e1a50488c0af52c167a0d8256a526452a01e30"))), 0.01);
        assertTrue(reader.percent() > 20);
    }

    /** A zipped book's progress counts inside its chapter, so a jump to 25 % of two chapters shows about 25 %. */
    @Test
    public void aZippedBookShowsThePercentItWasJumpedTo() throws Exception {
        File book = ZippedBookTest.makeBook(folder.getRoot(), named(AESUtils.decrypt(AESUtils.decrypt("c205f3038b13dc12b0243078ecdebf36d2747758752818eeed503bd05162f23389224cbdac54a32ba09b914b5fd2a2ff"))).getName(),
                pages("More", 200).split("\u2029"));
        TextReader reader = openFromShelf(book);
        TextReader.showProgressDialog(reader);
        android.view.ViewGroup box = (android.view.ViewGroup) ((android.view.ViewGroup) TextReader.getDialog(reader).findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) box.getChildAt(1)).setText("25");
        box.getChildAt(3).performClick();
        assertEquals(25.0, reader.percent(), 1.0);
        assertTrue(reader.pageView.getPercentText(), reader.pageView.getPercentText().startsWith("2"));
    }

    /**
     * A UMD book in the file tab, named with the extension the search results route UMD by: a tap
     * opens it in the reader as UMD, and its item menu offers to put it on the shelf.
     */
    @Test
    public void aUmdBookFromTheFileTabOpensAsUmdAndGoesOnTheShelf() throws Exception {
        File book = named(AESUtils.decrypt(AESUtils.decrypt("b43873e7a797d40b357d673bc02ce197c47882fb77c7350118d0bb190364f09f7cfdb051bae1ec5e3187558d37b7d935")));
        UmdTextTest.makeUmd(book, new int[] {0}, new String[] {"One"}, pages("Umd start", 200), pages("Second block", 10));
        BookmarkStore.init();
        Fileman fileman = Robolectric.buildActivity(Fileman.class).setup().get();
        fileman.openPath(folder.getRoot().getPath());
        int row = 0;
        while (!book.getName().equals(((Map) fileman.getItems().get(row)).get(Fileman.KEY_TITLE))) row++;
        android.widget.ListView list = fileman.getListView();
        list.performItemClick(null, row, row);
        assertTrue(startedReader().pageView.getPageText().startsWith("Umd start\nLine 0 of the text."));

        list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        android.widget.ListView menu = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        menu.getAdapter().getView(3, null, menu).findViewWithTag(5).performClick();
        Bookshelf shelf = Robolectric.buildActivity(Bookshelf.class).create().start().resume().get();
        assertTrue(shelf.bookList.stream().anyMatch(b -> book.getPath().equals(((Map) b).get(Bookshelf.KEY_PATH))));
    }
}
