package com.fenneLin.http;

/**
 * The HTTP method of a request; DEFAULT is a plain GET.
 */
public enum DownloadSource {
	HTTP_GET, HTTP_POST;

	public static final DownloadSource DEFAULT = HTTP_GET;
}
