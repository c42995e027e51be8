/*
 * Turns a byte stream of angle-bracket markup into calls on a TokenHandler: element starts and
 * ends, text runs, attribute name and value pairs through an AttributeCollector, and maps of
 * scoped attributes that child elements inherit. The constructor reads up to 256 bytes, stopping
 * at the first '>', to pick the character encoding. parse then reads the stream in chunks and runs
 * a hand-written state machine whose state, partial-token buffers and open-element stack carry
 * over from one chunk to the next. Character arrays and ChapterEntry token buffers come from
 * static synchronized pools shared by every instance, and releaseBuffers hands them back once
 * parsing ends. Entity references resolve through a cached table of five named entities plus
 * decimal and hex numeric references.
 */
package app.markup.reader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import app.markup.util.ArrayUtils;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class MarkupTokenizer {
    /**
     * Size of every chunk buffer: each read fills at most 65536 chars, and the same value is the
     * key under which spare buffers wait in bufferPoolBySize.
     */
    private static final int BUFFER_SIZE = 65536;
    /**
     * Only the starting capacity of tagStack, not a nesting limit; the stack doubles when full
     * (10, then 20, then 40 slots).
     */
    private static final int MAX_DEPTH = 10;

    private final char[] buffer;
    private final InputStreamReader reader;
    private final TokenHandler handler;
    private final boolean collectAttributes;
    /**
     * Count of header chars already in buffer from the constructor's look-ahead; the first pass of
     * parse scans these before reading from the reader.
     */
    private int pendingLength;

    /**
     * Static cache of entity tables keyed by the List the handler returns from entityNames, so
     * handlers sharing one list share one table.
     */
    private static HashMap entityTables;

    /**
     * Accumulators for a token that may span chunk boundaries or be interrupted by an entity; each
     * is emptied by setting its length to 0, mostly inside internString.
     */
    private final ChapterEntry nameBuffer;
    private final ChapterEntry attrNameBuffer;
    private final ChapterEntry attrValueBuffer;
    private final ChapterEntry cdataBuffer;
    private final ChapterEntry entityNameBuffer;

    /**
     * ChapterEntry objects waiting for reuse; borrowBuffer and recycleBuffer guard this queue with
     * the class lock.
     */
    private static Queue bufferPool;
    /**
     * Queues of spare char arrays keyed by array length; only BUFFER_SIZE arrays are ever
     * requested from it.
     */
    private static HashMap bufferPoolBySize;

    static {
        bufferPoolBySize = new HashMap();
        bufferPool = new LinkedList();
        entityTables = new HashMap();
    }

    /**
     * Borrows all pooled buffers first, then reads the header through the raw stream before
     * wrapping it in a reader, so the encoding the header names applies to every byte after the
     * header.
     */
    public MarkupTokenizer(TokenHandler handler_, InputStream inputStream) throws IOException {
        nameBuffer = borrowBuffer();
        cdataBuffer = borrowBuffer();
        attrNameBuffer = borrowBuffer();
        attrValueBuffer = borrowBuffer();
        entityNameBuffer = borrowBuffer();
        handler = handler_;
        collectAttributes = handler_.wantsAttributes();
        // Default encoding, kept unless the header test below finds a quoted value.
        String encoding = AESUtils.decrypt(AESUtils.decrypt("ea07948bf04c79f9581199cf6f0ee2d2ee62dcaffcf670a09b8b6652f85b1284556ba029189cfb0b90ab47e1a494f353"));
        buffer = borrowChars();
        boolean foundTerminator = false;
        int lookAheadSize = 0;
        // Reads byte by byte up to 256 bytes, stopping just after the first '>' (byte 62); e.g. a
        // header ending at byte 40 gives lookAheadSize 40.
        for (int i = 0; i < 256; i++) {
            int ch = inputStream.read();
            lookAheadSize = i + 1;
            // Each byte is stored as a char without decoding, so when the look-ahead is replayed
            // in parse it is scanned as one char per byte.
            buffer[i] = (char)ch;
            if (ch == 62) {
                foundTerminator = true;
                break;
            }
        }
        // Assume the look-ahead is ordinary content that parse must replay; cleared below only
        // when it is a recognised header.
        this.pendingLength = lookAheadSize;
        if (foundTerminator) {
            String header = new String(buffer, 0, lookAheadSize).trim();
            // The header must start and end with the two decrypted markers; anything else leaves
            // pendingLength set so the bytes are parsed as content.
            if (header.startsWith(AESUtils.decrypt(AESUtils.decrypt("6ddceaebbf1541f3dba62aa0794de1c1d52e5d46ace8651a2b7f5bb3aab2b7a05d25cf444155b2c4df86edd28eaa77ab"))) && header.endsWith(AESUtils.decrypt("dab094ccd41d5f956d5c909074acedd7"))) {
                // A recognised header is consumed here and never reaches the handler.
                this.pendingLength = 0;
                // The encoding name is the text between the first two double quotes (char 34)
                // after this key; e.g. key at 10, quotes at 20 and 26 give substring(21, 26). A
                // key found at index 0, or a missing quote, keeps the default.
                int encStart = header.indexOf(AESUtils.decrypt("00b93bcf57998250ffedea4bdc5053f3"));
                if (encStart > 0) {
                    int q1 = header.indexOf(34, encStart);
                    if (q1 > 0) {
                        int q2 = header.indexOf(34, q1 + 1);
                        if (q2 > 0) {
                            encoding = header.substring(q1 + 1, q2);
                        }
                    }
                }
            }
        }
        // The reader starts at the byte after the look-ahead, because the raw stream has already
        // been advanced past it.
        this.reader = new InputStreamReader(inputStream, encoding);
    }

    /**
     * Reuses a spare BUFFER_SIZE array if one exists, otherwise allocates one; old contents are
     * not cleared, but parse overwrites the part it scans.
     */
    private static synchronized char[] borrowChars() {
        java.util.Queue pool = (java.util.Queue)bufferPoolBySize.get(BUFFER_SIZE);
        if (pool != null) {
            char[] arr = (char[])pool.poll();
            if (arr != null) return arr;
        }
        return new char[BUFFER_SIZE];
    }

    /**
     * Files the array under its own length, creating that size's queue on first use.
     */
    private static synchronized void recycleChars(char[] arr) {
        java.util.Queue pool = (java.util.Queue)bufferPoolBySize.get(arr.length);
        if (pool == null) {
            pool = new LinkedList();
            bufferPoolBySize.put(arr.length, pool);
        }
        pool.add(arr);
    }

    /**
     * Hands out a pooled ChapterEntry or a new one; all five token buffers of one tokenizer come
     * through here.
     */
    private static synchronized ChapterEntry borrowBuffer() {
        ChapterEntry entry = (ChapterEntry)bufferPool.poll();
        if (entry == null) {
            entry = new ChapterEntry((byte) 0);
        }
        return entry;
    }

    private static synchronized void recycleBuffer(ChapterEntry entry) {
        bufferPool.add(entry);
    }

    /**
     * Returns the char buffer and the name, attribute-name, attribute-value and entity-name
     * entries to the static pools; calling parse afterwards would share them with whichever
     * tokenizer borrows them next.
     */
    final void releaseBuffers() {
        recycleChars(buffer);
        recycleBuffer(nameBuffer);
        recycleBuffer(attrNameBuffer);
        recycleBuffer(attrValueBuffer);
        recycleBuffer(entityNameBuffer);
    }

    /**
     * Builds one table per distinct list on first request and reuses it afterwards; the list is
     * used only as the key, and each new table starts with five entries that map to &, ', >, < and
     * ".
     */
    private static synchronized HashMap entityTableFor(List entities) {
        HashMap table = (HashMap)entityTables.get(entities);
        if (table == null) {
            table = new HashMap();
            table.put(AESUtils.decrypt("73078177c507293e3b2066ccb753c5fc"), new char[]{'&'});
            table.put(AESUtils.decrypt(AESUtils.decrypt("19b6ae08900f24d70cb2de8d48b32e6b34f6dd2e66ce2afed2dbc2c319dffb4e1c52e541884538963f5fb4de9876f65f")), new char[]{'\''});
            table.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3fac4f5dd7ba5bf919c60107d70ae2002ced8b1e6a12bebf1df974a36acf3f3116b14fb82a43e34f1b487b4a1c6b1f6330d48ae08194c8b4b60f2498966995157fecb58aa87960c6723cce9687edd718cdb335aef6b6952cbdc347346cd6d7719ad9f60e0fa25ecc193445c4604dc2f0"))), new char[]{'>'});
            table.put(AESUtils.decrypt("de9da581f7d32f461b4023393a90d2fe"), new char[]{'<'});
            table.put(AESUtils.decrypt(AESUtils.decrypt("0346a96c972b779247cc9a6932f31709b956f1131c178c8cb58e45c29f42b947605c40f4bf89b77b1ff913d12400c361")), new char[]{'\"'});
            entityTables.put(entities, table);
        }
        return table;
    }

    /**
     * Looks the name up first; on a miss, a name starting with '#' is treated as a numeric
     * reference. The class lock guards the shared table, which gains entries here.
     */
    private static synchronized char[] lookupEntity(HashMap table, String name) {
        char[] result = (char[])table.get(name);
        // Char 35 is '#'; an empty name or one without '#' returns null.
        if (result == null && name.length() > 0 && name.charAt(0) == 35) {
            try {
                int codePoint;
                // A lowercase 'x' (char 120) after '#' means hex: "#x41" parses "41" base 16 to
                // 65. Otherwise decimal: "#65" also gives 65. "#X41" goes to the decimal branch,
                // fails, and returns null.
                if (name.length() > 1 && name.charAt(1) == 120) {
                    codePoint = Integer.parseInt(name.substring(2), 16);
                } else {
                    codePoint = Integer.parseInt(name.substring(1));
                }
                result = new char[] { (char)codePoint };
                // Caches the one-char result so later uses of the same numeric name skip parsing.
                table.put(name, result);
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    /**
     * Gives the same String object for equal token text within one parse call, and always empties
     * entry so the caller's buffer is ready for the next token.
     */
    private static String internString(Map pool, ChapterEntry entry) {
        String result = (String)pool.get(entry);
        if (result == null) {
            result = entry.toString();
            // The key stored is a new ChapterEntry built from entry, not entry itself, because
            // entry is cleared right after and reused for the next token.
            pool.put(new ChapterEntry(entry), result);
        }
        entry.length = 0;
        return result;
    }

    /**
     * Sends the element's scoped-attribute map before startElement when there is one, then clears
     * the collector so the next tag starts with no attributes. The return value is ignored by
     * callers.
     */
    private static boolean emitElementWithAttributes(TokenHandler handler_, String tagName, AttributeCollector collector, HashMap attrs) {
        if (attrs != null) {
            handler_.attributes(attrs);
        }
        handler_.startElement(tagName, collector);
        collector.reset();
        return false;
    }

    /**
     * Used for self-closing tags: start and end go out together, and nothing is pushed onto
     * tagStack or attrMapStack.
     */
    private static boolean emitElement(TokenHandler handler_, String tagName, AttributeCollector collector) {
        handler_.startElement(tagName, collector);
        handler_.endElement(tagName);
        collector.reset();
        return false;
    }

    /**
     * Each pass reads one chunk, places it at the end of buf and scans until an index runs past
     * the array; the state and partial tokens carry into the next pass. Ends when the reader
     * reports no more data.
     */
    final void parse() throws IOException {
        HashMap entityTable = entityTableFor(this.handler.entityNames());
        InputStreamReader reader_ = this.reader;
        // Root of attribute scoping: an empty map when the handler wants attributes, otherwise
        // null; rootScopeMap keeps it so closing tags can fall back to it.
        HashMap scopeMap = this.collectAttributes ? new HashMap() : null;
        HashMap rootScopeMap = scopeMap;
        // One entry per open element (null when it set no scoped attributes), so while attributes
        // are collected its size equals depth.
        ArrayList attrMapStack = new ArrayList();
        char[] buf = this.buffer;
        ChapterEntry nameBuffer_ = this.nameBuffer;
        ChapterEntry cdataBuffer_ = this.cdataBuffer;
        ChapterEntry attrNameBuffer_ = this.attrNameBuffer;
        ChapterEntry attrValueBuffer_ = this.attrValueBuffer;
        // When true, attribute values bypass the intern pool and every value gets its own String.
        boolean useHashRefs = this.handler.keepsRawValues();
        ChapterEntry entityNameBuffer_ = this.entityNameBuffer;
        // Per-call pool; equal tag, attribute and entity names share one String during this parse
        // only.
        HashMap internPool = new HashMap();
        AttributeCollector attrCollector = new AttributeCollector();
        String[] tagStack = new String[MAX_DEPTH];
        int dataLen = 0;
        // Starts in BEFORE_FIRST_TAG, so any text before the first '<' is never reported.
        int state = 0;
        int pos = 0;
        int tagStart = 0;
        int depth = 0;
        HashMap attrMap = null;
        // State to resume after an entity reference, which also decides where the replacement
        // chars go.
        int entityReturnState = 0;
        for (;;) {
            // The first pass uses the header bytes left by the constructor; later passes read
            // through the decoding reader.
            if (this.pendingLength > 0) {
                dataLen = this.pendingLength;
                this.pendingLength = 0;
            } else {
                dataLen = reader_.read(buf);
            }
            // read returns -1 at end of stream, which ends parsing; a partial token still held in
            // a buffer at that point is not sent.
            if (dataLen <= 0) {
                break;
            }
            // Data is moved to the end of the buffer, so running past it ends the scan below
            int shift = 0;
            // E.g. 100 chars read: shift is 65436, the chars move to 65436..65535 and dataLen
            // becomes 65536, so the array end is also the end of data.
            if (dataLen < buf.length) {
                shift = buf.length - dataLen;
                System.arraycopy(buf, 0, buf, shift, dataLen);
                dataLen = buf.length;
            }
            tagStart = shift;
            // One before the first char, because every state advances pos before reading.
            pos = shift - 1;
            // Scanning loops do no bounds checks; moving past index 65535 throws
            // ArrayIndexOutOfBoundsException, caught below as the end-of-chunk signal.
            try {
                for (;;) {
                    switch (state) {
                    case 0: {
                        // BEFORE_FIRST_TAG
                        while (true) {
                            pos++;
                            // Char 60 is '<'; this state is entered only at the start of the
                            // stream.
                            if (buf[pos] == 60) {
                                state = 13;
                                tagStart = pos + 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        // TEXT_NODE
                        while (true) {
                            pos++;
                            char ch = buf[pos];
                            if (ch == 60) {
                                // Text ending at a tag goes to textSegment, while text cut by an
                                // entity or by the chunk end goes to characters, so one text run
                                // can arrive in several calls.
                                if (pos > tagStart) {
                                    this.handler.textSegment(buf, tagStart, pos - tagStart);
                                }
                                state = 13;
                                break;
                            } else if (ch == 38) {
                                if (pos > tagStart) {
                                    // Text before the '&' is sent first so that the entity's
                                    // replacement follows it in order.
                                    this.handler.characters(buf, tagStart, pos - tagStart);
                                }
                                entityReturnState = 3;
                                state = 23;
                                tagStart = pos + 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 13: {
                        // TAG_OPENED
                        pos++;
                        char ch = buf[pos];
                        // '!' (33) opens comments, CDATA and declarations; '/' (47) a closing tag;
                        // '?' (63) a processing instruction; any other char begins a tag name at
                        // pos.
                        if (ch == 33) {
                            state = 10;
                        } else if (ch == 47) {
                            state = 2;
                            tagStart = pos + 1;
                        } else if (ch == 63) {
                            state = 11;
                        } else {
                            state = 1;
                            tagStart = pos;
                        }
                        break;
                    }
                    case 1: {
                        // TAG_NAME
                        while (true) {
                            pos++;
                            char ch = buf[pos];
                            if (ch == 62) {
                                // Appends rather than sets, because part of the name may already
                                // be buffered from an earlier chunk or an entity.
                                nameBuffer_.append(buf, tagStart, pos - tagStart);
                                String tagName = internString(internPool, nameBuffer_);
                                // Grows the stack before pushing when it is full; e.g. opening an
                                // element at depth 10 grows 10 slots to 20.
                                if (depth == tagStack.length) {
                                    tagStack = ArrayUtils.grow(tagStack, depth, depth << 1);
                                }
                                tagStack[depth++] = tagName;
                                if (this.collectAttributes) {
                                    // An element with its own scoped attributes becomes the scope
                                    // that descendants' new maps copy from.
                                    if (attrMap != null) {
                                        scopeMap = attrMap;
                                    }
                                    // Pushed even when null so the stack stays aligned with
                                    // tagStack for popping on close.
                                    attrMapStack.add(attrMap);
                                }
                                emitElementWithAttributes(this.handler, tagName, attrCollector, attrMap);
                                attrMap = null;
                                tagStart = pos + 1;
                                state = 3;
                                break;
                            } else if (ch == 47) {
                                // A '/' inside the name makes a self-closing tag; state 19 then
                                // skips whatever remains up to '>'.
                                nameBuffer_.append(buf, tagStart, pos - tagStart);
                                emitElement(this.handler, internString(internPool, nameBuffer_), attrCollector);
                                attrMap = null;
                                state = 19;
                                break;
                            } else if (ch == 38) {
                                nameBuffer_.append(buf, tagStart, pos - tagStart);
                                entityReturnState = 1;
                                state = 23;
                                tagStart = pos + 1;
                                break;
                            } else if (ch == 8 || ch == 9 || ch == 10 || ch == 11 || ch == 12 || ch == 13 || ch == 32) {
                                nameBuffer_.append(buf, tagStart, pos - tagStart);
                                state = 14;
                                break;
                            }
                        }
                        break;
                    }
                    case 2: {
                        // TAG_CLOSING
                        while (true) {
                            pos++;
                            char ch = buf[pos];
                            if (ch == 62) {
                                // A closing tag with no open element sends no event but still
                                // returns to text.
                                if (depth > 0) {
                                    HashMap closingAttrs = attrMap;
                                    if (this.collectAttributes) {
                                        // A null entry means the closing element set no
                                        // attributes, so the scope stays as it was. Otherwise the
                                        // scope falls back to the nearest non-null ancestor map,
                                        // or to the starting empty map when there is none, and
                                        // the handler is sent that map again after endElement.
                                        HashMap popped = (HashMap)attrMapStack.remove(depth - 1);
                                        if (popped != null) {
                                            scopeMap = rootScopeMap;
                                            closingAttrs = rootScopeMap;
                                            // fall back to the nearest enclosing attribute map
                                            for (int i = attrMapStack.size() - 1; i >= 0; i--) {
                                                HashMap candidate = (HashMap)attrMapStack.get(i);
                                                if (candidate != null) {
                                                    scopeMap = candidate;
                                                    closingAttrs = candidate;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    // The name after '/' is never read; the element closed is
                                    // whichever is on top of tagStack.
                                    this.handler.endElement(tagStack[--depth]);
                                    if (closingAttrs != null) {
                                        this.handler.attributes(closingAttrs);
                                    }
                                    attrMap = null;
                                }
                                tagStart = pos + 1;
                                state = 3;
                                break;
                            }
                        }
                        break;
                    }
                    case 14: {
                        // TAG_NAME_END
                        pos++;
                        char ch = buf[pos];
                        // Same push and emit as a '>' right after the name, but reached after
                        // attributes or trailing whitespace.
                        if (ch == 62) {
                            String tagName = internString(internPool, nameBuffer_);
                            if (depth == tagStack.length) {
                                tagStack = ArrayUtils.grow(tagStack, depth, depth << 1);
                            }
                            tagStack[depth++] = tagName;
                            if (this.collectAttributes) {
                                if (attrMap != null) {
                                    scopeMap = attrMap;
                                }
                                attrMapStack.add(attrMap);
                            }
                            emitElementWithAttributes(this.handler, tagName, attrCollector, attrMap);
                            attrMap = null;
                            tagStart = pos + 1;
                            state = 3;
                        } else if (ch == 47) {
                            // nameBuffer still holds the tag name here because attribute parsing
                            // uses separate buffers.
                            emitElement(this.handler, internString(internPool, nameBuffer_), attrCollector);
                            attrMap = null;
                            state = 19;
                        } else if (ch == 8 || ch == 9 || ch == 10 || ch == 11 || ch == 12 || ch == 13 || ch == 32) {
                            // whitespace, skip
                        } else {
                            // Any other char starts an attribute name, which begins at pos.
                            tagStart = pos;
                            state = 20;
                        }
                        break;
                    }
                    case 19: {
                        // TAG_SELF_CLOSING - skip to >
                        while (true) {
                            pos++;
                            if (buf[pos] == 62) {
                                state = 3;
                                tagStart = pos + 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 20: {
                        // ATTR_NAME
                        while (true) {
                            pos++;
                            char ch = buf[pos];
                            // Char 61 is '='; the name ends there and the value search begins.
                            if (ch == 61) {
                                attrNameBuffer_.append(buf, tagStart, pos - tagStart);
                                state = 18;
                                break;
                            } else if (ch == 8 || ch == 9 || ch == 10 || ch == 11 || ch == 12 || ch == 13 || ch == 32) {
                                attrNameBuffer_.append(buf, tagStart, pos - tagStart);
                                state = 17;
                                break;
                            } else if (ch == 38) {
                                attrNameBuffer_.append(buf, tagStart, pos - tagStart);
                                entityReturnState = 20;
                                state = 23;
                                tagStart = pos + 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 17: {
                        // ATTR_NAME_END - skip to =
                        while (true) {
                            // Everything up to the next '=' is skipped, so `a = "x"` is read like
                            // `a="x"`.
                            pos++;
                            if (buf[pos] == 61) {
                                state = 18;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // ATTR_VALUE_START - skip to a quote
                        while (true) {
                            pos++;
                            char ch = buf[pos];
                            // Only quoted values are read: chars before the first " (34) or ' (39)
                            // are skipped, and the value starts after the quote.
                            if (ch == 34) {
                                state = 21;
                                tagStart = pos + 1;
                                break;
                            } else if (ch == 39) {
                                state = 22;
                                tagStart = pos + 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 21: {
                        // ATTR_VALUE_DOUBLE_QUOTE
                        while (true) {
                            pos++;
                            char ch = buf[pos];
                            // The value ends only at the same kind of quote that opened it; the
                            // other kind is kept as plain text.
                            if (ch == 34) {
                                attrValueBuffer_.append(buf, tagStart, pos - tagStart);
                                state = 15;
                                break;
                            } else if (ch == 38) {
                                attrValueBuffer_.append(buf, tagStart, pos - tagStart);
                                entityReturnState = 21;
                                state = 23;
                                tagStart = pos + 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 22: {
                        // ATTR_VALUE_SINGLE_QUOTE
                        while (true) {
                            pos++;
                            char ch = buf[pos];
                            if (ch == 39) {
                                attrValueBuffer_.append(buf, tagStart, pos - tagStart);
                                state = 15;
                                break;
                            } else if (ch == 38) {
                                attrValueBuffer_.append(buf, tagStart, pos - tagStart);
                                entityReturnState = 22;
                                state = 23;
                                tagStart = pos + 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 15: {
                        // ATTR_END
                        pos++;
                        char ch = buf[pos];
                        // Whitespace after the closing quote commits the attribute and goes back
                        // to look for more attributes or the tag end.
                        if (ch == 8 || ch == 9 || ch == 10 || ch == 11 || ch == 12 || ch == 13 || ch == 32) {
                            state = 14;
                        } else if (ch == 47 || ch == 62) {
                            // '/' or '>' is stepped back over so state 14 reads it again after the
                            // attribute below is committed.
                            pos--; // re-read
                            state = 14;
                        } else if (ch == 34) {
                            // a quote right after the closing one adds a quote to the value
                            if (pos != 0) {
                                attrValueBuffer_.append(buf, pos - 1, 1);
                            }
                            break;
                        } else {
                            state = 20;
                            break;
                        }
                        // Reached only for whitespace, '/' or '>'; interning also empties
                        // attrNameBuffer for the next attribute.
                        String attrName = internString(internPool, attrNameBuffer_);
                        if (this.collectAttributes) {
                            // This exact name does not go to the collector; its value is stored in
                            // the element's scoped map under a fixed key.
                            if (attrName.equals(AESUtils.decrypt("5807dc9a08182ad4e97a93dcdb2b3122"))) {
                                if (attrMap == null) {
                                    // A new map starts as a copy of the current scope, so the
                                    // element inherits its ancestors' entries while its own
                                    // additions leave the ancestors' maps unchanged.
                                    attrMap = new HashMap(scopeMap);
                                }
                                attrMap.put(AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"), attrValueBuffer_.toString());
                                attrValueBuffer_.length = 0;
                                state = 14;
                                break;
                            } else {
                                String prefix = AESUtils.decrypt(AESUtils.decrypt("d6f72e8859ccfe164accb6fc8ec707a4842c78a2875bc70f3be42612e96490f2643fd5964288b215b93466605d836854"));
                                // Names with this prefix also go to the scoped map instead of the
                                // collector.
                                if (attrName.startsWith(prefix)) {
                                    if (attrMap == null) {
                                        attrMap = new HashMap(scopeMap);
                                    }
                                    // The key is the name without its first six characters.
                                    attrMap.put(attrName.substring(6), attrValueBuffer_.toString());
                                    attrValueBuffer_.length = 0;
                                    state = 14;
                                    break;
                                }
                            }
                        }
                        // Raw mode builds a fresh String and empties the value buffer by hand,
                        // since internString is not called.
                        if (useHashRefs) {
                            String attrValue = attrValueBuffer_.toString();
                            attrCollector.add(attrName, attrValue);
                            attrValueBuffer_.length = 0;
                            state = 14;
                        } else {
                            // Interned mode shares equal values within this parse; internString
                            // empties the buffer.
                            String attrValue = internString(internPool, attrValueBuffer_);
                            attrCollector.add(attrName, attrValue);
                            state = 14;
                        }
                        break;
                    }
                    case 10: {
                        // COMMENT_OPEN
                        pos++;
                        char ch = buf[pos];
                        // '-' (45) begins a comment, '[' (91) a CDATA section whose text starts
                        // after the '[', anything else a declaration skipped up to '>'.
                        if (ch == 45) {
                            state = 6;
                        } else if (ch == 91) {
                            state = 24;
                            tagStart = pos + 1;
                        } else {
                            state = 9;
                        }
                        break;
                    }
                    case 6: {
                        // COMMENT
                        while (true) {
                            pos++;
                            // The first dash found after "<!-" moves on to look for a second one.
                            if (buf[pos] == 45) {
                                state = 7;
                                break;
                            }
                        }
                        break;
                    }
                    case 7: {
                        // COMMENT_DASH
                        pos++;
                        // Two dashes in a row are needed; a lone dash returns to scanning the
                        // comment.
                        if (buf[pos] == 45) {
                            state = 8;
                        } else {
                            state = 6;
                        }
                        break;
                    }
                    case 8: {
                        // COMMENT_DASH_DASH
                        pos++;
                        char ch = buf[pos];
                        // Only "-->" ends the comment; extra dashes keep this state, so "--->"
                        // also closes it.
                        if (ch == 62) {
                            state = 3;
                            tagStart = pos + 1;
                        } else if (ch == 45) {
                            // stay
                        } else {
                            state = 6;
                        }
                        break;
                    }
                    case 9: {
                        // DECLARATION
                        while (true) {
                            pos++;
                            // Declarations are skipped whole, with no handler call.
                            if (buf[pos] == 62) {
                                state = 3;
                                tagStart = pos + 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 11: {
                        // XML_PROCESSING
                        while (true) {
                            pos++;
                            // Processing instructions are skipped with no handler call and end
                            // only at "?>"; a '?' followed by anything else returns to scanning.
                            if (buf[pos] == 63) {
                                state = 12;
                                break;
                            }
                        }
                        break;
                    }
                    case 12: {
                        // XML_PROCESSING_END
                        pos++;
                        if (buf[pos] == 62) {
                            state = 3;
                            tagStart = pos + 1;
                        } else {
                            state = 11;
                        }
                        break;
                    }
                    case 23: {
                        // ENTITY_REF
                        while (true) {
                            pos++;
                            // Char 59 is ';'; all chars between '&' and ';' form the entity name.
                            if (buf[pos] == 59) {
                                entityNameBuffer_.append(buf, tagStart, pos - tagStart);
                                tagStart = pos + 1;
                                // Scanning resumes after the ';' in the state the '&' came from,
                                // with that state's buffer keeping what came before the '&'.
                                state = entityReturnState;
                                String entityName = internString(internPool, entityNameBuffer_);
                                char[] bytes = lookupEntity(entityTable, entityName);
                                // Unknown names and numeric names that do not parse give null, so
                                // the reference produces no output at all.
                                if (bytes != null && bytes.length != 0) {
                                    switch (entityReturnState) {
                                    case 1: // TAG_NAME
                                        nameBuffer_.append(bytes, 0, bytes.length);
                                        break;
                                    case 3: // TEXT_NODE
                                        this.handler.characters(bytes, 0, bytes.length);
                                        break;
                                    case 20: // ATTR_NAME
                                        attrNameBuffer_.append(bytes, 0, bytes.length);
                                        break;
                                    case 21: // ATTR_VALUE_DOUBLE_QUOTE
                                    case 22: // ATTR_VALUE_SINGLE_QUOTE
                                        attrValueBuffer_.append(bytes, 0, bytes.length);
                                        break;
                                    default:
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                    case 24: {
                        // CDATA
                        while (true) {
                            pos++;
                            if (buf[pos] == 93) {
                                state = 25;
                                break;
                            }
                        }
                        break;
                    }
                    case 25: {
                        // CDATA_BRACKET
                        pos++;
                        if (buf[pos] == 93) {
                            state = 26;
                        } else {
                            state = 24;
                        }
                        break;
                    }
                    case 26: {
                        // CDATA_BRACKET_BRACKET
                        pos++;
                        if (buf[pos] == 62) {
                            // The buffer now holds everything from after "<![" up to, not
                            // including, the final '>', which means it ends with the two ']'
                            // chars.
                            cdataBuffer_.append(buf, tagStart, pos - tagStart);
                            int len = cdataBuffer_.length;
                            // Content goes out only when the first six chars match the decrypted
                            // marker; the trailing two ']' are dropped. E.g. length 11 sends 3
                            // chars from offset 6; length 8 (no content) sends nothing.
                            if (len > 8) {
                                char[] chars = cdataBuffer_.chars;
                                String cdataStart = new String(chars, 0, 6);
                                if (cdataStart.equals(AESUtils.decrypt("fde25b72e7ac52033d01facf12eb81a6"))) {
                                    this.handler.characters(chars, 6, len - 8);
                                }
                            }
                            // Emptied here because this buffer is not cleared through
                            // internString.
                            cdataBuffer_.length = 0;
                            tagStart = pos + 1;
                            state = 3;
                        } else {
                            // A "]]" not followed by '>' is part of the content, so scanning
                            // continues and tagStart still marks the start of the section.
                            state = 24;
                        }
                        break;
                    }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // Buffer exhausted - save partial state
            }
            // After the chunk ends, chars from tagStart to the array end belong to an unfinished
            // token; they are saved or sent according to the current state, and the state itself
            // carries over to the next chunk.
            if (dataLen > tagStart) {
                switch (state) {
                case 3: // TEXT_NODE
                    // Text split at a chunk boundary reaches the handler as separate characters
                    // calls.
                    this.handler.characters(buf, tagStart, dataLen - tagStart);
                    break;
                case 1: // TAG_NAME
                    // The partial name is completed by appends on the next pass before it is
                    // interned.
                    nameBuffer_.append(buf, tagStart, dataLen - tagStart);
                    break;
                case 24: // CDATA
                case 25: // CDATA_BRACKET
                case 26: // CDATA_BRACKET_BRACKET
                    // All three CDATA states keep appending here, so a section may span many
                    // chunks before the "]]>" is found.
                    cdataBuffer_.append(buf, tagStart, dataLen - tagStart);
                    break;
                case 20: // ATTR_NAME
                    attrNameBuffer_.append(buf, tagStart, dataLen - tagStart);
                    break;
                case 21: // ATTR_VALUE_DOUBLE_QUOTE
                case 22: // ATTR_VALUE_SINGLE_QUOTE
                    attrValueBuffer_.append(buf, tagStart, dataLen - tagStart);
                    break;
                case 23: // ENTITY_REF
                    entityNameBuffer_.append(buf, tagStart, dataLen - tagStart);
                    break;
                }
            }
        }
    }
}
