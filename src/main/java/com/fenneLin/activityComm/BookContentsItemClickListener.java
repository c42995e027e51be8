/*
 * Handles a tap on a table-of-contents row by reading the chapter position stored in that row's
 * map and packing it into a Bundle whose keys depend on the manager's displayMode. It then hands
 * the Bundle straight to the open TextReader through onResultReceived with code 101. The
 * current-chapter flag moves to the tapped row, manager.currentChapter is updated and the list
 * redraws only when a TextReader is found on the ActivityStack, so a tap with no reader open
 * changes nothing.
 */
package com.fenneLin.activityComm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.adapter.BookListAdapter;
import com.fenneLin.reader.ChapterCache;

import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BookContentsItemClickListener implements AdapterView.OnItemClickListener {
    final BookContentsManager manager;

    BookContentsItemClickListener(BookContentsManager bookContentsManager) {
        this.manager = bookContentsManager;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Map map = (Map) this.manager.chapters.get(i);
        // A row goes on only if its map lacks the first key or holds false under the second; a row
        // holding true there is ignored.
        if (!map.containsKey(AESUtils.decrypt("c99bde899a37cb96813336d1b9ceecb6")) || !((Boolean) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("61fbea90d044e502c8857e60ffd7ad76553fce5999bb3b5d4e1b98fb82a4f26851ece702c5dd5999f6f12dbfb02c859ab25b9974d44c3c528c82156b673f2f5c33f5c4732cf64aaac4fec609c8cf4e82fc4ea9a4ee1564bb2ff0b23175c3c3b4cb91eeaa132cf77d3c7f975b6c9a9101"))))).booleanValue()) {
            Bundle bundle = new Bundle();
            // Value is unboxed below, so every clickable entry must carry this Integer.
            // Each engine's contents keep the place under its own keys: ChapterCache (mode 2) the
            // entry index and an offset, PageReader and BookFileReader a byte offset and the place
            // in that block.
            boolean zipped = this.manager.displayMode == 2;
            // Mode 2 reads the chapter number under one key and every other mode under another;
            // the bundle below writes each under the opposite key.
            Integer num = (Integer) map.get(zipped ? AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("508e91eeb68c44c296c6db5ebda88ddf22a1f93b23ef01d6cef18846837a8536aac5de7b8dfa039e53b267f0cf572b02a82a50a9498cea4aac6476adf85c50bff61707b97cc7e6d09398b1ccdc8a178fb0ef839f902a59907a66f1d6918bdd81d648a3c1fe717c2f465c0069cb1af2c8"))) : AESUtils.decrypt("6990069041b5940a761b1599770bfb95"));
            // There are three keys here: one for mode 2, one for mode 1 and one for any other
            // mode. The value must be an Integer, since it is cast and unboxed when it goes into
            // the bundle.
            Object inBlock = map.get(zipped ? AESUtils.decrypt("102cc8aec1d943ef54de85342f10fb0c") : this.manager.displayMode == 1 ? AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ef42d6f384033df614eb4db40cb3739bce585b25fa36b0c11e553d2f5be05c1c83f13b077cda282202f6af93786cffc05c1a365f197fc4ff17424a4d638c4fe01016876164f611f61d282dc951a2e4f90f30093b8fec65c57e676dbca47f49e7641d3848dc572fb414b4ec6e343fc06a"))) : AESUtils.decrypt(AESUtils.decrypt("b5bfa6662e230f534107d68bb5b8a867199995368f3d8bbe680531bee4a3c3ee9dd24a4d07fcef6ba57f3237f3892ef8")));
            if (this.manager.displayMode == 2) {
                // In mode 2 the stored number goes through ChapterCache.indexOfChapter before it
                // is sent; other modes pass it on as read.
                bundle.putInt(AESUtils.decrypt("6990069041b5940a761b1599770bfb95"), ChapterCache.getInstance().indexOfChapter(num.intValue()));
            } else {
                bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("508e91eeb68c44c296c6db5ebda88ddf22a1f93b23ef01d6cef18846837a8536aac5de7b8dfa039e53b267f0cf572b02a82a50a9498cea4aac6476adf85c50bff61707b97cc7e6d09398b1ccdc8a178fb0ef839f902a59907a66f1d6918bdd81d648a3c1fe717c2f465c0069cb1af2c8"))), num.intValue());
            }
            bundle.putInt(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ef42d6f384033df614eb4db40cb3739bce585b25fa36b0c11e553d2f5be05c1c83f13b077cda282202f6af93786cffc05c1a365f197fc4ff17424a4d638c4fe01016876164f611f61d282dc951a2e4f90f30093b8fec65c57e676dbca47f49e7641d3848dc572fb414b4ec6e343fc06a"))), ((Integer) inBlock).intValue());
            ActivityStack.getInstance();
            BaseActivity baseActivity = (BaseActivity) ActivityStack.findActivity(TextReader.class);
            if (baseActivity != null) {
                // No Intent is involved: the reader gets the bundle by a direct method call,
                // tagged with code 101.
                baseActivity.onResultReceived(101, bundle);
                // Move the current-chapter mark from the old entry to the clicked one
                ((Map) this.manager.chapters.get(this.manager.currentChapter)).put(AESUtils.decrypt(AESUtils.decrypt("eec456a0b404638f42fbbc5ad76e223c896d759a92beea7311b2033a121bdc57900d0fdf631fbae71d92c1a1f708c262")), false);
                // The old entry is cleared before currentChapter is overwritten, because that
                // entry is looked up by the old value.
                this.manager.currentChapter = i;
                map.put(AESUtils.decrypt("c4fbfe43d227300e86de9789b3887a16"), true);
                ((BookListAdapter) this.manager.listView.getAdapter()).notifyDataSetChanged();
            }
        }
    }
}
