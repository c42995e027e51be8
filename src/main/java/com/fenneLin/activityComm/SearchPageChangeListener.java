/*
 * Keeps the BsGoSearch tab indicator in step with the pager it listens to. Each selected page
 * index is passed unchanged to TextIndicator.selectTab, so pages and tabs must share one indexing.
 */
package com.fenneLin.activityComm;

import com.fenneLin.views.TextIndicator;

final class SearchPageChangeListener
    extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener
{
    final BsGoSearch owner;

    // Intentionally empty.
    public static void traceStep() {}

    SearchPageChangeListener(BsGoSearch paramBsGoSearch)
    {
        this.owner = paramBsGoSearch;
    }

    @Override
    public final void onPageSelected(int paramInt)
    {
        traceStep();
        traceStep();
        TextIndicator localTextIndicator = this.owner.indicator;
        traceStep();
        traceStep();
        localTextIndicator.selectTab(paramInt);
    }
}
