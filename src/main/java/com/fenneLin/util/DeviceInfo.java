/*
 * Returns the telephony device id from the system service reached through the application
 * instance, and substitutes a fixed decrypted string when the platform reports none.
 */
package com.fenneLin.util;

import android.telephony.TelephonyManager;

import com.fenneLin.application.MyApplication;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class DeviceInfo {
    public static String getDeviceId2() {
        noOp();
        // The service name is decrypted before the lookup, and the result is cast to
        // TelephonyManager; getDeviceId can return null, which the next branch handles.
        String deviceId = ((TelephonyManager) MyApplication.getInstance().getSystemService(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("09837fa500e7608999f452cc6bade0377ae83730377a08019af5853271b02a298e6eb9b9ac4782b987d10d87d9ff0845acb6c24a72fd34fa34361939eb39242bebbf2a99858e72b009088e282ef2559a9f0322fbb300bda90353a38224e2a7f584135c70180b7971c2bc31fceeb44f25"))))).getDeviceId();
        // Fall back to a fixed value when no device id is available
        if (deviceId == null) {
            noOp();
            deviceId = AESUtils.decrypt(AESUtils.decrypt("1109c3cf082dcfebe24518658e79a35e9b1e5bb33ddf84a5edb9105bd0e87053e2ec1125c444715a3420b3ffc3973d1d"));
        }
        return deviceId;
    }

    public static void noOp() {
    }
}
