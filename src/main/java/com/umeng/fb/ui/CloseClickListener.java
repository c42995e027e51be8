/*
 * Click handler that closes the feedback-sending screen and, when FeedbackLauncher holds a
 * conversations context, finishes that activity as well, so one tap leaves both screens.
 */
package com.umeng.fb.ui;

import android.app.Activity;
import android.view.View;

import com.umeng.fb.payload.FeedbackLauncher;

final class CloseClickListener implements View.OnClickListener {
   final SendFeedback activity;

   private CloseClickListener(SendFeedback activity) {
      this.activity = activity;
   }

   CloseClickListener(SendFeedback activity, byte unused) {
      this(activity);
      noOp();
      noOp();
   }

   public static void noOp() {
   }

   @Override
   public final void onClick(View view) {
      noOp();
      this.activity.finish();
      // The cast below is guarded only against null, so any non-null conversationsContext must be
      // an Activity or the click throws.
      if(FeedbackLauncher.conversationsContext != null) {
         Activity conversations = (Activity)FeedbackLauncher.conversationsContext;
         noOp();
         noOp();
         conversations.finish();
      }

   }
}
