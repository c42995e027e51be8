/*
 * Mutable holder of a name, a chapter list and a count, initially empty.
 */
package com.fenneLin.bookstore;

import java.util.List;

public final class ChapterList
{
	public int count;
    public String name;
    public List chapters;
    
    public ChapterList()
    {
        name = null;
        count = 0;
        chapters = null;
    }
    
}
