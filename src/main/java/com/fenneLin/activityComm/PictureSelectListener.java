/*
 * When a gallery item is selected, makes its path the browser's current image, shows it as the
 * switcher background and refreshes the title.
 */
package com.fenneLin.activityComm;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

final class PictureSelectListener implements AdapterView.OnItemSelectedListener
{
	final PictureBrowser browser;
	
	PictureSelectListener(PictureBrowser browser)
	{
		this.browser = browser;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) 
	{
		// pos indexes imagePaths directly, so the gallery must list paths in the same order as
		// this list.
		browser.imagePath = (String) browser.imagePaths.get(pos);
		browser.imageSwitcher.setBackgroundDrawable(Drawable.createFromPath(browser.imagePath));
		browser.updateTitle();
		System.gc();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) 
	{

	}

}
