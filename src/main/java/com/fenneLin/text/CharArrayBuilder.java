/*
 * Wraps a char array and a used length. It offers String-like reads (charAt, substring, endsWith,
 * newline search) over the first count chars, plus a method that inserts text at the front and
 * grows the array when needed.
 */
package com.fenneLin.text;

public final class CharArrayBuilder {
    char[] chars;

    int count;

    /**
     * Keeps the caller's array itself, not a copy, so writes by append show in that array until
     * growth replaces it; count must not exceed chars.length.
     */
    public CharArrayBuilder(char[] chars, int count) {
        this.chars = chars;
        this.count = count;
    }

    public final char charAt(int offset) {
        if ((offset < 0) || (offset >= count)) throw new StringIndexOutOfBoundsException(offset);
        return chars[offset];
    }

    public final int length() {
        return count;
    }

    public final String substring(int start, int end) {
        if (start < 0) throw new StringIndexOutOfBoundsException(start);
        if (end > count) throw new StringIndexOutOfBoundsException(end);
        if (start > end) throw new StringIndexOutOfBoundsException(end - start);
        return new String(chars, start, end - start);
    }

    public final String substringFrom(int start) {
        return substring(start, count);
    }

    public final boolean endsWith(String suffix) {
        // offset is where the suffix would start; for "hello" with suffix "lo" it is 3, and a
        // suffix longer than the text makes it negative.
        int offset = count - suffix.length();
        char[] chars = this.chars;
        int len = suffix.length();
        if (offset < 0 || offset > count - len) {
            return false;
        }
        int i = 0;
        while (--len >= 0) {
            if (chars[offset++] != suffix.charAt(i++)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从startPosition开始，找到第一个换行符的位置，没有则返回-1
     */
    public final int indexOfNewline(int startPosition) {
        char[] chars = this.chars;
        // A negative start is treated as 0, and a start at or past count finds nothing.
        if (startPosition < 0) {
            startPosition = 0;
        } else if (startPosition >= count) {
            return -1;
        }

        for (int i = startPosition; i < count; ++i) {
            if (chars[i] == '\n') {
                return i;
            }
        }
        return -1;
    }

    /**
     * 插入到开头
     */
    public final void append(String str) {
        if (count < 0) {
            throw new StringIndexOutOfBoundsException(0);
        } else if (str == null) {
            return;
        }
        int len = str.length();
        int newCount = count + len;
        // Example: capacity 10 and count 8, inserting 5 chars, needs 13, so the array grows to (10
        // + 1) * 2 = 22; inserting 30 chars needs 38, which is used instead.
        if (newCount > chars.length) {
            //先取 老的capacity的2倍
            int newCapacity = (chars.length + 1) * 2;

            if (newCapacity < 0) {
                //如果new capacity大小无效，则设置为整形最大值
                newCapacity = Integer.MAX_VALUE;
            } else if (newCount > newCapacity) {
                //如果老的capacity的2倍 小于 要求的new count，
                //则设置new capacity为new count
                newCapacity = newCount;
            }
            char[] oldData = chars;
            chars = new char[newCapacity];
            System.arraycopy(oldData, 0, chars, 0, count);
        }
        //将原有字符整体后移len位
        System.arraycopy(chars, 0, chars, 0 + len, count + 0);
        //添加新的字符串到原第一位置
        str.getChars(0, str.length(), chars, 0);

        // System.arraycopy handles the overlapping shift as if through a temporary copy, so
        // inserting "a" before "bc" gives "abc"; count changes only after both copies.
        count = newCount;
    }

    @Override
    public final String toString() {
        return new String(chars, 0, count);
    }
}
