/*
 * Handles the remove-book dialog. On button index 0 it treats the dialog object as an Integer
 * index into shelf.bookList. It deletes that book through BookmarkStore using the value stored
 * under a decrypted key. Only when the delete succeeds does it drop the book from the list.
 */
package com.fenneLin.activityComm;

import java.util.Map;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.SimpleDialogClickListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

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
                noOp();if (BookmarkStore.deleteBook((String) ((Map) shelf.bookList.get(pos)).get(AESUtils.decrypt(AESUtils.decrypt("d8b0dc7f830f28c02a6f5cca4b93a1b843057a4d6b7c0684415c7b2a660a55650b7f046ec57145995c12507a49ca98b4"))), false)) {
                    noOp();shelf.bookList.remove(pos);noOp();
                    // updateShelfGroup runs after the removal so it sees the shortened list.
                    shelf.updateShelfGroup(new int[0]);
                } else noOp();break;
            }
            default:
                break;
        }
        noOp();
    }
}
