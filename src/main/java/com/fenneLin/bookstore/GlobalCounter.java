/*
 * Holds a public static int counter, set to zero when the class loads.
 */
package com.fenneLin.bookstore;

public final class GlobalCounter
{
    public static int counter;
    
    public GlobalCounter()
    {
		
	}

    static 
    {
        counter = 0;
    }
}
