/*
 * Opens the book detail screen when a search result row is tapped. The book is taken from the item
 * list of the result list adapter's holder factory, at the tapped position. It is packed with the
 * int 3 into a Bundle, and the detail activity is started from the top through the shared activity
 * stack.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class GoSearchItemClickListener implements AdapterView.OnItemClickListener {
    final Cmcc_BsGoSearch owner;

    GoSearchItemClickListener(Cmcc_BsGoSearch paramCmcc_BsGoSearch) {
        this.owner = paramCmcc_BsGoSearch;
    }

    public void onItemClick(AdapterView<?> arg0, View view, int position,
            long arg3) {
        BookListAdapter mAdapter = ((BookListAdapter) this.owner.resultList
                .getAdapter());
        // With no adapter set on the result list, the tap is ignored.
        if (mAdapter != null) {
            // The tapped position is used directly as the index into the factory's items, so those
            // items must match the result rows.
            MBookSimpleInfo localMBookSimpleInfo = (MBookSimpleInfo) mAdapter.holderFactory
                    .items.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable(AESUtils.decrypt("e39d2ec1405ddbf7d83df3e129ff0756"),
                    localMBookSimpleInfo);
            // 3 is this list's value under this key; the general and free-books lists send 2 and
            // 5.
            bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("db3aa4feec797832550d139e8f786ed56260e9c480c9c68573b0e212b48ae34a208815a2d8964e2d839ef3bbf22eb4362bd54c6d1f90111406f1d8b102c28da16e64c8dc11a0876c9d9b3e7b32c3b446a3079520931b679d1e66790dbbe4d264282cf6c84c0833182227ff99e97f75f158ed88a846e2e285ddfada7f84d5058fe16bdf3d40e2d447639610a1731363d8713fd8817bf1c2baee67f81115d8e582682db65bc18c201afa4b976459a42c40"))), 3);
            ActivityStack.getInstance().startActivityFromTop(Cmcc_BsBookDetail.class,
                    bundle);
        }
    }

}
