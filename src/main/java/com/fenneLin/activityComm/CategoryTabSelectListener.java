/*
 * On each page selection reported through PageSelectListener, calls showLoading on the category
 * screen with the selected index, keeping no other state.
 */
package com.fenneLin.activityComm;

import com.fenneLin.views.PageSelectListener;

final class CategoryTabSelectListener implements PageSelectListener {
    final Cmcc_BsCategorybooks categoryBooks;

    CategoryTabSelectListener(Cmcc_BsCategorybooks categorybooks) {
        this.categoryBooks = categorybooks;
        markTabStep();
    }

    @Override
    public final void onPageSelected(int index) {
        Cmcc_BsCategorybooks categoryBooks = this.categoryBooks;
        markTabStep();
        markTabStep();
        categoryBooks.showLoading(index);
    }

    public static void markTabStep() {
    }
}
