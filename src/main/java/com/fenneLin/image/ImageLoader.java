/*
 * Puts bitmaps into ImageViews, keyed by the URL stored in each view's tag_first tag. Decoded
 * bitmaps are kept behind SoftReferences in a map, so the garbage collector may clear them and a
 * cleared entry is reloaded. A lazily built singleton owns that map, a disk cache folder, a
 * placeholder bitmap and one ImageLoadThread. display starts the thread on its first cache miss
 * and queues later misses onto it. tryLoadCached and decodeInto decode on the calling thread
 * instead. release recycles every cached bitmap and drops the instance, so the next getInstance
 * builds a fresh one.
 */
package com.fenneLin.image;

import com.fenneLin.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.http.Base64Coder;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class ImageLoader {
	private static ImageLoader instance;
	// 获得缓存图片的地址
	String cacheDir;
	Handler handler;
	/**
	 * Raw map from URL string to SoftReference of Bitmap. Reads cast the value to SoftReference
	 * and then its content to Bitmap.
	 */
	HashMap memoryCache;

	private ImageLoadThread loadThread;
	/**
	 * Runnables keyed by ImageView. A cache hit in display removes the view's runnable and cancels
	 * it on handler.
	 */
	HashMap pendingRunnables;
	private Bitmap placeholder;
	
	private ImageLoader() {
		handler = new Handler();
		pendingRunnables = new HashMap();
		memoryCache = new HashMap();
		// The storage path with a fixed suffix. The folder is created at once so cache files can
		// be written into it.
		cacheDir = String.valueOf(AppEnvironment.getInstance().storagePath) + AESUtils.decrypt("a5cedc8eb696c2a354ddab2c4fff87899da2d2fedc29046b5cb46a32f0a07ca8");
		new File(cacheDir).mkdirs();
	}

	public static ImageLoader getInstance() {
		// new Handler() needs a Looper on the calling thread, so the first call must come from
		// such a thread.
		if (instance == null){
			instance = new ImageLoader();
		}
		return instance;
	}

	public static void release() {
		if (instance != null) {
			// Bitmaps are recycled before the instance is dropped, so none stay alive through the
			// old loader.
			instance.recycleAll();
			instance = null;
		}
	}
	
	/**
	 * Gives one of three results: the cached bitmap, null if its reference was cleared, or the
	 * placeholder if the URL was never cached (null when no placeholder is set).
	 */
	public final  Bitmap getCachedBitmap(String url) {
		SoftReference softref = (SoftReference)memoryCache.get(url);
		Bitmap bitmap;
		if(softref != null)
			bitmap = (Bitmap)softref.get();
		else
			bitmap = placeholder;
		return bitmap;
	}

	public final void setPlaceholder(Bitmap bitmap) {
		placeholder = bitmap;
	}

	/**
	 * The cache file of a url: cacheDir plus the Base64 of the url, with '/' made '_' so the name
	 * stays in cacheDir, plus the url's extension. Each url maps to one stable file name.
	 */
	final String cacheFileOf(String url) {
		return cacheDir + Base64Coder.encode(url).replace('/', '_') + PathParser.getExtensionWithDot(url);
	}

	public final void display(ImageView imgview, boolean recycle) {
		String url = (String)imgview.getTag(R.id.tag_first);
		// Fast path: a live cached bitmap is shown at once, and a PathCallback in tag_third gets
		// the disk cache path. Any pending runnable for this view is cancelled.
		if(memoryCache.containsKey(url)) {
			Bitmap bitmap = (Bitmap)((SoftReference)memoryCache.get(url)).get();
			if(bitmap != null) {
				String cachePath = cacheFileOf(url);
				Object obj = imgview.getTag(R.id.tag_third);
				if(obj instanceof PathCallback)
					((PathCallback)obj).onPathReady(cachePath);
				imgview.setImageBitmap(bitmap);
				Runnable runnable = (Runnable)pendingRunnables.remove(imgview);
				if(runnable != null)
					handler.removeCallbacks(runnable);
				return;
			}
			// A cleared reference is removed so the load below can store a fresh one.
			memoryCache.remove(url);
		}
		// Shows the placeholder while loading, so a reused view does not keep its old image
		// meanwhile.
		if(recycle && placeholder != null)
			imgview.setImageBitmap(placeholder);
		// Only one load thread exists. The first miss starts it with this request, and later
		// misses are queued on it.
		if(loadThread == null) {
			loadThread = new ImageLoadThread(this, imgview, url);
			loadThread.start();
		} else {
			loadThread.enqueue(imgview, url);
		}
	}

	/**
	 * Loads synchronously without the load thread. Returns true only if the view got a bitmap:
	 * from the cache, from decodeFile for the file prefix, or from a resource id after the
	 * resource prefix. Any other URL, or a failed decode, returns false and leaves the view
	 * unchanged.
	 */
	public final boolean tryLoadCached(ImageView imgview)
	{
		 
		boolean flag=false;
		String url = (String)imgview.getTag(R.id.tag_first);
		if(memoryCache.containsKey(url)) {
			Bitmap bitmap = (Bitmap)((SoftReference)memoryCache.get(url)).get();
			if(bitmap != null) {
				imgview.setImageBitmap(bitmap);
				return true;
			}
			memoryCache.remove(url);
		}
		Bitmap bitmap1 = null;
		if(url.startsWith(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec"))))
			bitmap1 = BitmapFactory.decodeFile(url);
		else if(url.startsWith(AESUtils.decrypt(AESUtils.decrypt("0f27d9483e13e9c41a5f9c3f04ecfa073002979b5dc3dea93f9c8b2edf68aa1c3a1573a6b71409d064ff8db84de0574f")))) {
			// The prefix is stripped and the rest must be a decimal resource id, otherwise parseInt
			// throws.
			int i = Integer.parseInt(url.substring(AESUtils.decrypt(AESUtils.decrypt("0f27d9483e13e9c41a5f9c3f04ecfa073002979b5dc3dea93f9c8b2edf68aa1c3a1573a6b71409d064ff8db84de0574f")).length()));
			bitmap1 = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), i);
		}
		if(bitmap1 != null) {
			// Cached so the next call for this URL takes the fast path.
			memoryCache.put(url, new SoftReference(bitmap1));
			imgview.setImageBitmap(bitmap1);
			flag = true;
		}  
		return flag;
	}
	
	public final void decodeInto(ImageView imgview)
    {
        String url = (String)imgview.getTag(R.id.tag_first);
        if(memoryCache.containsKey(url))
        {
            Bitmap bitmap = (Bitmap)((SoftReference)memoryCache.get(url)).get();
            if(bitmap != null)
            {
                imgview.setImageBitmap(bitmap);
                return;
            }
            memoryCache.remove(url);
        }
        // URLs with this prefix are resource ids. Any other URL is treated as a local file path.
        if(url.startsWith(AESUtils.decrypt("60e316c486a6ecbb8f0270069052fb70")))
        {
            int i = Integer.parseInt(url.substring(AESUtils.decrypt("60e316c486a6ecbb8f0270069052fb70").length()));
            Bitmap bitmap2 = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), i);
            if(bitmap2 != null)
            {
                memoryCache.put(url, new SoftReference(bitmap2));
                imgview.setImageBitmap(bitmap2);
            }
        } else
        {
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            File file = new File(url);
            long l = file.length();
            // 按文件大小选择采样率
            if(l < 20480L)
                options.inSampleSize = 1;
            else
            if(l < 51200L)
                options.inSampleSize = 2;
            else
            if(l < 102400L)
                options.inSampleSize = 4;
            else
                options.inSampleSize = 6;
            FileInputStream fileinputstream;
            try
            {
                fileinputstream = new FileInputStream(file);
            }
            catch(FileNotFoundException filenotfoundexception)
            {
                filenotfoundexception.printStackTrace();
                // A missing file leaves the view and the cache unchanged.
                return;
            }
            // decodeStream returns null for data it cannot decode, and then nothing is cached or
            // shown.
            Bitmap bitmap1 = BitmapFactory.decodeStream(fileinputstream, null, options);
            if(bitmap1 != null)
            {
                memoryCache.put(url, new SoftReference(bitmap1));
                imgview.setImageBitmap(bitmap1);
            }
        }
    }

	/**
	 * Cancels the load thread first, then recycles the placeholder and every bitmap still held by
	 * the cache. References that were already cleared are skipped.
	 */
	public final void recycleAll() {
		if(loadThread != null)
			loadThread.cancel();
		if(placeholder != null) {
			placeholder.recycle();
			placeholder = null;
		}
		if(memoryCache != null) {
			Iterator iterator = memoryCache.entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry mapentry = (Map.Entry)iterator.next();
				Bitmap bitmap = (Bitmap)((SoftReference)mapentry.getValue()).get();
				if(bitmap != null)
					bitmap.recycle();
			}
			// Emptied after recycling, so later lookups miss instead of returning recycled
			// bitmaps.
			memoryCache.clear();
		}
	}

}
