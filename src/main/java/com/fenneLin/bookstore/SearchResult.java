/*
 * Holds one page of search items with its keyword and total, starting empty.
 */
package com.fenneLin.bookstore;

import java.util.List;

public final class SearchResult
{
	public int total;
	public int page;
    public List items;
    public String keyword;
    
    public SearchResult()
    {
    	page = 0;
        keyword = null;
        items = null;
    }
    
}
