package com.fenneLin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An action panel: a tap on a group reports (true, group, -1) and a tap on a child reports (false,
 * group, child) to the ActionCallback. A group with children also opens or closes.
 */
public class ExpandableListViewExt extends ExpandableListView implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener
{
	private ActionCallback listener;

	public ExpandableListViewExt(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOnGroupClickListener(this);
		setOnChildClickListener(this);
	}

	public final void setActionListener(ActionCallback listener)
	{
		this.listener = listener;
	}

	public final void expandGroups()
	{
		ExpandableListAdapter adapter = getExpandableListAdapter();
		for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++)
		{
			if (adapter.getChildrenCount(i) > 0) expandGroup(i);
		}
	}

	public final void collapseGroups()
	{
		ExpandableListAdapter adapter = getExpandableListAdapter();
		for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++)
		{
			collapseGroup(i);
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View view, int group, long id)
	{
		if (listener != null) listener.onStateChanged(true, group, -1);
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int group, int child, long id)
	{
		if (listener != null) listener.onStateChanged(false, group, child);
		return true;
	}
}
