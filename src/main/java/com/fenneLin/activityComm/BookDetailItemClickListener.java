/*
 * Opens a related book when a row in the owning Cmcc_BsBookDetail's related list is clicked.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.adapter.BookListAdapter;

import java.util.List;

final class BookDetailItemClickListener
    implements AdapterView.OnItemClickListener
{
    final Cmcc_BsBookDetail owner;

    // Intentionally empty.
    public static void traceStep() {}

    BookDetailItemClickListener(Cmcc_BsBookDetail paramCmcc_BsBookDetail)
    {
        this.owner = paramCmcc_BsBookDetail;
    }

    /**
     * Reads the item from the owner's relatedList instead of paramAdapterView. Its adapter is cast
     * to BookListAdapter and paramInt indexes holderFactory.items directly. So the adapter must
     * already be set, and no rows such as headers may come before the items.
     */
    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Cmcc_BsBookDetail localCmcc_BsBookDetail = this.owner;
        traceStep();
        traceStep();
        ListView localListView = localCmcc_BsBookDetail.relatedList;
        traceStep();
        traceStep();
        ItemHolderFactory localBaseListAdapter2 = ((BookListAdapter)localListView.getAdapter()).holderFactory;
        traceStep();
        traceStep();
        List localList = localBaseListAdapter2.items;
        traceStep();
        traceStep();
        BookMeta.MBookSimpleInfo localMBookSimpleInfo = (BookMeta.MBookSimpleInfo)localList.get(paramInt);
        traceStep();
        traceStep();
        localCmcc_BsBookDetail = this.owner;
        traceStep();
        traceStep();
        // Passes the selected book to the owner through openRelatedBook.
        Cmcc_BsBookDetail.openRelatedBook(localCmcc_BsBookDetail, localMBookSimpleInfo);
    }
}
