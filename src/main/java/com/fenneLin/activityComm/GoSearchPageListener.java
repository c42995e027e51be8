package com.fenneLin.activityComm;

final class GoSearchPageListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final Cmcc_BsGoSearch owner;

    GoSearchPageListener(Cmcc_BsGoSearch paramCmcc_BsGoSearch) {
        this.owner = paramCmcc_BsGoSearch;
    }

    @Override
    public void onPageSelected(int index) {
        // Moves the tab indicator to the new index and then reloads the owner's data, so every
        // change reloads.
        this.owner.indicator.selectTab(index);
        this.owner.refreshData();
    }
}
