package app.book.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A zipped book: its files, its chapters in reading order and its table of contents.
 */
public class ChapterEntry implements Serializable
{
    public String title;
    public String author;
    public List<FileEntry> chapters = new ArrayList<FileEntry>();
    public List<FileEntry> tocEntries = new ArrayList<FileEntry>();
    private EntryTable entries;

    public void setEntries(EntryTable entries)
    {
        this.entries = entries;
    }

    public EntryTable getEntries()
    {
        return entries;
    }

    public void addChapter(FileEntry file)
    {
        chapters.add(file);
    }

    public void addTocEntry(FileEntry file)
    {
        tocEntries.add(file);
    }

    /**
     * The book's files, to be looked up by type (the images for a cover).
     */
    public EntryTable getResources()
    {
        return entries;
    }
}
