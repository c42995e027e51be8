package app.markup.reader;

import app.markup.util.ArrayUtils;

/**
 * The attributes of the tag being read, as name and value pairs.
 */
public final class AttributeCollector
{
    private String[] names = new String[8];
    private String[] values = new String[8];
    private int count;

    void add(String name, String value)
    {
        if (count == names.length)
        {
            names = ArrayUtils.grow(names, count, count << 1);
            values = ArrayUtils.grow(values, count, count << 1);
        }
        names[count] = name;
        values[count++] = value;
    }

    void reset()
    {
        count = 0;
    }

    public String getValue(String name)
    {
        for (int i = 0; i < count; i++)
        {
            if (names[i].equals(name))
            {
                return values[i];
            }
        }
        return null;
    }
}
