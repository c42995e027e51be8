/*
 * Draws a vertical strip of letters from a string array resource in equal rows and reports the
 * letter under the finger to a listener. A touch down shows a hint, moves update it and lifting
 * hides it, while also switching the strip background. touching and touchY are set by
 * dispatchTouchEvent and read by onDraw, which draws an indicator bitmap at the touch position.
 */
package com.fenneLin.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenneLin.R;
import com.fenneLin.application.MyApplication;

public class LetterIndexView extends View {

    private String []letters = null;
    private int letterArrayResId = R.array.letters;
    private Paint paint;
    private Bitmap indicatorBitmap;
    private NinePatchDrawable letterBackground;
    
    /**
     * Only updated on move events, so the indicator is drawn at the last move position.
     */
    private float touchY = 0;
    private boolean touching = false;
    private int normalColor = 0xFF1A1A1A;
    private int currentColor = normalColor;
    private boolean touchEnabled = true;

    private LetterIndexListener listener;

	public LetterIndexView(Context context) {
		this(context, null);
	}

	public LetterIndexView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LetterIndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paint = new Paint();
		this.indicatorBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.pop_literal_selectedbg)).getBitmap();
   		this.letterBackground = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.index_background_normal);

		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(currentColor);
		
		this.letters = context.getResources().getStringArray(letterArrayResId);
	}

	public final void setListener(LetterIndexListener listener) {
		this.listener = listener;
	}

	public final void setTouchEnabled(boolean enabled) {
		this.touchEnabled = enabled;
	}

	public final String[] getLetters() {
		return this.letters;
	}

	/**
	 * Rows are height / count tall and the leftover pixels are split above and below. Example:
	 * height 500, 26 letters: rows of 19, startY 3; y 60 gives (60 - 3) / 19 = 3, letters[3].
	 * Touches outside the strip clamp to the first or last letter.
	 */
	private String letterAt(float pointY) {
		String provider = "";
		int count = letters.length;
		int height = getHeight();
		int itemHeight = height / count;
		int startY = (height - count * itemHeight) / 2;
		int index = (int)((pointY - startY) / itemHeight);
		if (index < 0) index = 0;
		if (index > count - 1) index = count - 1;
		provider = letters[index];
		return provider;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (touchEnabled) {
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					touching = true;
					this.setBackgroundResource(R.drawable.bg_popmenu);
					paint.setColor(normalColor);
					if (listener != null) {
						float pointY = ev.getY();
						String provider = letterAt(pointY);
						listener.showHintText(provider);
					}
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					touchY = ev.getY();
					if (touching && null != listener) {
						float pointY = touchY;
						String letter = letterAt(pointY);
						listener.setHintText(letter);
					}
					break;
				}
				case MotionEvent.ACTION_UP: {
					touching = false;
					this.setBackgroundColor(Color.TRANSPARENT);
					paint.setColor(normalColor);
					if (listener != null) listener.hideHint();
					break;
				}
			}
			// Redraws after every handled event so the indicator follows the finger.
			invalidate();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = letters.length;
		int width = getWidth();
		int height = getHeight();
		int itemHeight = height/count;
		int itemWidth = width;
		float startY = (height - count * itemHeight) / 2;
		// Letters take 75% of the row height.
		paint.setTextSize(itemHeight * 0.75f);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float textHeight = (fontMetrics.descent - fontMetrics.ascent);
		// Drawing the baseline at row bottom minus foot centers the text's ascent-to-descent box
		// in the row.
		float foot = (itemHeight - textHeight) / 2 + fontMetrics.descent;
		int drawableHeight = itemHeight;
		int drawableWidth = (int)(itemWidth * 0.85f);
		int _x = drawableWidth / 2;
		// The same background is drawn behind each row, 85% of the view width, with letters
		// centered on that width.
		Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.drawable.index_background_normal);
		for (int i = 0; i < count; i++) {
			drawable.setBounds(0, (int)startY, drawableWidth, (int)(drawableHeight + startY));
			drawable.draw(canvas);
			String letter = letters[i];
			canvas.drawText(letter, _x, startY + drawableHeight - foot, paint);
			startY += drawableHeight;
		}
		
		if (touching) {
			// Centers the indicator on the letter column and on the touch y.
			float x = _x - this.indicatorBitmap.getWidth() / 2;
			float y = touchY - this.indicatorBitmap.getHeight() / 2;
			canvas.drawBitmap(indicatorBitmap, x, y, paint);
		}
	}

}
