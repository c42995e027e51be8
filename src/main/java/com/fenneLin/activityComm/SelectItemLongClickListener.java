/*
 * Shows the item options for a long-pressed row, with a single test that needs select mode off and
 * rules out row 0 outside the default state.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class SelectItemLongClickListener implements AdapterView.OnItemLongClickListener {

    SelectItemLongClickListener(Fileman fileman) {
        this.fileman = fileman;
    }


    private final Fileman fileman;



    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
                if (!fileman.selectMode && (fileman.isDefaultState() || position != 0)) {
                    fileman.showItemOptions(position);
                }
        // Always reports the long press as consumed, whether or not the options were shown.
        return true;
    }

}
