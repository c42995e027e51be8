/*
 * Renders a paged text reader on a SurfaceView. Lines laid out by a PageLayout are painted into
 * one of two off-screen RGB_565 page bitmaps, and that bitmap is then copied or animated onto the
 * surface. A page turn moves firstLine by linesPerPage and swaps currentIndex and previousIndex
 * between 0 and 1. It then repaints the new bitmap and either animates between the two bitmaps
 * through the Scroller in computeScroll, hands off to the curl renderer, or posts the page at
 * once. Selection is kept as line and character indices relative to the page top, and auto
 * scrolling runs on handler messages keyed by the auto scroll mode. Bitmaps exist, and drawing
 * reaches the screen, only after surfaceChanged has reported a size.
 */
package com.fenneLin.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.Time;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Scroller;

import com.fenneLin.activityComm.TextReader;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.reader.PageLayout;
import com.fenneLin.reader.TextLine;

import java.math.BigDecimal;
import java.util.Iterator;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class PageFlipView extends SurfaceView implements SurfaceHolder.Callback 
{
	/**
	 * Flip styles chosen from ReaderSettings.flipStyle or, in read mode 0, from pageAnimation;
	 * startFlipAnimation starts the Scroller for them and computeScroll draws their frames.
	 */
	private static final int FLIP_INCLINE = 0;
	private static final int SLIDE_SCROLL = 1;
	private static final int FLIP_NONE = 2;
	private static final int SCROLL_NORMAL = 3;
	private static final int SCROLL_DIRECT = 4;
	/**
	 * Used both as the Scroller distance for the fade style and as the opaque alpha that the
	 * distance counts down from.
	 */
	private static final int ALPHA_MAX = 255;
	/**
	 * Countdown shown in the footer while auto scrolling in mode 2; startAutoScroll and
	 * startAutoFlip load it from the speed table.
	 */
	int autoScrollCount;
	private int scrollStep;
	private Handler handler;
	private boolean autoScrolling;
	private boolean autoScrollPaused;
	/**
	 * Number of full lines that fit above the footer; every setter that changes height, margins,
	 * font or spacing recomputes it with the same formula.
	 */
	public int linesPerPage;
	/**
	 * Index into textLayout.lines of the top line of the page; page turns move it by linesPerPage,
	 * and drawScrollFrame derives it from scrollPixels.
	 */
	int firstLine;
	/**
	 * One past the last line painted by renderPageLines; selectByOffsets, encodeCharPosition,
	 * getPageText and getVisibleText only walk firstLine up to this bound.
	 */
	private int lastLine;
	int lineSpacingExtra;
	/**
	 * Leftover vertical pixels of the text area divided evenly among the lines, so a page fills
	 * the height exactly; every line height below is textSize + lineSpacingExtra + this.
	 */
	float lineSpacingRemainder;
	public int topMargin;
	public int bottomMargin;
	/**
	 * Band from the top of the view down to verticalOffset in which auto scroll mode 0 shows the
	 * next page.
	 */
	Rect clipRect;
	Scroller scroller;
	private TextPaint textPaint;
	public int viewHeight;
	int viewWidth;
	private Rect timeRect;
	private boolean surfaceReady;
	/**
	 * Set when a page turn was refused because the first or last page was already showing;
	 * onTouchDrag then draws no drag frames and does not settle the flip.
	 */
	public boolean atBoundary;
	private OnGalleryScrollListener pageListener;
	private StringBuilder percentText;
	private double exactPercent;
	private int progressPercent;
	private String timeText;
	/**
	 * Baseline shared by all footer text, computed in ensureFooterLayout.
	 */
	private int textBaseline;
	private Time clock;
	GradientDrawable shadowDrawable;
	private int accentColor;
	private int textColor;
	private int backgroundColor;
	private int underlineStyle;
	private Path curvePath;
	private PathEffect dashShort;
	private PathEffect dashLong;
	private PathEffect dashComplex;
	Bitmap backgroundBitmap;
	private Rect pageRect;
	private int buttonHeight;
	private int footerHeight;
	private int footerHeightDefault;
	private Rect footerRect;
	private int smallTextSize;
	private int textSize;
	/**
	 * Direction of the last page turn; the animations use it to decide which bitmap slides or
	 * which edge the curl starts from.
	 */
	private boolean flipForward;
	SurfaceHolder surfaceHolder;
	/**
	 * Two page buffers: currentIndex holds the page being turned to and previousIndex the page
	 * being left, so an animation can draw both.
	 */
	Bitmap[] pageBitmaps;
	int currentIndex;
	private Canvas[] pageCanvases;
	int previousIndex;
	PageLayout textLayout;
	PageCurlAnimator curlRenderer;
	/**
	 * True selects the bitmap-to-bitmap flip styles in computeScroll; false makes computeScroll
	 * settle a drag in read mode 0 or move the scroll position otherwise, and makes refreshPage
	 * paint at the scroll position in read mode 1.
	 */
	boolean noAnimation;
	/**
	 * False means the surface holds a frame drawn straight to it that the current page bitmap
	 * lacks; flipToNext, skipPages and updatePercent then repaint the bitmap before using it.
	 */
	boolean needsRedraw;
	/**
	 * Scroll position in pixels from the top of the text; dividing it by the line height gives
	 * firstLine, and the remainder is the partial line offset.
	 */
	float scrollPixels;
	/**
	 * Pixel progress within the current auto scroll page, reset to 0 when it reaches viewHeight.
	 */
	int verticalOffset;
	/**
	 * Selection start and end as a character index within a line and a line index relative to
	 * firstLine; -1 in the character fields means no selection.
	 */
	private int selStartChar;
	private int selStartLine;
	private int selEndChar;
	private int selEndLine;
	/**
	 * Character offset to jump to on the next surfaceChanged that lays out again;
	 * Integer.MIN_VALUE, also written 0x80000000, means none is pending.
	 */
	private int pendingOffset;
	PointF touchDownPoint;
	boolean isDragging;
	boolean isDragLeft;

	public PageFlipView(Context ctx, int viewWidth, int viewHeight)
	{
		super(ctx);
		clipRect = new Rect();
		textColor = Color.BLACK;
		backgroundColor = Color.WHITE;
		underlineStyle = 0;
		curvePath = new Path();
		dashLong = new DashPathEffect(new float[]{8,5,8,5},1);
		dashShort = new DashPathEffect(new float[]{2,5,2,5},1);
		dashComplex = new DashPathEffect(new float[]{2,5,20,5,2},1);
		pageRect = new Rect();
		currentIndex = 0;
		previousIndex = 0;
		topMargin = 6;
		bottomMargin =6;
		lineSpacingRemainder = 0;
		firstLine = 0;
		lastLine = 0;
		pendingOffset = Integer.MIN_VALUE;
		noAnimation = true;
		needsRedraw = true;
		surfaceReady = false;
		touchDownPoint = new PointF();
		selStartChar = -1;
		selStartLine = -1;
		selEndChar = -1;
		selEndLine = -1;
		percentText = new StringBuilder(10);
		progressPercent = 100;
		footerRect = new Rect();
		timeRect = new Rect();
		clock = new Time();
		flipForward = true;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		// All drawing goes through surfaceHolder.lockCanvas, so the view asks the framework to
		// skip its own onDraw.
		setWillNotDraw(true);
		Context context = getContext();
		scroller = new Scroller(context);
		curlRenderer = new PageCurlAnimator(this);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		textLayout = new PageLayout(this.viewWidth);
		pageBitmaps = new Bitmap[2];
		pageCanvases = new Canvas[2];
		pageRect.set(0, 0, this.viewWidth, this.viewHeight);
		clock.setToNow();
		// The Time format pattern for the footer clock is a stored constant run through
		// AESUtils.decrypt twice.
		String tk = "4e8f3141c0ae91b073ff7ad2d844f093800055fb4df8b2a17534ddd57907b5c42e5b0d2980e7dc0ed3ca03431d304e14";
		tk = AESUtils.decrypt(tk);
		tk = AESUtils.decrypt(tk);
		timeText = clock.format(tk);
		textSize = 22;
		smallTextSize = 16;
		buttonHeight = 18;
		footerHeight = 50;
		footerHeightDefault = footerHeight;
		// A hidden footer takes no height, so ensureFooterLayout returns false and nothing of the
		// footer is drawn while the text gets the extra lines.
		if (!ReaderSettings.showFooter)
		{
			footerHeight = 0;
		}
	}

	/**
	 * Mode 2 uses its table value directly; the other modes use 120 minus the value, so a larger
	 * value means a shorter delay (speed 100 gives 20). adjustScrollSpeed keeps those values in
	 * 0..120.
	 */
	public static int getAutoScrollDelay()
	{
		if (ReaderSettings.autoScrollMode == 2)
		{
			return ReaderSettings.autoScrollSpeeds[ReaderSettings.autoScrollMode];
		} else
		{
			return 120 - ReaderSettings.autoScrollSpeeds[ReaderSettings.autoScrollMode];
		}
	}

	/**
	 * Computes the footer geometry lazily, only while footerRect is empty; invalidateFooter,
	 * reflowLayout and surfaceChanged empty it to force a recompute. Returns false when the footer
	 * is hidden.
	 */
	private boolean ensureFooterLayout()
	{
		if (footerHeight > 0)
		{
			if (footerRect.isEmpty())
			{
				if (textPaint == null)
				{
					textPaint = new TextPaint();
					textPaint.setAntiAlias(true);
				}

				textPaint.setColor(textLayout.paint.getColor());
				textPaint.setTextSize(textSize);
				String fode = "c0a2d523f1b3b9f89de87a9e6edf8a269b43d4d1eb15dabb11563ee5d1a17aba011b979b94453bd227ac5170f51b0ba7";
				fode = AESUtils.decrypt(fode);
				fode = AESUtils.decrypt(fode);
				// The button is centred vertically in the footer and moved down 2 px: with
				// viewHeight 800, footerHeight 50 and buttonHeight 18, the top is 750 + 16 + 2 =
				// 768 and the bottom 786.
				footerRect.top = (viewHeight - footerHeight) + ((footerHeight - buttonHeight) / 2) + 2;
				footerRect.bottom = footerRect.top + buttonHeight;
				// The button starts 10 px after the width of a decrypted sample string measured at
				// the footer text size, counted from the left padding, and is twice as wide as it
				// is tall.
				footerRect.left = (int)(textPaint.measureText(fode) + (float)(textLayout.leftPadding) + 10F);
				footerRect.right = footerRect.left + buttonHeight * 2;
				// timeRect copies the button, shrinks vertically by a quarter of its height,
				// shifts left 3 px, and then ends at the button's left edge, which leaves a 3 px
				// wide tab beside it.
				timeRect.set(footerRect);
				timeRect.inset(0, (footerRect.height() / 4));
				timeRect.offset(-3, 0);
				timeRect.right = footerRect.left;
				// Baseline at the footer's vertical middle plus half of (textSize - 2): with the
				// numbers above, 750 + 25 + 10 = 785.
				textBaseline = viewHeight - footerHeight + (footerHeight / 2) + (textSize - 2) / 2;
			}
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * Repaints the current bitmap first, then stops any running animation. When the indices differ
	 * it starts the Scroller or curl for the chosen style and lets computeScroll draw the frames.
	 * When the indices are equal, as after redrawPage, or the style is unknown, the page is posted
	 * at once.
	 */
	private void startFlipAnimation()
	{
		refreshPage();
		scroller.abortAnimation();
		if (previousIndex != currentIndex)
		{
			int defaultFlipStyle = ReaderSettings.flipStyle;
			// In paged read mode the pageAnimation setting replaces flipStyle for its values 0, 1
			// and 2.
			if (ReaderSettings.readMode == 0)
			{
				if (ReaderSettings.pageAnimation == 1)
				{
					defaultFlipStyle = 1;
				} else if (ReaderSettings.pageAnimation == 2)
				{
					defaultFlipStyle = 2;
				} else if (ReaderSettings.pageAnimation == 0)
				{
					defaultFlipStyle = 0;
				}
			}
			switch (defaultFlipStyle)
			{
			case FLIP_INCLINE:
				// The horizontal styles run x from 0 to viewWidth over flipDuration; computeScroll
				// turns each x into the offsets of the two bitmaps.
				scroller.startScroll(0, 0, viewWidth, 0, ReaderSettings.flipDuration);
				invalidate();
				return;

			case SLIDE_SCROLL:
				if (flipForward)
				{
					// The curl starts 80 px in from the edge the page turns from, and 150 px above
					// the bottom.
					curlRenderer.startCurl((viewWidth - 80), viewHeight - 150);
				} else
				{
					curlRenderer.startCurl(80, viewHeight - 150);
				}
				invalidate();
				return;

			case FLIP_NONE:
				scroller.startScroll(0, 0, viewWidth, 0, ReaderSettings.flipDuration);
				invalidate();
				return;

			case SCROLL_NORMAL:
				// The fade runs x from 0 to 255, and computeScroll uses 255 - x as the alpha of
				// the old page.
				scroller.startScroll(0, 0, ALPHA_MAX, 0, ReaderSettings.flipDuration);
				invalidate();
				return;

			case SCROLL_DIRECT:
				// The vertical style runs y from 0 to viewHeight instead.
				scroller.startScroll(0, 0, 0, viewHeight, ReaderSettings.flipDuration);
				invalidate();
				return;

			default:
				break;
			}
		}
		postPageToSurface();
	}

	/**
	 * Replaces both page bitmaps with new ones at the current view size, recycling the old ones
	 * and pointing the existing canvases at the new bitmaps. Must run after viewWidth and
	 * viewHeight change and before any drawing at the new size.
	 */
	private void rebuildPageBitmaps()
	{
		if (pageBitmaps[0] != null)
		{
			pageBitmaps[0].recycle();
		}
		pageBitmaps[0] = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
		if (pageBitmaps[1] != null)
		{
			pageBitmaps[1].recycle();
		}
		pageBitmaps[1] = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
		if (pageCanvases[0] == null)
		{
			pageCanvases[0] = new Canvas(pageBitmaps[0]);
		} else
		{
			pageCanvases[0].setBitmap(pageBitmaps[0]);
		}
		if (pageCanvases[1] == null)
		{
			pageCanvases[1] = new Canvas(pageBitmaps[1]);
		} else
		{
			pageCanvases[1].setBitmap(pageBitmaps[1]);
		}
		pageRect.set(0, 0, viewWidth, viewHeight);
		System.gc();
		// Records where the top line starts in the text, so the position can be found again after
		// the lines are laid out anew; surfaceChanged hands pendingOffset to jumpToPending when it
		// is not the sentinel.
		TextLine textline = getCurrentLine();
		if (textline != null)
		{
			pendingOffset = textline.startIndex;
		}
	}

	/**
	 * Repaints only the footer band of the current bitmap, so a clock, percentage or page number
	 * change does not re-lay the text. Callers post the bitmap afterwards.
	 */
	final void drawPageContent()
	{
		Canvas thisPageFlipView = pageCanvases[currentIndex];
		if (thisPageFlipView != null && ensureFooterLayout())
		{
			thisPageFlipView.save();
			// The clip keeps the background redraw inside the footer so that the page text above
			// it stays as painted.
			thisPageFlipView.clipRect(0, viewHeight - footerHeight, viewWidth, viewHeight);
			if (backgroundBitmap != null)
			{
				thisPageFlipView.drawBitmap(backgroundBitmap, null, pageRect, null);
			} else
			{
				thisPageFlipView.drawColor(backgroundColor);
			}
			textPaint.setPathEffect(null);
			textPaint.setTypeface(null);
			textPaint.setColor(textColor);
			textPaint.setTextSize(textSize);
			textPaint.setTextAlign(Paint.Align.LEFT);
			thisPageFlipView.drawText(timeText, textLayout.leftPadding, textBaseline, textPaint);
			textPaint.setStyle(Paint.Style.STROKE);
			thisPageFlipView.drawRect(timeRect, textPaint);
			thisPageFlipView.drawRect(footerRect, textPaint);
			textPaint.setTextSize(smallTextSize);
			textPaint.setTextAlign(Paint.Align.CENTER);
			// The number is centred in the button and raised by (textSize - smallTextSize) / 3,
			// which is 2 px for 22 and 16.
			thisPageFlipView.drawText(String.valueOf(progressPercent), (footerRect.left + footerRect.right) / 2 - 1, textBaseline - (textSize - smallTextSize) / 3, textPaint);
			textPaint.setTextSize(textSize);
			if (autoScrolling && ReaderSettings.autoScrollMode == 2)
			{
				textPaint.setColor(accentColor);
				String countFormat = AESUtils.decrypt("b75e2ec411c12dd7cce3299f8a563308");
				String countText = String.format(countFormat, new Object[]{autoScrollCount});
				thisPageFlipView.drawText(countText, viewWidth / 2, textBaseline - 1, textPaint);
				textPaint.setColor(textColor);
			} else
			{
				TextReader tr = (TextReader)getContext();
				String line = tr.currentText;
				// The middle text may use the width left after reserving footerRect.right on each
				// side; if breakText cannot fit it all, two more characters are dropped and a
				// decrypted suffix is added.
				int remaining = viewWidth - footerRect.right * 2;
				int lineLength = textPaint.breakText(line, true, remaining, null);
				if (lineLength == line.length())
				{
					thisPageFlipView.drawText(line, viewWidth / 2, textBaseline - 1, textPaint);
				} else
				{
					lineLength -= 2;
					StringBuilder sb = new StringBuilder(String.valueOf(line.substring(0, lineLength)));
					String tta = "69709dc5d8099a98d9be41718c02374bf0d65a0df8add6c36d6661c857f0b28d6d437664e708a2d2129cb3268926c42043f2c164b14ee2ad1b43d16bc1e562a228eea567e1bbe159b44d4bab8f75d2c225efd01daa2fc593e083b964b78e6577c37fbf3b6a5f9a3acded9fedc80301a0";
					tta = AESUtils.decrypt(tta);
					tta = AESUtils.decrypt(tta);
					tta = AESUtils.decrypt(tta);
					String line1 = sb.append(tta).toString();
					thisPageFlipView.drawText(line1, viewWidth / 2, textBaseline - 1, textPaint);
				}
			}
			textPaint.setTextAlign(Paint.Align.RIGHT);
			textPaint.setTextSize(textSize);
			String pageInfo = percentText.toString();
			thisPageFlipView.drawText(pageInfo, viewWidth - textLayout.leftPadding, textBaseline, textPaint);
			thisPageFlipView.restore();
		}
	}

	/**
	 * Repaints the whole current bitmap with the page at rest: background, up to linesPerPage
	 * lines from firstLine with selection highlight and underline, then the footer. It also sets
	 * lastLine. The caller posts the bitmap.
	 */
	private void renderPageLines()
	{
		Canvas canvas = pageCanvases[currentIndex];
		if (canvas != null)
		{
			TextPaint textPaint1 = textLayout.paint;
			if (backgroundBitmap != null)
			{
				canvas.drawBitmap(backgroundBitmap, null, pageRect, null);
			} else
			{
				canvas.drawColor(backgroundColor);
			}
			curvePath.rewind();
			// The underline path starts at the first baseline plus scrollStep and is moved down
			// one line height after each line.
			curvePath.moveTo(textLayout.leftPadding, textLayout.textSize + topMargin + scrollStep);
			curvePath.lineTo(viewWidth - textLayout.leftPadding, textLayout.textSize + topMargin + scrollStep);
			boolean selectEnabled;
			RectF selectAreaRect;
			int highlightColor1;
			int highlightColor2;
			float lineBaseline;
			TextLine textLine;
			float[] charOffsetArray;
			int selectEndCharIndex;
			if (selStartChar != -1 && selEndChar != -1)
			{
				// The highlight box covers the text height plus the line gap, with the gap counted
				// at most 20 px. With spacing 10 and remainder 0.5 it starts 3.5 px above
				// topMargin and is textSize + 10.5 tall; it moves down one line height per line.
				float selectAreaHeight = (float)lineSpacingExtra + lineSpacingRemainder;
				if (selectAreaHeight > 20.0F)
				{
					selectAreaHeight = 20.0F;
				}
				selectEnabled = true;
				selectAreaRect = new RectF();
				selectAreaRect.left = textLayout.leftPadding;
				selectAreaRect.top = topMargin - selectAreaHeight / 3F;
				selectAreaRect.right = viewWidth - textLayout.leftPadding;
				selectAreaRect.bottom = selectAreaHeight + (selectAreaRect.top + textLayout.textSize);
			} else
			{
				selectEnabled = false;
				selectAreaRect = null;
			}
			// Night mode uses a dark box with blue text; day mode uses a blue box with white text.
			if (ReaderSettings.nightMode)
			{
				highlightColor1 = 0xff393d40;
				highlightColor2 = 0xff4a8bd8;
			} else
			{
				highlightColor1 = 0xff006ab4;
				highlightColor2 = 0xffffffff;
			}
			int endLineNumberIndex = firstLine + linesPerPage;
			int thisLineIndex = firstLine;
			lineBaseline = textLayout.textSize + topMargin;
			int lineCount = textLayout.lines.size();
			// index of the line relative to the top of the page
			int pageLine = 0;
			while (thisLineIndex < lineCount)
			{
				textLine = (TextLine)textLayout.lines.get(thisLineIndex);
				textPaint1.setStyle(Paint.Style.FILL);
				if (selectEnabled)
				{
					// The start line is drawn in three runs: plain text before selStartChar,
					// highlighted text up to the end, and plain text after it. Each arraycopy
					// shifts the x,y position pairs, two floats per character, so each drawPosText
					// gets positions that begin at its own first character.
					if (pageLine == selStartLine)
					{
						charOffsetArray = textLayout.computeCharPositions(textLine.text, lineBaseline);
						// The value in the last place of the position array is stored as the line
						// width. The hit testing in locateCharAt, seekToLineCharX and jumpToOffset
						// adds it per character.
						textLine.width = charOffsetArray[charOffsetArray.length - 1];
						selectAreaRect.left = textLayout.leftPadding + (int)textLayout.measureWidth(textLine.text.substring(0, selStartChar), textLine.width);
						selectEndCharIndex = textLine.charCount;
						// When the selection starts and ends on this line it stops at selEndChar;
						// otherwise it runs to the line end.
						if (selStartLine == selEndLine)
						{
							selectEndCharIndex = selEndChar;
						}
						selectAreaRect.right = textLayout.leftPadding + (int)textLayout.measureWidth(textLine.text.substring(0, selectEndCharIndex), textLine.width);
						textPaint1.setColor(highlightColor1);
						canvas.drawRect(selectAreaRect, textPaint1);
						textPaint1.setColor(textColor);
						canvas.drawPosText(textLine.text.substring(0, selStartChar), charOffsetArray, textPaint1);
						textPaint1.setColor(highlightColor2);
						System.arraycopy(charOffsetArray, selStartChar * 2, charOffsetArray, 0, (textLine.charCount - selStartChar) * 2);
						canvas.drawPosText(textLine.text.substring(selStartChar, selectEndCharIndex), charOffsetArray, textPaint1);
						textPaint1.setColor(textColor);
						System.arraycopy(charOffsetArray, (selectEndCharIndex - selStartChar) * 2, charOffsetArray, 0, (textLine.charCount - selectEndCharIndex) * 2);
						canvas.drawPosText(textLine.text.substring(selectEndCharIndex), charOffsetArray, textPaint1);
					} else
					if (pageLine > selStartLine && pageLine < selEndLine)
					{
						charOffsetArray = textLayout.computeCharPositions(textLine.text, lineBaseline);
						textLine.width = charOffsetArray[charOffsetArray.length - 1];
						selectAreaRect.left = textLayout.leftPadding;
						selectAreaRect.right = (int)(selectAreaRect.left + textLayout.measureWidth(textLine.text, textLine.width));
						textPaint1.setColor(highlightColor1);
						canvas.drawRect(selectAreaRect, textPaint1);
						textPaint1.setColor(highlightColor2);
						canvas.drawPosText(textLine.text, charOffsetArray, textPaint1);
					} else
					if (pageLine == selEndLine)
					{
						charOffsetArray = textLayout.computeCharPositions(textLine.text, lineBaseline);
						textLine.width = charOffsetArray[charOffsetArray.length - 1];
						selectAreaRect.left = textLayout.leftPadding;
						selectAreaRect.right = (int)(selectAreaRect.left + textLayout.measureWidth(textLine.text.substring(0, selEndChar), textLine.width));
						textPaint1.setColor(highlightColor1);
						canvas.drawRect(selectAreaRect, textPaint1);
						textPaint1.setColor(highlightColor2);
						canvas.drawPosText(textLine.text.substring(0, selEndChar), charOffsetArray, textPaint1);
						textPaint1.setColor(textColor);
						System.arraycopy(charOffsetArray, selEndChar * 2, charOffsetArray, 0, (textLine.charCount - selEndChar) * 2);
						canvas.drawPosText(textLine.text.substring(selEndChar), charOffsetArray, textPaint1);
					} else
					{
						textPaint1.setColor(textColor);
						charOffsetArray = textLayout.computeCharPositions(textLine.text, lineBaseline);
						textLine.width = charOffsetArray[charOffsetArray.length - 1];
						canvas.drawPosText(textLine.text, charOffsetArray, textPaint1);
					}
				} else
				{
					textPaint1.setColor(textColor);
					charOffsetArray = textLayout.computeCharPositions(textLine.text, lineBaseline);
					textLine.width = charOffsetArray[charOffsetArray.length - 1];
					canvas.drawPosText(textLine.text, charOffsetArray, textPaint1);
				}
				// Styles 1 to 3 pick a dash pattern and any other positive value draws a solid
				// rule; the path effect is cleared after each line so the text fill of the next
				// line is not dashed.
				if (underlineStyle > 0)
				{
					textPaint1.setStyle(Paint.Style.STROKE);
					if (underlineStyle == 1)
					{
						textPaint1.setPathEffect(dashShort);
					}
					if (underlineStyle == 2)
					{
						textPaint1.setPathEffect(dashLong);
					} else
					if (underlineStyle == 3)
					{
						textPaint1.setPathEffect(dashComplex);
					}
					canvas.drawPath(curvePath, textPaint1);
					textPaint1.setPathEffect(null);
					lineBaseline += textLayout.textSize + lineSpacingExtra + lineSpacingRemainder;
					curvePath.offset(0, textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
					if (selectEnabled)
					{
						selectAreaRect.offset(0, textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
					}
				} else
				{
					lineBaseline += textLayout.textSize + lineSpacingExtra + lineSpacingRemainder;
					if (selectEnabled)
					{
						selectAreaRect.offset(0, textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
					}
				}
				thisLineIndex++;
				pageLine++;
				if (thisLineIndex >= endLineNumberIndex)
				{
					break;
				}
			}
			// Records the number of lines actually drawn, which is fewer than linesPerPage on the
			// last page.
			lastLine = pageLine + firstLine;
			// The footer is drawn on the same canvas without a clip, after the background and
			// text.
			if (ensureFooterLayout())
			{
				textPaint.setPathEffect(null);
				textPaint.setTypeface(null);
				textPaint.setColor(textColor);
				textPaint.setTextSize(textSize);
				textPaint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(timeText, textLayout.leftPadding, textBaseline, textPaint);
				textPaint.setStyle(Paint.Style.STROKE);
				canvas.drawRect(timeRect, textPaint);
				canvas.drawRect(footerRect, textPaint);
				textPaint.setTextSize(smallTextSize);
				textPaint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(String.valueOf(progressPercent), (footerRect.left + footerRect.right) / 2 - 1, textBaseline - (textSize - smallTextSize) / 3, textPaint);
				textPaint.setTextSize(textSize);
				if (autoScrolling && ReaderSettings.autoScrollMode == 2)
				{
					textPaint.setColor(accentColor);
					String countFormat = "c91bfdf7a3e82caa574c9c07075ef7730953c3f28723a0b62666131a108a92297911124d078fcc636579e5b0dcdc95d7";
					countFormat = AESUtils.decrypt(countFormat);
					String countText = String.format(AESUtils.decrypt(countFormat), Integer.valueOf(autoScrollCount));
					canvas.drawText(countText, viewWidth / 2, textBaseline - 1, textPaint);
					textPaint.setColor(textColor);
				} else
				{
					TextReader tr = (TextReader)getContext();
					String line = tr.currentText;
					int remaining = viewWidth - footerRect.right * 2;
					int lineLength = textPaint.breakText(line, true, remaining, null);
					if (lineLength == line.length())
					{
						canvas.drawText(line, viewWidth / 2, textBaseline - 1, textPaint);
					} else
					{
						lineLength -= 2;
						StringBuilder sb = new StringBuilder(String.valueOf(line.substring(0, lineLength)));
						String tta = AESUtils.decrypt("508e703a83c3bd1e9b2331b030a4fde8");
						sb.append(tta);
						line = sb.toString();
						canvas.drawText(line, viewWidth / 2, textBaseline - 1, textPaint);
					}
				}
				textPaint.setTextAlign(Paint.Align.RIGHT);
				textPaint.setTextSize(textSize);
				String pageInfo = percentText.toString();
				canvas.drawText(pageInfo, viewWidth - textLayout.leftPadding, textBaseline, textPaint);
			}
		}
	}

	/**
	 * True when a page starting at firstLine reaches the last line: with 100 lines, 20 per page
	 * and firstLine 80, 80 + 20 >= 100.
	 */
	private boolean isLastPage()
	{
		int lastPageNumber = firstLine + linesPerPage;
		if(lastPageNumber >= textLayout.lines.size())
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * One tick of auto scroll mode 1: adds 2 px to both verticalOffset and scrollPixels and draws
	 * straight to the surface. Each time verticalOffset reaches viewHeight it reports a forward
	 * page to the listener, and it returns false once the last page is showing, which ends the
	 * scroll.
	 */
	final boolean autoScrollStep()
	{
		verticalOffset = (int)((float)verticalOffset + 2.0F);
		if (verticalOffset >= viewHeight)
		{
			verticalOffset = 0;
			pageListener.onScroll(0x80000000, 1, 0);
			if (isLastPage())
			{
				return false;
			}
		}
		scrollPixels += 2.0F;
		drawScrollFrame(false);
		return true;
	}

	/**
	 * In scroll read mode, while scrolling is active, the bitmap is painted at the fractional
	 * scroll position; otherwise it is painted as a resting page.
	 */
	private void refreshPage()
	{
		if(ReaderSettings.readMode == 1)
		{
			if(!noAnimation){
				drawScrollFrame(true);
				return;
			}
		}
		renderPageLines();
	}

	/**
	 * Copies the current page bitmap onto the surface; nothing is posted when lockCanvas yields no
	 * canvas, for example before the surface exists.
	 */
	final void postPageToSurface()
	{
		Canvas c = surfaceHolder.lockCanvas();
		if (c != null)
		{
			c.drawBitmap(pageBitmaps[currentIndex], 0, 0, null);
			surfaceHolder.unlockCanvasAndPost(c);
		}
	}

	/**
	 * Static entry points that let other classes in this package draw drag frames, toggle
	 * noAnimation and reach the layout and the bitmaps.
	 */
	static void dispatchDragFrame(PageFlipView view, int x, int y)
	{
		view.drawDragFrame(x, y);
	}

	static void disableFlipAnimation(PageFlipView view)
	{
		view.noAnimation = false;
	}

	/**
	 * ACTION_DOWN records the touch point. The first ACTION_MOVE picks a direction and turns the
	 * page at once, so the target bitmap is ready, and every move then draws a drag frame.
	 * ACTION_UP without a move is a tap handled by tapMode; after a drag it either completes the
	 * turn with the Scroller or undoes it through finishFlip.
	 */
	private boolean onTouchDrag(MotionEvent event)
	{
		int eventAction = event.getAction();
		if (eventAction == MotionEvent.ACTION_DOWN)
		{
			isDragging = false;
			scroller.abortAnimation();
			touchDownPoint.x = event.getX();
			touchDownPoint.y = event.getY();
		} else
		if (eventAction == MotionEvent.ACTION_MOVE)
		{
			if (!isDragging)
			{
				float currentDragPointX = event.getX();
				isDragLeft = currentDragPointX < touchDownPoint.x;
				isDragging = true;
				if (isDragLeft)
				{
					turnNextPage(false);
				} else
				{
					flipToPrev();
				}
			}
			if (!atBoundary)
			{
				drawDragFrame((int)event.getX(), (int)event.getY());
			}
		} else
		if (eventAction == MotionEvent.ACTION_UP)
		{
			if (!isDragging)
			{
				// Tap modes: 1 uses the right half for next and the left half for previous; 2 uses
				// the bottom half and top half; 3 uses the bottom right for next and top left for
				// previous; 4 uses the bottom left and top right. In modes 3 and 4 the other
				// quadrants do nothing.
				if (ReaderSettings.tapMode == 1)
				{
					if (touchDownPoint.x > (float)(viewWidth / 2))
					{
						flipToNext();
					} else
					{
						turnPrevPage(true);
					}
				} else
				if (ReaderSettings.tapMode == 2)
				{
					if (touchDownPoint.y > (float)(viewHeight / 2))
					{
						flipToNext();
					} else
					{
						turnPrevPage(true);
					}
				} else
				if (ReaderSettings.tapMode == 3)
				{
					if (touchDownPoint.y > (float)(viewHeight / 2) && touchDownPoint.x > (float)(viewWidth / 2))
					{
						flipToNext();
						return true;
					}
					if (touchDownPoint.y < (float)(viewHeight / 2) && touchDownPoint.x < (float)(viewWidth / 2))
					{
						turnPrevPage(true);
					}
				} else
				if (ReaderSettings.tapMode == 4)
				{
					if (touchDownPoint.y > (float)(viewHeight / 2) && touchDownPoint.x < (float)(viewWidth / 2))
					{
						flipToNext();
						return true;
					}
					if (touchDownPoint.y < (float)(viewHeight / 2) && touchDownPoint.x > (float)(viewWidth / 2))
					{
						turnPrevPage(true);
					}
				}
			} else
			{
				isDragging = false;
				if (!atBoundary)
				{
					if (isDragLeft)
					{
						// The drag must exceed a tenth of the width (72 px on a 720 px view) to
						// complete the turn; a shorter drag springs back.
						if (touchDownPoint.x - event.getX() > (float)(viewWidth / 10))
						{
							noAnimation = false;
							scrollPixels = (float)firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
							// The Scroller runs from the release x to a point where the old page
							// is fully off the left edge. With down 600, release 400 and width 720
							// it moves by -(720 - 200) = -520 to -120, and drawDragFrame then
							// offsets the old page by -120 - 600 = -720.
							scroller.startScroll((int)event.getX(), 0, (int)(-((float)viewWidth + (event.getX() - touchDownPoint.x))), 0, ReaderSettings.flipDuration);
							invalidate();
						} else
						{
							// finishFlip(true) for a backward drag or finishFlip(false) for a
							// forward drag undoes the turn made on the first move and shows the
							// untouched old bitmap again.
							finishFlip(!isDragLeft);
						}
					} else
					{
						if (event.getX() - touchDownPoint.x > (float)(viewWidth / 10))
						{
							noAnimation = false;
							scrollPixels = (float)firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
							// Mirror case: with down 100, release 300 and width 720 it moves by
							// 720 - 200 + 1 = 521 to 821, an offset of 721, which puts the page
							// past the right edge.
							scroller.startScroll((int)event.getX(), 0, (int)(((float)viewWidth - (event.getX() - touchDownPoint.x)) + 1.0F), 0, ReaderSettings.flipDuration);
							invalidate();
						} else
						{
							finishFlip(!isDragLeft);
						}
					}
				}
			}
		}
		return true;
	}

	static PageLayout layoutOf(PageFlipView view)
	{
		return view.textLayout;
	}

	/**
	 * Draws one frame of a finger drag directly on the surface. Animation 1 hands it to the curl
	 * renderer; animation 0 slides one page over the other; any other value moves both pages side
	 * by side with a gap of exactly viewWidth.
	 */
	final void drawDragFrame(int drawCursorX, int drawCursorY)
	{
		Canvas canvas = surfaceHolder.lockCanvas();
		if (canvas != null)
		{
			if (ReaderSettings.pageAnimation == 1)
			{
				curlRenderer.drawCurl(canvas, drawCursorX, drawCursorY);
			} else
			{
				if (ReaderSettings.pageAnimation == 0)
				{
					// Dragging left, the old page slides off over the new page lying underneath;
					// dragging right, the new page slides in from the left over the old one.
					if (isDragLeft)
					{
						canvas.drawBitmap(pageBitmaps[currentIndex], 0, 0, null);
						canvas.drawBitmap(pageBitmaps[previousIndex], (int)((float)drawCursorX - touchDownPoint.x), 0, null);
					} else
					{
						canvas.drawBitmap(pageBitmaps[previousIndex], 0, 0, null);
						canvas.drawBitmap(pageBitmaps[currentIndex], (int)(-((float)viewWidth - ((float)drawCursorX - touchDownPoint.x))), 0, null);
					}
				} else
				{
					if (isDragLeft)
					{
						canvas.drawBitmap(pageBitmaps[previousIndex], (float)drawCursorX - touchDownPoint.x, 0, null);
						canvas.drawBitmap(pageBitmaps[currentIndex], (float)viewWidth + ((float)drawCursorX - touchDownPoint.x), 0, null);
					} else
					{
						canvas.drawBitmap(pageBitmaps[currentIndex], -((float)viewWidth - ((float)drawCursorX - touchDownPoint.x)), 0, null);
						canvas.drawBitmap(pageBitmaps[previousIndex], (float)drawCursorX - touchDownPoint.x, 0, null);
					}
				}
			}
			surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Changes the value for the current auto scroll mode by one step and returns false when it is
	 * already at its limit. Mode 2 moves by 1 within 3..60; other modes move by 2 and are clamped
	 * to 0..120, so 1 decreased gives 0.
	 */
	public static boolean adjustScrollSpeed(boolean leftToRight)
	{
		int mode = ReaderSettings.autoScrollMode;
		int[] speeds = ReaderSettings.autoScrollSpeeds;
		if (leftToRight)
		{
			if (mode == 2)
			{
				if (speeds[mode] < 60)
				{
					speeds[mode] = speeds[mode] + 1;
					return true;
				}
			} else
			if (speeds[mode] > 0)
			{
				speeds[mode] = speeds[mode] - 2;
				if (speeds[mode] < 0)
				{
					speeds[mode] = 0;
				}
				return true;
			}
		} else
		if (mode == 2)
		{
			if (speeds[mode] > 3)
			{
				speeds[mode] = speeds[mode] - 1;
				return true;
			}
		} else
		if (speeds[mode] < 120)
		{
			speeds[mode] = speeds[mode] + 2;
			if (speeds[mode] > 120)
			{
				speeds[mode] = 120;
			}
			return true;
		}
		return false;
	}

	static Bitmap[] bitmapsOf(PageFlipView view)
	{
		return view.pageBitmaps;
	}

	/**
	 * Paints the page at the fractional position in scrollPixels. With redraw true it paints into
	 * the current bitmap and posts nothing; with false it paints onto a locked surface canvas,
	 * posts it, and marks the bitmap stale through needsRedraw.
	 */
	private void drawScrollFrame(boolean redraw)
	{
		Canvas canvas;
		if(redraw)
		{
			canvas = pageCanvases[currentIndex];
		}
		else
		{
			canvas = surfaceHolder.lockCanvas();
		}
		if (canvas != null)
		{
			if (backgroundBitmap != null)
			{
				canvas.drawBitmap(backgroundBitmap, null, pageRect, null);
			} else
			{
				canvas.drawColor(backgroundColor);
			}
			canvas.save();
			// Text is clipped to the area between the margins and above the footer, so partly
			// scrolled lines do not spill into them.
			canvas.clipRect(0, topMargin, viewWidth, (viewHeight - footerHeight) - bottomMargin);
			TextPaint textPaint1 = textLayout.paint;
			// With a line height of 32.5 and scrollPixels 100, firstLine is 3 and offsetY is -(100
			// % 32.5) = -2.5, so every line is drawn 2.5 px higher than at rest.
			firstLine = (int)(scrollPixels / (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder));
			float offsetY = -scrollPixels % (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
			int endLineNumberIndex = firstLine + linesPerPage;
			if (!noAnimation)
			{
				// While scrolling, one extra line is drawn to fill the partial line revealed at
				// the bottom.
				++endLineNumberIndex;
			}
			curvePath.rewind();
			curvePath.moveTo(textLayout.leftPadding, textLayout.textSize + topMargin + offsetY + scrollStep);
			curvePath.lineTo(viewWidth - textLayout.leftPadding, textLayout.textSize + topMargin + offsetY + scrollStep);
			textPaint1.setColor(textColor);
			float lineBaseline = offsetY + (textLayout.textSize + topMargin);
			int thisLineIndex = firstLine;
			int lineCount = textLayout.lines.size();
			TextLine textLine;
			while (thisLineIndex < lineCount)
			{
				textLine = (TextLine)textLayout.lines.get(thisLineIndex);
				textPaint1.setStyle(Paint.Style.FILL);
				float[] charOffsetArray = textLayout.computeCharPositions(textLine.text, lineBaseline);
				textLine.width = charOffsetArray[charOffsetArray.length - 1];
				canvas.drawPosText(textLine.text, charOffsetArray, textPaint1);
				if (underlineStyle > 0)
				{
					textPaint1.setStyle(Paint.Style.STROKE);
					if (underlineStyle == 1)
					{
						textPaint1.setPathEffect(dashShort);
					}
					if (underlineStyle == 2)
					{
						textPaint1.setPathEffect(dashLong);
					} else
					if (underlineStyle == 3)
					{
						textPaint1.setPathEffect(dashComplex);
					}
					canvas.drawPath(curvePath, textPaint1);
					textPaint1.setPathEffect(null);
					curvePath.offset(0, textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
				}
				lineBaseline += textLayout.textSize + lineSpacingExtra + lineSpacingRemainder;
				thisLineIndex++;
				if (thisLineIndex >= endLineNumberIndex)
				{
					break;
				}
			}
			canvas.restore();

			if (ensureFooterLayout())
			{
				textPaint.setPathEffect(null);
				textPaint.setTypeface(null);
				textPaint.setColor(textColor);
				textPaint.setTextSize(textSize);
				textPaint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText(timeText, textLayout.leftPadding, textBaseline, textPaint);
				textPaint.setStyle(Paint.Style.STROKE);
				canvas.drawRect(timeRect, textPaint);
				canvas.drawRect(footerRect, textPaint);
				textPaint.setTextSize(smallTextSize);
				textPaint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(String.valueOf(progressPercent), (footerRect.left + footerRect.right) / 2 - 1, textBaseline - (textSize - smallTextSize) / 3, textPaint);
				textPaint.setTextSize(textSize);
				if (autoScrolling && ReaderSettings.autoScrollMode == 2)
				{
					textPaint.setColor(accentColor);
					String countFormat = AESUtils.decrypt("b75e2ec411c12dd7cce3299f8a563308");
					String countText = String.format(countFormat, new Object[]{autoScrollCount});
					canvas.drawText(countText, viewWidth / 2, textBaseline - 1, textPaint);
					textPaint.setColor(textColor);
				} else
				{
					TextReader tr = (TextReader)getContext();
					String line = tr.currentText;
					int remaining = viewWidth - footerRect.right * 2;
					int lineLength = textPaint.breakText(line, true, remaining, null);
					if (lineLength == line.length())
					{
						canvas.drawText(line, viewWidth / 2, textBaseline - 1, textPaint);
					} else
					{
						lineLength -= 2;
						StringBuilder sb = new StringBuilder(String.valueOf(line.substring(0, lineLength)));
						String tta = AESUtils.decrypt("508e703a83c3bd1e9b2331b030a4fde8");
						sb.append(tta);
						String line1 = sb.toString();
						canvas.drawText(line1, viewWidth / 2, textBaseline - 1, textPaint);
					}
				}
				textPaint.setTextAlign(Paint.Align.RIGHT);
				textPaint.setTextSize(textSize);
				String pageInfo = percentText.toString();
				canvas.drawText(pageInfo, viewWidth - textLayout.leftPadding, textBaseline, textPaint);
			}
			if (!redraw)
			{
				surfaceHolder.unlockCanvasAndPost(canvas);
				needsRedraw = false;
			}
		}
	}

	/**
	 * Advances auto scrolling by one step for the current auto scroll mode.
	 * @return whether auto scrolling can go on
	 */
	static boolean autoScrollTick(PageFlipView view)
	{
		boolean keepScrolling = true;
		if (ReaderSettings.autoScrollMode == 0)
		{
			Canvas canvas = view.surfaceHolder.lockCanvas();
			if (canvas != null)
			{
				canvas.save();
				view.verticalOffset += 2;
				if (view.shadowDrawable == null)
				{
					view.shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x60575756, 0x00ffffff});
					view.shadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
				}
				view.shadowDrawable.setBounds(0, view.verticalOffset, view.viewWidth, view.verticalOffset + 20);
				view.clipRect.bottom = view.verticalOffset;
				// The XOR clip leaves the area below the band, where the old page is drawn; the
				// REPLACE clip then limits drawing to the band, where the new page is drawn.
				canvas.clipRect(view.clipRect, Region.Op.XOR);
				canvas.drawBitmap(view.pageBitmaps[view.previousIndex], 0, 0, null);
				canvas.clipRect(view.clipRect, Region.Op.REPLACE);
				canvas.drawBitmap(view.pageBitmaps[view.currentIndex], 0, 0, null);
				canvas.restore();
				view.shadowDrawable.draw(canvas);
				view.surfaceHolder.unlockCanvasAndPost(canvas);
				view.needsRedraw = false;
				// Once the band covers the whole height, the next page is prepared so the reveal
				// can start again from the top; this returns false at the end of the text.
				if (view.verticalOffset - view.viewHeight >= 0)
				{
					view.verticalOffset = 0;
					keepScrolling = view.turnNextPage(true);
				}
			}
		} else if (ReaderSettings.autoScrollMode == 1)
		{
			keepScrolling = view.autoScrollStep();
		} else if (ReaderSettings.autoScrollMode == 2)
		{
			keepScrolling = view.flipToNext();
		}
		return keepScrolling;
	}

	static void refreshFooter(PageFlipView view)
	{
		view.drawPageContent();
		view.postPageToSurface();
	}

	public static void nop()
	{
	}

	/**
	 * True only when auto scrolling has been started and is currently paused.
	 */
	public final boolean isAutoScrolling()
	{
		return autoScrolling && autoScrollPaused;
	}

	/**
	 * Removes the pending handler message, whose message code is the auto scroll mode number.
	 */
	public final void pauseAutoScroll()
	{
		autoScrollPaused = true;
		handler.removeMessages(ReaderSettings.autoScrollMode);
	}

	public final void resumeAutoScroll()
	{
		autoScrollPaused = false;
		// The delay sent on resume is the raw table value for the mode, not the value from
		// getAutoScrollDelay.
		handler.sendEmptyMessageDelayed(ReaderSettings.autoScrollMode, ReaderSettings.autoScrollSpeeds[ReaderSettings.autoScrollMode]);
	}

	/**
	 * Stops auto scrolling if it was running and reports whether it was. scrollPixels is snapped
	 * back to whole lines so the page redraws at rest.
	 */
	public final boolean stopAutoScroll()
	{
		boolean stopFlag = autoScrolling;
		if (autoScrolling)
		{
			autoScrolling = false;
			autoScrollPaused = false;
			handler.removeMessages(ReaderSettings.autoScrollMode);
			scrollPixels = (float)firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
			needsRedraw = true;
			redrawPage();
		}
		return stopFlag;
	}

	/**
	 * Sets the selection start from a line index counted from the page top, as returned by
	 * mapTouchToLine, and a touch x. The index is clamped to the last line, and the method returns
	 * the x where the chosen character begins. A touch past the line end selects charCount and
	 * returns the start of the last character.
	 */
	public final float locateCharAt(int endPointY, float endPointX)
	{
		selStartChar = -1;
		selStartLine = -1;
		int lineNumberCount = textLayout.lines.size();
		if (lineNumberCount > 0)
		{
			int thisLineNumberIndex = firstLine + endPointY;
			if (thisLineNumberIndex >= lineNumberCount)
			{
				thisLineNumberIndex = lineNumberCount - 1;
			}
			selStartLine = thisLineNumberIndex - firstLine;
			TextLine thisLine = (TextLine) textLayout.lines.get(thisLineNumberIndex);
			float prevCharX = textLayout.leftPadding;
			int charIndex = 0;
			int lineCharCount = thisLine.text.length();
			float charBeginX = prevCharX;
			while (true)
			{
				if (charIndex >= lineCharCount)
				{
					charBeginX = prevCharX;
					charIndex = -1;
					break;
				}
				// The walk adds each character width to the running x, and stops at the first
				// character whose right edge passes the touch.
				float charRightX = textLayout.charWidth(thisLine.text.charAt(charIndex)) + charBeginX + thisLine.width;
				if (charRightX > endPointX)
				{
					break;
				}
				charIndex++;
				prevCharX = charBeginX;
				charBeginX = charRightX;
			}
			if (charIndex != -1)
			{
				selStartChar = charIndex;
			} else
			{
				selStartChar = thisLine.charCount;
			}
			return charBeginX;
		}
		return 0.0F;
	}

	/**
	 * Maps a touch y to a line index in bands of one line height starting at topMargin. It moves
	 * the event's y in place to the bottom or top of that band. With topMargin 6 and height 32.5,
	 * y 80 falls in 71..103.5 and gives 2; touches above the top give 0, and touches below the
	 * last band give linesPerPage - 1.
	 */
	public final int mapTouchToLine(MotionEvent event, boolean adjustBottom)
	{
		int lineIndex = 0;
		float touchY = event.getY();
		float lineTop = topMargin;
		float lineHeight = lineSpacingRemainder + (textLayout.textSize + lineSpacingExtra);
		float lineBottomBoundary = lineTop + lineHeight;
		if (touchY < lineTop)
		{
			if (adjustBottom)
			{
				event.setLocation(event.getX(), lineBottomBoundary);
			} else
			{
				event.setLocation(event.getX(), lineTop);
			}
			return lineIndex;
		}
		while (lineIndex < linesPerPage && !(touchY >= lineTop && touchY <= lineBottomBoundary))
		{
			lineTop += lineHeight;
			lineBottomBoundary += lineHeight;
			lineIndex++;
		}

		if (adjustBottom)
		{
			event.setLocation(event.getX(), lineBottomBoundary);
		} else
		{
			event.setLocation(event.getX(), lineTop);
		}
		if (lineIndex == linesPerPage)
		{
			lineIndex = linesPerPage - 1;
		}

		return lineIndex;
	}

	public final void resetScroll()
	{
		scroller.setFinalY(0);
	}

	/**
	 * Keeps the exact value and shows it rounded half up to two decimals: 45.678 becomes "45.68%".
	 * BigDecimal rejects NaN and infinity, and the text is cleared only after the conversion, so
	 * on failure the old text stays.
	 */
	public final void setPercent(double d)
	{
		exactPercent = d;
		try
		{
			double newPercentValue = exactPercent;
			BigDecimal bigDecimal = new BigDecimal(newPercentValue);
			int decimalPlaces = 2;
			int roundingMode = BigDecimal.ROUND_HALF_UP;
			bigDecimal = bigDecimal.setScale(decimalPlaces, roundingMode);
			percentText.setLength(0);
			percentText.append(bigDecimal.toString());
			percentText.append('%');
		} catch (Exception ex)
		{

		}
	}

	/**
	 * Scrolls by deltaY pixels, forward when positive. Forward stops once the last page fits, at
	 * (lines - linesPerPage) * line height; backward stops at 0. The listener is told the
	 * direction before moving, and the frame is painted into the bitmap and posted.
	 */
	public final void scrollBy(float deltaY)
	{
		if (deltaY > 0)
		{
			if (scrollPixels >= (textLayout.lines.size() - linesPerPage) * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder))
			{
				return;
			}
			pageListener.onScroll(0x80000000, 1, 0);
		} else
		{
			if (scrollPixels <= 0)
			{
				return;
			}
			pageListener.onScroll(0x80000000, 0, 1);
		}
		scrollPixels += deltaY;
		if (scrollPixels < 0)
		{
			scrollPixels = 0;
		}
		noAnimation = false;
		drawScrollFrame(true);
		postPageToSurface();
	}

	/**
	 * differentFont asks the layout to recompute its metrics after the scale change; callers
	 * making several changes can pass false until the last one.
	 */
	public final void setTextScaleX(float scaleFactor, boolean differentFont)
	{
		textLayout.paint.setTextScaleX(scaleFactor);
		if (differentFont)
		{
			textLayout.prepareMetrics();
		}
	}

	public final void setPageNumber(int pageNumber)
	{
		progressPercent = pageNumber;
		if (scroller.isFinished() && !autoScrolling && !isDragging)
		{
			drawPageContent();
			postPageToSurface();
		}
	}

	public final void setTopMargin(int margin, boolean differentFont)
	{
		topMargin = margin;
		if (differentFont)
		{
			// Same page-fit formula as setFontSize, applied only when differentFont is set.
			linesPerPage = (viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) / (textLayout.textSize + lineSpacingExtra);
			lineSpacingRemainder = (float)((viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) % (textLayout.textSize + lineSpacingExtra)) * 1.0F / (float)linesPerPage;
		}
	}

	public final void setBackgroundImage(Bitmap image)
	{
		backgroundBitmap = image;
		System.gc();
	}

	public final void setPageListener(OnGalleryScrollListener listener)
	{
		pageListener = listener;
	}

	public final void setText(String newText)
	{
		textLayout.setText(newText);
	}

	public final void setItalic(boolean italicFlag)
	{
		if (italicFlag)
		{
			// A negative skew slants the glyphs to the right.
			textLayout.paint.setTextSkewX(-0.25F);
		} else
		{
			textLayout.paint.setTextSkewX(0.0F);
		}
	}

	public final void setShadow(boolean shadowFlag, int shadowColor)
	{
		if (shadowFlag)
		{
			textLayout.paint.setShadowLayer(ReaderSettings.shadowRadius, ReaderSettings.shadowDx, ReaderSettings.shadowDy, shadowColor);
		} else
		{
			// A zero radius turns the shadow layer off; the offsets passed do not matter then.
			textLayout.paint.setShadowLayer(0.0F, 2.0F, 2.0F, shadowColor);
		}
	}

	/**
	 * True for taps in the middle third of the width and the gesture zone's band of the height (by
	 * default the middle quarter: on an 800 px tall view 300..500). The names selectedX and
	 * selectedY are swapped relative to the axes they test.
	 */
	public final boolean isTapInCenter(int x, int y)
	{
		boolean selectedX;
		// The gesture settings' zone: its height and the place of its middle in per cent of the
		// page (size 0: a quarter of it, as before).
		int centerArea = ReaderSettings.gestureZoneSize == 0 ? viewHeight / 4 : viewHeight * ReaderSettings.gestureZoneSize / 100;
		// With size 30 and offset 40 on an 800 px view, the band is 240 px tall centred at 320,
		// that is 200..440.
		int centerY = viewHeight * ReaderSettings.gestureZoneOffset / 100;
		if ((y >= centerY - centerArea / 2) && (y <= centerY +centerArea / 2)) {
			selectedX = true;
		} else
		{
			selectedX = false;
		}
		int selectedY;
		if ((x >= viewWidth / 3) && (x <= viewWidth * 2 / 3))
		{
			selectedY = 1;
		} else
		{
			selectedY = 0;
		}
		if ((selectedX != false) && (selectedY != 0)) {
			return true;
		}
		return false;
	}

	/**
	 * In read mode 2 a move only marks the gesture as a drag, and an ACTION_UP after a drag is
	 * swallowed, so only taps reach onTouchDrag. Otherwise curl animation gives the event to the
	 * curl renderer and the others use onTouchDrag.
	 */
	public final boolean handleTouch(MotionEvent event) 
	{
		if (ReaderSettings.readMode == 2)
		{
			int eventAction = event.getAction();
			if (eventAction == MotionEvent.ACTION_DOWN)
			{
				isDragging = false;
			} else
			if (eventAction == MotionEvent.ACTION_MOVE)
			{
				isDragging = true;
				return true;
			} else
			if (eventAction == MotionEvent.ACTION_UP)
			{
				if (isDragging)
				{
					return true;
				}
			}
			return onTouchDrag(event);
		}
		if (ReaderSettings.pageAnimation == 1)
		{
			return curlRenderer.handleTouch(event);
		} else
		{
			return onTouchDrag(event);
		}
	}

	/**
	 * An empty or null path restores the default typeface. A file that fails to load returns false
	 * and keeps the current one. differentFont re-prepares metrics after the change.
	 */
	public final boolean setTypefaceFromFile(String fontPath, boolean differentFont)
	{
		boolean loadSuccess = true;
		if (fontPath != null && fontPath.length() > 0)
		{
			try
			{
				Typeface fontTypeface = Typeface.createFromFile(fontPath);
				textLayout.setTypeface(fontTypeface);
				if (differentFont)
				{
					textLayout.prepareMetrics();
				}
			} catch (Exception e)
			{
				loadSuccess = false;
			}
		} else
		{
			textLayout.setTypeface((Typeface) null);
			if (differentFont)
			{
				textLayout.prepareMetrics();
			}
		}
		return loadSuccess;
	}

	/**
	 * Moves the selection start to a touch, using the same character walk as locateCharAt. It
	 * returns -1 without redrawing when the start would move past the selection end, clamping the
	 * start to the end. Otherwise it repaints the highlight and returns the x of the chosen
	 * character.
	 */
	public final float seekToLineCharX(int lineIndex, float touchX)
	{
		int lineNumberCount = textLayout.lines.size();
		if (lineNumberCount <= 0)
		{
			return 0.0F;
		}
		lineIndex += firstLine;
		if (lineIndex >= lineNumberCount)
		{
			lineIndex = lineNumberCount - 1;
		}
		selStartLine = lineIndex - firstLine;
		if (selStartLine > selEndLine)
		{
			selStartLine = selEndLine;
			return -1;
		}
		TextLine textLine = (TextLine)textLayout.lines.get(lineIndex);
		float prevCharX = textLayout.leftPadding;
		int charIndex = 0;
		int textLineLength = textLine.text.length();
		float textLineWidth = prevCharX;
		while (true)
		{
			if (charIndex >= textLineLength)
			{
				textLineWidth = prevCharX;
				charIndex = -1;
				break;
			}
			float oneCharWidth = textLayout.charWidth(textLine.text.charAt(charIndex));
			float touchedCharWidth = oneCharWidth + textLineWidth + textLine.width;
			if (touchedCharWidth > touchX)
			{
				break;
			}
			charIndex++;
			prevCharX = textLineWidth;
			textLineWidth = touchedCharWidth;
		}
		if (charIndex != -1)
		{
			selStartChar = charIndex;
		} else
		{
			selStartChar = textLine.charCount;
		}
		if (selEndLine == selStartLine && selStartChar > selEndChar)
		{
			selStartChar = selEndChar;
			return -1;
		}
		renderPageLines();
		postPageToSurface();
		return textLineWidth;
	}

	/**
	 * Reformats the clock with a decrypted pattern, and repaints the footer only when no flip,
	 * auto scroll or drag is running, so an animation frame is not overwritten.
	 */
	public final void refreshTime()
	{
		clock.setToNow();
		String decryptFullStringContent = "402f645bd6eb1ffc3ce96b18ff349149e88e9bc7959475f9e87fed7538f9a5cd1932660e51253ccf17ce052916a66fd0fa8ffaae9fee379c2c0117f246d80010f675e19a562f930ce2b805ae41d929565b122f71b920a2eb9cfc4343cb4baf26e62ce7f29241fbfee0e44c75339c7fe3";
		decryptFullStringContent = AESUtils.decrypt(decryptFullStringContent);
		decryptFullStringContent = AESUtils.decrypt(decryptFullStringContent);
		decryptFullStringContent = AESUtils.decrypt(decryptFullStringContent);
		timeText = clock.format(decryptFullStringContent);
		if (scroller.isFinished() && !autoScrolling && !isDragging)
		{
			drawPageContent();
			postPageToSurface();
		}
	}

	public final void setFontFamily(String fontFamily)
	{
		textLayout.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));
	}

	public final void setBold(boolean flag)
	{
		textLayout.paint.setFakeBoldText(flag);
	}

	/**
	 * If the surface holds a frame the bitmap lacks, the whole bitmap is repainted at the scroll
	 * position; otherwise only the footer is.
	 */
	public final void updatePercent(double d)
	{
		setPercent(d);
		if (scroller.isFinished() && !autoScrolling && !isDragging)
		{
			if (!needsRedraw)
			{
				needsRedraw = true;
				drawScrollFrame(true);
			} else
			{
				drawPageContent();
			}
			postPageToSurface();
		}
	}

	/**
	 * A negative velocity, an upward swipe, flings forward between the current position and the
	 * last full page; a positive one flings back toward 0. computeScroll applies each Scroller y
	 * to scrollPixels.
	 */
	public final void flingPage(float velocityY)
	{
		noAnimation = false;
		if (velocityY < 0)
		{
			flipForward = true;
			scroller.fling(0, (int)(scrollPixels), 0, (int)(-velocityY), 0, 0, (int)(scrollPixels), (int)(((textLayout.lines.size() - linesPerPage) * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder))));
		} else
		{
			flipForward = false;
			scroller.fling(0, (int)(scrollPixels), 0, (int)(-velocityY), 0, 0, 0, (int)(scrollPixels));
		}
		invalidate();
	}

	/**
	 * Lays the lines out again and puts the top at the last line starting at or before offset.
	 * With line starts 0, 40, 85 and 130 and offset 90, three starts are <= 90, so firstLine
	 * becomes 2. An offset at or past the last line start leaves the position unchanged.
	 */
	public final void seekToOffset(int offset)
	{
		textLayout.layoutLines();
		int lineCounter = 0;
		Iterator iterator = textLayout.lines.iterator();
		do
		{
			if (!iterator.hasNext())
			{
				break;
			}
			int lineBeginOffset = ((TextLine)iterator.next()).startIndex;
			if (lineBeginOffset <= offset)
			{
				lineCounter++;
			} else
			{
				firstLine = lineCounter - 1;
				if (firstLine < 0)
				{
					firstLine = 0;
				}
				scrollPixels = (float)firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
				break;
			}
		} while (true);
	}

	public final void setBottomMargin(int margin, boolean differentFont)
	{
		bottomMargin = margin;
		if (differentFont)
		{
			linesPerPage = (viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) / (textLayout.textSize + lineSpacingExtra);
			lineSpacingRemainder = (float)((viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) % (textLayout.textSize + lineSpacingExtra)) * 1.0F / (float)linesPerPage;
		}
	}

	public final boolean selectRange(int beginOffset, int length)
	{
		int totalLength = 0;
		int lineCounter = 0;
		int firstLineIndex;
		Iterator iterator = textLayout.lines.iterator();
		while (true)
		{
			if (!iterator.hasNext())
			{
				firstLineIndex = lineCounter > 0 ? lineCounter - 1 : 0;
				scrollPixels = firstLineIndex * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
				break;
			}
			TextLine textLine = (TextLine)iterator.next();
			int lineBeginOffset = textLine.startIndex;
			if (beginOffset >= lineBeginOffset)
			{
				lineCounter++;
				continue;
			}
			firstLineIndex = lineCounter - 1;
			scrollPixels = firstLineIndex * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
			break;
		}
		selStartChar = -1;
		selStartLine = -1;
		int lineNumberCount = textLayout.lines.size();
		selStartLine = firstLineIndex - firstLineIndex;
		for (int lineIndex = firstLineIndex; lineIndex < lineNumberCount; lineIndex++)
		{
			TextLine textLine = (TextLine)textLayout.lines.get(lineIndex);
			if (lineIndex != firstLineIndex)
			{
				int lineEndPosition = textLine.startIndex + textLine.charCount;
				if (beginOffset + length <= lineEndPosition)
				{
					selEndLine = lineIndex - firstLineIndex;
					selEndChar = length - totalLength;
					break;
				}
				totalLength += textLine.charCount;
				continue;
			}
			selStartChar = beginOffset - textLine.startIndex;
			int lineEndPosition = selStartChar + length;
			if (lineEndPosition <= textLine.charCount)
			{
				selEndLine = selStartLine;
				selEndChar = selStartChar + length;
				break;
			}
			totalLength += textLine.charCount - selStartChar;
		}
		// The listener is told forward or backward depending on whether the new top line is after
		// the old one.
		if (firstLineIndex >= firstLine)
		{
			firstLine = firstLineIndex;
			pageListener.onScroll(0x80000000, 1, 0);
		} else
		{
			firstLine = firstLineIndex;
			pageListener.onScroll(0x80000000, 0, 1);
		}
		boolean scrollFlag = firstLine != firstLineIndex;
		redrawPage();
		return scrollFlag;
	}

	/**
	 * Moves the selection end to a touch. The line index is clamped like the start, and it returns
	 * -1 when the end would fall before the start. Otherwise it repaints the highlight and returns
	 * the x of the chosen character.
	 */
	public final float jumpToOffset(int endPositionY, float endPositionX)
	{
		int lineNumberCount = textLayout.lines.size();
		if (lineNumberCount <= 0)
		{
			return 0.0F;
		}
		int lineIndex = firstLine + endPositionY;
		if (lineIndex >= lineNumberCount)
		{
			lineIndex = lineNumberCount - 1;
		}
		selEndLine = lineIndex - firstLine;
		if (selEndLine < selStartLine)
		{
			selEndLine = selStartLine;
			return -1;
		}
		TextLine textLine = (TextLine)textLayout.lines.get(lineIndex);
		float prevCharX = textLayout.leftPadding;
		int charIndex = 0;
		int charCount = textLine.text.length();
		float characterBeginX = prevCharX;
		while (true)
		{
			if (charIndex >= charCount)
			{
				characterBeginX = prevCharX;
				charIndex = -1;
				break;
			}
			float oneCharWidth = textLayout.charWidth(textLine.text.charAt(charIndex));
			float lineTotalWidth = oneCharWidth + characterBeginX + textLine.width;
			if (lineTotalWidth > endPositionX)
			{
				break;
			}
			charIndex++;
			prevCharX = characterBeginX;
			characterBeginX = lineTotalWidth;
		}

		if (charIndex != -1)
		{
			selEndChar = charIndex;
		} else
		{
			selEndChar = textLine.charCount;
		}
		if (selStartChar == -1)
		{
			selStartChar = textLine.startIndex;
		}
		if (selEndLine == selStartLine && selEndChar < selStartChar)
		{
			selEndChar = selStartChar;
			return -1;
		}
		renderPageLines();
		postPageToSurface();
		return characterBeginX;
	}

	public final String getPercentText()
	{
		return percentText.toString();
	}

	/**
	 * Mode 0 moves the reveal edge, clamped to 0..viewHeight. Mode 1 moves the scroll position the
	 * other way by delta, not below 0.
	 */
	public final void nudgeAutoScroll(float delta)
	{
		if (ReaderSettings.autoScrollMode == 0)
		{
			verticalOffset = (int)(verticalOffset + delta);
			if (verticalOffset < 0)
			{
				verticalOffset = 0;
			} else if (verticalOffset > viewHeight)
			{
				verticalOffset = viewHeight;
			}
		} else if (ReaderSettings.autoScrollMode == 1)
		{
			verticalOffset = (int)(verticalOffset - delta);
			scrollPixels -= delta;
			if (scrollPixels < 0.0F)
			{
				scrollPixels = 0.0F;
			}
		}
	}

	/**
	 * Like seekToOffset, but it also tells the reader activity that the page changed and redraws.
	 * surfaceChanged uses it to restore a saved position after layout.
	 */
	public final void jumpToPending(int offset)
	{
		textLayout.layoutLines();
		int lineCounter = 0;
		Iterator iterator = textLayout.lines.iterator();
		while (iterator.hasNext())
		{
			if (offset >= ((TextLine)iterator.next()).startIndex)
			{
				lineCounter++;
				continue;
			}
			firstLine = lineCounter - 1;
			if (firstLine < 0)
			{
				firstLine = 0;
			}
			scrollPixels = firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
			break;
		}
		TextReader textReader = (TextReader)getContext();
		textReader.onPageChanged();
		redrawPage();
	}

	/**
	 * Both offsets count characters from the first character of the page. With lines of 40 and 45
	 * chars, anchor 50 passes 40 and falls in the second line, ending at 85, so selStartLine is 1
	 * and selStartChar 45 - (85 - 50) = 10.
	 */
	public final void selectByOffsets(int anchorOffset, int targetOffset)
	{
		int lineStartPositionAccumulator = 0;
		for (int lineIndex = firstLine; lineIndex < lastLine; lineIndex++)
		{
			TextLine textLine = (TextLine)textLayout.lines.get(lineIndex);
			int nextLineStartPosition = lineStartPositionAccumulator + textLine.charCount;
			lineStartPositionAccumulator = nextLineStartPosition;
			if (anchorOffset <= nextLineStartPosition)
			{
				selStartLine = lineIndex - firstLine;
				selStartChar = textLine.charCount - (lineStartPositionAccumulator - anchorOffset);
				break;
			}
		}

		lineStartPositionAccumulator = 0;
		for (int targetLineOffset = firstLine; targetLineOffset < lastLine; targetLineOffset++)
		{
			TextLine targetedLine = (TextLine)textLayout.lines.get(targetLineOffset);
			lineStartPositionAccumulator += targetedLine.charCount;
			if (targetOffset <= lineStartPositionAccumulator)
			{
				selEndLine = targetLineOffset - firstLine;
				selEndChar = targetedLine.charCount - (lineStartPositionAccumulator - targetOffset);
				break;
			}
		}

		renderPageLines();
		postPageToSurface();
	}

	public final void setAntiAlias(boolean useAntiAlias)
	{
		textLayout.paint.setAntiAlias(useAntiAlias);
	}

	/**
	 * The framework calls this while drawing; each call advances the Scroller one frame, and
	 * invalidate() asks for the next call until the Scroller finishes. Nothing runs before
	 * surfaceChanged has laid the view out.
	 */
	@Override
	public final void computeScroll()
	{
		super.computeScroll();
		if (!surfaceReady)
			return;
		if (scroller.computeScrollOffset())
		{
			if (noAnimation)
			{
				int scrollX = scroller.getCurrX();
				int scrollY = scroller.getCurrY();
				invalidate();
				int flipStyle = ReaderSettings.flipStyle;
				if (ReaderSettings.readMode == 0)
				{
					if (ReaderSettings.pageAnimation == 1)
						flipStyle = 1;
					else if (ReaderSettings.pageAnimation == 2)
						flipStyle = 2;
					else if (ReaderSettings.pageAnimation == 0)
						flipStyle = 0;
				}
				Canvas canvas = surfaceHolder.lockCanvas();
				if (canvas != null)
				{
					switch (flipStyle)
					{
					default:
						break;
					case FLIP_INCLINE:
						canvas.save();
						if (flipForward)
						{
							// Forward incline: the old page slides left by scrollX and the new
							// page shows in the area it uncovers on the right. Backward: the new
							// page slides in from the left over the old one.
							canvas.clipRect(0, 0, viewWidth - scrollX, viewHeight, Region.Op.XOR);
							canvas.drawBitmap(pageBitmaps[currentIndex], 0, 0, null);
							canvas.clipRect(0, 0, viewWidth - scrollX, viewHeight, Region.Op.REPLACE);
							canvas.drawBitmap(pageBitmaps[previousIndex], -scrollX, 0, null);
						} else
						{
							canvas.clipRect(0, 0, scrollX, viewHeight, Region.Op.XOR);
							canvas.drawBitmap(pageBitmaps[previousIndex], 0, 0, null);
							canvas.clipRect(0, 0, scrollX, viewHeight, Region.Op.REPLACE);
							canvas.drawBitmap(pageBitmaps[currentIndex], scrollX - viewWidth, 0, null);
						}
						canvas.restore();
						break;
					case SLIDE_SCROLL:
						curlRenderer.drawCurl(canvas, scrollX, scrollY);
						break;
					case FLIP_NONE:
						// Slide: both pages move together, so the new page's edge follows the old
						// page's edge.
						if (flipForward)
						{
							canvas.drawBitmap(pageBitmaps[previousIndex], -scrollX, 0, null);
							canvas.drawBitmap(pageBitmaps[currentIndex], viewWidth - scrollX, 0, null);
						} else
						{
							canvas.drawBitmap(pageBitmaps[currentIndex], scrollX - viewWidth, 0, null);
							canvas.drawBitmap(pageBitmaps[previousIndex], scrollX, 0, null);
						}
						break;
					case SCROLL_NORMAL:
						if (textPaint == null)
							textPaint = new TextPaint(textLayout.paint);
						// Fade: the old page is drawn over the new one with its alpha falling from
						// 255 to 0.
						textPaint.setAlpha(ALPHA_MAX - scrollX);
						canvas.drawColor(Color.WHITE);
						canvas.drawBitmap(pageBitmaps[currentIndex], 0, 0, null);
						canvas.drawBitmap(pageBitmaps[previousIndex], 0, 0, textPaint);
						break;
					case SCROLL_DIRECT:
						canvas.save();
						if (flipForward)
						{
							// Vertical: forward, the new page comes down from the top over the old
							// one; backward, the old page moves up and away, uncovering the new
							// page.
							canvas.clipRect(0, 0, viewWidth, scrollY, Region.Op.XOR);
							canvas.drawBitmap(pageBitmaps[previousIndex], 0, 0, null);
							canvas.clipRect(0, 0, viewWidth, scrollY, Region.Op.REPLACE);
							canvas.drawBitmap(pageBitmaps[currentIndex], 0, scrollY - viewHeight, null);
						} else
						{
							canvas.clipRect(0, 0, viewWidth, viewHeight - scrollY, Region.Op.XOR);
							canvas.drawBitmap(pageBitmaps[currentIndex], 0, 0, null);
							canvas.clipRect(0, 0, viewWidth, viewHeight - scrollY, Region.Op.REPLACE);
							canvas.drawBitmap(pageBitmaps[previousIndex], 0, -scrollY, null);
						}
						canvas.restore();
						break;
					}
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			} else
			if (ReaderSettings.readMode == 0)
			{
				// A drag release in paged mode: the Scroller carries the drag x to the final
				// position.
				int dragX = scroller.getCurrX();
				int dragY = scroller.getCurrY();
				invalidate();
				drawDragFrame(dragX, dragY);
			} else
			{
				scrollPixels = scroller.getCurrY();
				invalidate();
				drawScrollFrame(false);
			}
		} else
		if (ReaderSettings.readMode == 1)
		{
			// After a fling ends in scroll mode, the listener is told the fling direction, but
			// only when there are more than two lines.
			int finalY = scroller.getCurrY();
			if (finalY >= 0 && textLayout.lines.size() > 2)
			{
				if (flipForward)
				{
					pageListener.onScroll(0, 1, 0);
				} else
				{
					pageListener.onScroll(0, 0, 1);
				}
			}
		}
	}

	public final void invalidateFooter()
	{
		footerRect.setEmpty();
	}

	/**
	 * Sets the underline drop below the baseline (5 px up to size 20, rising by one per 10 sizes
	 * to 8 above 40) and recomputes the page fit. With height 800, spacing 10, margins 6 and 6,
	 * footer 50 and size 22: (800 + 10 - 62) / 32 = 23 lines, with remainder 12 spread as 12 / 23
	 * ≈ 0.52 px per line.
	 */
	public final void setFontSize(int newFontSize)
	{
		if (newFontSize <= 20)
			scrollStep = 5;
		else
			if (newFontSize <= 30)
				scrollStep = 6;
			else
				if (newFontSize <= 40)
					scrollStep = 7;
				else
					scrollStep = 8;
		textLayout.setTextSize(newFontSize);
		linesPerPage = (viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) / (textLayout.textSize + lineSpacingExtra);
		lineSpacingRemainder = (float)((viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) % (textLayout.textSize + lineSpacingExtra)) * 1.0F / (float)linesPerPage;
	}

	/**
	 * Turns back one page, or with overlapLine one page less one line, so a line repeats: from 40
	 * with 20 per page it goes to 21. At the first page it sets atBoundary, stops auto paging in
	 * the reader, and returns false.
	 */
	public final boolean turnPrevPage(boolean needAnimation)
	{
		if (firstLine <= 0)
		{
			atBoundary = true;
			TextReader textReader = (TextReader)getContext();
			textReader.setAutoPaging(false);
			return false;
		}
		atBoundary = false;
		firstLine -= linesPerPage;
		if (ReaderSettings.overlapLine)
		{
			firstLine++;
		}
		if (firstLine < 0)
		{
			firstLine = 0;
		}
		scrollPixels = (float)firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
		pageListener.onScroll(0x80000000, 0, 1);
		noAnimation = true;
		previousIndex = currentIndex;
		currentIndex = (currentIndex + 1) % 2;
		flipForward = false;
		if (needAnimation)
		{
			startFlipAnimation();
		} else
		{
			redrawPage();
		}
		return true;
	}

	/**
	 * Clears the laid out lines and recycles both page bitmaps and the background image; the view
	 * must not draw again until surfaceChanged rebuilds the bitmaps.
	 */
	public final void releaseBitmaps()
	{
		textLayout.clearLines();
		for (Bitmap b : pageBitmaps)
		{
			if (b != null && !b.isRecycled())
			{
				b.recycle();
			}
		}
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
		{
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
	}

	public final void setTextColor(int color)
	{
		textColor = color;
		// The accent shifts only the red channel by 100, wrapping at 256: black gives (100, 0, 0)
		// and red 200 gives 44.
		int accentR = (Color.red(color) + 100) % 256;
		int accentG = Color.green(color);
		int accentB = Color.blue(color);
		accentColor = Color.argb(255, accentR, accentG, accentB);
	}

	/**
	 * Undoes a turn started by a drag and shows the old page again. flipBack false steps firstLine
	 * back after a forward turn, and true steps it forward after a backward turn, with the overlap
	 * line handled in the opposite way. The index swap brings back the bitmap that still holds the
	 * old page.
	 */
	public final void finishFlip(boolean flipBack)
	{
		pageListener.onScrollFinished();
		if (!flipBack)
		{
			firstLine -= linesPerPage;
			if (ReaderSettings.overlapLine)
			{
				firstLine++;
			}
		} else
		{
			firstLine += linesPerPage;
			if (ReaderSettings.overlapLine)
			{
				firstLine--;
			}
		}
		previousIndex = currentIndex;
		currentIndex = (currentIndex + 1) % 2;
		postPageToSurface();
	}

	public final void setPageBackgroundColor(int color)
	{
		// Dropping the image makes the solid color take effect, since the background is drawn as a
		// bitmap whenever one is set.
		if (backgroundBitmap != null)
		{
			backgroundBitmap = null;
			System.gc();
		}
		backgroundColor = color;
	}

	public final boolean isFlipping()
	{
		return autoScrolling;
	}

	/**
	 * Turns forward one page and paints it into the other bitmap, but starts no animation; the
	 * drag or auto scroll that called it does the animating. With needAnimation true it syncs
	 * scrollPixels and ignores overlapLine; with false it applies overlap and leaves scrollPixels
	 * as it was.
	 */
	public final boolean turnNextPage(boolean needAnimation)
	{
		int nextPageFirstIndex = firstLine + linesPerPage;
		if (nextPageFirstIndex >= textLayout.lines.size())
		{
			atBoundary = true;
			return false;
		}
		atBoundary = false;
		firstLine += linesPerPage;
		if (needAnimation)
		{
			scrollPixels = (float)firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
		} else
		{
			if (ReaderSettings.overlapLine)
			{
				firstLine--;
			}
		}
		pageListener.onScroll(0x80000000, 1, 0);
		previousIndex = currentIndex;
		currentIndex = (currentIndex + 1) % 2;
		flipForward = true;
		refreshPage();
		return true;
	}

	/**
	 * 获取第一行
	 */
	public final TextLine getCurrentLine()
	{
		// Gives null when firstLine is past the end, for example when no lines are laid out yet.
		if (firstLine >= textLayout.lines.size())
		{
			return null;
		} else
		{
			return (TextLine)textLayout.lines.get(firstLine);
		}
	}

	public final void setUnderlineStyle(int style)
	{
		underlineStyle = style;
	}

	/**
	 * 获取最后一行
	 */
	public final TextLine getLastVisibleLine()
	{
		// The index is clamped to the last line for a short last page.
		int lineIndex = (firstLine + linesPerPage) - 1;

		int totalLinesCount = textLayout.lines.size();
		if (lineIndex >= totalLinesCount)
		{
			lineIndex = totalLinesCount - 1;
		}
		return (TextLine)textLayout.lines.get(lineIndex);
	}

	public final void setLineSpacing(int spacingExtra)
	{
		// Keeps the partial line offset while moving the whole-line part to the new line height,
		// so the same top line stays on top.
		float oldPos = scrollPixels % (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
		lineSpacingExtra = spacingExtra;
		linesPerPage = (viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) / (textLayout.textSize + lineSpacingExtra);
		lineSpacingRemainder = ((viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) % (textLayout.textSize + lineSpacingExtra)) * 1.0F / linesPerPage;
		scrollPixels = oldPos + firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
	}

	/**
	 * Snaps scrollPixels to the top of firstLine; flag true skips the redraw for callers that draw
	 * themselves.
	 */
	public final void syncScrollToLine(boolean flag)
	{
		scrollPixels = firstLine  * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
		if (!flag)
		{
			redrawPage();
		}
	}

	public final StringBuilder getStatusBuilder()
	{
		return textLayout.textBuffer;
	}

	/**
	 * Runs only in auto scroll mode 2: it resets the countdown and flips a page in the given
	 * direction, and asks the reader to refresh when the flip is refused.
	 */
	public final void startAutoFlip(boolean forward)
	{
		int mode = ReaderSettings.autoScrollMode;
		if (mode == 0 || mode == 1 || mode != 2)
		{
			return;
		}
		autoScrollCount = ReaderSettings.autoScrollSpeeds[mode];
		boolean scrollSuccess;
		if (forward)
		{
			scrollSuccess = flipToNext();
		} else
		{
			scrollSuccess = turnPrevPage(true);
		}
		if (!scrollSuccess)
		{
			TextReader textViewer = (TextReader)getContext();
			textViewer.refreshPage();
		}
	}

	/**
	 * First moves firstLine back by pageCount lines, then advances one page from there with
	 * overlap, without animation: from 40, with pageCount 5 and 20 per page with overlap, it ends
	 * at 54. When the page would reach the end it stops with atBoundary set and firstLine still
	 * moved back.
	 */
	public final boolean skipPages(int pageCount)
	{
		firstLine -= pageCount;
		int totalLinesCount = firstLine + linesPerPage;
		if (totalLinesCount >= textLayout.lines.size())
		{
			atBoundary = true;
			TextReader textReader = (TextReader)getContext();
			textReader.setAutoPaging(true);
			return false;
		}

		if (!needsRedraw)
		{
			needsRedraw = true;
			drawScrollFrame(true);
		}
		atBoundary = false;
		firstLine += linesPerPage;
		if (ReaderSettings.overlapLine)
		{
			firstLine--;
		}
		scrollPixels = (float)firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
		pageListener.onScroll(0x80000000, 1, 0);
		noAnimation = true;
		previousIndex = currentIndex;
		currentIndex = (currentIndex + 1) % 2;
		flipForward = true;
		redrawPage();
		return true;
	}

	public final void setPendingOffset(int charOffset)
	{
		pendingOffset = charOffset;
	}

	/**
	 * True while firstLine is within the first two pages.
	 */
	public final boolean isNearStart()
	{
		return firstLine < linesPerPage * 2;
	}

	public final int encodeCharPosition(int targetOffset)
	{
		int linesRemaining = 0;
		int lineStartAccum = 0;
		// Character counts are summed from the page top until the running total reaches the
		// offset; 0 is returned when the offset lies past lastLine. For lines of 40 and 45 chars,
		// offset 50 on the second of 20 lines gives (19 << 16) | 10.
		for (int lineIdx = firstLine; lineIdx < lastLine; lineIdx++)
		{
			TextLine currentLine = (TextLine)textLayout.lines.get(lineIdx);
			lineStartAccum += currentLine.charCount;
			if (targetOffset <= lineStartAccum)
			{
				linesRemaining = lastLine - lineIdx;
				// upper 16 bits: lines to the page end, lower bits: char index in the line
				linesRemaining = (linesRemaining << 16) | (currentLine.charCount - (lineStartAccum - targetOffset));
				break;
			}
		}
		return linesRemaining;
	}

	/**
	 * True when fewer than two pages of lines follow the current page.
	 */
	public final boolean isNearLastPage()
	{
		int nearEndThreshold = textLayout.lines.size() - (firstLine + linesPerPage);
		int triggerBoundary = linesPerPage * 2;
		return nearEndThreshold < triggerBoundary;
	}

	public final boolean isAtStart()
	{
		return firstLine <= 0;
	}

	/**
	 * True when the rest of the text from firstLine fits on one page.
	 */
	public final boolean isOnLastScreen()
	{
		int totalLines = textLayout.lines.size();
		int remainingLines = totalLines - firstLine;
		return remainingLines <= linesPerPage;
	}

	/**
	 * Animated forward turn with overlap. If the surface shows a frame the bitmap lacks, the
	 * current bitmap is repainted before the index swap, so the old page bitmap matches the screen
	 * when the animation moves it away. At the end it sets atBoundary and turns on auto paging in
	 * the reader.
	 */
	public final boolean flipToNext() {
		int nextPageFirstIndex = firstLine + linesPerPage;
		if (nextPageFirstIndex >= textLayout.lines.size())
		{
			atBoundary = true;
			TextReader textReader = (TextReader)getContext();
			textReader.setAutoPaging(true);
			return false;
		}
		if (!needsRedraw)
		{
			needsRedraw = true;
			drawScrollFrame(true);
		}
		atBoundary = false;
		firstLine += linesPerPage;
		if (ReaderSettings.overlapLine)
		{
			firstLine--;
		}
		scrollPixels = (float)firstLine * (textLayout.textSize + lineSpacingExtra + lineSpacingRemainder);
		pageListener.onScroll(0x80000000, 1, 0);
		noAnimation = true;
		previousIndex = currentIndex;
		currentIndex = (currentIndex + 1) % 2;
		flipForward = true;
		startFlipAnimation();
		return true;
	}

	/**
	 * The backward turn used when a drag starts: it moves firstLine and paints the target bitmap,
	 * but starts no animation and does not sync scrollPixels.
	 */
	public final void flipToPrev()
	{
		if (firstLine <= 0)
		{
			atBoundary = true;
			return;
		}
		atBoundary = false;
		firstLine -= linesPerPage;
		if (ReaderSettings.overlapLine)
		{
			firstLine++;
		}
		if (firstLine < 0)
		{
			firstLine = 0;
		}
		pageListener.onScroll(0x80000000, 0, 1);
		previousIndex = currentIndex;
		currentIndex = (currentIndex + 1) % 2;
		flipForward = false;
		refreshPage();
	}

	/**
	 * Reapplies the footer setting, recomputes the page fit and footer geometry, and redraws.
	 */
	public final void reflowLayout()
	{
		if (ReaderSettings.showFooter)
		{
			footerHeight = footerHeightDefault;
		} else
		{
			footerHeight = 0;
		}
		linesPerPage = (viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) / (textLayout.textSize + lineSpacingExtra);
		lineSpacingRemainder = (float)((viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) % (textLayout.textSize + lineSpacingExtra)) * 1.0F / (float)linesPerPage;
		footerRect.setEmpty();
		redrawPage();
	}

	/**
	 * Setting both indices equal makes startFlipAnimation repaint and post without any animation.
	 */
	public final void redrawPage()
	{
		previousIndex = currentIndex;
		startFlipAnimation();
	}

	public final boolean isSurfaceReady()
	{
		return surfaceReady;
	}

	/**
	 * Absolute character offset of the selection start in the text, or -1 without one.
	 */
	public final int getSelectionOffset()
	{
		if (selStartLine < 0 || selStartChar < 0)
		{
			return -1;
		} else
		{
			return ((TextLine)textLayout.lines.get(firstLine + selStartLine)).startIndex + selStartChar;
		}
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height)
	{
		// With an unchanged width only a height change needs new bitmaps and a new fit. The first
		// call, or a width change, also resets the layout width and restores the pending offset;
		// surfaceReady is set only on that path.
		if(surfaceReady && viewWidth==width)
		{
			if(viewHeight!=height)
			{
				viewHeight = height;
				linesPerPage = (viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) / (textLayout.textSize + lineSpacingExtra);
				lineSpacingRemainder = (float)((viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) % (textLayout.textSize + lineSpacingExtra)) * 1.0F / (float)linesPerPage;
				footerRect.setEmpty();
				rebuildPageBitmaps();
			}
			redrawPage();
		}
		else{
			viewHeight = height;
			linesPerPage = (viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) / (textLayout.textSize + lineSpacingExtra);
			lineSpacingRemainder = (float)((viewHeight + lineSpacingExtra - topMargin - bottomMargin - footerHeight) % (textLayout.textSize + lineSpacingExtra)) * 1.0F / (float)linesPerPage;
			footerRect.setEmpty();
			viewWidth = width;
			rebuildPageBitmaps();
			textLayout.setLineWidth(viewWidth);
			if (pendingOffset == 0x80000000)
			{
				redrawPage();
			} else
			{
				jumpToPending(pendingOffset);
				pendingOffset = 0x80000000;
			}
			surfaceReady = true;
		}

	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder)
	{
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder)
	{
	}

	/**
	 * Only the character fields are reset; the line fields keep their values until the next
	 * selection sets them.
	 */
	public final void clearSelection()
	{
		selStartChar = -1;
		selEndChar = -1;
	}

	/**
	 * Repaints the page only if a highlight was showing.
	 */
	public final void clearSelectionEnd()
	{
		selStartChar = -1;
		if (selEndChar != -1)
		{
			selEndChar = -1;
			renderPageLines();
			postPageToSurface();
		}
	}

	/**
	 * Returns a decrypted constant when nothing is selected. A reversed selection is swapped into
	 * order in the fields themselves before the text is collected from the start line to the end
	 * line.
	 */
	public final String getSelectedText()
	{
		if (selStartChar == -1 || selEndChar == -1)
		{
			String s = "e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177";
			s = AESUtils.decrypt(s);
			s = AESUtils.decrypt(s);
			return s;
		}
		int lineIndex = 0;
		if (selEndLine <= selStartLine)
		{
			if (selEndLine == selStartLine)
			{
				if (selEndChar < selStartChar)
				{
					lineIndex = selEndChar;
					selEndChar = selStartChar;
					selStartChar = lineIndex;
				}
			} else
			{
				lineIndex = selEndLine;
				selEndLine = selStartLine;
				selStartLine = lineIndex;
				lineIndex = selEndChar;
				selEndChar = selStartChar;
				selStartChar = lineIndex;
			}
		}
		StringBuilder lineTextBuilder = new StringBuilder();
		int startLine = selStartLine;
		do
		{
			if (startLine > selEndLine)
			{
				break;
			}
			TextLine textLine = (TextLine)textLayout.lines.get(firstLine + startLine);
			if (startLine == selStartLine)
			{
				lineIndex = textLine.charCount;
				if (selStartLine == selEndLine)
				{
					lineIndex = selEndChar;
				}
				lineTextBuilder.append(textLine.text.substring(selStartChar, lineIndex));
			} else
			if (startLine > selStartLine && startLine < selEndLine)
			{
				lineTextBuilder.append(textLine.text);
			} else
			if (startLine == selEndLine)
			{
				lineTextBuilder.append(textLine.text.substring(0, selEndChar));
			}
			startLine++;
		} while (true);

		return lineTextBuilder.toString();
	}

	/**
	 * Joins the lines painted by the last renderPageLines, adding a newline only after lines that
	 * end a paragraph.
	 */
	public final String getPageText()
	{
		StringBuilder stringBuilder = new StringBuilder();
		for (int lineIdx = firstLine; lineIdx < lastLine; lineIdx++)
		{
			TextLine textLine = (TextLine)textLayout.lines.get(lineIdx);
			stringBuilder.append(textLine.text);
			if (!textLine.isLastLine)
			{
				continue;
			}
			stringBuilder.append('\n');
		}

		return stringBuilder.toString();
	}

	/**
	 * Same joining, limited to the first five lines of the page.
	 */
	public final String getVisibleText()
	{
		StringBuilder sb = new StringBuilder();
		int endLine = firstLine + 5;
		if (endLine > lastLine)
		{
			endLine = lastLine;
		}
		for (int i = firstLine; i < endLine; i++)
		{
			TextLine textLine = (TextLine)textLayout.lines.get(i);
			sb.append(textLine.text);
			if (!textLine.isLastLine)
			{
				continue;
			}
			sb.append('\n');
		}

		return sb.toString();
	}

	/**
	 * Stops a running animation at its current frame and reports whether one was running.
	 */
	public final boolean stopScroller()
	{
		if (!scroller.isFinished())
		{
			scroller.abortAnimation();
			return true;
		}
		return false;
	}

	/**
	 * Creates the handler on first use. Mode 0 turns to the next page first, so the current bitmap
	 * holds it for the band reveal. Modes 1 and 2 need a page after the current one. Modes 0 and 1
	 * send their first tick after 400 ms; mode 2 starts its countdown one above the table value
	 * and sends at once.
	 */
	public final void startAutoScroll()
	{
		if (handler == null)
			handler = new CountdownHandler(this);
		int mode = ReaderSettings.autoScrollMode;
		if (mode == 0)
		{
			if (turnNextPage(true))
			{
				noAnimation = true;
				verticalOffset = 0;
				autoScrolling = true;
				autoScrollPaused = false;
				clipRect.set(0, 0, viewWidth, verticalOffset);
				handler.sendEmptyMessageDelayed(ReaderSettings.autoScrollMode, 400L);
			} else
			{
				TextReader textReader = (TextReader)getContext();
				textReader.refreshPage();
			}
		} else
		if (mode == 1)
		{
			if (!isLastPage())
			{
				noAnimation = false;
				autoScrolling = true;
				autoScrollPaused = false;
				verticalOffset = 0;
				handler.sendEmptyMessageDelayed(ReaderSettings.autoScrollMode, 400L);
			} else
			{
				TextReader textReader = (TextReader)getContext();
				textReader.refreshPage();
			}
		} else
		if (mode == 2)
		{
			if (!isLastPage())
			{
				noAnimation = false;
				autoScrolling = true;
				autoScrollPaused = false;
				verticalOffset = 0;
				autoScrollCount = ReaderSettings.autoScrollSpeeds[ReaderSettings.autoScrollMode] + 1;
				handler.sendEmptyMessage(ReaderSettings.autoScrollMode);
			} else
			{
				TextReader textReader = (TextReader)getContext();
				textReader.refreshPage();
			}
		}
	}

}
