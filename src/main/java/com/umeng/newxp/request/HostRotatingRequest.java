/*
 * Sends a request to each of three base URLs in turn and stops at the first SUCCESS. The list is
 * built once at class load and exposed through getHosts, which NetworkReporter uses to build its
 * report URLs. send overwrites the request's base URL on every attempt, so afterwards it holds the
 * host that succeeded or the last one tried.
 */
package com.umeng.newxp.request;

import com.umeng.common.net.Request;
import com.umeng.common.net.RequestResult;
import com.umeng.common.net.RequestSender;
import com.umeng.newxp.config.AppUtils;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class HostRotatingRequest extends RequestSender
{
  private static String[] hosts;

  static
  {
    String[] arrayOfString = new String[3];
    noop();
    noop();
    String str1 = AESUtils.decrypt("a63722f37fc8c79faa76a737f1c97a2ce20d924b9c407f3df4b9e655361ca873ea40cfea190f448a00be22fe903d942d5f8a5a80e380aff77465aedfe11f2cce4c4af78b3e4ba8aeec0360f1cbaebf6c");
    noop();
    noop();
    arrayOfString[0] = AESUtils.decrypt(str1);
    arrayOfString[1] = AESUtils.decrypt("bb8edd838d69f87921ab19f92714d28002fc307f66e344fc63dfa73d122d895e");
    noop();
    String str2 = AESUtils.decrypt("f59abf6015833942c32417f851df5891e0c0061602ec8df4f8ef4f5901825c41d728e680d25c5e998b8c46d3dab1d6311efeb440124041d3fd2bc724720d04e3cd77a554601d985ee44a8906167fdd3f");
    noop();
    arrayOfString[2] = AESUtils.decrypt(str2);
    hosts = arrayOfString;
  }

  public static final String[] getHosts()
  {
    // Returns the shared array itself, so a caller that writes into it changes the hosts every
    // sender uses.
    return hosts;
  }

  public static void noop() {}

  // Tries each host in turn until one succeeds.
  @Override
  public RequestResult send(Request paramRequest)
  {
    RequestResult localResult;
    for (int i = 0; i < hosts.length; i++)
    {
      String str = hosts[i];
      noop();
      noop();
      paramRequest.setBaseUrl(str);
      noop();
      noop();
      // The app-wide cache is set again before each attempt.
      setCache(AppUtils.getCache());
      localResult = super.send(paramRequest);
      if (localResult == RequestResult.SUCCESS)
        return localResult;
    }
    // Any result other than SUCCESS moves on to the next host, and after all three the result is
    // FAILURE, whatever the last attempt returned.
    localResult = RequestResult.FAILURE;
    return localResult;
  }
}
