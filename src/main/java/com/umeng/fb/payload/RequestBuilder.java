package com.umeng.fb.payload;

import android.content.Context;

import com.umeng.common.DeviceConfig;
import com.umeng.fb.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class RequestBuilder {

    /**
     * Builds the feedback request on top of the device-info object. A JSONException at any step is
     * printed and the partly filled object is still returned, so callers may get a payload missing
     * the later fields.
     */
    public synchronized static JSONObject buildFeedbackPayload(Context context, String contactStr, int sdkType, int dataType, JSONObject feedbackData, JSONObject rawData) {
        JSONObject json = DeviceInfo.buildDeviceInfo(context);
        try {
            // Some names here pass through AESUtils.decrypt two or three times. Each literal must
            // be wrapped exactly as many times as it was encoded, so keep the nesting depth
            // unchanged when editing.
            String key = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("167af6c24d97cf664b3988df41436be1a6811ad403e34625cfb1a33e0d2cabafda02b368ce24af9ee62c34ffa2c0196d3d36a782a559bbc7418da3b38d41f332a3fed86d476722ae2cd3ede552b0d97f7cdc4e03cbae2e59c175e84e3dd250a22ca3e1763c27dca31657d87fcc26b2cf")));
            String value = AESUtils.decrypt(AESUtils.decrypt("6c56ad6d91e1a426e5f249e12776deb7f9ea9562ee5af34cd45f5372d51beb7c93bf4d122653e52308b0fad3bc347a85"));
            // Copies an existing device-info field under a new name. getString throws if that
            // field is absent, which skips every later put.
            json.put(key, json.getString(value));
            key = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("462b06fbf9ffc5f7e2c4b283767712006378d8c86005085df817a208b10b85cd18bec6e8e127454190c08d01f0e5fb873176bab315930c5e63218fdaf73d3858553e817d4d026a4aaef8b6156470222d367f7a96a75e037e938570d3dc27c1f3fc9a2bbafb8013ec805dc3da55bdc8e6")));
            json.put(key, contactStr);
            key = AESUtils.decrypt(AESUtils.decrypt("bdfe66ec9bdc3d51628137e0a008d984d1dd0d6f05b01f6e32cf7a663a142873b8e644b2fdd7708fac84774c4cb1f2a5"));
            json.put(key, AESUtils.decrypt("3b110259f4952b6465ca5064f52c21267837870077c51012aed086b5226a541e"));
            key = AESUtils.decrypt("8f5d1c5ba12330d713632f31c5bc7694");
            value = com.umeng.common.b.b_2.a();
            json.put(key, value);
            // This read and the one on line 32 depend on fields that DeviceInfo.buildDeviceInfo
            // already placed in json. They must stay after it and before the id is assembled.
            String keyTemp = json.getString(AESUtils.decrypt("587d281a6babaeb9d50fe5548a99411c"));
            key = AESUtils.decrypt(AESUtils.decrypt("701391f8843915b7bc7a5fdd545218069790d4f9458a97236256146671af2dd7eb9d968ab069f677a17d2dd695094b8f"));
            value = json.getString(key);
            String idKey = AESUtils.decrypt("5bacf8b625e67576c5d5a2cf7961ed16");
            String prefix = AESUtils.decrypt("ec8c925255d72fb2ce185c7d42e1542a");
            String now = String.valueOf(System.currentTimeMillis());
            // The id joins fixed pieces, two device fields, the current epoch milliseconds and a
            // four-digit random suffix. For example, now=1700000000000 and random=4821 end the id
            // with "17000000000004821".
            String id = prefix
                    + AESUtils.decrypt("5b7c943e38cee5c9800279c81f2d004e")
                    + keyTemp
                    + AESUtils.decrypt(AESUtils.decrypt("20dafb4b98c3df9249884c2889db69bb5277a68f0c1eb6dd34a182eeac7dda314fa753b4bea721fff9d4cda845e7efd6"))
                    + value
                    + AESUtils.decrypt("7cfe52ce12fc8875a9c187b8ae3cea96")
                    + now
                    + String.valueOf((int) (1000.0 + Math.random() * 9000.0));
            json.put(idKey, id);
            key = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ea8c66eda26632df242c7e8278e2b3aba26ed9870805c358888ac4c0d4df4810b211dc915787d052e05273d7a9fbfc7ac2fe1374fbf6ce3ebfd5f5e674d045dc04505ff5c553508ec73a7de681495fe8122b1c63b2ab096b4c7e38182d051dc17ce9a608fb5769b11a29ba59e114d606")));
            value = AESUtils.decrypt(AESUtils.decrypt("fb4cf24415bcad6679d17b4d63ce8e8280af690b868967da06156c3445a1ba23eb0037f0ac3b768752b85508eb24e810"));
            json.put(key, value);
            // The nested object holds sdkType and, for dataType 1 or 2 only, one extra field. Any
            // other dataType leaves that field out.
            JSONObject fbObj = new JSONObject();
            key = AESUtils.decrypt("b20658f7f0dd441c3aa98e547ef277da");
            fbObj.put(key, sdkType);
            switch (dataType) {
            case 1:
                key = AESUtils.decrypt(AESUtils.decrypt("3df0505416d73e1a0081f19ba37c05a96ec60c47749dac39fbb78055c1e93e421737ad2ebe8c66a0b49ee80b9f4e3224"));
                value = AESUtils.decrypt("f180ee6b34711ed516e096357fa3fb5713ff808bfd04ff039566485c30437a6767db52eb764b5df8f36864aa16f442c9d29ce0ad5683482d1af692d554df5fd563cb52bae312fe2f02f149a83e281cf3639d1ad6454c8859f1e674a52750231654b751b953ee746cda0397377cac60b4");
                // Case 1 applies three decrypt layers to its value, while case 2 applies one. The
                // layering differs per literal.
                fbObj.put(key, AESUtils.decrypt(AESUtils.decrypt(value)));
                break;
            case 2:
                key = AESUtils.decrypt(AESUtils.decrypt("3df0505416d73e1a0081f19ba37c05a96ec60c47749dac39fbb78055c1e93e421737ad2ebe8c66a0b49ee80b9f4e3224"));
                value = AESUtils.decrypt("794a2e7ae5ef078256a2862c09aff72679deaf222d3dd4e2eb347aa421990552155a5268380b6e4c1bb3599fd83cb5dd");
                fbObj.put(key, AESUtils.decrypt(value));
                break;
            default:
                break;
            }
            key = AESUtils.decrypt("9910750e6afafc52329df52e24f91835");
            // feedbackData and rawData are stored as given, and a null is passed straight to
            // JSONObject.put.
            fbObj.put(key, feedbackData);

            key = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("caee1edcc6d29727ae91c02e2cdbc2dd1af1b8d698bb2f1288dded5d6388252b8bf8a1f4dda303384d3a5191aca0b629b9551e7f4989f4c9fd6132a50eb64daaf94343369b1eae903e2dc39377633b57f9a5e779501119e1b9c59a2d57677c75963a491094b5c894c782d4b8751b0f85")));
            fbObj.put(key, rawData);
            key = AESUtils.decrypt(AESUtils.decrypt("f27ff46eb1240d4b660a643d248f803ec7e8880b8cc8099b923294d7ebf1d73c7cb080f5a30f312f3b4ed3cb84e95502"));
            json.put(key, fbObj);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return json;
    }

    /**
     * Unlike the feedback builder, this starts from an empty object. The metadata and encoded
     * device id are read before the try, so failures there are not caught here.
     */
    public synchronized static JSONObject buildAuthInfo(Context context, String id, String statusResultObj) {
        String metaData = DeviceConfig.getMetaDataValue(context);
        String deviceId = DeviceConfig.getEncodedDeviceId(context);
        JSONObject json = new JSONObject();
        try {
            String key = AESUtils.decrypt("6d81afc1769cca61350109c35697c8b0");
            String value = AESUtils.decrypt("6fb49cd34b68fc7f500a62d836baf5ee56a78828db6b2e0f680e1a2576d75db97e89bd5bb61b687739f7a926746c2a31");
            value = AESUtils.decrypt(value);
            json.put(key, value);
            json.put(AESUtils.decrypt("587d281a6babaeb9d50fe5548a99411c"), metaData);
            key = AESUtils.decrypt("760d1599805f05115b279cd8f40d80b1212f1228b9de22aee90af6e38b8c7b008cbd034f427368f05a271bc1f4f27d6fc1be9353fdf104fa3db9c3d3dcdce22472b7e537546bb94d60fac3ddc3f2ead142f87da1c7846a201f7edef9e0f442332e9818f36405ce25b34730db45a9af49");
            key = AESUtils.decrypt(AESUtils.decrypt(key));
            json.put(key, id);
            key = AESUtils.decrypt("ec518942bf53f81abe92b877b1aa9ed3");
            json.put(key, deviceId);
            key = AESUtils.decrypt("7e8ed83d436c05635d2284bdb257e277548dd7832920339533a2d24023b3c7528c6e0f87650d9463277a97db4319d2e1");
            key = AESUtils.decrypt(key);
            json.put(key, com.umeng.common.b.b_2.a());
            key = AESUtils.decrypt("b98dff1e23efa1f605eab02b7a19c44305469ba983c40b71c00aa63a9f1d33c87760bd90ba3a01893b87c02e61f84b78692218a1d425db96aa676847caab4590c32b8f6381d8e984ba8a7c386ca3275e2d00ac6ccf2e780cad042146335c2b4c2894a66b8178630c409caaf6b0613aa2");
            key = AESUtils.decrypt(key);
            // The key is decrypted once on line 96, again on line 97, and a third time here, three
            // layers in all.
            json.put(AESUtils.decrypt(key), statusResultObj);
            String keyTemp = AESUtils.decrypt(AESUtils.decrypt("cc94589d2d2927c58a360ee5dfaae1ac08183b25aeab9e8c80562c76dc464ea5722783667bb8ed7c97bc6a7b5c47ecca497a368fd5438e3135f82e8c74d931408dd525363d87558f763c2532c59a6e5f952bef35d274e4a21ea44e8f01513834fe291de500b0198cfbecd7097f05c58f"));
            keyTemp = AESUtils.decrypt(keyTemp);
            String now = String.valueOf(System.currentTimeMillis());
            value = AESUtils.decrypt("a86f38197082cb555d8ee0376a02e95806379283baeb11b8bfc5642dfc000349ffd50ad82536b6905a3cf1ddf831453e");
            value = AESUtils.decrypt(value);
            // The value ends with the prefix, the epoch milliseconds and a four-digit number from
            // 1000 to 9999.
            StringBuilder stringBuilder = new StringBuilder(value).append(now);
            int random = (int) (1000.0 + Math.random() * 9000.0);
            stringBuilder = stringBuilder.append(String.valueOf(random));
            json.put(keyTemp, stringBuilder.toString());
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        return json;
    }

    /**
     * Returns true only when the object is non-null, contains the checked field, and its other
     * field equals the decoded constant. Any exception, including a missing field in getString, is
     * printed and yields false.
     */
    public static boolean checkStatusFlag(JSONObject jObject) {
        boolean tResult = false;
        if (jObject != null) {
            try {
                String key = AESUtils.decrypt("f96c158bfdcedcd1253af57487e33c382c226b0ebcfd153157d6d1f96eff7f4e7fd106804972bb8d7f4ee8b06bc0a1ae");
                // The presence check and the value read use different keys: a twice-decrypted name
                // here and a once-decrypted name on line 120.
                if (jObject.has(AESUtils.decrypt(key))) {
                    key = AESUtils.decrypt("f43f30e499966fc2be41814edb91b8d8");
                    String jObjectKey = jObject.getString(key);
                    key = AESUtils.decrypt(AESUtils.decrypt("283855be48f59db9794f4e281303708a7bba862180d6e9a42cf168833567196ff00c9f2a69ab9c2eba92d95088aac770"));
                    if (key.equals(jObjectKey)) {
                        tResult = true;
                    }
                }
            } catch (Exception jObjectStatusField) {
                jObjectStatusField.printStackTrace();
            }
        }
        return tResult;
    }

    /**
     * Returns false instead of throwing when put fails. This is synchronized on the class, like
     * the public builders, so all of these calls serialize on one lock.
     */
    synchronized private static boolean putSafely(JSONObject jObj, String field, String putObj) {
        boolean offset;
        try {
            jObj.put(field, putObj);
            offset = true;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            offset = false;
        }
        return offset;
    }

    public synchronized static boolean putSuccessFlag(JSONObject jObj) {
        // Uses the same twice-decrypted field name that checkStatusFlag tests for presence.
        String s = AESUtils.decrypt("f96c158bfdcedcd1253af57487e33c382c226b0ebcfd153157d6d1f96eff7f4e7fd106804972bb8d7f4ee8b06bc0a1ae");
        return putSafely(jObj, AESUtils.decrypt(s), AESUtils.decrypt("88bf27240baa840cd0e473e39e6dfa68"));
    }

    /**
     * Writes under the same once-decrypted key that checkStatusFlag reads with getString.
     */
    public synchronized static boolean putContactField(JSONObject jObj) {
        String key = AESUtils.decrypt("f43f30e499966fc2be41814edb91b8d8");
        String value = AESUtils.decrypt("af19d4b52faf2698b0e673d0a4d434232a6ae9395d8a4a5da24ac3326461191f099a63619c7554e364cf1113172db9c7");
        value = AESUtils.decrypt(value);
        return putSafely(jObj, key, value);
    }

    public synchronized static boolean putStatusField(JSONObject jObj) {
        String key = AESUtils.decrypt("f96c158bfdcedcd1253af57487e33c382c226b0ebcfd153157d6d1f96eff7f4e7fd106804972bb8d7f4ee8b06bc0a1ae");
        key = AESUtils.decrypt(key);
        String value = AESUtils.decrypt("f43f8a5988334a3e8d9f80e4b089889f");
        return putSafely(jObj, key, value);
    }

    // Intentionally does nothing.
    public static void noOp() {
    }
}
