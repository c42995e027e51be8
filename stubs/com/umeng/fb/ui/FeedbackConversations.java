package com.umeng.fb.ui;

import android.app.ListActivity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fenneLin.R;
import com.umeng.fb.FeedbackConfig;
import com.umeng.fb.f;
import com.umeng.fb.g;
import com.umeng.fb.payload.FeedbackLauncher;
import com.umeng.fb.payload.FeedbackStore;

/**
 * Stand-in for the Umeng feedback SDK's list of conversations (outside code, not in the tree):
 * the stored conversations, reloaded when one changes; refresh asks the server for replies, new
 * opens the send screen, and a conversation opens as a chat, or on the send screen when it was not
 * sent.
 */
public class FeedbackConversations extends ListActivity {
	FeedbackConversationAdapter adapter;
	ConversationsRefreshReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.umeng_fb_conversations);
		adapter = new FeedbackConversationAdapter(this, FeedbackStore.loadConversations(this));
		setListAdapter(adapter);
		receiver = new ConversationsRefreshReceiver(this, adapter);
		registerReceiver(receiver, new IntentFilter(FeedbackConfig.ACTION_CHANGED), Context.RECEIVER_NOT_EXPORTED);
		findViewById(R.id.umeng_fb_btn).setOnClickListener(new ConversationsClickListener(this));
		findViewById(R.id.umeng_fb_refresh).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new com.umeng.fb.a.e(FeedbackConversations.this, null).start();
			}
		});
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		f conversation = adapter.getConversation(position);
		if (conversation.b == g.b)
			FeedbackLauncher.openFeedbackFor(this, conversation);
		else
			FeedbackLauncher.openConversationWith(this, conversation);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
