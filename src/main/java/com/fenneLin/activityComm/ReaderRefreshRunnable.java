/*
 * Posted 500 ms after a night-mode re-click on one of the last two schemes opens the custom theme,
 * it closes the reader menu.
 */
package com.fenneLin.activityComm;

final class ReaderRefreshRunnable
    implements Runnable
{

    final ChapterItemClickListener listener;

    ReaderRefreshRunnable(ChapterItemClickListener chapteritemclicklistener)
    {
        listener = chapteritemclicklistener;
    }

    @Override
    public final void run()
    {
        listener.panel.reader.closeMenu();
    }
}
