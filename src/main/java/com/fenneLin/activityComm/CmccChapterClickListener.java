/*
 * Opens a chapter or book picked from the detail screen's list. It reads the tapped BookInfo from
 * the adapter's item list. If the entry has a non-empty author, it calls loadBook with the entry's
 * cover and the tapped position. Otherwise it shows a short toast whose text takes three decrypt
 * passes.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookInfo;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CmccChapterClickListener implements AdapterView.OnItemClickListener {
    final Cmcc_BsBookDetail bookDetail;

    CmccChapterClickListener(Cmcc_BsBookDetail detail) {
        this.bookDetail = detail;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        markItemClickStep();
        // Items come from the parent's own adapter, which must be a BookListAdapter, so position
        // maps straight to the tapped entry.
        List items = ((BookListAdapter) parent.getAdapter()).holderFactory.items;
        markItemClickStep();
        markItemClickStep();
        BookInfo bookInfo = (BookInfo) items.get(position);
        markItemClickStep();
        // A null author and an empty author both fall through to the toast; for example, an author
        // of "" skips loading.
        if (bookInfo.author != null) {
            markItemClickStep();
            markItemClickStep();
            String author = bookInfo.author;
            markItemClickStep();
            markItemClickStep();
            if (author.length() > 0) {
                Cmcc_BsBookDetail detail = this.bookDetail;
                String cover = bookInfo.cover;
                markItemClickStep();
                detail.loadBook(cover, position);
                // Returning here keeps the toast from showing after loadBook has been called.
                return;
            }
        }
        Cmcc_BsBookDetail detail2 = this.bookDetail;
        String s = AESUtils.decrypt(
                AESUtils.decrypt("c50df1a4f0ed45e143fdc1549b4ac458a93d1e078da36ade6cfa821241857963e2f46e300ae861d3b7281c246db39c40cf5a86d592d1b9c9e12010362639db721dbc62b987d7c272ca80e633f742b739b1e68aaf1977d4037140cd522d976781230172156ba4f827bd0deb515a0ee6e2682cbe47cd0770cbd17398740e5fb333e744a0c50a4b8e8cb1adada30e2b049f107543a167dfa736555fdcbee3de0d62b401bc18cafef3008691b0707bb1db88cac45f93f19290d7e75b2b7ac20dd53dcdda6e95382a4b2eaf0221b46617a3c3891a541d9d548aff3d7627d8e173c28721ea5c991850a93fe6c55b0fc4f6a67d36d2351c1ac66dfdf2747c629993cb797c7e5af517637b9b60f6d388f727cb3635ca0536fb5dde3c4e4fef2512e2b1ad5264bd4dfe8298239fda23d52c2efaf8"));
        markItemClickStep();
        Toast toast = Toast.makeText(detail2, AESUtils.decrypt(s), Toast.LENGTH_SHORT);
        markItemClickStep();
        markItemClickStep();
        toast.show();
    }

    public static void markItemClickStep() {
    }
}
