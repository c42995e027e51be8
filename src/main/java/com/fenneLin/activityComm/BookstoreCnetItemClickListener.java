package com.fenneLin.activityComm;

import android.view.View;

/**
 * Keeps the position given at creation; after closing the dialog it shows progress for that
 * position.
 */
final class BookstoreCnetItemClickListener implements View.OnClickListener {
    final BookstoreCnetBase bookstore;
    private final int position;

    BookstoreCnetItemClickListener(BookstoreCnetBase bookstoreCnetBase, int i) {
        this.bookstore = bookstoreCnetBase;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bookstore.messageDialog.dismiss();
        this.bookstore.showProgress(this.position);
    }
}
