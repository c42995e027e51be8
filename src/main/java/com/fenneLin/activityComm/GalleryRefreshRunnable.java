/*
 * Posted 50 ms after the special-name scheme is clicked, it stops any gallery scroll and moves the
 * gallery back to the panel's selected scheme index.
 */
package com.fenneLin.activityComm;

import com.fenneLin.views.MyGallery;

final class GalleryRefreshRunnable
    implements Runnable
{

    final ChapterItemClickListener listener;

    GalleryRefreshRunnable(ChapterItemClickListener chapteritemclicklistener)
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
