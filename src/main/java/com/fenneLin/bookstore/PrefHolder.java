/*
 * Holds a package-visible static position and key, starting at zero and null.
 */
package com.fenneLin.bookstore;

public final class PrefHolder
{
    static int position = 0;
    static String key = null;
    
    public PrefHolder()
    {
		
	}

}
