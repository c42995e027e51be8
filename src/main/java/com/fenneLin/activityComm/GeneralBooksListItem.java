/*
 * Creates and binds the rows of the general book list. The public constructor builds the factory
 * holding the context and the items. Each call to createItemHolder returns a new holder for one
 * row view, looks up its cover, title, author and summary views, and styles them from the theme
 * manager. bindItemView fills those views from one book and asks the image loader to display the
 * cover view. The row is shaped just like the free-books row, so a layout change has to keep the
 * same view ids.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;
import com.fenneLin.image.ImageLoader;

import java.util.List;

final class GeneralBooksListItem extends ItemHolderFactory {
    final Cmcc_BsGeneralBooksList owner;
    private ImageView coverView;
    private TextView titleView;
    private TextView authorView;
    private TextView summaryView;

    private GeneralBooksListItem(Cmcc_BsGeneralBooksList paramCmcc_BsGeneralBooksList) {
        // A holder passes null context and list to the base; createItemHolder fills in its view
        // fields right after construction.
        super(null, null);
        this.owner = paramCmcc_BsGeneralBooksList;
    }

    public GeneralBooksListItem(Cmcc_BsGeneralBooksList paramCmcc_BsGeneralBooksList, Context paramContext,
            List<?> paramList) {
        super(paramContext, paramList);
        this.owner = paramCmcc_BsGeneralBooksList;
    }

    @Override
    public ItemHolderFactory createItemHolder(View view) {
        GeneralBooksListItem h = new GeneralBooksListItem(this.owner);
        h.coverView = (ImageView) view.findViewById(R.id.b_cover);
        // Theme drawable 21 becomes the cover background, and theme colours 2 and 3 are used for
        // the main and secondary text.
        h.coverView.setBackgroundDrawable(ThemeManager.getInstance()
                .getDrawable(21));
        h.titleView = (TextView) view.findViewById(R.id.b_title);
        h.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
        h.authorView = (TextView) view.findViewById(R.id.b_author);
        h.authorView.setTextColor(ThemeManager.getInstance().colors[2]);
        h.summaryView = (TextView) view.findViewById(R.id.summary);
        h.summaryView.setTextColor(ThemeManager.getInstance().colors[3]);
        return h;
    }

    @Override
    public void bindItemView(int position, Object obj) {
        MBookSimpleInfo info = (MBookSimpleInfo) obj;
        this.titleView.setText(info.title);
        this.authorView.setText(info.author);
        // The summary line shows the publisher.
        this.summaryView.setText(info.publisher);
        // The cover value and the log flag travel on the view as tags, since display receives only
        // the view and a flag.
        this.coverView.setTag(R.id.tag_first, info.cover);
        this.coverView.setTag(R.id.tag_second,
                Boolean.valueOf(MyApplication.logEnabled));
        ImageLoader.getInstance().display(this.coverView, true);
    }
}
