package com.fenneLin.activityComm;

import android.view.View;

/**
 * Keeps the row position given at creation; after closing the dialog it passes that position to
 * handleState.
 */
final class BookstoreItemClickListener implements View.OnClickListener {
    final BookstoreBase bookstore;
    private final int position;

    BookstoreItemClickListener(BookstoreBase bookstoreBase, int i) {
        this.bookstore = bookstoreBase;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bookstore.messageDialog.dismiss();
        this.bookstore.handleState(this.position);
    }
}
