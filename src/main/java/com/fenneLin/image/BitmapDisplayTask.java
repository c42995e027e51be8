package com.fenneLin.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenneLin.R;

/**
 * Runs on the handler's thread, which is why the bitmap is set here rather than on the worker.
 */
final class BitmapDisplayTask implements Runnable {
    private final PathCallback callback;
    private final ImageView view;
    private final Bitmap bitmap;
    private final String url;
    private final String path;
    final ImageLoadThread loader;

    BitmapDisplayTask(ImageLoadThread loader, PathCallback callback, ImageView iv, Bitmap bm, String url, String path) {
        this.loader = loader;
        this.callback = callback;
        this.view = iv;
        this.bitmap = bm;
        this.url = url;
        this.path = path;
    }

    @Override
    public final void run() {
        // A view bound to another image since this task was posted keeps that one.
        if (url.equalsIgnoreCase((String) view.getTag(R.id.tag_first))) {
            // The callback gets the cache file of this task's image. It is null when the image
            // came from a file or a resource.
            if (callback != null) {
                callback.onPathReady(path);
            }
            view.setImageBitmap(bitmap);
        }
        // Removing the entry means the next request for this view finds no earlier task to cancel.
        loader.imageLoader.pendingRunnables.remove(view);
    }
}
