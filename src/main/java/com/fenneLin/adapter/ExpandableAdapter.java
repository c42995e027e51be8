/*
 * Adapts an ItemAdapterBase's groups list and its parallel children list to an expandable list
 * view. Group rows inflate the toolbar group layout and child rows inflate the child layout. Each
 * new row gets a holder from createGroupHolder, called with true for a group and false for a
 * child; the holder is stored as the view's tag and reused when the view is recycled. Binding
 * passes the group or child object back to that holder's bindGroupView with the same flag.
 * Children are looked up as children.get(groupPosition), which must be a List of that group's
 * children.
 */
package com.fenneLin.adapter;

import com.fenneLin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

public final class ExpandableAdapter extends BaseExpandableListAdapter {
	private int groupLayoutResource = R.layout.expandable_list_toolbar_item_group;
	private int childLayoutResource = R.layout.expandable_list_toolbar_item_child;
	private LayoutInflater inflater;
	public ItemAdapterBase groupHolder = null;

	public ExpandableAdapter(ItemAdapterBase adapter) {
		super();
		initExpandableListAdapter();
		initExpandableListAdapter();
		this.groupHolder = adapter;
		initExpandableListAdapter();
		initExpandableListAdapter();
		initExpandableListAdapter();
		initExpandableListAdapter();
		// The inflater comes from the holder's context, so a null adapter throws
		// NullPointerException here.
		this.inflater = LayoutInflater.from(this.groupHolder.context);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		initExpandableListAdapter();
		initExpandableListAdapter();
		initExpandableListAdapter();
		initExpandableListAdapter();
		// The children list is indexed by group position, and each element must be a List:
		// children.get(2).get(0) is the first child of the third group.
		return ((List) groupHolder.children.get(groupPosition)).get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		// Ids are child positions within their group, so the children of every group share the ids
		// 0, 1, 2 and so on.
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ExpandableViewFactory groupHolder;
		if (convertView == null) {
			LayoutInflater inflater = this.inflater;
			int layoutId = childLayoutResource;
			initExpandableListAdapter();
			convertView = inflater.inflate(layoutId, parent, false);
			initExpandableListAdapter();
			// false marks a child row; on reuse the tag is cast back to ExpandableViewFactory.
			groupHolder = this.groupHolder.createGroupHolder(convertView, false);
			initExpandableListAdapter();
			initExpandableListAdapter();
			convertView.setTag(groupHolder);
		} else {
			initExpandableListAdapter();
			initExpandableListAdapter();
			groupHolder = (ExpandableViewFactory) convertView.getTag();
		}
		initExpandableListAdapter();
		initExpandableListAdapter();
		Object child = this.getChild(groupPosition, childPosition);
		initExpandableListAdapter();
		groupHolder.bindGroupView(child, false);
		return convertView;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		initExpandableListAdapter();
		initExpandableListAdapter();
		List children = (List) this.groupHolder.children.get(groupPosition);
		int count = 0;
		// A null entry for a group counts as zero children rather than throwing.
		if (children != null) {
			initExpandableListAdapter();
			count = children.size();
		}
		return count;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		initExpandableListAdapter();
		initExpandableListAdapter();
		return this.groupHolder.groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		initExpandableListAdapter();
		initExpandableListAdapter();
		initExpandableListAdapter();
		return this.groupHolder.groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ItemAdapterBase holder;
		if (convertView == null) {
			initExpandableListAdapter();
			LayoutInflater inflater = this.inflater;
			int layoutId = groupLayoutResource;
			initExpandableListAdapter();
			convertView = inflater.inflate(layoutId, parent, false);
			initExpandableListAdapter();
			initExpandableListAdapter();
			initExpandableListAdapter();
			initExpandableListAdapter();
			// true marks a group row; on reuse the tag is cast to ItemAdapterBase, which
			// implements ExpandableViewFactory.
			holder = this.groupHolder.createGroupHolder(convertView, true);
			initExpandableListAdapter();
			convertView.setTag(holder);
		} else {
			initExpandableListAdapter();
			initExpandableListAdapter();
			holder = (ItemAdapterBase) convertView.getTag();
		}
		holder.bindGroupView(this.getGroup(groupPosition), true);
		return convertView;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row accepts selection.
		return true;
	}
	
	public static void initExpandableListAdapter() {
	}
}
