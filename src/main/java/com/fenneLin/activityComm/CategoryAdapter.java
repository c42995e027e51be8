/*
 * Shows category labels as rows on the category books screen. createItemHolder makes a holder for
 * each row, caches its title view and colors it once with entry 2 of the ThemeManager colors
 * array. bindItemView therefore only has to set the label text.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.BookInfoItem;

import java.util.List;

final class CategoryAdapter extends ItemHolderFactory {
    final Cmcc_BsCategorybooks categoryBooks;
    private TextView titleView;

    /**
     * Holder-only constructor with a null context and items, called only from createItemHolder.
     */
    private CategoryAdapter(Cmcc_BsCategorybooks categorybooks) {
        super(null, null);
        this.categoryBooks = categorybooks;
        markCategoryAdapterStep();
    }

    public CategoryAdapter(Cmcc_BsCategorybooks categorybooks, Context context, List items) {
        super(context, items);
        this.categoryBooks = categorybooks;
        markCategoryAdapterStep();
        markCategoryAdapterStep();
    }

    @Override
    public final ItemHolderFactory createItemHolder(View view) {
        markCategoryAdapterStep();
        markCategoryAdapterStep();
        Cmcc_BsCategorybooks categoryBooks = this.categoryBooks;
        markCategoryAdapterStep();
        CategoryAdapter adapter = new CategoryAdapter(categoryBooks);
        markCategoryAdapterStep();
        adapter.titleView = (TextView) view.findViewById(R.id.tv_bookname);
        TextView textView = adapter.titleView;
        ThemeManager themeManager = ThemeManager.getInstance();
        markCategoryAdapterStep();
        markCategoryAdapterStep();
        // The color is applied only when a row holder is built, so binding never resets it, and a
        // theme color read later only reaches rows created after it.
        int color = themeManager.colors[2];
        markCategoryAdapterStep();
        textView.setTextColor(color);
        return adapter;
    }

    @Override
    public final void bindItemView(int position, Object data) {
        // Data items must be BookInfoItem; the label is shown as the title.
        BookInfoItem item = (BookInfoItem) data;
        markCategoryAdapterStep();
        this.titleView.setText(item.label);
    }

    public static void markCategoryAdapterStep() {
    }
}
