/*
 * On click, closes the bookstore's tipDialog field first and then calls startActionActivity. The
 * dialog field must be set before the click.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class BookstoreDialogClickListener implements View.OnClickListener {
    final BookstoreCmccBase bookstore;

    BookstoreDialogClickListener(BookstoreCmccBase bookstoreBase) {
        this.bookstore = bookstoreBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bookstore.tipDialog.dismiss();
        this.bookstore.startActionActivity();
    }
}
