/*
 * Reads a book container file built from tagged records, each starting with the byte 35, and data
 * blocks, each starting with the byte 36, and turns the blocks into text pages or a bitmap one
 * page at a time. open resets all state, opens the file and runs readRecords(true), which checks
 * the signature and header record, then scans the metadata records and the blocks after them,
 * filling fieldValues, the entry index and labels and caching embedded images on disk. Paging then
 * goes through getPage and readPage, which share the stream position with countPages, saveState
 * and restoreState. They record each page's file offset in pageOffsets and a window of recent page
 * numbers in pageOffsetStack. All low-level reads go through one 256-byte buffer and the
 * FileInputStream, whose FileChannel shares its position and is used for seeking.
 */
package com.fenneLin.reader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.util.IntStack;
import com.fenneLin.util.Logger;
import com.fenneLin.util.PathParser;
import com.fenneLin.util.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.http.util.EncodingUtils;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class BookFileReader {
    /**
     * Image file suffixes, indexed by the match that case 130 of processRecord finds in the first
     * two bytes of an image body.
     */
    private static final String[] strings;
    private long fileSize;
    private FileInputStream inputStream;
    private FileChannel fileChannel;
    /**
     * Copy of pageOffsetStack taken by saveState and read back by restoreState.
     */
    private IntStack markStack;
    /**
     * savedPageIndex, savedCursor and savedPosition hold pageIndex, pageCursor and the stream
     * position for restoreState; savedPosition is also set during the opening scan to the place
     * where paging starts.
     */
    int savedPageIndex;
    int savedCursor;
    long savedPosition;
    /**
     * Shared 256-byte scratch buffer; each read helper clears and overwrites it, so a value must
     * be taken out before the next read.
     */
    private ByteBuffer buffer;
    /**
     * Set by record type 1: readPage decodes 1 as compressed text and 2 as an image, and 3 makes
     * open return -2.
     */
    public int fileType;
    /**
     * Bitmap of the last image page read; release recycles it.
     */
    public Bitmap image;
    long currentOffset;
    /**
     * Strings from record types 2 to 8 in the order they appear in the file; open clears them.
     */
    private Vector fieldValues;
    /**
     * Two-byte value read by record type 1.
     */
    char tag;
    /**
     * Value read by record type 10.
     */
    long contentOffset;
    /**
     * First header value of the block that ends the pages and carries the labels; set by record
     * types 129 to 132.
     */
    long endOffset;
    /**
     * Value read by record type 11 and returned by getDataLength.
     */
    long dataLength;
    /**
     * Number of four-byte entries read from a 131 block; 0 means getEntryMaps returns null.
     */
    int entryCount;
    private String cachePath;
    /**
     * Raw index values from the 131 block, halved to give each entry's offset.
     */
    IntStack index;
    /**
     * Entry titles read from the 132 block, in the same order as index.
     */
    private Vector labels;
    /**
     * Maps built by getEntryMaps, reused until open or release drops them.
     */
    List entryMaps;
    private String filePath;
    /**
     * File position of each page's 36 byte, at slot page number less one.
     */
    private IntStack pageOffsets;
    /**
     * pageCursor and pageIndex are the first and last page of the current window, counting from 1;
     * both are 0 after open.
     */
    int pageCursor;
    int pageIndex;
    /**
     * For text, the page numbers of up to the last three pages read, oldest first.
     */
    private IntStack pageOffsetStack;

    static {
        // Fills the four suffixes that case 130 of processRecord appends to a cached image path;
        // slot 0 is used when none of the three known leading values match.
        String[] decoded = new String[4];
        noOp();
        noOp();
        decoded[0] = AESUtils.decrypt(AESUtils.decrypt("ab380741a95273d2bb54989805054d3605f50adf0951e520f62bf73a232150aebe9f5a9e5a0d3d826084f94e1a2ae34f"));
        noOp();
        String encoded = AESUtils.decrypt(AESUtils.decrypt("d35a857580b7f28ba85c32a3db2fafafe4789042cad88c234611bf52a89855684838f2d7e504969fe136d8f27ceb853f1d5418dbd048369d08b402650a61ff752bd874fbd884562dbd05060fffc0d4af700cdfff697e1e781171c63036ff7a0026ed9897f8ec0c8a448271683784e2f7"));
        noOp();
        noOp();
        decoded[1] = AESUtils.decrypt(encoded);
        noOp();
        decoded[2] = AESUtils.decrypt("74a57512f2e014dc0274d25c0d3e8c59");
        noOp();
        noOp();
        decoded[3] = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1aa8cedc0d2024f46e03c43f6b770e55722e2ce4b28ac0ea3f5822f84061fc3227cf3c412eb820685e80f2db435122597961cd3c7b1f91eb87647158fcd95784f13c4ff40853a4a222b3edb7604041db055ba9dd70e38c28898b306e85fd419b08bc5b7851f3b5f31927f5bd9b9ed3e9")));
        strings = decoded;
    }

    /**
     * Starts with fileType 0, which readPage decodes neither as text nor as an image, and no
     * bitmap; open sets the rest of the state.
     */
    BookFileReader() {
        noOp();
        fileType = 0;
        image = null;
    }

    /**
     * Moves the channel, and so the stream that owns it, offset bytes from where it stands, a
     * negative offset stepping back. Returns the new position, -1 if reading the current position
     * throws, or the old position if the move itself throws.
     */
    private long skipBytes(long offset) {
        long position = -1L;
        try {
            FileChannel channel0 = fileChannel;
            noOp();
            position = channel0.position();
            noOp();
            noOp();
            FileChannel channel = fileChannel.position(position + offset);
            noOp();
            noOp();
            position = channel.position();
        } catch (IOException e) {
            noOp();
            e.printStackTrace();
        }
        return position;
    }

    private static BookFileReader instance;

    /**
     * Creates the shared reader on first use and returns the same one until release clears it.
     */
    public static BookFileReader getInstance() {
        if (instance == null) {
            noOp();
            noOp();
            instance = new BookFileReader();
        }
        return instance;
    }

    /**
     * Reads the payload of one record whose header is already consumed, where length is the
     * payload size in bytes, and leaves the stream at the end of that payload. Type 1 sets
     * fileType and tag, 2 to 8 append strings to fieldValues, 10 sets contentOffset, 11 dataLength
     * and 129 to 132 endOffset; other types are skipped. Throws IOException before reading
     * anything when length is negative or larger than the buffer, since the string cases read into
     * that buffer.
     */
    private void readRecord(int type, short length) throws IOException {
        short consumed = 0;
        noOp();
        if (fieldValues == null) {
            fieldValues = new Vector(7);
        }
        if (length < 0 || length > buffer.capacity()) {
            throw new IOException("Invalid record length: " + length);
        }
        switch (type) {
            // One byte of file type and a two-byte tag; the whole length counts as consumed, so
            // nothing is skipped after it.
            case 1:
                noOp();
                fileType = readUnsignedByte();
                tag = readChar();
                consumed = length;
                break;
            // Types 2 to 8 each read length bytes into the buffer and append them to fieldValues
            // as one string, differing only in the charset name passed to new String.
            case 2:
                {
                    ByteBuffer buffer0 = buffer;
                    noOp();
                    noOp();
                    byte[] bytes = buffer0.array();
                    noOp();
                    noOp();
                    FileInputStream stream0 = inputStream;
                    noOp();
                    stream0.read(bytes, 0, length);
                    noOp();
                    String charset = AESUtils.decrypt(AESUtils.decrypt("36c4b09e4426bb540871afd77ad90de543d9275c9a472ecd7db6f360373f5640d1c0ed27d1834da7442af212d791f9fe"));
                    String text = new String(bytes, 0, length, charset);
                    Vector values = fieldValues;
                    noOp();
                    noOp();
                    values.add(text);
                    consumed = length;
                    break;
                }
            case 3:
                {
                    noOp();
                    ByteBuffer buffer0 = buffer;
                    noOp();
                    byte[] bytes = buffer0.array();
                    FileInputStream stream0 = inputStream;
                    noOp();
                    stream0.read(bytes, 0, length);
                    noOp();
                    noOp();
                    String charset = AESUtils.decrypt("8a2f8e48f72095a1f3dd2eaac14ca00c");
                    String text = new String(bytes, 0, length, charset);
                    Vector values = fieldValues;
                    noOp();
                    values.add(text);
                    consumed = length;
                    break;
                }
            case 4:
                {
                    noOp();
                    byte[] bytes = buffer.array();
                    noOp();
                    inputStream.read(bytes, 0, length);
                    noOp();
                    noOp();
                    String charsetKey = AESUtils.decrypt("36c4b09e4426bb540871afd77ad90de543d9275c9a472ecd7db6f360373f5640d1c0ed27d1834da7442af212d791f9fe");
                    noOp();
                    noOp();
                    String charset = AESUtils.decrypt(charsetKey);
                    noOp();
                    String text = new String(bytes, 0, length, charset);
                    noOp();
                    Vector values = fieldValues;
                    noOp();
                    noOp();
                    values.add(text);
                    consumed = length;
                    break;
                }
            case 5:
                {
                    noOp();
                    noOp();
                    ByteBuffer buffer0 = buffer;
                    noOp();
                    noOp();
                    byte[] bytes = buffer0.array();
                    inputStream.read(bytes, 0, length);
                    noOp();
                    String charset = AESUtils.decrypt(AESUtils.decrypt("36c4b09e4426bb540871afd77ad90de543d9275c9a472ecd7db6f360373f5640d1c0ed27d1834da7442af212d791f9fe"));
                    noOp();
                    noOp();
                    String text = new String(bytes, 0, length, charset);
                    Vector values = fieldValues;
                    noOp();
                    noOp();
                    values.add(text);
                    consumed = length;
                    break;
                }
            case 6:
                {
                    noOp();
                    byte[] bytes = buffer.array();
                    inputStream.read(bytes, 0, length);
                    noOp();
                    noOp();
                    String charsetKey = AESUtils.decrypt(AESUtils.decrypt("773976afc19924a9292efdfbcf600dba33a9732d38511d2f9ef27269280067811579a2704b4261704ce98e828310392bbe825df192970be36c3428b9e34f2247261e52a2caef7833acceb92e9e6c9f911e9699fd9668fcace28803cb32075f01733cf9201aab642563c1ef10b432aa5d"));
                    noOp();
                    String charset = AESUtils.decrypt(charsetKey);
                    noOp();
                    String text = new String(bytes, 0, length, charset);
                    noOp();
                    Vector values = fieldValues;
                    noOp();
                    noOp();
                    values.add(text);
                    consumed = length;
                    break;
                }
            case 7:
                {
                    noOp();
                    ByteBuffer buffer0 = buffer;
                    noOp();
                    noOp();
                    byte[] bytes = buffer0.array();
                    noOp();
                    FileInputStream stream0 = inputStream;
                    noOp();
                    noOp();
                    stream0.read(bytes, 0, length);
                    noOp();
                    noOp();
                    String charset = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("773976afc19924a9292efdfbcf600dba33a9732d38511d2f9ef27269280067811579a2704b4261704ce98e828310392bbe825df192970be36c3428b9e34f2247261e52a2caef7833acceb92e9e6c9f911e9699fd9668fcace28803cb32075f01733cf9201aab642563c1ef10b432aa5d")));
                    noOp();
                    noOp();
                    String text = new String(bytes, 0, length, charset);
                    noOp();
                    noOp();
                    Vector values = fieldValues;
                    noOp();
                    values.add(text);
                    consumed = length;
                    break;
                }
            case 8:
                {
                    byte[] bytes = buffer.array();
                    noOp();
                    FileInputStream stream0 = inputStream;
                    noOp();
                    noOp();
                    stream0.read(bytes, 0, length);
                    noOp();
                    String charset = AESUtils.decrypt("8a2f8e48f72095a1f3dd2eaac14ca00c");
                    String text = new String(bytes, 0, length, charset);
                    noOp();
                    noOp();
                    fieldValues.add(text);
                    consumed = length;
                    break;
                }
            // A four-byte unsigned value, so consumed is 4 and any further payload bytes are
            // skipped below.
            case 10:
                noOp();
                contentOffset = readUnsignedInt();
                consumed = 4;
                break;
            case 11:
                noOp();
                noOp();
                dataLength = readUnsignedInt();
                consumed = 4;
                break;
            // Each of these four types overwrites endOffset, so the last one read decides which
            // block readPage and countPages treat as the end and which block case 132 of
            // processRecord reads labels from.
            case 129:
            case 130:
            case 131:
            case 132:
                noOp();
                endOffset = readUnsignedInt();
                consumed = 4;
                break;
            default:
                break;
        }
        // Skip whatever part of the record was not read.
        if (consumed < length) {
            noOp();
            noOp();
            // For example a type-10 record with length 6 reads 4 bytes and skips 2, and an unknown
            // type with length 12 consumes 0 and skips all 12.
            skipBytes((long) (length - consumed));
        }
    }

    /**
     * Handles the body of one data block during the opening scan. recordType is the type of the
     * record that came before the block, recordLength the block's first header value and recordEnd
     * the body length in bytes, its size field less 9 header bytes. Each case either reads the
     * body or skips it. It returns true in every case, and the caller ignores the value.
     */
    private boolean processRecord(short recordType, long recordLength, long recordEnd) {
        int counter = 0;
        switch (recordType) {
            case 129:
                {
                    noOp();
                    noOp();
                    skipBytes(recordEnd);
                    break;
                }
            case 130:
                {
                    noOp();
                    noOp();
                    // The leading two bytes pick the suffix of the cached image file.
                    char magic = peekChar();
                    if (magic == '\ud8ff') {
                        counter = 1;
                    } else if (magic == '\u4947') {
                        counter = 2;
                    } else if (magic == '\u5089') {
                        counter = 3;
                    }
                    noOp();
                    String path = filePath;
                    PathParser parser = new PathParser(path);
                    noOp();
                    noOp();
                    AppEnvironment env = AppEnvironment.getInstance();
                    noOp();
                    String storage = env.storagePath;
                    // The cache path joins the storage root, a fixed part, the book file's base
                    // name, another fixed part, the segment extension from PathParser and the
                    // suffix chosen below.
                    StringBuilder builder = new StringBuilder(storage)
                            .append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2c59ab97176211e333de835beaf4a269aeed7c2e207e0d18951d3c1cbd1e58a15b94b76f2dc0b350dbc5c7062fd133d99c52e86629011caa5c0f6ad4b8b1f052725415c67c9a45a60b824da906008f1bb2fbb9e961299e4ddfe4faffb23f04294030b5e08cf167d0b12100c929e705837eca09a20784b7aa9d359c427c104ce4ec0ca9181756e36d66869643c424840ebd291f090443ef2ee84f55022268e987d8dbbbe1286b2560eb0e20957f2fb8c3"))));
                    String baseName = parser.getBaseName();
                    noOp();
                    StringBuilder builder1 = builder.append(baseName);
                    noOp();
                    String encodedPart = AESUtils.decrypt(AESUtils.decrypt("6f1d3c7bd8cb2e239779d1ee1b0a8f18f41d53ed59db4eefce3b71ac20d5c10a27028422e0da6ec713937c387daf926817f58c8874bfc1bd65a595103aecca4244fc1e1594cf0a6ef77deda68626bd5808449e6f7668ed541e2358ef07f7b7a3c0eb1f9871b7eb0f8209ae38eaa8b0a4"));
                    noOp();
                    noOp();
                    String part = AESUtils.decrypt(encodedPart);
                    noOp();
                    noOp();
                    StringBuilder builder2 = builder1.append(part);
                    noOp();
                    String extension = parser.getSegmentExtension();
                    noOp();
                    noOp();
                    StringBuilder builder3 = builder2.append(extension);
                    // counter is 1, 2 or 3 for the three matched values and 0 otherwise, picking
                    // the suffix from the static table.
                    String suffix = strings[counter];
                    noOp();
                    noOp();
                    StringBuilder builder4 = builder3.append(suffix);
                    noOp();
                    noOp();
                    cachePath = builder4.toString();
                    noOp();
                    noOp();
                    String cache = cachePath;
                    noOp();
                    // Kept so the catch can move past the body however much of it was read.
                    long bodyStart = getPosition();
                    File file = new File(cache);
                    // When the file already exists its body is not read; the skip after this block
                    // moves past it instead.
                    if (!file.exists()) {
                        try {
                            noOp();
                            String parent = file.getParent();
                            noOp();
                            File parentDir = new File(parent);
                            noOp();
                            noOp();
                            // The body must fit in what is left of the file before anything is
                            // created on disk; a failing check throws into the catch below.
                            if (recordEnd < 0L || recordEnd > remainingBytes()) {
                                throw new IOException("Invalid image record length: " + recordEnd);
                            }
                            parentDir.mkdirs();
                            file.createNewFile();
                            byte[] bytes = new byte[(int) recordEnd];
                            noOp();
                            noOp();
                            FileInputStream stream0 = inputStream;
                            noOp();
                            noOp();
                            stream0.read(bytes, 0, (int) recordEnd);
                            noOp();
                            noOp();
                            FileOutputStream stream = new FileOutputStream(file);
                            stream.write(bytes);
                            stream.flush();
                            noOp();
                            stream.close();
                            // Reading the body already moved the shared position past it, which is
                            // why this branch breaks without the skip below.
                            break;
                        } catch (Exception ex) {
                            // On any failure cachePath is cleared so callers see no cache file;
                            // the stream is then moved just past the body.
                            cachePath = null;
                            seekTo(bodyStart + Math.max(recordEnd, 0L));
                            noOp();
                            noOp();
                            ex.printStackTrace();
                            break;
                        }
                    }
                    noOp();
                    noOp();
                    skipBytes(recordEnd);
                    Logger.log(AESUtils.decrypt(AESUtils.decrypt("7ae85b39ebef5a64c234beacd301dd0fc6b47068b846ca97388e4957287a47b4084917fea1d16774a687a7bfc4eed4305d7b632c58ff8146134f1c999f0cbd50bff74a612f4285381a5e678051eec34f")));
                    break;
                }
            case 131:
                // Each entry is a four-byte int, so a 40-byte body gives 10 entries; capping by
                // the bytes left keeps the loop from reading past the end of the file.
                entryCount = (int) (Math.min(recordEnd, remainingBytes()) / 4L);
                if (entryCount > 0) {
                    int count = entryCount;
                    noOp();
                    noOp();
                    index = new IntStack(count);
                    for (; counter < entryCount; counter++) {
                        index.push(readInt());
                    }
                    noOp();
                    // labels is created the first time a 131 block is seen and reused afterwards,
                    // with open clearing it.
                    if (labels == null) {
                        int count1 = entryCount;
                        labels = new Vector(count1);
                    }
                }
                break;
            case 132:
                {
                    // Labels are read only from the block whose first header value equals
                    // endOffset; other 132 blocks are skipped.
                    if (endOffset == recordLength) {
                        short len;
                        int next;
                        // Each label is a one-byte length then that many bytes, so counter
                        // advances by 1 plus the length: labels of 3 and 5 bytes move counter 0,
                        // 4, 10 and stop when recordEnd is 10.
                        for (; counter < recordEnd; counter = next + len) {
                            len = readUnsignedByte();
                            next = counter + 1;
                            try {
                                noOp();
                                byte[] bytes = buffer.array();
                                FileInputStream stream0 = inputStream;
                                noOp();
                                stream0.read(bytes, 0, len);
                                String charsetKey = AESUtils.decrypt("36c4b09e4426bb540871afd77ad90de543d9275c9a472ecd7db6f360373f5640d1c0ed27d1834da7442af212d791f9fe");
                                noOp();
                                String charset = AESUtils.decrypt(charsetKey);
                                noOp();
                                noOp();
                                String text = new String(bytes, 0, len, charset);
                                noOp();
                                noOp();
                                Vector vector = labels;
                                noOp();
                                vector.add(text);
                            } catch (IOException e) {
                                noOp();
                                e.printStackTrace();
                            }
                        }
                        // Marks the end of the labels; readRecords returns the stream here once
                        // the scan finishes.
                        savedPosition = getPosition();
                        break;
                    }
                    skipBytes(recordEnd);
                    break;
                }
            default:
                noOp();
                noOp();
                skipBytes(recordEnd);
                break;
        }
        return true;
    }

    /**
     * Scans records and blocks from the current position and returns 0 when it stops normally, -1
     * when the four-byte signature does not match, -2 when the header record sets fileType 3, and
     * -100 when a record payload is rejected. With withHeader true it checks the signature and
     * header first, hands every block after each record to processRecord and finally returns the
     * stream to savedPosition. With false it consumes consecutive records and stops in front of
     * the next block, leaving that block for the caller.
     */
    private int readRecords(boolean withHeader) {
        if (withHeader) {
            // File signature
            if (readInt() != -560292983) {
                noOp();
                noOp();
                String encoded = AESUtils.decrypt("9bd938cec1dfd053b4ce1d3e06086522a68616a418b4234099dc6cf12906e16c61fff9f2ff8ef7a1fecb97353c228c730f9da47c27c805d5f55e1a467ec2ecbecedc49957dc96f2f1f34cf88daf7aaea");
                noOp();
                noOp();
                String message = AESUtils.decrypt(encoded);
                noOp();
                noOp();
                Logger.log(message);
                return -1;
            }
            noOp();
            // 35 starts the header record, whose type is read as two bytes; any other byte is
            // consumed and the scan goes on from the next byte.
            if (readByte() == 35) {
                noOp();
                noOp();
                char headerType = readChar();
                noOp();
                noOp();
                readUnsignedByte();
                noOp();
                // The size byte counts the five header bytes (marker, two type bytes, one ignored
                // byte and the size itself), so a size of 9 leaves a 4-byte payload.
                short headerLength = (short) (readUnsignedByte() - 5);
                try {
                    noOp();
                    noOp();
                    readRecord(headerType, headerLength);
                } catch (IOException e) {
                    noOp();
                    noOp();
                    e.printStackTrace();
                    return -100;
                }
                // fileType 3 ends the open with -2 before any further record is read.
                if (fileType == 3) {
                    return -2;
                }
            }
            // Position just past the header; it stays the return point unless a 132 label block
            // moves it.
            savedPosition = getPosition();
        }
        noOp();
        noOp();
        // 35 starts a record header, 36 a data block.
        byte marker = readByte();
        int result;
        while (true) {
            if (marker == 35) {
                noOp();
                noOp();
                // Same header layout as above: two-byte type, one ignored byte and a size byte
                // that includes the 5 header bytes.
                short recordType = readShort();
                noOp();
                noOp();
                readUnsignedByte();
                short recordLength = (short) (readUnsignedByte() - 5);
                try {
                    noOp();
                    noOp();
                    readRecord(recordType, recordLength);
                } catch (IOException e) {
                    noOp();
                    noOp();
                    e.printStackTrace();
                    result = -100;
                    break;
                }
                // A type 129 record during paging ends the scan at once, leaving the stream in
                // front of the block that follows it.
                if (recordType != 129 || withHeader) {
                    if (recordType != 12) {
                        noOp();
                        // Blocks that follow a record belong to it: in the opening scan each is
                        // passed to processRecord with that record's type, and the first byte that
                        // is not 36 becomes the next marker for the loop.
                        for (marker = readByte(); marker == 36; marker = readByte()) {
                            // During paging the 36 byte is given back so readPage, getPage or
                            // countPages reads the block themselves.
                            if (!withHeader) {
                                skipBytes(-1L);
                                break;
                            }
                            noOp();
                            noOp();
                            long pos = readUnsignedInt();
                            noOp();
                            // Block header after the 36: a four-byte value passed as recordLength
                            // and a four-byte total size that includes 9 header bytes, so a size
                            // of 1033 gives a 1024-byte body.
                            processRecord(recordType, pos, readUnsignedInt() - 9L);
                            noOp();
                            noOp();
                        }
                        // Goes back to test the byte just read: a further 35 starts another record
                        // and anything else ends the scan.
                        continue;
                    }
                    // Record type 12 sends the stream back to savedPosition and ends the scan with
                    // 0.
                    seekTo(savedPosition);
                }
            }
            // After the initial scan the stream is returned to savedPosition so paging starts
            // where the labels ended, or just after the file header when there are none.
            if (withHeader) {
                noOp();
                long pos = savedPosition;
                noOp();
                noOp();
                if (pos != getPosition()) {
                    noOp();
                    noOp();
                    seekTo(savedPosition);
                }
            }
            result = 0;
            break;
        }
        return result;
    }

    /**
     * Sets the absolute channel position, which the stream also reads from; returns the new
     * position, or -1 when the channel throws.
     */
    private long seekTo(long position) {
        long result = -1L;
        try {
            FileChannel channel0 = fileChannel;
            noOp();
            noOp();
            FileChannel channel = channel0.position(position);
            noOp();
            result = channel.position();
        } catch (IOException e) {
            noOp();
            noOp();
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Frees the shared reader's entry maps, bitmap and stream and drops the instance, so the next
     * getInstance builds a new one. An instance must exist when this is called, since its fields
     * are read at once.
     */
    public static void release() {
        BookFileReader r = instance;
        if (r.entryMaps != null) {
            noOp();
            List entries = r.entryMaps;
            noOp();
            entries.clear();
            r.entryMaps = null;
        }
        noOp();
        noOp();
        if (r.image != null) {
            Bitmap bitmap = r.image;
            noOp();
            bitmap.recycle();
            r.image = null;
        }
        // Closing the stream also closes the channel obtained from it.
        try {
            noOp();
            noOp();
            FileInputStream stream0 = r.inputStream;
            noOp();
            noOp();
            if (stream0 != null) {
                stream0.close();
            }
            r.inputStream = null;
        } catch (IOException e) {
            noOp();
            e.printStackTrace();
        }
        instance = null;
    }

    /**
     * Reads one signed byte into the shared buffer and returns it; on IOException the result is
     * -1, which matches neither 35 nor 36, so the scanning loops stop.
     */
    private byte readByte() {
        byte value = -1;
        try {
            noOp();
            ByteBuffer buffer0 = buffer;
            noOp();
            noOp();
            ((Buffer) buffer0).clear();
            noOp();
            noOp();
            inputStream.read(buffer.array(), 0, 1);
            noOp();
            ((Buffer) buffer).limit(1);
            noOp();
            ByteBuffer buffer1 = buffer;
            noOp();
            value = buffer1.get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads two bytes and decodes them as a short in the byte order set on the buffer in open; -1
     * on IOException.
     */
    private short readShort() {
        short value = -1;
        try {
            noOp();
            noOp();
            ((Buffer) buffer).clear();
            noOp();
            FileInputStream stream0 = inputStream;
            ByteBuffer buffer0 = buffer;
            noOp();
            noOp();
            byte[] bytes = buffer0.array();
            noOp();
            stream0.read(bytes, 0, 2);
            noOp();
            ByteBuffer buffer1 = buffer;
            noOp();
            noOp();
            ((Buffer) buffer1).limit(2);
            ByteBuffer buffer2 = buffer;
            noOp();
            noOp();
            value = buffer2.getShort();
        } catch (IOException e) {
            noOp();
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads four bytes as a signed int in the buffer's byte order, used for the file signature and
     * the index entries; -1 on IOException.
     */
    private int readInt() {
        int value = -1;
        try {
            ByteBuffer buffer0 = buffer;
            noOp();
            ((Buffer) buffer0).clear();
            FileInputStream stream0 = inputStream;
            noOp();
            noOp();
            stream0.read(buffer.array(), 0, 4);
            noOp();
            noOp();
            ByteBuffer buffer1 = buffer;
            noOp();
            noOp();
            ((Buffer) buffer1).limit(4);
            noOp();
            value = buffer.getInt();
        } catch (IOException e) {
            noOp();
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Widens the four bytes to a long in 0 to 4294967295, so a stored int of -1 becomes 4294967295
     * and block sizes above the signed range stay positive; -1 only on IOException.
     */
    private long readUnsignedInt() {
        long value = -1L;
        try {
            noOp();
            noOp();
            ByteBuffer buffer0 = buffer;
            noOp();
            ((Buffer) buffer0).clear();
            noOp();
            FileInputStream stream0 = inputStream;
            noOp();
            ByteBuffer buffer1 = buffer;
            noOp();
            byte[] bytes = buffer1.array();
            noOp();
            stream0.read(bytes, 0, 4);
            noOp();
            noOp();
            ByteBuffer buffer2 = buffer;
            noOp();
            noOp();
            ((Buffer) buffer2).limit(4);
            ByteBuffer buffer3 = buffer;
            noOp();
            value = buffer3.getInt() & 0xffffffffL;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void noOp() {
    }

    /**
     * Reads two bytes as an unsigned char in the buffer's byte order; 0 on IOException.
     */
    private char readChar() {
        char value = '\0';
        try {
            noOp();
            ((Buffer) buffer).clear();
            noOp();
            noOp();
            FileInputStream stream0 = inputStream;
            byte[] bytes = buffer.array();
            noOp();
            stream0.read(bytes, 0, 2);
            ByteBuffer buffer0 = buffer;
            noOp();
            ((Buffer) buffer0).limit(2);
            noOp();
            noOp();
            value = buffer.getChar();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Widens one byte to 0 to 255, so a stored 0xFF gives 255; -1 is returned only on IOException.
     */
    private short readUnsignedByte() {
        short value = -1;
        try {
            noOp();
            noOp();
            ((Buffer) buffer).clear();
            noOp();
            FileInputStream stream0 = inputStream;
            noOp();
            ByteBuffer buffer0 = buffer;
            noOp();
            byte[] bytes = buffer0.array();
            noOp();
            stream0.read(bytes, 0, 1);
            ByteBuffer buffer1 = buffer;
            noOp();
            ((Buffer) buffer1).limit(1);
            noOp();
            ByteBuffer buffer2 = buffer;
            noOp();
            value = (short) ((short) buffer2.get() & 0xff);
        } catch (IOException e) {
            noOp();
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads two bytes and steps back over them, so the next read sees the same bytes; case 130 of
     * processRecord uses it to look at the start of an image body before copying it.
     */
    private char peekChar() {
        char value = '\0';
        try {
            noOp();
            noOp();
            ((Buffer) buffer).clear();
            noOp();
            noOp();
            FileInputStream stream0 = inputStream;
            noOp();
            ByteBuffer buffer0 = buffer;
            noOp();
            noOp();
            byte[] bytes = buffer0.array();
            noOp();
            noOp();
            stream0.read(bytes, 0, 2);
            skipBytes(-2L);
            noOp();
            ((Buffer) buffer).limit(2);
            value = buffer.getChar();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Current channel position, or -1 when the channel throws.
     */
    private long getPosition() {
        long position = -1L;
        try {
            position = fileChannel.position();
        } catch (IOException e) {
            noOp();
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Bytes from the current position to the size recorded in open, or 0 when the position cannot
     * be read, so the length checks that compare against it reject any positive length.
     */
    private long remainingBytes() {
        long position = getPosition();
        return position < 0L ? 0L : fileSize - position;
    }

    /**
     * Resets all per-file state, closes the previous stream, opens filePath and runs the opening
     * scan. Returns -1 if the file cannot be opened and otherwise the result of readRecords(true).
     */
    public final int open(String filePath) {
        currentOffset = 0L;
        tag = '\0';
        contentOffset = 0L;
        endOffset = 0L;
        dataLength = 0L;
        entryCount = 0;
        pageCursor = 0;
        pageIndex = 0;
        index = null;
        // The contents built for the last file.
        entryMaps = null;
        pageOffsets = null;
        noOp();
        // Collections are cleared rather than replaced, so the same objects serve each file
        // opened.
        if (fieldValues != null) {
            noOp();
            noOp();
            Vector values = fieldValues;
            noOp();
            noOp();
            values.clear();
        }
        noOp();
        noOp();
        if (labels != null) {
            noOp();
            noOp();
            labels.clear();
        }
        if (pageOffsetStack != null) {
            noOp();
            noOp();
            pageOffsetStack.clear();
        }
        noOp();
        if (pageOffsets != null) {
            noOp();
            noOp();
            pageOffsets.clear();
        }
        try {
            noOp();
            noOp();
            if (inputStream != null) {
                noOp();
                FileInputStream stream0 = inputStream;
                noOp();
                noOp();
                stream0.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.filePath = filePath;
        try {
            noOp();
            String path = this.filePath;
            inputStream = new FileInputStream(path);
            noOp();
            noOp();
            FileInputStream stream0 = inputStream;
            noOp();
            fileChannel = stream0.getChannel();
            noOp();
            noOp();
            FileChannel channel = fileChannel;
            noOp();
            noOp();
            fileSize = (int) channel.size();
        } catch (IOException e) {
            noOp();
            e.printStackTrace();
            return -1;
        }
        // The stacks and the buffer are created once and kept for later files.
        if (pageOffsetStack == null) {
            noOp();
            pageOffsetStack = new IntStack();
        }
        noOp();
        if (pageOffsets == null) {
            noOp();
            noOp();
            pageOffsets = new IntStack();
        }
        // 256 bytes bounds every record payload that readRecord reads and every label in case 132,
        // whose length byte is at most 255.
        if (buffer == null) {
            buffer = ByteBuffer.allocate(256);
            // The byte order set here governs every typed read in the helpers.
            buffer.order(null);
        }
        noOp();
        noOp();
        return readRecords(true);
    }

    /**
     * Takes the page number stored at slot pageNumber of the window, not the page itself, and
     * multiplies it less one by 16384; a stored 3 gives 32768.
     */
    public final long getPageOffset(int pageNumber) {
        noOp();
        noOp();
        return (pageOffsetStack.getAt(pageNumber) - 1) * 16384;
    }

    /**
     * Moves to pageNumber, counting from 1. Inside the window from pageCursor to pageIndex it
     * either rereads that page backwards after emptying the window (resetIndex true) or returns
     * its place in the window as a string, for example "2" for page 7 when pageCursor is 5. Beyond
     * pageIndex it skips whole blocks up to the page before and reads the target forwards; below
     * pageCursor it rereads it backwards. Returns null when a block cannot be reached.
     */
    public final String getPage(int pageNumber, boolean resetIndex) {
        String result;
        if (pageNumber <= pageIndex && pageNumber >= pageCursor) {
            if (resetIndex) {
                noOp();
                noOp();
                pageOffsetStack.clear();
                // With pageCursor one past the target, readPage(false) seeks to slot pageNumber -
                // 1 of pageOffsets, which holds the target's block, and leaves pageCursor at
                // pageNumber.
                pageCursor = pageNumber + 1;
                noOp();
                result = readPage(false);
            } else {
                result = String.valueOf(pageNumber - pageCursor);
            }
        } else {
            if (pageNumber > pageIndex) {
                // For example pageIndex 2 and pageNumber 5 skip pages 3 and 4 here, leaving
                // pageIndex 4, and readPage(true) then reads page 5.
                for (int j = pageIndex; j < pageNumber - 1; j++) {
                    noOp();
                    noOp();
                    byte marker = readByte();
                    // Records between blocks are consumed in place; a failing scan leaves marker
                    // at 35, which ends the skip with null.
                    if (marker == 35) {
                        noOp();
                        skipBytes(-1L);
                        noOp();
                        noOp();
                        if (readRecords(false) == 0) {
                            marker = readByte();
                        }
                    }
                    if (marker != 36) {
                        return null;
                    }
                    // Offset of the 36 byte, stored once per page so later backward reads can seek
                    // to it.
                    long offset = getPosition() - 1L;
                    pageIndex++;
                    int pageIdx = pageIndex;
                    noOp();
                    if (pageIdx > pageOffsets.getSize()) {
                        noOp();
                        noOp();
                        pageOffsets.push((int) offset);
                    }
                    // Skips the block undecoded: the first header value is discarded and the body
                    // length is the size less 9.
                    readUnsignedInt();
                    skipBytes(readUnsignedInt() - 9L);
                }
                noOp();
                // The window is emptied so the forward read below starts a fresh one holding the
                // target page.
                IntStack stack = pageOffsetStack;
                noOp();
                stack.clear();
                noOp();
                return readPage(true);
            }
            // The target is below the window: the window restarts from it and the page is read by
            // seeking back.
            pageOffsetStack.clear();
            pageCursor = pageNumber + 1;
            result = readPage(false);
        }
        return result;
    }

    /**
     * Reads one page and returns its text, "true" for an image page, or null at the end block, on
     * a bad marker or length, or on a read error. Forward reads the block at the current position,
     * consuming any records before it; backward seeks to the stored offset of the page just before
     * pageCursor. After a read it updates pageIndex, pageCursor, the window and pageOffsets.
     */
    public final String readPage(boolean forward) {
        String result = null;
        long offset = 0L;
        if (forward) {
            byte marker = readByte();
            if (marker == 35) {
                noOp();
                skipBytes(-1L);
                if (readRecords(false) != 0) {
                    return null;
                }
                marker = readByte();
            }
            if (marker != 36) {
                return null;
            }
            noOp();
            // Position of the 36 byte just read, stored below as this page's offset.
            offset = getPosition() - 1L;
        } else {
            if (pageCursor <= 1) {
                return null;
            }
            noOp();
            IntStack offsets = pageOffsets;
            // pageOffsets is indexed by page number less one, so pageCursor 5 seeks to slot 3, the
            // block of page 4.
            int pageNum = pageCursor - 2;
            noOp();
            seekTo(offsets.getAt(pageNum));
            if (readByte() != 36) {
                return null;
            }
        }
        noOp();
        long recordOffset = readUnsignedInt();
        long length = readUnsignedInt() - 9L;
        noOp();
        // The block whose first header value equals endOffset ends the pages, and the counters are
        // left unchanged.
        if (endOffset == recordOffset) {
            result = null;
        } else {
            // The body must fit in the rest of the file before an array of that size is allocated.
            if (length < 0L || length > remainingBytes()) {
                return null;
            }
            decode:
            {
                if (fileType == 1) {
                    byte[] bytes = new byte[(int) length];
                    try {
                        FileInputStream stream0 = inputStream;
                        noOp();
                        noOp();
                        stream0.read(bytes, 0, (int) length);
                        // Text bodies are inflated by ZipUtils before the 16-bit units are
                        // scanned.
                        byte[] decoded = ZipUtils.inflate(bytes);
                        int decodedLength = decoded.length;
                        int pos = 0;
                        // 16-bit little-endian units: 8233 becomes a newline, 0 ends the text.
                        while (true) {
                            // With an odd byte count or no terminator, pos ends at the full
                            // decoded length and all of it is converted.
                            if (pos + 1 >= decodedLength) {
                                pos = decodedLength;
                                break;
                            }
                            short unit = (short) ((short) decoded[pos + 1] << 8 | decoded[pos]);
                            if (unit == 8233) {
                                decoded[pos] = 10;
                                decoded[pos + 1] = 0;
                            } else if (unit == 0) {
                                break;
                            }
                            pos += 2;
                        }
                        noOp();
                        String charset = AESUtils.decrypt("8a2f8e48f72095a1f3dd2eaac14ca00c");
                        noOp();
                        noOp();
                        // Only the bytes before the terminator, or all of them, go into the
                        // string.
                        result = EncodingUtils.getString(decoded, 0, pos, charset);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                } else if (fileType == 2) {
                    byte[] bytes = new byte[(int) length];
                    readImage:
                    {
                        try {
                            try {
                                noOp();
                                noOp();
                                FileInputStream stream0 = inputStream;
                                noOp();
                                stream0.read(bytes, 0, (int) length);
                                noOp();
                                // The bitmap is kept in image for the caller; the page result is
                                // just the string "true".
                                image = BitmapFactory.decodeByteArray(bytes, 0, (int) length);
                            } catch (IOException e) {
                                noOp();
                                noOp();
                                e.printStackTrace();
                                break readImage;
                            }
                        } catch (Throwable t) {
                            noOp();
                            noOp();
                            // On any error the collector is requested before the error propagates,
                            // as on the other image paths.
                            System.gc();
                            throw t;
                        }
                        noOp();
                        noOp();
                        System.gc();
                        noOp();
                        result = String.valueOf(true);
                        break decode;
                    }
                    noOp();
                    System.gc();
                    return null;
                }
            }
            // Forward: pageIndex becomes the page just read. For text the window keeps the three
            // newest page numbers and pageCursor becomes the oldest, so [4,5,6] plus page 7 gives
            // [5,6,7] with pageCursor 5; for images pageCursor equals pageIndex.
            if (forward) {
                pageIndex++;
                if (fileType == 1) {
                    noOp();
                    IntStack stack = pageOffsetStack;
                    noOp();
                    noOp();
                    if (stack.getSize() >= 3) {
                        noOp();
                        noOp();
                        pageOffsetStack.removeAt(0);
                    }
                    IntStack stack1 = pageOffsetStack;
                    int pageIdx = pageIndex;
                    noOp();
                    stack1.push(pageIdx);
                    noOp();
                    noOp();
                    IntStack stack2 = pageOffsetStack;
                    noOp();
                    pageCursor = stack2.getAt(0);
                } else {
                    pageCursor = pageIndex;
                }
                int pageIdx = pageIndex;
                noOp();
                noOp();
                // An offset is appended only when this page lies beyond those already stored, so
                // each page's offset is stored once, at slot pageIndex - 1.
                if (pageIdx > pageOffsets.getSize()) {
                    noOp();
                    noOp();
                    IntStack offsets = pageOffsets;
                    noOp();
                    offsets.push((int) offset);
                }
            } else {
                // Backward: pageCursor drops to the page just read; for text a full window loses
                // its newest page and the cursor joins at the front, so [5,6,7] reading page 4
                // gives [4,5,6].
                pageCursor--;
                if (fileType == 1) {
                    int stackSize = pageOffsetStack.getSize();
                    if (stackSize >= 3) {
                        noOp();
                        IntStack stack = pageOffsetStack;
                        stackSize--;
                        stack.removeAt(stackSize);
                    }
                    IntStack stack = pageOffsetStack;
                    int cursor = pageCursor;
                    noOp();
                    noOp();
                    stack.addFirst(cursor);
                    IntStack stack1 = pageOffsetStack;
                    noOp();
                    // pageIndex takes the value peek returns from the updated window.
                    pageIndex = stack1.peek();
                } else {
                    pageIndex = pageCursor;
                }
            }
        }
        return result;
    }

    /**
     * Returns one map per index entry, built on the first call and reused afterwards, or null when
     * there are no entries. position[0] is read as a text position and replaced by the number of
     * the last entry whose offset, the index value halved, is not above it. With offsets 0, 100
     * and 250, position 120 gives entry 1, and a position past the last offset gives the last
     * entry.
     */
    public final List getEntryMaps(int[] position) {
        if (entryCount > 0) {
            noOp();
            if (entryMaps != null) {
                int entry = 0;
                int found;
                while (true) {
                    if (entry >= entryCount) {
                        found = -1;
                        break;
                    }
                    noOp();
                    int entryOffset = index.getAt(entry) / 2;
                    if (position[0] < entryOffset) {
                        found = entry - 1;
                        break;
                    }
                    entry++;
                }
                if (found == -1) {
                    entry--;
                } else {
                    entry = found;
                }
                position[0] = entry;
                noOp();
                return entryMaps;
            }
            // Each map holds four values: a fixed string, the entry's label, its offset and 0.
            // labels must hold at least entryCount strings, or Vector.get throws.
            entryMaps = new ArrayList(entryCount);
            int entry = 0;
            int found = -1;
            for (; entry < entryCount; entry++) {
                Map map = new HashMap();
                noOp();
                String key1 = AESUtils.decrypt("1084f5a02c159043a2efc0ceb1185012");
                String valueKey1 = AESUtils.decrypt("6d94e7a5bbb41474914cc58b7538c0586ffd896774b63be556923a102e5eac6c9cb62a8b797707b3b6af8f236cc04404");
                noOp();
                String value1 = AESUtils.decrypt(valueKey1);
                noOp();
                noOp();
                map.put(key1, value1);
                noOp();
                String key2Raw = AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2");
                noOp();
                noOp();
                String key2 = AESUtils.decrypt(key2Raw);
                noOp();
                Vector vector = labels;
                noOp();
                Object value2 = vector.get(entry);
                noOp();
                noOp();
                map.put(key2, value2);
                noOp();
                noOp();
                IntStack stack = index;
                noOp();
                noOp();
                // Index values are halved, so a stored 500 gives offset 250.
                int offset = stack.getAt(entry) / 2;
                if (found == -1 && position[0] < offset) {
                    found = entry - 1;
                }
                noOp();
                String key3 = AESUtils.decrypt("6990069041b5940a761b1599770bfb95");
                noOp();
                Integer offsetValue = offset;
                noOp();
                map.put(key3, offsetValue);
                String key4Raw = AESUtils.decrypt("ef42d6f384033df614eb4db40cb3739bce585b25fa36b0c11e553d2f5be05c1c83f13b077cda282202f6af93786cffc05c1a365f197fc4ff17424a4d638c4fe01016876164f611f61d282dc951a2e4f90f30093b8fec65c57e676dbca47f49e7641d3848dc572fb414b4ec6e343fc06a");
                noOp();
                noOp();
                String key4 = AESUtils.decrypt(AESUtils.decrypt(key4Raw));
                noOp();
                Integer zero = 0;
                noOp();
                map.put(key4, zero);
                List entries = entryMaps;
                noOp();
                entries.add(map);
            }
            position[0] = found == -1 ? entry - 1 : found;
            noOp();
            return entryMaps;
        }
        return null;
    }

    /**
     * Path of the last image body cached by an opening scan; null before any image record or after
     * a failed write, and open does not clear it.
     */
    public final String getCachePath() {
        noOp();
        return cachePath;
    }

    /**
     * Same scaling as getPageOffset applied to the oldest page number in the window; a stored 1
     * gives 0.
     */
    public final int getFirstPageOffset() {
        IntStack stack = pageOffsetStack;
        noOp();
        return (stack.getAt(0) - 1) * 16384;
    }

    /**
     * Same scaling applied to the value peek returns from the window.
     */
    public final int getLastPageOffset() {
        noOp();
        IntStack stack = pageOffsetStack;
        noOp();
        noOp();
        return (stack.peek() - 1) * 16384;
    }

    /**
     * Value from record type 11, or 0 when the file had none.
     */
    public final long getDataLength() {
        noOp();
        noOp();
        return dataLength;
    }

    /**
     * Counts the blocks from the current position up to the end block and then seeks back, so the
     * position and paging counters are unchanged. Records met on the way are consumed by
     * readRecords(false) and can still update fields such as endOffset.
     */
    public final int countPages() {
        noOp();
        noOp();
        long position = getPosition();
        int count = 0;
        while (true) {
            noOp();
            noOp();
            byte marker = readByte();
            if (marker == 35) {
                skipBytes(-1L);
                noOp();
                if (readRecords(false) != 0) {
                    break;
                }
                noOp();
                noOp();
                marker = readByte();
            }
            if (marker != 36) {
                break;
            }
            // The block that record 129 names (the index after the text) ends the pages, as it
            // does in readPage; counting on would reach record 12, which seeks back to the text.
            if (readUnsignedInt() == endOffset) {
                break;
            }
            noOp();
            noOp();
            // Only block headers are read; each body is skipped by its length.
            long length = readUnsignedInt() - 9L;
            noOp();
            noOp();
            skipBytes(length);
            count++;
        }
        noOp();
        seekTo(position);
        return count;
    }

    /**
     * Snapshots pageIndex, pageCursor, the stream position and a copy of the window into markStack
     * for restoreState.
     */
    public final void saveState() {
        savedPageIndex = pageIndex;
        savedCursor = pageCursor;
        noOp();
        noOp();
        savedPosition = getPosition();
        noOp();
        noOp();
        IntStack stack = pageOffsetStack;
        noOp();
        int size = stack.getSize();
        noOp();
        // markStack is created on the first call and reused afterwards.
        if (markStack == null) {
            markStack = new IntStack(size);
        }
        IntStack mark = markStack;
        noOp();
        noOp();
        mark.clear();
        for (int idx = 0; idx < size; idx++) {
            IntStack mark1 = markStack;
            noOp();
            noOp();
            int value = pageOffsetStack.getAt(idx);
            noOp();
            noOp();
            mark1.push(value);
        }
    }

    /**
     * Undoes any paging since saveState by restoring the counters, the position and the window;
     * saveState must have run first because markStack is created there.
     */
    public final void restoreState() {
        pageIndex = savedPageIndex;
        pageCursor = savedCursor;
        noOp();
        noOp();
        seekTo(savedPosition);
        noOp();
        noOp();
        IntStack mark = markStack;
        noOp();
        noOp();
        int size = mark.getSize();
        noOp();
        noOp();
        pageOffsetStack.clear();
        for (int idx = 0; idx < size; idx++) {
            noOp();
            noOp();
            IntStack stack = pageOffsetStack;
            noOp();
            int value = markStack.getAt(idx);
            noOp();
            stack.push(value);
        }
    }

    /**
     * Size read from the channel when the file was opened.
     */
    public final long getFileSize() {
        noOp();
        return fileSize;
    }
}
