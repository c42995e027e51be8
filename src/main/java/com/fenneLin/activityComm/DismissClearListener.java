/*
 * Clears the shelf's dialog field when that dialog is dismissed, so the shelf stops holding a
 * closed dialog.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class DismissClearListener implements DialogInterface.OnDismissListener {
    final Bookshelf bookshelf;

    DismissClearListener(Bookshelf bookshelf) {
        this.bookshelf = bookshelf;
        noOp();
        noOp();
    }

    public static void noOp() {}

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        noOp();
        this.bookshelf.dialog = null;
    }
}
