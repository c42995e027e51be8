/*
 * Caches the four row views that FeedbackConversationAdapter.getView looks up once per inflated
 * row, together with the adapter that created the holder.
 */
package com.umeng.fb.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ConversationViewHolder2 {
	
	ImageView statusIcon;

	TextView titleView;

	TextView contentView;

	TextView subtitleView;

	final FeedbackConversationAdapter adapter;

	ConversationViewHolder2(FeedbackConversationAdapter adapter) {
		this.adapter = adapter;
	}

}
