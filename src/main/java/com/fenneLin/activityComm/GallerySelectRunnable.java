/*
 * Posted 50 ms after an unavailable scheme is clicked, it halts the gallery scroll and snaps back
 * to the previously selected scheme, which that click never changed.
 */
package com.fenneLin.activityComm;

import com.fenneLin.views.MyGallery;

final class GallerySelectRunnable
    implements Runnable
{

    final ChapterItemClickListener listener;

    GallerySelectRunnable(ChapterItemClickListener chapteritemclicklistener)
    {
        listener = chapteritemclicklistener;
    }

    @Override
    public final void run()
    {
        MyGallery gallery = listener.panel.schemeGallery;
        gallery.abortScroll();
        gallery.setSelection(listener.panel.selectedSchemeIndex);
    }
}
