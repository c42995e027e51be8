package com.fenneLin.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class PagerAdapter extends android.support.v4.view.e {
	public List pages;

	public PagerAdapter(List pages) {
		super();
		initViewPagerAdapter();
		initViewPagerAdapter();
		this.pages = pages;
	}

	@Override
	public final int a() {
		return this.pages.size();
	}

	@Override
	public final Object a(View container, int position) {
		initViewPagerAdapter();
		((ViewPager) container).addView((View) pages.get(position));
		initViewPagerAdapter();
		initViewPagerAdapter();
		return pages.get(position);
	}

	@Override
	public final void a(View container, Object object) {
		initViewPagerAdapter();
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final int b() {
		return -2;
	}

	@Override
	public final boolean b(View view, Object object) {
		// Identity match, since the object returned for each page is the page view itself.
		return view == object;
	}
	
	public static void initViewPagerAdapter() {
	}
}
