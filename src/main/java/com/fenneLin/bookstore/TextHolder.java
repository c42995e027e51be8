/*
 * Holds a package-visible static index and text, starting at zero and null.
 */
package com.fenneLin.bookstore;

public final class TextHolder
{
	static int index = 0;
	static String text = null;
    
    public TextHolder()
    {
		
	}

}
