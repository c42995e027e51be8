/*
 * When the bound view is clicked, closes the bookstore's tip dialog (fetched through
 * BookstoreCmccBase.getTipDialog) and then starts the action activity.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class BookstoreCmccClickListener implements View.OnClickListener {
    final BookstoreCmccBase bookstore;

    BookstoreCmccClickListener(BookstoreCmccBase bookstoreCmccBase) {
        this.bookstore = bookstoreCmccBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BookstoreCmccBase.getTipDialog(this.bookstore).dismiss();
        this.bookstore.startActionActivity();
    }
}
