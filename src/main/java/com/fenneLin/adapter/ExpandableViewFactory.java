package com.fenneLin.adapter;

import android.view.View;

/**
 * isGroup is true for group rows and false for child rows.
 */
interface ExpandableViewFactory {
	public abstract ItemAdapterBase createGroupHolder(View convertView, boolean isGroup);

	public abstract void bindGroupView(Object data, boolean isGroup);
}
