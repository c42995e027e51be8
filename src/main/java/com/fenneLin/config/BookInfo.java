/*
 * Plain mutable holder for one book's file, title, author, cover and page range.
 */
package com.fenneLin.config;

public final class BookInfo {
	public String filePath;
	public String title;
	public String author;
	public String coverUrl;
	public int startPage;
	public int endPage;
}
