package com.umeng.fb;

/**
 * Stand-in for the Umeng feedback SDK's settings (outside code, not in the tree). Its server can't
 * be had: server points the SDK at the stand-in in stubs/com/umeng/fb/server (property
 * umeng.fb.server, this machine by default).
 */
public final class FeedbackConfig {
	public static boolean verboseLogging = false;
	public static String server = System.getProperty("umeng.fb.server", "http://127.0.0.1:8089/");
	// Broadcast when a conversation changed; the extra names it.
	public static final String ACTION_CHANGED = "com.umeng.fb.CHANGED";
}
