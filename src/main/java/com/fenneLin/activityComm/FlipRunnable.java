/*
 * Completes a flip between the shelf's list view and shelves view. Bookshelf.isTrial() picks the
 * view to show; the other is hidden and the visible adapter, if any, is refreshed. A 200 ms 3D
 * rotation then plays on the container about its centre.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.BaseAdapter;

import com.fenneLin.animation.Rotate3DAnimation;

final class FlipRunnable implements Runnable {
	final Bookshelf shelf;
	
   @Override
   public final void run() {
      // The centre comes from the container's current size, so a container not yet laid out gives
      // 0 for both.
      float centerX = (float)this.shelf.getContainerLayout().getWidth() / 2.0F;
      float centerY = (float)this.shelf.getContainerLayout().getHeight() / 2.0F;
      if(Bookshelf.isTrial()) {
         this.shelf.getListView().setVisibility(View.VISIBLE);
         this.shelf.getShelvesView().setVisibility(View.GONE);
         BaseAdapter listAdapter = (BaseAdapter)this.shelf.getListView().getAdapter();
         if(listAdapter != null) {
            listAdapter.notifyDataSetChanged();
         }
      } else {
         this.shelf.getShelvesView().setVisibility(View.VISIBLE);
         this.shelf.getListView().setVisibility(View.GONE);
         BaseAdapter shelvesAdapter = (BaseAdapter)this.shelf.getShelvesView().getAdapter();
         if(shelvesAdapter != null) {
            shelvesAdapter.notifyDataSetChanged();
         }
      }

      Rotate3DAnimation animation;
      // Even pages turn from 90 to 0 degrees and odd pages from 270 to 360, so both end face-on;
      // currentPage 3 uses 270 to 360.
      if(this.shelf.currentPage % 2 == 0) {
         animation = new Rotate3DAnimation(90.0F, 0.0F, centerX, centerY, false);
      } else {
         animation = new Rotate3DAnimation(270.0F, 360.0F, centerX, centerY, false);
      }

      animation.setDuration(200L);
      this.shelf.getContainerLayout().startAnimation(animation);
   }

   FlipRunnable(Bookshelf shelf) {
      this.shelf = shelf;
   }
}
