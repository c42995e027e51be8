/*
 * Orders File objects for a FileList by reading that list's sortField, sortMode and ascending
 * fields on every call, so changing them changes the next sort. Each of the four keys (name
 * through a Chinese-locale Collator, extension ignoring case, length, last modified time) first
 * applies the directory grouping chosen by sortMode. It then compares the key in the direction
 * ascending gives. A sortField outside 0 to 3 treats every pair as equal, and a sortMode other
 * than 0 or 1 skips grouping.
 */
package com.fenneLin.feedback;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class SortComparator
    implements Comparator
{

    /**
     * Points to the FileList that owns this comparator; its fields are only read here.
     */
    final FileList sorter;
    private Collator collator;

    SortComparator(FileList filelist)
    {
        sorter = filelist;
        noOpSort();
        collator = Collator.getInstance(Locale.CHINA);
    }

    public static void noOpSort()
    {
    }

    // sortMode 0 puts directories before files, sortMode 1 puts them after
    @Override
    public final int compare(Object obj, Object obj1)
    {
        // i starts at -1 and is returned unchanged by the grouping checks and the size and time
        // checks to mean the first file sorts before the second.
        int i = -1;
        File file = (File)obj;
        File file1 = (File)obj1;
        noOpSort();
        if(sorter.sortField == 0)
        {
            noOpSort();
            noOpSort();
            if(sorter.sortMode == 0)
            {
                // Grouping tests isDirectory and isFile separately, so a path that is neither,
                // such as one that does not exist, is not treated like a file. Directory versus
                // missing path returns -1, but missing path versus directory falls through to the
                // name comparison.
                if(file.isDirectory() && !file1.isDirectory())
                    return i;
                noOpSort();
                if(file.isFile() && file1.isDirectory())
                    return 1;
            } else
            if(sorter.sortMode == 1)
            {
                noOpSort();
                noOpSort();
                if(file.isDirectory() && !file1.isDirectory())
                    return 1;
                noOpSort();
                if(file.isFile() && file1.isDirectory())
                    return i;
            }
            // The ascending flag selects the direction; swapping the operands reverses the order.
            if(sorter.ascending)
            {
                noOpSort();
                i = collator.compare(file.getName(), file1.getName());
            } else
            {
                noOpSort();
                i = collator.compare(file1.getName(), file.getName());
            }
        } else
        if(sorter.sortField == 1)
        {
            noOpSort();
            if(sorter.sortMode == 0)
            {
                noOpSort();
                if(file.isDirectory() && !file1.isDirectory())
                    return i;
                if(file.isFile() && file1.isDirectory())
                    return 1;
            } else
            if(sorter.sortMode == 1)
            {
                noOpSort();
                if(file.isDirectory() && !file1.isDirectory())
                    return 1;
                noOpSort();
                if(file.isFile() && file1.isDirectory())
                    return i;
            }
            noOpSort();
            // Extensions compare ignoring case, so names whose extensions differ only in case tie
            // at this step.
            String s = com.fenneLin.util.PathParser.getExtension(file.getName());
            noOpSort();
            String s1 = com.fenneLin.util.PathParser.getExtension(file1.getName());
            if(sorter.ascending)
            {
                i = s.compareToIgnoreCase(s1);
            } else
            {
                noOpSort();
                noOpSort();
                i = s1.compareToIgnoreCase(s);
            }
        } else
        {
            noOpSort();
            if(sorter.sortField == 2)
            {
                if(sorter.sortMode == 0)
                {
                    noOpSort();
                    if(file.isDirectory() && !file1.isDirectory())
                        return i;
                    if(file.isFile() && file1.isDirectory())
                        return 1;
                } else
                if(sorter.sortMode == 1)
                {
                    noOpSort();
                    if(file.isDirectory() && !file1.isDirectory())
                        return 1;
                    if(file.isFile() && file1.isDirectory())
                        return i;
                }
                noOpSort();
                // Example: lengths 4096 and 1024 give 3072. Ascending returns 1, so the 1024-byte
                // file comes first; descending returns -1.
                long l = file.length() - file1.length();
                noOpSort();
                if(sorter.ascending)
                {
                    if(l > 0L)
                        return 1;
                    if(l != 0L)
                        return i;
                } else
                {
                    if(l > 0L)
                        return i;
                    if(l != 0L)
                        return 1;
                }
            } else
            if(sorter.sortField == 3)
            {
                noOpSort();
                noOpSort();
                if(sorter.sortMode == 0)
                {
                    noOpSort();
                    if(file.isDirectory() && !file1.isDirectory())
                        return i;
                    if(file.isFile() && file1.isDirectory())
                        return 1;
                } else
                if(sorter.sortMode == 1)
                {
                    noOpSort();
                    if(file.isDirectory() && !file1.isDirectory())
                        return 1;
                    if(file.isFile() && file1.isDirectory())
                        return i;
                }
                noOpSort();
                // Timestamps use the same sign test, so ascending puts the older file first.
                long l1 = file.lastModified() - file1.lastModified();
                noOpSort();
                if(sorter.ascending)
                {
                    if(l1 > 0L)
                        return 1;
                    if(l1 != 0L)
                        return i;
                } else
                {
                    if(l1 > 0L)
                        return i;
                    if(l1 != 0L)
                        return 1;
                }
            }
            // Ties on size or time, and unknown sortField values, end here as 0.
            i = 0;
        }
        return i;
    }
}
