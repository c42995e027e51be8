/*
 * Wraps a caller's AdCallback so that ad results lead to further fetches. When the first fetch
 * succeeds (i == 1), the result goes to the delegate and fetch runs. Any other result starts one
 * new AdFetchTask through a FetchCallback. That FetchCallback always passes its result to the
 * delegate and calls back into fetch only on success, so a failed first attempt is retried once.
 * fetch may clear a stored preference and starts up to two more AdFetchTasks that have no
 * callback.
 */
package com.umeng.newxp.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.common.LogUtil;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class Callback implements AdCallback {

    private final AdCallback delegate;
    final ReportRequest request;
    private final boolean refresh;

    /**
     * The refresh flag is stored here and reused both for this callback's own fetch and for any
     * FetchCallback it creates.
     */
    Callback(ReportRequest request, AdCallback delegate, boolean refresh) {
        this.request = request;
        this.delegate = delegate;
        this.refresh = refresh;
        Callback.noop();
    }

    /**
     * Runs two independent steps and can start two background tasks: the first when request.o is
     * not negative, the second when refresh is true.
     */
    final void fetch(boolean refresh) {
        Callback.noop();
        if (request.o >= 0) {
            if (refresh) {
                Callback.noop();
                Callback.noop();
                Context context = request.n;
                Callback.noop();
                Callback.noop();
                String name = request.B;
                Callback.noop();
                Callback.noop();
                SharedPreferences prefs = context.getSharedPreferences(name, 0);
                // Locking on the SharedPreferences object serializes this edit with other code
                // that locks the same instance; the key named by request.G is removed from the
                // file named by request.B.
                synchronized (prefs) {
                    Callback.noop();
                    Callback.noop();
                    SharedPreferences.Editor editor = prefs.edit();
                    Callback.noop();
                    String key = request.G;
                    Callback.noop();
                    Callback.noop();
                    editor.remove(key);
                    Callback.noop();
                    Callback.noop();
                    // commit writes synchronously before the fetch task starts, so that task
                    // cannot read the key that was just removed.
                    editor.commit();
                }
            }
            Callback.noop();
            Callback.noop();
            // A null callback means the result of this fetch is not delivered to anyone through
            // this path.
            AdFetchTask task = new AdFetchTask(request, null, 0, null);
            Callback.noop();
            Callback.noop();
            task.start();
        }
        if (refresh) {
            Callback.noop();
            Map m = request.c();
            String key = AESUtils.decrypt("ab367032938e8a240d01dfbabcf0893210f663c750ce7abdc4ba98c18f0888d280394805c2476548deb4694fac691dc0");
            Callback.noop();
            // The map from request.c() is checked for one decrypted key, and a key is then removed
            // before the map is passed to the second fetch task.
            if (m.containsKey(AESUtils.decrypt(key))) {
                Callback.noop();
                Callback.noop();
                String key2 = AESUtils.decrypt("a01397a18d253eab8d37d206e6751ee2");

                Callback.noop();
                Callback.noop();
                m.remove(key2);
            }
            new AdFetchTask(request, null, 0, m).start();
        }
    }

    public static void noop() {

    }

    /**
     * Only i == 1 is treated as success; every other value takes the retry path, and in that case
     * the delegate hears nothing until the retry finishes.
     */
    @Override
    public final void onResult(int i, List items) {
        if (i == 1) {
            Callback.noop();
            delegate.onResult(i, items);
            Callback.noop();
            fetch(refresh);
        } else {
            Callback.noop();
            Callback.noop();
            String tag = ReportRequest.getTag(request);

            Callback.noop();
            LogUtil.debug(tag, AESUtils.decrypt("b453dd67861f202d75d547d727c248a207f69c879a94e35226256c036bfef691"));

            // The retry's result reaches the delegate through FetchCallback, which starts no
            // further retry, so a failure is retried only once.
            FetchCallback callback = new FetchCallback(this, delegate, refresh);
            Callback.noop();
            Callback.noop();
            AdFetchTask task = new AdFetchTask(request, callback, 0, null);
            Callback.noop();
            Callback.noop();
            task.start();
        }
    }

}
