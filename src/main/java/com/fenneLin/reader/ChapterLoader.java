/*
 * Downloads book chapters into a local file cache and reports each outcome to a UI Handler. A
 * caller supplies the context, handler, book id and load mode, then calls downloadChapter,
 * seekChapter or requestChapter. A chapter whose cache file already exists is reported at once
 * with message 20000 and its path. Otherwise content is requested from BookstoreManager (mode 1)
 * or BookStoreCleaner (mode 2), a progress dialog is shown, and the answer arrives later through
 * matches. matches writes the text to a file named cachePrefix + index + suffix and posts a result
 * code through notifyResult, which in mode 1 can also start prefetching the chapters that follow.
 */
package com.fenneLin.reader;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.fenneLin.analytics.AnalyticsReporter;
import com.fenneLin.bookstore.BookInfo;
import com.fenneLin.bookstore.BookMeta;
import com.fenneLin.bookstore.BookStoreCleaner;
import com.fenneLin.bookstore.BookstoreManager;
import com.fenneLin.bookstore.Invoker;
import com.fenneLin.config.ServerSettings;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.util.Logger;
import com.fenneLin.util.PathParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * A single shared instance reached through getInstance; it receives asynchronous load results as
 * an Invoker and user cancellation of its progress dialog as a cancel listener.
 */
public final class ChapterLoader
implements Invoker,
DialogInterface.OnCancelListener {
    /**
     * Created on the first getInstance call and set back to null by release, so the next
     * getInstance call starts from fresh, empty state.
     */
    private static ChapterLoader instance = null;
    private Context context;
    /**
     * Directory part of the path last given to downloadChapter or seekChapter; every cache file
     * name is built as this prefix, a chapter index and a suffix.
     */
    private String cachePrefix;
    /**
     * Chapter currently opened or requested; a foreground result in matches is saved under this
     * index, and the prefetch window in advance is measured from it.
     */
    private int chapterIndex;
    /**
     * Prefetch cursor: advance sets it to chapterIndex + 1 or moves it one step forward, and
     * prefetch results in matches are saved under it.
     */
    private int pageIndex;
    private Dialog dialog;
    private Handler handler;
    /**
     * BookInfo entries for the current book, loaded lazily by getChapters and replaced in place
     * when a chapter-list response arrives in matches.
     */
    public List chapters;
    /**
     * Chapter list taken from a detail response received while prefetching; loadCurrentChapter
     * searches it, and seekChapter may copy it into chapters.
     */
    public List detailChapters;
    /**
     * Chapter count of the book; it caps the prefetch window in advance and ends forward seeking
     * in seekChapter with code 20002.
     */
    public int totalPages;
    /**
     * Book key. It is cast to Long for BookStoreCleaner in mode 2, cast to Integer in
     * requestChapter and matches, and passed through String.valueOf to loadChapterAt.
     */
    public Object target;
    public String bookId;
    /**
     * Stays -1 until getChapters restores it from BookmarkStore; it is stored back whenever a
     * chapter list is saved.
     */
    public int sourceType = -1;
    /**
     * 1 selects BookstoreManager, where chapters are matched by their status field; 2 selects
     * BookStoreCleaner, where a chapter id is a plain list position. Any other value makes
     * findChapter and indexOfChapter find nothing.
     */
    private int loadMode = 0;

    /**
     * Has no side effects; callers normally use getInstance so every part of the app shares one
     * instance.
     */
    public ChapterLoader() {
        noop();
        noop();
    }

    // Intentionally empty.
    public static void noop() {
    }

    /**
     * Set this before chapters are loaded: getChapters passes it to BookmarkStore.loadChapters,
     * and findChapter, advance, matches and seekChapter all branch on it.
     */
    public final void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Creates the instance lazily without any lock, so first access is expected from one thread;
     * after release every setter has to be called again.
     */
    public static ChapterLoader getInstance() {
        if (instance == null) {
            noop();
            noop();
            instance = new ChapterLoader();
        }
        return instance;
    }

    /**
     * Creates the parent directories and the file, then writes the text as bytes in the platform
     * default charset; FileOutputStream opens without append, so earlier contents are replaced.
     * Returns the path on success and null on any exception, which is how callers choose between
     * 20000 and 20001. A path with no parent directory makes getParentFile return null, and the
     * resulting exception also yields null.
     */
    public static String saveToFile(String path, StringBuilder content) {
        try {
            noop();
            File file = new File(path);
            noop();
            noop();
            file.getParentFile().mkdirs();
            noop();
            if (!file.exists()) {
                noop();
                file.createNewFile();
            }
            noop();
            noop();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            noop();
            String text = content.toString();
            noop();
            fileOutputStream.write(text.getBytes());
            noop();
            noop();
            fileOutputStream.flush();
            noop();
            noop();
            fileOutputStream.close();
        }
        catch (Exception exception) {
            path = null;
        }
        return path;
    }

    /**
     * Code 20003 never reaches the handler; it only moves the prefetch cursor one step by calling
     * advance(false). Every other code is posted to the handler as a ChapterEntry carrying target,
     * totalPages and the data, such as the saved file path for 20000.
     */
    private void notifyResult(int what, Object data) {
        if (what == 20003) {
            noop();
            noop();
            this.advance(false);
        } else {
            noop();
            noop();
            if (this.handler != null) {
                noop();
                noop();
                // Message.obtain takes a message from the system pool instead of allocating a new
                // one.
                Message message = Message.obtain();
                message.what = what;
                Object target = this.target;
                int totalPages = this.totalPages;
                noop();
                noop();
                message.obj = new ChapterEntry(this, target, totalPages, data);
                noop();
                Handler handler = this.handler;
                noop();
                noop();
                handler.sendMessage(message);
            }
            // Runs even when no handler is set, so a successful open can start prefetching without
            // anyone receiving the 20000 message.
            if (what == 20000) {
                // The preference key is produced by three AESUtils.decrypt passes. The false
                // default means prefetching stays off unless that setting was stored as true.
                String key = AESUtils.decrypt("a7cd4ef5dec47462cf10995aad47d8f3b492967dd558cf4035372cbeec20f665651f6e67b53ffb2ab7f49a560203b28dc5f09c7fa7868032558133825402194c1d8158dffdebf4ee5f781e7ad8b3f5f96a55b64a416e6fc4b4e870b04f248c10b8487ef0ef2630fbea626314f1405f6db9520e6507b6ee205fc90078796b560dcefca96e35b1b009aa6c6b0b2ff90946ce205a8f2378210d8cd677f4cfa46351bb270390ba42bca8dd1aa076bbb46e25");
                noop();
                key = AESUtils.decrypt(key);
                noop();
                noop();
                key = AESUtils.decrypt(key);
                noop();
                if (BookmarkStore.getBoolean(key, false)) {
                    noop();
                    this.advance(true);
                }
            }
        }
    }

    // Prefetches the next chapter that lies within the configured window after the current one.
    private void advance(boolean fromCurrent) {
        noop();
        noop();
        // getChapters may load the list from BookmarkStore here; without a list there is nothing
        // to prefetch.
        if (this.getChapters() == null) {
            return;
        }
        // true restarts the cursor just after the open chapter; false steps past the chapter that
        // was just prefetched or skipped.
        if (fromCurrent) {
            this.pageIndex = this.chapterIndex + 1;
        } else {
            this.pageIndex = this.pageIndex + 1;
        }
        // The window ends at chapterIndex + ServerSettings.retryInterval, capped at totalPages,
        // and the end itself is excluded. Example: chapterIndex 4, interval 3 and totalPages 10
        // give limit 7, so indexes 5 and 6 are prefetched; with totalPages 6 only index 5 is.
        int limit = this.chapterIndex + ServerSettings.retryInterval;
        if (limit > this.totalPages) {
            limit = this.totalPages;
        }
        // Also stops when the cursor is at or behind the open chapter, for example after a
        // backward seek has lowered chapterIndex.
        if (this.pageIndex <= this.chapterIndex || this.pageIndex >= limit) return;
        noop();
        noop();
        String prefix = this.cachePrefix;
        noop();
        prefix = String.valueOf(prefix);
        noop();
        StringBuilder pathBuilder = new StringBuilder(prefix);
        int index = this.pageIndex;
        noop();
        noop();
        pathBuilder = pathBuilder.append(index);
        noop();
        String suffix = AESUtils.decrypt("09ed535742e381111421a6b54bee144308e79bef09373ab9765b66a05929c29a0ca1625be03419560d0feafa460bb319ca9d8f273a3c7dd501a8f9efca85661d54ed0062c21e1e37986d5fb869248d43dcb1149dffafcb268fa1f627b88fcd02cd7478888781d4dea893061cb920921b");
        noop();
        noop();
        suffix = AESUtils.decrypt(suffix);
        noop();
        noop();
        suffix = AESUtils.decrypt(suffix);
        noop();
        noop();
        pathBuilder = pathBuilder.append(suffix);
        noop();
        String path = pathBuilder.toString();
        noop();
        // An existing cache file counts as already prefetched. Code 20003 calls advance(false)
        // again, so cached chapters are skipped by recursion until an uncached index or the end of
        // the window is reached.
        if (new File(path).exists()) {
            noop();
            noop();
            this.notifyResult(20003, null);
            return;
        }
        index = this.pageIndex;
        noop();
        noop();
        BookInfo bookInfo = this.findChapter(index, false);
        // The index is not in the list, so the chapter is requested by book key and index with the
        // flag set to true, the same value every prefetch call here passes.
        if (bookInfo == null) {
            BookstoreManager bookstoreManager = BookstoreManager.getInstance();
            noop();
            bookstoreManager.loadChapterAt(String.valueOf(this.target), this.pageIndex, true, this);
            return;
        }
        // Only mode 1 prefetches chapters found in the list; in mode 2 the chain stops here.
        if (this.loadMode != 1) return;
        noop();
        noop();
        BookstoreManager bookstoreManager = BookstoreManager.getInstance();
        String chapterKey = bookInfo.cover;
        noop();
        noop();
        // The entry's cover field is used as the request key for BookstoreManager.loadChapter.
        bookstoreManager.loadChapter(chapterKey, true, this);
    }

    /**
     * Mode 2 treats chapterId as a list position, and list.get throws if it is out of range, which
     * seekChapter checks for beforehand. Mode 1 scans for the first entry whose status equals
     * chapterId and whose cover does not start with a decrypted prefix; entries with that prefix
     * are passed over, and null means no match.
     */
    private BookInfo findChapter(int chapterId, boolean fromDetail) {
        List list;
        if (fromDetail) {
            list = this.detailChapters;
        } else {
            noop();
            noop();
            list = this.chapters;
        }
        if (list == null) {
            return null;
        }
        if (this.loadMode == 2) {
            return (BookInfo)list.get(chapterId);
        }
        if (this.loadMode != 1) {
            return null;
        }
        noop();
        noop();
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            noop();
            noop();
            BookInfo bookInfo = (BookInfo)list.get(i);
            if (chapterId != bookInfo.status) continue;
            noop();
            noop();
            String cover = bookInfo.cover;
            // The prefix is decrypted again on every entry with a matching status, through three
            // decrypt passes.
            String prefix = AESUtils.decrypt("5f2765655fe33d7e3e3eaf91e6411ff6be382f2fdd1724f9988d16878c9cdb099f13e4c762b8b7dbb6cb76a74077bdca9f983eead82488881cfdf5ec017a0095f3d90ccbed6381ed72ca3a2c512f3d1fceec858b797fbc2367e5d676c91319007cd3419b76b2b8bac3019e7557071919");
            noop();
            prefix = AESUtils.decrypt(AESUtils.decrypt(prefix));
            noop();
            if (cover.startsWith(prefix)) continue;
            return bookInfo;
        }
        return null;
    }

    /**
     * Clears the chapter list in place, so any code still holding that same list sees it empty.
     * Then it drops the singleton and releases both book stores. Does nothing when no instance
     * exists.
     */
    public static void release() {
        List list;
        if (instance == null) return;
        if (instance.chapters != null) {
            noop();
            list = instance.chapters;
            noop();
            noop();
            list.clear();
        }
        instance = null;
        BookstoreManager.release();
        noop();
        noop();
        BookStoreCleaner.release();
    }

    /**
     * Runs after a detail response received while prefetching: it looks up the cursor index in
     * detailChapters and, in mode 1 only, starts a prefetch load for it.
     */
    private void loadCurrentChapter() {
        BookInfo bookInfo = this.findChapter(this.pageIndex, true);
        if (bookInfo == null || this.loadMode != 1) return;
        BookstoreManager bookstoreManager = BookstoreManager.getInstance();
        noop();
        String chapterKey = bookInfo.cover;
        noop();
        noop();
        bookstoreManager.loadChapter(chapterKey, true, this);
    }

    /**
     * Opens chapter index next to the file at path. findChapter reads chapters directly, so
     * getChapters must already have filled the list, or the call returns silently. A cached file
     * is reported at once without a dialog; otherwise content is requested and a progress dialog
     * is shown until matches dismisses it.
     */
    public final void downloadChapter(String path, int index) {
        BookInfo bookInfo = this.findChapter(index, false);
        if (bookInfo == null) return;
        noop();
        noop();
        PathParser pathParser = new PathParser(path);
        noop();
        noop();
        this.cachePrefix = pathParser.getDirectory();
        noop();
        String directory = String.valueOf(pathParser.getDirectory());
        StringBuilder stringBuilder = new StringBuilder(directory).append(index)
                .append(AESUtils.decrypt("50d639b1088d09ba2f75817d220daff2"));
        String extension = pathParser.getSegmentExtension();
        noop();
        noop();
        stringBuilder = stringBuilder.append(extension);
        noop();
        noop();
        String chapterPath = stringBuilder.toString();
        noop();
        File file = new File(chapterPath);
        noop();
        noop();
        if (file.exists()) {
            this.chapterIndex = index;
            noop();
            this.notifyResult(20000, chapterPath);
            return;
        }
        // Set before the request so the result that comes back through matches is saved under this
        // index.
        this.chapterIndex = index;
        if (this.loadMode == 1) {
            BookstoreManager bookstoreManager = BookstoreManager.getInstance();
            String chapterKey = bookInfo.cover;
            noop();
            noop();
            bookstoreManager.loadChapter(chapterKey, false, this);
        } else if (this.loadMode == 2) {
            // Mode 2 requires target to be a Long; BookStoreCleaner is asked for the content by
            // book key and chapter id.
            Long bookKey = (Long)this.target;
            BookStoreCleaner.getInstance().requestContent(bookKey.longValue(), bookInfo.id, this);
        }
        String[] messages = new String[1];
        noop();
        noop();
        String message = AESUtils.decrypt("f518a71ad10c9e7cab4fb6e0d6a8af8767f596d8b346b6cbe5e33dda4035cc48328db6c4a0e9ca02a2f53c3738b7c8c7f83a4a59d96e65176cfad40c618fb40f9730353d6d56fd3716d4a97c0b30f29630c4361219661b9aad5bf77463eef100ee9b09c7d6275a11ce3fee97f661f11da4513119da62ac603cf2daa83927ef37471543c91f40dfe8b01a466fcc58b5490465cf97cf5c5b731f8071e17a5a5115a76388600cd4e4fced2bb04f19e0b1b1");
        noop();
        noop();
        message = AESUtils.decrypt(message);
        noop();
        noop();
        message = AESUtils.decrypt(message);
        messages[0] = message;
        this.showProgressDialog(messages);
    }

    /**
     * Asks BookstoreManager.fetchChapter for the chapter key with the given flag, shows a progress
     * dialog and sends an analytics event with status false. The answer is handled by matches.
     */
    public final void requestChapter(String chapterKey, boolean flag) {
        noop();
        noop();
        BookstoreManager.getInstance().fetchChapter(chapterKey, flag, false, this);
        String[] messages = new String[1];
        String message = AESUtils.decrypt("f28aef7020251d2bbe1fa0bbf742ecf3f3ef70a835711b787519bf2230a347da4949e4c3627cd051055bc23e07c088a69ce7975d77093471da1c82fb86486b2e57efe01ac8acdcf1e606c4cc2bd7a855dd243810a338b7ce6288d9531f2b53add39d28aac7de3a851739399aabd6ca62");
        noop();
        message = AESUtils.decrypt(message);
        noop();
        message = AESUtils.decrypt(message);
        messages[0] = message;
        this.showProgressDialog(messages);
        noop();
        Context context = this.context;
        noop();
        // The cast and the intValue call require target to be a non-null Integer at this point, or
        // they throw.
        Integer target = (Integer)this.target;
        noop();
        target.intValue();
        String bookId = this.bookId;
        noop();
        noop();
        AnalyticsReporter.reportEventWithStatus(context, bookId, false);
    }

    /**
     * Shows nothing when no context is set. An empty argument list gives the small dialog,
     * otherwise the first message is shown. The dialog is stored so that matches or onCancel can
     * dismiss it, and this object is its cancel listener.
     */
    private void showProgressDialog(String ... messages) {
        noop();
        if (this.context == null) return;
        if (messages.length <= 0) {
            noop();
            noop();
            this.dialog = DialogHelper.showSmallDialog(this.context, this);
            return;
        }
        this.dialog = DialogHelper.showMessage(this.context, messages[0], this);
    }

    /**
     * Called from matches after a fresh chapter list arrives for request type 7; it opens
     * chapterIndex again from the new list and shows a progress dialog.
     */
    private void loadSelected() {
        int index = this.chapterIndex;
        noop();
        noop();
        BookInfo bookInfo = this.findChapter(index, false);
        if (bookInfo == null) {
            return;
        }
        if (this.loadMode == 1) {
            noop();
            BookstoreManager bookstoreManager = BookstoreManager.getInstance();
            noop();
            String chapterKey = bookInfo.cover;
            noop();
            bookstoreManager.loadChapter(chapterKey, false, this);
        }
        String[] messages = new String[1];
        noop();
        noop();
        String message = AESUtils.decrypt("b7aec3a79dd7e1944bcf5c8cf9d9e890da7e94faaa35a6533a1cd3025d6aeb73d67057c0b170df0fffd9f1b7bf2166d31a2ae8451b0acdc845720c91515d9da36fcf871507d72b330b921944a2412496");
        noop();
        message = AESUtils.decrypt(message);
        messages[0] = message;
        noop();
        this.showProgressDialog(messages);
    }

    /**
     * Invoker callback for every request this class starts. It always returns true.
     */
    @Override
    public final boolean matches(int requestType, int resultCode, Object result, Object ... extras) {
        // A Boolean in extras[0] marks a prefetch result. Anything else, or no extras, is treated
        // as a foreground result.
        boolean prefetch = false;
        if (extras.length > 0 && extras[0] instanceof Boolean) {
            Boolean flag = (Boolean)extras[0];
            noop();
            prefetch = flag.booleanValue();
        }
        noop();
        // Any open progress dialog is dismissed on every callback, including callbacks for
        // background prefetch results.
        if (this.dialog != null) {
            noop();
            noop();
            Dialog dialog = this.dialog;
            noop();
            dialog.dismiss();
            this.dialog = null;
        }
        if (this.loadMode == 1) {
            if (prefetch) {
                if (requestType == 6) {
                    // A prefetched chapter is saved under pageIndex, not chapterIndex, and then
                    // the chain moves on with 20003.
                    if (resultCode == 0) {
                        List list = (List)result;
                        noop();
                        noop();
                        StringBuilder content = (StringBuilder)list.get(0);
                        String prefix = this.cachePrefix;
                        noop();
                        prefix = String.valueOf(prefix);
                        noop();
                        noop();
                        StringBuilder pathBuilder = new StringBuilder(prefix);
                        int index = this.pageIndex;
                        noop();
                        noop();
                        pathBuilder = pathBuilder.append(index);
                        noop();
                        String suffix = AESUtils.decrypt("beacfca58e5ec8de03711ed201306ff40c5f8c1a2074d05f87314f3849501d6847c4e2ed0c20077ee4ed5eeede194cda");
                        noop();
                        suffix = AESUtils.decrypt(suffix);
                        noop();
                        noop();
                        pathBuilder = pathBuilder.append(suffix);
                        noop();
                        noop();
                        // The result of the save is not checked, so the prefetch chain continues
                        // even if writing failed.
                        ChapterLoader.saveToFile(pathBuilder.toString(), content);
                        noop();
                        noop();
                        String logText = AESUtils.decrypt("243207211e7744ad41ccc5737fde8180affeb53e7f0b44502d8b23e64f36e4058a54d4208358dcbadd6a9acbf66ba2f5916f676262d644ad54e3a70a7f47f60275e3010a5d3a315ebe83966f5051f9d3a4518158e0862fa7f882a4ef04f503a4ed992285f6d51a364b66e0a57b461ce7b3ce777a209143577af360f480f6eda5fb67f5da74915ecda63159feb5c9da297e774d4cc3be2a630040ad9d56ecdbd9f5a0cedd851778fada82bcdb16dd0835");
                        noop();
                        noop();
                        logText = AESUtils.decrypt(AESUtils.decrypt(logText));
                        StringBuilder logBuilder = new StringBuilder(logText);
                        int logIndex = this.pageIndex;
                        noop();
                        noop();
                        logBuilder = logBuilder.append(logIndex);
                        noop();
                        String logMessage = logBuilder.toString();
                        noop();
                        Logger.log(logMessage);
                        noop();
                        this.notifyResult(20003, null);
                    } else if (resultCode == Integer.MAX_VALUE) {
                        List list = (List)result;
                        noop();
                        noop();
                        String chapterKey = (String)list.get(1);
                        noop();
                        noop();
                        boolean flag = list.size() > 3;
                        noop();
                        BookstoreManager bookstoreManager = BookstoreManager.getInstance();
                        noop();
                        noop();
                        bookstoreManager.fetchChapter(chapterKey, flag, true, this);
                        Context context = this.context;
                        noop();
                        ((Integer)this.target).intValue();
                        noop();
                        noop();
                        String bookId = this.bookId;
                        noop();
                        AnalyticsReporter.reportEventWithStatus(context, bookId, true);
                    } else if (resultCode != Integer.MIN_VALUE) {
                        noop();
                        this.notifyResult(20003, null);
                    }
                } else if (requestType == 7 && resultCode == 0) {
                    List list = (List)result;
                    noop();
                    noop();
                    BookMeta.MCmccBookDetailInfo info = (BookMeta.MCmccBookDetailInfo)list.get(0);
                    noop();
                    noop();
                    if (info.chapters != null) {
                        // Created on first use and then refilled in place, so the list object
                        // stays the same across responses.
                        if (this.detailChapters == null) {
                            this.detailChapters = new ArrayList();
                        }
                        noop();
                        noop();
                        this.detailChapters.clear();
                        this.detailChapters.addAll(info.chapters);
                        this.totalPages = info.chapterCount;
                        noop();
                        this.loadCurrentChapter();
                    }
                }
            } else if (resultCode == 0 || requestType == 6) {
                if (requestType == 6) {
                    if (resultCode == 0) {
                        List list = (List)result;
                        noop();
                        noop();
                        StringBuilder content = (StringBuilder)list.get(0);
                        noop();
                        noop();
                        String prefix = this.cachePrefix;
                        noop();
                        noop();
                        prefix = String.valueOf(prefix);
                        noop();
                        // A foreground result is saved under chapterIndex, the index
                        // downloadChapter, seekChapter or loadSelected set before making the
                        // request.
                        StringBuilder pathBuilder = new StringBuilder(prefix).append(this.chapterIndex);
                        noop();
                        pathBuilder = pathBuilder.append(AESUtils.decrypt("a9c5580d77bb65a95abf0bfbab6326f1"));
                        noop();
                        String path = pathBuilder.toString();
                        noop();
                        String savedPath = ChapterLoader.saveToFile(path, content);
                        // saveToFile returns null on any write error, which is reported as 20001.
                        if (savedPath != null) {
                            noop();
                            this.notifyResult(20000, savedPath);
                        } else {
                            noop();
                            this.notifyResult(20001, null);
                        }
                    } else if (resultCode == Integer.MIN_VALUE) {
                        // The two boundary codes of type 6 map to 20005 and 20006; the raw result
                        // list is passed along with 20006.
                        this.notifyResult(20005, null);
                    } else if (resultCode == Integer.MAX_VALUE) {
                        this.notifyResult(20006, (List)result);
                    }
                } else if ((requestType == 7 || requestType == 2007) && resultCode == 0) {
                    BookMeta.MCmccBookDetailInfo info = (BookMeta.MCmccBookDetailInfo)((List)result).get(0);
                    noop();
                    if (info.chapters != null) {
                        String bookId = this.bookId;
                        noop();
                        List chapterList = info.chapters;
                        int totalCount = info.chapterCount;
                        noop();
                        Object target = this.target;
                        int sourceType = this.sourceType;
                        int loadMode = this.loadMode;
                        noop();
                        noop();
                        // The new list is stored before the in-memory copy changes. chapters must
                        // already exist here, since it is cleared and refilled in place rather
                        // than replaced.
                        BookmarkStore.saveChapters(bookId, chapterList, totalCount, target, sourceType, loadMode);
                        noop();
                        noop();
                        this.chapters.clear();
                        noop();
                        noop();
                        List chapters = this.chapters;
                        noop();
                        noop();
                        List newChapters = info.chapters;
                        noop();
                        noop();
                        chapters.addAll(newChapters);
                        this.totalPages = info.chapterCount;
                        if (requestType == 7) {
                            noop();
                            noop();
                            this.loadSelected();
                        }
                    }
                }
            }
        } else if (this.loadMode == 2 && requestType == 90 && resultCode == 0) {
            StringBuilder content = (StringBuilder)result;
            noop();
            noop();
            String prefix = this.cachePrefix;
            noop();
            prefix = String.valueOf(prefix);
            noop();
            noop();
            StringBuilder pathBuilder = new StringBuilder(prefix);
            int index = this.chapterIndex;
            noop();
            pathBuilder = pathBuilder.append(index).append(AESUtils.decrypt("a9c5580d77bb65a95abf0bfbab6326f1"));
            noop();
            String savedPath = ChapterLoader.saveToFile(pathBuilder.toString(), content);
            if (savedPath != null) {
                noop();
                this.notifyResult(20000, savedPath);
            } else {
                this.notifyResult(20001, null);
            }
        }
        return true;
    }

    /**
     * The base name of path must parse as an integer chapter index, or Integer.parseInt throws.
     * Example: base name 5 moves to 6 forward or 4 backward, while base name 0 going backward
     * reports 20004 and returns false. Returns false when there is no chapter list or the move is
     * out of range; a true result may still mean the content is loading.
     */
    public final boolean seekChapter(String path, boolean forward) {
        if (this.getChapters() == null) {
            return false;
        }
        noop();
        PathParser pathParser = new PathParser(path);
        noop();
        this.cachePrefix = pathParser.getDirectory();
        int index = Integer.parseInt(pathParser.getBaseName());
        if (forward) {
            ++index;
        } else if (--index < 0) {
            noop();
            this.notifyResult(20004, null);
            return false;
        }
        noop();
        // In mode 2 findChapter reads the list by position, so an index past the end is mapped to
        // null here instead of being looked up.
        BookInfo bookInfo = this.loadMode == 2 && index >= this.chapters.size() ? null : this.findChapter(index, false);
        noop();
        String directory = pathParser.getDirectory();
        noop();
        directory = String.valueOf(directory);
        StringBuilder stringBuilder = new StringBuilder(directory).append(index);
        noop();
        String separator = AESUtils.decrypt("50d639b1088d09ba2f75817d220daff2");
        noop();
        noop();
        stringBuilder = stringBuilder.append(separator);
        noop();
        stringBuilder = stringBuilder.append(pathParser.getSegmentExtension());
        noop();
        noop();
        String chapterPath = stringBuilder.toString();
        noop();
        noop();
        File file = new File(chapterPath);
        noop();
        noop();
        // Only a non-empty file counts as cached; an empty file is requested again.
        if (file.exists() && file.length() > 0L) {
            if (bookInfo == null) {
                noop();
                // When the index is not in chapters but a detail list exists, that detail list is
                // stored and copied into chapters before the chapter is opened.
                if (this.detailChapters != null) {
                    noop();
                    noop();
                    String bookId = this.bookId;
                    noop();
                    noop();
                    List detailChapters = this.detailChapters;
                    int totalPages = this.totalPages;
                    Object target = this.target;
                    int sourceType = this.sourceType;
                    int loadMode = this.loadMode;
                    noop();
                    noop();
                    BookmarkStore.saveChapters(bookId, detailChapters, totalPages, target, sourceType, loadMode);
                    noop();
                    noop();
                    List chapters = this.chapters;
                    noop();
                    chapters.clear();
                    List targetChapters = this.chapters;
                    noop();
                    noop();
                    List sourceChapters = this.detailChapters;
                    noop();
                    noop();
                    targetChapters.addAll(sourceChapters);
                }
            }
            this.chapterIndex = index;
            noop();
            this.notifyResult(20000, chapterPath);
            return true;
        }
        // This bound is only checked for uncached chapters, so a cached file past totalPages still
        // opens.
        if (index >= this.totalPages) {
            this.notifyResult(20002, null);
            return false;
        }
        // A known entry is loaded through the store matching loadMode, with the same progress
        // dialog that loadSelected shows.
        if (bookInfo != null) {
            this.chapterIndex = index;
            if (this.loadMode == 1) {
                noop();
                noop();
                BookstoreManager bookstoreManager = BookstoreManager.getInstance();
                noop();
                noop();
                bookstoreManager.loadChapter(bookInfo.cover, false, this);
            } else if (this.loadMode == 2) {
                BookStoreCleaner bookStoreCleaner = BookStoreCleaner.getInstance();
                noop();
                noop();
                Long bookKey = (Long)this.target;
                noop();
                noop();
                bookStoreCleaner.requestContent(bookKey.longValue(), bookInfo.id, this);
            }
            String[] messages = new String[1];
            noop();
            noop();
            String message = AESUtils.decrypt("b7aec3a79dd7e1944bcf5c8cf9d9e890da7e94faaa35a6533a1cd3025d6aeb73d67057c0b170df0fffd9f1b7bf2166d31a2ae8451b0acdc845720c91515d9da36fcf871507d72b330b921944a2412496");
            noop();
            noop();
            message = AESUtils.decrypt(message);
            messages[0] = message;
            noop();
            noop();
            this.showProgressDialog(messages);
            return true;
        }
        // Not in the list: the chapter is requested by book key and index with the flag set to
        // false, so its result is handled as a foreground result.
        this.chapterIndex = index;
        noop();
        noop();
        BookstoreManager bookstoreManager = BookstoreManager.getInstance();
        noop();
        noop();
        Object target = this.target;
        noop();
        noop();
        bookstoreManager.loadChapterAt(String.valueOf(target), index, false, this);
        // This dialog message is decrypted in a single pass.
        this.showProgressDialog(new String[]{AESUtils.decrypt("0386e32bf42c96f8394220da57ff04dfffb48a025846cfe2475d81a463ae7899")});
        return true;
    }

    public final int getLoadMode() {
        return this.loadMode;
    }

    /**
     * Mode 2 returns the id unchanged, without checking bounds. Mode 1 returns the position of the
     * first entry whose status equals chapterId and whose cover does not start with a decrypted
     * prefix. Every other case, including a missing list, returns -1.
     */
    public final int indexOfChapter(int chapterId) {
        List list;
        noop();
        noop();
        if (this.chapters == null) {
            return -1;
        }
        if (this.loadMode == 2) return chapterId;
        if (this.loadMode != 1) return -1;
        noop();
        list = this.chapters;
        noop();
        noop();
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            noop();
            list = this.chapters;
            noop();
            noop();
            BookInfo bookInfo = (BookInfo)list.get(i);
            if (chapterId != bookInfo.status) continue;
            noop();
            noop();
            String cover = bookInfo.cover;
            String prefix = AESUtils.decrypt("da797f8c6a7dd704ab23c8db25ea5526");
            noop();
            if (cover.startsWith(prefix)) continue;
            return i;
        }
        return -1;
    }

    /**
     * Returns the loaded list if there is one. Otherwise, with a non-empty bookId, it loads the
     * list from BookmarkStore using loadMode and, on success, restores totalPages, target and
     * sourceType from the results array. When the store returns null the field stays null, so the
     * next call tries again.
     */
    public final List getChapters() {
        noop();
        noop();
        if (this.chapters != null) {
            return this.chapters;
        }
        if (this.bookId == null) return null;
        noop();
        String bookId = this.bookId;
        noop();
        noop();
        if (bookId.length() <= 0) return null;
        // Receives the total page count, the target and the source type.
        Object[] results = new Object[3];
        noop();
        int loadMode = this.loadMode;
        noop();
        noop();
        this.chapters = BookmarkStore.loadChapters(this.bookId, loadMode, results);
        noop();
        noop();
        if (this.chapters != null) {
            Integer totalPages = (Integer)results[0];
            noop();
            noop();
            // Auto-unboxing throws if the store leaves results[0] or results[2] null.
            this.totalPages = totalPages;
            this.target = results[1];
            Integer sourceType = (Integer)results[2];
            noop();
            noop();
            this.sourceType = sourceType;
        }
        noop();
        noop();
        return this.chapters;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        noop();
        noop();
        if (this.dialog != null) {
            noop();
            noop();
            Dialog dialog = this.dialog;
            noop();
            dialog.dismiss();
            this.dialog = null;
        }
        BookstoreManager.getInstance();
        noop();
        noop();
        HttpRequestManager.getInstance().release();
    }
}
