package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long press handler; row 0 is ignored unless the owner's flag is set.
 */
final class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final ZipFileView owner;

    public static void traceCall() {
    }

    ItemLongClickListener(ZipFileView owner) {
        super();
        this.owner = owner;
    }

    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        if(!ZipFileView.access$500(this.owner) && position == 0) {
        }
        else {
            ZipFileView.access$400(this.owner, position);
        }

        // Always consumes the long press, including the ignored row 0, so no click follows.
        return true;
    }
}
