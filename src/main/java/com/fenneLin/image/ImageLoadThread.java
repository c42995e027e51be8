package com.fenneLin.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.fenneLin.R;
import com.fenneLin.application.MyApplication;
import com.fenneLin.util.Logger;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Worker that drains pendingRequests one path at a time, decodes each bitmap and posts it to the
 * views still tagged with that path. It exits once the queue is empty after a pass with finished
 * set, or when it finds the queue empty at the top of a loop.
 */
final class ImageLoadThread extends Thread {
    private boolean waiting;
    private boolean finished = false;
    // The cache file of the url decodeBitmap took last, handed to that url's display tasks; null
    // for a file or a resource.
    private String cacheFile;

    // Views waiting for a bitmap, grouped by path.
    LinkedHashMap<String, List<ImageView>> pendingRequests;

    final ImageLoader imageLoader;
    /**
     * The thread starts with one request already queued, so the first pass of run() always has
     * work.
     */
    public ImageLoadThread(ImageLoader imageLoader, ImageView imageView, String path) {
        this.imageLoader = imageLoader;
        pendingRequests = new LinkedHashMap<String, List<ImageView>>();
        List<ImageView> newList = new ArrayList<ImageView>();
        newList.add(imageView);
        pendingRequests.put(path, newList);
    }

    /**
     * Sets finished before notifying, so a thread woken from wait() sees the flag when it tests
     * the loop condition and exits.
     */
    public final void cancel() {
        finished = true;
        if (waiting) {
            synchronized (this) {
                notify();
            }
        }
    }
    /**
     * A view belongs to at most one path in the queue: it is moved from any earlier path, and a
     * path left with no views is dropped. Reusing the same view for a new image therefore cancels
     * its older request.
     */
    public final synchronized void enqueue(ImageView imageView, String path) {
        // If there's already a pending image for this view, unmap it
        Set<Map.Entry<String, List<ImageView>>> pendingRequestEntrySet;
        pendingRequestEntrySet = pendingRequests.entrySet();
        Iterator<Map.Entry<String, List<ImageView>>> it = pendingRequestEntrySet.iterator();
        search:
        while (it.hasNext()) {
            Map.Entry<String, List<ImageView>> entry = it.next();
            List<ImageView> imageViewList = entry.getValue();
            int size = imageViewList.size();
            for (int i = 0; i < size; i++) {
                ImageView queuedImageView = imageViewList.get(i);
                // Unmap it from its path, in case the same view is being used for other images.
                if (queuedImageView == imageView) {
                    imageViewList.remove(i); // remove() will return element at the given index.

                    if (imageViewList.size() <= 0) {
                        Logger.log(AESUtils.decrypt(AESUtils.decrypt("e25dfef6d9c35879c35dec06f993a9005d08bf2ed470bf7c94a35c93bfd713631360b8a0a0384a38ada4a300a05e8fedb1cbfad1481de1bb5c6bb36561f130173938e074da82fde8d73463f503f6da82")) + entry.getKey());
                        it.remove();
                    }
                    // The view can sit under one path only, so the search stops at the first
                    // match.
                    break search;
                }
            }
        }

        List<ImageView> imageViewListWithSamePath = pendingRequests.get(path);
        if (imageViewListWithSamePath != null)
            imageViewListWithSamePath.add(imageView);
        else {
            imageViewListWithSamePath = new ArrayList<ImageView>();
            imageViewListWithSamePath.add(imageView);
        }
        // Re-putting an existing key keeps its place in the LinkedHashMap, so a path that is
        // already queued keeps its position.
        pendingRequests.put(path, imageViewListWithSamePath);

        if (waiting) {
            synchronized (this) {
                notify();
            }
        }
    }

    private Bitmap decodeBitmap(String cachePath, boolean canDownload) {
        Bitmap bm = null;
        cacheFile = null;

        if (cachePath != null && cachePath.startsWith(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")))) {
            return BitmapFactory.decodeFile(cachePath);
        }

        // The four characters before the resource id are the prefix tested here; substring(4)
        // relies on that length.
        if (cachePath != null && cachePath.startsWith(AESUtils.decrypt(AESUtils.decrypt("0f27d9483e13e9c41a5f9c3f04ecfa073002979b5dc3dea93f9c8b2edf68aa1c3a1573a6b71409d064ff8db84de0574f")))) {
            // The resource id follows a four-character prefix.
            String resString = cachePath.substring(4);
            int resRef = Integer.parseInt(resString);
            Resources res = MyApplication.getInstance().getResources();
            return BitmapFactory.decodeResource(res, resRef);
        }

        if (cachePath != null && cachePath.startsWith(AESUtils.decrypt("d9737fdf759aaf5b08211ddf70c7777b"))) {
            // The file path is kept so this url's display tasks can hand it to a PathCallback.
            cacheFile = imageLoader.cacheFileOf(cachePath);
            bm = BitmapFactory.decodeFile(cacheFile);
            // The network is tried only when no cached file decodes and the caller allows
            // downloading.
            if (bm == null && canDownload) {
                try {
                    URL url = new URL(cachePath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    InputStream is = conn.getInputStream();
                    bm = BitmapFactory.decodeStream(is);
                    is.close();

                    FileOutputStream os = new FileOutputStream(cacheFile);
                    // The downloaded image is saved as JPEG at quality 100, whatever its original
                    // format.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return bm;
    }
    @Override
    public final void run() {
        do {
            if (pendingRequests.size() <= 0) {
                break;
            }
            waiting = false;
            // Takes the oldest path in insertion order, so requests are served first in, first
            // out.
            // The queue is taken from under enqueue, which the UI thread runs at the same time.
            String path;
            List<ImageView> imageViewList;
            synchronized (this) {
                path = pendingRequests.keySet().iterator().next();
                imageViewList = pendingRequests.remove(path);
            }
            int imageViewListSize = imageViewList.size();
            if (imageViewListSize > 0) {

                /*
                 * (re-retrieve tag) check if current imageview's path is same as cached checked path;
                 * if there are more than 1 same path, just first time wins;
                 * if path changes, enqueue will make it pairs with another imageviewList;
                 */
                ImageView theFirstImageViewForSamePath = imageViewList.get(0);
                String currentPath = (String) theFirstImageViewForSamePath.getTag(R.id.tag_first);
                // The first view is checked again because its tag may have changed since it was
                // queued; a stale path is dropped without decoding.
                if (path.equalsIgnoreCase(currentPath)) {
                    Object obj = theFirstImageViewForSamePath.getTag(R.id.tag_third);
                    PathCallback callback = obj != null && obj instanceof PathCallback ? (PathCallback) obj : null;

                    // Downloading is allowed unless the view carries a Boolean tag saying otherwise.
                    Object canDownloadObj = theFirstImageViewForSamePath.getTag(R.id.tag_second);
                    // A non-Boolean or missing tag means downloading is allowed.
                    boolean canDownload = canDownloadObj != null && canDownloadObj instanceof Boolean ? (Boolean) canDownloadObj : true;

                    Bitmap bmp = decodeBitmap(path, canDownload);

                    if (bmp != null) {
                        imageLoader.memoryCache.put(path, new SoftReference<Bitmap>(bmp));

                        // Show bitmap on UI thread.
                        for (int i = 0; i < imageViewListSize; i++) {
                            ImageView imageView = imageViewList.get(i);
                            final String tag = (String) imageView.getTag(R.id.tag_first);
                            // Each view is checked again, so one that has moved to another path
                            // does not get this bitmap.
                            if (path.equalsIgnoreCase(tag)) {
                                BitmapDisplayTask bitmapDisplayTask = new BitmapDisplayTask(this, callback, imageView, bmp, path, cacheFile);
                                // Only the newest display task per view is kept; the older one is
                                // taken off the handler so it cannot overwrite the newer image.
                                Runnable prev = (Runnable) imageLoader.pendingRunnables.put(imageView, bitmapDisplayTask);
                                if (prev != null) {
                                    imageLoader.handler.removeCallbacks(prev);
                                }
                                imageLoader.handler.post(bitmapDisplayTask);
                            }
                        }
                    }
                }
            }

            // Sleep until enqueue() or cancel() wakes the thread.
            if (pendingRequests.isEmpty()) {
                try {
                    // Checked again under the lock, so a request that enqueue adds meanwhile is
                    // not left waiting.
                    synchronized (this) {
                        waiting = true;
                        if (pendingRequests.isEmpty())
                            wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } while (!finished);
        pendingRequests.clear();
    }
}
