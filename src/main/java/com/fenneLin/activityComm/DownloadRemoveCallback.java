/*
 * Confirms removal of one download task: on button 0 it deletes the task with deleteTask's flag
 * set to false and then reloads the manager's list; other buttons do nothing.
 */
package com.fenneLin.activityComm;

import com.fenneLin.bookstore.BookTask;
import com.fenneLin.bookstore.DownloadManager;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class DownloadRemoveCallback extends SimpleDialogClickListener
{
  final BsDownloadMgr mgr;
  
  private final BookTask book;
  
  DownloadRemoveCallback(BsDownloadMgr paramBsDownloadMgr, BookTask paramBookTask)
  {
    this.mgr = paramBsDownloadMgr;
    this.book = paramBookTask;
  }
  
  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    if (paramInt == 0)
    {
      // Unlike the checkbox variant, the flag is fixed at false here and the bookshelf is not
      // refreshed.
      DownloadManager.deleteTask(this.book, false);
      
      this.mgr.refreshList();
    }
  }
}
