/*
 * Builds and fills the row holders for the category list of a ranking screen. createItemHolder
 * makes a per-row holder with the icon, name and trailing mark views. bindItemView shows a
 * SearchResult's keyword as the name, passes its total field as the icon's drawable resource id,
 * and shows a pin only on the row whose total equals the ranking's selectedId.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.bookstore.SearchResult;

import java.util.List;

final class AllRankingCategoryHolder extends ItemHolderFactory
{
  private ImageView icon;
  private TextView title;
  private ImageView selectedMark;
  final BsAllRanking ranking;
  
  private AllRankingCategoryHolder(BsAllRanking paramBsAllRanking) { super(null, null);
    this.ranking = paramBsAllRanking;
  }
  
  public AllRankingCategoryHolder(BsAllRanking paramBsAllRanking, Context paramContext, List paramList){ super(paramContext, paramList);
    this.ranking = paramBsAllRanking;
  }
  
  @Override
  public final ItemHolderFactory createItemHolder(View paramView)
  {
    AllRankingCategoryHolder localClassifyHolder = new AllRankingCategoryHolder(this.ranking);
    
    localClassifyHolder.icon = ((ImageView)paramView.findViewById(R.id.headthumb_iv));
    localClassifyHolder.title = ((TextView)paramView.findViewById(R.id.name_tv));
    // -1 is the ARGB int 0xFFFFFFFF, opaque white.
    localClassifyHolder.title.setTextColor(-1);
    localClassifyHolder.selectedMark = ((ImageView)paramView.findViewById(R.id.tailthumb_iv));
    return localClassifyHolder;
  }
  
  @Override
  public final void bindItemView(int paramInt, Object paramObject)
  {
    SearchResult localCategory = (SearchResult)paramObject;
    this.title.setText(localCategory.keyword);
    // The same total value serves both as the icon resource id and as the category's identity for
    // the selection check below.
    this.icon.setImageResource(localCategory.total);
    if (this.ranking.selectedId == localCategory.total) {
      this.selectedMark.setImageResource(R.drawable.bookmark_pin);
    } else {
      // When a holder is bound again for another category, this clears any pin left from its
      // earlier bind.
      this.selectedMark.setImageDrawable(null);
    }
  }
}
