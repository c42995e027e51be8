/*
 * Handles the options menu for a download entry, shown in a Dialog stored as the list's tag. Item
 * 0 pauses or resumes the one task depending on mode, item 1 deletes the entry at position, and
 * items 2 and 3 resume or pause every task in downloadingItems. After changing a task it rebinds
 * the task's row holder only when that holder is still bound to the same task, and for the bulk
 * actions only when the row is in the visible range.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.bookstore.BookTask;
import com.fenneLin.bookstore.DownloadManager;

final class DownloadItemMenuListener implements AdapterView.OnItemClickListener
{
  final BsDownloadMgr mgr;
  
  private final int mode;
  
  private final BookTask item;
  
  private final int position;
  
  DownloadItemMenuListener(BsDownloadMgr paramBsDownloadMgr, int paramInt1, BookTask paramBookTask, int paramInt2)
  {
    this.mgr = paramBsDownloadMgr;
    this.mode = paramInt1;
    this.item = paramBookTask;
    this.position = paramInt2;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ((Dialog)paramAdapterView.getTag()).dismiss();
    // The dialog was dismissed before this, so it closes for every index, including ones with no
    // case.
    switch (paramInt)
    {
    case 0: 
      // mode 0 pauses the task; any other value resumes it.
      if (mode == 0)
      {
        DownloadManager.pauseTask(this.item);
        DownloadItemHolder viewHolder = (DownloadItemHolder)this.item.holder;
        // A holder whose boundItem is now another task shows that task, so rebinding it with this
        // item would put the wrong data in that row.
        if ((viewHolder != null) && (viewHolder.boundItem == this.item)) {
          viewHolder.bindItemView(0, this.item);
        }
      }
      else
      {
        DownloadManager.resumeTask(this.item);
        DownloadItemHolder viewHolder = (DownloadItemHolder)this.item.holder;
        if ((viewHolder != null) && (viewHolder.boundItem == this.item)) {
          viewHolder.bindItemView(0, this.item);
        }
      }
      
      break;
    case 1: 
      this.mgr.deleteItem(position);
      
      break;
    case 2: 
      for (int i = 0; i < this.mgr.downloadingItems.size(); i++) {
        BookTask task = (BookTask)this.mgr.downloadingItems.get(i);
        DownloadManager.resumeTask(task);
        // The list index i is compared with the visible range; for example, with rows 3 to 7
        // visible, task 2 is resumed but its row is not redrawn.
        if ((i >= this.mgr.downloadingListView.getFirstVisiblePosition()) && (i <= this.mgr.downloadingListView.getLastVisiblePosition()))
        {
          DownloadItemHolder viewHolder = (DownloadItemHolder)task.holder;
          if ((viewHolder != null) && (viewHolder.boundItem == task)) {
            viewHolder.bindItemView(0, task);
          }
        }
      }
      break;
    case 3: 
      for (int i = 0; i < this.mgr.downloadingItems.size(); i++) {
        BookTask task = (BookTask)this.mgr.downloadingItems.get(i);
        // Mirrors case 2 with pause in place of resume, under the same visibility and holder
        // checks.
        DownloadManager.pauseTask(task);
        if ((i >= this.mgr.downloadingListView.getFirstVisiblePosition()) && (i <= this.mgr.downloadingListView.getLastVisiblePosition()))
        {
          DownloadItemHolder viewHolder = (DownloadItemHolder)task.holder;
          if ((viewHolder != null) && (viewHolder.boundItem == task)) {
            viewHolder.bindItemView(0, task);
          }
        }
      }
    }
  }
}
