package com.fenneLin.activityComm;

import android.content.DialogInterface;

final class RankingDismissListener
  implements DialogInterface.OnDismissListener
{
  final BsAllRanking ranking;

  RankingDismissListener(BsAllRanking paramBsAllRanking)
  {
    this.ranking = paramBsAllRanking;
  }

  @Override
  public final void onDismiss(DialogInterface paramDialogInterface)
  {
    // Tells the popup the dialog has closed, however it was dismissed.
    BsAllRanking.getRankingPopup(this.ranking).onDialogDismissed();
  }
}
