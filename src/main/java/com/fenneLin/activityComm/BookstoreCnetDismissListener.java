/*
 * Runs BookstoreCmccBase.clearTipDialog on the given bookstore whenever the dialog this listener
 * is set on is dismissed, by code or by the user.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class BookstoreCnetDismissListener implements DialogInterface.OnDismissListener {
    final BookstoreCmccBase bookstore;

    BookstoreCnetDismissListener(BookstoreCmccBase bookstoreCnetBase) {
        this.bookstore = bookstoreCnetBase;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BookstoreCmccBase.clearTipDialog(this.bookstore);
    }
}
