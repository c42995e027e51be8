package com.fenneLin.bookstore;

import java.util.List;

/**
 * Detail record; every extra field starts null, so callers must check before use.
 */
public class BookMeta$MBookDetailInfo extends BookMeta$MBookSimpleInfo
    implements Cloneable
{
    public String author2;
    public List authors;
    public List chapters;
    public String cover2;
    public List comments;
    public String keywords[];
    public List tags;

    /**
     * Shallow copy: the clone shares the same lists and keywords array as the original. Returns
     * null only if cloning is refused.
     */
    public Object clone()
    {
        BookMeta$MBookDetailInfo objmbookdetailinfo;
        try
        {
            objmbookdetailinfo = (BookMeta$MBookDetailInfo)super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            clonenotsupportedexception.printStackTrace();
            return null;
        }
        return objmbookdetailinfo;
    }

    public BookMeta$MBookDetailInfo()
    {
        super();
        authors = null;
        tags = null;
        chapters = null;
        comments = null;
        keywords = null;
        author2 = null;
        cover2 = null;
    }
}
