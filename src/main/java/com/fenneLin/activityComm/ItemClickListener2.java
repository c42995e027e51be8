package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row 0 has its own action unless the owner's flag is set; every other row is opened by position.
 */
final class ItemClickListener2 implements AdapterView.OnItemClickListener
{
    final ZipFileView owner;

    public static void traceCall() {
    }

    ItemClickListener2(ZipFileView owner) {
        super();
        this.owner = owner;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // When the flag is set, row 0 is handled like any other row.
        if((position==0) && !ZipFileView.access$500(this.owner)) {
            ZipFileView.access$300(this.owner);
            return;
        }

        traceCall();
        traceCall();
        traceCall();
        ZipFileView.access$100(this.owner, position);
    }
}
