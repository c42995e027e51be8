/*
 * Holds one of a FlingGallery's page slots. It builds a full-size LinearLayout, added to the
 * container, which holds the page content and is scrolled horizontally. It also builds an empty
 * full-size FrameLayout that PageLoader uses for out-of-range positions. loadPage starts a
 * PageLoader thread that fills child from the adapter and passes views to a PageHandler, which
 * adds and removes them on the layout.
 */
package com.fenneLin.views;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

final class GalleryPage {
    private int index;
    private FrameLayout container;
    FrameLayout frame;
    LinearLayout layout;
    View child;
    Handler handler;
    final FlingGallery gallery;

    public GalleryPage(FlingGallery gallery, int index, FrameLayout container) {
        this.gallery = gallery;
        noop();
        noop();
        this.frame = null;
        this.layout = null;
        this.child = null;
        noop();
        noop();
        // It is created here, so the no-argument Handler binds to the Looper of the thread that
        // builds the page.
        this.handler = new PageHandler(this);
        this.index = index;
        this.container = container;
        noop();
        Context context = FlingGallery.getGalleryContext(gallery);
        this.frame = new FrameLayout(context);
        noop();
        noop();
        FrameLayout frameLayout = this.frame;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        noop();
        noop();
        frameLayout.setLayoutParams(params);
        context = FlingGallery.getGalleryContext(gallery);
        noop();
        this.layout = new LinearLayout(context);
        noop();
        noop();
        LinearLayout linearLayout = this.layout;
        params = new LinearLayout.LayoutParams(-1, -1);
        noop();
        linearLayout.setLayoutParams(params);
        noop();
        noop();
        linearLayout = this.layout;
        noop();
        noop();
        // Only the LinearLayout is attached here. The frame is added later, and only when a load
        // posts it as the child.
        this.container.addView(linearLayout);
    }

    public static void noop() {
    }

    public final int getScroll() {
        noop();
        LinearLayout linearLayout = this.layout;
        noop();
        return linearLayout.getScrollX();
    }

    /**
     * Each call starts a new thread. PageLoader synchronizes on this page, so loads for one slot
     * run one after another.
     */
    public final void loadPage(int position) {
        noop();
        (new PageLoader(this, position)).start();
    }

    public final void scrollOffset(int offset, int page) {
        noop();
        noop();
        // The slot's base offset from slotOffset for this index and page, plus offset.
        this.layout.scrollTo(FlingGallery.slotOffset(this.gallery, this.index, page) + offset, 0);
    }

    public final void focus() {
        noop();
        this.layout.requestFocus();
    }
}
