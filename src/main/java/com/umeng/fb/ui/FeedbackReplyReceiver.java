/*
 * Broadcast receiver tied to an open FeedbackConversation screen. It reads a string extra from the
 * intent and, when that matches current.c, reloads the conversation from FeedbackStore, passes it
 * to the adapter's a method and redraws the list. Whatever the intent holds, it then sets the
 * reply input and submit button together: both are enabled only when current.b equals g.d, and
 * disabled otherwise.
 */
package com.umeng.fb.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.umeng.fb.payload.FeedbackStore;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class FeedbackReplyReceiver extends BroadcastReceiver {
   final FeedbackConversation conversation;

   private FeedbackReplyReceiver(FeedbackConversation conversation) {
      this.conversation = conversation;
      noOp();
      noOp();
   }

   /**
    * The byte argument is ignored; it only gives this package-level constructor a signature
    * distinct from the private one it delegates to.
    */
   FeedbackReplyReceiver(FeedbackConversation conversation, byte unused) {
      this(conversation);
   }

   public static void noOp() {
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      noOp();
      noOp();
      String extraKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b98dff1e23efa1f605eab02b7a19c44305469ba983c40b71c00aa63a9f1d33c87760bd90ba3a01893b87c02e61f84b78692218a1d425db96aa676847caab4590c32b8f6381d8e984ba8a7c386ca3275e2d00ac6ccf2e780cad042146335c2b4c2894a66b8178630c409caaf6b0613aa2")));
      noOp();
      String extraValue = intent.getStringExtra(extraKey);
      noOp();
      // equalsIgnoreCase returns false for a null extra, so a broadcast without it skips the
      // reload but still updates the enabled state below.
      if(this.conversation.current.c.equalsIgnoreCase(extraValue)) {
         noOp();
         noOp();
         FeedbackConversation target = this.conversation;
         noOp();
         noOp();
         noOp();
         // current is replaced before the adapter receives it, so the state check further down
         // reads the freshly loaded conversation.
         target.current = FeedbackStore.loadConversation(this.conversation, extraValue);
         noOp();
         noOp();
         FeedbackConversation activity = this.conversation;
         noOp();
         noOp();
         activity.adapter.a(this.conversation.current);
         noOp();
         activity = this.conversation;
         noOp();
         noOp();
         activity.adapter.notifyDataSetChanged();
      }

      noOp();
      FeedbackConversation activity = this.conversation;
      noOp();
      com.umeng.fb.f current = activity.current;
      noOp();
      noOp();
      if(current.b == com.umeng.fb.g.d) {
         noOp();
         noOp();
         activity = this.conversation;
         noOp();
         // Input and submit button are enabled or disabled together; only a conversation in state g.d (sent)
         // accepts a reply.
         activity.replyInput.setEnabled(true);
         noOp();
         noOp();
         Button submitButton = FeedbackConversation.getSubmitButton(this.conversation);
         noOp();
         submitButton.setEnabled(true);
      } else {
         noOp();
         activity = this.conversation;
         noOp();
         activity.replyInput.setEnabled(false);
         activity = this.conversation;
         noOp();
         FeedbackConversation.getSubmitButton(activity).setEnabled(false);
      }
   }
}
