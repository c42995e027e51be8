/*
 * Colours the rows of a preference-style list as they are added: when a LinearLayout child joins
 * the watched group, its android.R.id.title text takes theme colour index 2 and its
 * android.R.id.summary text takes index 3.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.application.ThemeManager;

final class AboutItemStyler implements ViewGroup.OnHierarchyChangeListener
{
	final AboutiBook aboutItem;
	
	AboutItemStyler(AboutiBook aboutiBook)
	{
		this.aboutItem = aboutiBook;
	}
	
	public static void noop() {}


	
	@Override
	public final void onChildViewAdded(View parent, View child)
	{
		// Only LinearLayout children are treated as rows, and each row must contain both ids.
		// Removing a child changes nothing.
		if (child instanceof LinearLayout)
		{
			TextView title = (TextView) child.findViewById(android.R.id.title);
			title.setTextColor(ThemeManager.getInstance().colors[2]);
			TextView summary = (TextView) child.findViewById(android.R.id.summary);
			summary.setTextColor(ThemeManager.getInstance().colors[3]);
		}
	}

	@Override
	public final void onChildViewRemoved(View parent, View child)
	{
		
	}
}
