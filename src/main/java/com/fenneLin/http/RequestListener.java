/*
 * Listener with two callbacks: one for progress counts, and one for events carrying a response or
 * a reason.
 */
package com.fenneLin.http;

public interface RequestListener {
	public void onEvent(int requestCode, int progress, int delta);
	public void onEvent(int requestCode,int eventCode,Object why_or_response,Object addidata);
}
