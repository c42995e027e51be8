package com.umeng.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng SDK's device helper (outside code, not in the tree): the app key from the
 * manifest's meta-data (the package name when it has none) and the device's id, digested.
 */
public final class DeviceConfig {
	public static String getMetaDataValue(Context context) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (meta != null && meta.get(AESUtils.decrypt(AESUtils.decrypt("fa6392498cdb9184bc6c4676b66387e36cec490e94dfc91c5e499116e61c01e2809334710cebe6f808a0e3d30224c306"))) != null)
				return String.valueOf(meta.get(AESUtils.decrypt(AESUtils.decrypt("fa6392498cdb9184bc6c4676b66387e36cec490e94dfc91c5e499116e61c01e2809334710cebe6f808a0e3d30224c306"))));
		} catch (PackageManager.NameNotFoundException e) {
		}
		return context.getPackageName();
	}

	public static String getEncodedDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return com.umeng.common.b.b_2.b(id == null ? "" : id);
	}
}
