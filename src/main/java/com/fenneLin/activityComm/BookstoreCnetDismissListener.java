package com.fenneLin.activityComm;

import android.content.DialogInterface;

/**
 * Passes the dialog's dismissal back to the Cnet bookstore screen.
 */
final class BookstoreCnetDismissListener implements DialogInterface.OnDismissListener {
    final BookstoreCnetBase bookstore;

    BookstoreCnetDismissListener(BookstoreCnetBase bookstoreCnetBase) {
        this.bookstore = bookstoreCnetBase;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BookstoreCnetBase.access$000(this.bookstore);
    }
}
