package com.fenneLin.zip;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Reads a zip archive through its local file headers. Read in order with getNextEntry, or, over a
 * file, seek to a header's offset and readEntryHeader; read then gives that entry's data, inflated,
 * up to its end.
 */
public class ZipReader extends InputStream
{
    // A name without the UTF-8 flag (bit 11) is in the charset ZipUtils writes names in.
    private static final Charset NAME_CHARSET = Charset.forName(AESUtils.decrypt(AESUtils.decrypt("704695d49444a64a787db98909c461e26e13b5ba66c8a22552f35b3c4cacc151a21888d5e508ca7cd1aae971d4034d3d")));
    private final InputStream in;
    private final byte[] buf = new byte[8192];
    private int bufPos;
    private int bufLen;
    private long bufStart; // buf[0] 在压缩包中的位置
    private final Inflater inflater = new Inflater(true);
    private ZipEntry entry; // 正在读取的条目
    private long remaining; // 未压缩条目剩下的字节
    private boolean entryEnd;

    public ZipReader(InputStream in)
    {
        this.in = in;
    }

    private long position()
    {
        return bufStart + bufPos;
    }

    private int fill() throws IOException
    {
        if (bufPos < bufLen)
        {
            return bufLen - bufPos;
        }
        bufStart += bufLen;
        bufPos = 0;
        bufLen = 0;
        int n = in.read(buf, 0, buf.length);
        if (n <= 0)
        {
            return -1;
        }
        bufLen = n;
        return n;
    }

    private void skipRaw(long n) throws IOException
    {
        while (n > 0)
        {
            int available = fill();
            if (available < 0)
            {
                throw new EOFException();
            }
            int k = (int) Math.min(available, n);
            bufPos += k;
            n -= k;
        }
    }

    private long readLE(int bytes) throws IOException
    {
        long value = 0;
        for (int i = 0; i < bytes; i++)
        {
            if (fill() < 0)
            {
                throw new EOFException();
            }
            value |= (long) (buf[bufPos++] & 0xff) << (8 * i);
        }
        return value;
    }

    /**
     * Moves to an offset in the archive and drops the current entry. Going back needs a file.
     */
    public void seek(long offset) throws IOException
    {
        entry = null;
        if (offset >= bufStart && offset <= bufStart + bufLen)
        {
            bufPos = (int) (offset - bufStart);
        }
        else if (in instanceof FileInputStream)
        {
            ((FileInputStream) in).getChannel().position(offset);
            bufStart = offset;
            bufPos = 0;
            bufLen = 0;
        }
        else if (offset > position())
        {
            skipRaw(offset - position());
        }
        else
        {
            throw new IOException("seek back on a stream");
        }
    }

    /**
     * Reads the local file header at the current position and opens its data for read. Returns
     * null where no local header follows (the central directory or the end).
     */
    public ZipEntry readEntryHeader() throws IOException
    {
        entry = null;
        long start = position();
        if (fill() < 0 || readLE(4) != 0x04034b50L)
        {
            return null;
        }
        readLE(2); // 解压所需版本
        int flags = (int) readLE(2);
        int method = (int) readLE(2);
        long dosTime = readLE(4);
        long crc = readLE(4);
        long compressedSize = readLE(4);
        long size = readLE(4);
        int nameLength = (int) readLE(2);
        int extraLength = (int) readLE(2);
        byte[] name = new byte[nameLength];
        for (int i = 0; i < nameLength; i++)
        {
            name[i] = (byte) readLE(1);
        }
        skipRaw(extraLength);

        ZipEntry e = new ZipEntry(new String(name, (flags & 0x800) != 0 ? StandardCharsets.UTF_8 : NAME_CHARSET));
        e.offset = start;
        e.dataOffset = position();
        e.flags = flags;
        e.method = method;
        int t = (int) dosTime;
        e.setTime(new GregorianCalendar(((t >> 25) & 0x7f) + 1980, ((t >> 21) & 0x0f) - 1, (t >> 16) & 0x1f,
                (t >> 11) & 0x1f, (t >> 5) & 0x3f, (t << 1) & 0x3e).getTimeInMillis());
        if ((flags & 8) == 0)
        {
            // 大小在文件头中，下一个文件头紧跟在数据之后
            e.setSize(size);
            e.setCompressedSize(compressedSize);
            e.setCrc(crc);
            e.nextOffset = e.dataOffset + compressedSize;
        }
        else
        {
            // 大小在数据之后的描述符中，读完数据才知道
            e.nextOffset = -1;
        }
        remaining = compressedSize;
        inflater.reset();
        entryEnd = false;
        entry = e;
        return e;
    }

    /**
     * Reads the header at offset; its data is read through, where needed, to find where the next
     * header starts. Returns null where no local header is.
     */
    public ZipEntry getEntryAt(long offset) throws IOException
    {
        seek(offset);
        ZipEntry e = readEntryHeader();
        if (e != null && e.nextOffset < 0)
        {
            closeEntry();
        }
        entry = null;
        return e;
    }

    /**
     * Closes the current entry, if any, and reads the next header.
     */
    public ZipEntry getNextEntry() throws IOException
    {
        closeEntry();
        return readEntryHeader();
    }

    public ZipEntry readNextEntry() throws IOException
    {
        return getNextEntry();
    }

    /**
     * Skips the rest of the current entry, so the position is at the next header.
     */
    public void closeEntry() throws IOException
    {
        if (entry == null)
        {
            return;
        }
        if (!entryEnd)
        {
            if (entry.nextOffset >= 0)
            {
                seek(entry.nextOffset);
            }
            else
            {
                byte[] skip = new byte[4096];
                while (read(skip, 0, skip.length) >= 0)
                {
                }
            }
        }
        entry = null;
    }

    private void endEntry() throws IOException
    {
        entryEnd = true;
        if ((entry.flags & 8) != 0)
        {
            // 数据描述符：可有签名，然后是 crc、压缩大小、原大小
            long first = readLE(4);
            skipRaw(first == 0x08074b50L ? 12 : 8);
            entry.nextOffset = position();
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        if (entry == null || entryEnd)
        {
            return -1;
        }
        if (len == 0)
        {
            return 0;
        }
        if (entry.method == ZipEntry.STORED)
        {
            if (remaining <= 0)
            {
                endEntry();
                return -1;
            }
            int available = fill();
            if (available < 0)
            {
                throw new EOFException();
            }
            int n = (int) Math.min(Math.min(available, len), remaining);
            System.arraycopy(buf, bufPos, b, off, n);
            bufPos += n;
            remaining -= n;
            return n;
        }
        try
        {
            while (true)
            {
                int n = inflater.inflate(b, off, len);
                if (n > 0)
                {
                    return n;
                }
                if (inflater.finished())
                {
                    // 把多读的字节还给缓冲区
                    bufPos -= inflater.getRemaining();
                    endEntry();
                    return -1;
                }
                if (inflater.needsDictionary())
                {
                    throw new ZipException("dictionary needed");
                }
                int available = fill();
                if (available < 0)
                {
                    throw new EOFException();
                }
                inflater.setInput(buf, bufPos, available);
                bufPos += available;
            }
        } catch (DataFormatException e)
        {
            throw new ZipException(e.getMessage());
        }
    }

    @Override
    public int read() throws IOException
    {
        byte[] one = new byte[1];
        int n;
        do
        {
            n = read(one, 0, 1);
        } while (n == 0);
        return n < 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public void close() throws IOException
    {
        entry = null;
        inflater.end();
        in.close();
    }
}
