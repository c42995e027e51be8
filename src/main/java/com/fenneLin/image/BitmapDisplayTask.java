package com.fenneLin.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Runs on the handler's thread, which is why the bitmap is set here rather than on the worker.
 */
final class BitmapDisplayTask implements Runnable {
    private final PathCallback callback;
    private final ImageView view;
    private final Bitmap bitmap;
    final ImageLoadThread loader;

    BitmapDisplayTask(ImageLoadThread loader, PathCallback callback, ImageView iv, Bitmap bm) {
        this.loader = loader;
        this.callback = callback;
        this.view = iv;
        this.bitmap = bm;
    }

    @Override
    public final void run() {
        // The callback gets the loader's shared cachePath, which is cleared after use. It is null
        // when the image came from a file or a resource.
        if (callback != null) {
            callback.onPathReady(loader.imageLoader.cachePath);
            loader.imageLoader.cachePath = null;
        }
        view.setImageBitmap(bitmap);
        // Removing the entry means the next request for this view finds no earlier task to cancel.
        loader.imageLoader.pendingRunnables.remove(view);
    }
}
