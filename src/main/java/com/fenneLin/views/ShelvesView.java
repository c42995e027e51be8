/*
 * Draws a tiled shelf background under the grid's items. It repeats the left and right edge
 * bitmaps down the two sides, fills the strip between them with the shelf bitmap repeated in both
 * directions, and then lets the grid draw its children on top. Tiling starts at the first child's
 * top, so the pattern moves with the rows when they scroll. Any bitmap that `setBitmaps` leaves
 * null is skipped.
 */
package com.fenneLin.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.GridView;

public class ShelvesView extends GridView {

	private Bitmap shelfBitmap;
	private Bitmap leftEdgeBitmap;
	private Bitmap rightEdgeBitmap;

	public ShelvesView(Context context) {
		super(context);
	}

	public ShelvesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public ShelvesView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public final void setBitmaps(Bitmap a,Bitmap b,Bitmap c)
	{
		shelfBitmap=a;
		leftEdgeBitmap=b;
		rightEdgeBitmap=c;
	}
	
	
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		int top=0;
		if(getChildCount()>0)
		{
			// When the grid is scrolled, the first child's top can be negative, so tiles start
			// above the visible area and stay lined up with the rows.
			top=getChildAt(0).getTop();
		}
		int width=getWidth();
		int height=getHeight();
		int curRight=0;
		int rightXc=0;
		if(leftEdgeBitmap!=null)
		{
			curRight=leftEdgeBitmap.getWidth();
			int bitmapHeight=leftEdgeBitmap.getHeight();
			for (int y = top; y < height; y += bitmapHeight) {
				canvas.drawBitmap(leftEdgeBitmap, 0, y, null);
			}
		}
		if(rightEdgeBitmap!=null)
		{
			rightXc=width-rightEdgeBitmap.getWidth();
			int bitmapHeight=rightEdgeBitmap.getHeight();
			for (int y = top; y < height; y += bitmapHeight) {
				canvas.drawBitmap(rightEdgeBitmap, rightXc, y, null);
			}
		}
		if(shelfBitmap!=null)
		{
			canvas.save();
			// The shelf loop runs out to the full width, so the clip keeps shelf tiles from
			// painting over the right edge strip.
			canvas.clipRect(curRight, top, rightXc, height);
			int shelfWidth=shelfBitmap.getWidth();
			int shelfHeight=shelfBitmap.getHeight();
			for(int x=curRight;x<width;x+=shelfWidth)
			{
				for(int y=top;y<height;y+=shelfHeight)
				{
					canvas.drawBitmap(shelfBitmap, x, y, null);
				}
			}
			canvas.restore();
		}
		// Children are drawn last so they sit on top of the background.
		super.dispatchDraw(canvas);
	}

}
