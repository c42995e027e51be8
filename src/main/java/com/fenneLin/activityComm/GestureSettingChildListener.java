/*
 * Recolours the title and summary text of each LinearLayout child added to a watched view group,
 * using two theme colours, so rows added later still match the current theme.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.application.ThemeManager;

final class GestureSettingChildListener implements ViewGroup.OnHierarchyChangeListener
{
	final ReaderGestureSetting setting;
	
	GestureSettingChildListener(ReaderGestureSetting setting)
	{
		this.setting = setting;
	}

	@Override
	public void onChildViewAdded(View arg0, View arg1) 
	{
		if(arg1 instanceof LinearLayout)
		{
			// Any LinearLayout child is assumed to hold views with the platform title and summary
			// ids. If either is absent, findViewById returns null and setTextColor throws.
			TextView txtTitle = (TextView) arg1.findViewById(android.R.id.title);
			txtTitle.setTextColor(ThemeManager.getInstance().colors[2]);
			TextView txtSummary = (TextView)arg1.findViewById(android.R.id.summary);
			txtSummary.setTextColor(ThemeManager.getInstance().colors[3]);
		}
	}

	@Override
	public void onChildViewRemoved(View arg0, View arg1) 
	{
		
	}

}
