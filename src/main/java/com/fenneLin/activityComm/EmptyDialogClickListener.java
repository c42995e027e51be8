/*
 * Dialog click listener that keeps a BottomTab reference but ignores every click and button index.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  final BottomTab tab;

  EmptyDialogClickListener(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
