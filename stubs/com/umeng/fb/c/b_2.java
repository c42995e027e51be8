package com.umeng.fb.c;

/**
 * Stand-in for a listener type of the Umeng feedback SDK (outside code, not in the tree); fb.b_2
 * only declares a field of it.
 */
public interface b_2 {
}
