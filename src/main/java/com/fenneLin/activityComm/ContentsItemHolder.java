/*
 * Styles the rows of a contents list whose items are Maps, and shares one BookContentsManager
 * between the adapter and every row holder it creates. The adapter builds a holder for each row
 * view in createItemHolder, and bindItemView then styles that holder's views. The manager's
 * displayMode picks the title key, currentChapter picks the highlighted row, and editMode shows or
 * hides the tail button. A tap on that button reaches onClick on the adapter, which turns the
 * button into a list position and passes it to manager.deleteMark.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.adapter.ItemHolderFactory;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

// Contents list adapter; instances made by createItemHolder serve as the row holders.
final class ContentsItemHolder
  extends ItemHolderFactory
  implements View.OnClickListener
{
  /**
   * Row views are filled only on holder instances made by createItemHolder; the adapter instance
   * itself leaves them null.
   */
  private ImageView checkView;
  private ImageView iconView;
  private TextView titleView;
  final BookContentsManager manager;
  
  /**
   * Passes a null context and list to the base class, so these instances hold only the manager and
   * the three views that createItemHolder sets.
   */
  private ContentsItemHolder(BookContentsManager paramBookContentsManager)
  {
    super(null, null);
    this.manager = paramBookContentsManager;
  }
  
  public ContentsItemHolder(BookContentsManager paramBookContentsManager, Context paramContext, List paramList)
  {
    super(paramContext, paramList);
    this.manager = paramBookContentsManager;
  }
  
  public static void noOp() {}
  
  @Override
  public final ItemHolderFactory createItemHolder(View paramView)
  {
    noOp();ContentsItemHolder localContentsItemHolder = new ContentsItemHolder(this.manager);
    localContentsItemHolder.iconView = ((ImageView)paramView.findViewById(R.id.head_iv));
    noOp();localContentsItemHolder.titleView = ((TextView)paramView.findViewById(R.id.name));
    noOp();localContentsItemHolder.checkView = ((ImageView)paramView.findViewById(R.id.tail_btn));
    // The listener is the adapter, not the new holder. onClick needs only the shared manager and
    // the tapped view, so one listener serves every row.
    localContentsItemHolder.checkView.setOnClickListener(this);
    return localContentsItemHolder;
  }
  
  @Override
  public final void bindItemView(int paramInt, Object paramObject)
  {
    // Each item must be a Map, or this cast throws ClassCastException.
    Map map = (Map)paramObject;
    noOp();noOp();TextView localTextView = this.titleView;
    // The map entry read here must be non-null, or toString throws. BookFileReader (mode 1) keeps
    // a UMD chapter's title under its own key.
    noOp();noOp();Object localObject = map.get(this.manager.displayMode == 1 ? AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")) : AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));noOp();noOp();localTextView.setText(localObject.toString());
    // The current row gets the primary theme colour, the normal size and the pin icon. The
    // typeface is not set in this branch, so a reused holder keeps the style from its previous
    // row.
    if (paramInt == this.manager.currentChapter)
    {
      noOp();this.titleView.setTextColor(ThemeManager.getInstance().primaryColor);
      localTextView = this.titleView;
      noOp();noOp();localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.listitem_text_height_px));
      noOp();noOp();this.iconView.setImageResource(R.drawable.bookmark_pin);
    }
    else
    {
      noOp();noOp();if (map.containsKey(AESUtils.decrypt("c99bde899a37cb96813336d1b9ceecb6")))
      {
        // The flag's value must be a non-null Boolean, or the cast or the unboxing throws. True
        // gives italic (style 2) at the big text size, and false gives plain text at the normal
        // size.
        noOp();noOp();if (((Boolean)map.get(AESUtils.decrypt(AESUtils.decrypt("39a7e7f1a872fe16c51bc936de67c43f9b0b073f2a0dafdf836ef60ddf373cd741abff7856d99c82ca29420ce585574e")))).booleanValue())
        {
          noOp();this.titleView.setTypeface(Typeface.DEFAULT, 2);
          localTextView = this.titleView;
          noOp();noOp();localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.listitem_bigtext_height_px));
        }
        else
        {
          this.titleView.setTypeface(Typeface.DEFAULT, 0);
          noOp();localTextView = this.titleView;
          noOp();noOp();localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.listitem_text_height_px));
        }
      }
      else
      {
        localTextView = this.titleView;
        noOp();noOp();localTextView.setTypeface(Typeface.DEFAULT, 0);
        localTextView = this.titleView;
        noOp();noOp();localTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getInstance().getResources().getDimension(R.dimen.listitem_text_height_px));
      }
      // Every non-current row gets theme colour index 2, and resource id 0 clears any pin left by
      // an earlier binding.
      noOp();noOp();this.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
      ImageView localImageView = this.iconView;
      noOp();noOp();localImageView.setImageResource(0);
    }
    // Visibility is set on each bind, so a change to editMode shows only on rows bound after it;
    // GONE also frees the button's space.
    noOp();noOp();if (this.manager.editMode)
    {
      noOp();noOp();this.checkView.setVisibility(View.VISIBLE);
      return;
    }
    noOp();noOp();this.checkView.setVisibility(View.GONE);
  }
  
  public final void onClick(View paramView)
  {
    // getPositionForView returns the list position of the row that holds the tapped button, and
    // deleteMark receives that position as its index.
    noOp();noOp();ListView localListView = this.manager.listView;noOp();int i = localListView.getPositionForView(paramView);noOp();noOp();this.manager.deleteMark(i);
  }
}
