/*
 * Declares one no-argument callback, onRefresh, for implementers to act on.
 */
package com.fenneLin.views;

public interface BoardLoadListener {
    void onRefresh();
}
