/*
 * Abstract list-adapter base that adds a protected checked flag, which subclasses read and callers
 * set only through the final setChecked.
 */
package com.fenneLin.adapter;

import android.widget.BaseAdapter;

public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter() {
		super();
		initBaseListAdapter();
		initBaseListAdapter();
	}

	protected boolean checked;

	public final void setChecked(boolean check) {
		checked = check;
	}

	public static void initBaseListAdapter() {
	}
}
