/*
 * Draws a one-line status strip: a time string at the left, a small outlined box with an inner
 * fill, a horizontal track with a line across part of it, and right-aligned text at the right
 * edge. The constructor fixes the time text and paint and creates empty rectangles. onDraw lays
 * those rectangles out once, on the first draw, from the screen width and the view height. Every
 * later draw reuses the cached rectangles and only recomputes the box fill and the track line.
 */
package com.fenneLin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.fenneLin.application.AppEnvironment;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class ReadPercentView extends View
{
    /**
     * Share of the track to fill, in percent: the fill line's length is the track width times this
     * value over 100.
     */
    private double progressPercent;
    
    /**
     * Gap in pixels used left of the time text, between the box and the track, and three times
     * over before the right text; the sizes below are also in pixels.
     */
    private static int horizontalPadding = 10;
    
    private static int textSize = 18;
    
    private static int barHeight = 8;
    
    private static int labelHeight = 14;
    
    /**
     * Taken from the display width, not the view's own width; a value of zero or less means layout
     * has not been computed yet, so onDraw computes it.
     */
    private int viewWidth;
    
    private int viewHeight;
    
    private int baselineY;
    
    private Rect trackRect;
    
    private Rect fillRect;
    
    /**
     * The outlined box, 20 px wide and labelHeight tall, placed one padding after the end of the
     * time text.
     */
    private Rect labelRect;
    
    /**
     * Inner fill of the box; its left edge is recomputed on each draw from progress.
     */
    private Rect thumbRect;
    
    private String timeText;
    
    /**
     * Narrow strip attached to the left side of the box.
     */
    private Rect leftRect;
    
    /**
     * Right-aligned text at the right edge; its width, measured at layout time, sets where the
     * track ends.
     */
    private StringBuilder rightText;
    
    private TextPaint paint;
    
    /**
     * Percent of the box interior to fill, from 0 to 100; at 100 the inner rectangle spans the
     * whole interior.
     */
    private int progress;
    
    private Time currentTime;
    
    public ReadPercentView(Context context, AttributeSet att)
    {
        super(context, att);
        this.rightText = new StringBuilder(10);
        this.trackRect = new Rect();
        this.fillRect = new Rect();
        this.labelRect = new Rect();
        this.thumbRect = new Rect();
        this.leftRect = new Rect();
        this.currentTime = new Time();
        this.currentTime.setToNow();
        // The time is formatted once here, with a pattern from AESUtils.decrypt, so the drawn time
        // is the moment of construction and does not change on later draws.
        this.timeText = this.currentTime.format(AESUtils.decrypt("9a5212c3c654a05eedde11a608cdcce6"));
        this.viewHeight = 0;
        this.viewWidth = 0;
        this.progress = 100;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; color 0 has zero alpha, so onDraw raises the alpha to
        // 0xff before it draws.
        this.paint = new TextPaint(1);
        this.paint.setColor(0);
        this.paint.setAntiAlias(true);
        this.paint.setTextSize(textSize);
    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Canvas localCanvas = canvas;
        // Layout is computed once, on the first draw
        if (this.viewWidth <= 0)
        {
            this.viewWidth = AppEnvironment.getDisplayMetrics2().widthPixels;
            this.viewHeight = this.getHeight();
            // With padding 10 and a time text 60 px wide, the box spans from 80 to 100.
            this.labelRect.left = horizontalPadding * 2
                    + (int) this.paint.measureText(this.timeText);
            // Vertically centred, then moved down 1 px: in a view 30 px tall, top = 8 + 1 = 9 and
            // bottom = 23.
            this.labelRect.top = (this.viewHeight - labelHeight) / 2 + 1;
            this.labelRect.right = this.labelRect.left + 20;
            this.labelRect.bottom = this.labelRect.top + labelHeight;
            this.thumbRect.set(this.labelRect);
            // Inset 2 px on every side so the fill sits inside the box outline.
            this.thumbRect.inset(2, 2);
            this.leftRect.set(this.labelRect);
            // The strip loses a quarter of the box height at top and bottom (14 / 4 = 3 px each)
            // and then covers the 3 px just left of the box.
            this.leftRect.inset(0, this.labelRect.height() / 4);
            this.leftRect.offset(-3, 0);
            this.leftRect.right = this.labelRect.left;
            this.trackRect.left = horizontalPadding + this.labelRect.right;
            this.trackRect.top = (this.viewHeight - barHeight) / 2 + 1;
            this.trackRect.bottom = this.trackRect.top + barHeight;
            // The track end is measured only once, so a later change to rightText does not move
            // the track.
            this.trackRect.right = (int) (this.viewWidth
                    - this.paint.measureText(this.rightText.toString())
                    - horizontalPadding * 3);
            this.fillRect.set(this.trackRect);
            // Text baseline: with a height of 30 and textSize 18 it is 15 + 8 = 23.
            this.baselineY = this.viewHeight / 2 + (textSize - 2) / 2;
        }
        if (this.viewWidth > 0)
        {
            this.paint.setAlpha(0xff);
            this.paint.setTextAlign(Paint.Align.LEFT);
            localCanvas.drawText(this.timeText, horizontalPadding, this.baselineY,
                    this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            localCanvas.drawRect(this.leftRect, this.paint);
            localCanvas.drawRect(this.labelRect, this.paint);
            // The fill is anchored to the box's right side. The interior is 16 px wide, so
            // progress 100 gives left = box.left + 2 (full), and progress 50 gives box.left + 10,
            // which fills the right half.
            this.thumbRect.left = this.labelRect.left + 2
                    + (this.labelRect.width() - 4) * (100 - this.progress) / 100;
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Half alpha for the fill; it is set back to 0xff right after, so the outlines and
            // text stay opaque.
            this.paint.setAlpha(128);
            localCanvas.drawRect(this.thumbRect, this.paint);
            this.paint.setAlpha(0xff);
            this.paint.setStyle(Paint.Style.STROKE);
            localCanvas.drawRect(this.trackRect, this.paint);
            this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // A track 200 px wide with progressPercent 25 gives right = left + 50; the line is
            // drawn along the track's vertical centre.
            this.fillRect.right = (int) (this.fillRect.left + this.trackRect.width()
                    * this.progressPercent / 100);
            localCanvas.drawLine(this.fillRect.left, this.fillRect.centerY(),
                    this.fillRect.right, this.fillRect.centerY(), this.paint);
            this.paint.setTextAlign(Paint.Align.RIGHT);
            localCanvas.drawText(this.rightText.toString(), this.viewWidth
                    - horizontalPadding, this.baselineY, this.paint);
        }
    }   
}
