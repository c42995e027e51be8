/*
 * Builds the JSON body that describes the device and app for a report request, stores
 * configuration returned by the server in shared preferences, and passes JSON objects on to a
 * registered listener. a(Context) fills the body with fixed pairs, a device id, values from
 * context helpers, a session id, a counter and one stored preference. If any step throws, it logs
 * a warning and returns null. The static access methods let other package classes build the body,
 * persist a response's config, and notify listener f. Listener f and callback g stay null until
 * the two a(...) overloads set them.
 */
package com.umeng.a.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.eventcache.m;

import java.util.Iterator;

import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * 组装上报请求的设备与应用信息，并将服务器返回的配置写入本地
 */
public final class b_2 { 
    private final String a; 

    public static void noOp() {}
    private final String c; 
    private final String b; 
    
    // 为空时改为从context中读取
    private String d; 
    /**
     * Session id override; while it is null, a() asks the context helper s for the session id
     * instead.
     */
    private String e; 
    
    /**
     * Listener that access$300 notifies; it stays null until a(a_2) is called.
     */
    a_2 f; 
    /**
     * Callback that access$000 hands out; it stays null until a(f) is called.
     */
    f g; 
    
    public b_2() {
        noOp();
        a = AESUtils.decrypt(AESUtils.decrypt(
                "4f413a03c4504ef0872f6053c3062d857eaf00009342de09d515a1b0307cd0190b1314f49a0a22cd09f8cf9665a252e2b5c39d2d124aaaeba2d628a460e1c4db1f94a64763ba83b397b8b35f2a8f3673")); 
        noOp();
        b = AESUtils.decrypt(AESUtils.decrypt(
                "bd4cc3ff3a630250889d3b1d37e56362fc0b857a77f35d94a55604d822580b493cf40fea6ff42e55b563ae97b549ffbb")); 
        c = AESUtils.decrypt("e8d4bb568bedb4325b0a617080ddef69"); 
        // Both overrides start null, so a fresh instance always takes its device and session ids
        // from the context.
        d = null; 
        e = null; 
        f = null; 
        g = null; 
    }

    /**
     * Returns the callback set through a(f), or null if none has been set.
     */
    static f access$000(b_2 owner) {
        return owner.g;
    }
    
    /**
     * Builds a new object on every call, so nothing is cached between requests, and any exception
     * leaves the caller with null rather than a partly filled body.
     */
    private JSONObject a(Context context) {
        noOp();
        JSONObject data = new JSONObject();
        try {
            noOp();
            data.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                            "ea8c66eda26632df242c7e8278e2b3aba26ed9870805c358888ac4c0d4df4810b211dc915787d052e05273d7a9fbfc7ac2fe1374fbf6ce3ebfd5f5e674d045dc04505ff5c553508ec73a7de681495fe8122b1c63b2ab096b4c7e38182d051dc17ce9a608fb5769b11a29ba59e114d606"))),
                    AESUtils.decrypt(AESUtils.decrypt(
                            "276013b96cf80b4eab4c5cf7f93baf06e44a38578b12aca36f2c9ae096837682c23da777f164493a7161186234d6c083")));
            noOp();
            
            // The field d wins when set; only when d is null is the device id read from the
            // context metadata.
            String deviceId = d; 
            noOp();
            if (d == null) {noOp();
                deviceId =
                        com.umeng.common.DeviceConfig.getMetaDataValue(context);
            }
            // With no device id from either source, the throw is caught below and the whole method
            // returns null, so no body goes out without this key.
            if (deviceId == null) {noOp();
                throw new Exception(AESUtils.decrypt(AESUtils.decrypt(
                        "3672b5ab4a516400e5a57f92467730873996d97cd2d83bbd424163dd82388663e1d91782b596001f246192e92c9cdda11eb46de32b7634a2b7293dd9665f4c1484f12b98e8cbddc98bfcce6e5ce257f0"))); 
            }
            data.put(AESUtils.decrypt("587d281a6babaeb9d50fe5548a99411c"), deviceId);
            noOp();
            noOp();
            data.put(AESUtils.decrypt(AESUtils.decrypt(
                            "554e4425381e1e7eeb4df3d22d64b6015a5a6ee933f89182f17840bab6a2cfd299b105fba42535730d460819fc734664")),
                     com.umeng.common.b_2.c(context));
            noOp();
            data.put(AESUtils.decrypt(AESUtils.decrypt(
                            "1d3b61ea8d2a8a4d0420f42e793c347be98c3ed8845754834ea0312de2b0d2ea8aa0ae927a60f998e653df467233d6e9")),
                    com.umeng.common.b_2.t(context));
            noOp();

            data.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                            "fec22ea30e7abfc9faec3271b4254a1a09571de35d69fb7b3a0a1ac1b00d5b11cfcb355e85e113eaa21a27f403fcb6b9b064aac93e12788f8924ad0fae736d3e19b40cefcff2b4dd4ddf3dffdd81e3bf849db0c94909cf23cc6976ea92986aac50e3f061aee234985a3e7f668f222da3"))),
                    AESUtils.decrypt(AESUtils.decrypt(
                            "ee38bfcc27350579d02f75921bad930c873b63a39b231a6962a8ec0cabdcc929b44a1560ae406939ce8a6788d7378af2")));

            noOp();
            data.put(
                    AESUtils.decrypt(AESUtils.decrypt(
                            "6c56ad6d91e1a426e5f249e12776deb7f9ea9562ee5af34cd45f5372d51beb7c93bf4d122653e52308b0fad3bc347a85")),
                     com.umeng.common.b.b_2.b(com.umeng.common.b_2.e(context)));
            
            noOp();
            // Unlike the device id, a null session id does not throw: org.json's put with a null
            // value just removes the key, so the body is sent without it.
            String sessionId = e;
            String sessionIdKey = AESUtils.decrypt("9f7ecd7cc6f90f08befa27b67e905cae");
            if (sessionId == null) {noOp();
                sessionId = com.umeng.common.b_2.s(context);
            }
            noOp();
            data.put(sessionIdKey, sessionId);
            
            noOp();
            // Only element 0 is used. An empty array would throw an index error, which ends up in
            // the catch below and makes the method return null.
            int[] counter = m.d(context);
            noOp();
            data.put(
                    AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                            "491202667851c6c2f49d14721519df9f7fc7ed3a6dc63f6b53c7f0c9f88ce2864151aaeeb523ea1c61dcb75c8af261e63b5648dbbfcc5c8237137b9836082dcd86eb08d9eb2f205aed854f8bab6bd645a8ce7daa8d13f64b813af0046befa253f3a8c8c57e672947b3d34385f1243068"))),
                     counter[0]);
            noOp();
            // Reads a value saved in the same preferences that access$200 writes. The second
            // argument is the default used when that key has never been stored.
            data.put(
                    AESUtils.decrypt("fc736493f5c0fe60644ccadf34484d89ade6fa6daa43ed59c76a758f979e1344"),
                    m.a(context).getString(
                    		AESUtils.decrypt(AESUtils.decrypt(
                            "a42ce97aa6412960419f4660c150ae979cf313750960b05534fe557f75fca9de857cbc76d3dd95876b24e0287ee2035a01763bbf2f313bd57233d56fe438cea8c2b36012e56796f64c452a9de4ba77ae")),
                            AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030"))); 
        } catch (Exception e) {
        	// Callers must check for null, because any failure above is logged here and not
        	// rethrown.
        	noOp();
            com.umeng.common.LogUtil.warn(
                    AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                    		"f8a141e16cb03c76394382df4470bf466864cc1377e66c6adef6a04be17cfe531e4f72470785a7d1b685b6db0cef7b69c0cbf632ecedb81d5d6f891f3225be20db9ea4b977ea49aaf48d27b51c81f95a2bfa2b324caa07267374f9f1c7378cd77e0d96cb677a90caff21bac05dbb6c1a"))),
                    AESUtils.decrypt(
                            "ae5d8c07289fbf8259400f1f6572f4568cddb1fe67c412a898ea2bd13e74acebf2145e49e17d1007c104da6855f66655"));
            return null;
        }
        
        return data;
    }

    static JSONObject access$100(b_2 owner, Context context) {
        return owner.a(context);
    }

    // 将响应中的配置项逐个写入SharedPreferences
    static void access$200(Context context, e response) {
        noOp();
        // A null or empty config object leaves the stored preferences untouched.
        if (response.a != null && response.a.length() != 0) {
            SharedPreferences.Editor editor = m.a(context).edit();
            try {
                JSONObject config = response.a;
                Iterator<String> iterator = config.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each value is written through getString, which turns numbers and booleans
                    // into text. Keys not in the response keep their old stored values.
                    editor.putString(key, config.getString(key));
                }
                // commit() is reached only after every key has been staged. If getString throws
                // partway, nothing from this response is saved.
                editor.commit();
                com.umeng.common.LogUtil.info(AESUtils.decrypt("dc38cbcc0b12035574c3748678dbee82"),
                        new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                                "edb23f338f5a61f00623a6a972e9510cf773dad2ea14e929fae0bb2b51925de54a3846584871007af114ab6548c3980b47eda250b7e7b6ec98888266787cdfde71922dffdc52c6825651131d279899560263ffbfd6c5fdf1d352f0aee3e97f8455c0d2ef440a03f296d0d5d6799b55e0476ebdd9aef962381417ce19ab8c78ea6f576bf6d74870cb60be7c124a1610ebfb899a3773b8bbed6ddd3dd7fa63429c4d633df3107ed5247b7813aee8ce3f37"))))
                                .append(config).toString());
            } catch (Exception e) {
                // Failures are only logged; the caller gets no signal that the config was not
                // stored.
                com.umeng.common.LogUtil.errorWithException(AESUtils.decrypt("dc38cbcc0b12035574c3748678dbee82"),
                        AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt(
                                "a53f94fb1f37b17f1bf180ff0b1171fffb91da166a75ac539840c873831026cc6c7456f5da66b6e3078e89b4dd65074915215ee3333bae2a1f401d2226fa98988b339f119b598f911ebf16d49a8ff00b5bb02aac63b08f66e4167fd32d07c330a59bd064d7ab5a51a663f0db7d62fbf0d24e6cdc855889a4037edfd15777633144b2e9d992d44546feb58d61505fc40beafdde2b9c7dab97a3505787398811c6b9cf2fc7fb9ba7a992ff69373c4ce0ca"))),
                        e);
            }
        }
    }

    // 通知监听者
    static void access$300(b_2 owner, JSONObject object) {
        noOp();
        // With no listener registered, the object is simply dropped.
        if (owner.f != null) {
            owner.f.a(object);
        }
    }

    
    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public final void a(a_2 listener) {
        this.f = listener;
    }
    
    /**
     * Replaces any earlier callback that access$000 returns.
     */
    public final void a(f callback) {
        this.g = callback;
    }

}
