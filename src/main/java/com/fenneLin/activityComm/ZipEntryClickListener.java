/*
 * A tap below the root on row 0 moves the ZipFileView up one directory. Any other row, and row 0
 * at the root, is opened by its position.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class ZipEntryClickListener implements AdapterView.OnItemClickListener
{
    final ZipFileView owner;

    public static void traceCall() {
    }

    ZipEntryClickListener(ZipFileView owner) {
        super();
        this.owner = owner;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if((position==0) && !this.owner.isAtRootDir()) {
            this.owner.goUp();
            return;
        }

        traceCall();
        traceCall();
        traceCall();
        this.owner.openEntry(position);
    }
}
