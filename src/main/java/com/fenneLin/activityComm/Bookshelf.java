package com.fenneLin.activityComm;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.adapter.PagerAdapter;
import com.fenneLin.animation.Rotate3DAnimation;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.Preferences;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.config.ShelfState;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.views.ScrollableLinearLayout;
import com.fenneLin.views.ShelvesView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The shelf tab: every visible shelf of BookmarkStore is one page of the pager, shown as a grid of
 * covers or as a list. A tap opens the book, a long press opens its menu; the footer holds the
 * tools and, in click mode, the tools for the marked books.
 */
public class Bookshelf extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static Bookshelf instance;
    /** Shelf list or cover grid; kept in the preferences. */
    private static boolean listMode = false;

    // Keys of a book map
    static final String KEY_PATH = BookmarkStore.KEY_PATH;
    static final String KEY_TYPE = BookmarkStore.KEY_TYPE;
    static final String KEY_TITLE = BookmarkStore.KEY_TITLE;
    /** Read state: 0 unread, 1 read. */
    static final String KEY_STATE = BookmarkStore.KEY_STATE;
    /** Position of the book in its shelf's list, read back by the delete and move listeners. */
    static final String KEY_INDEX = BookmarkStore.KEY_INDEX;
    /** Check image of the book in click mode, 0 outside it. */
    static final String KEY_CHECK = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2b5f00eb92bb84b98895e53a642be770aaee1e90f02d7f2bd3ce936dc894b1f9270a1d68a71da91d44ed2335010fcc262ad6becb80ed09d1b0e2a83b91cd9ea0b67887f8d583cd6b7282a62f499f1a04c967c15e80ddfe137fb72523db5a115aa46d70c0dc54f0049728fef96d1ad808")));
    static final String KEY_ONLINE = AESUtils.decrypt("5e912dab98dd29584146f466815b6394");
    private static final String PREF_LIST_MODE = "shelf_list_mode";

    List bookList = new ArrayList();
    /** The visible shelves, in pager order. */
    ArrayList shelfItems = new ArrayList();
    /** Every shelf, hidden ones too. */
    private ArrayList shelves = new ArrayList();
    /** Map keys of the three sort fields: title, order added, path. */
    String[] titles = { KEY_TITLE, BookmarkStore.KEY_ORDER, KEY_PATH };
    ViewPager viewPager;
    View footerView;
    int currentIndex = -1;
    View bookshelfView;
    /** 1 while books are being marked. */
    int clickMode = 0;
    int currentPage = 0;
    String currentPath;
    Dialog dialog;
    private TextView titleView;
    private LinearLayout footerTools;
    private ArrayList pages = new ArrayList();
    private List markedItems = new ArrayList();
    /** What the marked-items dialog does: 0 move, 1 delete, 2 share. */
    private int markAction = 0;
    private ShelfActionListener actionListener = new ShelfActionListener(this);
    private ShakeListener shakeListener = new ShakeListener(this);

    public static Bookshelf getInstance() {
        return instance;
    }

    /** true when the shelves are shown as lists rather than cover grids */
    public static boolean isTrial() {
        return listMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        listMode = BookmarkStore.getBoolean(PREF_LIST_MODE, false);
        setContentView(R.layout.bookshelf);
        ScrollableLinearLayout root = (ScrollableLinearLayout) findViewById(R.id.scroll_view);
        root.inflateHeader();
        root.setScrollListener(new ScrollListener(this));
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.vPager);
        viewPager.setOnPageChangeListener(new BookshelfPageListener(this));
        footerView = findViewById(R.id.toolbar_container);
        footerTools = (LinearLayout) footerView;
        loadShelves();
        buildFooter();
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensors.registerListener(shakeListener, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(shakeListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void refreshData() {
        getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
        titleView.setTextColor(ThemeManager.getInstance().colors[0]);
        for (int i = 0; i < shelfItems.size(); i++) {
            ((ShelfState) shelfItems.get(i)).shelvesView.setBitmaps(ThemeManager.getInstance().getBitmap(3),
                    ThemeManager.getInstance().getBitmap(24), ThemeManager.getInstance().getBitmap(25));
        }
        notifyAdapters();
    }

    // ---- shelves and pages

    /** Reads the shelves and their books from the store and builds one page for each visible one. */
    private void loadShelves() {
        shelves.clear();
        BookmarkStore.loadShelves(shelves);
        shelfItems.clear();
        pages = new ArrayList();
        for (int i = 0; i < shelves.size(); i++) {
            ShelfState shelf = (ShelfState) shelves.get(i);
            if (shelf.visible) {
                shelfItems.add(shelf);
                pages.add(buildPage(shelf));
            }
        }
        if (ReaderSettings.currentGroup >= shelfItems.size() || ReaderSettings.currentGroup < 0) {
            ReaderSettings.currentGroup = 0;
        }
        viewPager.setAdapter(new PagerAdapter(pages));
        viewPager.setCurrentItem(ReaderSettings.currentGroup);
        switchView();
    }

    private View buildPage(ShelfState shelf) {
        FrameLayout page = new FrameLayout(this);
        shelf.shelvesView = new ShelvesView(this);
        shelf.shelvesView.setNumColumns(3);
        shelf.shelvesView.setBitmaps(ThemeManager.getInstance().getBitmap(3),
                ThemeManager.getInstance().getBitmap(24), ThemeManager.getInstance().getBitmap(25));
        shelf.shelvesView.setAdapter(new BookListAdapter(new BookshelfItem(this, this, shelf.items), R.layout.bookshelf_grid));
        shelf.listView = new ListView(this);
        shelf.listView.setAdapter(new BookListAdapter(new BookshelfItemHolder(this, this, shelf.items), R.layout.bookshelf_list));
        AbsListView[] views = { shelf.shelvesView, shelf.listView };
        for (AbsListView view : views) {
            view.setOnItemClickListener(new ShelfItemClickListener(this));
            view.setOnItemLongClickListener(new ShelfItemLongClickListener(this));
            page.addView(view, new FrameLayout.LayoutParams(-1, -1));
        }
        shelf.listView.setVisibility(listMode ? View.VISIBLE : View.GONE);
        shelf.shelvesView.setVisibility(listMode ? View.GONE : View.VISIBLE);
        return page;
    }

    public final ArrayList getShelves() {
        return shelfItems;
    }

    private ShelfState currentShelf() {
        return shelfItems.isEmpty() ? null : (ShelfState) shelfItems.get(ReaderSettings.currentGroup);
    }

    /** Makes the selected page the current shelf. */
    public final void switchView() {
        currentPage = viewPager.getCurrentItem();
        ReaderSettings.currentGroup = currentPage;
        ShelfState shelf = currentShelf();
        bookList = shelf == null ? new ArrayList() : shelf.items;
        updateShelfGroup();
        updateTitle();
    }

    /** Numbers the books of the current shelf, or of the shelves given, and redraws them. */
    public final void updateShelfGroup(int... groups) {
        List targets = new ArrayList();
        if (groups.length == 0) {
            if (currentShelf() != null) targets.add(currentShelf());
        } else {
            for (int group : groups) targets.add(shelfItems.get(group));
        }
        for (Object target : targets) {
            ShelfState shelf = (ShelfState) target;
            for (int i = 0; i < shelf.items.size(); i++) {
                Map book = (Map) shelf.items.get(i);
                book.put(KEY_INDEX, Integer.valueOf(i));
                book.put(KEY_CHECK, Integer.valueOf(clickMode == 1 ? R.drawable.uncheckbox : 0));
            }
            ((BaseAdapter) shelf.listView.getAdapter()).notifyDataSetChanged();
            ((BaseAdapter) shelf.shelvesView.getAdapter()).notifyDataSetChanged();
        }
        markedItems.clear();
        updateTitle();
    }

    public final void notifyAdapters() {
        for (int i = 0; i < shelfItems.size(); i++) {
            ShelfState shelf = (ShelfState) shelfItems.get(i);
            ((BaseAdapter) shelf.listView.getAdapter()).notifyDataSetChanged();
            ((BaseAdapter) shelf.shelvesView.getAdapter()).notifyDataSetChanged();
        }
    }

    public final void updateTitle() {
        ShelfState shelf = currentShelf();
        titleView.setText(clickMode == 1 ? getTitleText()
                : shelf == null ? getString(R.string.my_bookshelf) : shelf.name + " (" + bookList.size() + ")");
    }

    /** Title text of click mode: how many books are marked. */
    public final String getTitleText() {
        return getString(R.string.shelf_marked, Integer.valueOf(countMarked()));
    }

    public final Animation getTitleAnimation() {
        return ThemeManager.getInstance().fadeIn;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final Vibrator getVibrator() {
        return (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    public final ViewGroup getContainerLayout() {
        return (ViewGroup) currentShelf().listView.getParent();
    }

    public final ListView getListView() {
        return currentShelf().listView;
    }

    public final ShelvesView getShelvesView() {
        return currentShelf().shelvesView;
    }

    public final AbsListView getScrollView() {
        ShelfState shelf = currentShelf();
        return shelf == null ? null : listMode ? (AbsListView) shelf.listView : shelf.shelvesView;
    }

    static ListView getListView(Bookshelf shelf) {
        return shelf.getListView();
    }

    static ShelvesView getShelfView(Bookshelf shelf) {
        return shelf.getShelvesView();
    }

    /** Flips the pages between the cover grid and the list. */
    final void toggleListMode() {
        listMode = !listMode;
        BookmarkStore.putBoolean(PREF_LIST_MODE, listMode);
        for (int i = 0; i < shelfItems.size(); i++) {
            ShelfState shelf = (ShelfState) shelfItems.get(i);
            if (i != currentPage) {
                shelf.listView.setVisibility(listMode ? View.VISIBLE : View.GONE);
                shelf.shelvesView.setVisibility(listMode ? View.GONE : View.VISIBLE);
            }
        }
        ViewGroup container = getContainerLayout();
        float centerX = container.getWidth() / 2.0F;
        float centerY = container.getHeight() / 2.0F;
        Rotate3DAnimation animation = currentPage % 2 == 0 ? new Rotate3DAnimation(0.0F, 90.0F, centerX, centerY, true)
                : new Rotate3DAnimation(180.0F, 270.0F, centerX, centerY, true);
        animation.setDuration(200L);
        container.startAnimation(animation);
        container.postDelayed(new FlipRunnable(this), 200L);
    }

    /** The id of the current shelf, 0 when there is none. */
    public final int getCurrentItemIdOrZero() {
        ShelfState shelf = currentShelf();
        return shelf == null ? 0 : shelf.position;
    }

    /** Finds a shelf by name and writes its page into out[0]. */
    public final ShelfState findItemByName(String name, int[] out) {
        for (int i = 0; i < shelfItems.size(); i++) {
            ShelfState shelf = (ShelfState) shelfItems.get(i);
            if (shelf.name.equals(name)) {
                out[0] = i;
                return shelf;
            }
        }
        return null;
    }

    /** Whether the online books' shelf is there. */
    public final boolean hasAddItem() {
        for (int i = 0; i < shelves.size(); i++) {
            if (((ShelfState) shelves.get(i)).position == Integer.MAX_VALUE) return true;
        }
        return false;
    }

    /** A shelf the store has just added; the page of its id, if given, becomes current. */
    public final void addShelf(String name, int... id) {
        loadShelves();
        if (id.length > 0) selectShelf(id[0]);
    }

    /** Reloads the shelves, the one with this id showing, after the store changed its books. */
    public final void removeItemById(int id) {
        int page = currentPage;
        loadShelves();
        viewPager.setCurrentItem(Math.min(page, Math.max(shelfItems.size() - 1, 0)));
        selectShelf(id);
    }

    private void selectShelf(int id) {
        for (int i = 0; i < shelfItems.size(); i++) {
            if (((ShelfState) shelfItems.get(i)).position == id) {
                viewPager.setCurrentItem(i);
                switchView();
                return;
            }
        }
    }

    public final void removeShelf(int id) {
        loadShelves();
    }

    public final void renameShelf(int id, String name) {
        for (int i = 0; i < shelves.size(); i++) {
            ShelfState shelf = (ShelfState) shelves.get(i);
            if (shelf.position == id) shelf.name = name;
        }
        updateTitle();
    }

    /** BookshelfManager moved the shelf at index one row up or down. */
    public final void onShelfMoved(int index, boolean changed, boolean down) {
        loadShelves();
    }

    public final void setShelfVisible(int id, boolean visible) {
        BookmarkStore.setVisible(id, visible);
        loadShelves();
    }

    /** Renames the current shelf to the text of the rename dialog. */
    public final void savePreference(String name) {
        ShelfState shelf = currentShelf();
        if (shelf != null && BookmarkStore.renameBookmark(shelf.position, name) == 0) {
            renameShelf(shelf.position, name);
        }
    }

    public final void selectShelfGroup(int page) {
        viewPager.setCurrentItem(page);
        switchView();
    }

    public final void onPageTurnLeft() {
        if (currentPage > 0) selectShelfGroup(currentPage - 1);
    }

    public final void onPageTurnRight() {
        if (currentPage < shelfItems.size() - 1) selectShelfGroup(currentPage + 1);
    }

    public final void scrollToAddButton() {
        AbsListView view = getScrollView();
        if (view != null && !bookList.isEmpty()) view.setSelection(bookList.size() - 1);
    }

    /** The extra row of the shelf picker: the shelf manager. */
    public final void onExtraItemSelected() {
        ActivityStack.launchActivity(this, BookshelfManager.class, 0, new Bundle());
    }

    /** Sorts by field key; picking the field already in use turns the order round. */
    public final void sortBooks(List books, int key) {
        Preferences.autoScroll = Preferences.fontSize != key || !Preferences.autoScroll;
        Preferences.fontSize = key;
        Collections.sort(books, new BookSortComparator(this));
        updateShelfGroup();
    }

    // ---- books

    public final void openBookItem(View source, int position) {
        openBookItem((Map) bookList.get(position), position);
    }

    public final void openBookItem(Map book, int position) {
        String path = (String) book.get(KEY_PATH);
        if (!new File(path).exists()) {
            Toast.makeText(this, getString(R.string.shelf_missing, path), Toast.LENGTH_SHORT).show();
            return;
        }
        // A UMD book of pictures opens in the comic reader, as the file search and the downloads send it.
        if (TextReader.isUmdComic(path)) {
            Bundle bundle = new Bundle();
            bundle.putString(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), path);
            ActivityStack.startActivityFromTop(ReaderOfUmdCartoon.class, bundle);
            return;
        }
        TextReader.openBook(path);
    }

    static String getBookFile(Bookshelf shelf, int position) {
        return (String) ((Map) shelf.bookList.get(position)).get(KEY_PATH);
    }

    /** Opens a folder item of the shelf in the file tab. */
    static void navigateTo(Bookshelf shelf, String name) {
        BottomTab.tabHost.setCurrentTab(0);
        Fileman.getInstance().openPath(shelf.currentPath);
    }

    static void prepareBookstore(Bookshelf shelf) {
        BottomTab.tabHost.setCurrentTab(2);
    }

    /** Puts a launcher shortcut that opens the book. */
    public final void openShelfLink(String path) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path)), this, Splash.class);
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, open);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, new File(path).getName());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.shortcut_entry));
        sendBroadcast(shortcut);
    }

    public final void showItemMenu(int position) {
        Map book = (Map) bookList.get(position);
        int type = ((Integer) book.get(KEY_TYPE)).intValue();
        int state = ((Integer) book.get(KEY_STATE)).intValue();
        boolean online = Boolean.TRUE.equals(book.get(KEY_ONLINE));
        String[] names = getResources().getStringArray(R.array.shelf_item_menu);
        names[2] = getString(state == 0 ? R.string.shelf_mark_read : R.string.shelf_mark_unread);
        if (online) names[3] = AESUtils.decrypt(AESUtils.decrypt("9c2641b12130133b749f12235eb8c19f628d63a3355a42574478c33462872e8f719d103207f9d5f4ab9fdee1c774e101"));
        DialogHelper.showList(this, Arrays.asList(names), new BookItemMenuListener(this, names, book, position,
                (String) book.get(KEY_PATH), type == 10 ? type : state, getCurrentItemIdOrZero(), ""));
    }

    // ---- click mode

    public final boolean isClickMode() {
        return clickMode == 1;
    }

    /** Books of the online shelf have no files to share or delete. */
    public final boolean isCurrentLocked() {
        return getCurrentItemIdOrZero() == Integer.MAX_VALUE;
    }

    /** A dialog of the shelf is still open. */
    public final boolean isSelectionEnabled() {
        return dialog != null;
    }

    /** Marks or unmarks a book; -1 marks all, -2 unmarks all. */
    public final void handleItemClick(int position) {
        for (int i = 0; i < bookList.size(); i++) {
            Map book = (Map) bookList.get(i);
            if (position == -1 || position == -2 || position == i) {
                boolean marked = position == -1 || (position == i && !isMarked(book));
                book.put(KEY_CHECK, Integer.valueOf(marked ? R.drawable.checkedbox : R.drawable.uncheckbox));
            }
        }
        notifyAdapters();
        updateTitle();
    }

    private static boolean isMarked(Map book) {
        Object check = book.get(KEY_CHECK);
        return check != null && ((Integer) check).intValue() == R.drawable.checkedbox;
    }

    private int countMarked() {
        int count = 0;
        for (Object book : bookList) if (isMarked((Map) book)) count++;
        return count;
    }

    private boolean collectMarked(int action) {
        markAction = action;
        markedItems = new ArrayList();
        for (Object book : bookList) if (isMarked((Map) book)) markedItems.add(book);
        return !markedItems.isEmpty();
    }

    /** With enter, starts click mode; otherwise gathers the marked books to move. */
    public final boolean showSelectDialog(boolean enter) {
        if (!enter) return collectMarked(0);
        clickMode = 1;
        updateShelfGroup();
        buildFooter();
        Animation fadeOut = ThemeManager.getInstance().fadeOut;
        if (fadeOut != null) {
            fadeOut.setAnimationListener(new TitleAnimationListener(this));
            titleView.startAnimation(fadeOut);
        }
        return true;
    }

    public final boolean prepareMarkedItems() {
        return collectMarked(1);
    }

    public final boolean shareMarkedItems() {
        return collectMarked(2);
    }

    /** Runs the gathered action on the marked books. */
    public final void showMarkedItemsDialog() {
        if (markAction == 0) {
            showMoveDialog(this);
        } else if (markAction == 1) {
            showDeleteDialog(this);
        } else {
            ArrayList uris = new ArrayList();
            for (Object book : markedItems) uris.add(Uri.fromFile(new File((String) ((Map) book).get(KEY_PATH))));
            FileHelper.shareFiles(this, uris);
        }
    }

    private void leaveClickMode() {
        clickMode = 0;
        updateShelfGroup();
        buildFooter();
    }

    // ---- dialogs

    /** The group menu: mark books, move them, delete them, rename the shelf, pick a shelf. */
    public final void showAddMenu() {
        DialogHelper.showList(this, Arrays.asList(getResources().getStringArray(R.array.shelf_group_menu)),
                new MenuClickListener(this, getCurrentItemIdOrZero()));
    }

    /** Moves the marked books, or else all books of the shelf, to a shelf picked by name. */
    static void showMoveDialog(Bookshelf shelf) {
        if (shelf.markedItems.isEmpty()) {
            shelf.markedItems = new ArrayList(shelf.bookList);
        }
        List names = new ArrayList();
        for (int i = 0; i < shelf.shelfItems.size(); i++) {
            if (i != shelf.currentPage) names.add(((ShelfState) shelf.shelfItems.get(i)).name);
        }
        Dialog list = DialogHelper.showList(shelf, names, null);
        ((ListView) list.findViewById(R.id.listview)).setOnItemClickListener(new MoveToGroupListener(shelf, list, names, shelf.markedItems));
    }

    /** Asks, with a keep-the-files box, before deleting the marked books or all books of the shelf. */
    static void showDeleteDialog(Bookshelf shelf) {
        boolean all = shelf.markedItems.isEmpty();
        List items = all ? new ArrayList(shelf.bookList) : shelf.markedItems;
        View view = LayoutInflater.from(shelf).inflate(R.layout.dialog_deletebooks, null);
        ((TextView) view.findViewById(R.id.tip_tv)).setText(shelf.getString(R.string.shelf_delete_books, Integer.valueOf(items.size())));
        CheckBox box = (CheckBox) view.findViewById(R.id.deletebook_cb);
        box.setText(R.string.shelf_delete_files);
        shelf.showDialog(DialogFactory.showViewDialog(shelf, 0, shelf.getString(R.string.tool), view,
                new String[] { shelf.getString(R.string.delbtn), shelf.getString(R.string.cancel) },
                new DeleteConfirmListener(shelf, items, box, all)));
    }

    static void showRenameDialog(Bookshelf shelf) {
        View view = LayoutInflater.from(shelf).inflate(R.layout.edit_dialog, null);
        EditText input = (EditText) view.findViewById(R.id.edit_entry);
        input.setText(shelf.currentShelf().name);
        shelf.showDialog(DialogFactory.showViewDialog(shelf, 0, shelf.getString(R.string.tool), view,
                new String[] { shelf.getString(R.string.confirm), shelf.getString(R.string.cancel) },
                new SearchTextListener(shelf, input)));
    }

    /** The shelf picker: one row a shelf, then the shelf manager. */
    static void showGroupMenu(Bookshelf shelf) {
        List names = new ArrayList();
        for (Object item : shelf.shelfItems) names.add(((ShelfState) item).name);
        names.add(shelf.getString(R.string.shelf_manage));
        Dialog list = DialogHelper.showList(shelf, names, null);
        ((ListView) list.findViewById(R.id.listview)).setOnItemClickListener(new PagerDialogItemClickListener(shelf, list));
    }

    private void showDialog(CustomDialog custom) {
        dialog = custom;
        custom.setOnDismissListener(new DismissClearListener(this));
        custom.show();
    }

    /** The scan dialog: the kinds of book to look for and their least size. */
    private void showScanDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.shelf_scan, null);
        SeekBar bar = (SeekBar) view.findViewById(R.id.seekbar_entry);
        bar.setOnSeekBarChangeListener(new ProgressChangeListener(this, (TextView) view.findViewById(R.id.percent_tv)));
        bar.setProgress(10);
        showDialog(DialogFactory.showViewDialog(this, 0, getString(R.string.tool), view,
                new String[] { getString(R.string.confirm), getString(R.string.cancel) },
                new ExportCallback(this, bar, (CheckBox) view.findViewById(R.id.scan_kind1),
                        (CheckBox) view.findViewById(R.id.scan_kind2), (CheckBox) view.findViewById(R.id.scan_kind3))));
    }

    /** Adds every file under the storage root whose name matches filter and whose size is at least sizeLimit. */
    static void startExport(Bookshelf shelf, String filter, int sizeLimit) {
        Vector found = new Vector();
        findBooks(Environment.getExternalStorageDirectory(), Pattern.compile(filter, Pattern.CASE_INSENSITIVE), sizeLimit, found);
        shelf.addFiles(found);
    }

    private static void findBooks(File dir, Pattern filter, int sizeLimit, Vector found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                findBooks(file, filter, sizeLimit, found);
            } else if (filter.matcher(file.getName()).matches() && file.length() >= sizeLimit) {
                found.add(file);
            }
        }
    }

    private void addFiles(Vector files) {
        int id = getCurrentItemIdOrZero();
        if (!files.isEmpty()) BookmarkStore.addBooks(files, id);
        Toast.makeText(this, getString(R.string.shelf_added, Integer.valueOf(files.size())), Toast.LENGTH_SHORT).show();
        removeItemById(id);
    }

    /** The folder picked for import: its books go to the current shelf. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            File[] files = new File(FilePathSelect.pathOf(data)).listFiles();
            Vector books = new Vector();
            if (files != null) {
                for (File file : files) if (file.isFile() && TextReader.isSupported(file.getPath())) books.add(file);
            }
            addFiles(books);
        }
    }

    // ---- footer tools

    private void buildFooter() {
        footerTools.removeAllViews();
        String[] names = getResources().getStringArray(clickMode == 1 ? R.array.shelf_mark_tools : R.array.shelf_tools);
        for (int i = 0; i < names.length; i++) {
            TextView tool = new TextView(this);
            tool.setText(names[i]);
            tool.setTag(Integer.valueOf(i));
            tool.setGravity(17);
            tool.setPadding(8, 16, 8, 16);
            tool.setOnClickListener(i == 2 && clickMode == 0 ? new ImportClickListener(this) : this);
            footerTools.addView(tool, new LinearLayout.LayoutParams(0, -2, 1.0F));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == titleView) {
            showGroupMenu(this);
            return;
        }
        int tool = ((Integer) view.getTag()).intValue();
        if (clickMode == 1) {
            switch (tool) {
            case 0: actionListener.onStateChanged(false, 0, 0); break;
            case 1: actionListener.onStateChanged(false, 0, 1); break;
            case 2: actionListener.onStateChanged(true, 2, 0); break;
            case 3: actionListener.onStateChanged(true, 3, 0); break;
            case 4: actionListener.onStateChanged(true, 1, 0); break;
            default: leaveClickMode(); break;
            }
            return;
        }
        switch (tool) {
        case 0: {
            Intent search = new Intent(this, BookshelfSearchActivity.class);
            search.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("db0f3ce51f7047ba553b174bbe199f72bf55b00e86a82cb589ab30bbf29b7c6dc4bf7f7451766562ac919917720367300abb4541266ebbe5c115b4fc93a41f4a37365e60868c97c37fd4ce45b3d1039370ec2c568c9ca84bd172118b635ebc6678fe8e50ee5e128b42f47c9cc69d2765"))),
                    viewPager.getHeight());
            startActivity(search);
            break;
        }
        case 1:
            DialogHelper.showList(this, Arrays.asList(getResources().getStringArray(R.array.shelf_sort)), this);
            break;
        case 3:
            showScanDialog();
            break;
        default:
            toggleListMode();
            break;
        }
    }

    /** A row of the sort list: the field to sort by. */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ((Dialog) parent.getTag()).dismiss();
        actionListener.onStateChanged(false, 4, position);
    }
}
