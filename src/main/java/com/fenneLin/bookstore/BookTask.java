/*
 * Mutable record of one download job owned by a DownloadManager. AsyncHandler reads its path,
 * downloaded and total fields to report progress, and stores it as the manager's current task.
 */
package com.fenneLin.bookstore;

import com.fenneLin.http.HttpRequest;

import java.util.List;

public final class BookTask
{
	public int type;
	public int priority;
	public int retryLimit;
    public String url;
    public String path;
    public String name;
    public String referer;
    public String fileName;
    public long offset;
    public long total;
    public long downloaded;
    public long fileSize;
    HttpRequest http;
    public int state;
    public int flags;
    public int errorCode;
    public List chunks;
    public Object payload;
    public int taskId;
    public int bookId;
    public String author;
    public String cover;
    public String publisher;
    public long lastNotifiedBytes;
    public long lastProgressBytes;
    public int retryCount;
    /** The download sources (BookDetailItem) and the one being tried. */
    public List urls;
    public int urlIndex;
    /** The row that shows this task, if any. */
    public Object holder;
    /**
     * Set once in the constructor, so a task stays bound to the manager that created it.
     */
    final DownloadManager owner;
    
    public BookTask(DownloadManager downloadmanager)
    {
        owner = downloadmanager;
    }
}
