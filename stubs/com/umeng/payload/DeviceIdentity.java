package com.umeng.payload;

import org.json.JSONException;
import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng analytics SDK's record base (outside code, not in the tree): the device's
 * id and token, under the keys ErrorReport writes them.
 */
public class DeviceIdentity {
    public String deviceId;
    public String deviceToken;

    public void writeTo(JSONObject json) throws JSONException {
        json.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4562171235d01048304f9720334ffa39acdb1801520aaee8d9a19824352baaea05b4d0d94981e1fe45866075d412ddfdbe0344bc540e168f0b06fa3489c3438c16f52919aa2b0b6138084d682dbacd71ac153b31a9c3903783714b4c3aae46f41e931fe91bb87f04de9d05bfca888a79"))), deviceId);
        json.put(AESUtils.decrypt(AESUtils.decrypt("7524dbbb64b6acc9f31a03853e163806e3ecf0c08a48883e41093b4ba095a73cd10cfbc88197c95d3f2cee55ccac5cf1a7e44fac7ee8c51fc439c8f952ad634233451df6dc217cf9181b9c88bab4b31207d40f46092e444daa5ee33d97cea262b57eeabab62ca99b1f0275f3d5da742b")), deviceToken);
    }

    public void readFrom(JSONObject json) throws JSONException {
        deviceId = json.getString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("4562171235d01048304f9720334ffa39acdb1801520aaee8d9a19824352baaea05b4d0d94981e1fe45866075d412ddfdbe0344bc540e168f0b06fa3489c3438c16f52919aa2b0b6138084d682dbacd71ac153b31a9c3903783714b4c3aae46f41e931fe91bb87f04de9d05bfca888a79"))));
        deviceToken = json.getString(AESUtils.decrypt(AESUtils.decrypt("7524dbbb64b6acc9f31a03853e163806e3ecf0c08a48883e41093b4ba095a73cd10cfbc88197c95d3f2cee55ccac5cf1a7e44fac7ee8c51fc439c8f952ad634233451df6dc217cf9181b9c88bab4b31207d40f46092e444daa5ee33d97cea262b57eeabab62ca99b1f0275f3d5da742b")));
    }

    public boolean isValid() {
        return deviceId != null && deviceToken != null;
    }
}
