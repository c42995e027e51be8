/*
 * Holds the detail screen it was built with, and on every page change the pager reports, calls the
 * static selectTab with that screen and the page number. Other pager callbacks keep the
 * SimpleOnPageChangeListener defaults.
 */
package com.fenneLin.activityComm;

/**
 * Forwards the selected page index to the detail screen's tab selection.
 */
final class BookDetailPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final Cmcc_BsBookDetail bookDetail;

    BookDetailPageChangeListener(Cmcc_BsBookDetail detail) {
        this.bookDetail = detail;
        markPageStep();
        markPageStep();
    }

    @Override
    public final void onPageSelected(int page) {
        markPageStep();
        Cmcc_BsBookDetail.selectTab(this.bookDetail, page);
    }

    public static void markPageStep() {
    }
}
