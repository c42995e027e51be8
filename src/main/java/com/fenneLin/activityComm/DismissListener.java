/*
 * When a dialog closes, clears the reader's dialog reference and then tells the reader.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    final TextReader reader;

    DismissListener(TextReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The reference is cleared before the callback, so the callback already sees no open
        // dialog.
        reader.dialog = null;
        reader.onDialogDismissed();
    }
}
