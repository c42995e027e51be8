/*
 * Feeds the picture browser's image paths to a Gallery. Each position serves as both its item and
 * its id, and each view is a new ImageView loaded from the file at that path.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

public final class PictureGalleryAdapter extends BaseAdapter
{
	final PictureBrowser browser;
	private Context context;
	
	public PictureGalleryAdapter(PictureBrowser browser, Context context)
	{
		this.browser = browser;
		this.context = context;
	}

	@Override
	public int getCount() 
	{
		// The count is read straight from the browser's path list on every call.
		return browser.imagePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View arg1, ViewGroup arg2) 
	{
		// Views are not recycled, so every call decodes the image file again.
		// Drawable.createFromPath returns null for an unreadable path, which leaves the view
		// empty.
		ImageView view = new ImageView(context);
		String curPath = (String) browser.imagePaths.get(position);
		view.setImageDrawable(Drawable.createFromPath(curPath));
		view.setAdjustViewBounds(true);
		ViewGroup.LayoutParams param = new Gallery.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(param);
		return view;
	}

}
