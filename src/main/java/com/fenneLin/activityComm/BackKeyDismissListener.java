package com.fenneLin.activityComm;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyDismissListener
  implements DialogInterface.OnKeyListener
{
  final BottomTab tab;

  BackKeyDismissListener(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // menu (82) or back (4) key pressed down
    if (((paramInt == 82) || (paramInt == 4)) && (paramKeyEvent.getAction() == 0))
    {
      this.tab.menuDialog.dismiss();
      this.tab.menuDialog = null;
    }
    return true;
  }
}
