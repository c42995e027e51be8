/*
 * Dialog button handler that finishes the tab only for button index 0; any other index leaves it
 * open.
 */
package com.fenneLin.activityComm;

import com.fenneLin.dialog.SimpleDialogClickListener;

final class FinishOnConfirm extends SimpleDialogClickListener
{
  final BottomTab tab;

  FinishOnConfirm(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    if (paramInt == 0)
      this.tab.finish();
  }
}
