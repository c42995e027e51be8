/*
 * Base for expandable-list holders that keeps the context, the groups list and the parallel
 * children list which ExpandableAdapter reads.
 */
package com.fenneLin.adapter;

import android.content.Context;

import java.util.List;

public abstract class ItemAdapterBase implements ExpandableViewFactory {	
	public List children;
	public List groups;
	public Context context;

	public ItemAdapterBase(Context context, List groupsList, List childrenList) {
		this.context = context;
		this.groups = groupsList;
		this.children = childrenList;
	}

	public static void initGroupHolder() {
	}
}
