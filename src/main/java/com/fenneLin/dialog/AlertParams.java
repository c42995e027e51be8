/*
 * Holds the settings for building one dialog: icon, title and message either as resource ids or as
 * direct values, list entries with their values and checked flags, an adapter or custom view, a
 * click listener and whether it can be cancelled.
 */
package com.fenneLin.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import java.util.List;

public final class AlertParams
{

    public int iconResId;
    public int titleResId;
    public int messageResId;
    public Drawable icon;
    public CharSequence title;
    public CharSequence message;
    public String items[];
    public String itemValues[];
    public boolean checkedItems[];
    public List adapterItems;
    public OnDialogClickListener listener;
    public View view;
    public ListAdapter adapter;
    public boolean cancelable;
    public Context context;

    /**
     * Only the context is set here; every other field keeps its Java default (0, null or false)
     * until the caller assigns it.
     */
    public AlertParams(Context context1)
    {
        noOpInit();
        noOpInit();
        context = context1;
    }

    public static void noOpInit()
    {
    }
}
