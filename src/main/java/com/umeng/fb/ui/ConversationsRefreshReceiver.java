/*
 * Broadcast receiver that refreshes a conversation list. On any broadcast it reloads the
 * conversations from FeedbackStore, using the FeedbackConversations activity as context, then
 * replaces the adapter's data and asks the list to redraw.
 */
package com.umeng.fb.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.fb.payload.FeedbackStore;

import java.util.List;

final class ConversationsRefreshReceiver extends BroadcastReceiver {
   final FeedbackConversations conversations;
   FeedbackConversationAdapter adapter;

   public ConversationsRefreshReceiver(FeedbackConversations conversations, FeedbackConversationAdapter adapter) {
      this.conversations = conversations;
      this.adapter = adapter;
   }

   public static void noOp() {
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      FeedbackConversations activity = this.conversations;
      noOp();
      noOp();
      List conversationList = FeedbackStore.loadConversations(activity);
      noOp();
      noOp();
      FeedbackConversationAdapter listAdapter = this.adapter;
      noOp();
      noOp();
      // The adapter's data is replaced before notifyDataSetChanged, so the redraw sees the
      // reloaded list; the intent's contents are never read.
      listAdapter.setConversations(conversationList);
      noOp();
      listAdapter = this.adapter;
      noOp();
      noOp();
      listAdapter.notifyDataSetChanged();
   }
}
