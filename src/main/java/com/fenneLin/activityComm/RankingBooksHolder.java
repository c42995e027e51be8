/*
 * Creates and fills the rows of the Cnet_BsRankingBooks lists. The instance built with a context
 * and item list serves as the factory. createItemHolder gives each row view its own holder, finds
 * the badge, the cover and four text views, and applies theme colours and the cover background.
 * bindItemView then fills in one book's title, author, last chapter and publisher and passes the
 * tagged cover view to ImageLoader.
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

final class RankingBooksHolder extends ItemHolderFactory{
	private ImageView rankBadge;
	private ImageView coverImage;
	private TextView titleView;
	private TextView authorView;
	private TextView categoryView;
	private TextView detailView;
	final Cnet_BsRankingBooks activity;
	
	/**
	 * Only createItemHolder uses this constructor; the row holders it makes carry no context or
	 * data of their own.
	 */
	private RankingBooksHolder(Cnet_BsRankingBooks activity){
		super(null,null);
		this.activity = activity;
	}

	public RankingBooksHolder(Cnet_BsRankingBooks activity,Context context, List data) {
		super(context, data);
		this.activity = activity;
	}
	
	@Override
	public final ItemHolderFactory createItemHolder(View convertView) {
		RankingBooksHolder holder=new RankingBooksHolder(activity);
        holder.rankBadge=(ImageView) convertView.findViewById(R.id.rank_badge);
		holder.coverImage=(ImageView) convertView.findViewById(R.id.cover_image_view);
        // theme drawable 21 serves as the cover background
        holder.coverImage.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21,new boolean[0]));
        holder.titleView=(TextView) convertView.findViewById(R.id.book_name_view);
        holder.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
        holder.authorView=(TextView) convertView.findViewById(R.id.author_view);
        holder.authorView.setTextColor(ThemeManager.getInstance().colors[2]);
        holder.categoryView=(TextView) convertView.findViewById(R.id.category_view);
        holder.categoryView.setTextColor(ThemeManager.getInstance().colors[2]);
        // The fourth text view uses theme colour 3, while the three above it use colour 2.
        holder.detailView=(TextView) convertView.findViewById(R.id.book_category_view);
        holder.detailView.setTextColor(ThemeManager.getInstance().colors[3]);
		return holder;
	}

	@Override
	public final void bindItemView(int position, Object listData){
		MBookSimpleInfo data=(MBookSimpleInfo)listData;
		titleView.setText(data.title);
		authorView.setText(data.author);
		// categoryView shows the book's last chapter, and the publisher goes to detailView, which
		// is bound to the book_category_view id.
		categoryView.setText(data.lastChapter);
		detailView.setText(data.publisher);
		coverImage.setTag(R.id.tag_first,data.cover);
		// The cover and MyApplication.coverImageFlag travel on the view's tags, since display gets
		// only the view and a boolean.
		coverImage.setTag(R.id.tag_second,MyApplication.coverImageFlag);
		ImageLoader.getInstance().display(coverImage,true);
	}

}
