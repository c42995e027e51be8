package com.umeng.fb;

import android.content.Context;

import com.umeng.common.DeviceConfig;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback SDK's device record (outside code, not in the tree): the app key
 * and the device's id, which a feedback carries.
 */
public final class DeviceInfo {
	public static JSONObject buildDeviceInfo(Context context) {
		JSONObject json = new JSONObject();
		try {
			String deviceId = DeviceConfig.getEncodedDeviceId(context);
			json.put(AESUtils.decrypt("587d281a6babaeb9d50fe5548a99411c"), DeviceConfig.getMetaDataValue(context));
			json.put(AESUtils.decrypt(AESUtils.decrypt("6c56ad6d91e1a426e5f249e12776deb7f9ea9562ee5af34cd45f5372d51beb7c93bf4d122653e52308b0fad3bc347a85")), com.umeng.common.b.b_2.b(deviceId));
			json.put(AESUtils.decrypt(AESUtils.decrypt("701391f8843915b7bc7a5fdd545218069790d4f9458a97236256146671af2dd7eb9d968ab069f677a17d2dd695094b8f")), deviceId);
		} catch (Exception e) {
			if (FeedbackConfig.verboseLogging)
				e.printStackTrace();
		}
		return json;
	}
}
