/*
 * After the shelf's slide animation ends, fixes the shift in the real layout: the view pager and
 * footer both get a 150dp left margin, and the pager is placed at its moved bounds at once.
 */
package com.fenneLin.activityComm;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.fenneLin.util.AppHelper;

final class BookshelfAnimListener implements Animation.AnimationListener {
   final Bookshelf bookshelf;

   BookshelfAnimListener(Bookshelf bookshelf) {
      this.bookshelf = bookshelf;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // One pixel offset shared by both margins and by the pager's new left edge.
      int offset = AppHelper.dpToPx(bookshelf, 150.0F);
      LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams)bookshelf.viewPager.getLayoutParams();
      pagerParams.leftMargin = offset;
      bookshelf.viewPager.requestLayout();
      LinearLayout.LayoutParams footerParams = (LinearLayout.LayoutParams)bookshelf.footerView.getLayoutParams();
      footerParams.leftMargin = offset;
      bookshelf.footerView.setLayoutParams(footerParams);
      // The requested layout has not run yet, so getLeft still gives the old edge and the offset
      // is added by hand.
      int left = bookshelf.viewPager.getLeft() + offset;
      int top = bookshelf.viewPager.getTop();
      int width = bookshelf.viewPager.getWidth();
      int height = bookshelf.viewPager.getHeight();
      bookshelf.viewPager.clearAnimation();
      // Move the pager to its final position right away so it does not jump back
      bookshelf.viewPager.layout(left, top, width + left, height + top);
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
