/*
 * Page selection listener for RecAppStore whose callback has an empty body, so selecting a page
 * triggers nothing.
 */
package com.fenneLin.activityComm;

import com.fenneLin.views.PageSelectListener;

final class RecAppStoreListener implements PageSelectListener {
    final RecAppStore store;

    RecAppStoreListener(final RecAppStore store) {
        this.store = store;
    }

    @Override
    public final void onPageSelected(int page) {
    }
}
