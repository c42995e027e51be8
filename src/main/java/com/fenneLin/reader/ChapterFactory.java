/*
 * Lazily created single factory that builds TextLayoutParams objects, passing itself as owner,
 * either from a title, font size, line spacing and extra layout value or with no settings at all.
 */
package com.fenneLin.reader;

public final class ChapterFactory {

    private static ChapterFactory instance = null;

    public static ChapterFactory getInstance() {
        if (instance == null) {
            instance = new ChapterFactory();
        }
        return instance;
    }

    public final TextLayoutParams createEntry(String title, int fontSize, int lineSpacing, double layoutExtra) {
        return new TextLayoutParams(this, title, fontSize, lineSpacing, layoutExtra);
    }

    public final TextLayoutParams createEmptyEntry() {
        return new TextLayoutParams(this);
    }
}
