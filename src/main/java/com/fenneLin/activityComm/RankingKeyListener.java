/*
 * Key listener that closes the ranking dialog when it sees the menu key.
 */
package com.fenneLin.activityComm;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class RankingKeyListener
  implements DialogInterface.OnKeyListener
{
  final BsAllRanking ranking;

  RankingKeyListener(BsAllRanking paramBsAllRanking)
  {
    this.ranking = paramBsAllRanking;
  }

  @Override
  public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // menu key closes the dialog
    if (paramInt == KeyEvent.KEYCODE_MENU)
      paramDialogInterface.dismiss();
    // Returns false even after dismissing, so every key, menu included, still goes on to default
    // handling.
    return false;
  }
}
