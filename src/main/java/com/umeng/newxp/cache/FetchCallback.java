/*
 * Handles the result of the single retry started by Callback: it always passes the result to the
 * delegate and then, only on success (i == 1), runs the owning Callback's fetch with the same
 * refresh flag.
 */
package com.umeng.newxp.cache;

import java.util.List;

final class FetchCallback implements AdCallback {

    final Callback callback;
    private final AdCallback delegate;
    private final boolean refresh;

    FetchCallback(Callback callback, AdCallback delegate, boolean refresh) {
        this.callback = callback;
        this.delegate = delegate;
        this.refresh = refresh;
        FetchCallback.noop();
    }

    @Override
    public final void onResult(int i, List items) {
        FetchCallback.noop();
        FetchCallback.noop();
        AdCallback delegate = this.delegate;
        FetchCallback.noop();
        // The delegate is called before the success check, so it gets failed results too, unlike
        // in Callback's first attempt.
        delegate.onResult(i, items);
        // Without this check, a failed retry would also start the follow-up fetches.
        if (i == 1) {
            FetchCallback.noop();
            FetchCallback.noop();
            Callback callback = this.callback;
            FetchCallback.noop();
            FetchCallback.noop();
            callback.fetch(refresh);
        }
    }

    public static void noop() {
    }

}
