/*
 * Holds a package-visible static int flag and label string, both initially unset.
 */
package com.fenneLin.bookstore;

public final class LabelHolder
{
	static int flag = 0;
    static String label = null;
    
    public LabelHolder()
    {
		
	}

}
