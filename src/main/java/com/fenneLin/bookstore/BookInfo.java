package com.fenneLin.bookstore;

public final class BookInfo {
	public int id;
	public String title;
	public String author;
	public String cover;
	public int status;
	
	public BookInfo()
	{
		title = null;
		author = null;
		cover = null;
		// status starts at -1, distinct from the zero default of id.
		status = -1;
	}
	
}
