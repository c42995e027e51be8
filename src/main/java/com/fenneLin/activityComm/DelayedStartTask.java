package com.fenneLin.activityComm;

import com.fenneLin.config.ServerSettings;
import com.fenneLin.http.ResultCallback;
import com.fenneLin.http.ServerApiUtil;

/**
 * BottomTab's start work, posted 3 s after it opens: the update check through ServerApiUtil. Its
 * answer is kept in ServerSettings.updateInfo, where the online settings check that then runs
 * (TabRefreshTask) and About's update row read it.
 */
final class DelayedStartTask
  implements Runnable, ResultCallback
{
  final BottomTab tab;

  DelayedStartTask(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void run()
  {
    ServerApiUtil.getInstance().start(this);
  }

  @Override
  public final void onResult(int requestCode, int eventCode, Object data)
  {
    // A failed check (-1, no data) keeps the answer held before.
    if (eventCode == 0)
      ServerSettings.updateInfo = (ServerApiUtil.UpdateInfo)data;
    new TabRefreshTask(this.tab).run();
  }
}
