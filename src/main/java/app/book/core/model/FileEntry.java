package app.book.core.model;

import app.book.core.format.Keys;

import com.fenneLin.util.IntStack;

import java.io.Serializable;

/**
 * One file of a zipped book: where its local header starts in the archive and its name there.
 * chapterIndex and tocIndex hold its places in the chapter list and the table of contents.
 */
public class FileEntry implements Serializable
{
    private final long offset;
    private final String name;
    private String encoding;
    public IntStack chapterIndex = new IntStack();
    public IntStack tocIndex = new IntStack();
    public String label; // 目录中显示的文字
    public boolean hasChildren; // 目录项下面还有子项

    public FileEntry(long offset, String name)
    {
        this.offset = offset;
        this.name = name;
    }

    public Keys getType()
    {
        return Keys.of(name);
    }

    public void setEncoding(String encoding)
    {
        this.encoding = encoding;
    }

    public long getOffset()
    {
        return offset;
    }

    public String getName()
    {
        return name;
    }
}
