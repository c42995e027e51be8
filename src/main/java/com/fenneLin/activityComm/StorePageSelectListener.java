/*
 * Forwards each page selection from a paging view to BookStore.updatePageIndicator, together with
 * the store this listener was built for.
 */
package com.fenneLin.activityComm;

import com.fenneLin.views.PageSelectListener;

final class StorePageSelectListener
    implements PageSelectListener
{

    StorePageSelectListener(BookStore bookstore)
    {
        store = bookstore;
    }

    @Override
    public final void onPageSelected(int i)
    {
        BookStore.updatePageIndicator(store, i);
    }

    final BookStore store;
}
