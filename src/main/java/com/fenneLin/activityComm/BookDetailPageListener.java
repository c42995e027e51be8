/*
 * Keeps the detail screen's stored page index in step with the ViewPager and moves the tab
 * indicator to the newly selected page.
 */
package com.fenneLin.activityComm;

import android.support.v4.view.ViewPager;

final class BookDetailPageListener extends ViewPager.SimpleOnPageChangeListener
{
	final Cnet_BsBookDetail bookDetail;
	BookDetailPageListener(Cnet_BsBookDetail bookDetail)
	{
		this.bookDetail=bookDetail;
	}
	@Override
	public final void onPageSelected(int position)
	{
		this.bookDetail.initialPage=position;
		this.bookDetail.indicator.selectTab(bookDetail.initialPage);
	}
}
