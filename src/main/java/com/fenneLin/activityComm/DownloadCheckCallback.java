/*
 * Confirms deletion of one cached download entry. On button 0 it deletes the task at the stored
 * position in the manager's cachedItems, passing the checkbox state as deleteTask's flag. It then
 * refreshes the bookshelf only when the box is checked, and finally reloads the manager's list.
 */
package com.fenneLin.activityComm;

import android.widget.CheckBox;

import com.fenneLin.application.MyApplication;
import com.fenneLin.bookstore.BookTask;
import com.fenneLin.bookstore.DownloadManager;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class DownloadCheckCallback extends SimpleDialogClickListener
{
  final BsDownloadMgr mgr;
  
  private final int position;
  
  private final CheckBox checkBox;
  
  DownloadCheckCallback(BsDownloadMgr paramBsDownloadMgr, int paramInt, CheckBox paramCheckBox)
  {
    this.mgr = paramBsDownloadMgr;
    this.position = paramInt;
    this.checkBox = paramCheckBox;
  }
  
  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    if (paramInt == 0)
    {
      // position must still index cachedItems at click time; get throws IndexOutOfBoundsException
      // otherwise.
      BookTask task = (BookTask)this.mgr.cachedItems.get(position);
      DownloadManager.deleteTask(task, checkBox.isChecked());
      if (checkBox.isChecked()) {
        MyApplication.getInstance();MyApplication.refreshBookshelf();
      }
      // Reloaded last so the list reflects the deletion.
      this.mgr.refreshList();
    }
  }
}
