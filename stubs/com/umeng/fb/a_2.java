package com.umeng.fb;

/**
 * Stand-in for the Umeng feedback SDK's new-reply modes (outside code, not in the tree): a shows
 * a dialog, b a status-bar notification.
 */
public enum a_2 {
	a, b
}
