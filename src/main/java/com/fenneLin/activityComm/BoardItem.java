/*
 * Turns BoardInfo entries into list rows for a Cmcc_BsAllBoards screen, as an ItemHolderFactory
 * subclass. The instance built with a context and list acts as the factory. createItemHolder makes
 * a second, data-less instance for one row view, finds its cover, title, stats, author and summary
 * views and styles them from ThemeManager. bindItemView then fills those views from one BoardInfo:
 * plain text for title and summary, composed strings around count and wordCount, and tags plus an
 * ImageLoader request for the cover. Theme values are read once per holder and never during a
 * bind.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BoardInfo;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.image.ImageLoader;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BoardItem extends ItemHolderFactory
{
    private TextView authorView;
    private ImageView coverView;
    /**
     * Every holder this factory creates receives the same owner.
     */
    final Cmcc_BsAllBoards owner;
    private TextView statsView;
    private TextView summaryView;
    private TextView titleView;

    // Intentionally empty.
    public static void traceStep() {}

    /**
     * Holder-only constructor: a null context and list reach ItemHolderFactory, so a holder
     * carries views but no item list of its own.
     */
    private BoardItem(Cmcc_BsAllBoards paramCmcc_BsAllBoards)
    {
        super(null, null);
        this.owner = paramCmcc_BsAllBoards;
        BoardItem.traceStep();
        BoardItem.traceStep();
    }

    /**
     * Factory constructor. The context and list go to ItemHolderFactory and no view field is set,
     * so bindItemView on this instance would meet null views.
     */
    public BoardItem(Cmcc_BsAllBoards paramCmcc_BsAllBoards, Context paramContext, List paramList)
    {
        super(paramContext, paramList);
        this.owner = paramCmcc_BsAllBoards;
        BoardItem.traceStep();
    }

    /**
     * Builds one holder per row view. Each lookup by id is followed at once by its styling, so a
     * layout missing any of these ids fails here with a NullPointerException rather than at bind
     * time.
     */
    @Override
    public final ItemHolderFactory createItemHolder(View paramView)
    {
        Object localObject = this.owner;
        BoardItem.traceStep();
        BoardItem.traceStep();
        // Fields and ids do not match by name. statsView comes from R.id.author_tv and authorView
        // from R.id.category_tv, and bindItemView writes the count text and the word-count text
        // into them in that order.
        localObject = new BoardItem((Cmcc_BsAllBoards)localObject);
        BoardItem.traceStep();
        ((BoardItem)localObject).coverView = ((ImageView)paramView.findViewById(R.id.bookthumb_iv));
        BoardItem.traceStep();
        BoardItem.traceStep();
        ((BoardItem)localObject).coverView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21));
        ((BoardItem)localObject).titleView = ((TextView)paramView.findViewById(R.id.bookname_tv));
        BoardItem.traceStep();
        TextView localTextView = ((BoardItem)localObject).titleView;
        BoardItem.traceStep();
        BoardItem.traceStep();
        ThemeManager localThemeManager = ThemeManager.getInstance();
        BoardItem.traceStep();
        BoardItem.traceStep();
        // Colour slot 2 is used for the title, stats and author views; only the summary gets slot
        // 3.
        int i = localThemeManager.colors[2];
        BoardItem.traceStep();
        BoardItem.traceStep();
        localTextView.setTextColor(i);
        ((BoardItem)localObject).statsView = ((TextView)paramView.findViewById(R.id.author_tv));
        localTextView = ((BoardItem)localObject).statsView;
        BoardItem.traceStep();
        BoardItem.traceStep();
        localThemeManager = ThemeManager.getInstance();
        BoardItem.traceStep();
        i = localThemeManager.colors[2];
        localTextView.setTextColor(i);
        ((BoardItem)localObject).authorView = ((TextView)paramView.findViewById(R.id.category_tv));
        BoardItem.traceStep();
        BoardItem.traceStep();
        localTextView = ((BoardItem)localObject).authorView;
        localThemeManager = ThemeManager.getInstance();
        BoardItem.traceStep();
        BoardItem.traceStep();
        i = localThemeManager.colors[2];
        BoardItem.traceStep();
        localTextView.setTextColor(i);
        ((BoardItem)localObject).summaryView = ((TextView)paramView.findViewById(R.id.bookintro_tv));
        BoardItem.traceStep();
        ((BoardItem)localObject).summaryView.setTextColor(ThemeManager.getInstance().colors[3]);
        return (BoardItem)localObject;
    }

    /**
     * Binds a BoardInfo to the row. Any other item type throws ClassCastException.
     */
    @Override
    public final void bindItemView(int paramInt, Object paramObject)
    {
        // Runs on a holder from createItemHolder. paramInt is ignored, so the row content depends
        // only on the item.
        BoardInfo localBookInfo2 = (BoardInfo)paramObject;
        Object localObject1 = this.titleView;
        BoardItem.traceStep();
        Object localObject2 = localBookInfo2.title;
        BoardItem.traceStep();
        BoardItem.traceStep();
        ((TextView)localObject1).setText((CharSequence)localObject2);
        BoardItem.traceStep();
        BoardItem.traceStep();
        localObject1 = this.statsView;
        BoardItem.traceStep();
        // The stats text is prefix, then count, then suffix. The prefix is a constant passed
        // through AESUtils.decrypt three times and the suffix one passed through twice. With count
        // 12 the view shows the prefix, then 12, then the suffix.
        String str = AESUtils.decrypt("c5e929370292cdd042d88c460f6f5fbc1fca960256dd63b5a58481491f4076986b6783ee8706cefecb9ab80e29878ef286a5f2b8e43ded4acfc00a92fff02945926044914da7ec4c3f9d5955ba557fc6f46423f3cc426b3a1b3da1954ab18d2f9806480c582adc599662394569070ecd");
        BoardItem.traceStep();
        str = AESUtils.decrypt(str);
        BoardItem.traceStep();
        BoardItem.traceStep();
        str = AESUtils.decrypt(str);
        StringBuilder localStringBuilder = new StringBuilder(str);
        int i = localBookInfo2.count;
        BoardItem.traceStep();
        localStringBuilder = localStringBuilder.append(i);
        str = AESUtils.decrypt("634676d4ae9ade41b528d31308d2bb56a8c4d8596b4dd08f9ef8825421986c238bbd518d16d81a5323ac3bb653fb8e42");
        BoardItem.traceStep();
        str = AESUtils.decrypt(str);
        BoardItem.traceStep();
        localStringBuilder = localStringBuilder.append(str);
        BoardItem.traceStep();
        str = localStringBuilder.toString();
        BoardItem.traceStep();
        ((TextView)localObject1).setText(str);
        localObject1 = this.authorView;
        BoardItem.traceStep();
        // The author text is a once-decrypted prefix followed by wordCount. For wordCount 3000,
        // 3000 is appended with no separator.
        str = AESUtils.decrypt("e08ac51d9325bf95207856612c05ae4b");
        BoardItem.traceStep();
        BoardItem.traceStep();
        localStringBuilder = new StringBuilder(str);
        BoardItem.traceStep();
        BoardItem.traceStep();
        ((TextView)localObject1).setText(localStringBuilder.append(localBookInfo2.wordCount).toString());
        BoardItem.traceStep();
        localObject1 = this.summaryView;
        localObject2 = localBookInfo2.summary;
        BoardItem.traceStep();
        ((TextView)localObject1).setText((CharSequence)localObject2);
        BoardItem.traceStep();
        BoardItem.traceStep();
        localObject1 = this.coverView;
        // The cover value and the logEnabled flag are stored as tags before display is called, so
        // both are in place when the loader runs. A recycled holder has both tags overwritten by
        // the new row.
        localObject2 = localBookInfo2.cover;
        BoardItem.traceStep();
        BoardItem.traceStep();
        ((ImageView)localObject1).setTag(R.id.tag_first, localObject2);
        BoardItem.traceStep();
        BoardItem.traceStep();
        localObject1 = this.coverView;
        boolean bool = MyApplication.logEnabled;
        BoardItem.traceStep();
        ((ImageView)localObject1).setTag(R.id.tag_second, Boolean.valueOf(bool));
        BoardItem.traceStep();
        // The shared ImageLoader gets the cover view last, after every text field of the row is
        // already set.
        localObject1 = ImageLoader.getInstance();
        localObject2 = this.coverView;
        BoardItem.traceStep();
        BoardItem.traceStep();
        ((ImageLoader)localObject1).display((ImageView)localObject2, true);
    }
}
