package com.fenneLin.activityComm;

import android.view.View;

/**
 * Closes the Cnet bookstore's message dialog, then runs its follow-up step.
 */
final class BookstoreCnetClickListener implements View.OnClickListener {
    final BookstoreCnetBase bookstore;

    BookstoreCnetClickListener(BookstoreCnetBase bookstoreCnetBase) {
        this.bookstore = bookstoreCnetBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bookstore.messageDialog.dismiss();
        BookstoreCnetBase.access$200(this.bookstore);
    }
}
