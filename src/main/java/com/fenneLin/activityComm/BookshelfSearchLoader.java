/*
 * Builds the bookshelf search list on its own thread. It gathers the items of each visible shelf
 * from the Bookshelf singleton, gives each one lowercase pinyin keys and its shelf name, sorts
 * them with NameComparator, and only then posts message 1 to the activity's resultListener. The
 * items, their filtered copy and the letter index are all filled before that message, so the
 * handler only has to refresh the views.
 */
package com.fenneLin.activityComm;

import android.os.Message;

import com.fenneLin.config.ShelfState;
import com.fenneLin.util.PinyinConverter;
import com.fenneLin.util.PinyinOptions;
import com.fenneLin.util.PinyinResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BookshelfSearchLoader extends Thread {
    final BookshelfSearchActivity activity;

    BookshelfSearchLoader(BookshelfSearchActivity bookshelfSearchActivity) {
        this.activity = bookshelfSearchActivity;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        this.activity.keys = this.activity.letterIndexView.getLetters();
        // indexMap is static, so the letter-to-position table is built once and shared by later
        // activities. When a letter repeats, the later position overwrites the earlier one.
        if (BookshelfSearchActivity.indexMap == null) {
            BookshelfSearchActivity.indexMap = new HashMap();
            int length = this.activity.keys.length;
            for (int i = 0; i < length; i++) {
                BookshelfSearchActivity.indexMap.put(this.activity.keys[i], Integer.valueOf(i));
            }
        }
        Bookshelf bookshelf = Bookshelf.getInstance();
        Iterator<ShelfState> it = bookshelf.getShelves().iterator();
        while (it.hasNext()) {
            ShelfState next = it.next();
            if (next.visible) {
                // Each map is the shelf's own item object, so the keys put below stay on it after
                // this run ends.
                for (Map map : (List<Map>) next.items) {
                    String str = (String) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3985252d24b736b07baf605165454ad86fd379971824a5d1ef34192b6d22ee763f3f99e9258705427abbe23233795245621d6dce49ec19daa127ece811689c2d8753353fc77bd866309be80ff998334b2b29aecab6f26190b5af3619cac13b881a35469e0d10b60d0b3a877504a023e3"))));
                    // Items whose read value equals either of these two fixed strings are left out
                    // of the search list.
                    if (!AESUtils.decrypt("8968c0000061f2386b1a3685a8c78300").equals(str) && !AESUtils.decrypt("d00c4d8b0d7872caf5bac49f56cdc0a90df33d00dcb768c2e29bb1cb886df4b4").equals(str)) {
                        // Conversion runs only when the pinyin key is missing, so an item
                        // converted by an earlier run is reused as it is.
                        if (!map.containsKey(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cccca8cf218569075ebf0a0ffcefdffc66bc1e2e6485515273ba8fc2b11081a6cf29f24cd91d43a4fa507f48dba7932412bdc4e6c49e5bec8bebee30ffbddba5ac499caa54cc314dc9f164051c6f2d05a4d319860276115248c884d58766023137e15d43242490c7f5440af7f11c7eaa"))))) {
                            // defaultConfig is the converter's shared object and is changed in
                            // place, so these two settings remain on it for its other callers.
                            PinyinOptions pinyinOptions = PinyinConverter.defaultConfig;
                            pinyinOptions.collectSegments = false;
                            pinyinOptions.separator = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
                            PinyinResult pinyin = PinyinConverter.toPinyin(str, pinyinOptions);
                            // With a null result no pinyin keys are stored, but the item is still
                            // tagged with its shelf and listed.
                            if (pinyin != null) {
                                map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cccca8cf218569075ebf0a0ffcefdffc66bc1e2e6485515273ba8fc2b11081a6cf29f24cd91d43a4fa507f48dba7932412bdc4e6c49e5bec8bebee30ffbddba5ac499caa54cc314dc9f164051c6f2d05a4d319860276115248c884d58766023137e15d43242490c7f5440af7f11c7eaa"))), pinyin.pinyinText.toLowerCase(Locale.getDefault()));
                                map.put(AESUtils.decrypt("306e16ede169bcd9c6632536af77e84f"), pinyin.initialText.toLowerCase(Locale.getDefault()));
                            }
                        }
                        map.put(AESUtils.decrypt("f4d053b9acdb83a959e66bb810c94558"), next.name);
                        BookshelfSearchActivity.getItems(this.activity).add(map);
                    }
                }
            }
        }
        // Sorting comes before the copy and the index build so that the filtered list and the
        // letter index follow the sorted order.
        Collections.sort(BookshelfSearchActivity.getItems(this.activity), new NameComparator(this.activity));
        BookshelfSearchActivity.copyItemsToFiltered(this.activity);
        BookshelfSearchActivity.buildLetterIndex(this.activity, BookshelfSearchActivity.getItems(this.activity));
        Message obtain = Message.obtain();
        obtain.what = 1;
        this.activity.resultListener.sendMessage(obtain);
    }
}
