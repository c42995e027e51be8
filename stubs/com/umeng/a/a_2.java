package com.umeng.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.umeng.eventcache.m;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * Stand-in for the Umeng analytics agent (outside code, not in the tree and not served). Its
 * servers can't be had, so it keeps everything on the device: sessions and events are counted in
 * preferences, and the online config is read from the preferences where a.b.b_2 keeps it
 * (eventcache.m).
 */
public final class a_2 {
    static final String EVENTS = "umeng_events";
    static boolean debug;
    private static long resumedAt;

    // Start-up: nothing to set up, the stores are opened on use.
    public static void a() {
    }

    // Debug mode.
    public static void b() {
        debug = true;
    }

    // A screen comes to the front: a session starts.
    public static void b(Context ctx) {
        resumedAt = SystemClock.elapsedRealtime();
        count(ctx, "session", 1);
    }

    // The screen goes: the session's time is added up.
    public static void a(Context ctx) {
        if (resumedAt > 0)
            count(ctx, "duration", SystemClock.elapsedRealtime() - resumedAt);
        resumedAt = 0;
    }

    // Online config update: there is no server, the config stays as it is kept.
    public static void c(Context ctx) {
    }

    // One online config parameter, "" when it is not set.
    public static String a(Context ctx, String key) {
        return m.a(ctx).getString(key, "");
    }

    public static void a(Context ctx, String id, String label) {
        count(ctx, id + "/" + label, 1);
    }

    public static void a(Context ctx, String id, HashMap map) {
        count(ctx, id + "/" + new TreeMap(map), 1);
    }

    static void count(Context ctx, String key, long n) {
        SharedPreferences prefs = ctx.getSharedPreferences(EVENTS, 0);
        prefs.edit().putLong(key, prefs.getLong(key, 0) + n).apply();
    }
}
