package com.fenneLin.bookstore;

/** One chapter of an online book; BookmarkStore keeps lists of them in its serialized data file. */
public final class BookInfo implements java.io.Serializable {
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
