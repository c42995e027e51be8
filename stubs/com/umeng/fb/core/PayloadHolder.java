package com.umeng.fb.core;

/**
 * Stand-in for a type of the Umeng feedback SDK (outside code, not in the tree); SendFeedback only
 * declares a field of it, which nothing sets.
 */
public final class PayloadHolder {
}
