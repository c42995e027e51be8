/*
 * Posted 500 ms after ChapterItemClickListener starts ExtraReader, it closes the reader's menu.
 */
package com.fenneLin.activityComm;

final class DelayedReaderOpenRunnable
    implements Runnable
{

    final ChapterItemClickListener listener;

    DelayedReaderOpenRunnable(ChapterItemClickListener chapteritemclicklistener)
    {
        listener = chapteritemclicklistener;
    }

    @Override
    public final void run()
    {
        listener.panel.reader.closeMenu();
    }
}
