/*
 * Orders search items, each a Map, by the lowercase full pinyin that BookshelfSearchLoader stores
 * under this same key, using an English-locale Collator.
 */
package com.fenneLin.activityComm;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class NameComparator implements Comparator {
    final BookshelfSearchActivity activity;
    /**
     * A Collator compares by locale rules rather than raw char codes. For lowercase Latin pinyin
     * this gives plain alphabetical order, for example "an" before "ba" before "bai".
     */
    private Collator collator = Collator.getInstance(Locale.ENGLISH);

    NameComparator(BookshelfSearchActivity bookshelfSearchActivity) {
        this.activity = bookshelfSearchActivity;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Map map = (Map) obj;
        Map map2 = (Map) obj2;
        return this.collator.compare((String) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cccca8cf218569075ebf0a0ffcefdffc66bc1e2e6485515273ba8fc2b11081a6cf29f24cd91d43a4fa507f48dba7932412bdc4e6c49e5bec8bebee30ffbddba5ac499caa54cc314dc9f164051c6f2d05a4d319860276115248c884d58766023137e15d43242490c7f5440af7f11c7eaa")))), (String) map2.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cccca8cf218569075ebf0a0ffcefdffc66bc1e2e6485515273ba8fc2b11081a6cf29f24cd91d43a4fa507f48dba7932412bdc4e6c49e5bec8bebee30ffbddba5ac499caa54cc314dc9f164051c6f2d05a4d319860276115248c884d58766023137e15d43242490c7f5440af7f11c7eaa")))));
    }
}
