/*
 * Creates and fills the rows of a resource result list, and routes clicks on a row's cover image
 * and action button to ExtraReader. The instance built with a context and a list acts as the
 * factory: createItemHolder makes a new holder for each row view, and bindItemView writes an
 * MResInfo into that holder's views and stores data in view tags. onClick reads only those tags
 * and the reader, so it works whichever instance receives the click. It either starts a download
 * or opens the picture browser. Item flags decide whether the action button is enabled.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.application.ThemeManager;
import com.fenneLin.adapter.ItemHolderFactory;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.resstore.ResMeta;

import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ResultItemHolder extends ItemHolderFactory implements View.OnClickListener {
	final ExtraReader reader;
	private TextView authorView;
	private ImageView coverView;
	private TextView subtitleView;
	private TextView descView;
	private TextView titleView;
	private TextView sourceView;
	private TextView timeView;
	private TextView sizeView;
	private TextView countView;
	private Button actionButton;

	/**
	 * Per-row holders are built with a null context and list; they keep only view references.
	 */
	private ResultItemHolder(final ExtraReader reader) {
		super(null, null);
		this.reader = reader;
		touch();
	}

	public ResultItemHolder(final ExtraReader reader, final Context context, final List list) {
		super(context, list);
		this.reader = reader;
		touch();
		touch();
	}

	public static void touch() {
	}

	@Override
	public final ItemHolderFactory createItemHolder(final View view) {
		touch();
		final ResultItemHolder mExtraBarInner = new ResultItemHolder(this.reader);
		touch();
		mExtraBarInner.coverView = (ImageView)view.findViewById(R.id.thumb_iv);
		touch();
		// The listener is this factory, not the new holder; that works because onClick uses only
		// the clicked view's tags and the reader.
		mExtraBarInner.coverView.setOnClickListener(this);
		touch();
		mExtraBarInner.titleView = (TextView)view.findViewById(R.id.name_tv);
		mExtraBarInner.authorView = (TextView)view.findViewById(R.id.author_head_tv);
		mExtraBarInner.sourceView = (TextView)view.findViewById(R.id.author_tv);
		mExtraBarInner.subtitleView = (TextView)view.findViewById(R.id.size_head_tv);
		touch();
		mExtraBarInner.timeView = (TextView)view.findViewById(R.id.size_tv);
		touch();
		mExtraBarInner.sizeView = (TextView)view.findViewById(R.id.downcount_head_tv);
		touch();
		mExtraBarInner.countView = (TextView)view.findViewById(R.id.downcount_tv);
		touch();
		mExtraBarInner.descView = (TextView)view.findViewById(R.id.updatetime_tv);
		mExtraBarInner.actionButton = (Button)view.findViewById(R.id.down_btn);
		mExtraBarInner.actionButton.setOnClickListener(this);
		return mExtraBarInner;
	}

	@Override
	public final void bindItemView(final int n, final Object o) {
		// Each list item must be a ResMeta.MResInfo, or this cast throws ClassCastException.
		final ResMeta.MResInfo mResInfo = (ResMeta.MResInfo)o;
		touch();
		// Theme color 2 is used for the title and the enabled button, and color 3 for every
		// secondary text.
		this.titleView.setTextColor(ThemeManager.getInstance().colors[2]);
		touch();
		this.titleView.setText(mResInfo.name);
		// authorView, subtitleView and sizeView only get a color; this method never sets their
		// text.
		final TextView authorView = this.authorView;
		touch();
		authorView.setTextColor(ThemeManager.getInstance().colors[3]);
		this.sourceView.setTextColor(ThemeManager.getInstance().colors[3]);
		touch();
		this.sourceView.setText(mResInfo.url);
		touch();
		this.subtitleView.setTextColor(ThemeManager.getInstance().colors[3]);
		this.timeView.setTextColor(ThemeManager.getInstance().colors[3]);
		touch();
		// timeView shows timestamp formatted by FileHelper.formatFileSize, and countView shows
		// sortOrder through a decrypted format pattern.
		this.timeView.setText(FileHelper.formatFileSize(mResInfo.timestamp));
		touch();
		this.sizeView.setTextColor(ThemeManager.getInstance().colors[3]);
		touch();
		this.countView.setTextColor(ThemeManager.getInstance().colors[3]);
		this.countView.setText(String.format(AESUtils.decrypt(AESUtils.decrypt("3c0dc596c1226399d2f361669dd30f53f087bb2576c409e2906cd0478736b0127e43363bbd14c4fc0e887ff00f6f9d3d")), mResInfo.sortOrder));
		this.descView.setTextColor(ThemeManager.getInstance().colors[3]);
		touch();
		this.descView.setText(mResInfo.sign);
		// Only flags 0 gives an enabled button; ResourceActionCallback sets flags to 2 after an
		// install, which disables the button on the next bind.
		if (mResInfo.flags == 0) {
			this.actionButton.setEnabled(true);
			this.actionButton.setTextColor(ThemeManager.getInstance().colors[2]);
			touch();
			this.actionButton.setText(AESUtils.decrypt(AESUtils.decrypt("abbb250ae3fe72550385ad8978c6776c2f8baf91ec9ad4e1f762806eae330264d253430955c751e75af87faf56da028f")));
			// Tag R.id.tag_first carries the label. When the label is null or matches one decrypted
			// value, extra is used in its place.
			if (mResInfo.label == null) {
				final Button actionButton = this.actionButton;
				touch();
				actionButton.setTag(R.id.tag_first, mResInfo.extra);
			}
			else {
				touch();
				if (mResInfo.label.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("0231b9101a262f226f911b11c28596af1b91b9cb01e160b1b2c625f57154c0d910e0f5d40730cfcaf735387555f2c10a")))) {
					touch();
					this.actionButton.setTag(R.id.tag_first, mResInfo.extra);
				}
				else {
					this.actionButton.setTag(R.id.tag_first, mResInfo.label);
				}
			}
			// version and type go into tags two and three; onClick starts a download when version
			// is an Integer and then unboxes type as an int.
			this.actionButton.setTag(R.id.tag_second, mResInfo.version);
			touch();
			this.actionButton.setTag(R.id.tag_third, mResInfo.type);
		}
		else {
			// Any nonzero flags value takes this branch.
			this.actionButton.setEnabled(false);
			touch();
			final Button actionButton2 = this.actionButton;
			touch();
			actionButton2.setTextColor(-6250336);
			this.actionButton.setText(AESUtils.decrypt(AESUtils.decrypt("4fd889f5527b3e0d1376a1a01e1832061c2eee02b345f667e852037508fb2d146452051ba93bc1d877c594ae356190a7")));
			this.actionButton.setTag(R.id.tag_first, AESUtils.decrypt("8b36acd93ca842ebe8dd52b9462b680b"));
		}
		touch();
		this.coverView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(21));
		// Cover tags hold md5, name and path. A cover click reaches onClick with name as a String,
		// so it opens the picture browser with name and path unless md5 equals the compared value.
		this.coverView.setTag(R.id.tag_first, mResInfo.md5);
		this.coverView.setTag(R.id.tag_second, mResInfo.name);
		this.coverView.setTag(R.id.tag_third, mResInfo.path);
		// display receives only the view and a flag, so the tags above must be set before this
		// call.
		ImageLoader.getInstance().display(this.coverView, false);
	}

	// The second tag decides the action: an Integer starts a download, a String opens the resource.
	@Override
	public final void onClick(final View view) {
		// A null tag_first makes s.equals throw NullPointerException, which happens on the button
		// when both label and extra are null; a non-String tag throws ClassCastException.
		final String s = (String)view.getTag(R.id.tag_first);
		touch();
		// A tag equal to this decrypted value makes the click do nothing.
		if (!s.equals(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c042120a5b06a7cbf04a9a628f97996ebc3bc0ee056d18269706ea8c05e05cd72ea75e01378688068e405b5ac2d94f7acf6be4d1d63e3acdfce2b0e6ed9c6227bfe7d105dc379410d41a40da9037c6298c2a85b4e9241278e3f18be36e9fa84b59e736c5b08dc3782f08dee35dfc2c95"))))) {
			touch();
			final Object tag = view.getTag(R.id.tag_second);
			boolean b = tag instanceof Integer;
			touch();
			if (b) {
				final Object tag2 = view.getTag(R.id.tag_third);
				final ExtraReader reader = this.reader;
				touch();
				final int intValue = (Integer)tag;
				touch();
				// tag_third must hold an Integer here; a null or other type throws when it is cast
				// or unboxed.
				reader.startDownload(view, intValue, s, ((Integer)tag2).intValue());
			}
			else {
				// When version is a String, a button click opens the picture browser with version
				// and type as its two arguments. A cover click takes the same route with name and
				// path, and a tag of any other type does nothing.
				b = tag instanceof String;
				touch();
				if (b) {
					touch();
					final String tag3 = (String)view.getTag(R.id.tag_third);
					touch();
					this.reader.openPictureBrowser((String)tag, tag3);
				}
			}
		}
	}

}
