/*
 * Wraps a parameter map as a request body for the w base class. It returns the map as a
 * JSONObject, or as the string that c_2.a builds from the map and the inherited d. e() builds the
 * same kind of string from a copy of the map that leaves out four fixed keys.
 */
package com.umeng.newxp.d;

import com.umeng.common.b.c_2;
import com.umeng.common.net.w;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class f extends w {
    public static String[] e;
    /**
     * Held by reference, so later changes to the caller's map show up in every later result.
     */
    public Map a;

    public f(Map params) {
        super();

        this.a = params;
    }

    @Override
    public final JSONObject a() {
        return new JSONObject(a);
    }

    @Override
    public final String b() {
        return c_2.a(a, d).toString();
    }

    @Override
    public final String c() {
        return c;
    }

    /**
     * Copies each entry whose key matches none of the four constants into a new HashMap. Keys must
     * be Strings or the cast throws ClassCastException, and a null key throws NullPointerException
     * at equals.
     */
    public final String e() {
        Map map = new HashMap();
        Set<String> set = a.keySet();
        for (Iterator iterator = set.iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            if ((key.equals(AESUtils.decrypt(AESUtils.decrypt("45ea12f8aaab9e4706d47a4863bd7f90cba413cce6cee246a18db3fbe1c90a9154be58c2bf1002d28a0f1c88a3293916")))) || (key.equals(AESUtils.decrypt("b38d424e62757154a6a842eacbe0eed1"))) || (key.equals(AESUtils.decrypt(AESUtils.decrypt("59dfb96f2b01de96fe2aef1de0e8e4f3192471076b2c6bd61d938905b30e4f1925c8a753fa00d6034f4ce9d4261b567b")))) || (key.equals(AESUtils.decrypt(AESUtils.decrypt("2362c5bc18b8e14dd45129adcbdcfd039279b218d2243aa1e3e5f6d68027411352286cab59eaea13039f8143b497cc6b"))))) {
                continue;
            } else {
                map.put(key, a.get(key));
            }
        }
        return c_2.a(map, d);
    }
}
