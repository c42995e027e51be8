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
    // Tells the tab strip the picker has closed, however it was dismissed.
    this.ranking.tabView.clearMoreSelection();
  }
}
