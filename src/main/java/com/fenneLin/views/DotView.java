/*
 * Draws a small filled circle in a chosen color. The constructor builds an oval drawable with
 * fixed 8x8 bounds. setColor repaints it through invalidate, and onDraw paints it at the view's
 * top-left corner.
 */
package com.fenneLin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

/**
 * 颜色点
 *
 */
public final class DotView extends View
{
	private ShapeDrawable dot;

	public DotView(Context context,int color) {
		super(context);
		trace();
		//圆形点，大小 8x8
		dot = new ShapeDrawable(new OvalShape());
		dot.getPaint().setColor(color);
		dot.setBounds(0, 0, 8, 8);
	}
	
	public final void setColor(int i) {
		dot.getPaint().setColor(i);
		invalidate();
	}
	
	@Override
	protected final void onDraw(Canvas canvas) {
		dot.draw(canvas);
	}
	
	public static void trace() {
	}

}
