package com.fenneLin.activityComm;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.dialog.SimpleDialogClickListener;

/**
 * Button of BottomTab's storage dialog (the retry dialog StorageReceiver asks for): it reads the
 * storage state again and asks once more while storage is still missing.
 */
final class StorageDialogListener extends SimpleDialogClickListener
{
  final BottomTab tab;

  StorageDialogListener(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void onClick(Object paramObject, int paramInt)
  {
    AppEnvironment.getInstance().refreshStorage();
    if (!AppEnvironment.getInstance().storageAvailable)
      this.tab.showStorageDialog();
  }
}
