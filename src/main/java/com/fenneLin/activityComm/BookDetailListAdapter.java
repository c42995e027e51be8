/*
 * Binds book entries to list rows. The instance built with a context and list acts as the factory.
 * createItemHolder makes a separate per-row instance that caches the row's two TextViews, and
 * bindItemView writes a book's title and author into those cached views.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.bookstore.BookInfo;

import java.util.List;

final class BookDetailListAdapter extends ItemHolderFactory
{
	final Cnet_BsBookDetail bookDetail;
	private TextView titleView;
	private TextView subtitleView;
	/**
	 * This row-holder constructor passes nulls to the base class, so a holder carries no context
	 * or item list of its own.
	 */
	private BookDetailListAdapter(Cnet_BsBookDetail bookDetail)
	{
		super(null, null);
		this.bookDetail = bookDetail;
	}
	public BookDetailListAdapter(Cnet_BsBookDetail bookDetail, Context context, List list)
	{
		super(context, list);
		this.bookDetail = bookDetail;
	}
	@Override
	public final ItemHolderFactory createItemHolder(View convertView)
	{
		BookDetailListAdapter adapter=new BookDetailListAdapter(bookDetail);
		adapter.titleView=(TextView)convertView.findViewById(R.id.name_tv);
		adapter.subtitleView=(TextView)convertView.findViewById(R.id.tail_tv);
		return adapter;
	}
	@Override
	public final void bindItemView(int index, Object item) 
	{
		BookInfo bookInfo = (BookInfo)item;
		titleView.setText(bookInfo.title);
		subtitleView.setText(bookInfo.author);
	}
}
