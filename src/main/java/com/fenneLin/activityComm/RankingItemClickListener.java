/*
 * Picker item handler: closes the given dialog, then reloads the ranking screen with the whole
 * rankingGroups list and the total of the group at the clicked position.
 */
package com.fenneLin.activityComm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.bookstore.SearchResult;

final class RankingItemClickListener
  implements AdapterView.OnItemClickListener
{
  final BsAllRanking ranking;
  private final Dialog dialog;

  RankingItemClickListener(BsAllRanking paramBsAllRanking, Dialog paramDialog)
  {
    this.ranking = paramBsAllRanking;
    this.dialog = paramDialog;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.dialog.dismiss();
    // The position indexes rankingGroups directly, so the picker's items must follow that list's
    // order.
    this.ranking.applyRankings(this.ranking.rankingGroups, ((SearchResult)this.ranking.rankingGroups.get(paramInt)).total);
  }
}
