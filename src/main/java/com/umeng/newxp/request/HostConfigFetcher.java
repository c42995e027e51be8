/*
 * Posts a MapPostRequest to each of three hosts in order and returns the first AdInfo whose json
 * is non-null. The host list is decrypted once when the class loads. fetch overwrites the caller's
 * request path on every attempt, so afterwards the request points at the last host tried.
 */
package com.umeng.newxp.request;

import com.umeng.common.net.RequestState;
import com.umeng.newxp.config.AppUtils;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class HostConfigFetcher extends RequestState
{
  /**
   * Filled once at class load; its order sets the order in which hosts are tried.
   */
  private static String[] hosts;

  static
  {
    String[] arrayOfString = new String[3];
    noop();
    noop();
    arrayOfString[0] = AESUtils.decrypt(AESUtils.decrypt("a63722f37fc8c79faa76a737f1c97a2ce20d924b9c407f3df4b9e655361ca873fcec152ca83c795249005bb48d9811ea527250a27dd9fde1440cb57091e1b6a24ffa0acb7e89ee6acfb89c00fc3e1a4a"));
    noop();
    arrayOfString[1] = AESUtils.decrypt("bb8edd838d69f87921ab19f92714d2802edd82c469f40e0c5095a2c464e60dc3");
    noop();
    noop();
    arrayOfString[2] = AESUtils.decrypt("951c137893c77eba579a9115e012cdb89b422562e0681d21ff23fbdb6586e8cd");
    hosts = arrayOfString;
  }

  public HostConfigFetcher()
  {
    super();
    noop();
    noop();
  }

  // Tries each host until one returns an answer with content.
  public static AdInfo fetch(MapPostRequest paramMapPostRequest)
  {
    AdInfo localAdInfo = null;
    for (int i = 0; i < hosts.length; i++)
    {
      paramMapPostRequest.setPath(hosts[i]);
      // Each attempt uses a new RequestState with the app-wide cache attached.
      RequestState localRequestState = new RequestState();
      noop();
      noop();
      localAdInfo = (AdInfo)localRequestState.withCache(AppUtils.getCache()).execute(paramMapPostRequest, AdInfo.class);
      if ((localAdInfo != null) && (localAdInfo.json != null))
        break;
    }
    // If every host fails, this is the last attempt's result, which may be null or have a null
    // json.
    return localAdInfo;
  }

  public static void noop() {}
}
