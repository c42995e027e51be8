/*
 * Opens the book detail screen when a row of the owning free-books list is tapped. It takes the
 * tapped book from the item list held by the list adapter's holder factory. It packs that book and
 * the int 5 into a Bundle, then asks the shared activity stack to start the detail activity from
 * the top.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookMeta.MBookSimpleInfo;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FreebooksItemClickListener implements AdapterView.OnItemClickListener {
    final Cmcc_BsFreebooks owner;

    FreebooksItemClickListener(Cmcc_BsFreebooks paramCmcc_BsFreebooks) {
        this.owner = paramCmcc_BsFreebooks;
    }

    public void onItemClick(AdapterView<?> arg0, View view,
            int position, long arg3) {
        BookListAdapter mAdapter = ((BookListAdapter) this.owner.listView.getAdapter());
        // A tap that arrives before the list has an adapter is ignored.
        if (mAdapter != null) {
            // The row position indexes the factory's item list directly, so that list must match
            // the rows the adapter shows.
            MBookSimpleInfo localMBookSimpleInfo = (MBookSimpleInfo) mAdapter.holderFactory.items.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5d5d0dd7bade48976ef1815d12ba82ed3320d364cf5bedd48e93946e4e8bb42dfd9c835269939f36f4c101cba9a90517304e6545f16a960986c1970ce436fc41937cb7a368aab15359d53b33404d8a14195accd361ccb5f75378fdb0b5799851f434be2ee054d373552094c3e865fe6c"))), localMBookSimpleInfo);
            // 5 is what this list passes under this key; the general and search lists pass 2 and
            // 3.
            bundle.putInt(AESUtils.decrypt("5f468b00daec36b1cc448bd3fffd8fa3a619041a3b90ca97fb63a338109a60cf"), 5);
            ActivityStack.getInstance().startActivityFromTop(Cmcc_BsBookDetail.class, bundle);
        }
    }

}
