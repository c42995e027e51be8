/*
 * Judges whether a drag on the shelf counts as a pull gesture, and when one completes it brings
 * the title view in line with the configured apiUrl.
 */
package com.fenneLin.activityComm;

import android.widget.AbsListView;

final class ScrollListener implements com.fenneLin.views.ScrollCallback {
	final Bookshelf shelf;
	
   @Override
   public final boolean onChanged(int delta_y, int delta_x, boolean bounce) {
      boolean result = false;
      // Vertical movement must exceed 2 and be at least the horizontal movement minus 5: dy 6, dx
      // 10 passes (6 >= 5), but dy 4, dx 10 fails.
      if(Math.abs(delta_y) >= Math.abs(delta_x) - 5 && 2 < Math.abs(delta_y)) {
         if (bounce) result = true;
         else {
             AbsListView sv = shelf.getScrollView();
             // an empty list counts as scrolled to the top
             result = sv != null && delta_y > 0 && (sv.getChildCount() == 0 || (sv.getFirstVisiblePosition() == 0 && sv.getChildAt(0).getTop() == 0));
         }
      }
      return result;
   }

   @Override
   public final void onComplete() {
       // Work happens only when the title differs from apiUrl, so a repeat call with the same
       // apiUrl changes nothing.
       if(!shelf.getTitleView().getText().toString().equals(com.fenneLin.config.AppConfig.serverConfig.apiUrl)) {
           shelf.updateTitle();
           shelf.getTitleView().setText(com.fenneLin.config.AppConfig.serverConfig.apiUrl);
           shelf.notifyAdapters();
       }
   }

   ScrollListener(Bookshelf shelf) {
      this.shelf = shelf;
   }
}
