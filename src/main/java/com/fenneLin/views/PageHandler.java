/*
 * Applies a GalleryPage's view changes on the handler's thread. A what of 0 removes the view in
 * obj from the page's layout, and a what of 1 adds the view in obj at full size. Any other what,
 * such as the 2 a finished load sends, is ignored.
 */
package com.fenneLin.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

final class PageHandler extends Handler {
    final GalleryPage owner;

    PageHandler(GalleryPage owner) {
        this.owner = owner;
        noop();
        noop();
    }

    public static void noop() {
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // It removes the exact view the load sent rather than page.child, which a later
                // load may already have replaced.
                View oldView = (View) message.obj;
                noop();
                GalleryPage page = this.owner;
                noop();
                page.layout.removeView(oldView);
                break;
            case 1:
                noop();
                noop();
                page = this.owner;
                noop();
                LinearLayout layout = page.layout;
                noop();
                page = this.owner;
                noop();
                noop();
                // The view the load put in child when it sent this message.
                View child = (View) message.obj;
                noop();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                noop();
                layout.addView(child, params);
            default:
        }

    }
}
