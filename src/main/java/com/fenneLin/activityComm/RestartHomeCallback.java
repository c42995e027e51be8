/*
 * Dialog button handler that, for button index 0, clears BookmarkStore, reloads the theme,
 * finishes the tab and starts a fresh BottomTab.
 */
package com.fenneLin.activityComm;

import android.content.Intent;

import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.dialog.SimpleDialogClickListener;

final class RestartHomeCallback extends SimpleDialogClickListener
{
  final BottomTab tab;

  RestartHomeCallback(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    if (paramInt == 0)
    {
      BookmarkStore.clear();
      // Clearing and reloading happen before the restart, so the new BottomTab is built with the
      // reloaded theme.
      ThemeManager.reload();
      this.tab.finish();
      BottomTab localBottomTab = this.tab;
      MyApplication localMyApplication = MyApplication.getInstance();
      localBottomTab.startActivity(new Intent(localMyApplication, BottomTab.class));
    }
  }
}
