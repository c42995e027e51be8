/*
 * Supplies the rows of a cartoon reader's chapter list. The strings passed in set how many rows
 * there are, but the view for each row comes from the reader.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

final class CartoonChapterAdapter extends ArrayAdapter<String>
{
	final ReaderOfUmdCartoon cartoon;
	
	CartoonChapterAdapter(ReaderOfUmdCartoon cartoon, Context context, List<String> list)
	{
		super(context, android.R.layout.simple_list_item_1, list);
		this.cartoon = cartoon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// convertView is never reused. Each row is whatever createPageView returns for that
		// position.
		return cartoon.createPageView(position);
	}
}
