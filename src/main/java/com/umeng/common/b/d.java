package com.umeng.common.b;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 跟显示有关的工具函数
 * 
 */
public final class d {
  /** 屏幕密度，创建实例时更新 */
  private static float a = 1.0f;

  /**
   * Constructing any instance overwrites the shared static density used by all callers.
   */
  public d(Context context) {
    Resources resources = context.getResources();
    DisplayMetrics dm = resources.getDisplayMetrics();
    a = dm.density;
  }

  /**
   * Converts dp to pixels, rounding half up. For example, at density 1.5, 10 dp becomes
   * (int)(15.5) = 15.
   */
  public static int a(float dp) {
    return (int) (a * dp + 0.5f);
  }

}
