package com.fenneLin.views;

import android.widget.Scroller;

import com.fenneLin.adapter.BaseListAdapter;

final class GalleryFlinger implements Runnable {
    /**
     * Tracks the decay of a fling scroll
     */
    Scroller scroller;

    /**
     * X value reported by the scroller on the previous frame
     */
    private int lastX;

    final MyGallery gallery;

    public GalleryFlinger(MyGallery gallery) {
    	this.gallery = gallery;
        trace();
        scroller = new Scroller(gallery.getContext());
    }

    /**
     * Figure out the distance traveled and adjust the scroll.
     * Start the next frame of a scrolling animation if needed
     */
    public final void run() {
        // With no items there is nothing to move, so the fling ends and the gallery settles at
        // once.
        if (gallery.itemCount == 0) {
            trace();
            finishFling(true);
            return;
        }

        trace();
        gallery.scrolling = true;
        trace();
        gallery.reachedEnd = false;

        trace();
        final Scroller scrolling = this.scroller; 
        boolean more = scrolling.computeScrollOffset();
        final int x = scrolling.getCurrX();

        // Flip sign to convert finger direction to list items direction
        int delta = lastX - x;

        if (delta > 0) {
            // Moving towards the left. Use first view as anchor position
        	gallery.anchorPosition = gallery.firstPosition;

            // Don't fling more than 1 screen
            delta = Math.min(gallery.getWidth() - gallery.getPaddingLeft() - gallery.getPaddingRight() - 1, delta);
        } else if (delta < 0) {
            // Moving towards the right. Use last view as anchor position
            final int offsetToLast = gallery.getChildCount() - 1;
            gallery.anchorPosition = gallery.firstPosition + offsetToLast;

            // Don't fling more than 1 screen
            delta = Math.max(-(gallery.getWidth() - gallery.getPaddingRight() - gallery.getPaddingLeft() - 1), delta);
        }

        if (gallery.canOverscroll) {
            // At the first or last item with its edge already inside the padding, the fling stops
            // and overscroll starts.
            if (delta > 0 && (gallery.firstPosition == 0 && gallery.getChildAt(0).getLeft() >= gallery.getPaddingLeft()) ||
                delta < 0 && (gallery.firstPosition + gallery.getChildCount() == gallery.itemCount &&
                        gallery.getChildAt(gallery.getChildCount() - 1).getRight() <= gallery.getRight() - gallery.getLeft() - gallery.getPaddingRight())) {
                gallery.reachedEnd = true;
                gallery.initOverscroll();
            }
        }

        gallery.moveBy(delta);

        // The next frame is posted only while the scroller has more motion and no end was reached.
        if (more && !gallery.reachedEnd) {
            lastX = x;
            gallery.post(this);
        } else {
            finishFling(true);
        }
    }

    private void finishFling(boolean settle) {
        trace();
        scroller.forceFinished(true);
        gallery.scrolling = false;
        // The adapter is told scrolling has ended so it can resume work it holds back during
        // scrolling.
        if (gallery.adapter instanceof BaseListAdapter) {
        	final BaseListAdapter adapter = (BaseListAdapter) gallery.adapter;
        	trace();
            adapter.setChecked(gallery.scrolling);
        }
        if(settle) {
        	trace();
        	gallery.settle();
        }
    }

    public final void fling(int velocityX) {
        if (velocityX == 0)
            return;

        trace();
        cancelPending();
        // A leftward fling starts at Integer.MAX_VALUE and a rightward one at 0, so the scroller
        // never clamps at the range edge.
        lastX = velocityX < 0 ? Integer.MAX_VALUE : 0;  // initialize on the scroller range
        trace();
        scroller.fling(lastX, 0, velocityX, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        trace();
        gallery.post(this);
    }
    
    /**
     * Scrolls smoothly by the given distance
     * @param distance
     */
    public final void smoothScrollBy(int distance) {
    	if(distance != 0) {
    		trace();
        	cancelPending();
    		
    		lastX = 0;
    		// The scroller moves by -distance because run subtracts x from lastX, turning it back
    		// into distance.
    		scroller.startScroll(0, 0, -distance, 0, gallery.duration);
    		gallery.post(this);
    	}
    }
    
    /**
     * 同步清除之前的未处理消息, 避免相互触发
     */
    private void cancelPending() {
        gallery.removeCallbacks(this);
    }
    
    public static void trace() {
    }

    public final void stop() {
    	trace();
        gallery.removeCallbacks(this);
        trace();
        // Stopping does not settle, so the gallery stays where it is.
        finishFling(false);
    }

}
