package com.fenneLin.activityComm;

import android.support.v4.view.ViewPager;

import com.fenneLin.config.ReaderSettings;

/**
 * Page change callback: stores the selected page index as the current shelf, then rebuilds the
 * shelf view.
 */
final class BookshelfPageListener extends ViewPager.SimpleOnPageChangeListener {
   final Bookshelf bookshelf;

   BookshelfPageListener(Bookshelf bookshelf) {
      this.bookshelf = bookshelf;
   }

   @Override
   public final void onPageSelected(int page) {
      ReaderSettings.currentGroup = page;
      bookshelf.switchView();
   }
}
