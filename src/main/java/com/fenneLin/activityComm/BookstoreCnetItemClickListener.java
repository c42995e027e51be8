/*
 * Holds a row position fixed at construction. A click dismisses the bookstore's tipDialog field
 * directly and then calls showLoading with that position.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class BookstoreCnetItemClickListener implements View.OnClickListener {
    final BookstoreCmccBase bookstore;
    private final int position;

    BookstoreCnetItemClickListener(BookstoreCmccBase bookstoreCnetBase, int i) {
        this.bookstore = bookstoreCnetBase;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bookstore.tipDialog.dismiss();
        this.bookstore.showLoading(this.position);
    }
}
