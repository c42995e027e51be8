/*
 * Binds recommended books into list rows. The public instance is built with a context and items
 * and acts as a factory. Its createItemHolder makes a fresh instance for each row view and caches
 * that row's title and author TextViews. bindItemView then writes a BookInfo's title and author
 * into those cached views. Every holder shares the same detail screen reference but owns its own
 * views.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.bookstore.BookInfo;

import java.util.List;

final class BookDetailRecommendAdapter extends ItemHolderFactory {
    private TextView authorView;
    final Cmcc_BsBookDetail bookDetail;
    private TextView titleView;

    /**
     * Passes a null context and items to the base, so this instance only serves as a per-row
     * holder and never as the list's data source.
     */
    private BookDetailRecommendAdapter(Cmcc_BsBookDetail detail) {
        super(null, null);
        this.bookDetail = detail;
        markRecommendStep();
        markRecommendStep();
    }

    public BookDetailRecommendAdapter(Cmcc_BsBookDetail detail, Context context, List items) {
        super(context, items);
        this.bookDetail = detail;
    }

    @Override
    public final ItemHolderFactory createItemHolder(View view) {
        markRecommendStep();
        markRecommendStep();
        Cmcc_BsBookDetail detail = this.bookDetail;
        markRecommendStep();
        markRecommendStep();
        BookDetailRecommendAdapter holder = new BookDetailRecommendAdapter(detail);
        markRecommendStep();
        markRecommendStep();
        holder.titleView = (TextView) view.findViewById(R.id.tv_bookname);
        holder.authorView = (TextView) view.findViewById(R.id.tv_bookauthor);
        return holder;
    }

    @Override
    public final void bindItemView(int position, Object data) {
        // The data must be a BookInfo or the cast throws. On the factory instance titleView is
        // null, so this must run on a holder returned by createItemHolder.
        BookInfo bookInfo = (BookInfo) data;
        TextView textView = this.titleView;
        markRecommendStep();
        markRecommendStep();
        markRecommendStep();
        textView.setText(bookInfo.title);
        markRecommendStep();
        TextView textView2 = this.authorView;
        markRecommendStep();
        markRecommendStep();
        markRecommendStep();
        textView2.setText(bookInfo.author);
    }

    public static void markRecommendStep() {
    }
}
