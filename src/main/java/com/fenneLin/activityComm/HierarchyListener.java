/*
 * Hierarchy listener that recolors each LinearLayout child as it joins the watched view group,
 * using colors 2 and 3 from the ThemeManager singleton's color table. Removals are ignored, and
 * the held SystemSetting is never read.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.application.ThemeManager;

final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final SystemSetting setting;

    HierarchyListener(final SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Children of any other view type are left as they are. If a row lacks either id,
        // findViewById returns null and the setTextColor call throws a NullPointerException.
        if (child instanceof LinearLayout) {
            // Apply the theme colors to the preference title and summary
            ((TextView)child.findViewById(16908310)).setTextColor(ThemeManager.getInstance().colors[2]);
            ((TextView)child.findViewById(16908304)).setTextColor(ThemeManager.getInstance().colors[3]);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
