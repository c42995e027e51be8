/*
 * Holds three package-visible static int ids, each starting at zero.
 */
package com.fenneLin.bookstore;

public final class IdHolder
{
	static int firstId = 0;
    static int secondId = 0;
    static int thirdId = 0;
    
    public IdHolder()
    {
		
	}

}
