/*
 * Renders rows of the original-books list in two roles: the instance given the context and book
 * list acts as the factory, and each holder from createItemHolder caches one row's cover, badge
 * and text views with theme colors applied. bindItemView fills a holder from one MBookSimpleInfo,
 * showing the latest chapter as the description, picking a badge from the status and passing the
 * cover to the shared ImageLoader. View fields are set only in createItemHolder, so binding must
 * use an instance that method returned.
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

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class OriginalBooksAdapter extends ItemHolderFactory
{
	final Cmcc_BsOriginalBooks originalBooks;
	private ImageView coverView;
	private ImageView badgeView;
	private TextView titleView;
	private TextView authorView;
	private TextView descView;
	private TextView categoryView;
	/**
	 * Builds a row holder, which carries no context or list of its own.
	 */
	private OriginalBooksAdapter(Cmcc_BsOriginalBooks activity)
	{
		super(null,null);
		originalBooks = activity;
	}

	public OriginalBooksAdapter(Cmcc_BsOriginalBooks activity, Context context,
			List<BookMeta.MBookSimpleInfo> listData) {
		super(context, listData);
		originalBooks = activity;
	}

	@Override
	public ItemHolderFactory createItemHolder(View contentView) {
		OriginalBooksAdapter holder = new OriginalBooksAdapter(originalBooks);
		// The badge view gets no theme styling; only its image changes from row to row.
		holder.badgeView = (ImageView) contentView.findViewById(R.id.rsb_list_item_finish_badge);
		holder.coverView = (ImageView) contentView.findViewById(R.id.rsb_list_item_cover);
		holder.coverView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21));
		holder.titleView = (TextView) contentView.findViewById(R.id.rsb_list_item_title);
		holder.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
		holder.authorView = (TextView) contentView.findViewById(R.id.rsb_list_item_author_name);
		holder.authorView.setTextColor(ThemeManager.getInstance().colors[2]);
		holder.descView = (TextView) contentView.findViewById(R.id.rsb_list_item_latest);
		holder.descView.setTextColor(ThemeManager.getInstance().colors[2]);
		holder.categoryView = (TextView) contentView.findViewById(R.id.rsb_list_item_category);
		holder.categoryView.setTextColor(ThemeManager.getInstance().colors[3]);
		return holder;
	}
	@Override
	public void bindItemView(int pos,Object value)
	{
		BookMeta.MBookSimpleInfo info = (BookMeta.MBookSimpleInfo) value;
		titleView.setText(info.title);
		authorView.setText(info.author);
		descView.setText(info.lastChapter);
		categoryView.setText(info.category);
		// badge depends on the book's status
		if(info.status.startsWith(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6a84650693cede99b70035ce449bf5b19775e48337ba8eddeb70dc8dd2282218f74706b56bc7aa4310076a365cc599b155dfe4a8eeebf99cf5b67b44a616322942d33fcf3eb5f0301d04188c4eea42dc8ad495f4552c546ab1b611d6cc9706c0e52aa00f9589b36c9c3870429f51db0e")))))
			badgeView.setImageResource(R.drawable.rsb_ic_serial);
		else
			badgeView.setImageResource(R.drawable.ic_badge_finish);
		coverView.setTag(R.id.tag_first,info.cover);
		coverView.setTag(R.id.tag_second,MyApplication.logEnabled);
		ImageLoader.getInstance().display(coverView, true);
	}

}
