package com.fenneLin.bookstore;

import java.util.List;

/**
 * Extra fields start null or zero and are not written to the Parcel.
 */
public class BookMeta$MCnetBookDetailInfo extends BookMeta$MBookSimpleInfo
    implements Cloneable
{
    public String author4;
    public String intro3;
    public int wordCount2;
    public String title3;
    public List tags;

    /**
     * Shallow copy: the tags list is shared. Returns null only if cloning is refused.
     */
    public Object clone()
    {
        BookMeta$MCnetBookDetailInfo objmbookdetailinfo;
        try
        {
            objmbookdetailinfo = (BookMeta$MCnetBookDetailInfo)super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            clonenotsupportedexception.printStackTrace();
            return null;
        }
        return objmbookdetailinfo;
    }

    public BookMeta$MCnetBookDetailInfo()
    {
        super();
        title3 = null;
        author4 = null;
        intro3 = null;
        tags = null;
    }
}
