/*
 * Holds one public int constant per animation name, 37 in all. Their values run one apart from
 * 2130968576 to 2130968612, in the same order as the fields are listed, and the class keeps no
 * other state. Constructing it only runs the empty static hook, so the values never depend on an
 * instance existing.
 */
package com.fenneLin.activityHd;

public final class R$anim
{
  /**
   * Each value is a compile-time constant, so code that reads it gets the number built in when it
   * is compiled; a changed value here reaches such callers only after they are recompiled.
   */
  public static final int activity_enter = 2130968576;
  public static final int anim_bookshelfsearch_in = 2130968577;
  public static final int anim_bookshelfsearch_out = 2130968578;
  public static final int fade_in_anim = 2130968579;
  public static final int fade_out_anim = 2130968580;
  public static final int fake_alpha_anim = 2130968581;
  public static final int scale_alpha_in_from_right_bottom_anim = 2130968582;
  public static final int scale_alpha_out_to_right_bottom_anim = 2130968583;
  public static final int scale_in_frombottom = 2130968584;
  public static final int scale_out_fromup = 2130968585;
  public static final int translate_alpha_in_frombottom_anim = 2130968586;
  public static final int translate_alpha_in_fromup_anim = 2130968587;
  public static final int translate_alpha_out_from_up = 2130968588;
  public static final int translate_alpha_out_tobottom_anim = 2130968589;
  public static final int translate_in_fromleft_anim = 2130968590;
  public static final int translate_in_fromright_anim = 2130968591;
  public static final int translate_in_fromup_anim = 2130968592;
  public static final int translate_out_frombottom_anim = 2130968593;
  public static final int translate_out_fromleft_anim = 2130968594;
  public static final int translate_out_fromright_anim = 2130968595;
  /**
   * The seventeen fields from here on continue the same sequence with no gap, from 2130968596 up
   * to 2130968612, so every value in the class is distinct.
   */
  public static final int umeng_xp_fade_in = 2130968596;
  public static final int umeng_xp_fade_out = 2130968597;
  public static final int umeng_xp_large_gallery_in = 2130968598;
  public static final int umeng_xp_progressbar = 2130968599;
  public static final int umeng_xp_push_down_out = 2130968600;
  public static final int umeng_xp_push_up_in = 2130968601;
  public static final int umeng_xp_push_up_out = 2130968602;
  public static final int umeng_xp_slide_in_from_bottom = 2130968603;
  public static final int umeng_xp_slide_in_from_left = 2130968604;
  public static final int umeng_xp_slide_in_from_right = 2130968605;
  public static final int umeng_xp_slide_in_from_top = 2130968606;
  public static final int umeng_xp_slide_out_from_bottom = 2130968607;
  public static final int umeng_xp_slide_out_from_left = 2130968608;
  public static final int umeng_xp_slide_out_from_right = 2130968609;
  public static final int umeng_xp_slide_out_from_top = 2130968610;
  public static final int umeng_xp_zoom_in = 2130968611;
  public static final int umeng_xp_zoom_out = 2130968612;
  
  /**
   * The constructor calls initAnimResources twice. That method has an empty body, so both calls
   * return at once and leave no state behind.
   */
  public R$anim() {
    initAnimResources();
    initAnimResources();
  }
  
  public static void initAnimResources() {}
}
