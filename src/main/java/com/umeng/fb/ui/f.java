/*
 * Supplies the rows of a message list: each row shows one entry of the com.umeng.fb.f held in d_3,
 * and the count is the size of its list f. getView inflates a row layout only when no view is
 * passed in, resolving layout, view, string and background ids by name through ReflectionHelper,
 * and keeps the found views in a g holder stored as the view's tag. Each call then fills the
 * status line from the entry's type, the body from reply.a(), and chooses gravity, background and
 * which side indicator is visible from reply.e_2. Callers swap the data with a(...) and then call
 * notifyDataSetChanged, as the click listener in e does.
 */
package com.umeng.fb.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.umeng.common.ReflectionHelper;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class f extends BaseAdapter {
	/**
	 * Data behind the rows; may be null, in which case getCount reports 0 and no row is built.
	 */
	com.umeng.fb.f d_3;

	/**
	 * Set once in the constructor from three nested decrypt calls.
	 */
	String c;

	/**
	 * Created once from the constructor's context and reused for every row inflation.
	 */
	LayoutInflater b;

	/**
	 * Context for resources, the ReflectionHelper lookups and the locale used to format dates.
	 */
	Context a;

	public f(Context context, com.umeng.fb.f feedback) {
		noOp();
		String prompt;
		prompt = AESUtils
				.decrypt("5d6e73f83d5b7e9abaf7132ddd8a54a2d1c8fb74d6fad2c308a07f584426ab370e84a3331a955ede761bdb8960bcf9f1bb55fe756fb3085b1fb7dc2e0f2eef26b01d4830ddbe8652f85d6613c6750894064b6d9aac4c3e9f260206e013a9feaf8d316cb53d5aeb94eb1186e19609a1ac");
		noOp();
		String prompt2 = AESUtils.decrypt(prompt);
		noOp();
		c = AESUtils.decrypt(prompt2);
		this.a = context;
		this.d_3 = feedback;
		noOp();
		noOp();
		b = LayoutInflater.from(context);
	}

	// Intentionally empty.
	public static void noOp() {
	}

	/**
	 * Replaces the data only; the list does not redraw until notifyDataSetChanged is called.
	 */
	public final void a(com.umeng.fb.f feedback) {
		this.d_3 = feedback;
	}

	@Override
	public final int getCount() {
		noOp();
		noOp();
		// A null source yields 0 rows instead of a NullPointerException.
		if (this.d_3 == null) {
			return 0;
		}
		noOp();
		List replies = d_3.f;
		noOp();
		noOp();
		// With three entries in d_3.f this returns 3 and getView is asked for positions 0 to 2.
		return replies.size();
	}

	@Override
	public final Object getItem(int i) {
		noOp();
		noOp();
		// Returns the position itself, boxed as an Integer, not the entry; the entry is read in
		// getView through d_3.a(position).
		return i;
	}

	@Override
	public final long getItemId(int i) {
		// The id equals the position, so it follows the row's place in the list rather than the
		// entry.
		return i;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		g viewholder;
		// A null view means there is no row to recycle: inflate the layout, look up each child
		// once and cache them in a new holder; a recycled view reuses the holder from its tag.
		if (view == null) {
			LayoutInflater inflater2 = b;
			Context context2 = a;
			noOp();
			noOp();
			ReflectionHelper.getInstance(context2);
			noOp();
			String layoutName = AESUtils.decrypt("e6950388c8da48a4e554bfa15246cb829ab2a60f3d0b8628215d3899c037bbc5");
			noOp();
			int layoutId = ReflectionHelper.readIntFieldOfClassThree(layoutName);
			noOp();
			view = inflater2.inflate(layoutId, null);
			noOp();
			viewholder = new g(this);
			noOp();
			noOp();
			ReflectionHelper.getInstance(a);
			noOp();
			int rootId = ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f28ed34adca2be49d56b86a2e15856ae2d0f2f723ec49c9b51c1775db1787ca4d2f953756a8ea2da742990a48f49839262aecec52b58909f2cb0d1a54be94ec6aeb794f8c729c1859f20e472be28d3e503f6cfe5d95644457847388b1dff13e32273ee77953bbf7d7962fce3ab219ee7356d554feeefbf83ea69fb5adf95e97e9fd1366f8083369ebe6b8d0a4003503a08010a44e614b3dcf5e84135cdf786298930ed8dba84bb2309c5a91a55eda5d4"))));
			noOp();
			// The root LinearLayout is found first because the bubble, body and status views below
			// are searched inside it.
			viewholder.a = (LinearLayout) view.findViewById(rootId);
			noOp();
			noOp();
			LinearLayout linearlayout = viewholder.a;
			Context context4 = a;
			noOp();
			noOp();
			ReflectionHelper.getInstance(context4);
			noOp();
			String bubbleName = AESUtils
					.decrypt(AESUtils
							.decrypt("0c48139ece5faad4381e8b49be11de80c74a1bdc0852ce53f7cb7e36338618acb530b2bc4195d1b2e437152d3c7d0a8d"));
			noOp();
			viewholder.b = (RelativeLayout) linearlayout
					.findViewById(ReflectionHelper.readIntFieldOfClassOne(bubbleName));
			noOp();
			LinearLayout linearlayout2 = viewholder.a;
			ReflectionHelper.getInstance(a);
			noOp();
			int contentId = ReflectionHelper.readIntFieldOfClassOne(AESUtils
							.decrypt("9b1fb9feda9b7e70d2465b1a299a0c66062ebec73da64318bfc478a0ba4f8590"));
			noOp();
			viewholder.c = (TextView) linearlayout2
					.findViewById(contentId);
			noOp();
			LinearLayout linearlayout1 = viewholder.a;
			noOp();
			noOp();
			Context context15 = a;
			noOp();
			ReflectionHelper.getInstance(context15);
			String statusName = AESUtils
					.decrypt(AESUtils
							.decrypt("b34e2de9861a8bc73ea1b18590ea73edf19f135738acaa9cb83b5f3e15099cf728da65288d0a92a2146c37e1e7826a7d43f371291ef6d1c1d3544ec2f595184c22db494b89d2c8a7b27d3007d9635e0d27d7b4768bfcab39241412be184aa5f0cf3baf5a1078e844e67dabc079d48cd8dddf8a4198957bfdd0eb7c23e5c2749d757cca0e058445d8c0515c44dac515b8d936ecc0a04bb42c612ec8b1c8d4eef8b23a41812a43ad1b616a094547de9986"));
			noOp();
			noOp();
			int statusId = ReflectionHelper.readIntFieldOfClassOne(AESUtils.decrypt(statusName));
			noOp();
			noOp();
			viewholder.d = (TextView) linearlayout1
					.findViewById(statusId);
			noOp();
			noOp();
			ReflectionHelper.getInstance(a);
			noOp();
			noOp();
			String rightIndicatorName = AESUtils
					.decrypt("3be8c64cf70c8c6ac7a92f68540ff7c7766d3e74b8027623bd4dcb60f42902bd");
			noOp();
			// The two indicator views are searched from the whole row view rather than the root
			// layout.
			viewholder.e = view
					.findViewById(ReflectionHelper.readIntFieldOfClassOne(rightIndicatorName));
			noOp();
			Context context3 = a;
			noOp();
			ReflectionHelper.getInstance(context3);
			noOp();
			noOp();
			String leftIndicatorName = AESUtils
					.decrypt("9e0c5b076df02f671069ef46bc723083d5432cb217917877ccca38bb636a1c61");
			noOp();
			viewholder.f = view.findViewById(ReflectionHelper.readIntFieldOfClassOne(leftIndicatorName));
			noOp();
			noOp();
			// Storing the holder as the tag lets the else branch skip every name lookup and
			// findViewById for recycled rows.
			view.setTag(viewholder);
		} else {
			viewholder = (g) view.getTag();
		}
		noOp();
		noOp();
		com.umeng.fb.f feedback5 = d_3;
		noOp();
		// Reads the entry at position from the current data; d_3 is non-null here whenever
		// getCount returned more than 0.
		com.umeng.fb.c_2 reply = feedback5.a(position);
		noOp();
		noOp();
		TextView tv = viewholder.d;
		noOp();
		noOp();
		com.umeng.fb.d replyType = reply.f;
		noOp();
		// The status line depends on the entry type: constants d and b show a string resource in
		// red, a shows one in gray, and every other type shows the entry's date.
		switch (replyType) {
		default: {
			noOp();
			noOp();
			Date date = reply.d_3;
			noOp();
			noOp();
			Context context = a;
			String dateText;
			// With no date a fixed text is used instead of formatting.
			if (date == null) {
				dateText = AESUtils
						.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
			} else {
				noOp();
				noOp();
				String dateString = AESUtils
						.decrypt("8d9e6ba56435812f51d140ed3e71a390227e6d6e6634488ef61aa54e3f98c530674cb9c1716edc567ef299063f61900d");
				noOp();
				noOp();
				String dateString2 = AESUtils.decrypt(dateString);
				noOp();
				noOp();
				// The pattern comes from two decrypt calls and the format uses the locale of the
				// current resource configuration, so month and day names follow the device
				// language.
				SimpleDateFormat simpledateformat = new SimpleDateFormat(
						dateString2, context.getResources()
								.getConfiguration().locale);
				noOp();
				noOp();
				dateText = simpledateformat.format(date);
			}
			noOp();
			noOp();
			String compareText = AESUtils
					.decrypt(AESUtils
							.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
			noOp();
			noOp();
			// When the formatted text equals the value decrypted here, that value is shown and the
			// color is left unchanged; otherwise the date is shown in gray.
			if (compareText.equals(dateText)) {
				noOp();
				String compareText2 = AESUtils
						.decrypt(AESUtils
								.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));
				noOp();
				tv.setText(compareText2);
			} else {
				noOp();
				noOp();
				tv.setText(dateText);
				noOp();
				noOp();
				tv.setTextColor(Color.GRAY);
			}
			break;
		}
		case d: {
			noOp();
			Context context8 = this.a;
			noOp();
			Context context9 = this.a;
			noOp();
			noOp();
			ReflectionHelper.getInstance(context9);
			noOp();
			noOp();
			String encrypted = AESUtils
					.decrypt(AESUtils
							.decrypt("4e28ac467f36b14bb2522389059b79261f684f74f125a0fac0f1f66526e5901bef3c6d600abeb5627072c8d716017694010cf7494ce0a2b26fe777fe9459a9407c783bdc1e14d9035a571a260a57720b6fa47619028193b65ef92bf5e458eef20a395e096b010fc9a22e7e5976b62bbd0961143ef676e94ee3b941cfcbaf56a92d8a8c19b0c195b9b2eb19527c854c609a88c0ee160fe978fda63c846fd931460d621f86fa71a41cdcb970c70ae0a818"));
			noOp();
			String stringName = AESUtils.decrypt(encrypted);
			noOp();
			// String ids are resolved by name through readIntFieldOfClassSix and then loaded with
			// getString from the same context.
			int stringId = ReflectionHelper.readIntFieldOfClassSix(stringName);
			noOp();
			noOp();
			tv.setText(context8.getString(stringId));
			noOp();
			noOp();
			tv.setTextColor(Color.RED);
			break;
		}
		case a: {
			noOp();
			Context context5 = this.a;
			Context context6 = this.a;
			noOp();
			ReflectionHelper.getInstance(context6);
			String encrypted = AESUtils
					.decrypt("4e28ac467f36b14bb2522389059b79261f684f74f125a0fac0f1f66526e5901bef3c6d600abeb5627072c8d716017694010cf7494ce0a2b26fe777fe9459a94083f5ee0bf0cadd81d75ed1b1d0335c553cf79757c35beeabf4c09e0e9c8225194d2a8aa58e4a80f1ee7c52161c450eca4796922d864b88e1eafe620eda8c1ffdc5f6055e072feedeabd96d14e3d530b9cd29881161878527344076488a06f6b0bf939a68ead8b9286317b05d5e25af06");
			noOp();
			int stringId = ReflectionHelper.readIntFieldOfClassSix(AESUtils.decrypt(AESUtils.decrypt(encrypted)));
			noOp();
			tv.setText(context5.getString(stringId));
			noOp();
			noOp();
			tv.setTextColor(Color.GRAY);
			break;
		}
		case b: {
			noOp();
			Context context61 = this.a;
			Context context7 = this.a;
			noOp();
			noOp();
			ReflectionHelper.getInstance(context7);
			String encrypted = AESUtils
					.decrypt("a46a52632189f9c418b72948e36b65298ada7430b93c035c76941b4ad05d016c86fedf57ffee8e965bbf4f4b7cbf7739256a0e28b8141cb9dd72814263b2f7b70d1fd9dfbb1bf134cd2a8ab4cede8e5b");
			noOp();
			noOp();
			String stringName = AESUtils.decrypt(encrypted);
			noOp();
			int stringId = ReflectionHelper.readIntFieldOfClassSix(stringName);
			noOp();
			tv.setText(context61.getString(stringId));
			tv.setTextColor(Color.RED);
			break;
		}
		}
		noOp();
		noOp();
		TextView textView = viewholder.c;
		noOp();
		noOp();
		String content = reply.a();
		noOp();
		noOp();
		textView.setText(content);
		// Entries whose e_2 is com.umeng.fb.e.c align right with one bubble background and the
		// right indicator; all others align left with another background and the left indicator.
		if (reply.e_2 == com.umeng.fb.e.c) {
			viewholder.a.setGravity(Gravity.RIGHT);
			noOp();
			RelativeLayout relativelayout = viewholder.b;
			noOp();
			Context context = this.a;
			noOp();
			ReflectionHelper.getInstance(context);
			String backgroundName = AESUtils
					.decrypt(AESUtils
							.decrypt(AESUtils
									.decrypt("fb967dbcee62a2d0525ed79a439bf20cca8076176ab860eba8998db4fc9a1d30291cc301415f386464769f05a2c08bc5ed9c1419f4c6c4f0661faa4ee706768d9c15501eeebdbf700c63982ea2d64811b11bfec574bde518c1a3bb1d28085fcf9cd7cd398b2fdf69a2a38a047750bb37d62c948a4d3b810a6194e7a352b5b295bb30c638106050e24db11b7bedca3aa9fc74c54bde9a7934c76dc8495ac2c3f7efa9b3839d3ba723c8dc6a1ffe194f49")));
			noOp();
			// Backgrounds are resolved through readIntFieldOfClassTwo, while view ids above use
			// readIntFieldOfClassOne and the layout readIntFieldOfClassThree.
			int backgroundId = ReflectionHelper.readIntFieldOfClassTwo(backgroundName);
			noOp();
			relativelayout.setBackgroundResource(backgroundId);
			View leftIndicator = viewholder.f;
			noOp();
			leftIndicator.setVisibility(View.GONE);
			noOp();
			noOp();
			View rightIndicator = viewholder.e;
			noOp();
			noOp();
			// Both indicators are set in each branch because a recycled view may still show the
			// other side's settings from an earlier row.
			rightIndicator.setVisibility(View.VISIBLE);
		} else {
			noOp();
			LinearLayout linearlayout2 = viewholder.a;
			noOp();
			noOp();
			linearlayout2.setGravity(Gravity.LEFT);
			noOp();
			RelativeLayout relativelayout2 = viewholder.b;
			noOp();
			noOp();
			Context context2 = this.a;
			noOp();
			ReflectionHelper.getInstance(context2);
			noOp();
			String backgroundName = AESUtils
					.decrypt(AESUtils
							.decrypt("a935562ae0a74842c58e4f49a42c37889f9a3a7d45707e80774891fe4f22c38c04fbf2123ffcdc68248a1a39d869e2f5de3f76c0be518c9e1836224a295d0a3a5100d6a9bab8338400511e0215a0eea6"));
			noOp();
			noOp();
			relativelayout2.setBackgroundResource(ReflectionHelper.readIntFieldOfClassTwo(backgroundName));
			noOp();
			viewholder.f.setVisibility(View.VISIBLE);
			noOp();
			noOp();
			View rightIndicator = viewholder.e;
			noOp();
			rightIndicator.setVisibility(View.GONE);
		}
		return view;
	}
}
