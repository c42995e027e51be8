/*
 * Turns BookMeta.MBookSimpleInfo entries into rows for a BsHotbooks screen, as an
 * ItemHolderFactory subclass. The factory instance holds the context and list. createItemHolder
 * creates a separate holder per row view, finds its cover, title, author and info views, and
 * styles them from ThemeManager. bindItemView copies one book's title, author and publisher into
 * those views and passes the cover view to ImageLoader.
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

final class HotbookItem extends ItemHolderFactory
{
    private TextView authorView;
    private ImageView coverView;
    private TextView infoView;
    /**
     * The owner is passed on unchanged to each holder this factory creates.
     */
    final BsHotbooks owner;
    private TextView titleView;

    // Intentionally empty.
    public static void traceStep() {}

    /**
     * Holder-only constructor with a null context and list; its view fields are set by
     * createItemHolder.
     */
    private HotbookItem(BsHotbooks paramBsHotbooks)
    {
        super(null, null);
        this.owner = paramBsHotbooks;
        HotbookItem.traceStep();
    }

    /**
     * Factory constructor. It leaves every view field null, so bindItemView must be called on a
     * holder, not on this instance.
     */
    public HotbookItem(BsHotbooks paramBsHotbooks, Context paramContext, List paramList)
    {
        super(paramContext, paramList);
        this.owner = paramBsHotbooks;
        HotbookItem.traceStep();
        HotbookItem.traceStep();
    }

    /**
     * Looks up and styles each view in turn. If the row layout lacks one of the four ids, the
     * following style call throws a NullPointerException.
     */
    @Override
    public final ItemHolderFactory createItemHolder(View paramView)
    {
        HotbookItem.traceStep();
        BsHotbooks localBsHotbooks = this.owner;
        HotbookItem.traceStep();
        HotbookItem localHotbookItem = new HotbookItem(localBsHotbooks);
        HotbookItem.traceStep();
        localHotbookItem.coverView = ((ImageView)paramView.findViewById(R.id.bookthumb_iv));
        ImageView localImageView = localHotbookItem.coverView;
        HotbookItem.traceStep();
        ThemeManager localThemeManager = ThemeManager.getInstance();
        boolean[] arrayOfBoolean = new boolean[0];
        HotbookItem.traceStep();
        // Cover background drawable index 21, with an empty boolean array for the remaining
        // parameter.
        Drawable localDrawable = localThemeManager.getDrawable(21, arrayOfBoolean);
        localImageView.setBackgroundDrawable(localDrawable);
        HotbookItem.traceStep();
        HotbookItem.traceStep();
        localHotbookItem.titleView = ((TextView)paramView.findViewById(R.id.bookname_tv));
        HotbookItem.traceStep();
        HotbookItem.traceStep();
        TextView localTextView = localHotbookItem.titleView;
        // Slot 2 colours the title and author, and slot 3 the info view.
        int i = ThemeManager.getInstance().colors[2];
        HotbookItem.traceStep();
        HotbookItem.traceStep();
        localTextView.setTextColor(i);
        localHotbookItem.authorView = ((TextView)paramView.findViewById(R.id.bookauthor_tv));
        localTextView = localHotbookItem.authorView;
        HotbookItem.traceStep();
        HotbookItem.traceStep();
        i = ThemeManager.getInstance().colors[2];
        localTextView.setTextColor(i);
        localHotbookItem.infoView = ((TextView)paramView.findViewById(R.id.bookintro_tv));
        HotbookItem.traceStep();
        localTextView = localHotbookItem.infoView;
        HotbookItem.traceStep();
        HotbookItem.traceStep();
        ThemeManager localThemeManager1 = ThemeManager.getInstance();
        HotbookItem.traceStep();
        i = localThemeManager1.colors[3];
        localTextView.setTextColor(i);
        return localHotbookItem;
    }

    @Override
    public final void bindItemView(int paramInt, Object paramObject)
    {
        // A non-MBookSimpleInfo item fails this cast with ClassCastException. paramInt plays no
        // part in the bind.
        BookMeta.MBookSimpleInfo localMBookSimpleInfo = (BookMeta.MBookSimpleInfo)paramObject;
        HotbookItem.traceStep();
        Object localObject = this.titleView;
        String str = localMBookSimpleInfo.title;
        HotbookItem.traceStep();
        ((TextView)localObject).setText(str);
        localObject = this.authorView;
        HotbookItem.traceStep();
        HotbookItem.traceStep();
        str = localMBookSimpleInfo.author;
        ((TextView)localObject).setText(str);
        localObject = this.infoView;
        HotbookItem.traceStep();
        // The info view carries the publisher name.
        str = localMBookSimpleInfo.publisher;
        HotbookItem.traceStep();
        ((TextView)localObject).setText(str);
        localObject = this.coverView;
        HotbookItem.traceStep();
        str = localMBookSimpleInfo.cover;
        HotbookItem.traceStep();
        ((ImageView)localObject).setTag(R.id.tag_first, str);
        HotbookItem.traceStep();
        localObject = this.coverView;
        boolean bool = MyApplication.logEnabled;
        HotbookItem.traceStep();
        HotbookItem.traceStep();
        ((ImageView)localObject).setTag(R.id.tag_second, Boolean.valueOf(bool));
        HotbookItem.traceStep();
        // The loader receives the cover view and the fixed true flag after the text fields are
        // filled.
        localObject = ImageLoader.getInstance();
        HotbookItem.traceStep();
        HotbookItem.traceStep();
        ImageView localImageView = this.coverView;
        HotbookItem.traceStep();
        ((ImageLoader)localObject).display(localImageView, true);
    }
}
