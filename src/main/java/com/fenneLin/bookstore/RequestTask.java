/*
 * Tracks a retry count and a completion flag for work tied to a BookStoreCleaner.
 */
package com.fenneLin.bookstore;

final class RequestTask
{
	final BookStoreCleaner owner;
    boolean done;
    int retryCount;

    RequestTask(BookStoreCleaner bookstorecleaner, int i)
    {
        owner = bookstorecleaner;
        
        done = false;
        retryCount = i;
    }
}
