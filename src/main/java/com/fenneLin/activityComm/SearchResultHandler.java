/*
 * Receives the load-finished message (what == 1) sent by BookshelfSearchLoader and, on the
 * handler's thread, refreshes the search list, shows an empty-list text when there are no items,
 * and turns search and the input field back on. The activity is held through a WeakReference, so a
 * queued message does not keep it alive. If the activity has already been collected, the message
 * is dropped.
 */
package com.fenneLin.activityComm;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class SearchResultHandler extends Handler {
    private WeakReference activityRef;

    public SearchResultHandler(BookshelfSearchActivity bookshelfSearchActivity) {
        this.activityRef = new WeakReference(bookshelfSearchActivity);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                BookshelfSearchActivity activity = (BookshelfSearchActivity) this.activityRef.get();
                if (activity != null) {
                    List results = BookshelfSearchActivity.getItems(activity);
                    BookshelfSearchActivity.getAdapter(activity).notifyDataSetChanged();
                    // The emptiness test looks at getItems, the same list the loader filled.
                    if (results == null || results.size() <= 0) {
                        BookshelfSearchActivity.getEmptyView(activity).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4072b7c28d0373ef26eee57d00968b636a60e23b0043193a059ab099bd24303d4e2067c8b9979600943837acad84192666a46f0fe9822acff663c74b0167bfd08ca787a29f8aa0691c284c401d7aa24bcb39b17a242acf1f2a56696d556e47c2909348cc934270e7deede3f49095954a"))));
                    }
                    BookshelfSearchActivity.enableSearch(activity);
                    activity.searchInput.setClickable(true);
                    activity.searchInput.setEnabled(true);
                    activity.searchInput.setFocusable(true);
                    activity.searchInput.setFocusableInTouchMode(true);
                    return;
                }
                return;
            // Any other message code is ignored.
            default:
                return;
        }
    }
}
