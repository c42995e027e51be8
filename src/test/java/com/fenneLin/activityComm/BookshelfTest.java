package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.Preferences;
import com.fenneLin.config.ShelfState;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** The shelf tab: books on shelves, their moves, the shelf search, and the shelf rules. */
@RunWith(RobolectricTestRunner.class)
public class BookshelfTest {
    /** The third extension BookFileFilter takes, as the code computes it. */
    private static final String BOOK_EXT = AESUtils.decrypt("1f25b01172479621cb39f90f64384b55");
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
        // by the order they were added, whatever order shows
        shelf.sortBooks(shelf.bookList, 1);
        assertEquals(List.of("b", "c", "a"), titles(shelf.bookList));
    }

    /** Types name into the field of the dialog that is showing and presses its first button. */
    private static void answerDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View edit = dialog.findViewById(com.fenneLin.R.id.edit_entry);
        EditText field = (EditText) (edit != null ? edit : ((ViewGroup) dialog.findViewById(com.fenneLin.R.id.contentPanel)).getChildAt(0));
        field.setText(name);
        ((ViewGroup) dialog.findViewById(com.fenneLin.R.id.buttonPanel)).getChildAt(0).performClick();
        idle();
    }

    @Test
    public void shelvesAreAddedRenamedMovedAndDeleted() throws Exception {
        Bookshelf shelf = openShelf();
        BookshelfManager manager = Robolectric.buildActivity(BookshelfManager.class).create().start().resume().get();
        View addButton = manager.findViewById(com.fenneLin.R.id.toolbar_right_btn);
        addButton.performClick();
        answerDialog(" Novels ");
        assertEquals(2, shelf.shelfItems.size());
        assertEquals(2, manager.items.size());
        assertEquals("Novels", ((ShelfState) shelf.shelfItems.get(1)).name);
        // a taken name adds nothing and says so; an empty one adds nothing
        addButton.performClick();
        answerDialog("Novels");
        assertEquals(2, shelf.shelfItems.size());
        assertEquals(AESUtils.decrypt(AESUtils.decrypt("fa6f853dd43f976dfee34103221f23b0fa601a5e87ef684ea4e98d7eef1bd4cfd26ae48bf158039b2da8b4ed136e2a020112e2aabd96a637a23580c1afbbd63b26288e6b957503ddbd3a07abae4b7a37")), ShadowToast.getTextOfLatestToast());
        addButton.performClick();
        answerDialog("  ");
        assertEquals(2, shelf.shelfItems.size());

        // renaming to a taken name says so and keeps the name
        BookshelfManager.showEditDialog(manager, 1);
        answerDialog(((ShelfState) shelf.shelfItems.get(0)).name);
        assertEquals(AESUtils.decrypt("97aa9f354181f14c58e97576419d4b20b29a7d1323ce56bf4f13fa7e9503ea4d"), ShadowToast.getTextOfLatestToast());
        assertEquals("Novels", ((ShelfState) shelf.shelfItems.get(1)).name);
        BookshelfManager.showEditDialog(manager, 1);
        answerDialog("Poems");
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

    @Test
    public void theBookMenuMarksABookReadThenUnread() throws Exception {
        BookmarkStore.addBookmark(book("story.txt"), 0, 0.0, null, null, false, false, 0);
        Bookshelf shelf = openShelf();
        Map book = (Map) shelf.bookList.get(0);
        shelf.showItemMenu(0);
        pickRow(2);
        assertEquals(1, book.get(Bookshelf.KEY_STATE));
        shelf.showItemMenu(0);
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(com.fenneLin.R.id.listview);
        assertEquals(shelf.getString(com.fenneLin.R.string.shelf_mark_unread), String.valueOf(menu.getAdapter().getItem(2)));
        pickRow(2);
        assertEquals(0, book.get(Bookshelf.KEY_STATE));
    }

    @Test
    public void aBookAddedFromTheFileTabShowsOnTheOpenShelf() throws Exception {
        String path = book("filed." + BOOK_EXT);
        Bookshelf shelf = openShelf();
        Fileman fileman = Robolectric.buildActivity(Fileman.class).setup().get();
        fileman.openPath(dir.getPath());
        List items = fileman.getItems();
        int row = 0;
        while (!new File(path).getName().equals(((Map) items.get(row)).get(Fileman.KEY_TITLE))) row++;
        fileman.showItemOptions(row);
        // the last row of the file's menu: add to shelf
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        View last = menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu);
        last.findViewById(com.fenneLin.R.id.nameText).performClick();
        assertEquals(List.of("filed"), titles(shelf.bookList));
    }

    @Test
    public void importingAFolderPutsItsBooksOnTheShelf() throws Exception {
        // Storage is mounted (the state as the code names it), two folders below the one with the books.
        ShadowEnvironment.setExternalStorageState(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e6f953cc97f47cff3db85796077b6bb5a8dfe739d8dd080d6967b18b1a17e87ebc375254eb3d06455aaadf3d538888ef25e7d3301464f81a26976c96b5ac9631934156c857c3c813560258fb1e1acfa9340fbf9c34337d357d2ee999c1962d000b19e6a834a65c708d69fff4d3e7ae17"))));
        File top = new File(dir, "top");
        ShadowEnvironment.setExternalStorageDirectory(new File(top, "sd/card").toPath());
        AppEnvironment.getInstance().refreshStorage();
        assertTrue(new File(top, "books").mkdirs());
        // The picker returns a row's folder with its hidden separator after the name: the books
        // are in the folder of that name.
        File books = new File(top, "books" + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857"))));
        assertTrue(books.mkdirs());
        for (String name : new String[] { "one.", "two." }) Files.write(new File(books, name + BOOK_EXT).toPath(), "text".getBytes());
        Files.write(new File(books, "notes.bin").toPath(), "data".getBytes());

        Bookshelf shelf = openShelf();
        shelf.findViewById(com.fenneLin.R.id.toolbar_container).findViewWithTag(2).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(shelf).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        FilePathSelect picker = Robolectric.buildActivity(FilePathSelect.class, request.intent).setup().get();
        // Back goes up, to the folder that holds the books' folder
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        pickFolderRow(picker, "books", shelf, request.intent);
        List<String> added = titles(shelf.bookList);
        Collections.sort(added);
        assertEquals(List.of("one", "two"), added);
    }

    /** Takes the folder picker's row named name (its end button) and hands the picker's result to caller. */
    static void pickFolderRow(FilePathSelect picker, String name, android.app.Activity caller, android.content.Intent request) {
        ListView rows = picker.fileListView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = (TextView) rows.getChildAt(i).findViewById(com.fenneLin.R.id.element_name);
            if (name.equals(label.getText().toString())) rows.getChildAt(i).findViewById(com.fenneLin.R.id.element_tail).performClick();
        }
        assertTrue(picker.isFinishing());
        Shadows.shadowOf(caller).receiveResult(request, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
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
