/*
 * Creates and fills the rows of a Cnet_BsGeneralBooksList list. The instance built with a context
 * and item list serves as the factory. createItemHolder gives each row view its own holder, finds
 * its cover, title, author and info views, and applies theme colours and the cover background.
 * bindItemView then writes one book's title, author and publisher into a holder and hands the
 * cover view to ImageLoader.
 */
package com.fenneLin.activityComm;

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

final class GeneralBooksHolder extends ItemHolderFactory {
	
	private ImageView coverImage;
    private TextView titleView;
    private TextView authorView;
    private TextView infoView;
	
	final Cnet_BsGeneralBooksList activity;

	/**
	 * Per-row holders are built with no context or data and keep only their views and the
	 * activity.
	 */
	private GeneralBooksHolder(Cnet_BsGeneralBooksList activity) {
		super(null, null);
		this.activity = activity;
	}

	public GeneralBooksHolder(Cnet_BsGeneralBooksList activity, Context context,
			List data) {
		super(context, data);
		this.activity = activity;
	}
	
	@Override
	public final ItemHolderFactory createItemHolder(View convertView) {
		GeneralBooksHolder holder = new GeneralBooksHolder(activity);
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
		// Every item must be an MBookSimpleInfo, or this cast throws ClassCastException.
		MBookSimpleInfo data=(MBookSimpleInfo)listData;
		titleView.setText(data.title);
		authorView.setText(data.author);
		infoView.setText(data.publisher);
		// display receives only the view and a boolean, so the cover and
		// MyApplication.coverImageFlag are set as view tags before it is called.
		coverImage.setTag(R.id.tag_first,data.cover);
		coverImage.setTag(R.id.tag_second,MyApplication.coverImageFlag);
		ImageLoader.getInstance().display(coverImage,true);
	}

}
