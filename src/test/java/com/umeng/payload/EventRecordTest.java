package com.umeng.payload;

import static org.junit.Assert.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

@RunWith(RobolectricTestRunner.class)
public class EventRecordTest {
    // An event with an extra is read whole: the extra, then the code and duration after it.
    @Test
    public void readsTheExtraAndWhatFollowsIt() throws Exception {
        DeviceIdentity device = new DeviceIdentity();
        device.deviceId = "device";
        device.deviceToken = "token";
        JSONObject json = new JSONObject();
        device.writeTo(json);
        json.put(AESUtils.decrypt("6c7e2fc08198e79f0b654172c27ae35e"), "session");
        json.put(AESUtils.decrypt(AESUtils.decrypt("bb0c97d2123ed275414c4bbbd3dbc69ab34577ca7ec17335d3806c0d3e112aa2863ddad2a6c2c66100ffa5939aa9abe4")), "open_book");
        json.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d50f491627e76602b8d2f50b0e44b4fc3ee1aec021622ea6894fca8d0691802342f070aa8fb6e1a60fbb1679b9499b07eb2daef0c65332e9cfd127bfbe0aa1c485c98a6e853d2d9663d5e9ca4cb6f9a130937be342928eced08d2779a3963943ab2d4da305c9a6dc2e706b4ae87ea672"))), "txt");
        json.put(AESUtils.decrypt(AESUtils.decrypt("366d77366b7339b67f059348c275756a340517ad102c62517b703ae4d5397584e389933b45cd6a701d1cc7a0e3f83e8165e195f451727e1d4726eca3b449fb04290190a57893b4d37d742c33ef8e28596145f1834c2cdc13e284a46d21a6fad9df52618eb0ac47434a67e5724c802af5")), 5);
        json.put(AESUtils.decrypt(AESUtils.decrypt("c7c76615173db896a1b86ef8609e2f5afef6b8a09ee12e1d3acfe2694b1c806c08f3242a091f0f95a675a25be2065b88")), 7L);
        EventRecord event = new EventRecord();
        event.readFrom(json);
        assertEquals("txt", event.extra);
        assertEquals(5, event.code);
        assertEquals(7L, event.duration);
        assertTrue(event.isValid());
    }
}
