/*
 * Wraps a parameter map as a request for the af base class, passing a fixed string to the super
 * constructor. It supplies no JSON body, and its string form is c_2.a applied to the map and to d,
 * which a(String) sets.
 */
package com.umeng.newxp.d;

import com.umeng.common.b.c_2;
import com.umeng.common.net.af;

import java.util.Map;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class h extends af {
    private Map a;

    public h(Map params) {
        super(AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));

        this.a = params;
    }

    @Override
    public final JSONObject a() {
        // Always returns null, so the map reaches callers only through b().
        return null;
    }

    @Override
    public final void a(String d) {
        this.d = d;
    }

    @Override
    public final String b() {
        // Uses whatever d holds at the time of the call, so a(String) must run first if d has to
        // be set.
        return c_2.a(a, d).toString();
    }

    @Override
    public final String c() {
        return af.c;
    }

}
