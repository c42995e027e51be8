/*
 * Holds a single package-visible static int level, starting at zero.
 */
package com.fenneLin.bookstore;

public final class IntHolder
{
    static int level = 0;
    
    public IntHolder()
    {
		
	}

}
