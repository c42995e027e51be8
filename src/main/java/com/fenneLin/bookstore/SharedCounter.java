/*
 * Holds a public static int count, set to zero when the class loads.
 */
package com.fenneLin.bookstore;

public final class SharedCounter
{
    public static int sharedCount;
    
    public SharedCounter()
    {
		
	}

    static 
    {
        sharedCount = 0;
    }
}
