/*
 * Declares 17 int constants for attribute names. Their values fill 2130771968 to 2130771984 one
 * apart, in an order unrelated to the alphabetical field listing, and construction runs the empty
 * initAttrResources once and changes nothing.
 */
package com.fenneLin.activityHd;

public final class R$attr
{
  /**
   * Values follow their own order: galleryStyle at 2130771968 is the lowest and shadowcolor at
   * 2130771984 the highest.
   */
  public static final int animationDuration = 2130771972;
  public static final int completionHint = 2130771975;
  public static final int completionHintView = 2130771976;
  public static final int completionThreshold = 2130771977;
  public static final int dropDownAnchor = 2130771981;
  public static final int dropDownHeight = 2130771983;
  public static final int dropDownHorizontalOffset = 2130771980;
  public static final int dropDownSelector = 2130771978;
  public static final int dropDownVerticalOffset = 2130771979;
  public static final int dropDownWidth = 2130771982;
  public static final int entries = 2130771971;
  public static final int galleryStyle = 2130771968;
  public static final int gravity = 2130771970;
  public static final int shadowcolor = 2130771984;
  public static final int spacing = 2130771973;
  public static final int spinnerStyle = 2130771969;
  public static final int unselectedAlpha = 2130771974;
  
  public R$attr() {
    initAttrResources();
  }
  
  public static void initAttrResources() {}
}
