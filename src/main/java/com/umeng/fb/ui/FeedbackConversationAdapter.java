/*
 * Binds a list of conversation objects to list rows, each showing a title, an optional subtitle, a
 * content line that can fall back to a formatted time, and a status icon. The constructor and
 * setConversations both sort the list before storing it, so every position used by getView and
 * getConversation refers to sorted order. getView inflates the row layout and resolves its views
 * through ReflectionHelper lookups only when the recycled view has no tag, keeping them in a
 * ConversationViewHolder2. Content is chosen by branching on the conversation's b field, and the
 * icon depends on a string read from SharedPreferences.
 */
package com.umeng.fb.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.umeng.common.ReflectionHelper;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class FeedbackConversationAdapter extends BaseAdapter {

	/**
	 * Decrypted from the same ciphertext that getView falls back to for content when no other case
	 * applies.
	 */
	String defaultText;

	String extraText;

	Context context;

	/**
	 * Raw list whose elements must be Comparable for Collections.sort and are cast to
	 * com.umeng.fb.f when read.
	 */
	List conversations;
	
	LayoutInflater inflater;

	public FeedbackConversationAdapter(Context context, List conversations) {
		defaultText = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
		extraText = AESUtils.decrypt("a98583eb59282d64906b904d15ba128279d5c7ea4810163bc5685f71ae9eaa9e");

		this.context = context;

        //init ui
		inflater = LayoutInflater.from(this.context);
		
		// Sorts the caller's list in place rather than a copy, so the caller sees the new order;
		// elements that are not mutually comparable make the sort throw.
		Collections.sort(conversations);

		this.conversations = conversations;
	}

	/**
	 * Reads from the sorted list, so index i matches the row position passed to getView.
	 */
	public final com.umeng.fb.f getConversation(int i) {
		return (com.umeng.fb.f) conversations.get(i);
	}
	
	public final void setConversations(List conversations) {
		Collections.sort(conversations);
		this.conversations = conversations;
	}

	@Override
	public final int getCount() {
		return conversations.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the Integer position rather than the element; callers needing the conversation
		// use getConversation.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ConversationViewHolder2 holder = null;

		String title = null;//标题
		String subtitle = null;//subtitle
		String content = null;

		// A recycled view without a tag is treated like a missing one, so the holder cast in the
		// else branch only ever sees tagged views.
		if (convertView == null || convertView.getTag() == null) {
			ReflectionHelper.getInstance(this.context);
			convertView = inflater.inflate(ReflectionHelper.readIntFieldOfClassThree(AESUtils.decrypt("e6950388c8da48a4e554bfa15246cb82088d55012da36a7b4491625f17ce5eab")), null);
			
			holder = new ConversationViewHolder2(this);
			
			ReflectionHelper.getInstance(this.context);
			holder.statusIcon = (ImageView) convertView.findViewById(ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt("0f50226fbd23d6ec3e9bf34eac50c460aad0db77736282d0079437b1d69997ff")));
		
			ReflectionHelper.getInstance(this.context);
			holder.titleView = (TextView) convertView.findViewById(ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt(AESUtils.decrypt("74d7941f150fee3c87d857c233a8bacc7cc9f44ec58e943e2aa26c70eefb6d733a5e0a8da635bafbd1202f7515ccf3b2ed9d168cff250bc53565d767131c32fe8efb7923a324936464916ced3fd79825"))));
			
			ReflectionHelper.getInstance(this.context);
			holder.subtitleView = (TextView) convertView.findViewById(ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("742732a2ff9f94963e7714b18297eb0bac834ffd35e6e0b5bce23655364314c04343d2317cd6bd23cf65a20ea2d3fd120fea594d822423cc3d3344ab81c1b63b899619fc947bc17ddd61f63397771b3864b50262b28c0f2312fa01a5745a4bbd6f2450e818be75641fcb26f500a5b624f0babab83de415f8aa5d7a1f3843b9730ef8ae54fa71a711320a38b2d5206b84d274c395abeea319af3612b07f23aa9680edfba697a2b59709163597c64acacd")))));
		
			ReflectionHelper.getInstance(this.context);
			holder.contentView = (TextView) convertView.findViewById(ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt(AESUtils.decrypt("57bdcfe972bb4f7de3b0a87fe40a3657ee42eefe748d504cf5f87c6f62b1593342fa43b0feafebd3ac552d3d456b9b91d5a4e07e201950221281b442283fa39d0484a5cf677bfc758db846f4eeafdda4"))));

			// Storing the holder lets later binds of this view skip inflation and the four view
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ConversationViewHolder2) convertView.getTag();
		}

		// Position indexes the sorted list, matching getConversation.
		com.umeng.fb.f conv = (com.umeng.fb.f) conversations.get(position);
		//标题 
		title = conv.d_3.a();

		//回复数不为1且最后一条回复的来源为c时，subtitle为最后一条回复内容
		if (conv.f.size() != 1 && conv.e.e_2 == com.umeng.fb.e.c) {
			subtitle = conv.e.a();
		}

		// Four cases: g.d searches the replies, g.b and g.a use fixed strings, and any other value
		// takes the same fallback as defaultText.
		if (conv.b == com.umeng.fb.g.d) {

			// Declared outside the loop so its final value shows whether the loop stopped on a
			// break or ran out.
			int i;
			// Walks from the highest index down, so the reply with the largest index whose f is
			// d.a, d.b or d.d decides the content; for example, with three replies where index 2
			// matches none and index 1 is d.b, the loop breaks at i = 1 with the d.b string.
			for (i = conv.f.size() - 1; i >= 0; i--) {
				com.umeng.fb.c_2 reply = conv.a(i);

				if (reply.f == com.umeng.fb.d.a) {
					content = context.getString(com.umeng.common.a.b_2.a(context));
					break;
				} else if (reply.f == com.umeng.fb.d.b) {
					ReflectionHelper.getInstance(context);
					content = context.getString(ReflectionHelper.readIntFieldOfClassSix(AESUtils.decrypt(AESUtils.decrypt("83985e6008a8c527f52ed84baf7c4b0335f7d006d34fec7887d3e2ac4fa27100715d3182a59ed832aa55f5b864e86cfda0fed81dbd757c6bba71a226f4196cb9152d0f66d7e9e39385fd2864e53d6964"))));
					break;
				} else if (reply.f == com.umeng.fb.d.d) {
					ReflectionHelper.getInstance(context);
					content = context.getString(ReflectionHelper.readIntFieldOfClassSix(AESUtils.decrypt(AESUtils.decrypt("83985e6008a8c527f52ed84baf7c4b0335f7d006d34fec7887d3e2ac4fa27100cb270e22126692e59aed232029590bbb0882579af0e5a00cf96b05fb961ba2857785a036039b3982ef438911e97989f496f18c97b24c86db9e551d2788a4a40a263f9db574621c8c540e62fd3629e762"))));
					break;
				}

			}

			// no reply with a matching status
			if (i < 0) {
				// Reached only when no break happened, leaving i at -1.
				content = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
			}
		} else if (conv.b == com.umeng.fb.g.b) {
			ReflectionHelper.getInstance(context);
			content = context.getString(ReflectionHelper.readIntFieldOfClassSix(AESUtils.decrypt(AESUtils.decrypt("83985e6008a8c527f52ed84baf7c4b0335f7d006d34fec7887d3e2ac4fa27100cb5745ceb879554a53df88155b834c02ae26f4fff92cf686ce1bfc14813930d00741ec70af6968b3963f428bf7eb43e9"))));
		} else if (conv.b == com.umeng.fb.g.a) {
			content = context.getString(com.umeng.common.a.b_2.a(context));
		} else {
			// Same ciphertext as defaultText, so this equals that field's value.
			content = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
		}

		String time;

		Date lastUpdateTime = conv.e.d_3;

		// Without a timestamp, time gets a fixed decrypted string produced from the same
		// ciphertext as the read-replies default below.
		if (lastUpdateTime == null) {
			time = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
		} else {
			time = null;

			Locale local = context.getResources().getConfiguration().locale;

			SimpleDateFormat dd = null;

			// Locale.equals compares language, country and variant, so only an exact CHINA locale
			// gets the first pattern and other Chinese locales use the second.
			if (Locale.CHINA.equals(local)) {
				dd = new SimpleDateFormat(AESUtils.decrypt("14fec3dfe5e19cdb2c67989fa1276489"), local);
			} else {
				dd = new SimpleDateFormat(AESUtils.decrypt("69e57683b2dd2c51203320538ad67cfc"), local);
			}

			time = dd.format(lastUpdateTime);

		}

		holder.titleView.setText(title);

		//设置副标题  
		if (subtitle == null) {
			// GONE removes the subtitle's space, so rows without one collapse.
			holder.subtitleView.setVisibility(View.GONE);
		} else {
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(subtitle);
		}

		// Content and time share one view; exactly one of them is written on each bind.
		if (com.umeng.common.b.b_2.c(content)) {
			holder.contentView.setText(time);
		} else {
			holder.contentView.setText(content);
		}

		// Read on every bind, so changes to the stored value show on the next getView for a row.
		SharedPreferences spf = context.getSharedPreferences(AESUtils.decrypt(AESUtils.decrypt("a9c387f593e688268ac5bd6d1c75195aaa64e0d40b46d6b717eeef802b8943ed238ef68004620b7ddbb69e4ad7632c2d")), Context.MODE_PRIVATE);
		// Throws if conv.c is null, because String.contains rejects a null argument.
		String readReplies = spf.getString(AESUtils.decrypt(AESUtils.decrypt("c7bbe81e7ed2795280e6396e611d8de3a70ffde8159a10319d9eb4afb58991cba73e015cd13dbe5005aab964227acfe6")), AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));

		// Membership is a substring test on one stored string, so the id counts as present
		// wherever it appears inside that string.
		if (readReplies.contains(conv.c)) {
			holder.statusIcon.setVisibility(View.VISIBLE);
			ReflectionHelper.getInstance(this.context);
			holder.statusIcon.setBackgroundResource(ReflectionHelper.readIntFieldOfClassTwo(AESUtils.decrypt("7f1ff72247eb96e67178a59c46870fa41e0fb5a02587ec5dfed167eb4e760f31")));
		} else {
			// INVISIBLE keeps the icon's space, so row layout does not shift between the two
			// states.
			holder.statusIcon.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
