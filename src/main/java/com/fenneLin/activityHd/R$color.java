/*
 * Defines 51 int constants for color names, each a distinct value from 2131230720 to 2131230770
 * with no gaps. The fields are sorted by name, capitalized names first, rather than by value.
 * Nothing else is stored, and the constructor only calls the empty initColorResources once.
 */
package com.fenneLin.activityHd;

public final class R$color
{
  public static final int ButtonColor = 2131230723;
  public static final int DialogBgColor = 2131230724;
  public static final int SubToolbarTextColor = 2131230726;
  public static final int TitleColor = 2131230722;
  public static final int ToolbarTextColor = 2131230725;
  public static final int bookname_color = 2131230721;
  public static final int bookpercent_color = 2131230730;
  public static final int bt_menu_text_color = 2131230746;
  public static final int btn_text_color = 2131230733;
  public static final int click_title_text_color = 2131230758;
  public static final int clickable_text_color = 2131230759;
  public static final int common_title = 2131230749;
  public static final int custom_edit_text_color = 2131230754;
  public static final int custom_edit_text_color_night = 2131230756;
  public static final int custom_edit_text_highlight_color = 2131230753;
  public static final int custom_edit_text_hint_color = 2131230755;
  public static final int custom_edit_text_hint_color_night = 2131230757;
  public static final int dialog_btn_text_color = 2131230750;
  public static final int dlg_linked_text_color = 2131230760;
  public static final int gold = 2131230748;
  public static final int grey = 2131230751;
  public static final int grid_tiptext_color = 2131230727;
  public static final int griditem_text_color = 2131230732;
  /**
   * A suffixed variant is its own constant, with no fixed offset from its base.
   * griditem_text_color_night is 2131230731, one below griditem_text_color at 2131230732, while
   * custom_edit_text_color_night is 2131230756, two above custom_edit_text_color at 2131230754, so
   * code has to name the variant rather than derive it from the base value.
   */
  public static final int griditem_text_color_night = 2131230731;
  public static final int griditem_text_color_selected = 2131230734;
  public static final int linked_text_color = 2131230761;
  public static final int listitem_focus_color = 2131230737;
  public static final int listitem_subtext_color = 2131230736;
  public static final int listitem_text_color = 2131230735;
  public static final int menuitem_text_color = 2131230762;
  public static final int menuitem_text_focus_color = 2131230763;
  public static final int message_text = 2131230747;
  public static final int normal_clickable_text_color = 2131230764;
  public static final int popmenu_text_color = 2131230743;
  public static final int popmenu_text_color_press = 2131230744;
  public static final int popupselector = 2131230740;
  public static final int pulltorefresh_tips = 2131230741;
  public static final int pulltorefresh_updatetips = 2131230742;
  public static final int read_color = 2131230752;
  public static final int selector_popmenu_textcolor = 2131230765;
  public static final int tab_def_color = 2131230738;
  public static final int tabcolor = 2131230766;
  public static final int theme_textcolor_selector = 2131230767;
  public static final int toast_text_color = 2131230745;
  public static final int toolbar_childcolor = 2131230729;
  public static final int toolbar_parentcolor = 2131230728;
  public static final int toptab_active_color = 2131230739;
  public static final int toptabcolor = 2131230768;
  public static final int toptabcolor_night = 2131230769;
  /**
   * transparent holds the lowest value in the class, 2131230720, and tts_btn_textcolor_selector
   * below holds the highest, 2131230770.
   */
  public static final int transparent = 2131230720;
  public static final int tts_btn_textcolor_selector = 2131230770;
  
  /**
   * Calling initColorResources does nothing, so every new instance is the same as any other, and
   * the constants can be read without one.
   */
  public R$color() {
    initColorResources();
  }
  
  public static void initColorResources() {}
}
