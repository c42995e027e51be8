/*
 * Single callback that delivers a request code, an event code and result data.
 */
package com.fenneLin.http;

public interface ResultCallback {
	public void onResult(int requestCode,int eventCode,Object data);
}
