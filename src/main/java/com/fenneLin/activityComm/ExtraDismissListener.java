/*
 * Whenever the dialog it listens to is dismissed, by a button or any other way, it calls
 * ExtraReader.clearErrorDialog for the owning reader.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class ExtraDismissListener implements DialogInterface.OnDismissListener {
    final ExtraReader reader;

    ExtraDismissListener(ExtraReader extraReader) {
        this.reader = extraReader;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        ExtraReader.clearErrorDialog(this.reader);
    }
}
