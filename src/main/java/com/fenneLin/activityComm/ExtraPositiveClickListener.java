/*
 * Closes the reader's error dialog, then calls the reader's showProgress, so the progress display
 * starts only after the dialog is gone.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class ExtraPositiveClickListener implements View.OnClickListener {
    final ExtraReader reader;
    private final int index;

    ExtraPositiveClickListener(ExtraReader extraReader, int i) {
        this.reader = extraReader;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExtraReader.getErrorDialog(this.reader).dismiss();
        this.reader.showProgress();
    }
}
