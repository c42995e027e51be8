/*
 * Holds one chapter record: its owning ChapterLoader, a title, an integer offset and arbitrary
 * content, all set at construction.
 */
package com.fenneLin.reader;

public final class ChapterEntry {
    final ChapterLoader owner;
    public Object title;
    public int offset;
    public Object data;

    public ChapterEntry(ChapterLoader loader, Object title, int offset, Object content) {
        this.owner = loader;
        this.title = title;
        this.offset = offset;
        this.data = content;
    }
}
