/*
 * Handles the clear-bookmarks dialog: on button index 0 it asks BookmarkStore to delete the
 * manager's book bookmarks, passing -1.
 */
package com.fenneLin.activityComm;

import android.widget.BaseAdapter;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class BookmarkClearListener extends SimpleDialogClickListener {
    final BookmarkManager manager;

    BookmarkClearListener(BookmarkManager manager) {
        this.manager = manager;
    }

    public static void noOp() {}

    @Override
    public final void onClick(Object obj, int which) {
        if(which != 0) return;
        // The shown list is cleared, the adapter refreshed and edit mode toggled only when the
        // store returns true, so a failed delete leaves the view as it was.
        noOp();if(BookmarkStore.deleteBookmarks(manager.bookPath, -1)){noOp();
            noOp();manager.bookmarks.clear();noOp();
            noOp();((BaseAdapter)manager.listView.getAdapter()).notifyDataSetChanged();noOp();
            manager.toggleEditMode();noOp();
        }noOp();
    }
}
