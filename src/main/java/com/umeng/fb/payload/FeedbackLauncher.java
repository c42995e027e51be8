package com.umeng.fb.payload;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.f;
import com.umeng.fb.g;
import com.umeng.fb.ui.FeedbackConversation;
import com.umeng.fb.ui.FeedbackConversations;
import com.umeng.fb.ui.SendFeedback;

import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Entry points that open the feedback screens.
 */
public final class FeedbackLauncher {

	public static Context appContext = null, conversationsContext = null;
	public static Map pendingSettings = null, pendingExtras = null;

	public static boolean initialized = false;

	public static void openFeedback(Context context) {
		// The first context passed is kept as appContext. Later calls only record a
		// FeedbackConversations context, so conversationsContext can't be set before appContext.
		if (appContext == null)
			appContext = context;
		else if (context instanceof FeedbackConversations)
			conversationsContext = context;
		openFeedbackFor(context, null);
	}

	public static void openFeedbackFor(Context context, f conversation) {
		Intent intent = new Intent(context, SendFeedback.class);
		// REORDER_TO_FRONT brings an existing SendFeedback instance forward instead of stacking a
		// second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// Only a conversation that was not sent (state g.b) passes its title to SendFeedback. A null
		// conversation opens an empty send screen.
		if (null != conversation && conversation.b == g.b)
			intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b98dff1e23efa1f605eab02b7a19c44305469ba983c40b71c00aa63a9f1d33c87760bd90ba3a01893b87c02e61f84b78692218a1d425db96aa676847caab4590c32b8f6381d8e984ba8a7c386ca3275e2d00ac6ccf2e780cad042146335c2b4c2894a66b8178630c409caaf6b0613aa2"))), conversation.c);
		context.startActivity(intent);
	}

	public static void openConversations(Context context) {
		if (appContext == null)
			appContext = context;
		Intent intent = new Intent(context, FeedbackConversations.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		context.startActivity(intent);
	}

	public static void openConversationWith(Context context, f conversation) {
		if (appContext == null)
			appContext = context;
		// FeedbackConversation is prepared with the caller's context before its activity is
		// launched.
		FeedbackConversation.prepare(context);
		Intent intent = new Intent(context, FeedbackConversation.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// conversation must not be null. Its title goes under the same extra key that
		// openFeedbackFor uses for resends.
		intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b98dff1e23efa1f605eab02b7a19c44305469ba983c40b71c00aa63a9f1d33c87760bd90ba3a01893b87c02e61f84b78692218a1d425db96aa676847caab4590c32b8f6381d8e984ba8a7c386ca3275e2d00ac6ccf2e780cad042146335c2b4c2894a66b8178630c409caaf6b0613aa2"))), conversation.c);
		context.startActivity(intent);
	}

}
