/*
 * Keeps one opened zipped book and a sliding window of consecutively loaded chapters, shared
 * through a lazily created singleton. open() must run first: it loads the table-of-contents
 * entries and the chapter list from ZipBookLoader. After that, readPage and seekPage parse chapter
 * text with TextParser and grow or reset the window held in startIndex, currentIndex and the
 * prevIndex stack. The other methods read that window to report positions and progress fractions,
 * snapshot and restore it, build per-entry and per-chapter maps for lists, copy an image resource
 * into storage, and save bookmark data.
 */
package com.fenneLin.reader;

import app.text.parse.TextParser;
import app.book.core.format.Keys;
import app.book.core.model.ChapterEntry;
import app.book.core.model.EntryTable;
import app.book.core.model.FileEntry;
import app.book.loader.ZipBookLoader;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.util.IntStack;
import com.fenneLin.util.Logger;
import com.fenneLin.util.PathParser;
import com.fenneLin.zip.ZipReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class ChapterCache {
    private static ChapterCache instance;

    /**
     * Snapshot of currentIndex and startIndex taken by saveState and written back by restoreState.
     */
    int savedCurrentIndex;
    int savedStartIndex;
    /**
     * Per-chapter maps cached by getPageInfos; releaseResources drops them, so each open()
     * rebuilds them on demand.
     */
    List pageInfos;
    private ZipBookLoader archive;
    private ChapterEntry metadata;
    private List entries;
    private List chapters;
    private String bookPath;
    /**
     * Chapter indices currently loaded, in ascending order; the code treats getAt(0) as the lowest
     * (startIndex) and peek() as the highest (currentIndex).
     */
    private IntStack prevIndex;
    private IntStack savedPositions;
    private StringBuilder builder;
    /**
     * Highest and lowest loaded chapter indices; -1 for both means nothing is loaded yet.
     */
    int currentIndex;
    int startIndex;

    private boolean dirty;

    public ChapterCache() {
        this.builder = new StringBuilder();
        this.currentIndex = -1;
        this.startIndex = -1;
        this.dirty = false;
    }

    /**
     * Lazy creation with no locking, so the first caller on any thread builds the instance.
     */
    public static ChapterCache getInstance() {
        if (instance == null) {
            instance = new ChapterCache();
        }
        return instance;
    }

    /**
     * Closes the archive and clears the singleton, so the next getInstance() starts from an empty
     * state.
     */
    public static void release() {
        instance.releaseResources();
        instance = null;
    }

    private void releaseResources() {
        if (this.pageInfos != null) {
            this.pageInfos.clear();
            this.pageInfos = null;
        }
        try {
            if (this.archive != null && this.archive.zipReader != null) {
                this.archive.zipReader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a table-of-contents position to a chapter index by reference identity (==), not equals;
     * returns -1 when the position is out of range or the entry is not a chapter.
     */
    public final int indexOfChapter(int index) {
        if (index < 0 || index >= this.entries.size()) {
            return -1;
        }
        FileEntry root = (FileEntry) this.entries.get(index);
        for (int i = 0; i < this.chapters.size(); i++) {
            if (root == (FileEntry) this.chapters.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps an overall progress value to a chapter index and rewrites progress[0]
     * as the progress inside that chapter.
     */
    public final int locateProgress(double[] progress) {
        // Each chapter owns an equal slice 1/total of the overall range. Example with total=4 and
        // progress 0.6: the loop stops at idx=3 (0.75 > 0.6) and steps back to start 0.5, so
        // progress becomes (0.6-0.5)/0.25=0.4 and chapter 2 is returned. A progress below 0
        // returns -1.
        double chapterStart = 0.0;
        int total = this.chapters.size();
        int idx;
        for (idx = 0; idx < total; idx++) {
            chapterStart = idx * 1.0 / total;
            if (progress[0] < chapterStart) {
                chapterStart = (idx - 1) * 1.0 / total;
                break;
            }
        }
        progress[0] -= chapterStart;
        progress[0] /= 1.0 / total;
        return idx - 1;
    }

    /**
     * Extends the loaded window by one chapter, after currentIndex when forward and before
     * startIndex otherwise, and returns that chapter's parsed text. It returns null at either end
     * of the book or when parsing fails.
     */
    public final String readPage(boolean forward) {
        String result = null;
        if (forward) {
            if (this.currentIndex >= this.chapters.size() - 1) {
                return null;
            }
            this.currentIndex++;
            TextParser parser = new TextParser();
            ZipReader input = (ZipReader) this.archive.openEntryStream((FileEntry) this.chapters.get(this.currentIndex));
            if (!parser.parse(input)) {
                return null;
            }
            result = parser.getOutput();
            // After pushing, startIndex is re-read from the bottom of the stack so both bounds
            // stay in step with prevIndex.
            this.prevIndex.push(this.currentIndex);
            this.startIndex = this.prevIndex.getAt(0);
        } else {
            if (this.startIndex <= 0) {
                return null;
            }
            this.startIndex--;
            TextParser parser = new TextParser();
            ZipReader input = (ZipReader) this.archive.openEntryStream((FileEntry) this.chapters.get(this.startIndex));
            if (!parser.parse(input)) {
                return null;
            }
            result = parser.getOutput();
            // Prepending keeps prevIndex ascending; currentIndex is then re-read from the top.
            this.prevIndex.addFirst(this.startIndex);
            this.currentIndex = this.prevIndex.peek();
        }
        return result;
    }

    /**
     * Builds one fresh map per table-of-contents entry; unlike getPageInfos, nothing is cached. On
     * entry, state[0] is a chapter index. On return, it is the table-of-contents row holding that
     * chapter, or the last row (count-1) when the chapter is out of range or not found. Example:
     * if chapter 2 is the entry at row 5, state[0] goes from 2 to 5.
     */
    public final List buildPageInfos(int[] state) {
        int count = this.entries.size();
        if (count <= 0) {
            return null;
        }
        int anchor = state[0];
        int targetIdx = -1;
        if (anchor >= 0 && anchor < this.chapters.size()) {
            FileEntry target = (FileEntry) this.chapters.get(anchor);
            int i = 0;
            while (i < this.entries.size()) {
                if (target == (FileEntry) this.entries.get(i)) {
                    targetIdx = i;
                    break;
                }
                i++;
            }
        }

        int matchIdx = -1;
        List result = new ArrayList(count);
        int i;
        for (i = 0; i < count; i++) {
            FileEntry node = (FileEntry) this.entries.get(i);
            Map map = new HashMap();
            // Map keys and the fixed first value come from AESUtils.decrypt; each map also gets
            // the entry's label, its hasChildren flag, its row number and a zero-valued field.
            map.put(AESUtils.decrypt(AESUtils.decrypt("124766d398565bef10432f956d660a0fd2509db0160a34b5ef5179bed8a4a51d5bf3e9e38599a8e679687a0aec4bf31b")), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("795468ee29a4e41d0ef531fb6eacd22fc529a080557227876c45bb48d8a1c5edb3d90c2d0294cb3d12e3938da0755164e1314305c7d33b64ab9262b9ef4bffbc8f14a37f6509b4b7da48780d9f96dc3c91f761ed5d9d4fb79b7cb1e8c82b349cce71bcb4297cf557eea213664c4f79fd"))));
            map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))), node.label);
            map.put(AESUtils.decrypt("c99bde899a37cb96813336d1b9ceecb6"), node.hasChildren);
            // Keeps the first row whose entry is the target chapter; since targetIdx is a single
            // row, this equals targetIdx whenever it was found.
            matchIdx = matchIdx == -1 && targetIdx == i ? i : matchIdx;
            map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("508e91eeb68c44c296c6db5ebda88ddf22a1f93b23ef01d6cef18846837a8536aac5de7b8dfa039e53b267f0cf572b02a82a50a9498cea4aac6476adf85c50bff61707b97cc7e6d09398b1ccdc8a178fb0ef839f902a59907a66f1d6918bdd81d648a3c1fe717c2f465c0069cb1af2c8"))), Integer.valueOf(i));
            map.put(AESUtils.decrypt("102cc8aec1d943ef54de85342f10fb0c"), 0);
            result.add(map);
        }

        state[0] = matchIdx == -1 ? i - 1 : matchIdx;
        return result;
    }

    /**
     * Resets the window and closes any previous archive before opening the new path. The prevIndex
     * stack is created once and reused across books. Returns false if ZipBookLoader.open throws.
     */
    public final boolean open(String path) {
        if (this.prevIndex != null) {
            this.prevIndex.clear();
        }
        this.currentIndex = -1;
        this.startIndex = -1;
        releaseResources();
        this.bookPath = path;
        this.archive = new ZipBookLoader();
        try {
            this.metadata = this.archive.open(path);
            if (this.prevIndex == null) {
                this.prevIndex = new IntStack();
            }
            this.entries = this.metadata.tocEntries;
            this.chapters = this.metadata.chapters;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Position of a chapter inside the loaded window. Example with startIndex 3 and currentIndex
     * 6: index 5 gives 2, while 7 or 2 give -1.
     */
    public final int offsetInRange(int index) {
        return (index > this.currentIndex || index < this.startIndex) ? -1 : index - this.startIndex;
    }

    /**
     * Copies the chosen image resource of the book into the storage folder
     * (once) and returns the target path, or null on failure.
     */
    public final String extractBook() {
        // On success, the builder's contents become the returned path; clearing it in the catch
        // block makes the method return null.
        StringBuilder builder = new StringBuilder();
        Keys[] types = new Keys[]{Keys.JPG, Keys.PNG, Keys.GIF};
        List resources;
        if (this.metadata != null) {
            EntryTable index = this.metadata.getResources();
            resources = index.findByTypes(types);
        } else {
            resources = null;
        }
        if (resources == null || resources.size() <= 0) {
            String error = AESUtils.decrypt("7e4d68c9ed6314136b9afb9e8573d7d92fb799c5d38a1dc8000625106ed9cfb9");
            Logger.log(error);
            return null;
        } else {
            Iterator it = resources.iterator();
            FileEntry key = null;
            // Takes the first image whose lower-cased name contains the decrypted pattern, falling
            // back to the first image found.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FileEntry entry = (FileEntry) it.next();
                String lower = entry.getName().toLowerCase();
                String pattern = AESUtils.decrypt(AESUtils.decrypt("f80e35bf5b648dd558ddf6a0459ad8cab98bcd1412d3de183f32d2644692a3e7ea9d2d355aa481ef7baa5f1e60353852"));
                if (lower.contains(pattern)) {
                    key = entry;
                    break;
                }
            }
            if (key == null) {
                key = (FileEntry) resources.get(0);
            }
            try {
                String itemPath = key.getName();
                PathParser pathParser = new PathParser(this.bookPath);
                // Target path is the storage path, decrypted separators, the book's base name and
                // segment extension, then '.' plus the image entry's own extension.
                builder.append(AppEnvironment.getInstance().storagePath).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2c59ab97176211e333de835beaf4a269aeed7c2e207e0d18951d3c1cbd1e58a15b94b76f2dc0b350dbc5c7062fd133d99c52e86629011caa5c0f6ad4b8b1f052725415c67c9a45a60b824da906008f1bb2fbb9e961299e4ddfe4faffb23f04294030b5e08cf167d0b12100c929e705837eca09a20784b7aa9d359c427c104ce4ec0ca9181756e36d66869643c424840ebd291f090443ef2ee84f55022268e987d8dbbbe1286b2560eb0e20957f2fb8c3")))).append(pathParser.getBaseName()).append(AESUtils.decrypt(AESUtils.decrypt("6e8838c6d0ef6ad5e611f44a92d59f0b8c7d21157eeb0ceea363d50596a91935b3b1e5544575c2ef4f4d34334d29bc27"))).append(pathParser.getSegmentExtension());
                builder.append('.').append(PathParser.getExtension(itemPath));
                String path = builder.toString();
                File parent = new File(path);
                // Copies the entry only when the target file is missing, in 5120-byte chunks. If
                // the file already exists, it is only logged, and its path is still returned.
                if (!parent.exists()) {
                    String dir = parent.getParent();
                    parent = new File(dir);
                    parent.mkdirs();
                    parent = new File(path);
                    parent.createNewFile();
                    ZipReader reader = this.archive.getEntryReader(key);
                    FileOutputStream fos = new FileOutputStream(parent);
                    int n = 0;
                    byte[] buffer = new byte[5120];
                    while (true) {
                        n = reader.read(buffer);
                        if (n == -1) {
                            break;
                        }
                        fos.write(buffer, 0, n);
                    }
                    fos.flush();
                    fos.close();
                    reader.closeEntry();
                } else {
                    String exists = AESUtils.decrypt(AESUtils.decrypt("453f59843d24f213e9fae0aa9124ef321254c41edc65753fa8902933a617a79cfeaadbe4a650910e7326f067a8b806946cb133bdee7b74ec07ecea3da8471840a3903798a71c6859518b4cb82acd8d97"));
                    Logger.log(exists);
                }
            } catch (Exception e) {
                builder.setLength(0);
                e.printStackTrace();
            }
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    /**
     * Discards the current window and reloads it around index alone, returning that chapter's
     * text; returns null if open() never ran. Setting startIndex=index+1 and reading backward, or
     * currentIndex=index-1 and reading forward, makes the single read land on index, leaving
     * startIndex == currentIndex == index. The in-window and below-window cases take the same
     * path.
     */
    public final String seekPage(int index) {
        String result = "";
        if (this.prevIndex == null) {
            return null;
        }
        if (index <= this.currentIndex && index >= this.startIndex) {
            this.dirty = false;
            this.prevIndex.clear();
            this.startIndex = index + 1;
            result = readPage(false);
        } else if (index > this.currentIndex) {
            this.dirty = false;
            this.prevIndex.clear();
            this.currentIndex = index - 1;
            result = readPage(true);
        } else {
            this.dirty = false;
            this.prevIndex.clear();
            this.startIndex = index + 1;
            result = readPage(false);
        }
        return result;
    }

    /**
     * Lowest loaded chapter index.
     */
    public final int currentPosition() {
        return this.prevIndex.getAt(0);
    }

    public final int positionAt(int offset) {
        return this.prevIndex.getAt(offset);
    }

    /**
     * Fraction of the book before the chapter at this window offset. Example: chapter 2 of 4 gives
     * 0.5.
     */
    public final double progressAt(int offset) {
        double pos = this.prevIndex.getAt(offset) * 1.0;
        int total = this.chapters.size();
        return pos / total;
    }

    /**
     * Highest loaded chapter index.
     */
    public final int currentSlot() {
        return this.prevIndex.peek();
    }

    /**
     * Copies both bounds and every stack entry, so later reads can be undone with restoreState.
     * savedPositions is allocated on the first call and reused.
     */
    public final void saveState() {
        this.savedCurrentIndex = this.currentIndex;
        this.savedStartIndex = this.startIndex;
        int size = this.prevIndex.getSize();
        if (this.savedPositions == null) {
            this.savedPositions = new IntStack(size);
        }
        this.savedPositions.clear();
        for (int i = 0; i < size; i++) {
            this.savedPositions.push(this.prevIndex.getAt(i));
        }
    }

    /**
     * Requires an earlier saveState, since savedPositions is only created there.
     */
    public final void restoreState() {
        this.currentIndex = this.savedCurrentIndex;
        this.startIndex = this.savedStartIndex;
        int size = this.savedPositions.getSize();
        this.prevIndex.clear();
        for (int i = 0; i < size; i++) {
            this.prevIndex.push(this.savedPositions.getAt(i));
        }
    }

    /**
     * Builds one map per chapter on the first call and then returns the cached list. Each map
     * holds the chapter index and a zero-valued field under keys from AESUtils.decrypt. Returns
     * null when the book has no chapters.
     */
    public final List getPageInfos() {
        int count = this.chapters.size();
        if (count <= 0) {
            return null;
        }
        if (this.pageInfos != null) {
            return this.pageInfos;
        }

        this.pageInfos = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            Map map = new HashMap();
            map.put(AESUtils.decrypt("6990069041b5940a761b1599770bfb95"), i);
            map.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ef42d6f384033df614eb4db40cb3739bce585b25fa36b0c11e553d2f5be05c1c83f13b077cda282202f6af93786cffc05c1a365f197fc4ff17424a4d638c4fe01016876164f611f61d282dc951a2e4f90f30093b8fec65c57e676dbca47f49e7641d3848dc572fb414b4ec6e343fc06a"))), 0);
            this.pageInfos.add(map);
        }
        return this.pageInfos;
    }

    /**
     * Drops the lowest loaded chapter from the window and moves startIndex up to the next one.
     */
    public final void rewindToStart() {
        this.prevIndex.removeAt(0);
        this.startIndex = this.prevIndex.getAt(0);
    }

    /**
     * Drops the highest loaded chapter from the window and moves currentIndex down to the new top.
     */
    public final void moveToEnd() {
        int size = this.prevIndex.getSize();
        this.prevIndex.removeAt(size - 1);
        this.currentIndex = this.prevIndex.peek();
    }

    public final void markDirty() {
        this.dirty = true;
    }

    /**
     * Fraction of the book up to the end of the highest loaded chapter. Example: chapter 3 of 4
     * gives (3+1)/4 = 1.0.
     */
    public final double progressRatio() {
        double pos = (this.prevIndex.peek() + 1) * 1.0;
        int total = this.chapters.size();
        return pos / total;
    }

    public final String describePageCount() {
        int count = this.chapters.size();
        // Chapter count followed by a suffix from AESUtils.decrypt.
        return count + AESUtils.decrypt("18537d3314831f23fb6781a2eb38dcef");
    }

    public final int getChapterCount() {
        return this.chapters.size();
    }

    /**
     * Keeps only the part after the last '/', so "dir/book.zip" is saved as "book.zip" together
     * with the book metadata.
     */
    public final void recordBookName() {
        String path = this.bookPath;
        int idx = path.lastIndexOf('/');
        if (idx != -1) {
            path = path.substring(idx + 1);
        }
        BookmarkStore.save(path, this.metadata);
    }
}
