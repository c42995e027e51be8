/*
 * Holds a static int count starting at zero and a cached Integer starting null.
 */
package com.fenneLin.bookstore;

public final class StateHolder
{
    static int count;
    static Integer cached = null;
    
    public StateHolder()
    {
		
	}

    static 
    {
        count = 0;
    }
}
