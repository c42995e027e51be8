/*
 * Opens a zip-packaged e-book and builds a ChapterEntry holding its file table, title, author,
 * chapter order and table of contents. open either reuses a record from BookmarkStore or scans the
 * archive with scanEntries. parseOpfMetadata then reads the package XML, calls parseNavigation for
 * the navigation XML, and falls back to sorted content files when no chapter order was found.
 * Every read goes through the one shared zipReader: each step seeks to a stored entry offset,
 * reads the entry header, then parses from the reader itself. So open must run first, and each
 * call moves the position left by earlier ones.
 */
package app.book.loader;

import android.util.Xml;

import app.book.core.format.Keys;
import app.book.core.model.ChapterEntry;
import app.book.core.model.EntryTable;
import app.book.core.model.FileEntry;

import com.fenneLin.config.BookmarkStore;
import com.fenneLin.zip.ZipEntry;
import com.fenneLin.zip.ZipReader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class ZipBookLoader
{
    /**
     * Set in open from an AESUtils.decrypt result. It is handed to content-type files in
     * scanEntries and is the input encoding for both XML parses.
     */
    private String encoding; // 默认编码方式
    /**
     * Created by open and shared by every later read. Only one entry can be read at a time,
     * because each method seeks this same reader.
     */
    public ZipReader zipReader; // 电子书的压缩读取对象

    public ZipBookLoader()
    {
        return;
    }

    /**
     * Returns the cached or newly built book for the archive at file_path. A missing file throws
     * FileNotFoundException before anything else runs. Later failures are printed and swallowed,
     * so the result may be only partly filled. When no cached record exists and scanning throws,
     * the result is null.
     */
    public final ChapterEntry open(String file_path) throws FileNotFoundException
    {
        this.zipReader = new ZipReader(new FileInputStream(file_path));
        this.encoding = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dad5a215270c48017319ceecde1b083a20fe59c039c9691658b0b7879d47fd1af3e704351fa84a8afa595e3992175f0464597960f73b2d1ead27e91c6417f63cea726e74bbc12c6e701bd779eed0e4acd110f811c7b4692202d2038ca9f532538113dffca678720c313834b72cbe2454")));

        // The cache key is only the name after the last slash, so "/sdcard/books/a.zip" looks up
        // "a.zip". A path without a slash is used whole.
        int result = file_path.lastIndexOf('/');
        if (result != -1)
        {
            file_path = file_path.substring(result + 1);
        }

        ChapterEntry chapter = BookmarkStore.findBook(file_path);
        // No stored record exists, so the archive is scanned, the table attached and the metadata
        // parsed from scratch.
        if (chapter == null)
        {
            try
            {
                EntryTable entries = scanEntries(this.zipReader, this.encoding);
                chapter = new ChapterEntry();
                chapter.setEntries(entries);

                parseOpfMetadata(chapter);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            try
            {
                EntryTable cdir_entry = chapter.getEntries();
                // A stored table can be stale, so it is rebuilt from the archive when it asks for
                // a rescan. The rest of the stored record is kept.
                if (cdir_entry.needsRescan())
                {
                    EntryTable entries = scanEntries(this.zipReader, this.encoding);
                    chapter.setEntries(entries);
                }

                // 解析书的元数据
                if (chapter.chapters.isEmpty())
                {
                    // Metadata is parsed again only when the stored record has no chapters.
                    // parseOpfMetadata appends through addChapter, so running it on a filled
                    // record would add every chapter a second time.
                    parseOpfMetadata(chapter);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return chapter;
    }

    // 扫描压缩包中的所有文件
    private static EntryTable scanEntries(ZipReader reader, String encoding) throws IOException
    {
        // Walks the archive's entries in stored order, starting at offset 0 and jumping to each
        // entry's getNextOffset, until getEntryAt returns null. Directories are dropped, and each
        // file keeps its offset so later reads can seek straight to it.
        EntryTable table = new EntryTable();
        long offset = 0;

        while (true)
        {
            ZipEntry entry = reader.getEntryAt(offset);
            if (entry == null)
            {
                break;
            }

            offset = entry.getNextOffset();
            if (!entry.isDirectory())
            {
                FileEntry file = new FileEntry(entry.getOffset(), entry.getName()); // 自定义一个文件对象，包含偏移和名字两个参数
                // Only content-type files get the encoding here; files of other types are added
                // without it.
                if (file.getType() == Keys.CONTENT)
                {
                    file.setEncoding(encoding);
                }
                table.add(file);
            }

        }
        return table;
    }

    /**
     * Fills title, author and chapter order from the package-type file, then the table of contents
     * from the navigation-type file. It does nothing when the book or its table is null.
     */
    private void parseOpfMetadata(ChapterEntry book)
    {
        if ((book != null) && (book.getEntries() != null))
        {
            // 查找书的描述文件
            FileEntry entry = book.getEntries().findByType(Keys.PACKAGE);

            try
            {
                // Maps a key attribute of each item element seen inside the item list to a second
                // attribute holding a path. Order entries carry only a key, so this map is how
                // they are later resolved to files.
                HashMap hash = new HashMap();
                // Seek first, then read the header, so the reader sits at the entry's data; the
                // parser then reads that data as its input stream.
                this.zipReader.seek(entry.getOffset());
                ZipEntry zip_entry = this.zipReader.readEntryHeader();
                assert (zip_entry != null);
                XmlPullParser parser = Xml.newPullParser();
                int event_type;
                parser.setInput(this.zipReader, this.encoding); // 解析 xml

                // 循环读取 xml 文件
                event_type = parser.getEventType(); // 获取首个事件类型
                boolean in_item_list = false; // 是否在收集 键 -> 路径 的条目
                boolean in_order_list = false; // 是否在收集章节顺序
                while (true)
                {
                    // XmlPullParser event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
                    if (event_type == 1)
                    {
                        break;
                    }

                    String text;
                    switch (event_type)
                    {
                        case 2: // 获取子元素
                            text = parser.getName();
                            // Element names are compared case-insensitively against strings
                            // returned by AESUtils.decrypt. A match on this first name takes the
                            // element's text as the title.
                            if (!text.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("d380f31253196a206507720524d833e1bb9e1f83a3867c7694800aa4edcfc398314aba6e21d787f504bd894275e2833e"))))
                            {
                                if (text.equalsIgnoreCase(AESUtils.decrypt("88ea1a872b64f3309d0b7cebab4de7e0")))
                                {
                                    book.author = parser.nextText();
                                }
                                else {
                                    if (!text.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("9b486d060f381c91b6604af914c86a66de9468e32107a900bf68ed5a14d6f9e21686e1a48729bc5ef9a459d41b307589")))) {
                                        if (text.equalsIgnoreCase(AESUtils.decrypt("02cd24cfe246193142b1c83d97f923de")))
                                        {
                                            // Items count only between the start and end of the
                                            // list element matched above. For example, an item
                                            // with key k1 and path p1 stores k1 -> p1.
                                            if (in_item_list)
                                            {
                                                String key = parser.getAttributeValue(null, AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d"));
                                                String value_name = (AESUtils.decrypt(AESUtils.decrypt("7d7ec95e97f94ffa230ad2d2018e12e93738b77052a3f05ad248293c787e8edfac0c536f1a7e7c59199806f20b84b8ce5aeadff731ae63cbed71d5cfd230f94813a4f5b22ee8f53e9a549ab7ce67b5e1857dba05bf22374633f93224985cb9a425d5a746c470d173ff793866cb1fca32")));
                                                String attr = parser.getAttributeValue(null, value_name);
                                                hash.put(key, attr);
                                            }
                                        }
                                        else if (text.equalsIgnoreCase(AESUtils.decrypt("71995883e58a50be89c60cb504610e1f")))
                                        {
                                            in_order_list = true;
                                        }
                                        else if (text.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("10dfa8705275c119c81fb420db373334eba1abe29e8f6f78cb058e854d664608c515bcbf9ce2cf5429d56f7597b403b4cff8a24120c8d22455d1ea7a0ccfb745489d96b8e6b0634967ffd6d275e9a02157862575719add9019773d8e85e1f8e87064c3eee88fa4d0645247ced52b27dd"))))
                                        {
                                            // Order entries are used only inside the order list.
                                            // Each one is resolved key -> path -> FileEntry, and
                                            // unknown keys or paths are skipped. The pushed
                                            // chapter index is the count before adding, so the
                                            // first resolved entry gets 0 and the next gets 1.
                                            if (in_order_list)
                                            {
                                                String ref_name = AESUtils.decrypt("c2869fe4efe9cdd2b0c6c7a3b32cbc43f2963f93b335a8195d974033684520e4d648781b24344aa8b0d1f383ef3726df");
                                                String target_path = (String)hash.get(parser.getAttributeValue(null, AESUtils.decrypt(ref_name)));
                                                if (target_path != null) {
                                                    FileEntry file = book.getEntries().findByPath(target_path);
                                                    if (file != null) {
                                                        file.chapterIndex.push(book.chapters.size());
                                                        book.addChapter(file);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // Reached when the name equals the list element whose end
                                        // tag, in the END_TAG case, clears this flag again.
                                        in_item_list = true;
                                    }
                                }
                            }
                            else
                            {
                                book.title = parser.nextText();
                            }
                            break;

                        case 3: // 离开子元素
                            text = parser.getName();
                            // Leaving the item list stops collection into the map. A matching end
                            // tag on the next branch clears the order flag.
                            if (text.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("9b486d060f381c91b6604af914c86a66de9468e32107a900bf68ed5a14d6f9e21686e1a48729bc5ef9a459d41b307589"))))
                            {
                                in_item_list = false;
                            }
                            else if (text.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("a763a7e19af88ab52ca9aa358578ea8a1563d872158db22f50f2c7025e52389750185739b755e9f0c94037c35db4145f"))))
                            {
                                in_order_list = false;
                            }
                            break;
                    }

                    // 获取下一个事件类型
                    event_type = parser.next();
                }
            } catch (Exception e)
            {
                e.printStackTrace();

            } finally
            {
                try
                {
                    // This runs even after a parse failure, so the entry is closed before
                    // parseNavigation seeks the reader again.
                    this.zipReader.closeEntry();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // 开始解析章节文件
            FileEntry section_file  = book.getEntries().findByType(Keys.NAVIGATION);
            // parseNavigation only adds table-of-contents entries and does nothing for a null
            // file, so chapter order still comes only from the package file or the fallback below.
            this.parseNavigation(book, section_file);
            if (book.chapters.size() <= 0) // 如果目录为空，则按文件名加载所有内容文件
            {
                List<FileEntry> sections = book.getEntries().listByType(Keys.CONTENT);
                int item_count = sections.size();
                if (item_count > 0)
                {
                    // With no chapter order found, content files are sorted by name with Chinese
                    // collation. Each file then takes its position in the sorted list as its
                    // chapter index, from 0 to item_count - 1.
                    Collections.sort(sections, new ChineseNameComparator(this));
                }

                for (int file_index = 0; file_index < item_count; file_index++)
                {
                    FileEntry file = sections.get(file_index);
                    file.chapterIndex.push(file_index);
                    book.addChapter(file);
                }
            }
        }
    }

    /**
     * Reads the navigation XML: a title and an author, then possibly nested entries, each with a
     * label and a path attribute. Entries join the table of contents in the order they close or
     * gain a child.
     */
    private void parseNavigation(ChapterEntry book, FileEntry nav_file)
    {
        if (nav_file != null)
        {
            try
            {
                // 要解析的文件句柄
                this.zipReader.seek(nav_file.getOffset());
                ZipEntry entry = this.zipReader.readEntryHeader();
                assert (entry != null);
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(this.zipReader, this.encoding);
                int event_type = parser.getEventType(); // 获取首个事件类型

                String label = null; // 当前目录项的显示文字
                String entry_path = null; // 当前目录项指向的文件
                boolean in_entry = false;
                while (event_type != 1) // 循环读取 xml 文件
                {
                    switch (event_type) {
                        case 2:
                            String text = parser.getName();
                            // The title and author branches skip ahead to the next start tag and
                            // take that child's text. The value therefore comes from the nested
                            // element, not from the matched one.
                            if (text.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("680fc481427cd6e708a49f429ae3ecb5c075ae7478e5774bf252b651aa2bbbd264176e3b98fb0e23e77fcf3dc0a4eb61")))) {
                                while (true) {
                                    if (parser.next() != XmlPullParser.START_TAG) {
                                        continue;
                                    }
                                    book.title = parser.nextText();
                                    break;
                                }
                            } else if (text.equalsIgnoreCase(AESUtils.decrypt("159a09ca3cae567b35132dd6991fceaf"))) {
                                while (true) {
                                    if (parser.next() != XmlPullParser.START_TAG) {
                                        continue;
                                    }
                                    break;
                                }
                                book.author = parser.nextText();
                            } else if (text.equalsIgnoreCase(AESUtils.decrypt("c053c939be7af4ed796265e672334a2a"))) {
                                // 新目录项开始时，上一个未结束的目录项作为父项加入
                                if (in_entry) {
                                    // Opening an entry while another is still open means the
                                    // earlier one has a child, so it is added first. It gets a
                                    // prefix from AESUtils.decrypt before its label and the
                                    // current toc size as its index. Example: A opens, B opens
                                    // inside it, then B closes. A gets index 0 as a parent and B
                                    // gets index 1 as a leaf. A's later close adds nothing,
                                    // because in_entry is already false.
                                    FileEntry parent = book.getEntries().findByPath(entry_path);
                                    if (parent != null) {
                                        parent.hasChildren = true;
                                        parent.label = (AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6f79e7ceaf76dc5053411cb02c44331d10b2bcab03104f141aaa698f541e24c5a52043c13dbf16f26d69a09eeff2786f1517c52b764e48dd195fce18c0ae2c72ec758239d39c7ae599664d65a4a957647b28134e6ea74cba241b51d1e3121a23b4156b356ef6c6573a04085622d30ea8")))) + label;
                                        parent.tocIndex.push(book.tocEntries.size());
                                        book.addTocEntry(parent);
                                    }
                                }
                                in_entry = true;
                            } else if (text.equalsIgnoreCase(AESUtils.decrypt("af5fb9026434a6c85e480e4bdb39e0f0"))) {
                                if (in_entry) {
                                    while (true) {
                                        if (parser.next() != XmlPullParser.START_TAG) {
                                            continue;
                                        }
                                        break;
                                    }
                                    // Only labels inside an open entry are kept. The text comes
                                    // from the next start tag under the label element.
                                    label = parser.nextText();
                                }
                            } else if (text.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("bdfe66ec9bdc3d51628137e0a008d984d1dd0d6f05b01f6e32cf7a663a142873b8e644b2fdd7708fac84774c4cb1f2a5")))) {
                                if (in_entry) {
                                    // The path comes from an attribute of this element and is
                                    // resolved with findByPath when the entry is added.
                                    entry_path = parser.getAttributeValue(null, AESUtils.decrypt(AESUtils.decrypt("1782488410ce059e5828c84fd20e7959d7c7cda7ddbdcbd8d5b87b4e1ccfd40e242202d4c38400eeb4a0434575b7de57")));
                                }
                            }
                            break;
                        case 3:
                            String text2 = parser.getName();
                            // Closing an open entry adds it as a leaf, with its current label and
                            // the toc size as its index. An entry whose path is not in the table
                            // is not added, but it still closes.
                            if (text2.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("90d1830ea3d7ef6fa803fbf47973131148bae124e6fe73068f09554c2652e63933a595005b41cf130e3ca799f2ba8b39daeaba8e50bd5c1c21357b123e5a810dbd361da920f8db1da386cc8169cc4b28d6f0fed5f19ed2a88da36a89ae45f1a522dfae052c511cb43edefe8c5ce1b8c3")))) && in_entry) {
                                FileEntry entry11 = book.getEntries().findByPath(entry_path);
                                if (entry11 != null) {
                                    entry11.label = label;
                                    entry11.hasChildren = false;
                                    entry11.tocIndex.push(book.tocEntries.size());
                                    book.addTocEntry(entry11);
                                }
                                in_entry = false;
                            }
                            break;
                    }
                    event_type = parser.next(); // 获取下一个事件类型
                }
                this.zipReader.closeEntry();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Positions the shared reader at the file's data and returns that same reader as the stream.
     * It returns null when seeking or reading the header throws IOException. Any later call on
     * this loader moves the reader, so finish reading the stream first.
     */
    public final InputStream openEntryStream(FileEntry file)
    {
        InputStream stream = null;

        try
        {
            this.zipReader.seek(file.getOffset());
            ZipEntry entry = this.zipReader.readEntryHeader();
            assert (entry != null);
            stream = this.zipReader;
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return stream;
    }

    /**
     * Positions the reader the same way as openEntryStream, but returns the shared reader typed as
     * ZipReader rather than InputStream. It returns null on IOException.
     */
    public final ZipReader getEntryReader(FileEntry file)
    {
        ZipReader reader = null;

        try
        {
            this.zipReader.seek(file.getOffset());
            ZipEntry entry = this.zipReader.readEntryHeader();
            assert (entry != null);
            reader = this.zipReader;
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        return reader;
    }
}
