package com.fenneLin.bookstore;

/**
 * Adds only a count, which starts at zero.
 */
public class BookMeta$MBoardInfo extends BookMeta$MBookSimpleInfo
{
    public int count;

    public BookMeta$MBoardInfo()
    {
        super();
        count = 0;
    }
}
