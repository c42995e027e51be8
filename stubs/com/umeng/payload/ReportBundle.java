package com.umeng.payload;

/**
 * Stand-in for the Umeng analytics SDK's upload bundle (outside code, not in the tree); WrappedJson
 * only keeps one as its owner.
 */
public final class ReportBundle {
}
