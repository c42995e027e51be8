/*
 * Message handler with two roles, chosen by whether a TextReader was given. The no-argument form
 * launches TextReader through ActivityStack on message 0 and counts requests in
 * TextReader.instanceCount. The reader form maps message codes to reader methods: jumping to a
 * search hit, page turns, exiting, measuring the window's top offset, opening books or Cmcc_Login,
 * and error toasts. Unknown codes are ignored in both roles.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.reader.ChapterEntry;
import com.fenneLin.util.Logger;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Without a reader (the launcher): opens TextReader at most once at a time; a running reader is
 * finished first and the message is retried. With a reader: runs on the thread whose Looper it was
 * created with, so every step below touches the reader's views and fields without locking.
 */
final class TextReaderHandler extends Handler {
    /**
     * Null selects the launcher role; the field is final, so a given handler keeps the same role
     * for all messages.
     */
    final TextReader reader;

    TextReaderHandler() {
        this(null);
    }

    TextReaderHandler(TextReader textReader) {
        this.reader = textReader;
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.reader != null) {
            handleReaderMessage(message);
            return;
        }
        if (message.what == 0) {
            // The count rises on every message 0, reposted retries included, so a long wait for an
            // old reader also pushes it toward the limit.
            TextReader.instanceCount = TextReader.instanceCount + 1;
            Activity localActivity = ActivityStack.getInstance().findActivity(TextReader.class);
            // Example: at a count of 20, the next message makes it 21, which exceeds 20. Any found
            // reader is then removed from the stack, and a new one is opened without waiting.
            if (TextReader.instanceCount > 20) {
                if (localActivity != null) {
                    ActivityStack.getInstance().removeActivity(localActivity);
                }
                // Clearing the reference forces the launch branch below even when a reader was
                // found.
                localActivity = null;
            }
            if (localActivity == null) {
                Logger.log(TextReader.class, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0cec025374de099c72c9f5df89e9e0207d4bb8ca41607e63838d574a41e935ee5a2d26a070f8823cedd839551cb1e72bc099e9c39558a754c00bd60ab5e49d6cf061078e748e2a0ca30b58cb653f6f4cdfb9673ce83ba4c406782e11cb3a51a0ab7f106559fd39bc754806f23f53b7a8ff502bbcd18024ad9682ac7da7fc375fa432bc64fb201439fb1216d971f16e17d503decd2aa6346c702d0a7cc6d96b8c04d6366f8a0643e5d8cd71facd97123c"))) + TextReader.instanceCount);
                // obj must be a Bundle or null; any other object makes this cast throw.
                Bundle localBundle = (Bundle)message.obj;
                if (localBundle != null) {
                    // A Bundle is forwarded as the new reader's extras; without one, the plain
                    // open method is used.
                    ActivityStack.getInstance().startActivityFromTop(TextReader.class, localBundle);
                } else {
                    ActivityStack.getInstance().openFromTop(TextReader.class);
                }
            } else {
                // Wait for the running reader to finish, then try again
                if (!localActivity.isFinishing()) {
                    localActivity.finish();
                }
                // Message.obtain copies what, arg1, arg2 and obj, so the retry carries the same
                // Bundle. The original message is recycled once handleMessage returns and cannot
                // be sent again itself.
                Message cntMsg = Message.obtain(message);
                // Retries every 20 ms until findActivity returns no reader or the count passes 20.
                sendMessageDelayed(cntMsg, 20);
            }
        }
    }

    private void handleReaderMessage(Message message) {
        // Each case returns on its own, and codes not listed here do nothing.
        switch (message.what) {
            // 20001: ChapterLoader could not save the chapter.
            case 20001:
            // Codes 20001 and 0 share one branch: page state is reset first, then the error toast
            // is shown.
            case 0: {
                this.reader.resetPageState();
                Toast.makeText(this.reader.getApplicationContext(), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c4210da48d2a024b5167cb019fab9c6e3170f0ed49a554196e8a39900669482787e1e52e8f8671443e9ef83a3890b9e463a2ee28331939669b2c5a1f911fd3cd0f5fb350fc420c4cb1729610cfe5fffd2a848d114e26aff58423590cb9ae9370c9c23621500089ccb2c8f1860d9f133c711d786419147c61b9b286b714745a3d285d8c48279ac15ba95b89e78f92426003a60ca8c9a2c172af154cc95d33b4be63bcebea4fb7c1de9b92ab6a0387e9a9"))), 0).show();
                return;
            }
            // Jumps to a search hit: arg1 and arg2 are passed to loadChapter, and the range
            // starting at searchOffset, searchText.length() characters long, is then selected.
            case 1: {
                this.reader.resetPageState();
                this.reader.prepareLayout();
                // The old selection is cleared before loading, so only the new range stays
                // selected.
                this.reader.pageView.clearSelection();
                // An empty boolean array is passed, so no optional flags are set.
                this.reader.loadChapter(message.arg1, message.arg2, new boolean[0]);
                // searchText must not be null here, or length() throws.
                this.reader.pageView.selectRange(this.reader.searchOffset, this.reader.searchText.length());
                // The title is refreshed only when searchState was 1; afterwards the state is 2,
                // whatever it was before.
                if (this.reader.searchState == 1) {
                    this.reader.updateTitle();
                }
                this.reader.searchState = 2;
                return;
            }
            case 2: {
                // pageTurnMode picks the action: 0 requests a refresh, 1 recomputes the layout
                // with true, 2 recomputes it with false, and any other mode does nothing.
                if (this.reader.pageTurnMode == 0) {
                    this.reader.requestRefresh();
                    return;
                }
                if (this.reader.pageTurnMode == 1) {
                    this.reader.computeLayout(true);
                    return;
                }
                // In mode 2, the toast appears only when computeLayout returns exactly
                // Integer.MIN_VALUE; any other result is silent.
                if (this.reader.pageTurnMode == 2 && this.reader.computeLayout(false) == Integer.MIN_VALUE) {
                    Toast.makeText(this.reader, AESUtils.decrypt("c1d83702fa8163f8a0e41d1f13d059db116cd4a17b31d58d537fd4d8a50bdb90"), 0).show();
                    return;
                }
                return;
            }
            case 3: {
                // Unlike code 2, every mode other than 0 shows a toast instead of recomputing.
                if (this.reader.pageTurnMode == 0) {
                    this.reader.requestRefresh();
                    return;
                } else {
                    Toast.makeText(this.reader, AESUtils.decrypt("e68d8e6125eebd847588f98bb19f041d9d7eb68f2c5e06fc63d608c541f148b2"), 0).show();
                    return;
                }
            }
            case 5: {
                ActivityStack.getInstance();
                // Activities above TextReader are finished first. If BottomTab has an instance,
                // the whole app exits; otherwise only the reader finishes.
                ActivityStack.finishActivitiesAbove(TextReader.class);
                if (BottomTab.getInstance() != null) {
                    BottomTab.getInstance().exitApp();
                    return;
                }
                this.reader.finish();
                return;
            }
            case 6: 
            case 2001: {
                Rect rect = new Rect();
                // Fills rect with the window's visible frame; rect.top is the offset stored below.
                this.reader.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                if (rect.top <= 0) {
                    // Frame not laid out yet: retry a few times, then fall back to a default top offset
                    AppEnvironment.getInstance().state--;
                    // AppEnvironment.state holds both the retry counter and the measured offset.
                    // Starting from 0 with top stuck at 0, it steps from -1 to -4 with a 50 ms
                    // repost each time; on the fifth failure it reaches -5, fails this test and
                    // falls back. If an earlier measurement left 38, failures count down from
                    // there, giving 42 reposts before the fallback.
                    if (AppEnvironment.getInstance().state > -5) {
                        // Reposts with the same what, so a 2001 request that had to retry still
                        // reaches loadChunk.
                        TextReader.getHandler(this.reader).sendEmptyMessageDelayed(message.what, 50L);
                        return;
                    }
                    // The fallback offset of 38 replaces the negative counter, so later readers of
                    // state see an offset rather than a count.
                    AppEnvironment.getInstance().state = 38;
                } else {
                    AppEnvironment.getInstance().state = rect.top;
                }
                // Only 2001 goes on to loadChunk; code 6 just records the offset.
                if (message.what == 2001) {
                    this.reader.loadChunk(new boolean[0]);
                    return;
                }
                return;
            }
            case 11: {
                this.reader.resetBookmarks();
                return;
            }
            case 20: {
                // Seek setup runs before the touch is applied. obj must be the MotionEvent, or the
                // cast throws.
                this.reader.prepareSeek();
                this.reader.onSeekTouch((MotionEvent)message.obj);
                return;
            }
            case 20000: {
                // minPage rises by one for each code 20000 handled, before the book loads.
                ++this.reader.minPage;
                // obj must be a ChapterEntry whose data is the String handed to loadBook.
                ChapterEntry chapterEntry = (ChapterEntry)message.obj;
                this.reader.highlightIndex = chapterEntry.offset;
                this.reader.loadBook((String)chapterEntry.data, new int[0]);
                return;
            }
            case 20006: {
                ChapterEntry chapterEntry = (ChapterEntry)message.obj;
                // The old pendingPage becomes currentPage before the entry's title, which must be
                // an Integer, replaces it. Swapping these two assignments would lose the old
                // pendingPage.
                this.reader.currentPage = this.reader.pendingPage;
                this.reader.pendingPage = ((Integer)chapterEntry.title).intValue();
                this.reader.highlightIndex = chapterEntry.offset;
                // data must be a list of at least three Strings; items 0 to 2 go to the open call.
                List list = (List)chapterEntry.data;
                String string = (String)list.get(1);
                // Item 1 picks the open method, by whether it contains a decrypted marker
                // substring.
                if (string.contains(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("224a181f1212adb9297cd6b1979834e273952a9e01273e866fd0dd63fb4a10682af6488561f3cafc82b5be099c1355b77ea26acd189de641ad9987843844fe3865ba24ff78b0a1a454da141f1fb569ba98b63a32cfd23b80ad1ee6fa3ab5311e7187d2df9cb6a4cd625876f8b4af43ca"))))) {
                    // A fourth item only switches this flag. Example: a four-item list passes
                    // true, and a three-item list passes false.
                    boolean bl = list.size() > 3;
                    this.reader.openWithOptions((String)list.get(0), (String)list.get(1), (String)list.get(2), bl);
                    return;
                }
                this.reader.openSimple((String)list.get(0), (String)list.get(1), (String)list.get(2));
                return;
            }
            case 20002: {
                // reader.mode picks the toast: 5 and 4 each show their own message, and any other
                // mode shows none.
                if (this.reader.mode == 5) {
                    Toast.makeText(this.reader.getApplicationContext(), AESUtils.decrypt(AESUtils.decrypt("abc6d8e7fcacf1145a44ba41314f4e2d247cfa58b274395d3d1a5ac0a72b4e9a312c9022454955f7a3e24429dffe4655df3792bf6c646ddaa3ab6f36fb3ad2986125b7b2cbfc4c5196e54dc2f729977dbea885dc0bd060163e6d43a710670a7b95e173844ea3b114c368ca597de011a20b6e41e5403b255c5f3585b04a3310bf53816d377f8d871465792372c4bcec7816ab210498c99f879096df0c7f673c0dbd77b8a08421cd4026d92f0a48096ae31be9a0368a2b9d7a877d713b5b569ba0a087259ca848f6b784bc6ed7819fc8337b57b6ec6fc7b6c05bc49bbe26d9ae72af72eeb0d58952b7a0baa1881dde36fd")), 0).show();
                    return;
                }
                if (this.reader.mode != 4) return;
                Toast.makeText(this.reader.getApplicationContext(), AESUtils.decrypt(AESUtils.decrypt("7e0ec55b1de0c1448d3fc2779d59d3949e9866882946f62fe52fbc9f5715d1df5eeafef78687ca1acb1e31bd5a598b9c")), 0).show();
                return;
            }
            case 20004: {
                // Code 20004 shows only a toast and changes no state.
                Toast.makeText(this.reader.getApplicationContext(), AESUtils.decrypt("1146c96083bcd460f23cff6da54a0eb4702c33686ed4a3d8150e546bce7050ef"), 0).show();
                return;
            }
            case 20005: {
                ChapterEntry chapterEntry = (ChapterEntry)message.obj;
                // The offset is stored before Cmcc_Login opens, and the reader is not finished, so
                // it stays beneath the login screen.
                this.reader.highlightIndex = chapterEntry.offset;
                this.reader.startActivity(new Intent(this.reader, Cmcc_Login.class));
                return;
            }
        }
    }
}
