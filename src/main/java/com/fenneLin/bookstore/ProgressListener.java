/*
 * Progress callback; AsyncHandler passes the state, count, downloaded bytes, total bytes and path.
 */
package com.fenneLin.bookstore;

public interface ProgressListener
{
    public abstract void onProgress(int i, int j, int k, int l, String s);
}
