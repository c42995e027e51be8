package com.fenneLin.activityComm;

/**
 * Forwards the selected page index to the detail screen's loading step.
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
        this.bookDetail.showLoading(page);
    }

    public static void markPageStep() {
    }
}
