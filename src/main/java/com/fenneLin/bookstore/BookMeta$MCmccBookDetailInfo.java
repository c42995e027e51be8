package com.fenneLin.bookstore;

import java.util.List;

/**
 * Detail record whose extra fields all start null and are not parcelled.
 */
public class BookMeta$MCmccBookDetailInfo extends BookMeta$MBookSimpleInfo
    implements Cloneable
{
    public String author3;
    public String title2;
    public String cover3;
    public String intro2;
    public String publisher2;
    public String category2;
    public List chapters;
    public List tags;

    /**
     * Shallow copy: chapters and tags lists are shared with the original. Returns null only if
     * cloning is refused.
     */
    public Object clone()
    {
        BookMeta$MCmccBookDetailInfo objmbookdetailinfo;
        try
        {
            objmbookdetailinfo = (BookMeta$MCmccBookDetailInfo)super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            clonenotsupportedexception.printStackTrace();
            return null;
        }
        return objmbookdetailinfo;
    }

    public BookMeta$MCmccBookDetailInfo()
    {
        super();
        title2 = null;
        author3 = null;
        cover3 = null;
        intro2 = null;
        publisher2 = null;
        category2 = null;
        chapters = null;
        tags = null;
    }
}
