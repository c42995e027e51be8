package com.fenneLin.zip;

/**
 * One entry of a zip archive. ZipWriter writes it as java.util.zip does; ZipReader fills in where
 * its local header starts and where the next header follows.
 */
public class ZipEntry extends java.util.zip.ZipEntry
{
    long offset; // 本地文件头的位置
    long dataOffset; // 数据开始的位置
    long nextOffset; // 下一个文件头的位置，未知时为 -1
    int method;
    int flags;

    public ZipEntry(String name)
    {
        super(name);
    }

    /**
     * Called once the size is known, before the entry is written: the entry is deflated and takes
     * the current time.
     */
    public final void prepare()
    {
        setMethod(DEFLATED);
        setTime(System.currentTimeMillis());
    }

    public final long getOffset()
    {
        return offset;
    }

    public final long getNextOffset()
    {
        return nextOffset;
    }
}
