package com.fenneLin.activityComm;

import com.fenneLin.dialog.SimpleDialogClickListener;

final class TabReloadCallback extends SimpleDialogClickListener
{
  final BottomTab tab;

  TabReloadCallback(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    // Button index 0 goes on to the exit through the trial check.
    if (paramInt == 0)
      this.tab.checkTrialExpiry();
  }
}
