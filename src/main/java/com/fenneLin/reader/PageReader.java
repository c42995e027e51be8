/*
 * Reads a text file in blocks of at most 8192 bytes. It detects the encoding from a byte order
 * mark or from a UTF-8 check, and for types 0 to 2 it trims block edges so that a character cut at
 * an edge is read with the neighbouring block. open() must run first: it sets the stream,
 * encoding, BOM length and the first offsets entry. readPage() and readText() then page forward
 * and backward, keeping block boundaries in offsets and the current block's start in mark.
 * buildIndex() scans the whole file through readChunk() for title lines, fills pageIndex and saves
 * it through BookmarkStore, with saveState() and restoreState() keeping the paging position intact
 * around the scan.
 */
package com.fenneLin.reader;

import com.fenneLin.util.IntStack;
import com.fenneLin.util.PathParser;
import com.fenneLin.util.ThreadLocalDecoder;
import com.fenneLin.util.WildcardMatcher;
import com.fenneLin.text.CharArrayBuilder;
import com.fenneLin.config.BookmarkStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Holds one open file at a time; the read methods all work on the fields set by the last
 * successful open().
 */
public final class PageReader
{
    /**
     * Title entries, each a Map under fixed keys holding a block's byte offset, a character index
     * inside that block, a number and the title text. buildIndex() fills it, loadMarks() can load
     * it from BookmarkStore, and release() clears it.
     */
    List pageIndex;
    /**
     * Shared reader handed out by getInstance(); release() sets it back to null so the next call
     * builds a fresh one.
     */
    private static PageReader instance;
    private java.io.File file;
    /**
     * Bytes taken by the byte order mark, 3, 2 or 0 as set in open(); offsets at or below it count
     * as the start of the text.
     */
    private int bomLength;
    /**
     * Copies of position, mark and offsets taken by saveState() and put back by restoreState().
     */
    private long savedPosition;
    private long savedMark;
    /**
     * Set when a backward read finds mark at or before the text start, cleared by a forward read,
     * and recomputed by restoreState().
     */
    private boolean atStart;
    public PageReader()
    {
        // With all three at -1 before open(), position >= fileLength holds, so readText(true)
        // reports the end and readChunk() returns null without touching the missing stream;
        // readPage() returns null whatever start it gets.
        fileLength = mark = position = -1;
        atEnd = false;
    }
    /**
     * Creates the shared reader on the first call and returns that same object on later calls
     * until release().
     */
    public static PageReader getInstance() { if (instance == null) instance = new PageReader(); return instance; }
    /**
     * Decides whether the sniffed bytes look like UTF-8, scanning up to the first zero byte, which
     * open() writes after the bytes it read. The result is true only if some byte has its high bit
     * set and either the scan ended with no sequence left open or at least two three-byte
     * sequences completed. Example: E4 B8 AD completes one three-byte sequence and leaves octets
     * at 0, so the result is true; pure ASCII gives false.
     */
    private static boolean isUtf8(byte raw[])
    {
        boolean utf8 = false;
        boolean ascii = true;
        int octets = 0;
        boolean continuation = false;
        int expected = 0;
        for (byte b: raw) {
            if (b == 0) break;
            if (ascii) {
               if ((b & 0x080) != 0) { ascii = false; }
            }
            if (octets == 0) {
                if ((b & 0x080) != 0) {
                    // Counts the leading one bits of a lead byte by shifting it left; after the
                    // decrement, octets is the number of continuation bytes still to come.
                    // Example: E4 (1110 0100) counts 3, then becomes 2.
                    do { b <<= 1; octets++; } while ((b & 0x080) != 0);
                    octets--;
                    // A byte of the form 10xxxxxx where a lead byte was expected ends the check at
                    // once with false.
                    if (octets == 0) {
                        return utf8;
                    } else if (octets == 2)
                        continuation = true;
                    else
                        continuation = false;
                }
            } else {
                // Inside a sequence, a byte that is not 10xxxxxx stops the scan with octets still
                // above zero, so only the expected >= 2 test can still give true.
                if ((b & 0x0c0) != 0x080) {
                    break;
                }
                // Counts each three-byte sequence that completes. Only these counts feed the
                // escape used when the scan stops inside a sequence, for example at the 255-byte
                // sniff limit.
                if (--octets == 0 && continuation) expected++;
            }
        }
        // plain ASCII is not reported as UTF-8
        if ((octets <= 0 || expected >= 2) && !ascii) utf8 = true;
        return utf8;
    }
    /**
     * Empty; calls to it change nothing and can be skipped when tracing the logic.
     */
    public static void noop() {}
    /**
     * Tears down the shared reader: clears and detaches its title list, closes its stream and sets
     * the instance to null. A close failure is printed and the stream is still dropped; nothing
     * happens if no reader exists.
     */
    public static void release()
    {
        if (instance != null) {
            PageReader reader = instance;
            noop();
            noop();
            if (reader.pageIndex != null) {
                noop();
                reader.pageIndex.clear();
                reader.pageIndex = null;
            }
            noop();
            if (reader.inputStream != null) {
                try {
                    noop();
                    noop();
                    reader.inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                reader.inputStream = null;
            }
            instance = null;
        }
    }
    /**
     * Byte offsets of block boundaries for the current view, oldest first. readText() keeps at
     * most four, dropping the oldest on forward reads and the newest on backward reads.
     */
    private IntStack offsets;
    /**
     * Copy of offsets made by saveState(). restoreState() reads it without a null check, so
     * saveState() must run first.
     */
    private IntStack savedOffsets;
    private long fileLength;
    /**
     * 0 means no BOM and not judged UTF-8, 1 the three-byte UTF-8 BOM, 2 UTF-8 judged by isUtf8(),
     * 3 the FF FE BOM and 4 the FE FF BOM. The value picks how block edges are trimmed.
     */
    private int encodingType;
    /**
     * Charset name passed to every decode; open() sets it and setEncoding() can overwrite it.
     */
    private String encoding;
    private java.io.FileInputStream inputStream;
    /**
     * Byte offset where the next forward read starts.
     */
    private long position;
    /**
     * Byte offset of the start of a block. readChunk() sets it before each read, readText() sets
     * it to the first offsets entry, and backward reads end their block here.
     */
    private long mark;
    private boolean atEnd;
    private String filePath;
    /**
     * Raw bytes of one read, 8192 long, allocated by the first open() and reused by every read.
     */
    private byte buffer[];
    /**
     * Decode target for readChunk(), sized 16384 so that the chars decoded from 8192 bytes fit. It
     * is dropped when the end is reached and rebuilt on the next scan.
     */
    private char charBuffer[];
    private final String keyPrimary;
    private final String keySecondary;
   {// instance init
	   noop();
	   noop();
	   noop();
	   // Each new reader fills keyPrimary and keySecondary here by decrypting fixed strings
	   // through AESUtils: the first through three rounds, the second through two.
	   String k=AESUtils.decrypt("5ae83ecaabed840083454434e15451688c58b03be637ee5a0ff6bea205135f03ee8924185b1d696dc9f403ea7aa0402c1c2997db4484c9fc31ab560374ab850331e55656efba411a3210cac8f655da155d0963b57edcb66306eb72a118275b5f74d735c5afa50da3825852da1ed640f2049b0ce05280226a799f6175c07aaa7eac28ad005d8f4c15a24e8a85ee960b524a5928991ee0e9a19d1a070c5a3b834df9e3aeffb04d1335bcf5d9a7d9215eb028de4d797296ede27dfdae23c7084ac904e1f6f47366bf01b690ec5e1b7ae10f801a49cbf19aa97efdd3d189d8df7d68e16ccb674394d26f3445d55fe9524d0c58af9a898d1db1c3e40a89af8d1605643d7ce9d37495e6034aedc7827d65211a66d4253ee4b5ca7a628d87e68d05632776359128707a84f8f863dc6f40946019e1b6a832320a5cea0b3a5e366c2eb75bae35116796ae481a8dc62966fe56cc359fb263bace47b391dfc35d3d53d6c12c420863a2af8b6f8917bde55d45182ca4df6f3ac8101fc965938d68e6e922294e6fa7810b1de8f8cb25a8c85297ddcf7a2b7649c84bd16e198ce23ee445dc31b4f186e2961666eba8055c376a90a142bc59184c349c745c22608f4dab302ade22ebd63270fe31f2f7253b356b720b124ff989ee1aee7738b01213d368be3a8c007fa46b6fbea4e3e0cd172264250daf80e2f31fa69f77d6dd3f28f5bd824603f593ced07e86ea45393b26e4b30791461c4437d489e660e9065b948d3276ad1f44b8ccd359923596b95da742195c0ae0d59097c2a046cd6a69b6976c73f66863904ace7d50af358e0ade873ad78611ac8adbdf382cbd95de6bb2405fbe0eb27690a5ab934eea338004b7e6208909dd69d4e9d12b578c25ee93e1c85d965325bfdf51a970a6a09701b7aec0867240cc30f7fb0ccb484c113541a83d2c2d8a33d3780901761ba1bfe5af6c12cca50dc6341deedbd5e44f2f1d81be69e865f877de22c0afd1e13210be88114c05dba7f07f33c69be3baa23bcb372f2e426ae244833eedcb5099dc5b98917ad2c116d7973bde");
	   noop();
	   k=AESUtils.decrypt(k);
	   noop();
	   noop();
	   keyPrimary=AESUtils.decrypt(k);
	   k=AESUtils.decrypt("4fec150cd5bcee0baa178b6f02adc2748e14b3ab4b483039e841ac68496268392ca90cdd4ce04fd051998f17bdf045d58bdec0bd12ebbd26c187d6c679654185b8563a746dc6555f42cf4299cee37e3f02c70a61260addc4935d252a21ec83847a3265e93430651817ecf44a974ef274b216d9d784021114b0e20c1b365a1cd3b00f18c171487c5c1b79ea4dcb2e3b03008168a2fb566b2f20d0641a4e090540e6a0681b08d82f4ec74552fc671ad7904115283216d8a438e82f9378edddc91b3ca3e03f00ccd63fe7c93a0d67d152f645622acf1d70a13a71d8329f81ff3787ff027553e12e8c7f105dd83e429bf9223260dc30233cdcedd0b1af75a7cc0bed39e2b3dffc8fe4889b0b10f690120b15f6a45ea0e6d08d42be5b0d2d92ba787b0142c9be6c501e2b081d86e15ad7b607de4fb0b9aee143c2d6bba44b6ce563561f6461ad2d71db822b45f7f6fc276b6a");
	   noop();
	   keySecondary= AESUtils.decrypt(k);
   }
    /**
     * Supplies buildIndex() with the next block and records the block's start in mark. It reads up
     * to 8192 bytes at position, trims the tail so a split character waits for the next block,
     * decodes into charBuffer and advances position by the bytes kept. Once position reaches
     * fileLength it returns null and drops charBuffer.
     */
    private CharArrayBuilder readChunk()
    {
        CharArrayBuilder chunk = null;
        if (position >= fileLength) { charBuffer = null; return null;}
        noop();
        // charBuffer is allocated once per scan and reused by every call within it.
        if (charBuffer == null) charBuffer = new char[16384];
        mark = position;
        long rsz = 8192;
        noop();
        // Near the end the read shrinks to what is left; for example, fileLength 10000 with
        // position 8192 gives 1808 bytes.
        if (fileLength - 1 - position < 8192) { noop(); rsz = fileLength - position; }
        try {
            noop();
            noop();
            // The stream reads from its channel's file position, so moving the channel sets where
            // read() starts.
            java.nio.channels.FileChannel fChannel=inputStream.getChannel();
            noop();
            noop();
            fChannel.position(position);
            noop();
            rsz = inputStream.read(buffer, 0, (int)rsz);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (encodingType == 1 || encodingType == 2) {
            // Unless this block reaches the end of the file, trailing high-bit bytes are dropped
            // back to and including one in E0..EF, the lead of a three-byte sequence. Example: a
            // block ending E4 B8 loses 2 bytes and the next block starts at E4. A complete
            // sequence at the tail is dropped too and simply read again.
            if (position + rsz < fileLength) {
                int extra = 0;
                for (int i = (int)rsz - 1; i >= 0 && buffer[i] < 0; --i) {
                    ++extra;
                    if (buffer[i]>=(byte)0xE0 && buffer[i]<=(byte)0xEF) {
                        break;
                    }
                }
                rsz -= extra;
            }
            noop();
            int realSz = ThreadLocalDecoder.decodeChars(charBuffer, encoding, buffer, (int)rsz);
            chunk = new CharArrayBuilder(charBuffer, realSz);
        } else if (encodingType == 0) {
            noop();
            int realSz = ThreadLocalDecoder.decodeChars(charBuffer, encoding, buffer, (int)rsz);
            chunk = new CharArrayBuilder(charBuffer, realSz);
            int sz = (int)rsz - 1;
            // For this type the last two bytes are decoded on their own. If they form one
            // character and the text ends with it, the block is kept. Otherwise the last byte is
            // dropped and the block decoded again, so a lead byte cut off at the edge is read with
            // its partner next time.
            if (sz > 0 && position + rsz < fileLength) {
                noop();
                String ptstr = EncodingUtils.getString(buffer, sz - 1, 2, encoding);
                boolean removeTail = true;
                if (ptstr.length() == 1) {
                    noop();
                    if (chunk.endsWith(ptstr)) {
                        removeTail = false;
                    }
                }
                if (removeTail) {
                    rsz -= 1;
                    realSz = ThreadLocalDecoder.decodeChars(charBuffer, encoding, buffer, (int)rsz);
                    noop();
                    chunk = new CharArrayBuilder(charBuffer, realSz);
                }
            }
        } else {
            // The two-byte BOM types are decoded exactly as read, with no tail check.
            noop();
            int realSz = ThreadLocalDecoder.decodeChars(charBuffer, encoding, buffer, (int)rsz);
            chunk = new CharArrayBuilder(charBuffer, realSz);
        }
        noop();
        // Only the kept bytes count as consumed, so any dropped tail starts the next block.
        position += rsz;
        return chunk;
        
    }
    /**
     * Loads the page for byte offset start after clearing offsets. A start past the BOM sets
     * newMark[0] to 1 and reads backward, so the text returned is the up to 8192 bytes that end at
     * start. Otherwise reading restarts forward at the beginning of the text and newMark is left
     * unchanged. Returns null for a start outside 0 to fileLength - 1.
     */
    public final String readPage(int start, int[] newMark)
    {
        String readTxt = null;
        noop();
        if (start >= fileLength || start < 0) return readTxt;
        // The two-byte types need even offsets, so an odd start moves back one byte; for example,
        // 101 becomes 100.
        if ((encodingType == 3 || encodingType == 4) && start%2 != 0) --start; 
        noop();
        offsets.clear();
        if (start > bomLength) {
            newMark[0] = 1;
            mark = start;
            readTxt = readText(false);
        } else {
            position = bomLength;
            noop();
            // Seeds offsets with the text start so that the forward read pushes the block end
            // after it.
            offsets.push((int)position);
            noop();
            readTxt = readText(true);
        }
        return readTxt;
    }
    /**
     * Reads one block, forward from position or backward from mark, trimming its edges as
     * readChunk() does. It then updates offsets, mark and position so the next call continues
     * paging. Returns null when a forward read is at the end (setting atEnd) or a backward read is
     * already at the text start (setting atStart).
     */
    public final String readText(boolean isForward)
    {
        String readTxt = null;
        long rsz = 8192;
        if (isForward) {
            noop();
            if (position >= fileLength) {
                atEnd = true;
                return readTxt;
            }
            atStart = false;
            if (fileLength - 1 - position < 8192) { noop(); rsz = fileLength - position; }
           try {
                noop();
                noop();
                inputStream.getChannel().position(position);
                noop();
                rsz = inputStream.read(buffer, 0, (int)rsz);
            } catch (IOException e) {
                noop();
                e.printStackTrace();
           }
            if (encodingType == 1 || encodingType == 2) {
                noop();
                if (position + rsz < fileLength) {
                    int extra = 0;
                    // Same tail trim as readChunk(): stop at an ASCII byte, otherwise count back
                    // through the lead byte of a three-byte sequence.
                    for (int i = (int)rsz - 1; i >= 0; --i) {
                        if (buffer[i] >= 0) {
                            break;
                        }
                        ++extra;
                        if (buffer[i]>=(byte)0xE0 && buffer[i]<=(byte)0xEF) {//汉字开头
                            break;
                        }
                    }
                    rsz -= extra;
                }
                noop();
                readTxt = EncodingUtils.getString(buffer, 0, (int)rsz, encoding);
            } else if (encodingType == 0) {
                noop();
                readTxt = EncodingUtils.getString(buffer, 0, (int)rsz, encoding);
                int sz = (int)rsz - 1;
                if (sz > 0 && position + rsz < fileLength) {
                    noop();
                    String ptstr = EncodingUtils.getString(buffer, sz - 1, 2, encoding);
                    boolean removeTail = true;
                    if (ptstr.length() == 1) {
                        noop();
                        if (readTxt.endsWith(ptstr)) { removeTail = false; }
                    }
                    if (removeTail) {
                        rsz -= 1;
                        noop();
                        readTxt = EncodingUtils.getString(buffer, 0, (int)rsz, encoding);
                    }
                }
            } else {
                noop();
                readTxt = EncodingUtils.getString(buffer, 0, (int)rsz, encoding);
            }
            noop();
            position += rsz;
            // Keeps at most four boundaries: when four are held, the oldest goes before the new
            // end is pushed. Example with untrimmed 8192-byte blocks from 0: [0,8192,16384,24576]
            // becomes [8192,16384,24576,32768], and mark moves from 0 to 8192.
            int stackSize = offsets.getSize();
            if (stackSize >= 4) {
                offsets.removeAt(0);
            }
            noop();
            offsets.push((int)position);
            noop();
            mark = offsets.getAt(0);
        } else {
            noop();
            // A backward read ends at mark, the start of the earliest block held.
            int oldPos = (int)mark; 
            if (oldPos <= bomLength) {
                atStart = true;
            } else {
                noop();
                noop();
                int stackSize = offsets.getSize();
                atEnd = false;
                // Reads up to 8192 bytes ending at oldPos but never into the BOM; for example,
                // oldPos 5000 with bomLength 3 reads 4997 bytes from offset 3.
                if (oldPos - bomLength < 8192) {
                    rsz = oldPos - bomLength;
                }
                try {
                    // position becomes the block's first byte, oldPos - rsz.
                    position = inputStream.getChannel().position(oldPos - rsz).position();
                    noop();
                    rsz = inputStream.read(buffer, 0, (int)rsz);
                } catch (IOException e) {
                    noop();
                    noop();
                    e.printStackTrace();
                }
                int offset = 0;
                int postfix = 0;
                if (encodingType == 1 || encodingType == 2) {
                    // Unless the block begins right after the BOM, leading high-bit bytes other
                    // than E0..EF are skipped, so decoding starts on a lead or ASCII byte.
                    if (oldPos - rsz > bomLength) {
                        for (int i = 0; i < (int)rsz; ++i) {
                            if (buffer[i] >= 0 || (buffer[i]>=(byte)0xE0 && buffer[i]<=(byte)0xEF)) {
                                break;
                            } else {
                                ++offset;
                            }
                        }
                    }
                    // Only a fresh page read (empty offsets, as left by readPage()) trims the
                    // tail. Its end is an arbitrary caller offset, while later backward reads end
                    // at a boundary already recorded.
                    if (stackSize == 0) {
                        noop();
                        if (oldPos < fileLength) {
                            for (int i = (int)rsz - 1; i >= 0; --i) {
                                if (buffer[i] >= 0) {
                                    break;
                                }
                                ++postfix;
                                if (buffer[i]>=(byte)0xE0 && buffer[i]<=(byte)0xEF) {
                                    break;
                                }
                            }
                        }
                    }
                    rsz -= offset + postfix;
                    noop();
                    readTxt = EncodingUtils.getString(buffer, offset, (int)rsz, encoding);
                } else if (encodingType == 0) {
                    noop();
                    readTxt = EncodingUtils.getString(buffer, 0, (int)rsz, encoding);
                    // Applies the two-byte test to the first two bytes: if they are not one
                    // character that starts the text, the first byte is taken as the trail of a
                    // character from the previous block and skipped.
                    if (oldPos - rsz > bomLength) {
                        noop();
                        String ptstr = EncodingUtils.getString(buffer, 0, 2, encoding);
                        if (ptstr.length() == 1) {
                            noop();
                            if (!readTxt.startsWith(ptstr)) { offset = 1; }
                        } else { offset = 1; }
                    }
                    if (stackSize == 0) {
                        if (oldPos < fileLength) {
                            noop();
                            // postfix starts at 1 and is cleared only when the last two bytes
                            // decode to one character that ends the text.
                            String ptstr = EncodingUtils.getString(buffer, (int)(rsz - 2), 2, encoding);
                            postfix = 1;
                            if (ptstr.length() == 1) {
                                noop();
                                if (readTxt.endsWith(ptstr)) { postfix = 0; }
                            }
                        }
                    }
                    if (postfix > 0 || offset > 0) {
                        rsz -= offset + postfix;
                        noop();
                        readTxt = EncodingUtils.getString(buffer, offset, (int)rsz, encoding);
                    }
                } else {
                    noop();
                    readTxt = EncodingUtils.getString(buffer, 0, (int)rsz, encoding);
                }
                // A fresh page pushes both its start and its end. Otherwise the new start goes in
                // front, with the newest entry dropped first when four are held.
                if (stackSize == 0) {
                    offsets.push((int)(position + offset));
                    noop();
                    offsets.push((int)(position+offset + rsz));
                } else {
                    if (stackSize >= 4) {
                        noop();
                        noop();
                        offsets.removeAt(stackSize - 1);
                    }
                    noop();
                    offsets.addFirst((int)(position + offset));
                }
                noop();
                // mark now names the block just read, so a further backward call continues before
                // it.
                mark = offsets.getAt(0);
                noop();
                position = offsets.peek();
            }
        }
        return readTxt;
    }
    /**
     * With an index in memory, turns the byte offset in newMark[0] into the index of the title it
     * falls under, then returns the list. Without one, it loads the list for the file's name from
     * BookmarkStore, passing newMark along.
     */
    public final List loadMarks(int[] newMark)
    {
        if (pageIndex != null) {
            noop();
            int markSize = pageIndex.size();
            int pageId = -1;
            int i = 0;
            for (; i < markSize; ++i) {
                noop();
                Map index = (Map)pageIndex.get(i);
                // The keys buildIndex writes an entry's block offset and its place in that block under.
                String k = AESUtils.decrypt("6990069041b5940a761b1599770bfb95");
                noop();
                noop();
                int offset = (Integer)index.get(k);
                k = AESUtils.decrypt(AESUtils.decrypt("b5bfa6662e230f534107d68bb5b8a867199995368f3d8bbe680531bee4a3c3ee9dd24a4d07fcef6ba57f3237f3892ef8"));
                noop();
                noop();
                int count = (Integer)index.get(k);
                // An entry's position is estimated as its block offset plus twice its character
                // index; the first entry beyond newMark[0] ends the search, and the one before it
                // is chosen. Example: estimates 100, 5000 and 9000 with newMark[0] 6000 give 1. A
                // value past every estimate gives the last index; one before the first estimate,
                // or an empty list, gives -1.
                if (newMark[0] < offset + count * 2) {
                    pageId = i - 1;
                    break;
                }
            }
            newMark[0] = (pageId == -1) ? i - 1 : pageId;
            noop();
            noop();
            return pageIndex;
        } else {
            noop();
            noop();
            String fname = new PathParser(filePath).getLastSegment();
            noop();
            noop();
            pageIndex = BookmarkStore.load(fname, newMark);
            return pageIndex;
        }
    }
    /**
     * Rebuilds pageIndex by scanning the whole file for title lines, saves it under the file name
     * and returns whether any title was found. mode 0 or 1 picks the pattern compiled into the
     * shared WildcardMatcher; other values keep whatever pattern it already has. Because the scan
     * moves position and mark through readChunk(), the state is saved first and restored when the
     * scan ends.
     */
    public final boolean buildIndex(int mode)
    {
        saveState();
        noop();
        // pageIndex is created on first use and otherwise emptied in place.
        if (pageIndex == null) pageIndex = new ArrayList<>();
        noop();
        pageIndex.clear();
        position = bomLength;
        if (mode == 0) {
            noop();
            WildcardMatcher matcher = WildcardMatcher.getInstance();
            noop();
            matcher.compileRegex(AESUtils.decrypt("93af124a7d10d1592ab4aef6f2fdf236e7d11c8b0ae36e4133ea99f6ac499d5fb9d65fd932b1ab415ee1c066b4643488bb3d6cf0b04490a6d6f2237d336727d0541d548dfbed11ede8a61a46646a2d334c1aabf1727644d6e0333e5311e4b3cbda8df7ff7a868774e081603a40db520d238541422f60bc545f6c98aa6de69b5e5bb36e7948b563227c90f35141e5c9a14e2d483004d7e0d6c370c4b83b75543834164bf644f4d007864ee310ab81ed2d"));
        } else if (mode == 1) {
            WildcardMatcher matcher = WildcardMatcher.getInstance();
            String k = AESUtils.decrypt("a0a5f3a60a5198e81596957b9803a3d291373ef4fa818a59683953d1fd9a16449f8d66415850d89fb07cbeeee831794df1cf02dfc5ac89a7e177364310176371141cb2c10b970ca3a0e72d9f937b200913fae9e5ca4e2cd60cc222de134f9f6add45a5c74abed2a10615a386a7383395bdead8674267abcc93d8fd09111a2a2fc038e737445ca1a545a42d86bbe1a410b860f738ccb73d275bfcb1591ae58a66b60159f8635e4f8a12e896cef8003edf94b0b89c60a05e1235734cddb85cc9433ce0c0c950e8df197d9b24e4170ed7d8233c192929ff23d67b215779234daff28d631f6b472481d6159b7b881abab8e612dbe8e2b07d77344d756a74e88d2f5dc974bca7fd6408c9f4cd63d2923428fda8f32d545da362a7a87a30a344a6ca0ed88f277a74acb2df3f8145b5cd3ff13393fae7d087f09e587eb3e0c9846784a187a13a1a657bb0dd535bb9512d971ecdc144592368048f58049946c99d49f2b0fa16b23e9b174509347ea913e50b299a2ccc14e0410532c60e47940e1326701ffaff5508130928a607fdb2df56e69826c17c335d4fd706170042f624e6f73695e0d0f34a0bfa7394eba76b59179395ae724829c9b9268b1051afc8f819f3f3de62a0f0ae4dec1f8f0e19fe408ef723dca61e53b3dd3acd915d844cc2f1cb7bb43932b4e41aebe725e31b501d63db6e41b1e2c80c6b01b99b5f61bff7caffa3608999561aeb039586589c079ed8eadbbecd9114ce9096b7dd025d0840ed3140993afef03ee8a486e18ea54f8e5e0f6972cce079da70168dcefacde2d86bc3664d283c818f2fc512e02b6d64a0ea151c942a3e30c5150aafd12feb59df5f5661a76fff9d613385dfae8f08f7caf14005359979b279ae34a977807a7519570faf940f7d77084b0275036f6abb1a2b8bf8c4b9b0f4a7eceeaab0327fd39d431981447289a11b33dd7546af8cc9c5c069b07f");
            noop();
            k = AESUtils.decrypt(k);
            noop();
            matcher.compileRegex(AESUtils.decrypt(k));
        }
        // lastOffset is the estimated byte offset of the last matched line, and lastTitle the last
        // title that passed the distance test. prevMark, prevStart and chunkLength describe the
        // chunk that produced leftover, its unfinished last line.
        int lastOffset = bomLength;
        int prevStart = 0;
        String lastTitle = null;
        long prevMark = 0;
        String leftover = null;
        int chunkLength = 0;
        // scan the file chunk by chunk for lines matching the title pattern
        while (true) {
            CharArrayBuilder chunk = readChunk();
            if (chunk == null) {
                noop();
                restoreState();
                // markSize is taken before the extra entry is added, so the return value reflects
                // only the titles found.
                int markSize = pageIndex.size();
                // When titles were found, one more entry is appended with fixed keys and values,
                // its numbers all zero.
                if (markSize > 0) {
                    noop();
                    Map index = new HashMap<>();
                    index.put(AESUtils.decrypt(AESUtils.decrypt("5fd6071a9abb62567a689b0af5cdd2d1f6638a01e3b5d8ec5d6d4dd0a380f7a36b5ed8ca40744e638c165e757f67c14a")), 0);
                    noop();
                    index.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ef42d6f384033df614eb4db40cb3739bce585b25fa36b0c11e553d2f5be05c1c83f13b077cda282202f6af93786cffc05c1a365f197fc4ff17424a4d638c4fe01016876164f611f61d282dc951a2e4f90f30093b8fec65c57e676dbca47f49e7641d3848dc572fb414b4ec6e343fc06a"))), 0);
                    noop();
                    index.put(AESUtils.decrypt("1084f5a02c159043a2efc0ceb1185012"), 0);
                    noop();
                    index.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), AESUtils.decrypt("cf1c8135fac0b68482edf4fca67f5be1"));
                    noop();
                    pageIndex.add(index);
                }
                noop();
                // The list is saved even when no title was found.
                BookmarkStore.save(new PathParser(filePath).getLastSegment(), pageIndex);
                return markSize > 0;
            }
            int start = 0;
            int leftoverLength = 0;
            if (leftover != null) {
                noop();
                leftoverLength = leftover.length();
                if (leftoverLength > 0) {
                    // the unfinished last line of the previous chunk is put in front
                    char[] joined = (leftover + chunk.substring(0, chunk.length())).toCharArray();
                    // chunk now covers the joined text, so indexes here count from the start of
                    // leftover.
                    chunk = new CharArrayBuilder(joined, joined.length);
                    noop();
                    int end = chunk.indexOfNewline(0);
                    if (end != -1) {
                        // Only lines of 4 to 127 characters are tested, here and in the loop
                        // below.
                        if (end > 3 && end < 128) {
                            String line;
                            if (chunk.charAt(end - 1) == '\r') {
                                line = chunk.substring(0, end - 1);
                            } else {
                                line = chunk.substring(0, end);
                            }
                            int lineLength = line.length();
                            String title = WildcardMatcher.trimLeading(line);
                            int trimmed = lineLength - title.length();
                            if (WildcardMatcher.getInstance().containsMatch(title)) {
                                noop();
                                // The line began in the previous chunk, so its byte offset is
                                // interpolated over that chunk: prevMark plus the index's share of
                                // chunkLength times the bytes from prevMark to mark. Example:
                                // prevMark 0, mark 8190, chunkLength 8190 and prevStart + trimmed
                                // 8100 give 8100.
                                int titleOffset = (int) (prevMark + (prevStart + trimmed) * 1.0F / chunkLength * (mark - prevMark));
                                // A match is considered only if it is the first one or at least
                                // 200 bytes past the previous match. lastOffset moves on every
                                // match, so in a run of matches closer than 200 bytes apart only
                                // the first can be recorded.
                                if (lastOffset <= bomLength || titleOffset - lastOffset >= 200) {
                                    boolean isNew;
                                    // A title that contains, or is contained in, the last accepted
                                    // title is treated as a repeat and not added; for example,
                                    // 'Part 2' after 'Part 2 Notes'.
                                    if (lastTitle != null) {
                                        if (lastTitle.length() > title.length()) {
                                            isNew = !lastTitle.contains(title);
                                        } else {
                                            isNew = !title.contains(lastTitle);
                                        }
                                    } else {
                                        isNew = true;
                                    }
                                    if (isNew) {
                                        noop();
                                        Map index = new HashMap<>();
                                        // The entry points into the previous chunk: its block
                                        // offset, and the title's character index within the text
                                        // that chunk decoded.
                                        index.put(AESUtils.decrypt("6990069041b5940a761b1599770bfb95"), (int) prevMark);
                                        noop();
                                        index.put(AESUtils.decrypt(AESUtils.decrypt("b5bfa6662e230f534107d68bb5b8a867199995368f3d8bbe680531bee4a3c3ee9dd24a4d07fcef6ba57f3237f3892ef8")), prevStart + trimmed);
                                        noop();
                                        index.put(AESUtils.decrypt("1084f5a02c159043a2efc0ceb1185012"), 0);
                                        noop();
                                        index.put(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"), title);
                                        pageIndex.add(index);
                                    }
                                    lastTitle = title;
                                }
                                lastOffset = titleOffset;
                            }
                        }
                        // Scanning of this chunk resumes after the joined line.
                        start = end + 1;
                    }
                }
            }
            // chunkLength counts the whole joined text, leftover included.
            chunkLength = chunk.length();
            while (true) {
                noop();
                int end = chunk.indexOfNewline(start);
                // Text after the last newline is carried to the next chunk, together with this
                // chunk's mark and its start index relative to this chunk's own decoded text.
                if (end == -1) {
                    leftover = chunk.substringFrom(start);
                    prevMark = mark;
                    prevStart = start - leftoverLength;
                    break;
                }
                if (end - start > 3 && end - start < 128) {
                    String line;
                    if (chunk.charAt(end - 1) == '\r') {
                        line = chunk.substring(start, end - 1);
                    } else {
                        line = chunk.substring(start, end);
                    }
                    noop();
                    int lineLength = line.length();
                    String title = WildcardMatcher.trimLeading(line);
                    int trimmed = lineLength - title.length();
                    if (WildcardMatcher.getInstance().containsMatch(title)) {
                        noop();
                        // Estimates the byte offset by spreading the character index across this
                        // chunk's bytes, from mark to position. Example: mark 8190, position
                        // 16380, chunkLength 4000 and index 2000 give 12285.
                        int titleOffset = (int) (mark + (start - leftoverLength + trimmed) * 1.0F / chunkLength * (position - mark));
                        if (lastOffset <= bomLength || titleOffset - lastOffset >= 200) {
                            boolean isNew;
                            if (lastTitle != null) {
                                if (lastTitle.length() > title.length()) {
                                    isNew = !lastTitle.contains(title);
                                } else {
                                    isNew = !title.contains(lastTitle);
                                }
                            } else {
                                isNew = true;
                            }
                            if (isNew) {
                                noop();
                                Map index = new HashMap<>();
                                // The entry stores this chunk's block offset and the title's index
                                // in its decoded text, found by subtracting leftoverLength.
                                index.put(AESUtils.decrypt("6990069041b5940a761b1599770bfb95"), (int) mark);
                                noop();
                                index.put(AESUtils.decrypt(AESUtils.decrypt("b5bfa6662e230f534107d68bb5b8a867199995368f3d8bbe680531bee4a3c3ee9dd24a4d07fcef6ba57f3237f3892ef8")), start - leftoverLength + trimmed);
                                noop();
                                index.put(AESUtils.decrypt(AESUtils.decrypt("124766d398565bef10432f956d660a0fd2509db0160a34b5ef5179bed8a4a51d5bf3e9e38599a8e679687a0aec4bf31b")), 0);
                                noop();
                                index.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))), title);
                                noop();
                                pageIndex.add(index);
                            }
                            lastTitle = title;
                        }
                        lastOffset = titleOffset;
                    }
                }
                start = end + 1;
            }
        }
    }
    /**
     * Opens txtPath and sets the encoding, BOM length, position and first offsets entry. Returns
     * false if the old stream cannot be closed or the new one cannot be opened or read. The read
     * methods rely on the stream and buffer set here, so this must succeed first.
     */
    public final boolean open(final String txtPath)
    {
        noop();
        noop();
        // Clears old offsets so the check at the end seeds them with the new text start.
        if (offsets != null) { noop(); offsets.clear(); }
        if (inputStream != null) {
            try {
                noop();
                inputStream.close();
                inputStream = null;
            } catch (IOException e) {
                noop();
                e.printStackTrace();
                return false;
            }
        }
        filePath = txtPath;
        file = new java.io.File(filePath);
        try {
            noop();
            noop();
            inputStream = new java.io.FileInputStream(file);
        } catch (java.io.FileNotFoundException e) {
            noop();
            noop();
            e.printStackTrace();
            return false;
        }
        noop();
        fileLength =file.length();
        noop();
        if (buffer == null) buffer = new byte[8192];
        noop();
        // At most 255 bytes are sniffed, which leaves room in the 8192-byte buffer for the zero
        // written after them as the stop mark for isUtf8().
        int sniffed = fileLength < 255 ? (int)fileLength : 255;
        try {
            noop();
            noop();
            int r = inputStream.read(buffer, 0, sniffed);
            buffer[r] = 0;
        } catch (java.io.IOException e) {
            noop();
            noop();
            e.printStackTrace();
            try {
                noop();
                inputStream.close();
            } catch (java.io.IOException ee) {
            	noop();
                ee.printStackTrace();
            }
            return false;
        }
        noop();
        java.nio.channels.FileChannel fChannel=inputStream.getChannel();
        // Byte order marks are checked first: EF BB BF gives type 1 with 3 BOM bytes, FF FE gives
        // type 3 and FE FF gives type 4, each with 2. Only without a mark does the isUtf8() check
        // choose type 2 or type 0.
        if (buffer[0] == (byte)0xEF
            && buffer[1] == (byte)0xBB
            && buffer[2] == (byte)0xBF
           ) {
            encodingType = 1;
            bomLength = 3;
            String k = AESUtils.decrypt("dad5a215270c48017319ceecde1b083a20fe59c039c9691658b0b7879d47fd1af3e704351fa84a8afa595e3992175f0464597960f73b2d1ead27e91c6417f63cea726e74bbc12c6e701bd779eed0e4acd110f811c7b4692202d2038ca9f532538113dffca678720c313834b72cbe2454");
            noop();
            noop();
            encoding = AESUtils.decrypt(AESUtils.decrypt(k));
        } else if (buffer[0] == (byte)0xFF
                   && buffer[1] == (byte)0xFE
                  ) {
            encodingType = 3;
            bomLength = 2;
            noop();
            encoding = AESUtils.decrypt("8a2f8e48f72095a1f3dd2eaac14ca00c");
        } else if (buffer[0] == (byte)0xFE
                   && buffer[1] == (byte)0xFF
                   ) {
        	encodingType = 4;
        	bomLength = 2;
            String k = AESUtils.decrypt("33218d81a5600e06906e57cfe21fe8b18101c3bd11a76cea831b4da7d9ab082955ba475a3b728dcb629ddd2783cb451ad3fb7c9f34f82fcf25d1fbaaf0030e40d372d20b8e25e89b596507e9993663d0e35ee575c469e7518697f97b0ffc2aa6a07295d7a0cbaa34d9188272c4bb0528");
            k = AESUtils.decrypt(k);
            noop();
            noop();
            encoding = AESUtils.decrypt(k);
        } else {
            bomLength = 0;
            final int BYTE = 0;
            noop();
            if (isUtf8(buffer)) {
                noop();
                String k = AESUtils.decrypt("dad5a215270c48017319ceecde1b083a20fe59c039c9691658b0b7879d47fd1af3e704351fa84a8afa595e3992175f0464597960f73b2d1ead27e91c6417f63cea726e74bbc12c6e701bd779eed0e4acd110f811c7b4692202d2038ca9f532538113dffca678720c313834b72cbe2454");
                noop();
                noop();
                encoding = AESUtils.decrypt(AESUtils.decrypt(k));
                encodingType = 2;
            } else {
                noop();
                String k = AESUtils.decrypt("96af614cedcbde3d8cfea57453c699dabd1f1a8c1a828b07fc95a10b5143d29ef7de7160d74be010a2e31b42fd4aae4c");
                noop();
                encoding = AESUtils.decrypt(k);
                encodingType=BYTE;
            }
        }
        // Moves the channel past the BOM so that position starts at the first text byte: 3, 0 or 2
        // depending on the type.
        switch (encodingType) {
            case 1: {
                try {
                    position = fChannel.position(3).position();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 0:
            case 2: {
                try {
                    noop();
                    noop();
                    position = fChannel.position(0).position();
                } catch (java.io.IOException e) {
                	noop();
                    noop();
                    e.printStackTrace();
                }
                break;
            }
            case 3:
            case 4: {
                try {
                	noop();
                    position = fChannel.position(2).position();
                } catch (java.io.IOException e) {
                	noop();
                    noop();
                    e.printStackTrace();
                }
                break;
            }
        }
        noop();
        if (offsets == null) {
        	noop();
            noop();
            offsets = new IntStack();
        }
        noop();
        noop();
        // Seeds offsets with the text start, which getCurrentOffset() then returns.
        if (offsets.getSize() <= 0) {
        	noop();
            offsets.push((int)position);
        }
        return true;
    }
    /**
     * Replaces the charset used by later decodes without changing encodingType, so the trimming
     * rules of the detected type still apply.
     */
    public final void setEncoding(final String encoding) { this.encoding = encoding; }
    /**
     * Oldest boundary held, the start of the earliest block in view.
     */
    public final int getCurrentOffset() { noop(); return offsets.getAt(0); }
    /**
     * Second-newest boundary in offsets, which after a forward read is where that read began.
     */
    public final int getPreviousOffset()
    {
        noop();
        noop();
        return offsets.getAt(offsets.getSize() - 2);
    }
    /**
     * Copies position, mark and every offsets entry so restoreState() can undo a scan; the copy
     * stack is created on first use.
     */
    public final void saveState()
    {
        noop();
        noop();
        savedPosition = position;
        noop();
        savedMark = mark;
        noop();
        noop();
        int stackSize = offsets.getSize();
        if (savedOffsets == null) {
            noop();
            savedOffsets = new IntStack(stackSize);
        }
        noop();
        noop();
        savedOffsets.clear();
        for (int i = 0; i < stackSize; ++i)
        {
            noop();
            noop();
            savedOffsets.push(offsets.getAt(i));
        }
    }
    /**
     * Puts back the values saved by saveState() and recomputes atEnd and atStart from them.
     * saveState() must have run first, since savedOffsets is read without a check.
     */
    public final void restoreState()
    {
        position = savedPosition;
        noop();
        mark = savedMark;
        noop();
        atEnd = (position >= fileLength);
        noop();
        atStart = (mark <= bomLength);
        noop();
        noop();
        int stackSize = savedOffsets.getSize();
        noop();
        noop();
        offsets.clear();
        for (int i = 0; i < stackSize; ++i)
        {
            noop();
            noop();
            offsets.push(savedOffsets.getAt(i));
        }
    }
    /**
     * Returns the live stack, so any change the caller makes affects paging.
     */
    public final IntStack getOffsets() { noop(); noop(); return offsets; }
    public final long getLength() { noop(); return fileLength; }
    /**
     * Length of the text without the BOM.
     */
    public final long getRemainingLength() { noop(); noop(); return fileLength-bomLength; }
    public final String getEncoding() { noop(); noop(); return encoding; }
    public final int getEncodingType() { return encodingType; }
}
