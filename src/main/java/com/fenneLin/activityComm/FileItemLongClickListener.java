/*
 * Opens the item options for a long-pressed Fileman row, but never while select mode is on and
 * never for row 0 outside the default state.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {

    FileItemLongClickListener(Fileman fileman) {
        this.fileman = fileman;
    }


    private final Fileman fileman;



    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        if (fileman.isDefaultState() || position != 0) {
                if (!fileman.selectMode) {
                    fileman.showItemOptions(position);
                }
        }
        // Returns true in every case, so the long press is reported as consumed even when no
        // options were shown.
        return true;
    }

}
