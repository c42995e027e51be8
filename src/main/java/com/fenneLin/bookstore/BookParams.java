/*
 * Mutable holder pairing a name with a size, defaulting to null and zero.
 */
package com.fenneLin.bookstore;

public final class BookParams
{
	public int size;
    public String name;
    
    public BookParams()
    {
    	name = null;
        size = 0;
    }
    
}
