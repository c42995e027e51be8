/*
 * Holds a single package-visible static int flag, starting at zero.
 */
package com.fenneLin.bookstore;

public final class FlagHolder
{
    static int flag = 0;
    
    public FlagHolder()
    {
		
	}

}
