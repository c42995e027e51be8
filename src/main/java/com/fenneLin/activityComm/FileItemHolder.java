/*
 * Binds rows of the bookmark list in FilePathMarkManager. createItemHolder finds the icon, delete
 * button and title in a row view, and bindItemView fills them from a map that holds an Integer
 * drawable id and a title value. A tap on the delete button comes back to this factory, which
 * resolves the row position and asks the activity to remove that mark.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FileItemHolder extends ItemHolderFactory implements View.OnClickListener 
{
	private ImageView icon;
	private ImageView deleteButton;
	private TextView title;
	final FilePathMarkManager activity;
	private FileItemHolder(FilePathMarkManager a)
	{
		super(null, null);
		activity = a;
	}
	public FileItemHolder(FilePathMarkManager a, Context context, List data) 
	{
		super(context, data);
		activity = a;
	}
	@Override
	public ItemHolderFactory createItemHolder(View contextView) 
	{
		FileItemHolder holder = new FileItemHolder(activity);
		holder.icon = (ImageView)contextView.findViewById(R.id.fileIcon);
		holder.deleteButton = (ImageView)contextView.findViewById(R.id.deleteIcon);
		// The listener is this factory, not the new holder; onClick only uses the activity, which
		// both of them share.
		holder.deleteButton.setOnClickListener(this);
		holder.title = (TextView)contextView.findViewById(R.id.title);
		// The title colour is set once per created view here, not on every bind.
		holder.title.setTextColor(ThemeManager.getInstance().colors[2]);
		return holder;
	}
	@Override 
	public void bindItemView(int position, Object item) 
	{
		Map<String,Object> data = (Map<String,Object>)item;
		// The value must be an Integer resource id; a missing key fails on unboxing and any other
		// type fails the cast.
		icon.setImageResource(((Integer)data.get(AESUtils.decrypt("cc293d7c84da0b4d2a354f8d581ea669"))).intValue());
		title.setText(data.get(AESUtils.decrypt("a3c5cafd6bee55647166da6d26e634ba")).toString());
	}
	@Override
	public void onClick(View arg0) 
	{
		// getPositionForView finds the row that holds the tapped button, so the position stays
		// correct when row views are recycled.
		int pos = activity.listView.getPositionForView(arg0);
		activity.removeMark(pos);
	}
}
