/*
 * Turns BookMeta.MBookSimpleInfo entries into list rows for a BsGeneralBooksList screen, as an
 * ItemHolderFactory subclass. The instance made with a context and list acts as the factory.
 * createItemHolder builds a data-less instance per row view, finds its cover, title, author and
 * info views, and applies the ThemeManager drawable and colours. bindItemView fills those views
 * from one book and asks ImageLoader to show the cover.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.image.ImageLoader;

import java.util.List;

final class GeneralBookItem extends ItemHolderFactory
{
    private TextView authorView;
    private ImageView coverView;
    private TextView infoView;
    /**
     * Every holder made by createItemHolder gets this same owner.
     */
    final BsGeneralBooksList owner;
    private TextView titleView;

    // Intentionally empty.
    public static void traceStep() {}

    /**
     * Holder-only constructor: a null context and list go to ItemHolderFactory, so a holder has
     * views but no items.
     */
    private GeneralBookItem(BsGeneralBooksList paramBsGeneralBooksList)
    {
        super(null, null);
        this.owner = paramBsGeneralBooksList;
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
    }

    /**
     * Factory constructor. No view field is set here, so only holders returned by createItemHolder
     * can be bound.
     */
    public GeneralBookItem(BsGeneralBooksList paramBsGeneralBooksList, Context paramContext, List paramList)
    {
        super(paramContext, paramList);
        this.owner = paramBsGeneralBooksList;
    }

    /**
     * Each view is looked up and styled right away. A layout lacking bookthumb_iv, bookname_tv,
     * bookauthor_tv or bookintro_tv therefore fails here with a NullPointerException.
     */
    @Override
    public final ItemHolderFactory createItemHolder(View paramView)
    {
        GeneralBookItem.traceStep();
        Object localObject1 = this.owner;
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        GeneralBookItem localGeneralBookItem = new GeneralBookItem((BsGeneralBooksList)localObject1);
        localGeneralBookItem.coverView = ((ImageView)paramView.findViewById(R.id.bookthumb_iv));
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        ImageView localImageView = localGeneralBookItem.coverView;
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        ThemeManager localThemeManager = ThemeManager.getInstance();
        // Uses the same drawable index 21 that BoardItem uses, here with an empty flag array.
        boolean[] arrayOfBoolean = new boolean[0];
        GeneralBookItem.traceStep();
        Drawable localDrawable = localThemeManager.getDrawable(21, arrayOfBoolean);
        GeneralBookItem.traceStep();
        localImageView.setBackgroundDrawable(localDrawable);
        GeneralBookItem.traceStep();
        localGeneralBookItem.titleView = ((TextView)paramView.findViewById(R.id.bookname_tv));
        GeneralBookItem.traceStep();
        TextView localTextView1 = localGeneralBookItem.titleView;
        localThemeManager = ThemeManager.getInstance();
        GeneralBookItem.traceStep();
        // Title and author take colour slot 2 and the info view takes slot 3, matching the other
        // book rows.
        int i = localThemeManager.colors[2];
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        localTextView1.setTextColor(i);
        GeneralBookItem.traceStep();
        localGeneralBookItem.authorView = ((TextView)paramView.findViewById(R.id.bookauthor_tv));
        GeneralBookItem.traceStep();
        TextView localTextView2 = localGeneralBookItem.authorView;
        localThemeManager = ThemeManager.getInstance();
        i = localThemeManager.colors[2];
        localTextView2.setTextColor(i);
        localGeneralBookItem.infoView = ((TextView)paramView.findViewById(R.id.bookintro_tv));
        GeneralBookItem.traceStep();
        TextView localTextView3 = localGeneralBookItem.infoView;
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        localThemeManager = ThemeManager.getInstance();
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        i = localThemeManager.colors[3];
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        localTextView3.setTextColor(i);
        return localGeneralBookItem;
    }

    @Override
    public final void bindItemView(int paramInt, Object paramObject)
    {
        // The cast requires an MBookSimpleInfo. paramInt is unused, so nothing in the row depends
        // on its position.
        BookMeta.MBookSimpleInfo localMBookSimpleInfo = (BookMeta.MBookSimpleInfo)paramObject;
        GeneralBookItem.traceStep();
        Object localObject1 = this.titleView;
        Object localObject2 = localMBookSimpleInfo.title;
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        ((TextView)localObject1).setText((CharSequence)localObject2);
        GeneralBookItem.traceStep();
        localObject1 = this.authorView;
        GeneralBookItem.traceStep();
        localObject2 = localMBookSimpleInfo.author;
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        ((TextView)localObject1).setText((CharSequence)localObject2);
        GeneralBookItem.traceStep();
        localObject1 = this.infoView;
        GeneralBookItem.traceStep();
        // infoView, looked up from R.id.bookintro_tv, shows the publisher.
        localObject2 = localMBookSimpleInfo.publisher;
        ((TextView)localObject1).setText((CharSequence)localObject2);
        GeneralBookItem.traceStep();
        localObject1 = this.coverView;
        GeneralBookItem.traceStep();
        GeneralBookItem.traceStep();
        localObject2 = localMBookSimpleInfo.cover;
        GeneralBookItem.traceStep();
        ((ImageView)localObject1).setTag(R.id.tag_first, localObject2);
        GeneralBookItem.traceStep();
        localObject1 = this.coverView;
        boolean bool = MyApplication.logEnabled;
        GeneralBookItem.traceStep();
        ((ImageView)localObject1).setTag(R.id.tag_second, Boolean.valueOf(bool));
        // The cover request goes out after all text fields are set, with the flag fixed to true.
        localObject1 = ImageLoader.getInstance();
        GeneralBookItem.traceStep();
        localObject2 = this.coverView;
        GeneralBookItem.traceStep();
        ((ImageLoader)localObject1).display((ImageView)localObject2, true);
    }
}
