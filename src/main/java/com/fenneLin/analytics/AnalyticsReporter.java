/*
 * Sends analytics events through com.umeng.a.a_2.a, either with a plain event string or with a map
 * of three attributes. The event ids and map keys are stored encrypted and decrypted by
 * AESUtils.decrypt on every call, some through several nested decrypt passes.
 * reportEventWithStatus builds its first attribute in the static buffer, so that builder is state
 * shared by every call to it.
 */
package com.fenneLin.analytics;

import android.content.Context;

import com.fenneLin.application.MyApplication;
import com.fenneLin.config.ServerSettings;

import java.util.HashMap;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class AnalyticsReporter {

    static {
        noOp();
    }

    // Shared buffer, cleared before each use
    private static StringBuilder buffer = new StringBuilder(128);

    /**
     * Passes the context, a decrypted fixed string and the caller's text straight to the analytics
     * call, with no attribute map.
     */
    public static void reportEvent(Context ctx, String what) {
        com.umeng.a.a_2.a(
                ctx,
                AESUtils.decrypt("78d1a68749486ecffa3649ac67a428aa"),
                what);
    }

    public static void reportEventWithStatus(Context ctx, String what, boolean status) {
        noOp();
        noOp();

        HashMap<String, String> condition = new HashMap<>();
        // Resetting the length drops text left over from the previous call, which would otherwise
        // pile up. For what = "login" the buffer ends as "login(false)", because the literal false
        // is appended rather than status.
        buffer.setLength(0);
        buffer.append(what);
        buffer.append('(');
        buffer.append(false);
        buffer.append(')');

        noOp();
        condition.put(AESUtils.decrypt(AESUtils.decrypt("91cc4645749cdbec2b10210be528a999d7c282d60f6f8974ce3a51382c24a3ab32e164ed87538114793070b8937ab6c6")), buffer.toString());
        noOp();
        noOp();
        condition.put(AESUtils.decrypt(AESUtils.decrypt("e7231c237fe52268b5b9ee4ec821066417ef0d44d6e8c0178ecb8d79b3776801dcbb4c2a84c51894d3516c7de5e8100d")), String.valueOf(false));
        // Only this entry carries the status argument, as "true" or "false".
        condition.put(AESUtils.decrypt("0492ccbcd97b99170dc9a79a6256a063"), String.valueOf(status));
        // Debug builds send the event id prefixed with ServerSettings.apiPrefix, so debug and release
        // events land under different ids.
        if (MyApplication.debugMode)
            com.umeng.a.a_2.a(ctx, new StringBuilder(String.valueOf(ServerSettings.apiPrefix)).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("20f0492c865a7fdc65d987e591d768e175a17baa903d332a44789b17c8f3e0d944a9607330894918d7c13f836c72609f66f52ca86f5126f0397547ff6bed56b85b4a058db4834452dc139c9b13ed0f7dd1d6e0b9af4c6dc31a5564c00ed1d4e9143fd2f2e56e652e8f46cf9b274b017df94cc3942db439ac3519cf4e2148a838bbd29739375a81aac9708ea8bd35572bd62d5dfd1753da61e592ab5627713c6af39ba550f0b06a1df7d6d1dfcfddf5ab")))).toString(), condition);
        else
            com.umeng.a.a_2.a(ctx, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f7a1b45f582d0178415bc44c4e7fdd704023f090a451752b3d16e0ac6b7f4786e6d308111128b4604e067c1ecdcbbb003670078fb700290700729286a333ee0700d1e565e7d257d565bf1f1f55c67df23c54964baacc62859c87973e05a73a8569d4838c5a2920c0f03538a922dd2f033246ffb6fad3c84b78b5a4eb2184b52801d24a446cffaa0c38c2b12e11444673ca836f2ab107cd3a609d5ef39963982d47037c1a91a0cffaf35e437cb7e9dd4d"))), condition);
    }

    /**
     * Empty, so calls to it have no effect on any result.
     */
    public static void noOp() {
    }
}
