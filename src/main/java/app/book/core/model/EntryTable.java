package app.book.core.model;

import app.book.core.format.Keys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The files of a zipped book, in archive order.
 */
public class EntryTable implements Serializable
{
    private final List<FileEntry> entries = new ArrayList<FileEntry>();

    public void add(FileEntry file)
    {
        entries.add(file);
    }

    public FileEntry findByType(Keys type)
    {
        for (FileEntry file : entries)
        {
            if (file.getType() == type)
            {
                return file;
            }
        }
        return null;
    }

    /**
     * Finds a file by a path as a book's files give it: relative to their folder, maybe with a
     * "#" anchor after it.
     */
    public FileEntry findByPath(String path)
    {
        if (path == null)
        {
            return null;
        }
        int anchor = path.indexOf('#');
        if (anchor != -1)
        {
            path = path.substring(0, anchor);
        }
        for (FileEntry file : entries)
        {
            String name = file.getName();
            if (name.equals(path) || name.endsWith('/' + path))
            {
                return file;
            }
        }
        return null;
    }

    public List<FileEntry> listByType(Keys type)
    {
        return findByTypes(new Keys[] {type});
    }

    public List<FileEntry> findByTypes(Keys[] types)
    {
        List<FileEntry> result = new ArrayList<FileEntry>();
        List<Keys> wanted = Arrays.asList(types);
        for (FileEntry file : entries)
        {
            if (wanted.contains(file.getType()))
            {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * A table without files was stored before the archive could be read.
     */
    public boolean needsRescan()
    {
        return entries.isEmpty();
    }
}
