package com.fenneLin.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Filters the shelf search list on its own looper thread. search() queues a query; the worker
 * fills the shown list on the result handler's thread with the entries whose title, pinyin or
 * initials contain the query (all of them for a null query), then sends message 1 there.
 */
public final class SearchWorker implements Runnable {
    private static SearchWorker instance;
    private Handler resultHandler;
    private WeakHandler looperHandler;
    private Looper looper;
    private Message pending;
    private boolean stopped = false;

    public static synchronized SearchWorker getInstance() {
        if (instance == null || instance.stopped) {
            instance = new SearchWorker();
        }
        return instance;
    }

    public final void setHandler(Handler handler) {
        this.resultHandler = handler;
    }

    /** Queues a query; shown receives the entries of source that match it. */
    public final synchronized void search(List shown, List source, String query) {
        Message message = Message.obtain();
        message.what = 0;
        message.obj = new Object[] { shown, source, query };
        if (looperHandler == null) {
            // The looper is not running yet; run() sends this once it is.
            pending = message;
        } else {
            looperHandler.removeMessages(0);
            looperHandler.sendMessage(message);
        }
    }

    public final synchronized void requestStop() {
        stopped = true;
        if (looperHandler != null) {
            looperHandler.sendEmptyMessage(-53616);
        }
    }

    @Override
    public final void run() {
        Looper.prepare();
        synchronized (this) {
            if (stopped) {
                return;
            }
            looper = Looper.myLooper();
            looperHandler = new WeakHandler(true, this);
            if (pending != null) {
                looperHandler.sendMessage(pending);
                pending = null;
            }
        }
        Looper.loop();
    }

    final void quitLooper() {
        looper.quit();
    }

    final void handleMessage(Message message) {
        Object[] request = (Object[]) message.obj;
        final List shown = (List) request[0];
        List source = (List) request[1];
        String query = (String) request[2];
        final List found = new ArrayList();
        for (Object item : source) {
            if (query == null || matches((Map) item, query)) {
                found.add(item);
            }
        }
        Handler handler = resultHandler;
        if (handler != null) {
            handler.post(new ResultPoster(handler, shown, found));
        }
    }

    /** The fields of a shelf row that a search looks in. */
    private static final String[] KEYS = {
            AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3985252d24b736b07baf605165454ad86fd379971824a5d1ef34192b6d22ee763f3f99e9258705427abbe23233795245621d6dce49ec19daa127ece811689c2d8753353fc77bd866309be80ff998334b2b29aecab6f26190b5af3619cac13b881a35469e0d10b60d0b3a877504a023e3"))),
            AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cccca8cf218569075ebf0a0ffcefdffc66bc1e2e6485515273ba8fc2b11081a6cf29f24cd91d43a4fa507f48dba7932412bdc4e6c49e5bec8bebee30ffbddba5ac499caa54cc314dc9f164051c6f2d05a4d319860276115248c884d58766023137e15d43242490c7f5440af7f11c7eaa"))),
            AESUtils.decrypt("306e16ede169bcd9c6632536af77e84f") };

    private static boolean matches(Map item, String query) {
        for (String key : KEYS) {
            Object value = item.get(key);
            if (value != null && value.toString().toLowerCase(Locale.getDefault()).contains(query)) {
                return true;
            }
        }
        return false;
    }

    /** Swaps the results into the shown list on the result handler's thread. */
    private static final class ResultPoster implements Runnable {
        private final Handler handler;
        private final List shown;
        private final List found;

        ResultPoster(Handler handler, List shown, List found) {
            this.handler = handler;
            this.shown = shown;
            this.found = found;
        }

        @Override
        public final void run() {
            shown.clear();
            shown.addAll(found);
            handler.sendEmptyMessage(1);
        }
    }
}
