/*
 * On click, dismisses the tipDialog field of the given BookstoreCmccBase and then calls its
 * startActionActivity. That field must be non-null when the click arrives.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class BookstoreCnetClickListener implements View.OnClickListener {
    final BookstoreCmccBase bookstore;

    BookstoreCnetClickListener(BookstoreCmccBase bookstoreCnetBase) {
        this.bookstore = bookstoreCnetBase;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bookstore.tipDialog.dismiss();
        this.bookstore.startActionActivity();
    }
}
