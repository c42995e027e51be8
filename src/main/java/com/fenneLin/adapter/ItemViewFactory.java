/*
 * Creates a holder for a new row view and binds an item into it.
 */
package com.fenneLin.adapter;

import android.view.View;

interface ItemViewFactory {
	public abstract ItemHolderFactory createItemHolder(View convertView);

	public abstract void bindItemView(int position, Object data);
}
