package com.fenneLin.activityComm;

/**
 * Forwards the selected page index to the detail screen's loading step.
 */
final class BookDetailPageChangeListener implements android.support.v4.view.q {
    final Cmcc_BsBookDetail bookDetail;

    BookDetailPageChangeListener(Cmcc_BsBookDetail detail) {
        this.bookDetail = detail;
        markPageStep();
        markPageStep();
    }

    @Override
    public final void a(int page) {
        markPageStep();
        this.bookDetail.showLoading(page);
    }

    public static void markPageStep() {
    }
}
