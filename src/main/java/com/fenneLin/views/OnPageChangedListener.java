/*
 * Single-method callback that receives a page number when a page changes.
 */
package com.fenneLin.views;

public interface OnPageChangedListener {
    void onPageChanged(int pageNumber);
}
