/*
 * Posted 500 ms after a day-mode re-click in the custom-theme range opens the custom theme, it
 * closes the reader menu.
 */
package com.fenneLin.activityComm;

final class ReaderUpdateRunnable
    implements Runnable
{

    final ChapterItemClickListener listener;

    ReaderUpdateRunnable(ChapterItemClickListener chapteritemclicklistener)
    {
        listener = chapteritemclicklistener;
    }

    @Override
    public final void run()
    {
        listener.panel.reader.closeMenu();
    }
}
