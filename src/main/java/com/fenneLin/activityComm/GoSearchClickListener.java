/*
 * Forwards a click on the view it is attached to into the owning search screen's doSearch.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class GoSearchClickListener implements View.OnClickListener {
    final Cmcc_BsGoSearch owner;

    GoSearchClickListener(Cmcc_BsGoSearch paramCmcc_BsGoSearch) {
        this.owner = paramCmcc_BsGoSearch;
    }

    public void onClick(View view) {
        this.owner.doSearch();
    }
}
