package com.umeng.common.b;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * URL 帮助方法
 * 
 */
public final class c_2 {

  /**
   * Returns originalUrl unchanged when the map is null or empty. Otherwise it appends key/value
   * pairs after a separator, adding that separator only if the URL does not already end with it.
   */
  public static String a(Map paramsMap, String originalUrl) {
    if (paramsMap == null || paramsMap.isEmpty()) {
      return originalUrl;
    }
    StringBuilder urlBuidler = new StringBuilder(originalUrl);
    Set set = paramsMap.keySet();

    if (!originalUrl.endsWith(AESUtils.decrypt("375d35d4434bb8c7a2a02b29225d03be"))) {
      urlBuidler.append(AESUtils.decrypt("375d35d4434bb8c7a2a02b29225d03be"));
    }

    for (Iterator iter = set.iterator(); iter.hasNext();) {
      String key = (String) iter.next();
      // A null map value is replaced by a fixed string rather than being skipped.
      String value = paramsMap.get(key) == null ? AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030") : paramsMap.get(key).toString();
      // Uses the deprecated one-argument URLEncoder.encode, which applies the platform default
      // charset. Map keys must be Strings, or the cast above fails.
      urlBuidler.append(URLEncoder.encode(key) + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("32b4f9776ff7ebe962f61f319f1750b6252816c69d2f5b8a30ad6f68bfae475c42f18c0cbac41b188939f1e819247f11e991cf77cbf1c597a0350df24d91ffbb68023923d5e7849e2a2962e2d6e97f043dfd8956b1b44480ddec16999b2debbc1890739f0d62a1753554579ae3971b31"))) + URLEncoder.encode(value) + AESUtils.decrypt("111a91087c88ee5e425e0bf0a074b45c"));
    }
    // drop the trailing separator appended after the last pair
    urlBuidler.deleteCharAt(urlBuidler.length() - 1);
    // Iteration order follows the map's key set, so the parameter order is only stable for ordered
    // maps.
    originalUrl = urlBuidler.toString();
    return originalUrl;
  }

}
