/*
 * Adapts a list of BookEntry objects to gallery cells, each an ImageView stretched with FIT_XY
 * inside MyGallery layout params. Width defaults to 480 dp converted to pixels, and height is -1,
 * which as a layout parameter means MATCH_PARENT. Each bind first sets a placeholder: cover_bg
 * when selection is enabled, otherwise BookEntry.defaultImageRes. A String image is then stored
 * under tag_first and handed to the ImageLoader singleton, while an Integer image is set directly
 * as a resource.
 */
package com.fenneLin.adapter;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenneLin.common.BookEntry;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.MyGallery;

import java.util.List;

public final class GalleryAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private int itemWidth;
	private int itemHeight;
	/**
	 * When true, new cells get the bookthumb_bg background and every bind uses the cover_bg
	 * placeholder.
	 */
	private boolean selectionEnabled = false;

	public GalleryAdapter(Context context, List items) {
		super();
		initGalleryAdapter();
		this.context = context;
		this.items = items;
		initGalleryAdapter();
		this.itemWidth = AppHelper.dpToPx(this.context, 480.0f);
		this.itemHeight = -1;
	}

	/**
	 * The background reaches only cells created after this call, because it is applied only when
	 * convertView is null.
	 */
	public final void enableSelection() {
		this.selectionEnabled = true;
	}

	public final void setItemWidth(int width) {
		this.itemWidth = width;
		// Height goes back to -1, filling the parent, whenever the width changes.
		this.itemHeight = -1;
	}

	@Override
	public final int getCount() {
		initGalleryAdapter();
		initGalleryAdapter();
		initGalleryAdapter();
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		initGalleryAdapter();
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast to ImageView below, so convertView must have come from this
		// adapter.
		if (convertView == null) {
			initGalleryAdapter();
			Context context = this.context;
			initGalleryAdapter();
			initGalleryAdapter();
			convertView = new ImageView(context);
			initGalleryAdapter();
			if (this.selectionEnabled) {
				initGalleryAdapter();
				initGalleryAdapter();
				convertView.setBackgroundResource(R.drawable.bookthumb_bg);
			}
		}
		initGalleryAdapter();
		initGalleryAdapter();
		// Items must be BookEntry objects; any other type throws ClassCastException.
		BookEntry info = (BookEntry) items.get(position);
		initGalleryAdapter();
		initGalleryAdapter();
		((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
		int width = itemWidth;
		int height = itemHeight;
		MyGallery.LayoutParams layoutParams = new MyGallery.LayoutParams(width, height);
		initGalleryAdapter();
		convertView.setLayoutParams(layoutParams);
		int imageRes;
		initGalleryAdapter();
		if (this.selectionEnabled) {
			initGalleryAdapter();
			initGalleryAdapter();
			((ImageView) convertView).setImageResource(R.drawable.cover_bg);
		} else {
			imageRes = BookEntry.defaultImageRes;
			initGalleryAdapter();
			((ImageView) convertView).setImageResource(imageRes);
		}
		initGalleryAdapter();
		// The image is either a URL to load or a resource id.
		if (info.image != null) {
			initGalleryAdapter();
			if (info.image instanceof String) {
				initGalleryAdapter();
				initGalleryAdapter();
				((ImageView) convertView).setTag(R.id.tag_first,
						info.image);
				ImageLoader.getInstance().display((ImageView) convertView, false);
			} else {
				initGalleryAdapter();
				initGalleryAdapter();
				if (info.image instanceof Integer) {
					initGalleryAdapter();
					initGalleryAdapter();
					initGalleryAdapter();
					initGalleryAdapter();
					((ImageView) convertView).setImageResource(((Integer) info.image).intValue());
				}
			}
		}
		return convertView;
	}
	
	public static void initGalleryAdapter() {
	}
}
