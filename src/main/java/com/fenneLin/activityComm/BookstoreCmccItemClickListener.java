/*
 * Remembers a row position given at construction. On click it closes the tip dialog fetched
 * through getTipDialog, then passes that position to showLoading.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class BookstoreCmccItemClickListener implements View.OnClickListener {
    final BookstoreCmccBase bookstore;
    private final int position;

    BookstoreCmccItemClickListener(BookstoreCmccBase bookstoreCmccBase, int i) {
        this.bookstore = bookstoreCmccBase;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookstoreCmccBase.getTipDialog(this.bookstore).dismiss();
        this.bookstore.showLoading(this.position);
    }
}
