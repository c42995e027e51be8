/*
 * Draws a color picker made of a hue wheel and a bar below the wheel's center. The wheel is a
 * sweep gradient; the bar shades from black through the current indicator color to white. When a
 * down or move touch lands on the bar, the color is interpolated along the bar and reported. When
 * it lands inside the wheel, the touch angle is mapped to a hue, the hue becomes the indicator
 * color, the bar gradient is marked dirty, and the view redraws and reports it. The constructors
 * that take no listener do not call `setup`, so it must be called before the view is measured or
 * drawn.
 */
package com.fenneLin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenneLin.application.AppEnvironment;

public class UniversalColorView extends View{
	/**
	 * These are the hue stops around the wheel. The last stop repeats the first, so interpolation
	 * closes the circle.
	 */
	private final int [] hueColors = new int [] { 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000 };
	private Paint fillPaint;
	private Paint strokePaint;
	private Paint indicatorPaint;
	private float density;
	/**
	 * These are the bar's three stops; `onDraw` replaces the middle one with the indicator color
	 * whenever `dirty` is set.
	 */
	private int[] gradientColors;
	private int centerX;
	private int wheelRadius;
	private int barHalfWidth;
	private int barTop;
	private int barBottom;
	private int thumbRadius;
	private int centerY;
	/**
	 * Set when the bar shader has to be rebuilt from `gradientColors`.
	 */
	private boolean dirty;

    /**
     * Rounds the linear interpolation from the first value to the second. For example, from 0 to
     * 255 at 0.5 gives round(127.5) + 0 = 128.
     */
    private static int lerp(int paramInt1, int paramInt2, float paramFloat) 
    { 
        return Math.round(paramFloat * (paramInt2 - paramInt1)) + paramInt1; 
    } 
    private int baseRadius=80;
    private int baseSize=30;
    
    /**
     * Sizes are computed in `setup`, so this only takes effect if it runs before `setup`.
     */
    public final void resetSize()
    {
    	baseRadius=90;
    	baseSize=24;
    }
public UniversalColorView(Context context,
			OnPageChangedListener l,
			int old_color) {
		super(context);
		setup(l, old_color);
	}
    public final void setIndicatorColor(int paramInt) 
    { 
        this.indicatorPaint.setColor(paramInt); 
        this.dirty = true; 
        invalidate(); 
    } 

    public UniversalColorView(Context paramContext) 
    { 
        super(paramContext); 
    } 

	public final void setup(
			OnPageChangedListener l,
			int old_color) {
		int densityDpi = AppEnvironment.getDisplayMetrics2().densityDpi;
		// a fixed scale is used instead of the screen density
		density = 1.5f;
				// With the defaults (80 and 30, times 1.5), the center and wheel radius are 120,
				// the thumb radius is 45, the bar half width is 114, and the bar spans y 130 to
				// 169 measured from the center.
				centerX=centerY = (int) (baseRadius*density);
				thumbRadius = (int) (baseSize*density);
				wheelRadius = centerX;
				barHalfWidth=wheelRadius-6;
				
				barTop=centerY+10;
				barBottom=(int) (barTop+26*density);
		colorListener=l;
		// The gradient is centered at the origin because `onDraw` first translates the canvas to
		// the wheel's center.
		SweepGradient localSweepGradient = new SweepGradient(0.0F, 0.0F,
				hueColors, null);
		// A flag of 1 is `Paint.ANTI_ALIAS_FLAG`.
		this.fillPaint = new Paint(1);
		fillPaint.setShader(localSweepGradient);
		fillPaint.setStyle(Paint.Style.FILL);
		this.indicatorPaint= new Paint(1);
		indicatorPaint.setColor(old_color);
		indicatorPaint.setStrokeWidth(5);
		// The bar runs black, then the starting color, then white.
		gradientColors = new int[] { Color.BLACK, old_color, Color.WHITE };
		strokePaint = new Paint(1);
		strokePaint.setStrokeWidth(10);
		dirty=true;
	}
    public UniversalColorView(Context paramContext, AttributeSet paramAttributeSet) 
    { 
        super(paramContext, paramAttributeSet); 
    } 

    @Override
    protected void onDraw(Canvas paramCanvas) 
    { 
        this.fillPaint.getStrokeWidth(); 
        // Both offsets use `centerX`; `setup` makes it equal to `centerY`.
        paramCanvas.translate(this.centerX, this.centerX); 
        int n = this.indicatorPaint.getColor(); 

        // The shader is rebuilt only after the indicator color changes, not on every frame.
        if (this.dirty) { 
            this.gradientColors[1] = n; 
            this.strokePaint.setShader(new LinearGradient(0 - barHalfWidth, 0,barHalfWidth, 0, 
                    this.gradientColors, null, Shader.TileMode.CLAMP)); 
            this.dirty = false; 
        } 
        paramCanvas.drawCircle(0, 0, this.wheelRadius, this.fillPaint); 
        RectF paramRectF = new RectF(0 - barHalfWidth, barTop, barHalfWidth,  
                barBottom); 
        paramCanvas.drawRect(paramRectF, this.strokePaint); 
    } 

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) 
    { 
        // The measure specs are ignored. Width is the wheel's diameter, and height is twice the
        // bar's bottom offset, for example 240 by 338 with the defaults.
        setMeasuredDimension(this.centerX * 2, barBottom*2); 
    } 
    private OnPageChangedListener colorListener;
    @Override
    public boolean onTouchEvent(MotionEvent paramMotionEvent) 
    { 
        float f1 = paramMotionEvent.getX() - this.centerX; 
        float f2 = paramMotionEvent.getY() - this.centerY; 
        boolean bool =  Math.sqrt(f1 * f1 + f2 * f2) <= this.wheelRadius; 
        int color1 = -1; 

        // Action 0 is ACTION_DOWN and action 2 is ACTION_MOVE, so both the first touch and
        // dragging pick colors.
        if ((
                paramMotionEvent.getAction() == 0) ||  
                (paramMotionEvent.getAction() == 2)) { 
        		// The bar is tested before the wheel, and all offsets are measured from the
        		// wheel's center.
        		if (f1 >= 0 - barHalfWidth && f1 <= barHalfWidth 
                        && f2 <= barBottom && f2 >= barTop){
                    int i; 
                    int j; 
                    float f; 
        		if(f1<0)
        		{
                	i = gradientColors[0]; 
                    j = gradientColors[1]; 
                    // The left half maps -barHalfWidth..0 onto black..current, and the right half
                    // maps 0..barHalfWidth onto current..white. For example, f1 = -57 with a half
                    // width of 114 gives f = 0.5, halfway from black to the current color.
                    f = (f1+barHalfWidth)/ barHalfWidth; 
                    
                }
        		else
        		{
                    i = gradientColors[1]; 
                    j = gradientColors[2]; 
                     f = f1 / barHalfWidth; 
                }
                    color1 = Color.argb(lerp(Color.alpha(i), Color.alpha(j), f), 
                            lerp(Color.red(i), Color.red(j), f), lerp(Color.green(i), Color.green(j), f), 
                            lerp(Color.blue(i), Color.blue(j), f)); 
                    // A pick on the bar leaves the indicator color alone, so the bar keeps its
                    // gradient.
                    this.dirty = false; 
                    if(colorListener!=null)
                        colorListener.onPageChanged(color1);
                } 
                else if(bool){ 
                    // `atan2` returns -π..π; dividing by 2π and adding 1 to negatives gives a 0..1
                    // fraction around the wheel. For example, a touch straight below the center
                    // gives π/2, so f3 = 0.25.
                    float f3 = (float)Math.atan2(f2, f1) / 6.283185F; 
                    if (f3 < 0.0F) f3 += 1.0F; 
                    int i3; 
                    if (f3 <= 0.0F) {  
                         i3 = hueColors[0]; 
                    } 
                    else if (f3 >= 1.0F) {          i3 = hueColors[(-1 + hueColors.length)]; 
                    }  
                    else { 
                        // Because f3 < 1, f5 < 6 and k is at most 5, so k + 1 stays in range.
                        // Continuing the example, f5 = 1.5, k = 1 and f6 = 0.5, which gives the
                        // color halfway between 0xFFFF00FF and 0xFF0000FF.
                        float f5 = f3 * (-1 + hueColors.length); 
                        int k = (int)f5; 
                        float f6 = f5 - k; 
                         i3 = hueColors[k]; 
                        int i4 = hueColors[(k + 1)]; 
                         i3 = Color.argb(lerp(Color.alpha(i3), 
                                Color.alpha(i4), f6), lerp(Color.red(i3), Color.red(i4), f6),  
                                lerp(Color.green(i3), Color.green(i4), f6), lerp(Color.blue(i3),  
                                        Color.blue(i4), f6)); 
                    } 
                    // The new hue becomes the middle of the bar once the next draw rebuilds the
                    // shader.
                    this.indicatorPaint.setColor(i3);
                    this.dirty = true; 
                    invalidate(); 
                    if(colorListener!=null)
                        colorListener.onPageChanged(indicatorPaint.getColor());
                }
                
            } 
        // The event is always consumed so that later move events keep arriving.
        return true; 
    } 
}
