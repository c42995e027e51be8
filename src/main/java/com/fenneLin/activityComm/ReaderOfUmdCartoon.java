/*
 * Shows a book file as one image per page in a swipeable gallery, with optional full screen and
 * two slide-in toolbars. onCreate takes the file path from the launching intent and gets the page
 * count from the shared BookFileReader. It restores the last page from BookmarkStore and sets up
 * the gallery, which reports page changes through onTabSelected so currentPage and the counter
 * stay in step. The bottom bar switches between a scale set and a rotate set of buttons; these
 * change fitMode or rotation and rebuild the current page through createPageView. onDestroy saves
 * the page reached and then releases the shared reader.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.reader.BookFileReader;
import com.fenneLin.reader.ChapterFactory;
import com.fenneLin.reader.TextLayoutParams;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.Logger;
import com.fenneLin.util.PathParser;
import com.fenneLin.views.FlingGallery;
import com.fenneLin.views.OnGalleryTapListener;
import com.fenneLin.views.OnTabSelectedListener;

import java.util.ArrayList;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class ReaderOfUmdCartoon extends BaseActivity implements View.OnClickListener, OnTabSelectedListener,
		OnGalleryTapListener {

	/**
	 * Gallery positions are zero-based while currentPage is one-based, so every call into the
	 * gallery passes currentPage - 1.
	 */
	FlingGallery gallery;
	int currentPage;
	private int pageCount;
	/**
	 * Holds one decimal string per page, "0" up to pageCount - 1, and is handed to the gallery
	 * adapter.
	 */
	private ArrayList pageList;
	private String filePath;
	/**
	 * Rotation choice read by createPageView: 0 leaves the bitmap as is, 1 turns it 90 degrees, 3
	 * turns it 180 and 2 turns it 270.
	 */
	private int rotation;
	/**
	 * Choice read by createPageView: 0 gives FIT_CENTER and 1 gives CENTER.
	 */
	private int fitMode;

	private TextView progressText;
	private TextView contentText;
	private ImageView modeIcon;
	private LinearLayout bottomBar;
	private LinearLayout topBar;
	/**
	 * Which button set the bottom bar shows: 2 for the scale choices, 3 for the rotation choices.
	 * onClick reads it to decide what the shared label buttons change.
	 */
	private int mode;

	
	/**
	 * With pFlag true the shared ReaderSettings.fullScreen value is flipped first; with false the
	 * stored value is only applied to the window. Clearing uses AND with the complement, so other
	 * window flags are kept.
	 */
	private void applyFullscreen(boolean pFlag) {
		if (pFlag) {
			ReaderSettings.fullScreen = !ReaderSettings.fullScreen;
		}
		Window lWindow = getWindow();
		WindowManager.LayoutParams lAttrs = lWindow.getAttributes();
		if (ReaderSettings.fullScreen) {
			lAttrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			lAttrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		getWindow().setAttributes(lAttrs);
	}
	
	/**
	 * Setup order matters: bottomBar must be found before setMenuMode relabels it, and matrix must
	 * exist before the gallery gets its adapter and pages are built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reader_of_cartoon);
		// Passes false so the saved full-screen preference is applied without being toggled.
		applyFullscreen(false);

		Intent lNdIt = getIntent();
		Bundle lBd = lNdIt.getExtras();
		// The path from the intent extras feeds the title, the bookmark lookup and the reading
		// record written in onDestroy.
		filePath = lBd.getString(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")));
		rotation = 0;
		fitMode = 0;
		bottomBar = (LinearLayout) findViewById(R.id.menu_view);
		bottomBar.setVisibility(View.GONE);
		((LinearLayout) bottomBar.findViewById(R.id.bottom_config))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.bottom_jump))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.bottom_scale))
				.setOnClickListener(this);
		((LinearLayout) bottomBar.findViewById(R.id.bottom_rotate))
				.setOnClickListener(this);
		((TextView) bottomBar.findViewById(R.id.bottom_label_left))
				.setOnClickListener(this);
		((TextView) bottomBar.findViewById(R.id.bottom_label_right))
				.setOnClickListener(this);
		((TextView) bottomBar.findViewById(R.id.bottom_top_text))
				.setOnClickListener(this);
		((TextView) bottomBar.findViewById(R.id.bottom_second_left_text))
				.setOnClickListener(this);
		mode = 2;
		setMenuMode(mode);
		topBar = (LinearLayout) findViewById(R.id.top_bar_toolbar);
		topBar.setVisibility(View.GONE);
		progressText = (TextView) findViewById(R.id.top_bar_counter);
		contentText = (TextView) findViewById(R.id.top_bar_title);
		contentText.setText(new PathParser(filePath).getBaseName());
		modeIcon = (ImageView) findViewById(R.id.returnImage);
		modeIcon.setOnClickListener(this);
		if (!ReaderSettings.nightMode) {
			modeIcon.setImageResource(R.drawable.day_back_icon);
			topBar.setBackgroundResource(R.drawable.top_selector_day);
			bottomBar.setBackgroundResource(R.drawable.bottom_selector_day);
		} else {
			modeIcon.setImageResource(R.drawable.night_back_icon);
			topBar.setBackgroundResource(R.drawable.top_selector_night);
			bottomBar.setBackgroundResource(R.drawable.bottom_selector_night);
		}
		matrix = new Matrix();
		BookFileReader lReader = BookFileReader.getInstance();
		// The page count comes from the BookFileReader singleton, so that reader must already hold
		// this book when the activity starts.
		pageCount = lReader.countPages();
		ChapterFactory lBkStore = ChapterFactory.getInstance();
		TextLayoutParams entry = lBkStore.createEmptyEntry();
		currentPage = 1;
		// The saved page number travels in the entry's fontSize field, the same field onDestroy
		// writes. Without a bookmark the book opens at page 1.
		if (BookmarkStore.loadBookmark(filePath, entry)) {
			currentPage = entry.fontSize;
		}
		pageList = new ArrayList(pageCount);
		for (int i = 0; i < pageCount; i++) {
			pageList.add(String.valueOf(i));
		}
		gallery = (FlingGallery) findViewById(R.id.flingGallery);
		gallery.setOnGalleryTapListener(this);
		gallery.setOnTabSelectedListener(this);
		// The second argument is the zero-based start position; a bookmark at page 5 opens gallery
		// position 4.
		gallery.setAdapter(new CartoonChapterAdapter(this, getApplicationContext(),
				pageList), currentPage - 1);
		updateProgressText();
	}

	/**
	 * Builds the counter text as the current page, a fixed separator and the total. It is called
	 * after every page change.
	 */
	final void updateProgressText() {
		final String lPgGuide = currentPage + AESUtils.decrypt(AESUtils
				.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")) + pageCount;
		progressText.setText(lPgGuide);
	}

	/**
	 * The bottom bar's visibility decides the state of both bars. Showing plays fadeIn on the top
	 * bar and fadeOut on the bottom bar; hiding has no animation.
	 */
	private void toggleToolbars() {
		if (bottomBar.getVisibility() == View.VISIBLE) {
			bottomBar.setVisibility(View.GONE);
			topBar.setVisibility(View.GONE);
		} else {
			topBar.setVisibility(View.VISIBLE);
			topBar.startAnimation(ThemeManager.getInstance().fadeIn);
			bottomBar.setVisibility(View.VISIBLE);
			bottomBar.startAnimation(ThemeManager.getInstance().fadeOut);
		}
	}

	/**
	 * Relabels the same bottom-bar buttons for each mode. Mode 2 shows only the left and right
	 * labels; mode 3 also shows the top and second-left labels for four rotation choices. Any
	 * other value changes nothing.
	 */
	private void setMenuMode(int mode) {
		if (mode == 2) {
			((TextView) bottomBar.findViewById(R.id.bottom_label_left))
					.setText(AESUtils.decrypt(AESUtils.decrypt("5f52be422c07a1e76e6ca9e71d4de700e79476044b6861bc41b5bc0ccf661b4b4ba4878481ff63571c9249d8bc284d34")));
			((TextView) bottomBar.findViewById(R.id.bottom_label_right))
					.setText(AESUtils.decrypt(AESUtils.decrypt("e78d5423646387cd4a4dfd1bdfe366eea9d3606b9c966582beabdee3257b4576c69ad2acc7902f7e07d6bb96bbd5fa97")));
			bottomBar.findViewById(R.id.bottom_top_image_container).setVisibility(
					View.GONE);
			((TextView) bottomBar.findViewById(R.id.bottom_top_text))
					.setVisibility(View.GONE);
			bottomBar.findViewById(R.id.bottom_left_verticle_separator).setVisibility(View.GONE);
			((TextView) bottomBar.findViewById(R.id.bottom_second_left_text))
					.setVisibility(View.GONE);
			((ImageView) bottomBar
					.findViewById(R.id.bottom_second_left_image)).setBackgroundResource(R.drawable.bottom_icon_bg);
			((ImageView) bottomBar
					.findViewById(R.id.bottom_right_image)).setBackgroundResource(R.drawable.bottom_text_bg);
		} else if (mode == 3) {
			((TextView) bottomBar.findViewById(R.id.bottom_label_left))
					.setText(AESUtils.decrypt(AESUtils.decrypt("e8c25402a3fcd6f018e1c14618e9ae3eb1c1f3423e643e1ccff906c92cd00d97b890f8ac1d2a614635b47827fec60200")));
			((TextView) bottomBar.findViewById(R.id.bottom_label_right))
					.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9a7e919c83eb22873819fd8158f98881aa307e9ea5386e84c3f7e60e45401f5dac8047ff6ef15a0a39290531ccc291e1c215177008909ff7c55ea7912af9632be6e49e2d6937653526a9e5e49abb278a47b0810a14b4d50185ddd370a5f4024cb4934cfe12275737f1761fae1559acb1"))));
			bottomBar.findViewById(R.id.bottom_top_image_container).setVisibility(
					View.VISIBLE);
			TextView lv = (TextView) bottomBar.findViewById(R.id.bottom_top_text);
			lv.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f58853691e1d3194c9b80d5c789631a9701fc9ce821f131a06eae12ddc8d853d800bdda2c21843b1d1444f9171437663bce5d55b8bdff51761b576f398072b729c73f79b7a135909f14667408dcb73aea29da69bbfd8901bcac7c58a0c07b7ff67398d2a9e6fc6d1beca483fa607b3d8"))));
			lv.setVisibility(View.VISIBLE);
			bottomBar.findViewById(R.id.bottom_left_verticle_separator).setVisibility(View.VISIBLE);
			((TextView) bottomBar.findViewById(R.id.bottom_second_left_text))
					.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b4a6669ab2b5911722a3923417f48044a44bd899cc8cb9a08d559bc51d49b3f0039fa555b8cc9124fc609adde4d376f33c6a18d73895f4920f6afac60597228542f4d7370d08721b38ee2e94157dd392aaee3642fc39941281d03cd41f459fcb41bdac62c5c615050327bd4230db74a1"))));
			((TextView) bottomBar.findViewById(R.id.bottom_second_left_text))
					.setVisibility(View.VISIBLE);
			((ImageView) bottomBar
					.findViewById(R.id.bottom_second_left_image))
					.setBackgroundResource(R.drawable.bottom_text_bg);
			((ImageView) bottomBar
					.findViewById(R.id.bottom_right_image))
					.setBackgroundResource(R.drawable.bottom_icon_bg);
		}
	}

	/**
	 * Shared by every createPageView call and reset at the start of each build, so rotations never
	 * add up across pages.
	 */
	private Matrix matrix;

	/**
	 * Most choice buttons reload the page only when the value really changes, which avoids
	 * decoding and rotating the bitmap again for nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// If no BottomTab instance is alive, BottomTab is started before this activity finishes,
		// so leaving the reader still lands on a screen.
		case R.id.returnImage:
			if (BottomTab.getInstance() == null) {
				Intent lIt = new Intent(this, BottomTab.class);
				startActivity(lIt);
			}
			finish();
			break;
		case R.id.bottom_config:
			applyFullscreen(true);
			toggleToolbars();
			break;
		case R.id.bottom_scale:
			mode = 2;
			setMenuMode(2);
			break;
		case R.id.bottom_rotate:
			mode = 3;
			setMenuMode(3);
			break;
		// Shows a page-jump dialog. Its seek bar runs from 0 to pageCount, starts at currentPage,
		// and is given the text builder and label so it can update the guide. Background dimming
		// is cleared and the width is set to 300 dp on the window once it is shown. The toolbars
		// are toggled afterwards so the open menu closes behind the dialog.
		case R.id.bottom_jump: {
			StringBuilder lTmpTxt = new StringBuilder(AESUtils.decrypt("5466246412f88cdfab8c5e3ad248df96"));
			lTmpTxt.append(new StringBuilder(AESUtils.decrypt(AESUtils
					.decrypt("f16faf5447204cbcdf5bf64ee7b9368635e4add6d9d774fcf231f809a4119521b75d091667d033466594c1394e124d47")))
					.append(currentPage)
					.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils
							.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857"))))
					.append(pageCount)
					.append(AESUtils.decrypt("50c6fe66eab903103b1ea936774794ac"))
					.toString());
			View lView = LayoutInflater.from(this).inflate(R.layout.pages_verify,
					null);
			TextView lTxt = (TextView) lView
					.findViewById(R.id.previous_position_guide_text);
			lTxt.setText(lTmpTxt);
			SeekBar refSb = (SeekBar) lView.findViewById(R.id.page_number_seeker);
			refSb.setMax(pageCount);
			refSb.setProgress(currentPage);
			PageNumberSeekListener mSblns = new PageNumberSeekListener(this, lTmpTxt, lTxt);
			refSb.setOnSeekBarChangeListener(mSblns);
			CustomDialog lYesNo = DialogFactory
					.showViewDialog(this, 202, AESUtils.decrypt(AESUtils
							.decrypt("f6e80b3948d70df4d48f72a4ea8c0ef4e234dfa6134d633b59d031ad2dc5ec2baf35a6d403879064f48cdffe9e251d93")), lView,
							null, null);
			lYesNo.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			lYesNo.setCanceledOnTouchOutside(true);
			lYesNo.show();
			Window dialogWindow = lYesNo.getWindow();
			int lDlogWid = AppHelper.dpToPx(this, 300.0F);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = lDlogWid;
			dialogWindow.setAttributes(lp);
			toggleToolbars();
			break;
		}
		// In scale mode this picks fitMode 0; in rotate mode it picks rotation 0, meaning no turn.
		case R.id.bottom_label_left:
			if (mode == 2) {
				if (fitMode != 0) {
					fitMode = 0;
					gallery.reloadPage(
							currentPage - 1);
				}
			} else if (mode == 3) {
				if (rotation != 0) {
					rotation = 0;
					gallery.reloadPage(currentPage - 1);
				}
			}
			break;
		// In scale mode this picks fitMode 1; in rotate mode it picks rotation 1, a 90 degree
		// turn.
		case R.id.bottom_label_right:
			if (mode == 2) {
				if (fitMode != 1) {
					fitMode = 1;
					gallery.reloadPage(
							currentPage - 1);
				}
			} else if (mode == 3) {
				if (rotation != 1) {
					rotation = 1;
					gallery.reloadPage(
							currentPage - 1);
				}
			}
			break;
		// Only acts in rotate mode, picking rotation 2, which createPageView turns 270 degrees.
		case R.id.bottom_top_text:
			if (mode == 3) {
				if (rotation != 2) {
					rotation = 2;
					gallery.reloadPage(currentPage -1);
				}
			}
			break;
		// Only acts in rotate mode, picking rotation 3, a 180 degree turn.
		case R.id.bottom_second_left_text:
			if (mode == 3) {
				if (rotation != 3) {
					rotation = 3;
					gallery.reloadPage(currentPage -1);
				}
			}
			break;
		}
	}

	/**
	 * Builds the view for a zero-based page offset and asks the reader for page offset + 1. The
	 * returned string is only logged and checked for null, while the picture itself is read from
	 * the reader's image field. A null result leaves the ImageView empty. The method is
	 * synchronized on the activity because it uses the shared matrix and reader state.
	 */
	final ImageView createPageView(int offset) {
		synchronized (this) {
			FrameLayout.LayoutParams lParas = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			ImageView lLy = new ImageView(this);
			lLy.setScaleType(fitMode == 0 ? ImageView.ScaleType.FIT_CENTER
					: ImageView.ScaleType.CENTER);
			lLy.setLayoutParams(lParas);
			BookFileReader lReader = BookFileReader.getInstance();
			final String dt = lReader.getPage(offset + 1, false);
			Logger.log(AESUtils.decrypt("463ab03e37b7c46e80fd29d9042ea186015a2cbabe642f203e4408d71bbe3f3b") + offset + AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")) + dt);
			if (dt != null) {
				matrix.reset();
				if (rotation == 0) {
					lReader = BookFileReader.getInstance();
					Bitmap lb = lReader.image;
					BitmapDrawable lBmd = new BitmapDrawable(lb);
					lLy.setImageDrawable(lBmd);
				} else if (rotation == 1) {
					matrix.postRotate(90);
				} else if (rotation == 3) {
					matrix.postRotate(180);
				} else if (rotation == 2) {
					matrix.postRotate(270);
				}
				// The rotated copy is made with filtering on. A 90 or 270 degree turn swaps the
				// sides, so an 800x600 page becomes 600x800.
				if (rotation != 0) {
					lReader = BookFileReader.getInstance();
					Bitmap lb = lReader.image;
					int lBfWid = lb.getWidth();
					int lBfHi = lb.getHeight();
					Bitmap lAfRotateBm = Bitmap.createBitmap(lb, 0, 0, lBfWid,
							lBfHi, matrix, true);
					BitmapDrawable lBmd = new BitmapDrawable(lAfRotateBm);
					lLy.setImageDrawable(lBmd);
				}
				
			}
			return lLy;
		}
	}

	@Override
	protected void onResume() {
		AppHelper.applyHorizontalScrollBar(findViewById(R.id.reader_rootView));
		super.onResume();
	}

	/**
	 * A repeat count of 0 means only the first press acts, not the auto-repeats of a held key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
			toggleToolbars();
			return true;
		}
		// Back only takes over when no BottomTab exists: it starts BottomTab and finishes.
		// Otherwise the default back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (BottomTab.getInstance() == null) {
				startActivity(new Intent(this, BottomTab.class));
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int lo = getResources().getConfiguration().orientation;
		int lo1 = getResources().getConfiguration().orientation;
		int lo2 = getResources().getConfiguration().keyboardHidden;
		int lo3 = getResources().getConfiguration().keyboardHidden;
	}

	/**
	 * While the bars are shown, any tap just hides them. Otherwise the centre zone is the middle
	 * third of the width and the middle quarter of the height. For example, on 480x800 it spans x
	 * 160 to 320 and y 300 to 500, and a tap there shows the bars. Outside it, tapMode 1 compares
	 * the raw X with half the gallery width and tapMode 2 compares the raw Y with half the height;
	 * any other tapMode does nothing.
	 */
	@Override
	public final void onGalleryTap(MotionEvent pMe) {
		if (bottomBar.getVisibility() == View.VISIBLE) {
			toggleToolbars();
		} else {
			int lX = (int) pMe.getX();
			int lY = (int) pMe.getY();
			int lH1 = gallery.getHeight();
			int lW1 = gallery.getWidth();
			Logger.log(AESUtils.decrypt("ff4a6551d7d6a47cf5a5417b822a085e") + lW1 + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857"))) + lH1);
			int lH = lH1 / 4;
			int lW = lW1;
			// A tap in the central area toggles the menus, elsewhere it turns the page
			boolean lVr = lY >= (lH1 / 2) - (lH / 2)
					&& lY <= (lH1 / 2) + (lH / 2);
			boolean lHr = lX >= lW * 1 / 3 && lX <= lW * 2 / 3;
			if (lVr && lHr)
				toggleToolbars();
			else if (ReaderSettings.tapMode == 1) {
				float x = pMe.getRawX();
				if (x > gallery.getWidth() / 2)
					gallery.showNext();
				else
					gallery.showPrevious();
			} else if (ReaderSettings.tapMode == 2) {
				float y = pMe.getRawY();
				if (y > gallery.getHeight() / 2)
					gallery.showNext();
				else
					gallery.showPrevious();
			}
		}
	}

	/**
	 * Everything is read from the reader before BookFileReader.release() runs, because the cache
	 * path and file size come from that instance.
	 */
	@Override
	protected void onDestroy() {
		BookFileReader lReader = BookFileReader.getInstance();
		String lCp = lReader.getCachePath();
		ChapterFactory lBkStore = ChapterFactory.getInstance();
		TextLayoutParams entry = lBkStore.createEmptyEntry();
		entry.text = AESUtils
				.decrypt(AESUtils
						.decrypt(AESUtils
								.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
		// The one-based page goes in fontSize, matching what onCreate reads back.
		entry.fontSize = gallery.getCurrentPosition() + 1;
		entry.lineSpacing = 0;
		// Progress as a percentage, for example page 30 of 120 gives 25.0.
		entry.ratio = 100.0D * entry.fontSize / pageCount;
		String lNam = new PathParser(filePath).getLastSegment();
		BookmarkStore.saveBookmark(lNam, entry);
		Bookshelf lBks = Bookshelf.getInstance();
		int id = lBks.getCurrentItemIdOrZero();
		String fPt = filePath;
		lReader = BookFileReader.getInstance();
		// The reading record gets the progress, the formatted file size, the cache path and the
		// current shelf item id (0 when none). The returned position is used below.
		int lAct = 1;
		int lFpos = BookmarkStore.updateReadingRecord(fPt, lAct, entry.ratio,
				FileHelper.formatFileSize(lReader.getFileSize()), lCp, true,
				true, new Object[] { id });
		BookFileReader.release();
		lBks = (Bookshelf) ActivityStack.getInstance().findActivity(
				Bookshelf.class);
		// Runs only if a Bookshelf activity is still on the stack. A returned Integer.MAX_VALUE is
		// replaced by the shelf item id before that item is removed.
		if (lBks != null) {
			if (lFpos==Integer.MAX_VALUE) lFpos = id;
			lBks.removeItemById(lFpos);
		}
		System.gc();
		super.onDestroy();
	}

	/**
	 * The gallery reports a zero-based index, so 1 is added before the counter is refreshed.
	 */
	@Override
	public final void onTabSelected(int index) {
		currentPage = index + 1;
		updateProgressText();
	}
}
