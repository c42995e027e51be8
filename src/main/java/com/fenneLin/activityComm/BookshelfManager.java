/*
 * Shows a screen for managing shelves. populateList fills the list from BookmarkStore, turning
 * each ShelfState into a map that a ListView adapter shows. The static helpers take the activity
 * as an argument and read or change its shared `items` list and `position` field, to rename, move
 * or open options for one entry by index. moveItem keeps the store, this list and the Bookshelf
 * singleton in step. The toolbar's left button and the back key close the screen, and the right
 * button opens a list dialog handled by SearchKeywordHandler.
 */
package com.fenneLin.activityComm;

import android.view.Window;
import android.util.TypedValue;
import com.fenneLin.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ShelfState;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Activity that owns the shelf list. It is also the click listener for its two toolbar buttons,
 * and handles any other view only by ignoring it.
 */
public class BookshelfManager extends BaseActivity implements View.OnClickListener
{
    private android.widget.Button closeButton;
    /**
     * One HashMap per shelf, in store order, holding a name, an Integer position and a Boolean
     * visible flag. The static helpers index into it directly, so indexes match the list rows.
     */
    List items;
    ListView listView;
    /**
     * Starts at -1 and is shifted by one in the direction of every successful move.
     */
    int position;
    /**
     * Buffer handed to BookmarkStore.loadShelves, whose ShelfState elements are then copied into
     * `items`.
     */
    private java.util.ArrayList bookmarks;
    private android.widget.Button addButton;
    
    public BookshelfManager()
    {
        this.position = -1;
        this.bookmarks = new java.util.ArrayList();
    }

    // Builds a row of clickable text buttons; the fourth one is only added for a usable extraTag.
    static View buildActionRow(BookshelfManager manager, View.OnClickListener listener, int tag, int extraTag)
    {
        LinearLayout row = new LinearLayout(manager);
        // Gravity 21 is Gravity.RIGHT (5) plus CENTER_VERTICAL (16), and orientation 0 is
        // horizontal. The row fills the parent's width and wraps its height.
        row.setGravity(21);
        row.setOrientation(0);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
        rowParams.bottomMargin = 6;
        row.setLayoutParams(rowParams);
        // One LayoutParams object is shared by every button, so each gets the same 20 px left
        // margin and wraps its content.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-2, -2);
        buttonParams.leftMargin = 20;

        TextView first = new TextView(manager);
        // Each button gets its own id, so a shared listener can tell them apart, while the tag
        // carries the caller's value.
        first.setId(196609);
        first.setClickable(true);
        first.setOnClickListener(listener);
        first.setTag(Integer.valueOf(tag));
        first.setBackgroundResource(R.drawable.group_btn_bg);
        first.setText(AESUtils.decrypt("5d28f85d07053dbf1d6bd93b88aaa357"));
        // getDimension already returns pixels, so no second scaling is applied.
        first.setTextSize(TypedValue.COMPLEX_UNIT_PX, manager.getResources().getDimension(R.dimen.label_text_height_small));
        // -13421773 is the ARGB value 0xFF333333, an opaque dark gray, used for every button's
        // label.
        first.setTextColor(-13421773);
        first.setGravity(17);
        // Gravity 17 centers the label, and three ems as a minimum width keeps short labels from
        // shrinking their buttons.
        first.setMinEms(3);
        row.addView(first, buttonParams);

        TextView second = new TextView(manager);
        second.setId(196610);
        second.setClickable(true);
        second.setOnClickListener(listener);
        second.setTag(Integer.valueOf(tag));
        second.setBackgroundResource(R.drawable.group_btn_bg);
        second.setText(AESUtils.decrypt("60e3e6182f3a0ee705d06e134068de0b"));
        second.setTextSize(TypedValue.COMPLEX_UNIT_PX, manager.getResources().getDimension(R.dimen.label_text_height_small));
        second.setTextColor(-13421773);
        second.setGravity(17);
        second.setMinEms(3);
        row.addView(second, buttonParams);

        TextView third = new TextView(manager);
        third.setId(196611);
        third.setClickable(true);
        third.setOnClickListener(listener);
        third.setTag(Integer.valueOf(tag));
        third.setBackgroundResource(R.drawable.group_btn_bg);
        third.setText(AESUtils.decrypt(AESUtils.decrypt("81990ab5955e5ec2116d91f387a11485b4e2be99f381a05283938edc508956feafaa5bfb144c1e60c1af7ade254574ce")));
        third.setTextSize(TypedValue.COMPLEX_UNIT_PX, manager.getResources().getDimension(R.dimen.label_text_height_small));
        third.setTextColor(-13421773);
        third.setGravity(17);
        third.setMinEms(3);
        row.addView(third, buttonParams);

        // With extraTag 0 or Integer.MAX_VALUE the row has three buttons. With extraTag 5 a fourth
        // button is added, and it carries tag 5 instead of `tag`.
        if (extraTag != 0 && extraTag != Integer.MAX_VALUE)
        {
            TextView fourth = new TextView(manager);
            fourth.setId(196612);
            fourth.setClickable(true);
            fourth.setOnClickListener(listener);
            fourth.setTag(Integer.valueOf(extraTag));
            fourth.setBackgroundResource(R.drawable.group_btn_bg);
            fourth.setText(AESUtils.decrypt(AESUtils.decrypt("27eeb308dd870dee1a67dc8ce28cdc5fa448fe507d1cde8752d463588fc422333b369ea9783d5394ba8ade53b61d228f")));
            fourth.setTextSize(TypedValue.COMPLEX_UNIT_PX, manager.getResources().getDimension(R.dimen.label_text_height_small));
            fourth.setTextColor(-13421773);
            fourth.setGravity(17);
            fourth.setMinEms(3);
            row.addView(fourth, buttonParams);
        }
        return row;
    }

    static void showEditDialog(BookshelfManager manager, int index)
    {
        View view = LayoutInflater.from(manager).inflate(R.layout.dialog_single_text, null);
        EditText text = (EditText) view.findViewById(R.id.edit_entry);
        // The keys read here are the same decrypted strings populateList writes, so the text field
        // starts with the shelf's name. The Integer is that shelf's stored position; unboxing it
        // would throw if the key were absent.
        Map entry = (Map) manager.items.get(index);
        text.setText((String) entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))));
        int value = (Integer) entry.get(AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d"));
        // The handler receives the field, the position and the live map, so the dialog can act on
        // this entry without looking it up again.
        NameEditHandler listener = new NameEditHandler(manager, text, value, entry);
        String title = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("717aee6062165a18c8aa595bb21989d6a043a2ce667f4612e62bbacc136ae7eb35e1d13baa39675b2a392ba940dc3c93e1beacb4059d278c770e0e04da2cece1eb22a123b83f6648bb573ca0e43b54b3a4760fb2b0b10928c95c9126f57a7e191368e60e8970dee00a7639aafbd1d5a2ea9468dd168ba8930fbb9dc7312bcbe8a241b5faf33519a99c9d3e063e162b26221df37cf9c1b782ebfc8d968a875f48629d9bdf874f791c83ae0d1a67a0a4a2")));
        CustomDialog dialog = DialogFactory.showViewDialog(manager, 0, title, view,
                new String[]{manager.getString(R.string.confirm), manager.getString(R.string.cancel)}, listener);
        dialog.create();
        // 34 is SOFT_INPUT_ADJUST_PAN (32) plus SOFT_INPUT_STATE_HIDDEN (2): the window pans to
        // keep the field visible, and the keyboard does not open by itself.
        dialog.getWindow().setSoftInputMode(34);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // Moves the entry one step down (down == true) or up, if the store accepts the move.
    static void moveItem(BookshelfManager manager, int index, boolean down)
    {
        // Boundary moves return before the store is touched. For example, with 4 items, index 3
        // moving down or index 0 moving up does nothing.
        if (down)
        {
            if (index >= manager.items.size() - 1)
                return;
        }
        else if (index <= 0)
        {
            return;
        }
        // A result of -1 means the store refused the move, and the list is then left unchanged.
        // The result is also passed on below as whether it equals 0.
        int result = BookmarkStore.moveShelf(index, down);
        if (result != -1)
        {
            // Removing before inserting keeps the indexes valid. With 4 items, moving index 1 down
            // leaves 3 items after the remove, and the entry is re-added at index 2.
            Map entry = (Map) manager.items.remove(index);
            if (down)
            {
                manager.position++;
                manager.items.add(index + 1, entry);
            }
            else
            {
                manager.position--;
                manager.items.add(index - 1, entry);
            }
            ((BaseAdapter) manager.listView.getAdapter()).notifyDataSetChanged();
            Bookshelf.getInstance().onShelfMoved(index, result == 0, down);
        }
    }

    static void showOptionDialog(BookshelfManager manager, int index)
    {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(manager).inflate(R.layout.dialog_deletebooks, null);
        TextView message = (TextView) layout.findViewById(R.id.tip_tv);
        message.setText(AESUtils.decrypt(AESUtils.decrypt("f5fc2703966b51cecd71dc27070fd6789d60dff38bc3e261da5b747741762ecf7b65bcdda634a17552086d7b2c870769946c9a2165748b45f56277ceddaee7e9a09c43c5d8e565e1d2790fb2842d4f79")));
        CheckBox box = (CheckBox) layout.findViewById(R.id.deletebook_cb);
        // The checkbox starts checked, so confirming without touching it takes the checked path in
        // BookshelfCheckListener.
        box.setChecked(true);
        box.setText(AESUtils.decrypt(AESUtils.decrypt("bae124d0f907c468c1fed0a784913fa0a89567b964f4ab987bb0b1f6e360a9198ebc42b50e256c063f22dd0947edbaabb317809b18bb4d31fba9e0552beb2f4e937ae44836c499043c78492ccfee4f7e692b1d27d22219d2976d0c5add40437991b74fbd8cd7c4f5d439dacd301335f7")));
        // The listener is given the row index and the checkbox itself, rather than its state at
        // this moment.
        BookshelfCheckListener listener = new BookshelfCheckListener(manager, index, box);
        String title = manager.getString(R.string.app_title);
        CustomDialog dialog = DialogFactory.showViewDialog(manager, 0, title, layout,
                new String[]{manager.getString(R.string.confirm), manager.getString(R.string.cancel)}, listener);
        dialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Returns the activity's own list object, so callers see and change the rows the adapter
     * shows.
     */
    static List getItems(BookshelfManager manager)
    {
        return manager.items;
    }
    
    final void populateList()
    {
        // After loading, count is taken from `bookmarks`, and every element is read as a
        // ShelfState.
        BookmarkStore.loadShelves(bookmarks);
        int count = bookmarks.size();
        // `items` is cleared rather than replaced, so the list object given to the adapter on the
        // first call stays the one later calls refill.
        if (this.items == null)
            this.items = new java.util.ArrayList(count);
        else
            this.items.clear();
        int i;
        for (i = 0; i < count; i++)
        {
            ShelfState shelf = (ShelfState) this.bookmarks.get(i);
            Map entry = new HashMap();
            entry.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), shelf.name);
            entry.put(AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d"), Integer.valueOf(shelf.position));
            entry.put(AESUtils.decrypt(AESUtils.decrypt("35046eedb7c9b538f153b60328d8fdaa0aedf88b4aab354a1837f636ccb35621ca2346d8464b824db3744c01cac51ab1")), Boolean.valueOf(shelf.visible));
            this.items.add(entry);
        }
        // On the first call, from onCreate, there is no adapter yet, so one is built around
        // `items`. Later calls only ask the existing adapter to redraw.
        if (((BaseAdapter) this.listView.getAdapter()) != null)
        {
            ((BaseAdapter) this.listView.getAdapter()).notifyDataSetChanged();
        }
        else
        {
            ShelfManagerItemHolder adapter = new ShelfManagerItemHolder(this, this, this.items);
            this.listView.setAdapter(new com.fenneLin.adapter.BookListAdapter(adapter, R.layout.bookshelfmanager_listitem));
        }
    }
    
    private void closeWithTransition()
    {
        // The activity is finished first. The reflective call after it only adds the exit
        // animation.
        this.finish();
        try
        {
            // The method name is decrypted twice, and the lookup is on a public Activity method
            // that takes two ints. It is invoked with 0 and the slide-out animation. Any failure
            // is caught and ignored, so closing does not depend on it.
            final String method = AESUtils.decrypt("e4bf94e3b663729374270ab322ba02608c923a05d3aa8397908caa200bbb9158a4b98bbe97772fa0201a0757e9eeb0228eab5f228ca1360266e64426fc8279d8728dada7d54818d921e5031413ebce21");
            Method transitionMethod = Activity.class.getMethod(
                     AESUtils.decrypt(method), new Class[]
                    { int.class, int.class });
            transitionMethod.invoke(this, new Object[]
                    { 0, R.anim.translate_out_fromleft_anim });
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Static entry point that lets code holding only the activity reload the list from the store.
     */
    static void refreshList(BookshelfManager manager)
    {
        manager.populateList();
    }

    @Override
    public final void refreshData()
    {
        {
            // Takes its drawables and colors from ThemeManager, for the title bar, both toolbar
            // buttons and the window background. It uses closeButton and addButton, so it can only
            // run after onCreate has assigned them.
            View v_2 = findViewById(R.id.title_text_container);
            v_2.setBackgroundDrawable(com.fenneLin.application.ThemeManager.getInstance().getDrawable(0));
            ((TextView) v_2.findViewById(R.id.title_tv)).setTextColor(com.fenneLin.application.ThemeManager.getInstance().colors[0]);
            this.closeButton.setBackgroundDrawable(com.fenneLin.application.ThemeManager.getInstance().getDrawable(9,
                    new boolean[]{false}));
            this.closeButton.setTextColor(com.fenneLin.application.ThemeManager.getInstance().colors[1]);
            this.addButton.setBackgroundDrawable(com.fenneLin.application.ThemeManager.getInstance().getDrawable(9,
                    new boolean[]{false}));
            this.addButton.setTextColor(com.fenneLin.application.ThemeManager.getInstance().colors[1]);
            this.getWindow().getDecorView().setBackgroundDrawable(com.fenneLin.application.ThemeManager.getInstance().getDrawable(1));
        }
    }
    
    @Override
    public final void resetDrawingRect()
    {
    }

    @Override
    public void onClick(View v)
    {
        if (v == this.closeButton)
        {
            this.closeWithTransition();
        }
        else if (v == this.addButton)
        {
            // The dialog has a single EditEntry, and its confirm and cancel buttons are handled by
            // SearchKeywordHandler bound to this activity.
            final SearchKeywordHandler everyTime = new SearchKeywordHandler(this);
            List entries = new ArrayList();

            entries.add(new com.fenneLin.dialog.EditEntry(AESUtils.decrypt(AESUtils.decrypt("56399736ffd264a047a8e342ab786a7f4726f0c88a8ffe6b3d233a11e4f349318f2842c66218a6022a2b539ac0a6d015")), AESUtils.decrypt("e750c16de799c78cb9a82382aac6dcdd"))
                    );

            CustomDialog dialog = DialogFactory.showListDialog(this, AESUtils.decrypt(AESUtils.decrypt("2796db5569574cbf2f010d1f803644f3388b163c02c1214e08aabed6c81e983b47f6def808d87c5fd4972fe377ebf3ff")),
                    entries, new String[]{this.getString(R.string.confirm),this.getString(R.string.cancel)}, everyTime, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0ae1e6123b3d26bc5c85ffd1b2ce3c38e95e36955b4f33a173d64d33cd57d4af12ad8dc789d2ee694cf8fcbb8724c964e1f48e1318f580aabd051e1a0a78e6fd683b9864bb1b8a6187cf2f148564276af8c526a7c7d01efa5a4d9a7ba84a47874718ca24eda477dffe051ab8e5280971")
            )));

            dialog.create();
            // Same keyboard mode as the edit dialog: the window pans, and the keyboard stays
            // hidden until the field is used.
            dialog.getWindow().setSoftInputMode(34);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

    }
    
    @Override
    public void onCreate(Bundle ob)
    {
        super.onCreate(ob);
        // The title feature must be requested before setContentView, or Android
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.bookshelf_manager);
        ((TextView) this.findViewById(R.id.title_tv)).setText(AESUtils.decrypt(AESUtils.decrypt("3a96de948ccf6606aa4025e57ded1946db088f712ff62c32310069305842b862af3fc70267f60a0a3ddd85fa56495fee")));
        // Both buttons are looked up and stored before refreshData runs below, because refreshData
        // styles them.
        this.closeButton = ((Button) this.findViewById(R.id.toolbar_left_btn));
        this.closeButton.setOnClickListener(this);

        this.addButton = ((Button) this.findViewById(R.id.toolbar_right_btn));
        this.addButton.setOnClickListener(this);
        // The add button is shown even if the layout hides it.
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setText(
                AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("31f29dbfc6de29fb6ee2c6c38723d85fc38642c98f34f91b54ceebd0dfc93803448f29bf277674c6260d4d1d0133cf8e13454f46196f3f1b4ba3ae686f8e8dc21c60adf49ff1b5782369c0efd02758da02328cb59eb4cebf9e3e9390f37f8ee8e3b67852e25800b00676933601cc86bf")
                )));

        this.listView = (ListView) this.findViewById(R.id.listView);
        // The selector and divider are themed here rather than in refreshData, so they are set
        // once, when the screen is created.
        this.listView.setSelector(com.fenneLin.application.ThemeManager.getInstance().getDrawable(32, new boolean[]{false}));
        this.listView.setDivider(com.fenneLin.application.ThemeManager.getInstance().getDrawable(17));
        this.listView.setSelected(true);
        this.listView.setOnItemClickListener(new BookshelfItemClickListener(this));
        // The theme is applied before populateList, which also sets up the adapter on its first
        // call.
        this.refreshData();
        this.populateList();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Keys other than back, and held-back repeats, return false without calling super.
        boolean handled = false;
        // Only the first back press is handled, and repeats from a held key
        // fall through. Back uses the same close path as the close button.
        if ((keyCode != KeyEvent.KEYCODE_BACK) || (event.getRepeatCount() != 0)) {
            return handled;
        } else {
            this.closeWithTransition();
            handled = true;
            return handled;
        }
    }
    static public void noOp(){

    }
}
