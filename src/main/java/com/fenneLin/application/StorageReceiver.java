/*
 * Handles the broadcasts set up by AppEnvironment.register(). It re-reads storage state through
 * its owner, then either dismisses and clears the shared storage dialog or asks an open BottomTab
 * to show its storage dialog.
 */
package com.fenneLin.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenneLin.activityComm.BottomTab;

final class StorageReceiver extends BroadcastReceiver
{
  final AppEnvironment owner;
  
  StorageReceiver(AppEnvironment owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onReceive(Context ctx, Intent intent)
  {

    // Must run first, so the availability check below sees the state after this broadcast.
    this.owner.refreshStorage();
    if (this.owner.storageAvailable)
    {

      if (AppEnvironment.instance.dialog != null) {
        AppEnvironment.instance.dialog.dismiss();
        AppEnvironment.instance.dialog = null;
      }
    }
    else
    {

      // The receiver lives as long as the application, so BottomTab may not be open.
      if (BottomTab.getInstance() != null) {
        BottomTab.getInstance().showStorageDialog();
      }
    }
  }
}
