package com.fenneLin.activityComm;

import android.view.View;

/**
 * Keeps the row position given at creation; after closing the dialog it passes that position to
 * showLoading.
 */
final class BookstoreItemClickListener implements View.OnClickListener {
    final BookstoreCmccBase bookstore;
    private final int position;

    BookstoreItemClickListener(BookstoreCmccBase bookstoreBase, int i) {
        this.bookstore = bookstoreBase;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bookstore.tipDialog.dismiss();
        this.bookstore.showLoading(this.position);
    }
}
