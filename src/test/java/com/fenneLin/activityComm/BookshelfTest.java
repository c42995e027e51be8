package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.Preferences;
import com.fenneLin.config.ShelfState;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** The shelf tab: books on shelves, their moves, the shelf search, and the shelf rules. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    private File dir;

    @Before
    public void setUp() {
        dir = RuntimeEnvironment.getApplication().getFilesDir();
        BookmarkStore.init();
    }

    private String book(String name) throws Exception {
        File file = new File(dir, name);
        FileWriter out = new FileWriter(file);
        out.write("text");
        out.close();
        return file.getPath();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(List books) {
        List<String> titles = new ArrayList<String>();
        for (Object book : books) titles.add((String) ((Map) book).get(Bookshelf.KEY_TITLE));
        return titles;
    }

    private static Bookshelf openShelf() {
        return Robolectric.buildActivity(Bookshelf.class).create().start().resume().get();
    }

    /** Clicks row of the list dialog that is showing. */
    private static void pickRow(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(com.fenneLin.R.id.listview);
        Shadows.shadowOf(list).performItemClick(row);
        idle();
    }

    @Test
    public void addedBookShowsMovesToAnotherShelfAndIsFound() throws Exception {
        assertEquals(0, BookmarkStore.validateName("Second"));
        Bookshelf shelf = openShelf();
        assertEquals(2, shelf.shelfItems.size());
        // add to the current shelf as the file search does
        String path = book("Alpha.txt");
        int id = shelf.getCurrentItemIdOrZero();
        assertEquals(Integer.MAX_VALUE, BookmarkStore.addBookmark(path, 0, 0.0, null, null, false, false, id));
        shelf.removeItemById(id);
        assertEquals(List.of("Alpha"), titles(shelf.bookList));
        assertEquals(1, shelf.getShelvesView().getAdapter().getCount());

        // mark it and move it with the footer's move tool
        assertTrue(shelf.showSelectDialog(true));
        shelf.handleItemClick(0);
        shelf.findViewById(com.fenneLin.R.id.toolbar_container).findViewWithTag(2).performClick();
        pickRow(0);
        assertTrue(shelf.bookList.isEmpty());
        int[] page = new int[1];
        assertEquals(List.of("Alpha"), titles(shelf.findItemByName("Second", page).items));
        ArrayList stored = new ArrayList();
        BookmarkStore.loadShelves(stored);
        assertEquals(List.of("Alpha"), titles(((ShelfState) stored.get(1)).items));

        // the search screen finds it by part of its title
        // the screen is shown once its loader has gathered the books
        ActivityController<BookshelfSearchActivity> controller = Robolectric.buildActivity(BookshelfSearchActivity.class).create();
        BookshelfSearchActivity search = controller.get();
        for (int i = 0; i < 1000 && !search.resultListener.hasMessages(1); i++) {
            Thread.sleep(20);
        }
        controller.start().resume();
        idle();
        search.searchInput.setText("LPH");
        for (int i = 0; i < 500 && BookshelfSearchActivity.getItems(search).size() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(List.of("Alpha"), titles(BookshelfSearchActivity.getItems(search)));
        search.searchInput.setText("zzz");
        for (int i = 0; i < 500 && !BookshelfSearchActivity.getItems(search).isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(BookshelfSearchActivity.getItems(search).isEmpty());
    }

    @Test
    public void sortingByAFieldTwiceTurnsTheOrderRound() throws Exception {
        Bookshelf shelf = openShelf();
        for (String name : new String[] { "b.txt", "c.txt", "a.txt" }) {
            BookmarkStore.addBookmark(book(name), 0, 0.0, null, null, false, false, 0);
        }
        shelf.removeItemById(0);
        Preferences.fontSize = 1;
        shelf.sortBooks(shelf.bookList, 0);
        assertEquals(List.of("a", "b", "c"), titles(shelf.bookList));
        shelf.sortBooks(shelf.bookList, 0);
        assertEquals(List.of("c", "b", "a"), titles(shelf.bookList));
        // by path, ascending again on a new field
        shelf.sortBooks(shelf.bookList, 2);
        assertEquals(List.of("a", "b", "c"), titles(shelf.bookList));
    }

    @Test
    public void shelvesAreAddedRenamedMovedAndDeleted() throws Exception {
        Bookshelf shelf = openShelf();
        BookshelfManager manager = Robolectric.buildActivity(BookshelfManager.class).create().start().resume().get();
        String nameKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("aa237326045562f220865561ce740af43279944792703f905091b2f1b2b3adc525b38bd31c8015445a30e9aa58db60af3560f3b9a16eb789600b01df7da76f7dcbfe289ec99935a0c46ddf2133368594384efadb3f188a075cf40a555c4172c4fbb6df840462eed47fd1a75330fdc02d")));
        Map form = new HashMap();
        form.put(nameKey, " Novels ");
        new SearchKeywordHandler(manager).onClick(form, 0);
        assertEquals(2, shelf.shelfItems.size());
        assertEquals(2, manager.items.size());
        // a taken name adds nothing
        new SearchKeywordHandler(manager).onClick(form, 0);
        assertEquals(2, shelf.shelfItems.size());

        EditText input = new EditText(manager);
        input.setText("Poems");
        new NameEditHandler(manager, input, 1, (Map) manager.items.get(1)).onClick((Object) null, 0);
        int[] page = new int[1];
        assertEquals(1, shelf.findItemByName("Poems", page).position);

        BookshelfManager.moveItem(manager, 1, false);
        assertEquals("Poems", ((ShelfState) shelf.shelfItems.get(0)).name);
        // the first row can't move up
        BookshelfManager.moveItem(manager, 0, false);
        assertEquals("Poems", ((ShelfState) shelf.shelfItems.get(0)).name);

        // deleting a shelf without its books puts them on the first shelf
        BookmarkStore.addBookmark(book("kept.txt"), 0, 0.0, null, null, false, false, 1);
        CheckBox deleteBooks = new CheckBox(manager);
        new BookshelfCheckListener(manager, 1, deleteBooks).onClick((Object) null, 0);
        assertEquals(1, shelf.shelfItems.size());
        assertEquals(1, manager.items.size());
        assertEquals(List.of("kept"), titles(((ShelfState) shelf.shelfItems.get(0)).items));
        // the last shelf stays
        new BookshelfCheckListener(manager, 0, deleteBooks).onClick((Object) null, 0);
        assertEquals(1, shelf.shelfItems.size());
    }

    private static void touch(android.view.View view, int action, float y) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    @Test
    public void pullingTheTitleDownOpensTheHeaderAbove() {
        // shown, so that the layout's posted scroll steps run
        Bookshelf shelf = Robolectric.buildActivity(Bookshelf.class).setup().get();
        com.fenneLin.views.ScrollableLinearLayout root = (com.fenneLin.views.ScrollableLinearLayout) shelf.findViewById(com.fenneLin.R.id.scroll_view);
        int height = root.getHeaderView().getMeasuredHeight();
        assertTrue(height > 0);
        touch(root, android.view.MotionEvent.ACTION_DOWN, 100);
        for (int y = 110; y <= 400; y += 145)
            touch(root, android.view.MotionEvent.ACTION_MOVE, y);
        touch(root, android.view.MotionEvent.ACTION_UP, 400);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(-height, root.getScrollY());
        assertTrue(root.headerVisible);
    }
}
