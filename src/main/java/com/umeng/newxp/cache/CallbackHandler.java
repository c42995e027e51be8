/*
 * Delivers an ad fetch result from a Message to the owning AdFetchTask's callback on this
 * handler's thread. handleMessage reaches the callback and the ReportRequest only through
 * AdFetchTask's static accessors, so the owner must have both set before a message arrives. When
 * the message carries a list, it may subtract the counted items from the request's positive state
 * and log the old and new values, then report code 1 with the list. A null message or payload
 * reports code 0 with null.
 */
package com.umeng.newxp.cache;

import android.os.Handler;
import android.os.Message;

import com.umeng.common.LogUtil;
import com.umeng.newxp.config.ConfigConstants;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class CallbackHandler extends Handler
{
  /**
   * The task whose callback and request every message is routed to.
   */
  final AdFetchTask owner;

  CallbackHandler(AdFetchTask paramAdFetchTask)
  {
    this.owner = paramAdFetchTask;
  }

  public static void noop() {}

  @Override
  public final void handleMessage(Message paramMessage)
  {
    // With no callback registered, the message is dropped and no result is reported.
    if (AdFetchTask.getCallback(this.owner) != null)
    {
      if (paramMessage != null)
      {
        noop();
        noop();
        if (paramMessage.obj != null)
        {
          noop();
          // The payload is cast without a check, so an obj that is not a List throws
          // ClassCastException here.
          List localList = (List)paramMessage.obj;
          noop();
          noop();
          ReportRequest localReportRequest1 = AdFetchTask.getRequest(this.owner);
          noop();
          if (localReportRequest1.enabled)
          {
            noop();
            noop();
            noop();
            // The countdown runs only for an enabled request, and countItems decides how many
            // entries of the list count against it.
            int i = ReportRequest.countItems(AdFetchTask.getRequest(this.owner), localList);
            if (i > 0)
            {
              noop();
              noop();
              // A state of zero or below, including the -1 left by an earlier exhaustion, is never
              // changed here.
              if (AdFetchTask.getRequest(this.owner).state > 0)
              {
                noop();
                noop();
                noop();
                int j = AdFetchTask.getRequest(this.owner).state;
                noop();
                noop();
                noop();
                // Example: state 5 with 3 counted items gives k = 2, which is stored; state 3 with
                // 5 items gives k = -2.
                int k = AdFetchTask.getRequest(this.owner).state - i;
                noop();
                // a count used up entirely is stored as -1
                AdFetchTask.getRequest(this.owner).state = k <= 0 ? -1 : k;
                String str = ConfigConstants.regionCode;
                noop();
                noop();
                noop();
                noop();
                noop();
                // The debug message holds the old state j followed by the new state, and is logged
                // with the region code as its tag.
                StringBuilder localStringBuilder = new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2743a2aca684cf4616ce8c6db749cd2acf44f2b9881f7b3547c714f53f8fa2e3e66fd93db07711d93b13c5c9da97e42a57985f1adefcb9190ed48f896b382dc1a35d667e70b93c39ec84dee89dd0bd225128d461017a0ae0c020e8f5f4866964e6a761eed519481bf95bf48371a362cc1ebc9400353c79b5da6e8601c33af11eacd7254ecb69d8d96ebb15d903463bc3a6e8dadb12d019b07649a0b0748ba06df27f25b8acaf4e1f16a4eb3f8c0d2983")))).append(j);
                noop();
                noop();
                noop();
                localStringBuilder.append(AESUtils.decrypt("7f890ea8f885f2a50fcfa87f1822a2b7"));
                noop();
                noop();
                noop();
                noop();
                noop();
                noop();
                localStringBuilder.append(AdFetchTask.getRequest(this.owner).state);
                noop();
                noop();
                String str2 = localStringBuilder.toString();
                noop();
                LogUtil.debug(str, str2);
              }
            }
          }
          noop();
          noop();
          noop();
          // Code 1 goes out with the list even when the request is disabled or no items were
          // counted.
          AdFetchTask.getCallback(this.owner).onResult(1, localList);
          return;
        }
      }
      noop();
      noop();
      noop();
      noop();
      // Reached when the message or its obj is null.
      AdFetchTask.getCallback(this.owner).onResult(0, null);
    }
  }
}
