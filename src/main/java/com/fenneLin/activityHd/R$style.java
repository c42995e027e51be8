/*
 * Assigns each named style a fixed int constant. The 23 fields take every value from 2131427328 to
 * 2131427350 exactly once, listed by name rather than by value, so defaultWinStyle holds the
 * lowest and umeng_xp_dialog_animations the highest.
 */
package com.fenneLin.activityHd;

public final class R$style {
    public static final int CustomCheckboxTheme = 2131427344;
    public static final int CustomRaidoButtonTheme = 2131427345;
    public static final int DialogDim_TranslucentStyle = 2131427334;
    public static final int DialogNotDimStyle = 2131427333;
    public static final int bottomtab_no_overlay = 2131427346;
    public static final int customToastDialogStyle = 2131427332;
    public static final int customWinbgStyle = 2131427330;
    public static final int custom_seekbar = 2131427341;
    public static final int customdialoganim = 2131427347;
    public static final int customdlg_nobg_style = 2131427340;
    public static final int customdlg_style = 2131427335;
    public static final int defaultWinStyle = 2131427328;
    public static final int easy_dialog_style1 = 2131427342;
    public static final int easy_dialog_style_progress = 2131427343;
    public static final int popbottom_right_menu_style = 2131427338;
    public static final int popbottommenu_style = 2131427337;
    public static final int popcenter_menu_style = 2131427339;
    public static final int poptop_menu_style = 2131427336;
    public static final int startwin_style = 2131427329;
    public static final int teststyle = 2131427331;
    public static final int umeng_xp_dialog_animations = 2131427350;
    public static final int umeng_xp_dialog_download = 2131427348;
    public static final int umeng_xp_dialog_download_window = 2131427349;

    /**
     * The body is empty; a call from another class only makes the JVM load and initialize R$style,
     * which reading its inlined constants does not.
     */
    public static void forceInit() {
    }
}
