/*
 * Closes the reader's error dialog and then calls ExtraReader.showFirstPage, so the reader carries
 * on from its first page once the error is dismissed.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class ExtraCloseClickListener implements View.OnClickListener {
    final ExtraReader reader;

    ExtraCloseClickListener(ExtraReader extraReader) {
        this.reader = extraReader;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExtraReader.getErrorDialog(this.reader).dismiss();
        ExtraReader.showFirstPage(this.reader);
    }
}
