package com.fenneLin.activityComm;

final class GoSearchPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final Cmcc_BsGoSearch owner;

    GoSearchPageListener(Cmcc_BsGoSearch paramCmcc_BsGoSearch) {
        this.owner = paramCmcc_BsGoSearch;
    }

    @Override
    public void onPageSelected(int index) {
        // Moves the tab indicator to the new index and then loads the page's tags if it has none
        // yet.
        this.owner.indicator.selectTab(index);
        this.owner.loadTabData(false);
    }
}
