/*
 * Shows category names in list rows, split between a factory instance and per-row holders.
 * createItemHolder caches a row's name TextView and sets its text colour from theme colour index 2
 * once per holder. bindItemView then sets only the category name.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.CategoryInfo;

import java.util.List;

final class CategoryItemAdapter extends ItemHolderFactory
{
	final Cnet_BsCategory category;
	private TextView nameView;
	private CategoryItemAdapter(Cnet_BsCategory category)
	{
		super(null, null);
		this.category = category;
	}
	public CategoryItemAdapter(Cnet_BsCategory category, Context context, List list)
	{
		super(context, list);
		this.category = category;
	}
	@Override
	public final ItemHolderFactory createItemHolder(View convertView)
	{
		CategoryItemAdapter adapter = new CategoryItemAdapter(category);
		adapter.nameView = (TextView)convertView.findViewById(R.id.name_tv);
		adapter.nameView.setTextColor(ThemeManager.getInstance().colors[2]);
		return adapter;
	}
	@Override
	public final void bindItemView(int index, Object item) 
	{
		// The item is cast without a check, so the backing list must hold only CategoryInfo
		// objects or binding throws ClassCastException.
		CategoryInfo cateInfo = (CategoryInfo)item;
		nameView.setText(cateInfo.name);
	}
}
