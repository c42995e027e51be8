/*
 * Custom view that draws a horizontal row of page dots, one per page, centered in its bounds.
 * onSizeChanged works out where the first dot goes. onDraw walks right from there, giving the
 * current page a radial gradient and an optional glow and every other dot a plain fill.
 */
package com.fenneLin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {

	private Paint paint;
	private static int spacing = 10;
	/**
	 * Static, so it is shared by every instance; the constructor copies it into radius.
	 */
	private static float radius2 = 6;
	private float radius;
	private int style;
	public static int MODE_NORMAL = 0;
	public static int MODE_FLAT = 1;
	public static int MODE_SHADOW = 2;
	public static int MODE_RING = 3;
	
	private int currentPage = 0;
	private int pageCount;
	private int normalColor;
	private int selectedColor;
	private boolean showShadow = true;
	
	private float centerX;
	private float centerY;

	public PageIndicator(Context context, AttributeSet attr) {
		super(context, attr);
		
		
		style = MODE_FLAT;
		normalColor = -6250336;
		selectedColor = -592213;
		radius = radius2;
		paint = new Paint();
	}
	
	@Override
	public void onDraw(Canvas canvas){
		
		super.onDraw(canvas);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		float x = centerX;
		for(int i = 0; i<pageCount; i++){
			if(i == currentPage){
				
				// The gradient runs from selectedColor at the center to normalColor at the rim.
				paint.setShader(new RadialGradient(x, centerY, radius, selectedColor, normalColor, Shader.TileMode.CLAMP));
			
				if(showShadow){
					float offset = 0;
					// In MODE_SHADOW the glow is shifted down by one radius; otherwise it sits
					// directly under the dot.
					if(style == MODE_SHADOW){
						offset = radius;
					}
					paint.setShadowLayer(radius, 0, offset, selectedColor);
				}
			}else{
				// Shader and shadow are cleared because the Paint is reused across dots and would
				// otherwise keep the selected dot's effects.
				paint.setShader(null);
				paint.setShadowLayer(0, 0, 0, 0);
				paint.setColor(i == currentPage?selectedColor:normalColor);
			}
			canvas.drawCircle(x, centerY, radius, paint);
			x += radius*2+spacing;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh){
		
		super.onSizeChanged(w, h, oldw, oldh);
		// Subtracts the row's total width from the view width and halves it: w = 200 with three
		// dots of radius 6 and spacing 10 gives (200 - 36 - 20) / 2 = 72, so dots are drawn at x =
		// 72, 94 and 116.
		float mainSize = (w-radius*2*pageCount-(pageCount-1)*spacing)/2.0f;
		centerX = mainSize;
		centerY = h/2.0f;
	}
}
