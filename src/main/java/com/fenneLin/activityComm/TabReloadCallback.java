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
    // Reloads the tabs only when button index 0 is clicked.
    if (paramInt == 0)
      BottomTab.reloadTabs(this.tab);
  }
}
