/*
 * Routes a tap on a Fileman list row: in select mode the row goes to selectItem, otherwise row 0
 * goes up a level unless isDefaultState holds, and every other row goes to exportFileAt.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;

final class FileItemClickListener implements AdapterView.OnItemClickListener {

    FileItemClickListener(Fileman fileman) {
        this.fileman = fileman;
    }


    private final Fileman fileman;



    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (fileman.selectMode) {
            fileman.selectItem(position);
        } else {
                // Outside the default state row 0 stands for the parent entry; in the default
                // state position 0 falls through to exportFileAt like any other row.
                if (position == 0 && !fileman.isDefaultState()) {
                    fileman.navigateUp();
                    return;
                }
                fileman.exportFileAt(position);
        }
    }

}
