/*
 * Lets the user browse folders and pick one, returning the chosen path to the activity that
 * started this screen. `onCreate` resolves `currentPath` from the launching extras or a storage
 * fallback, then `refreshList` fills `entries` with one map per subdirectory, puts a parent row
 * first unless `isAtRoot`, and hands the list to the adapter. The static helpers `openDirectory`,
 * `selectDirectory` and `reload` take the screen as an argument and work on its fields. The back
 * key calls `goUpDirectory`, which sets `highlightName` so the next refresh scrolls to the folder
 * just left. The menu key opens a mark manager, and `onActivityResult` passes a successful result
 * on to this screen's caller.
 */
package com.fenneLin.activityComm;

import android.view.Window;
import com.fenneLin.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.PrefKey;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.feedback.FileList;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class FilePathSelect extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Null until the first `refreshList`, which assigns it inside its setup block; that null check
     * is what keeps the view lookups and listener wiring to a single run.
     */
    ListView fileListView;
    /**
     * Created on the first refresh with the saved show-hidden setting, then reused on later
     * refreshes by pointing it at the new path with `setPath`.
     */
    FileList fileBrowser;
    Button cancelButton;
    Button newFolderButton;
    /**
     * The folder being shown. `onCreate` sets it, the navigation methods build new values by
     * appending to it, and `isAtRoot` compares it to a fixed string.
     */
    String currentPath = null;
    /**
     * Name of a subfolder to scroll to on the next refresh. `goUpDirectory` sets it,
     * `openDirectory` clears it, and `refreshList` matches it without regard to case.
     */
    String highlightName = null;
    /**
     * Built last in `onCreate` from a `FlingGestureListener`; `onTouch` feeds it every touch on
     * the list.
     */
    private GestureDetector gestureDetector;
    /**
     * Row maps for the list. The adapter is created with this list, so later refreshes clear it
     * and refill it in place and then call `notifyDataSetChanged`, instead of replacing it.
     */
    List entries = null;
    /**
     * Passed to `sort` on every refresh. Nothing in this class sets it to anything but true.
     */
    private boolean showHidden = true;

    // Returns the chosen directory to the caller and closes the screen.
    static void selectDirectory(FilePathSelect select, int position) {
        noOp();
        noOp();
        noOp();
        noOp();
        // Reuses the launching intent as the result intent, so any extras the caller sent in go
        // back with the path.
        final Intent intent = select.getIntent();
        // `position` indexes `entries` directly, so it counts the parent row at index 0 whenever
        // that row was added.
        final Map item = (Map) select.entries.get(position);
        // The suffix appended after the row name is the same constant that `isAtRoot` and
        // `onCreate` use for the root path. It differs from the suffix `openDirectory` appends.
        select.currentPath = new StringBuilder(String.valueOf(select.currentPath))
                .append((String) item.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))))
                .append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857"))))
                .toString();
        noOp();
        noOp();
        noOp();
        noOp();
        // Stored under the key that `pathOf` checks first.
        intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), select.currentPath);
        noOp();
        noOp();
        noOp();
        noOp();
        // -1 equals `Activity.RESULT_OK`, the same code that `onActivityResult` tests for.
        select.setResult(-1, intent);
        noOp();
        noOp();
        noOp();
        noOp();
        select.finish();
    }

    /** The folder a result of this screen carries: a row's (selectDirectory) or a mark's (onActivityResult), each under its key. */
    static String pathOf(Intent data) {
        String path = data.getStringExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")));
        // Falls back to the second key only when the first extra is absent. `data` must be
        // non-null, because both reads dereference it.
        return path != null ? path : data.getStringExtra(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314")));
    }

    // Descends into the directory at the given list position.
    static void openDirectory(FilePathSelect select, int position) {
        noOp();
        noOp();
        noOp();
        noOp();
        // Same indexing as in `selectDirectory`: row 0 is the parent row whenever one was added.
        final Map item = (Map) select.entries.get(position);
        final String path = new StringBuilder(String.valueOf(select.currentPath))
                .append((String) item.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))))
                .toString();
        // Cleared so that the refresh of the child folder does not try to scroll to a name left
        // over from another level.
        select.highlightName = null;
        noOp();
        noOp();
        noOp();
        noOp();
        // Appends the same suffix that `onCreate` adds after the storage path, so a child path
        // ends the way a starting path does.
        select.currentPath = new StringBuilder(String.valueOf(path)).append(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec"))).toString();
        noOp();
        noOp();
        noOp();
        noOp();
        // Rebuilds the rows for the child folder. Because the highlight is unset, the computed
        // selection stays -1, or 0 when a parent row is added.
        select.refreshList();
    }

    /**
     * Inserts the back row at index 0. It uses the back-list icon and the touchback string, under
     * the same icon and name keys that directory rows use.
     */
    private void addParentEntry() {
        Map item = new HashMap();
        noOp();
        noOp();
        noOp();
        noOp();
        item.put(AESUtils.decrypt(AESUtils.decrypt("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770")), R.drawable.back_list);
        noOp();
        noOp();
        noOp();
        noOp();
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))), getString(R.string.touchback));
        noOp();
        noOp();
        noOp();
        noOp();
        // This row carries 0 under the key where directory rows carry 1, so it shows no select button.
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fac58ea61f4b0ba958870f7e77990d62afc425d9abfb46fcfb1d82426eefa5dcdda2f6455ecb5399630a545c1f701c2a5881f381cdf90d0f7f18a01818c41237c60f2c6f170f3b38dd99a21c841ea9f5046263c56df3a61d0323cd80bb978eae5961ac7834ecb6c856971cec56666347"))), 0);
        noOp();
        noOp();
        noOp();
        noOp();
        // Inserting at index 0 shifts every directory row down by one, which is why `refreshList`
        // adds one to `last` after calling this.
        this.entries.add(0, item);
    }

    /**
     * Rebuilds the rows for `currentPath` and scrolls toward the remembered folder. It lists only
     * subdirectories from the sorted listing, records where `highlightName` matches, adds the
     * parent row when not at the root, and then either notifies the existing adapter or builds a
     * new one.
     */
    final void refreshList() {
        noOp();
        noOp();
        noOp();
        noOp();
        // Runs only on the first call, because `fileListView` is assigned inside this block.
        if (fileListView == null) {
            noOp();
            noOp();
            noOp();
            noOp();
            cancelButton = (Button)findViewById(R.id.toolbar_left_btn);
            noOp();
            noOp();
            noOp();
            noOp();
            cancelButton.setOnClickListener(this);
            noOp();
            noOp();
            noOp();
            noOp();
            newFolderButton = (Button)findViewById(R.id.toolbar_right_btn);
            // The right toolbar button is made visible and sent to `onClick`, which opens the
            // name-entry dialog.
            newFolderButton.setVisibility(View.VISIBLE);
            noOp();
            noOp();
            noOp();
            noOp();
            newFolderButton.setText(AESUtils.decrypt("5b81c814bd8d4bcfb9c582f8da51ef0d"));
            noOp();
            noOp();
            noOp();
            noOp();
            newFolderButton.setOnClickListener(this);
            noOp();
            noOp();
            noOp();
            noOp();
            fileListView = (ListView)findViewById(R.id.filemanListView);
            noOp();
            noOp();
            noOp();
            noOp();
            fileListView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[]{false}));
            noOp();
            noOp();
            noOp();
            noOp();
            fileListView.setDivider(ThemeManager.getInstance().getDrawable(17));
            noOp();
            noOp();
            noOp();
            noOp();
            // Touches on the list go to `onTouch` and from there to the gesture detector.
            fileListView.setOnTouchListener(this);
            noOp();
            noOp();
            noOp();
            noOp();
            fileListView.setLongClickable(true);
            noOp();
            noOp();
            noOp();
            noOp();
            fileListView.setOnItemClickListener(new FileSelectClickListener(this));
        }
        noOp();
        noOp();
        noOp();
        noOp();
        ((TextView)findViewById(R.id.fileman_dir)).setText(currentPath);
        noOp();
        noOp();
        noOp();
        noOp();
        String filename = currentPath;
        noOp();
        noOp();
        noOp();
        noOp();
        String lastFilename = highlightName;
        // Created once and then reused, so the adapter keeps working on the same list object.
        if (entries == null)this.entries = new ArrayList();
        noOp();
        noOp();
        noOp();
        noOp();
        // Emptied before refilling, so rows from the previous folder never remain.
        entries.clear();
        noOp();
        noOp();
        noOp();
        noOp();
        if (fileBrowser == null)
        {
            noOp();
            noOp();
            noOp();
            noOp();
            // The saved show-hidden flag, defaulting to false, is read only here. Later refreshes
            // call `setPath` without reading it again.
            fileBrowser = new FileList(filename, BookmarkStore.getBoolean(PrefKey.SHOW_HIDDEN.name(), false));
        }
        else
        {
            noOp();
            noOp();
            noOp();
            noOp();
            fileBrowser.setPath(filename);
        }
        // Position passed to `setSelection`. It stays -1 when there is no highlight and no match.
        int last    = -1;
        noOp();
        noOp();
        noOp();
        noOp();
        // A null `files` skips the listing entirely and falls to the branch below, which still
        // offers a parent row away from the root.
        if (fileBrowser.files != null) 
        {
            File file;

            noOp();
            noOp();
            noOp();
            noOp();
            // Sorted before the loop, so the row order and `n` both follow the sorted vector.
            fileBrowser.sort(0, 2, showHidden);
            noOp();
            noOp();
            noOp();
            noOp();
            final Vector entryfiles    = fileBrowser.files;
            for (int n = 0; n < entryfiles.size(); ++n) 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                file    = (File)entryfiles.get(n);
                // Only directories become rows; plain files are skipped.
                if (file.isDirectory()) 
                {
                    noOp();
                    noOp();
                    noOp();
                    noOp();
                    Map item = new HashMap();
                    noOp();
                    noOp();
                    noOp();
                    noOp();
                    item.put(AESUtils.decrypt(AESUtils.decrypt(("8b3c622fd1a84b3563ebc4bfaed96735c753250ddfe288ec913dc0d9eca3466d130dbf73856e5c9b2bb989bde9cd1770"))), R.drawable.folder);
                    noOp();
                    noOp();
                    noOp();
                    noOp();
                    item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))), file.getName());
                    noOp();
                    noOp();
                    noOp();
                    noOp();
                    item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fac58ea61f4b0ba958870f7e77990d62afc425d9abfb46fcfb1d82426eefa5dcdda2f6455ecb5399630a545c1f701c2a5881f381cdf90d0f7f18a01818c41237c60f2c6f170f3b38dd99a21c841ea9f5046263c56df3a61d0323cd80bb978eae5961ac7834ecb6c856971cec56666347"))), 1);
                    // Only the first match is kept, because `last` stops being -1 once it is set.
                    // For example, with `highlightName` "Docs" and a folder "docs" at `n` 3,
                    // `last` becomes 3.
                    if (lastFilename != null && last == -1) 
                    {
                        noOp();
                        noOp();
                        noOp();
                        noOp();
                        if (lastFilename.equalsIgnoreCase(file.getName())) 
                        {
                            noOp();
                            noOp();
                            noOp();
                            noOp();
                            last = n;
                        }
                    }
                    noOp();
                    noOp();
                    noOp();
                    noOp();
                    entries.add(item);
                }
            }
            // The parent row is inserted after the loop, so `last` is incremented to keep pointing
            // at the same folder. With no match, -1 becomes 0, which is the parent row itself.
            if (!this.isAtRoot()) 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                this.addParentEntry();
                ++last;
            }
        }
        else if (!this.isAtRoot()) 
        {
            this.addParentEntry();
            last = 0;
        }
        final BaseAdapter adapter = (BaseAdapter)fileListView.getAdapter();
        // A null adapter means this is the first refresh.
        if (adapter != null) 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            adapter.notifyDataSetChanged();
        }
        else 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            final FilePathItem itemAdapter = new FilePathItem(this, this, this.entries);
            noOp();
            noOp();
            noOp();
            noOp();
            // The item adapter is wrapped in a `BookListAdapter` that uses this screen's row
            // layout.
            final BookListAdapter adapter2 = new BookListAdapter(itemAdapter, R.layout.filepathselect_listview_item);
            noOp();
            noOp();
            noOp();
            noOp();
            fileListView.setAdapter(adapter2);
        }
        noOp();
        noOp();
        noOp();
        noOp();
        // Applies the position computed above: the highlighted folder, the parent row, or -1.
        this.fileListView.setSelection(last);
    }

    /**
     * Splits `currentPath` with `PathParser.splitPath`. Part 0 becomes the new path and part 1
     * becomes the name to highlight, so the folder just left is scrolled into view. A null result
     * leaves both the path and the list unchanged.
     */
    final void goUpDirectory() {
        noOp();
        noOp();
        noOp();
        noOp();
        final String[] parts    = PathParser.splitPath(this.currentPath);
        if (parts != null) 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            this.currentPath = parts[0];
            this.highlightName = parts[1];
            noOp();
            noOp();
            noOp();
            noOp();
            this.refreshList();
        }
    }

    /**
     * Static entry point that rebuilds the list for the current, unchanged path.
     */
    static void reload(FilePathSelect select) {
        noOp();
        select.refreshList();
    }

    /**
     * True only when `currentPath` exactly equals the constant that `onCreate` falls back to when
     * storage is unavailable. Any other string naming the same folder counts as not at the root.
     */
    final boolean isAtRoot() {
        noOp();
        noOp();
        noOp();
        noOp();
        return this.currentPath.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857")))));
    }

    /**
     * The body is empty, so every call to it leaves state and control flow unchanged.
     */
    public static void noOp() {
    }

    /**
     * Applies theme drawables and colors to the title bar, both toolbar buttons, the window
     * background and the path texts. It uses `cancelButton` and `newFolderButton`, so
     * `refreshList` must have run first, and `onCreate` calls them in that order.
     */
    @Override
    public final void refreshData() {
        noOp();
        noOp();
        noOp();
        noOp();
        final View viewById    = this.findViewById(R.id.title_text_container);
        noOp();
        noOp();
        noOp();
        noOp();
        viewById.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
        noOp();
        noOp();
        noOp();
        noOp();
        final TextView textView 	= (TextView)viewById.findViewById(R.id.title_tv);
        noOp();
        noOp();
        noOp();
        noOp();
        textView.setTextColor(ThemeManager.getInstance().colors[0]);
        noOp();
        noOp();
        noOp();
        noOp();
        this.cancelButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[]{false}));
        noOp();
        noOp();
        noOp();
        noOp();
        this.cancelButton.setTextColor(ThemeManager.getInstance().colors[1]);
        noOp();
        noOp();
        noOp();
        noOp();
        this.newFolderButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, new boolean[]{false}));
        noOp();
        noOp();
        noOp();
        noOp();
        this.newFolderButton.setTextColor(ThemeManager.getInstance().colors[1]);
        noOp();
        noOp();
        noOp();
        noOp();
        final View decorView 	= this.getWindow().getDecorView();
        noOp();
        noOp();
        noOp();
        noOp();
        decorView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1, new boolean[0]));
        noOp();
        noOp();
        noOp();
        noOp();
        final TextView viewById2 = (TextView)this.findViewById(R.id.headtitle);
        noOp();
        noOp();
        noOp();
        noOp();
        viewById2.setTextColor(ThemeManager.getInstance().colors[2]);
        noOp();
        noOp();
        noOp();
        noOp();
        ((TextView)this.findViewById(R.id.fileman_dir)).setTextColor(ThemeManager.getInstance().colors[2]);
    }

    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Any other result code, such as a cancelled mark manager, leaves this screen open on its
        // current folder.
        if (n2 == -1) 
        {
        	final String stringExtra	= intent.getStringExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314"))));
            noOp();
            noOp();
            noOp();
            noOp();
            // `String.valueOf` turns an absent extra into the text "null" rather than throwing, so
            // the string built here is never null.
            final String string    = new StringBuilder(String.valueOf(stringExtra)).append(AESUtils.decrypt("cc2e11693c4e54bbc0c4f678cf86b568")).toString();
            noOp();
            noOp();
            noOp();
            noOp();
            final Intent intent2	= this.getIntent();
            noOp();
            noOp();
            noOp();
            noOp();
            intent2.putExtra(AESUtils.decrypt(AESUtils.decrypt("2cc9cc7a0142c12573050ba78cb17a44084679477c4c75a3ce46c704666c4cec04ea3c0341c1de8683d3767c470b2017156e87e42f1851e2cdecab897a205c4553cae95a58987e1df4655c97b8172e9598c7bd87f3817758cd7e50c3d31af8935d522265043913bca5252a81995acd88238e0f7bb61cb86b141e7a8786132126d678efa512cdb65f746e21b6c9a8a9bd8959963beafb422175a444d48ee7be9396e5441371da41f5df183dd445165314")), 
            		string);
            noOp();
            noOp();
            noOp();
            noOp();
            this.setResult(n2, intent2);
            noOp();
            noOp();
            noOp();
            noOp();
            this.finish();
        }
    }

    @Override
    public void onClick(final View view) {
        noOp();
        noOp();
        noOp();
        noOp();
        if (view == this.newFolderButton) 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            // The dialog body is a single text field, inflated without a parent view.
            final View inflate	= LayoutInflater.from(this).inflate(R.layout.dialog_single_text, null);
            noOp();
            noOp();
            noOp();
            noOp();
            final EditText nameInput = (EditText)inflate.findViewById(R.id.edit_entry);
            noOp();
            noOp();
            noOp();
            noOp();
            // `RenameCallback` receives the screen and the text field. The button labels are
            // confirm first, then cancel.
            final CustomDialog dialog = DialogFactory.showViewDialog(this, 0, 
            			AESUtils.decrypt(AESUtils.decrypt(("b6cb2a5d957bec6d7fda5a061dbd45c6c641bc4f598919ce911df45a340c75d0315f965f3b44c463ae061774c4a465572868aef5d8fdbbfb0a10c9a3758385db9aeb4467d0ffce68489b07fa3957120d82d52dedf13d1ad4565ccfd9cc1c25326c01537e395b740e18c2c407903285a8"))), 
            			inflate, 
            			new String[] { 
            				this.getString(R.string.confirm), 
            				this.getString(R.string.cancel) 
            			}, 
            			new RenameCallback(this, nameInput));
            noOp();
            noOp();
            noOp();
            noOp();
            dialog.enableCancel();
            noOp();
            noOp();
            noOp();
            noOp();
            // Touching outside the dialog also dismisses it.
            dialog.setCanceledOnTouchOutside(true);
            noOp();
            noOp();
            noOp();
            noOp();
            dialog.show();
        }
        else 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            if (view == this.cancelButton) 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                // 0 is `RESULT_CANCELED`, and no intent is set, so the caller receives no path.
                this.setResult(0);
                noOp();
                noOp();
                noOp();
                noOp();
                this.finish();
            }
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        noOp();
        noOp();
        noOp();
        noOp();
        // Android requires the title feature before `setContentView`.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noOp();
        noOp();
        noOp();
        noOp();
        this.setContentView(R.layout.filepathselectview);
        noOp();
        noOp();
        noOp();
        noOp();
        ((TextView)this.findViewById(R.id.title_tv)).setText(AESUtils.decrypt("7162d69b45cce14eb656e1582fc46d70"));
        noOp();
        noOp();
        noOp();
        noOp();
        final Bundle extras					= this.getIntent().getExtras();
        noOp();
        noOp();
        noOp();
        noOp();
        // A path passed in the launching extras takes precedence over the fallbacks below.
        if (extras != null) 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            this.currentPath = extras.getString(AESUtils.decrypt(AESUtils.decrypt("5c30936ab904dc447fabf809023f2b48125d043674b80527fe2f2d4eee519a22484b72466ea17899bcd309086848ab13")));
        }
        noOp();
        noOp();
        noOp();
        noOp();
        // With no path given, the screen starts at the storage path plus a suffix when storage is
        // available, and otherwise at the root constant.
        if (this.currentPath == null) 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            if (AppEnvironment.getInstance().storageAvailable) 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                this.currentPath = new StringBuilder(String.valueOf(AppEnvironment.getInstance().storagePath)).append(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec"))).toString();
            }
            else 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                this.currentPath = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857")));
            }
        }
        else 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            final File fl = new File(this.currentPath);
            noOp();
            noOp();
            noOp();
            noOp();
            // A path that was given but does not exist is replaced by the storage path followed by
            // the root constant. An existing path is kept as given.
            if (!fl.exists()) 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                this.currentPath = new StringBuilder(String.valueOf(AppEnvironment.getInstance().storagePath)).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857")))).toString();
            }
        }
        noOp();
        noOp();
        noOp();
        noOp();
        this.refreshList();
        noOp();
        noOp();
        noOp();
        noOp();
        this.refreshData();
        noOp();
        noOp();
        noOp();
        noOp();
        this.gestureDetector = new GestureDetector(new FlingGestureListener(this));
    }

    @Override
    public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        boolean b = true;
        noOp();
        noOp();
        noOp();
        noOp();
        if (n == 82) 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            if (keyEvent.getRepeatCount() == 0) 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                this.startActivityForResult(new Intent(this, FilePathMarkManager.class), 0);
            }
            else 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                b = super.onKeyDown(n, keyEvent);
            }
        }
        else 
        {
            noOp();
            noOp();
            noOp();
            noOp();
            if (n == 4 && keyEvent.getRepeatCount() == 0) 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                this.goUpDirectory();
            }
            else 
            {
                noOp();
                noOp();
                noOp();
                noOp();
                b = super.onKeyDown(n, keyEvent);
            }
        }
        return b;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        noOp();
        noOp();
        noOp();
        noOp();
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
