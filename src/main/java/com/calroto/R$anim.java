/*
 * Holds integer identifiers for animation resources as static final int constants, one per
 * animation name, so other code can name an animation by a constant instead of a raw number. The
 * values run consecutively from 2130968576 to 2130968612 in declaration order. The constructor
 * only calls an empty static method.
 */
package com.calroto;

public final class R$anim {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it; changing a number here does not reach those callers until they are recompiled as well.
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
     * Numbering continues without a gap through this prefixed group, from 2130968596 here to
     * 2130968612 on the last field, so the class holds 37 distinct values.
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

    public R$anim() {
        // initAnimResources has an empty body, so creating an instance changes no state and leaves
        // every field as declared.
        initAnimResources();
    }

    public static void initAnimResources() {
    }
}
