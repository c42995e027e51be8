/*
 * Handles a two-item menu for a download entry, shown in a Dialog stored as the list's tag. Item 0
 * hands the task to the manager's handleItemAction, and item 1 deletes the entry at the stored
 * position. The dialog is dismissed before either action, and any other index only dismisses it.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.bookstore.BookTask;

final class DownloadMenuListener implements AdapterView.OnItemClickListener
{
  final BsDownloadMgr mgr;
  
  private final BookTask item;
  
  private final int position;
  
  DownloadMenuListener(BsDownloadMgr paramBsDownloadMgr, BookTask paramBookTask, int paramInt)
  {
    this.mgr = paramBsDownloadMgr;
    this.item = paramBookTask;
    this.position = paramInt;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    ((Dialog)paramAdapterView.getTag()).dismiss();
    switch (paramInt)
    {
    case 0: 
      this.mgr.handleItemAction(this.item);
      break;
    case 1: 
      this.mgr.deleteItem(position);
    }
  }
}
