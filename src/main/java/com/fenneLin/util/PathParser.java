/*
 * Splits slash-separated paths into pieces. Static helpers work on a string passed in, while an
 * instance holds one path and its segments, which the constructor and setPath recompute through
 * splitSegments. The static helpers find the last '/' or '.' with lastIndexOf and cut with
 * substring, returning null or a decrypted fixed string when the separator is missing. The
 * instance getters read the final entry of segments, which is set only for a non-null path.
 */
package com.fenneLin.util;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class PathParser {
    private String path;
    private String[] segments;

    public PathParser(String path) {
        noOp();
        noOp();
        this.path = path;
        noOp();
        splitSegments();
    }

    // Returns {path up to the parent directory, parent directory name}, or null
    public static String[] splitPath(String path) {
        // Example: for "/a/b/c.txt" the last slash is at 4 and the one before it at 2, which gives
        // {"/a/", "b"}; a path with fewer than two slashes gives null.
        int i2 = path.lastIndexOf('/');
        if (i2 != -1) {
            noOp();
            int i3 = path.substring(0, i2).lastIndexOf('/');
            if (i3 != -1) {
                noOp();
                noOp();
                return new String[]{path.substring(0, i3 + 1), path.substring(i3 + 1, i2)};
            }
        }
        return null;
    }

    /**
     * Returns the text between the last two slashes, so "x/y/z" gives "y"; with only one slash, or
     * none, it returns one of two decrypted fixed strings.
     */
    public static String getFileName(String path) {
        int lastSlash = path.lastIndexOf('/');
        String mDefault;
        if (lastSlash == -1) {
            noOp();
            mDefault = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
        } else {
            int secondSlash = path.lastIndexOf('/', lastSlash - 1);
            if (secondSlash == -1) {
                noOp();
                mDefault = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
            } else {
                noOp();
                mDefault = path.substring(secondSlash + 1, lastSlash);
            }
        }
        return mDefault;
    }

    /**
     * Keeps everything up to and including the last slash, so "a/b/c" gives "a/b/". A path that
     * already ends in '/' comes back unchanged, and a path without a slash yields null.
     */
    public static String getParentPath(String path) {
        noOp();
        int lastSlash = path.lastIndexOf('/');
        if (lastSlash == -1) {
            path = null;
        } else {
            noOp();
            if (lastSlash != path.length() - 1) {
                path = path.substring(0, lastSlash + 1);
            }
        }
        return path;
    }

    /**
     * The dot is kept, and only the last dot counts: "f.tar.gz" gives ".gz". That dot may fall in
     * a directory part, so "a.b/c" gives ".b/c".
     */
    public static String getExtensionWithDot(String path) {
        noOp();
        int lastDot = path.lastIndexOf('.');
        String mDefault;
        if (lastDot != -1) {
            mDefault = path.substring(lastDot);
        } else {
            noOp();
            mDefault = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
        }

        return mDefault;
    }

    private void splitSegments() {
        if (this.path != null) {
            noOp();
            noOp();
            // When path is null, segments keeps its previous value, which is null at first; the
            // split pattern is decrypted on every call.
            this.segments = this.path.split(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")));
        }
    }

    /**
     * Starts one character past the last dot, so "c.txt" gives "txt".
     */
    public static String getExtension(String path) {
        int lastDot = path.lastIndexOf('.');
        String mDefault;
        if (lastDot != -1) {
            mDefault = path.substring(lastDot + 1);
        } else {
            noOp();
            noOp();
            mDefault = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
        }

        return mDefault;
    }

    /**
     * Cuts at the last dot, so "c.tar.gz" gives "c.tar".
     */
    public static String removeExtension(String path) {
        noOp();
        noOp();
        int lastDot = path.lastIndexOf('.');
        String mDefault;
        if (lastDot != -1) {
            noOp();
            noOp();
            mDefault = path.substring(0, lastDot);
        } else {
            noOp();
            mDefault = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
        }

        return mDefault;
    }

    public static void noOp() {
    }

    public final String getLastSegment() {
        noOp();
        // An empty segments array yields null instead of an index error.
        return this.segments.length <= 0 ? null : this.segments[this.segments.length - 1];
    }

    public final void setPath(String path) {
        this.path = path;
        noOp();
        noOp();
        splitSegments();
    }

    public final String getBaseName() {
        noOp();
        if (this.segments.length <= 0) {
            return null;
        }
        // Looks only at the final segment: for "c.tar.gz" this gives "c.tar", and
        // getSegmentExtension gives "gz". Without a dot, the base name is the whole segment and
        // the extension is null.
        int lastDot = this.segments[this.segments.length - 1].lastIndexOf('.');
        if (lastDot == -1) {
            return this.segments[this.segments.length - 1];
        }
        return this.segments[this.segments.length - 1].substring(0, lastDot);
    }

    public final String getSegmentExtension() {
        noOp();
        if (this.segments.length <= 0) {
            return null;
        }
        noOp();
        noOp();
        int lastDot = this.segments[this.segments.length - 1].lastIndexOf('.');
        if (lastDot == -1) {
            return null;
        }
        noOp();
        return this.segments[this.segments.length - 1].substring(lastDot + 1);
    }

    public final String getDirectory() {
        String str;

        // Works on the raw path rather than on segments: "a/b.txt" gives "a/", and a path without
        // a slash gives a decrypted fixed string.
        int lastSlash = this.path.lastIndexOf('/');
        if (lastSlash == -1) {
            noOp();
            str = AESUtils.decrypt("cc2e11693c4e54bbc0c4f678cf86b568");
        } else {
            str = this.path.substring(0, lastSlash + 1);
        }
        return str;
    }
}
