/*
 * ArrayAdapter whose getView ignores the text of its string array and instead builds a fresh
 * pull-to-refresh list page for each position. Each page is themed and wired to BsAllRanking for
 * item clicks and refreshes. It is paired with the rank of the matching SearchResult entry and
 * recorded in the activity's sections list.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import com.fenneLin.bookstore.BookMeta;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta.MRankingInfo;
import com.fenneLin.bookstore.SearchResult;
import com.fenneLin.views.PullToRefreshListView;

final class RankingListAdapter extends ArrayAdapter
{
  final BsAllRanking ranking;
  private final SearchResult rankingSource;

  RankingListAdapter(BsAllRanking paramBsAllRanking, Context paramContext, String[] paramArrayOfString, SearchResult paramSearchResult)
  {
    // The second argument is ArrayAdapter's row layout id, which the overridden getView never
    // inflates.
    super(paramContext, 17367043, paramArrayOfString);
    this.ranking = paramBsAllRanking;
    this.rankingSource = paramSearchResult;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LayoutInflater localLayoutInflater = this.ranking.getLayoutInflater();
    // convertView is ignored, so every call inflates a new page, and the positions of the strings
    // must match the items in rankingSource.
    View localView = localLayoutInflater.inflate(R.layout.bsallranking, null);
    PullToRefreshListView localPullToRefreshListView = (PullToRefreshListView)localView.findViewById(R.id.listView);
    localPullToRefreshListView.setSelector(ThemeManager.getInstance().getDrawable(32, new boolean[] { false }));
    localPullToRefreshListView.setDivider(ThemeManager.getInstance().getDrawable(17));
    localPullToRefreshListView.setOnItemClickListener(this.ranking);
    localPullToRefreshListView.setRefreshListener(this.ranking);
    BsAllRanking localBsAllRanking = this.ranking;
    int i = ((BookMeta.MRankingInfo)this.rankingSource.items.get(paramInt)).rank;
    RankingListState localRankingListState = new RankingListState(localBsAllRanking, i, localPullToRefreshListView);
    // Each getView call appends a new RankingListState, so repeated calls for one position add
    // more entries to sections.
    this.ranking.sections.add(localRankingListState);
    return localView;
  }
}
