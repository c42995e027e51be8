/*
 * Fills its bounds with one bitmap repeated in both directions. It can then stack two extra
 * bitmaps down the left and right edges, set through setTiles(). Whenever the bounds change, they
 * are forced to the full screen width and screen height.
 */
package com.fenneLin.application;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

public final class TiledBitmapDrawable
  extends BitmapDrawable
{
  Bitmap topTile;
  Bitmap bottomTile;
  Resources resources;
  
  public TiledBitmapDrawable(Resources res, Bitmap bitmap)
  {
    super(res, bitmap);
    setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    this.resources = res;
  }
  
  public final void setTiles(Bitmap topTile, Bitmap bottomTile)
  {
    this.topTile = topTile;
    this.bottomTile = bottomTile;
  }
  
  @Override
  public final void draw(Canvas canvas)
  {
    super.draw(canvas);
    Paint localPaint = getPaint();
    if (this.topTile != null)
    {
      Rect localRect1 = getBounds();
      Bitmap localBitmap = this.topTile;
      int i = localBitmap.getHeight();
      // Copies start at y = 0 and step by the tile height. For example, 100-pixel bounds and a
      // 30-pixel tile draw at 0, 30, 60 and 90, so the last copy runs past the bottom edge.
      for (int j = 0; j < localRect1.height(); j += i)
      {
        canvas.drawBitmap(this.topTile, 0.0F, j, localPaint);
      }
    }
    if (this.bottomTile != null)
    {
      Rect localRect2 = getBounds();
      Bitmap localBitmap = this.bottomTile;
      int i = localBitmap.getHeight();
      for (int j = 0; j < localRect2.height(); j += i) {
        // Setting x to right minus the tile width lines up the tile's right edge with the right
        // bound.
        canvas.drawBitmap(this.bottomTile, localRect2.right - this.bottomTile.getWidth(), j, localPaint);
      }
    }
  }
  
  @Override
  protected final void onBoundsChange(Rect bounds)
  {
    int i = AppEnvironment.getScreenHeight();
    // Overwrites the passed Rect in place before the superclass sees it.
    bounds.set(0, 0, this.resources.getDisplayMetrics().widthPixels, i);
    super.onBoundsChange(bounds);
  }
}
