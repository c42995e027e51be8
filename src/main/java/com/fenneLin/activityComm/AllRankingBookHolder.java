/*
 * Supplies and fills the row holders for book entries in a ranking list. The instance built with a
 * context and list acts as a factory: createItemHolder makes a fresh holder for each row view
 * through the private constructor, looks up the cover, title, author and intro views and applies
 * theme colours once. bindItemView later writes one book's fields into those cached views and
 * hands the cover view to the image loader.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.image.ImageLoader;

import java.util.List;

final class AllRankingBookHolder extends ItemHolderFactory
{
  private ImageView cover;
  private TextView title;
  private TextView subtitle;
  private TextView description;
  final BsAllRanking ranking;
  
  /**
   * Passes nulls to the base, so holders built here by createItemHolder carry only their views and
   * the shared ranking reference.
   */
  private AllRankingBookHolder(BsAllRanking paramBsAllRanking) { super(null, null);
    this.ranking = paramBsAllRanking;
  }
  
  public AllRankingBookHolder(BsAllRanking paramBsAllRanking, Context paramContext, List paramList){ super(paramContext, paramList);
    this.ranking = paramBsAllRanking;
  }
  
  @Override
  public final ItemHolderFactory createItemHolder(View paramView)
  {
    AllRankingBookHolder localBookJournalHolder = new AllRankingBookHolder(this.ranking);
    localBookJournalHolder.cover = ((ImageView)paramView.findViewById(R.id.bookthumb_iv));
    // Theme drawable 21 is set as the background, so it sits behind whatever image the loader
    // later puts in the cover view.
    localBookJournalHolder.cover.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21, new boolean[0]));
    localBookJournalHolder.title = ((TextView)paramView.findViewById(R.id.bookname_tv));
    
    // Title and author share theme colour 2, while the intro below uses colour 3.
    localBookJournalHolder.title.setTextColor(ThemeManager.getInstance().colors[2]);
    localBookJournalHolder.subtitle = ((TextView)paramView.findViewById(R.id.bookauthor_tv));
    localBookJournalHolder.subtitle.setTextColor(ThemeManager.getInstance().colors[2]);
    localBookJournalHolder.description = ((TextView)paramView.findViewById(R.id.bookintro_tv));
    localBookJournalHolder.description.setTextColor(ThemeManager.getInstance().colors[3]);
    return localBookJournalHolder;
  }
  
  @Override
  public final void bindItemView(int paramInt, Object paramObject)
  {
    // The bound item must be a BookMeta.MBookSimpleInfo; any other type throws ClassCastException
    // here.
    BookMeta.MBookSimpleInfo localBookInfo = (BookMeta.MBookSimpleInfo)paramObject;
    this.title.setText(localBookInfo.title);
    this.subtitle.setText(localBookInfo.author);
    this.description.setText(localBookInfo.intro);
    // the image loader reads the cover source and its flag from these tags
    this.cover.setTag(R.id.tag_first, localBookInfo.cover);
    this.cover.setTag(R.id.tag_second, Boolean.valueOf(MyApplication.logEnabled));
    // The tags must be set before display is called, since the loader works from the view alone.
    ImageLoader.getInstance().display(this.cover, true);
  }
}
