/*
 * Pages a fixed list of ready-made views in a ViewPager. instantiateItem adds the view at that
 * position and returns it as its own key, destroyItem removes it again, and isViewFromObject
 * matches a page to its key by identity.
 */
package com.fenneLin.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class PagerAdapter extends android.support.v4.view.PagerAdapter {
	public List pages;

	public PagerAdapter(List pages) {
		super();
		initViewPagerAdapter();
		initViewPagerAdapter();
		this.pages = pages;
	}

	@Override
	public final int getCount() {
		return this.pages.size();
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		initViewPagerAdapter();
		((ViewPager) container).addView((View) pages.get(position));
		initViewPagerAdapter();
		initViewPagerAdapter();
		return pages.get(position);
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		initViewPagerAdapter();
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final int getItemPosition(Object object) {
		// -2 is POSITION_NONE, so notifyDataSetChanged makes the pager rebuild every page.
		return -2;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	public static void initViewPagerAdapter() {
	}
}
