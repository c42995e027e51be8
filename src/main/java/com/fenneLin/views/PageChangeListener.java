package com.fenneLin.views;

/**
 * The range is given as a start and a count, not an end.
 */
public interface PageChangeListener {
    void onRangeChanged(int start, int count);
}
