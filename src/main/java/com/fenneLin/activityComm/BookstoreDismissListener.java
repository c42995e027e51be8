/*
 * Clears the bookstore's tip dialog through BookstoreCmccBase.clearTipDialog each time the dialog
 * it is attached to is dismissed, however that happens.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class BookstoreDismissListener implements DialogInterface.OnDismissListener {
    final BookstoreCmccBase bookstore;

    BookstoreDismissListener(BookstoreCmccBase bookstoreBase) {
        this.bookstore = bookstoreBase;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BookstoreCmccBase.clearTipDialog(this.bookstore);
    }
}
