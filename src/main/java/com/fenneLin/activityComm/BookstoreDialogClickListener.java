package com.fenneLin.activityComm;

import android.view.View;

/**
 * Closes the message dialog first, then runs the bookstore's follow-up step.
 */
final class BookstoreDialogClickListener implements View.OnClickListener {
    final BookstoreBase bookstore;

    BookstoreDialogClickListener(BookstoreBase bookstoreBase) {
        this.bookstore = bookstoreBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bookstore.messageDialog.dismiss();
        BookstoreBase.access$200(this.bookstore);
    }
}
