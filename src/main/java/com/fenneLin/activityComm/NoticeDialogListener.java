package com.fenneLin.activityComm;

import com.fenneLin.dialog.SimpleDialogClickListener;

/**
 * Button of BottomTab's notice. The notice cannot be cancelled, so its one button is the way to
 * close it; the dialog closes itself on the click, and nothing else is done.
 */
final class NoticeDialogListener extends SimpleDialogClickListener
{
  final BottomTab tab;

  NoticeDialogListener(BottomTab paramBottomTab)
  {
    this.tab = paramBottomTab;
  }
}
