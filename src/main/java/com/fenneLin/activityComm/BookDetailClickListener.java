/*
 * Refreshes the book detail screen on a click: onClick takes the screen passed at construction and
 * calls its onRefresh, whichever view was clicked.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class BookDetailClickListener implements View.OnClickListener {
    final Cmcc_BsBookDetail bookDetail;

    BookDetailClickListener(Cmcc_BsBookDetail detail) {
        this.bookDetail = detail;
    }

    @Override
    public final void onClick(View v) {
        markClickStep();
        Cmcc_BsBookDetail detail = this.bookDetail;
        markClickStep();
        detail.onRefresh();
    }

    public static void markClickStep() {
    }
}
