package com.fenneLin.activityComm;

import android.view.View;

import com.fenneLin.http.HttpRequest;

/**
 * One resource download of ExtraReader: its request, the row's button that shows the progress,
 * and what to do with the file once it is whole.
 */
final class DownloadTask {
	final ExtraReader reader;
	int id;
	String url;
	String path;
	String fileName;
	int type;
	int page;
	int ownership;
	View view;
	HttpRequest request;

	DownloadTask(ExtraReader reader) {
		this.reader = reader;
	}
}
