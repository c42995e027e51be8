/*
 * Handles the buttons of a book's delete-confirmation dialog. On button 0 it asks BookmarkStore to
 * remove the entry, passing the checkbox state so the file itself is deleted too if the box is
 * ticked. Only when removal reports success does it drop the item from the shelf list and redraw
 * the group. If the file was deleted and a Fileman activity is open, that activity is refreshed as
 * well.
 */
package com.fenneLin.activityComm;

import android.widget.CheckBox;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class ConfirmCallback extends SimpleDialogClickListener {
    final BookItemMenuListener parent;
    private final String path;
    private final CheckBox deleteBox;
    private final int index;

    ConfirmCallback(BookItemMenuListener parent, String path, CheckBox deleteBox, int index) {
        this.parent = parent;
        this.path = path;
        this.deleteBox = deleteBox;
        this.index = index;
        noOp();
        noOp();
    }

    public static void noOp() {}

    @Override
    public final void onClick(Object source, int which) {
        if (which == 0) {
            noOp();
            String bookPath = this.path;
            noOp();
            noOp();
            CheckBox box = this.deleteBox;
            noOp();
            // A false result leaves the shelf list and views unchanged.
            if (BookmarkStore.removeEntry(bookPath, box.isChecked())) {
                BookItemMenuListener listener = this.parent;
                noOp();
                Bookshelf shelf = listener.bookshelf;
                noOp();
                // Removes by the index captured when the menu was opened.
                shelf.bookList.remove(this.index);
                noOp();
                listener = this.parent;
                noOp();
                noOp();
                listener.bookshelf.updateShelfGroup(new int[0]);
                noOp();
                noOp();
                box = this.deleteBox;
                noOp();
                noOp();
                if (box.isChecked()) {
                    noOp();
                    ActivityStack.getInstance();
                    // findActivity returns null when no Fileman is on the stack, and the refresh
                    // is then skipped.
                    Fileman fileman = (Fileman) ActivityStack.findActivity(Fileman.class);
                    if (fileman != null) {
                        fileman.refresh(true);
                    }
                }
            }
        }
    }
}
