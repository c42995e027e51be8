/*
 * Base for flat-list holders that keeps the context and the items list BookListAdapter reads and
 * counts.
 */
package com.fenneLin.adapter;

import android.content.Context;

import java.util.List;

public abstract class ItemHolderFactory implements ItemViewFactory {
	public Context context;
	public List items;

	public ItemHolderFactory(Context context, List items) {
		initItemHolder();
		this.context = context;
		this.items = items;
	}

	public static void initItemHolder() {
	}
}
