package com.fenneLin.messaging;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenneLin.util.PinyinConverter;
import com.fenneLin.util.PinyinResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** The shelf search's filter: title, pinyin or initials contain the query; no query shows all. */
@RunWith(RobolectricTestRunner.class)
public class SearchWorkerTest {
    private static final String TITLE = AESUtils.decrypt("3985252d24b736b07baf605165454ad86fd379971824a5d1ef34192b6d22ee763f3f99e9258705427abbe23233795245621d6dce49ec19daa127ece811689c2d8753353fc77bd866309be80ff998334b2b29aecab6f26190b5af3619cac13b881a35469e0d10b60d0b3a877504a023e3");

    private int results;

    private Map book(String title) {
        Map book = new HashMap();
        book.put(TITLE, title);
        // as BookshelfSearchLoader adds them
        PinyinResult pinyin = PinyinConverter.toPinyin(title, PinyinConverter.defaultConfig);
        book.put(AESUtils.decrypt("cccca8cf218569075ebf0a0ffcefdffc66bc1e2e6485515273ba8fc2b11081a6cf29f24cd91d43a4fa507f48dba7932412bdc4e6c49e5bec8bebee30ffbddba5ac499caa54cc314dc9f164051c6f2d05a4d319860276115248c884d58766023137e15d43242490c7f5440af7f11c7eaa"), pinyin.pinyinText.toLowerCase(Locale.getDefault()));
        book.put(AESUtils.decrypt("306e16ede169bcd9c6632536af77e84f"), pinyin.initialText.toLowerCase(Locale.getDefault()));
        return book;
    }

    private List search(SearchWorker worker, List source, String query) throws Exception {
        List shown = new ArrayList();
        int before = results;
        worker.search(shown, source, query);
        for (int i = 0; i < 1000 && results == before; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return shown;
    }

    @Test
    public void findsByTitleAndPinyinAndShowsAllWithoutQuery() throws Exception {
        SearchWorker worker = SearchWorker.getInstance();
        worker.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) results++;
            }
        });
        new Thread(worker).start();
        List source = new ArrayList();
        source.add(book("Alpha"));
        source.add(book("\u7ea2\u697c\u68a6"));
        source.add(book("Beta"));

        assertEquals(List.of(source.get(0)), search(worker, source, "lph"));
        assertEquals(List.of(source.get(1)), search(worker, source, "lou"));
        assertEquals(List.of(), search(worker, source, "gamma"));
        assertEquals(source, search(worker, source, null));
        worker.requestStop();
    }
}
