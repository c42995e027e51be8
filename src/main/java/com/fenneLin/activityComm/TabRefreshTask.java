package com.fenneLin.activityComm;

/**
 * Runnable that hands the captured tab back to BottomTab.checkOnlineConfig, so the refresh can be posted
 * to run later.
 */
final class TabRefreshTask
  implements Runnable
{
  final BottomTab tab;

  TabRefreshTask(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void run()
  {
    this.tab.checkOnlineConfig();
  }
}
