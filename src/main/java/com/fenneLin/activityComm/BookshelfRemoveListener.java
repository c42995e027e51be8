package com.fenneLin.activityComm;

import java.util.Map;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Handles confirmation for removing one book from the shelf; obj carries the list position.
 */
final class BookshelfRemoveListener extends SimpleDialogClickListener {
    final Bookshelf shelf;

    BookshelfRemoveListener(Bookshelf bookShelf) {
        shelf = bookShelf;noOp();noOp();
    }

    public static void noOp() {}

    @Override
    public final void onClick(Object obj, int which) {
        switch (which) {
            case 0: {
                int pos = ((Integer) obj).intValue();noOp();noOp();
                // The book is dropped from the list and the shelf regrouped only when the stored
                // delete succeeds.
                noOp();if (BookmarkStore.deleteBook((String) ((Map) shelf.bookList.get(pos)).get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7ef356de8f52f97eefc447205dcf26cd085c02ecbdb7e468679cc4a40769e7fd2e95f811acfd9fadc732a4ece6f837a26e4cc9edcc01496866b6a3852fbc0aa9781494a4fcbb8009ca9855ec22facfd215b40c73dacee5c3e6e97ed3864ec5e8a07ad131e53fc2826a0ccba9e3d49fe1")))), false)) {
                    noOp();shelf.bookList.remove(pos);noOp();
                    shelf.updateShelfGroup(new int[0]);
                } else noOp();break;
            }
            default:
                break;
        }
        noOp();
    }
}
