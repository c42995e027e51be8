/*
 * Holds one ranking tab's list state: its tab id, pull-to-refresh list view, current page number
 * and loaded items.
 */
package com.fenneLin.activityComm;

import com.fenneLin.views.PullToRefreshListView;

import java.util.List;

final class RankingListState
{
  final BsAllRanking ranking;
  public int tabId;
  public PullToRefreshListView listView;
  /**
   * Pages count from 1; items stays null until something assigns it.
   */
  public int pageNo = 1;
  
  public List items = null;
  
  public RankingListState(BsAllRanking paramBsAllRanking, int paramInt, PullToRefreshListView paramPullToRefreshListView) { ranking = paramBsAllRanking;
    tabId = paramInt;
    listView = paramPullToRefreshListView;
  }
}
