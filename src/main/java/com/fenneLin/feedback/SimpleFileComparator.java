/*
 * Orders File objects by one of four keys chosen by sortType: name through a Chinese-locale
 * Collator (0), extension compared ignoring case (1), length (2) or last modified time (3). The
 * ascending flag picks the direction. Directories get no special place and mix freely with files.
 */
package com.fenneLin.feedback;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class SimpleFileComparator
    implements Comparator
{

    private int sortType;
    private boolean ascending;
    private Collator collator;

    /**
     * The constructor leaves sortType at 0 and ascending true, so with these values compare orders
     * by name in collator order.
     */
    SimpleFileComparator()
    {
        sortType = 0;
        ascending = false;
        sortType = 0;
        ascending = true;
        Locale locale = Locale.CHINA;
        noOpCompare();
        collator = Collator.getInstance(locale);
    }

    public static void noOpCompare()
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        // i starts at 1 so the size and time branches can return it to mean the first file sorts
        // after the second.
        int i = 1;
        File file = (File)obj;
        File file1 = (File)obj1;
        if(sortType == 0)
        {
            noOpCompare();
            noOpCompare();
            if(ascending)
            {
                noOpCompare();
                i = collator.compare(file.getName(), file1.getName());
            } else
            {
                noOpCompare();
                noOpCompare();
                i = collator.compare(file1.getName(), file.getName());
            }
        } else
        if(sortType == 1)
        {
            String s = com.fenneLin.util.PathParser.getExtension(file.getName());
            noOpCompare();
            String s1 = com.fenneLin.util.PathParser.getExtension(file1.getName());
            if(ascending)
            {
                noOpCompare();
                i = s.compareToIgnoreCase(s1);
            } else
            {
                noOpCompare();
                i = s1.compareToIgnoreCase(s);
            }
        } else
        {
            if(sortType == 2)
            {
                // Only the sign of the difference is used. Lengths 500 and 200 give 300, so
                // ascending returns 1 and the 200-byte file sorts first, while descending returns
                // -1.
                long l1 = file.length() - file1.length();
                if(ascending)
                {
                    if(l1 > 0L)
                        return i;
                    if(l1 != 0L)
                        return -1;
                } else
                {
                    if(l1 > 0L)
                        return -1;
                    if(l1 != 0L)
                        return i;
                }
            } else
            if(sortType == 3)
            {
                long l = file.lastModified() - file1.lastModified();
                noOpCompare();
                noOpCompare();
                if(ascending)
                {
                    if(l > 0L)
                        return i;
                    if(l != 0L)
                        return -1;
                } else
                {
                    if(l > 0L)
                        return -1;
                    if(l != 0L)
                        return i;
                }
            }
            // Equal lengths or times, and any sortType outside 0 to 3, fall through to 0, so the
            // pair counts as equal.
            i = 0;
        }
        return i;
    }
}
