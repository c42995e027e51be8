/*
 * Mutable record of a url, file name, save path and progress; the package-private constructor
 * limits creation to this package.
 */
package com.fenneLin.config;

public final class TaskInfo {
	public String url = null;
	public String md5 = null;
	public String fileName = null;
	public String savePath = null;
	public boolean finished = false;
	public int priority = 1;
	public int progress = 0;
	public int retryCount = 0;

	TaskInfo() {
	}
}
