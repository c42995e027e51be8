package com.umeng.eventcache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Umeng analytics SDK's local store (outside code, not in the tree): the
 * preferences that hold the online config parameters.
 */
public final class m {
    public static SharedPreferences a(Context ctx) {
        return ctx.getSharedPreferences("umeng_online_config", 0);
    }
}
