/*
 * Job contract for TaskRunner: the work runs on a worker thread, then progress and the result are
 * delivered back.
 */
package com.fenneLin.util;

/**
 * 回调类，在耗时任务完成后进行回调
 */
public interface ReaderCallback {
    public Object runInBackground(Object... args);//在子线程运行
    public void onResult(Object result, boolean canceled);//返回运行结果
    public void onProgress(Object... values);//返回运行进度
}
