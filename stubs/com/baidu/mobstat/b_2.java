package com.baidu.mobstat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

/**
 * Stand-in for Baidu's mobile statistics agent (outside code, not in the tree and not served).
 * Its server can't be had: page visits and their time are counted on the device, in preferences.
 */
public final class b_2 {
    private static long resumedAt;

    // Start-up: nothing to set up.
    public static void a() {
    }

    // A page comes to the front.
    public static void a(Context ctx) {
        resumedAt = SystemClock.elapsedRealtime();
        add(ctx, "pages", 1);
    }

    // The page goes.
    public static void b(Context ctx) {
        if (resumedAt > 0)
            add(ctx, "time", SystemClock.elapsedRealtime() - resumedAt);
        resumedAt = 0;
    }

    private static void add(Context ctx, String key, long n) {
        SharedPreferences prefs = ctx.getSharedPreferences("baidu_mobstat", 0);
        prefs.edit().putLong(key, prefs.getLong(key, 0) + n).apply();
    }
}
