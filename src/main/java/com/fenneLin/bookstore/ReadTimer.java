/*
 * Holds a session id, a start time and a duration, left at the Java defaults of null and zero.
 */
package com.fenneLin.bookstore;

public final class ReadTimer {
	public String sessionId;
	public long startTime;
	public int duration;

	public ReadTimer() {
		initReadTimer();
		initReadTimer();
	}

	public static void initReadTimer() {
	}
}
