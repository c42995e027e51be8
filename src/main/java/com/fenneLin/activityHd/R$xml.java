/*
 * Holds two fixed int constants, 2131034112 and 2131034113, for named XML entries.
 */
package com.fenneLin.activityHd;

public final class R$xml {
    public static final int fileman_pref = 2131034112;
    public static final int system_pref = 2131034113;

    public static void forceInit() {
    }
}
