/*
 * Holds the int ids of two XML resources, inlined into callers at compile time.
 */
package com.calroto;

public final class R$xml {

    public static void keepXmlLoaded() {
    }

    public static final int fileman_pref = 2131034112;

    public static final int system_pref = 2131034113;
}
