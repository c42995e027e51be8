/*
 * Dialog button handler: index 0 first backs up data through SystemSetting with the captured tab
 * and timestamp.
 */
package com.fenneLin.activityComm;

import com.fenneLin.dialog.SimpleDialogClickListener;

final class ApplySettingAndFinish extends SimpleDialogClickListener
{
  final BottomTab tab;
  private final long timestamp;

  ApplySettingAndFinish(BottomTab paramBottomTab, long paramLong)
  {
    this.tab = paramBottomTab;
    this.timestamp = paramLong;
  }

  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    if (paramInt == 0)
      SystemSetting.backupData(this.tab, this.timestamp);
    // This runs for every button index, so any choice closes the tab.
    this.tab.finish();
  }
}
