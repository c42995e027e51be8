/*
 * Declares one callback receiving the integer index of a selected tab.
 */
package com.fenneLin.views;

public interface TabSelectionListener {
    void onTabSelected(int index);
}
