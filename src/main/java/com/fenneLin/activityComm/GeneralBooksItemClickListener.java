/*
 * Opens the book detail screen when a row of the owning general book list is tapped. It reads the
 * tapped book from the adapter's holder factory items. It puts that book and the int 2 into a
 * Bundle and starts the detail activity from the top through the shared activity stack.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class GeneralBooksItemClickListener implements
        AdapterView.OnItemClickListener {
    final Cmcc_BsGeneralBooksList owner;

    GeneralBooksItemClickListener(Cmcc_BsGeneralBooksList paramCmcc_BsGeneralBooksList) {
        this.owner = paramCmcc_BsGeneralBooksList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        BookListAdapter mAdapter = (BookListAdapter) this.owner.listView
                .getAdapter();
        // Without an adapter there is no item list to read, so the tap does nothing.
        if (mAdapter != null) {
            // The position is used as the index into the factory's item list, so that list must
            // stay aligned with the displayed rows.
            MBookSimpleInfo info = (MBookSimpleInfo) mAdapter.holderFactory
                    .items.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable(AESUtils.decrypt(
                    AESUtils.decrypt("493553ae22d881cd8739186def7d5fbbcadb9f276fe3729c14a6e4fddaee93799b7c8bc428b8d18fc76615dfd048245c")), info);
            // 2 is this list's value under this key; the free-books list sends 5 and the search
            // list sends 3.
            bundle.putInt(
                    AESUtils.decrypt("5f468b00daec36b1cc448bd3fffd8fa3a619041a3b90ca97fb63a338109a60cf"), 2);
            ActivityStack.getInstance().startActivityFromTop(Cmcc_BsBookDetail.class,
                    bundle);
        }
    }

}
