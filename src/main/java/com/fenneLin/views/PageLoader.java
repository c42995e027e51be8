package com.fenneLin.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * Background thread that loads the view for adapter position index into the slot.
 */
final class PageLoader extends Thread {
    private final int index;
    final GalleryPage owner;

    PageLoader(GalleryPage owner, int index) {
        this.owner = owner;
        this.index = index;
        noop();
        noop();
    }

    public static void noop() {
    }

    @Override
    public final void run() {
        // Loads of one slot run one at a time, so each removal meets the view the load before
        // added.
        synchronized (this.owner) {
            noop();
            noop();
            GalleryPage page = this.owner;
            noop();
            noop();
            // The old view is removed through the handler so the view hierarchy is only changed on
            // that thread.
            if (page.child != null) {
                noop();
                noop();
                Message removeMessage = new Message();
                removeMessage.what = 0;
                noop();
                page = this.owner;
                noop();
                noop();
                removeMessage.obj = page.child;
                noop();
                noop();
                page = this.owner;
                noop();
                noop();
                Handler handler = page.handler;
                noop();
                handler.sendMessage(removeMessage);
            }

            noop();
            noop();
            page = this.owner;
            noop();
            FlingGallery gallery = page.gallery;
            noop();
            // With no adapter, child keeps its old value, so that view is removed and then added
            // again.
            if (gallery.adapter != null) {
                int position = this.index;
                noop();
                // positions outside the adapter range show the empty frame
                if (position >= FlingGallery.getFirstPosition() && position <= this.owner.gallery.getLastPosition()) {
                    Adapter adapter = this.owner.gallery.adapter;
                    position = this.index;
                    noop();
                    noop();
                    page = this.owner;
                    noop();
                    // The previous child may still be attached, so no convertView is passed and the
                    // adapter creates a new view.
                    View convertView = null;
                    noop();
                    page = this.owner;
                    noop();
                    noop();
                    LinearLayout parent = page.layout;
                    noop();
                    // getView runs on this background thread.
                    this.owner.child = adapter.getView(position, convertView, parent);
                } else {
                    noop();
                    noop();
                    page = this.owner;
                    noop();
                    noop();
                    // The same frame instance serves every out-of-range position.
                    page.child = page.frame;
                }
            }

            noop();
            noop();
            page = this.owner;
            noop();
            noop();
            if (page.child != null) {
                noop();
                noop();
                Message addMessage = new Message();
                addMessage.what = 1;
                // Queued after the removal on the same handler, so the removal is always handled
                // first. The view goes with the message, as a later load replaces child.
                addMessage.obj = page.child;
                this.owner.handler.sendMessage(addMessage);
            }

            noop();
            noop();
            Message doneMessage = new Message();
            // Code 2 is always sent, even when nothing was added.
            doneMessage.what = 2;
            noop();
            page = this.owner;
            noop();
            noop();
            Handler doneHandler = page.handler;
            noop();
            doneHandler.sendMessage(doneMessage);
        }
    }
}
