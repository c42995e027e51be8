/*
 * Fills free-book rows using a factory instance and per-row holders. createItemHolder returns a
 * new instance that caches the cover ImageView and three TextViews and applies theme styling once
 * per row. bindItemView sets the title, author and publisher text, then stores the cover value on
 * the image view and asks ImageLoader to display it.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.image.ImageLoader;

import java.util.List;

final class FreeBooksAdapter extends ItemHolderFactory 
{
	final Cnet_BsFreeBooks freeBooks;
	private ImageView coverView;
	private TextView titleView;
	private TextView authorView;
	private TextView statusView;

	private FreeBooksAdapter(Cnet_BsFreeBooks freeBooks) 
	{
		super(null, null);
		this.freeBooks = freeBooks;
	}

	public FreeBooksAdapter(Cnet_BsFreeBooks freeBooks, Context context, List list) 
	{
		super(context, list);
		this.freeBooks = freeBooks;
	}

	@Override
	public final ItemHolderFactory createItemHolder(View convertView) 
	{
		FreeBooksAdapter adapter = new FreeBooksAdapter(freeBooks);
		adapter.coverView = (ImageView) convertView.findViewById(R.id.bookthumb_iv);
		// The cover's background comes from theme drawable index 21. Title and author use theme
		// colour index 2, and the publisher line uses index 3.
		adapter.coverView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21));
		adapter.titleView = (TextView) convertView.findViewById(R.id.bookname_tv);
		adapter.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
		adapter.authorView = (TextView) convertView.findViewById(R.id.bookauthor_tv);
		adapter.authorView.setTextColor(ThemeManager.getInstance().colors[2]);
		adapter.statusView = (TextView) convertView.findViewById(R.id.bookintro_tv);
		adapter.statusView.setTextColor(ThemeManager.getInstance().colors[3]);
		return adapter;
	}

	@Override
	public final void bindItemView(int index, Object item)
	{
		// The unchecked cast means every item in the list must be an MBookSimpleInfo.
		MBookSimpleInfo bookInfo = (MBookSimpleInfo) item;
		titleView.setText(bookInfo.title);
		authorView.setText(bookInfo.author);
		statusView.setText(bookInfo.publisher);
		// display receives only the view, so the cover value is written to the view's
		// R.id.tag_first tag before the call. Each bind overwrites the tag left by the row's
		// previous item.
		coverView.setTag(R.id.tag_first, bookInfo.cover);
		ImageLoader.getInstance().display(coverView, true);
	}
}
