/*
 * Declares a boolean change callback taking index, total and dragging, plus completion.
 */
package com.fenneLin.views;

public interface ScrollCallback {
    boolean onChanged(int index, int total, boolean dragging);

    void onComplete();
}
