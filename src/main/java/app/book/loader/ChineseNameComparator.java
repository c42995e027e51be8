/*
 * Orders FileEntry objects by their names using the Collator rules for Locale.CHINA, so content
 * files can be sorted when a book has no chapter order.
 */
package app.book.loader;

import app.book.core.model.FileEntry;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

final class ChineseNameComparator implements Comparator
{
    private Collator collator;
    final ZipBookLoader owner;

    ChineseNameComparator(ZipBookLoader loader)
    {
        this.owner = loader;
        this.collator = Collator.getInstance(Locale.CHINA); // 添加中文的比较器
    }

    @Override
    public final int compare(Object first, Object second)
    {
        FileEntry file1 = (FileEntry)first;
        FileEntry file2 = (FileEntry)second;
        // Both arguments must be FileEntry objects, or the casts throw ClassCastException.
        return this.collator.compare(file1.getName(), file2.getName());
    }
}
