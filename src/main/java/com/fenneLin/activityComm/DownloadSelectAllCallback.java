/*
 * Confirms clearing of completed downloads. On button 0 it calls clearCompleted with the checkbox
 * state, refreshes the bookshelf only when the box is checked, and reloads the manager's list.
 */
package com.fenneLin.activityComm;

import android.widget.CheckBox;

import com.fenneLin.application.MyApplication;
import com.fenneLin.bookstore.DownloadManager;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class DownloadSelectAllCallback extends SimpleDialogClickListener
{
  final BsDownloadMgr mgr;
  
  private final CheckBox checkBox;
  
  DownloadSelectAllCallback(BsDownloadMgr paramBsDownloadMgr, CheckBox paramCheckBox)
  {
    this.mgr = paramBsDownloadMgr;
    this.checkBox = paramCheckBox;
  }
  
  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    if (paramInt == 0)
    {
      // The checkbox is read at click time, so its state when the button is pressed is what
      // applies.
      DownloadManager.clearCompleted(checkBox.isChecked());
      if (checkBox.isChecked()) {
        MyApplication.getInstance();MyApplication.refreshBookshelf();
      }
      this.mgr.refreshList();
    }
  }
}
