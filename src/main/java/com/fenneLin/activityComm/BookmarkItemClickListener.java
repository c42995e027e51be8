/*
 * Forwards a tap on a bookmark row to BookmarkManager.openBookmark, passing the stored manager and
 * the tapped position. The row view and id are ignored.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
    final BookmarkManager manager;

    BookmarkItemClickListener(BookmarkManager manager) {
        this.manager = manager;
        noOp();noOp();
    }

    public static void noOp() {}

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        noOp();noOp();
        BookmarkManager.openBookmark(manager, position);
    }
}
