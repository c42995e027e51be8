package app.markup.reader;

import java.util.Arrays;

/**
 * A growable run of characters the tokenizer collects a name or a value in. It is a HashMap key,
 * so equal contents give equal entries.
 */
final class ChapterEntry
{
    public char[] chars;
    public int length;

    ChapterEntry(byte unused)
    {
        chars = new char[20];
    }

    ChapterEntry(ChapterEntry other)
    {
        chars = Arrays.copyOf(other.chars, other.length);
        length = other.length;
    }

    public void append(char[] source, int offset, int count)
    {
        if (length + count > chars.length)
        {
            chars = Arrays.copyOf(chars, Math.max(chars.length * 2, length + count));
        }
        System.arraycopy(source, offset, chars, length, count);
        length += count;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof ChapterEntry))
        {
            return false;
        }
        ChapterEntry other = (ChapterEntry) o;
        return Arrays.equals(chars, 0, length, other.chars, 0, other.length);
    }

    @Override
    public int hashCode()
    {
        int hash = 0;
        for (int i = 0; i < length; i++)
        {
            hash = 31 * hash + chars[i];
        }
        return hash;
    }

    @Override
    public String toString()
    {
        return new String(chars, 0, length);
    }
}
