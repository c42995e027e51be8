/*
 * Handles a dialog button click for the book detail screen, and only button index 0 does anything.
 * It runs decrypt three times in a chain to get a key, and if BookmarkStore.query returns 0 for
 * that key, it adds a shelf group to the Bookshelf singleton. It then loads the first entry of the
 * detail screen's chapter list through loadBook.
 */
package com.fenneLin.activityComm;

import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.bookstore.BookInfo;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BookDetailLoadCallback extends SimpleDialogClickListener {
    final Cmcc_BsBookDetail bookDetail;

    BookDetailLoadCallback(Cmcc_BsBookDetail detail) {
        this.bookDetail = detail;
        markLoadStep();
        markLoadStep();
    }

    @Override
    public final void onClick(Object arg0, int which) {
        // Any other button index, such as 1 or -1, leaves the click without effect.
        if (which == 0) {
            markLoadStep();
            markLoadStep();
            String encrypted = AESUtils.decrypt("97e72aca01de8be6799b88bd898827ab6a2258876536a978deb8be4aeb75da10e03892028417485efaf75d0f233aa44334de971b299e1f7dc705c77fa7b57cededd6f81694ddcd26dde37404929e77d63cb9d3c7bc7b303ab276f2ec24bcbb0b48c6ad6811944ff595e80a5fb27700ed");
            markLoadStep();
            // Each decrypt result feeds the next, so these calls must keep this order; step2 is
            // the key that is queried.
            String step1 = AESUtils.decrypt(encrypted);
            markLoadStep();
            String step2 = AESUtils.decrypt(step1);
            markLoadStep();
            markLoadStep();
            if (BookmarkStore.query(step2) == 0) {
                Bookshelf shelf = Bookshelf.getInstance();
                markLoadStep();
                String groupName = AESUtils.decrypt("141a2b3df92e077981dd350a638814a7");
                // A one-element color array holding Integer.MAX_VALUE, passed with the group name
                // to addShelf.
                int[] groupColor = new int[]{Integer.MAX_VALUE};
                markLoadStep();
                markLoadStep();
                shelf.addShelf(groupName, groupColor);
                markLoadStep();
                Cmcc_BsBookDetail detail = this.bookDetail;
                markLoadStep();
                markLoadStep();
                markLoadStep();
                markLoadStep();
                // Always takes item 0 of the adapter's item list, so that list must hold at least
                // one BookInfo at this point.
                BookInfo bookInfo = (BookInfo) ((BookListAdapter) detail.chapterList.getAdapter()).holderFactory.items.get(0);
                markLoadStep();
                // Passes -1 as the position, unlike the chapter list click, which passes the
                // tapped row index.
                this.bookDetail.loadBook(bookInfo.cover, -1);
            }
        }
    }

    public static void markLoadStep() {
    }
}
