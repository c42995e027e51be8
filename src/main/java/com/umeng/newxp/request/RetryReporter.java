/*
 * Sends a request through the host rotation and keeps failed requests in a SharedPreferences
 * store. On failure, the request URL minus its base URL is saved under a key from
 * com.umeng.common.b.b_2.a(). On success, up to four stored entries are split into decoded
 * key/value pairs, rebuilt as MapRequests and resent, and each entry is removed once its resend
 * succeeds. All reads and writes to the store happen while holding the lock on the preferences
 * object.
 */
package com.umeng.newxp.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.common.net.Request;
import com.umeng.common.net.RequestResult;
import com.umeng.newxp.cache.RequestListener;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class RetryReporter extends HostRotatingRequest
{
  private static RequestListener listener;
  private static final String logTag = RetryReporter.class.getName();
  /**
   * Used to open the preference store on every send.
   */
  private Context context;

  public RetryReporter(Context paramContext)
  {
    this.context = paramContext;
  }

  public static void noop2() {}

  // On success, resends up to four stored requests; on failure, stores this one for later.
  @Override
  public final RequestResult send(Request paramRequest)
  {
    if (listener != null)
    {
      RequestListener localListener = listener;
      MapRequest localMapRequest = (MapRequest)paramRequest;
      noop2();
      noop2();
      Map localParams = localMapRequest.params;
    }
    noop2();
    noop2();
    // The caller's request is always sent first, and its result alone decides whether stored
    // entries are replayed or this request is saved.
    RequestResult localResult = super.send(paramRequest);
    noop2();
    noop2();
    Context localContext = this.context;
    String str1 = AESUtils.decrypt("9b4e05e0c734c606f29dbff7dab894c7a5e4fd067493add40de794a754008293");
    noop2();
    SharedPreferences localSharedPreferences = localContext.getSharedPreferences(str1, 0);
    // Holding this lock keeps concurrent sends that lock the same object from replaying or saving
    // entries at the same time.
    synchronized (localSharedPreferences)
    {
      noop2();
      SharedPreferences.Editor localEditor = localSharedPreferences.edit();
      if (localResult == RequestResult.SUCCESS)
      {
        Map<String,?> localMap = localSharedPreferences.getAll();
        noop2();
        if (localMap.size() > 0)
        {
          Set<String> localSet = localMap.keySet();
          noop2();
          noop2();
          int i = 0;
          for (String str8 : localSet)
          {
            // i is incremented before the test, so entries 1 to 4 are handled and the fifth ends
            // the loop; with 6 stored entries, at least two wait for a later success. The key
            // set's iteration order decides which entries are picked. An entry that splits into no
            // parts also ends the loop through the break below.
            if (++i < 5)
            {
              noop2();
              // The cast assumes every stored value is a String; any other type throws here.
              String str9 = (String)localMap.get(str8);
              noop2();
              noop2();
              Map localHashMap = new HashMap();
              noop2();
              String str10 = AESUtils.decrypt(AESUtils.decrypt("04923ad6c3b5137f0e64b922aaebe3076d164ebb225167a37467ecca9c05659a6d40d4a19124680026be89b3599f3229"));
              noop2();
              String[] arrayOfString1 = str9.split(str10);
              if (arrayOfString1.length > 0)
              {
                for (String str12 : arrayOfString1)
                {
                  noop2();
                  noop2();
                  String str13 = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("32b4f9776ff7ebe962f61f319f1750b6252816c69d2f5b8a30ad6f68bfae475c42f18c0cbac41b188939f1e819247f11e991cf77cbf1c597a0350df24d91ffbb68023923d5e7849e2a2962e2d6e97f043dfd8956b1b44480ddec16999b2debbc1890739f0d62a1753554579ae3971b31")));
                  noop2();
                  noop2();
                  String[] arrayOfString2 = str12.split(str13);
                  // Pieces that do not split into exactly two parts are skipped. Because split
                  // drops trailing empty strings, a key with nothing after the separator is lost.
                  if (arrayOfString2.length == 2)
                  {
                    noop2();
                    // The one-argument decode uses the platform default charset.
                    String str14 = URLDecoder.decode(arrayOfString2[0]);
                    String str15 = URLDecoder.decode(arrayOfString2[1]);
                    noop2();
                    noop2();
                    localHashMap.put(str14, str15);
                  }
                }
                Object localObject3 = MapRequest.excludedKeys;
                noop2();
                noop2();
                // Resends go straight to HostRotatingRequest.send and bypass this override, so a
                // failed resend is not stored again and stays under its old key.
                if (super.send(new MapRequest(localHashMap)) == RequestResult.SUCCESS)
                {
                  noop2();
                  noop2();
                  localEditor.remove(str8);
                  noop2();
                  noop2();
                  // Each removal is committed on its own, so entries already resent stay removed
                  // even if a later resend fails.
                  localEditor.commit();
                  String str16 = logTag;
                  noop2();
                  noop2();
                  noop2();
                  noop2();
                  StringBuilder localStringBuilder5 = new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("336b336754efdf4f97f268b506ed695d4d1cd6178953003491bd770a0e2e398fc5ad0379a81abe7e6b5a38fe5fc024f568d07832c4f9de9f4c01775d33f32376e7b6d13682368f6049d12c060b1e37f9b33f7929e884f8dc4ad5861ebeec4449d5a91be6cff86f19a1ae3c5e798b3c26bbe7b2850a38584fd4ad53353f9676068150bb9ccae047a9288741bb551ed0387c9309b5378a022e042aa9c347e94140f18f8d351ae033e03cbdc3585b418fbd")))).append(str9);
                  noop2();
                  noop2();
                  noop2();
                  noop2();
                  Log.i(str16, localStringBuilder5.toString());
                }
                continue;
              }
            }
            break;
          }
        }
      }
      else
      {
        noop2();
        noop2();
        String str2 = paramRequest.getUrl();
        noop2();
        String str3 = paramRequest.getBaseUrl();
        noop2();
        noop2();
        // This assumes the URL begins with the base URL: with a 20-character base, everything from
        // index 20 onward is saved, and that tail is what a later success splits into pairs.
        str2 = str2.substring(str3.length());
        String str4 = com.umeng.common.b.b_2.a();
        noop2();
        noop2();
        // Each failure is stored under a new key from b_2.a(), so repeated failures pile up until
        // successes drain them four at a time.
        localEditor.putString(str4, str2);
        noop2();
        localEditor.commit();
        String str5 = logTag;
        noop2();
        noop2();
        noop2();
        StringBuilder localStringBuilder = new StringBuilder(AESUtils.decrypt("414016f9282969bc5161e44a7c6765f0a5c871fce462673e464dadf571660093")).append(str2);
        noop2();
        String str6 = localStringBuilder.toString();
        noop2();
        Log.i(str5, str6);
      }
    }
    if (listener != null)
    {
      RequestListener localListener2 = listener;
    }
    // Returns the result of the caller's own send, whatever happened to the stored resends.
    return localResult;
  }
}
