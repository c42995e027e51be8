package com.fenneLin.views;

/**
 * Told when a tab indicator moves from one page to another.
 */
public interface PageChangeListener {
    void onPageChanged(int newIndex, int oldIndex);
}
