/*
 * Passes any click on its view to the static Cnet_BsBookDetail.loadMoreChapters, along with the
 * detail activity it was built with.
 */
package com.fenneLin.activityComm;

import android.view.View;

final class CnetMoreChaptersClickListener implements View.OnClickListener {
    final Cnet_BsBookDetail bookDetail;

    CnetMoreChaptersClickListener(Cnet_BsBookDetail bsbookDetial) {
        this.bookDetail = bsbookDetial;
    }

    @Override
    public final void onClick(View view) {
        Cnet_BsBookDetail.loadMoreChapters(this.bookDetail);
    }
}
