/*
 * Long-pressing a row in the ZipFileView list opens its item menu, except row 0 below the root,
 * which is the row that a click uses to go up a directory.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ZipFileView owner;

    public static void traceCall() {
    }

    ItemLongClickListener(ZipFileView owner) {
        super();
        this.owner = owner;
    }

    /**
     * Returns true in both branches, so the long press is consumed even when nothing is shown.
     */
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        if(!this.owner.isAtRootDir() && position == 0) {
        }
        else {
            this.owner.showItemMenu(position);
        }

        return true;
    }
}
