/*
 * Forwards each click to the reader's refreshPage and keeps no state apart from the reader
 * reference.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class RefreshPageClickListener implements View.OnClickListener {
    final TextReader reader;

    RefreshPageClickListener(TextReader textReader) {
        this.reader = textReader;
    }

    @Override
    public final void onClick(View view) {
        this.reader.refreshPage();
    }
}
