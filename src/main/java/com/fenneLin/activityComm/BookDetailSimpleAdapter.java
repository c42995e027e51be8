/*
 * Uses the same holder pattern for simple book entries. The factory instance creates a holder for
 * each row that keeps only the title view, and bindItemView puts an MBookSimpleInfo's title into
 * it.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;

import java.util.List;

final class BookDetailSimpleAdapter extends ItemHolderFactory {
    final Cmcc_BsBookDetail bookDetail;
    private TextView titleView;

    /**
     * Holder-only constructor with a null context and items, reached only through
     * createItemHolder.
     */
    private BookDetailSimpleAdapter(Cmcc_BsBookDetail detail) {
        super(null, null);
        this.bookDetail = detail;
    }

    public BookDetailSimpleAdapter(Cmcc_BsBookDetail detail, Context context, List items) {
        super(context, items);
        this.bookDetail = detail;
    }

    @Override
    public final ItemHolderFactory createItemHolder(View view) {
        Cmcc_BsBookDetail detail = this.bookDetail;
        markSimpleStep();
        BookDetailSimpleAdapter holder = new BookDetailSimpleAdapter(detail);
        markSimpleStep();
        markSimpleStep();
        holder.titleView = (TextView) view.findViewById(R.id.tv_bookname);
        return holder;
    }

    @Override
    public final void bindItemView(int position, Object data) {
        // The data must be an MBookSimpleInfo or the cast throws. The title view is set only on
        // holders from createItemHolder, so binding on the factory instance would hit a null view.
        MBookSimpleInfo bookInfo = (MBookSimpleInfo) data;
        markSimpleStep();
        TextView textView = this.titleView;
        markSimpleStep();
        markSimpleStep();
        textView.setText(bookInfo.title);
    }

    public static void markSimpleStep() {
    }
}
