package com.umeng.fb;

/**
 * Stand-in for the Umeng feedback SDK's conversation state (outside code, not in the tree), as f
 * sets it: a the feedback is being sent, b it was not sent and can be sent again, c a reply was
 * not sent, d sent, open for replies.
 */
public enum g {
	a, b, c, d
}
