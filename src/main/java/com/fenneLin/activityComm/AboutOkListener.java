package com.fenneLin.activityComm;

import android.content.DialogInterface;

/**
 * OK button of BottomTab's about dialog: it closes the dialog.
 */
final class AboutOkListener implements DialogInterface.OnClickListener
{
  final BottomTab tab;

  AboutOkListener(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
