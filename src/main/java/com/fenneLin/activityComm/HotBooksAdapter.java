/*
 * Renders rows of a hot-books list in two roles: the instance built with the context and book list
 * acts as the factory, and createItemHolder makes a separate per-row holder that caches the row's
 * views and applies theme colors. bindItemView then fills those cached views from one
 * MBookSimpleInfo and hands the cover to the shared ImageLoader. A holder's view fields are set
 * only in createItemHolder, so bindItemView works only on an instance that method returned.
 */
package com.fenneLin.activityComm;

import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.image.ImageLoader;

import java.util.List;

final class HotBooksAdapter extends ItemHolderFactory
{
	final Cmcc_BsHotbooks hotBooks;
	private ImageView coverView;
	private TextView titleView;
	private TextView authorView;
	private TextView tagView;
	/**
	 * Builds a row holder, which carries no context or list of its own.
	 */
	private HotBooksAdapter(Cmcc_BsHotbooks activity)
	{
		super(null,null);
		hotBooks = activity;
	}

	public HotBooksAdapter(Cmcc_BsHotbooks activity, Context context,
			List<BookMeta.MBookSimpleInfo> listData) {
		super(context, listData);
		hotBooks = activity;
	}

	@Override
	public ItemHolderFactory createItemHolder(View contentView) {
		HotBooksAdapter holder = new HotBooksAdapter(hotBooks);
		holder.coverView = (ImageView) contentView.findViewById(R.id.rsb_list_item_cover);
		holder.coverView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21));
		holder.titleView = (TextView) contentView.findViewById(R.id.rsb_list_item_title);
		holder.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
		holder.authorView = (TextView) contentView.findViewById(R.id.rsb_list_item_author);
		holder.authorView.setTextColor(ThemeManager.getInstance().colors[2]);
		holder.tagView = (TextView) contentView.findViewById(R.id.rsb_list_item_category);
		holder.tagView.setTextColor(ThemeManager.getInstance().colors[3]);
		return holder;
	}
	@Override
	public void bindItemView(int pos,Object value)
	{
		BookMeta.MBookSimpleInfo info = (BookMeta.MBookSimpleInfo) value;
		titleView.setText(info.title);
		authorView.setText(info.author);
		tagView.setText(info.category);
		// The cover value and the log flag ride on the view's tags, and both are set before
		// display is called on that same view.
		coverView.setTag(R.id.tag_first,info.cover);
		coverView.setTag(R.id.tag_second,MyApplication.logEnabled);
		ImageLoader.getInstance().display(coverView, true);
	}

}
