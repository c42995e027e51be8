/*
 * Receives a boolean change flag plus two integers named start and end.
 */
package com.fenneLin.views;

public interface ActionCallback {
    void onStateChanged(boolean changed, int start, int end);
}
