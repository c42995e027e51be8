package com.fenneLin.activityComm;

import android.view.View;

/**
 * Close button: dismisses the dialog first, then runs the reader's follow-up step.
 */
final class ExtraCloseClickListener implements View.OnClickListener {
    final ExtraReader reader;

    ExtraCloseClickListener(ExtraReader extraReader) {
        this.reader = extraReader;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ExtraReader.access$1200(this.reader).dismiss();
        ExtraReader.access$1300(this.reader);
    }
}
