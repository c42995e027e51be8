/*
 * Calls BookstoreCmccBase.clearTipDialog each time the dialog it is registered on closes, whether
 * by a dismiss() call or by the user.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class BookstoreCmccDismissListener implements DialogInterface.OnDismissListener {
    final BookstoreCmccBase bookstore;

    BookstoreCmccDismissListener(BookstoreCmccBase bookstoreCmccBase) {
        this.bookstore = bookstoreCmccBase;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        BookstoreCmccBase.clearTipDialog(this.bookstore);
    }
}
