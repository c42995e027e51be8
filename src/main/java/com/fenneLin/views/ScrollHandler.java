/*
 * Relays messages to a ScrollCallback held through a WeakReference. Messages are dropped when no
 * listener was set or it was collected. A what of 0 calls onComplete, and any other what only
 * reads the reference.
 */
package com.fenneLin.views;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ScrollHandler extends Handler {
    WeakReference target;

    private ScrollHandler() {
        noop();
    }

    ScrollHandler(byte unused) {
        this();
        noop();
    }

    public static void noop() {
    }

    public final void setListener(ScrollCallback callback) {
        // The weak reference lets the handler hold the callback without keeping it reachable.
        this.target = new WeakReference(callback);
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.target != null && this.target.get() != null) {
            if (message.what == 0) {
                ScrollCallback callback = (ScrollCallback) this.target.get();
                noop();
                noop();
                callback.onComplete();
            } else {
                WeakReference reference = this.target;
                noop();
                noop();
                reference.get();
            }
        }

    }
}
