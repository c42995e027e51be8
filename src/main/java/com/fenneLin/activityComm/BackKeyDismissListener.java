/*
 * Key listener that closes the tab's menu dialog on a menu or back key press and clears the tab's
 * reference to it.
 */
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
    // menu or back key pressed down
    if (((paramInt == KeyEvent.KEYCODE_MENU) || (paramInt == KeyEvent.KEYCODE_BACK)) && (paramKeyEvent.getAction() == 0))
    {
      this.tab.menuDialog.dismiss();
      // This dismisses and then nulls the field, the same order DialogItemClickListener uses.
      this.tab.menuDialog = null;
    }
    // Returns true for every key, key-up events included, so the dialog consumes all keys.
    return true;
  }
}
