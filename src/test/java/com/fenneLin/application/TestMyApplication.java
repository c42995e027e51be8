package com.fenneLin.application;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * The application as the tests run it (Robolectric takes a "Test" class beside the manifest's
 * one). The code asks the application for system services under hidden names, which the AESUtils
 * stand-in hands back as they are; this answers each such name, built from the code's own
 * expression, with the service its caller casts the answer to.
 */
public class TestMyApplication extends MyApplication {
    private static final Map<String, String> SERVICES = new HashMap<String, String>();
    static {
        SERVICES.put(AESUtils.decrypt("f1fbbff09b5776f14fe77ee944e91726"), Context.INPUT_METHOD_SERVICE);
        SERVICES.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("09837fa500e7608999f452cc6bade0377ae83730377a08019af5853271b02a298e6eb9b9ac4782b987d10d87d9ff0845acb6c24a72fd34fa34361939eb39242bebbf2a99858e72b009088e282ef2559a9f0322fbb300bda90353a38224e2a7f584135c70180b7971c2bc31fceeb44f25"))), Context.TELEPHONY_SERVICE);
        SERVICES.put(AESUtils.decrypt(AESUtils.decrypt("bcd618e17ea469ba2223003c866dabffc79749fe4d489691fb0443d72bfaf898a8863e9389eb364de1c1b14fa79ae133")), Context.WIFI_SERVICE);
        SERVICES.put(AESUtils.decrypt(AESUtils.decrypt("ea27e7a42c0f58b83148f89392abe0d9c30b7d413f726713304ee7ca48a8d74a30ee0dc4a7c27c8fc946675f91bc22cb")), Context.TELEPHONY_SERVICE);
        SERVICES.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("55abafdf212254550e60bb587cacdcebf4216c9d8914e85553d0a1a827ffa55534dc0884690e048e67f2706f4411078e5d79f99ce719a5a0fd6002975d3ad40717e2efa7e1a99b5b39b08277d9ea8997796d20230854e64def288d6a26e85993746c0e16dc5a270e3ef2d3a0518475de"))), Context.INPUT_METHOD_SERVICE);
        SERVICES.put(AESUtils.decrypt(AESUtils.decrypt("656dc7aea64b658d6fc7e151e332a3f8088188e5fa08ecf1af43619211347c6b5e0080ec6df8deeb10db1c64263887e6")), Context.INPUT_METHOD_SERVICE);
        SERVICES.put(AESUtils.decrypt(AESUtils.decrypt("aac6c17a820efdea1e9832116e84d3404bf801dfa650b220de3b8e89cfd76a456a3fbc37b48a51cdce1791ac266d7b2b")), Context.NOTIFICATION_SERVICE);
        SERVICES.put(AESUtils.decrypt(AESUtils.decrypt("bf47305dfadbb7e4e1bd5a71cc412139db4717fc13370b98566331f1db794f130d23530f7f9f73792afbb62f9c4dc9f0")), Context.WINDOW_SERVICE);
    }

    @Override
    public Object getSystemService(String name) {
        String service = SERVICES.get(name);
        return super.getSystemService(service != null ? service : name);
    }
}
