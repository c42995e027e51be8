/*
 * Builds a NetTask that reports an ad item, and runs it only when close is called. The constructor
 * takes the report key and data from the AdItem and wires a ReportCallback back to this reporter.
 * It then builds a type-1 request from the same builder and makes one URL per host from
 * HostRotatingRequest by appending that request's filtered body. Offline mode is turned on only
 * when the configuration allows it and the SDK level is above 13.
 */
package com.umeng.newxp.request;

import android.content.Context;

import com.umeng.common.LogUtil;
import com.umeng.common.net.NetTask;
import com.umeng.newxp.AdItem;
import com.umeng.newxp.config.AppUtils;
import com.umeng.newxp.config.ConfigConstants;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class NetworkReporter
{
  /**
   * The class name, used as the log tag in close.
   */
  static final String logTag;
  private NetTask client;
  AdItem config;
  Context context;
  MapRequest response;

  static
  {
    noop();
    noop();
    logTag = NetworkReporter.class.getName();
  }

  public NetworkReporter(Context paramContext, AdItem paramAdItem, RequestBuilder paramRequestBuilder)
  {
    this.context = paramContext;
    this.config = paramAdItem;
    noop();
    // This is built before setRequestType(1) changes the same builder below, so response does not
    // carry that type.
    this.response = paramRequestBuilder.build();
    noop();
    Context localContext = this.context.getApplicationContext();
    String str1 = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d60868cc72d20509676d406099d94f119f579434e84770ec6355d8a2b47b730e7653a42eb6f48e03b49ced269d874a2df582c1d04256a81b1e0178bcda777805ebd0d33efc377cdd14e7c6763b7f9404057f6b43ec0529520f786ada10ecaf168390a1148662eba5f0d5832cedf45f3f")));
    noop();
    noop();
    String str2 = paramAdItem.reportKey;
    noop();
    String str3 = paramAdItem.reportData;
    noop();
    noop();
    ReportCallback localReportCallback = new ReportCallback(this);
    noop();
    noop();
    this.client = new NetTask(localContext, str1, str2, str3, localReportCallback);
    MapRequest localMapRequest = paramRequestBuilder.setRequestType(1).build();
    noop();
    noop();
    // When build returns null, no URLs are set and offline mode stays at the NetTask's default.
    if (localMapRequest != null)
    {
      String filteredRequestBody = localMapRequest.buildFilteredBody();
      // When the body starts with the decrypted prefix, exactly one character is removed before
      // the body is joined to each host.
      if (filteredRequestBody.startsWith(AESUtils.decrypt("375d35d4434bb8c7a2a02b29225d03be")))
      {
        noop();
        filteredRequestBody = filteredRequestBody.substring(1);
      }
      noop();
      noop();
      // one report URL per host
      String[] arrayOfString1 = HostRotatingRequest.getHosts();
      String[] arrayOfString2 = new String[arrayOfString1.length];
      for (int i = 0; i < arrayOfString1.length; i++)
      {
        noop();
        // Example: with hosts A, B and C and a body q, the URLs are Aq, Bq and Cq, in host order.
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(arrayOfString1[i]));
        noop();
        arrayOfString2[i] = localStringBuilder.append(filteredRequestBody).toString();
      }
      noop();
      noop();
      this.client.setUrls(arrayOfString2);
      if (ConfigConstants.offlineAllowed)
      {
        noop();
        // Configuration allows offline mode but the SDK level is 13 or lower, so execution falls
        // through to setting it false.
        if (13 < AppUtils.getSdkVersion())
        {
          noop();
          noop();
          noop();
          this.client.setOfflineAllowed(true);
          return;
        }
      }
      NetTask locale = this.client;
      noop();
      noop();
      locale.setOfflineAllowed(false);
      return;
    }
  }

  public static void noop() {}

  public final void close()
  {
    String str1 = logTag;
    noop();
    String str2 = AESUtils.decrypt(AESUtils.decrypt("3aa5bb3e9bbf0c2a0574364a2c22585cb1c552e22f4079c617b9a2d935ade4917f6004349468d6018542859dbb009280"));
    LogUtil.debug(str1, str2);
    noop();
    NetTask locale = this.client;
    noop();
    // Nothing is sent until this call; building the reporter alone does not run the task.
    locale.execute();
  }
}
