/*
 * Creates and fills the rows of a Cnet_BsHotBooks list. The instance built with a context and item
 * list serves as the factory. createItemHolder gives each row view its own holder with themed
 * cover, title, author and info views. bindItemView writes one book's title, author and publisher
 * into them and starts the cover image load.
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

@SuppressWarnings("rawtypes")
final class HotBooksHolder extends ItemHolderFactory{
	private ImageView coverImage;
	private TextView titleView;
	private TextView authorView;
	private TextView infoView;
	final Cnet_BsHotBooks activity;
	
	/**
	 * Per-row holders get no context or data and keep only their views and the activity.
	 */
	private HotBooksHolder(Cnet_BsHotBooks activity){
		super(null,null);
		this.activity = activity;
	}

	public HotBooksHolder(Cnet_BsHotBooks activity,Context context, List data) {
		super(context,data);
		this.activity = activity;
	}
	@Override
	public final ItemHolderFactory createItemHolder(View convertView) {
		HotBooksHolder holder=new HotBooksHolder(activity);
		holder.coverImage=(ImageView) convertView.findViewById(R.id.cover_image_view);
        // theme drawable 21 serves as the cover background
        holder.coverImage.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21, new boolean[0]));
        holder.titleView=(TextView) convertView.findViewById(R.id.book_name_view);
        holder.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
        holder.authorView=(TextView) convertView.findViewById(R.id.book_author_view);
        holder.authorView.setTextColor(ThemeManager.getInstance().colors[2]);
        holder.infoView=(TextView) convertView.findViewById(R.id.book_category_view);
        holder.infoView.setTextColor(ThemeManager.getInstance().colors[3]);
		return holder;
	}

	@Override
	public final void bindItemView(int position, Object listData) {
		// Each item must be an MBookSimpleInfo, or the cast throws ClassCastException.
		MBookSimpleInfo data=(MBookSimpleInfo)listData;
		titleView.setText(data.title);
		authorView.setText(data.author);
		infoView.setText(data.publisher);
		// Only the cover is tagged here. Unlike the other book holders, no tag_second flag is set
		// before display.
		coverImage.setTag(R.id.tag_first,data.cover);
		ImageLoader.getInstance().display(coverImage,true);
	}

}
