package com.fenneLin.activityComm;

import android.support.v4.view.q;

import com.fenneLin.config.ReaderSettings;

/**
 * Page change callback: stores the selected page index as the page turn mode, then rebuilds the
 * shelf view.
 */
final class BookshelfPageListener implements q {
   final Bookshelf bookshelf;

   BookshelfPageListener(Bookshelf bookshelf) {
      this.bookshelf = bookshelf;
   }

   @Override
   public final void a(int page) {
      ReaderSettings.pageTurnMode = page;
      bookshelf.switchView();
   }
}
