/*
 * Click handler for a CustomDialog button. It dismisses the dialog first, then calls
 * TextReader.readAloudWith on the held reader with code 2.
 */
package com.fenneLin.activityComm;

import android.view.View;

import com.fenneLin.dialog.CustomDialog;

final class DialogActionListener implements View.OnClickListener {
    private final CustomDialog dialog;
    final TextReader reader;

    DialogActionListener(final TextReader reader, final CustomDialog dialog) {
        this.reader = reader;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        TextReader.readAloudWith(this.reader, 2);
    }
}
