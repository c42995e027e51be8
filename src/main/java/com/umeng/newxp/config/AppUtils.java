/*
 * Reads app settings from the Android environment and filters ad lists. getChannel and getAppKey
 * read values from the application meta-data in the manifest, and both check static fields in
 * ConfigConstants before doing so. Only getChannel writes its result back, so later calls skip the
 * PackageManager. filterAds drops ads whose package name already appears in another list, using
 * containsPackage for a case-insensitive match, and logs ad names when ConfigConstants.enabled is
 * set. getResourceId throws when a lookup fails, while getSdkVersion falls back to zero.
 */
package com.umeng.newxp.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.umeng.common.LogUtil;
import com.umeng.newxp.AdItem;
import com.umeng.newxp.cache.ReportRequest;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class AppUtils {

    /**
     * Parses the string field Build.VERSION.SDK. If the text is not a number, it logs the error
     * and returns 0.
     */
    public static int getSdkVersion() {
        int sdk = 0;
        try {
            sdk = Integer.valueOf(android.os.Build.VERSION.SDK).intValue();
        } catch (NumberFormatException e) {
            LogUtil.error(ConfigConstants.regionCode, e.toString());
        }
        return sdk;
    }

    /**
     * Looks up a resource by type and name in the app's own package, for example type "drawable"
     * and name "icon". getIdentifier returns 0 when nothing matches, and that becomes a
     * RuntimeException whose message includes the package, type and name, so a missing resource
     * fails here rather than passing on an invalid id.
     */
    public static int getResourceId(Context context, String type, String name) {

        Resources res = context.getResources();
        String packageName = context.getPackageName();
        int id = res.getIdentifier(name, type, packageName);
        if (id <= 0)
            throw new RuntimeException(AESUtils.decrypt(AESUtils.decrypt("ca4469eb932cefa6c03fc5856ce70f7964d2201c4e63847712760cb06055739ecf532e71ba09a6d01a32f48bd69b7f70f302a2c5c563a7fe28c45984932fe2f9938dcb426434fdc90204b41af69c0fd92c1799761d2798648488d17eb9b2f450558b8fec50c6c010c2f997e66e3d8d58"))
                    + packageName
                    + AESUtils.decrypt("c01478c5784a1b76b34a5418bc87e7bb") + type
                    + AESUtils.decrypt(AESUtils.decrypt("d8a81218903b613341f4af3a08553d9a2d8df0d861001c48a6c62bdf836aa469b8d7e6385c007db0e59de2fb56cb564d")) + name);
        return id;
    }

    private static Map cache;

    /**
     * Rebuilds the map with its one decrypted entry whenever it is null or empty. A caller that
     * empties the returned map gets it refilled on the next call. Otherwise every caller shares
     * the same instance.
     */
    public static Map getCache() {
        if (cache == null || cache.size() <= 0) {
            cache = new HashMap();
            cache.put(AESUtils.decrypt("bca839d54bcc7cbabac43e98282681bc"), AESUtils.decrypt(AESUtils.decrypt("b2747d1e55e1c7f6e9b5d77c54ca35e9077155bd07a00016f53dbffe212031cbbc9ac315f848cf717ab3d32e251a1450")));
        }
        return cache;
    }

    public static String getChannel(Context context) {
        // ConfigConstants.secondaryUrl serves as the channel cache: once it is non-empty, the
        // manifest is not read again.
        String channel = ConfigConstants.secondaryUrl;
        if (!TextUtils.isEmpty(channel))
            return ConfigConstants.secondaryUrl;
        // This decrypted default is returned when the meta-data has no entry for the key or the
        // lookup throws.
        channel = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
        try {

            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                Bundle metaData = ai.metaData;
                Object value = metaData.get(AESUtils.decrypt(AESUtils.decrypt("4c8d440d2d27dc914e0fa99fb7a082342348d55e01e2a1d0d4848cb11bb2ac0eaa0764007802059a6301a9ad80e85e26")));
                if (value != null) {
                    // Meta-data values may be numbers or booleans, and toString turns them into
                    // text, so a numeric channel such as 1001 becomes "1001".
                    String text = value.toString();
                    if (text != null)
                        channel = text;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default is cached as well, so a failed lookup is not retried while that default is
        // non-empty.
        ConfigConstants.secondaryUrl = channel;
        return channel;
    }

    /**
     * Resolution order is the request's appId if non-empty, then ConfigConstants.primaryUrl, then
     * the manifest meta-data. Nothing is written back to primaryUrl, so the manifest is read on
     * every call until something else sets that field.
     */
    public static String getAppKey(Context context, ReportRequest postItem) {
        if (postItem != null && !TextUtils.isEmpty(postItem.appId)) {
            return postItem.appId;
        }

        String appKey = ConfigConstants.primaryUrl;
        if (!TextUtils.isEmpty(appKey))
            return ConfigConstants.primaryUrl;
        appKey = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                // metaData is null when the manifest declares none. The NullPointerException from
                // the next line is caught below, logged, and null is returned.
                Bundle metaData = applicationInfo.metaData;
                Object value = metaData.get(AESUtils.decrypt(AESUtils.decrypt("fa6392498cdb9184bc6c4676b66387e36cec490e94dfc91c5e499116e61c01e2809334710cebe6f808a0e3d30224c306")));
                if (value != null) {
                    appKey = value.toString();
                } else {
                    LogUtil.info(ConfigConstants.regionCode, AESUtils.decrypt(AESUtils.decrypt("8c41ce862f2887a958803398118684bf7618e211ea150506d28b6ebbfbda94a2eed022e9ac9a014844cc4e3f3b5229100082515d4eb5c82c9612551b7aac05108238f8f7540d1b20c830408b7afd55888cee236678edebac6e0abac892a830b2a3f46ba7b2a235c88048443af9124504338afeb05eab1104781760b09fed59da91b72beed0de005ba68c3ed6fcbbb9f6")));
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing package, leaves appKey null.
            LogUtil.infoWithException(ConfigConstants.regionCode, AESUtils.decrypt("41f6b92ecfe8071f022751e574bbcb16e56b468f70c34e8d601419fb835ae752719db464f5d849378a6883989604d55f861f0630401ec7d0bf425e51ab90eac1"), e);
        }
        return appKey;
    }

    /**
     * 过滤掉包名已出现在 posted 中的广告
     */
    public static List filterAds(List posted, List ads) {

        // The result keeps the order of ads, and posted only serves as the exclusion set. Example:
        // posted holds one item with package "com.a.b", and ads hold "COM.A.B" and "com.c.d"; only
        // "com.c.d" is kept. Ads with a null package name are always kept because containsPackage
        // returns false for a null key.
        List result = new ArrayList();
        for (Object obj : ads) {
            AdItem exchangeDataInternal = (AdItem) obj;

            if (!containsPackage(exchangeDataInternal.packageName, posted)) {
                result.add(exchangeDataInternal);
            }
        }

        // Builds one log line listing every incoming ad name and another listing only the kept
        // names. Each name is followed by a decrypted suffix, and the two lines use different
        // suffixes.
        if (ConfigConstants.enabled) {
            StringBuilder sb_name_internal = new StringBuilder();
            StringBuilder sb_name = new StringBuilder();
            for (Object obj : result) {
                AdItem ai = (AdItem) obj;
                sb_name_internal.append(ai.name).append(AESUtils.decrypt("41fbc8edfcdab9297b49ee5ad226a63a"));
            }
            for (Object obj : ads) {
                AdItem ai = (AdItem) obj;
                sb_name.append(ai.name).append(AESUtils.decrypt(AESUtils.decrypt("91988998ca98536ff5534041e58f005950f03fbe0b5bf379ff44be6d0775b73df243042e8ad7d763d0b5c4fd8fe69452f4ac2e92932c07f7fccdeff8c56089da60dbb8e86fb9f0425910692dad2670b1a69efa8db71f84f178491f7e09793f95c1f001821853b07f43fc65f8dc973de5")));
            }
            LogUtil.debug(ConfigConstants.regionCode, AESUtils.decrypt(AESUtils.decrypt("4355f39e171f15b43b65b335e8c3491f0ce8fc7a4ec5fbc7a49cb2579e43014e8dcc4223a3c800726b6d03eb0c4a0e3c1647f44121d7dda6280e8cbd6821eb28ce47c8dd3a3b434d4388326316797f2a762aba7d0387b10dfbfca8da9c7ce307629334824557ad1f3e0b54ec0d5685ab")) + sb_name.toString());
            LogUtil.debug(ConfigConstants.regionCode, AESUtils.decrypt("152f0e010ca36dc68f04fb9bdd21e8ee0a27f435f537535e98f840098174b8dcae478b2fa8e78b8d5acde0e8f2a2ad34") + sb_name_internal.toString());
        }

        return result;

    }

    /**
     * 列表中是否有包名与 key 相同（忽略大小写）的项
     */
    private static boolean containsPackage(String key, List packagenames) {
        // Returns false for a null key or a null list. Entries with an empty package name never
        // match.
        boolean bool = false;
        if (key == null)
            return bool;
        if (packagenames == null)
            return bool;
        int size = packagenames.size();
        if (size > 0) {
            for (Object obj : packagenames) {
                AdItem adItem = (AdItem) obj;
                if (!TextUtils.isEmpty(adItem.packageName)) {
                    if (key.equalsIgnoreCase(adItem.packageName)) {
                        bool = true;
                        break;
                    }
                }
            }
        }
        return bool;
    }

    /**
     * 检查字符串在数组中是否存在（忽略大小写）
     */
    public static boolean containsIgnoreCase(String key, String[] strings) {
        // Returns false for a null key or an empty or null array. Each element must be non-null,
        // because equalsIgnoreCase is called on the element and a null element throws
        // NullPointerException.
        boolean bool = false;
        if (strings == null || strings.length <= 0) {
            return bool;
        }
        if (key == null)
            return bool;
        for (String s : strings) {
            if (s.equalsIgnoreCase(key)) {
                bool = true;
                break;
            }
        }
        return bool;
    }
}
