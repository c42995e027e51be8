/*
 * Handles the shelf's main menu. It dismisses the menu dialog held as the list's tag, then rows 0
 * to 4 open the select, move, delete, rename and group dialogs on the shelf. Row 1 instead opens
 * the store tab activity when menuMode is Integer.MAX_VALUE or Integer.MIN_VALUE. Other rows only
 * close the menu.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;

final class MenuClickListener implements AdapterView.OnItemClickListener {
    final Bookshelf bookshelf;
    private final int menuMode;

    MenuClickListener(Bookshelf bookshelf, int menuMode) {
        this.bookshelf = bookshelf;
        this.menuMode = menuMode;
        noOp();
    }

    public static void noOp() {}

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        noOp();
        noOp();
        ((Dialog) parent.getTag()).dismiss();
        if (position == 0) {
            noOp();
            this.bookshelf.showSelectDialog(true);
        } else if (position == 1) {
            // The two int extremes act as markers that send row 1 to the store instead of the move
            // dialog.
            if (2147483647 != this.menuMode && -2147483648 != this.menuMode) {
                noOp();
                noOp();
                Bookshelf shelf = this.bookshelf;
                noOp();
                noOp();
                Bookshelf.showMoveDialog(shelf);
            } else {
                noOp();
                ActivityStack.getInstance();
                noOp();
                ActivityStack.openFromTop(BottomTabCmccStore.class);
            }
        } else if (position == 2) {
            noOp();
            noOp();
            Bookshelf shelf = this.bookshelf;
            noOp();
            noOp();
            Bookshelf.showDeleteDialog(shelf);
        } else if (position == 3) {
            Bookshelf shelf = this.bookshelf;
            noOp();
            Bookshelf.showRenameDialog(shelf);
        } else if (position == 4) {
            Bookshelf.showGroupMenu(this.bookshelf);
        }
    }
}
