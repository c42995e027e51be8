/*
 * Supplies 126 int constants for dimension names, whose values cover 2131296256 to 2131296381
 * exactly once each, while the fields are sorted by name. Unlike the other classes here it
 * declares no constructor, so Java supplies a default one that does nothing, and the empty
 * initDimenResources has an effect only if it is called. Every field is a compile-time constant,
 * so a changed value reaches callers only once they are compiled against it.
 */
package com.fenneLin.activityHd;

public final class R$dimen
{
  public static final int bookshelf_list_item_height = 2131296337;
  public static final int bookshelf_list_item_imageview_width = 2131296338;
  public static final int bookshelft_indicator_margintop = 2131296341;
  public static final int bookstore_banner_height = 2131296372;
  public static final int bookstore_panel_0_rootpannel_height = 2131296342;
  public static final int bookstore_panel_0_rootpannel_margintop = 2131296343;
  /**
   * The eight bs_list fields split into two consecutive runs. The four paddings sit at 2131296306
   * to 2131296309 (left, right, top, bottom) and the four margins at 2131296310 to 2131296313 in
   * the same side order, which the alphabetical listing scatters.
   */
  public static final int bs_list_bottommargin = 2131296313;
  public static final int bs_list_bottompadding = 2131296309;
  public static final int bs_list_leftmargin = 2131296310;
  public static final int bs_list_leftpadding = 2131296306;
  public static final int bs_list_rightmargin = 2131296311;
  public static final int bs_list_rightpadding = 2131296307;
  public static final int bs_list_topmargin = 2131296312;
  public static final int bs_list_toppadding = 2131296308;
  public static final int bs_listitem_height = 2131296305;
  public static final int bs_listitem_smallheight = 2131296304;
  public static final int bs_primemsg_height = 2131296373;
  /**
   * bt_menu_item_margin holds the highest value in the class, 2131296381, one above
   * bt_menu_spacing, while bt_menu_textsize sits far lower at 2131296294.
   */
  public static final int bt_menu_item_margin = 2131296381;
  public static final int bt_menu_spacing = 2131296380;
  public static final int bt_menu_textsize = 2131296294;
  public static final int btn_pannel_height = 2131296335;
  public static final int button_height = 2131296324;
  public static final int button_height_medium = 2131296326;
  public static final int button_text_size = 2131296333;
  public static final int button_width = 2131296323;
  public static final int button_width_medium = 2131296325;
  public static final int client_left_margin = 2131296266;
  public static final int client_right_margin = 2131296267;
  /**
   * client_right_margin at 2131296267 and clientmargin_right at 2131296320 are separate constants
   * despite their similar names; the second is paired with clientmargin_right_over at 2131296321.
   */
  public static final int clientmargin_right = 2131296320;
  public static final int clientmargin_right_over = 2131296321;
  public static final int cmcc_search_panel_height = 2131296344;
  public static final int cmcc_search_panel_marginbottom = 2131296345;
  public static final int cmcc_search_panel_margintop = 2131296346;
  public static final int colorpicker_gallery_height = 2131296377;
  public static final int dialog_ttsselect_panel_height = 2131296347;
  public static final int dlg_titleheight = 2131296257;
  public static final int dlgview_margin = 2131296256;
  public static final int edittext_height = 2131296293;
  public static final int expandable_list_toolbar_panel_height = 2131296348;
  public static final int fileman_popup_item_panel_height = 2131296349;
  public static final int general_left_margin = 2131296264;
  public static final int general_margin = 2131296263;
  public static final int general_right_margin = 2131296265;
  public static final int general_toolbar_height = 2131296295;
  public static final int general_toolbar_item_height = 2131296298;
  public static final int general_toolbar_item_width = 2131296297;
  public static final int general_toolbar_width = 2131296296;
  public static final int grid_text_topmargin = 2131296261;
  public static final int grid_toolitem_width = 2131296302;
  public static final int grid_toolitem_width_small = 2131296303;
  public static final int label_text_height = 2131296276;
  /**
   * The _px variants have no fixed position relative to their base: label_text_height_px is
   * 2131296277, one above label_text_height, while title_text_height_px at 2131296268 is one below
   * title_text_height.
   */
  public static final int label_text_height_px = 2131296277;
  public static final int label_text_height_small = 2131296278;
  public static final int label_text_height_small_px = 2131296279;
  public static final int label_titletext_height_px = 2131296280;
  public static final int left_btn_height = 2131296339;
  public static final int left_btn_width = 2131296340;
  public static final int letterindex_width = 2131296376;
  public static final int list_footer_height = 2131296322;
  /**
   * In the listitem text group each _px field is one above its base; for example,
   * listitem_smalltext_height is 2131296286 and listitem_smalltext_height_px is 2131296287.
   * listitem_mediumtext_height, at 2131296283, has no _px partner.
   */
  public static final int listitem_bigtext_height = 2131296281;
  public static final int listitem_bigtext_height_px = 2131296282;
  public static final int listitem_height = 2131296317;
  public static final int listitem_height_single = 2131296318;
  public static final int listitem_largemargin = 2131296259;
  public static final int listitem_largemargin_right = 2131296260;
  public static final int listitem_margin = 2131296258;
  public static final int listitem_mediumtext_height = 2131296283;
  public static final int listitem_smalltext_height = 2131296286;
  public static final int listitem_smalltext_height_px = 2131296287;
  public static final int listitem_subtitle_text_size = 2131296288;
  public static final int listitem_text_height = 2131296284;
  public static final int listitem_text_height_px = 2131296285;
  public static final int mainview_cba_height = 2131296315;
  public static final int mainview_title_height = 2131296316;
  public static final int menuitem_height = 2131296314;
  public static final int message_text_size = 2131296331;
  public static final int message_text_size_small = 2131296332;
  public static final int navbar_height = 2131296319;
  public static final int online_thumb_height = 2131296329;
  public static final int online_thumb_width = 2131296328;
  public static final int page_margin_height = 2131296336;
  public static final int popmenu_text_size = 2131296327;
  public static final int readbg_textview_marginbottom = 2131296375;
  public static final int readbg_textview_margintop = 2131296374;
  public static final int reader_autoread_textsize = 2131296367;
  public static final int reader_bottombar_2_height = 2131296369;
  /**
   * The five reader_preference fields occupy 2131296360 to 2131296364 and the six reader_theme
   * fields below occupy 2131296354 to 2131296359, so the block listed later holds the lower
   * values.
   */
  public static final int reader_preference_apply_textsize = 2131296361;
  public static final int reader_preference_item_textsize = 2131296364;
  public static final int reader_preference_left_group_width = 2131296362;
  public static final int reader_preference_row_height = 2131296363;
  public static final int reader_preference_title_textsize = 2131296360;
  public static final int reader_theme_left_btn_height = 2131296355;
  public static final int reader_theme_left_group_width = 2131296354;
  public static final int reader_theme_left_textsize = 2131296356;
  public static final int reader_theme_readbg_item_textsize = 2131296358;
  public static final int reader_theme_readbg_item_width = 2131296357;
  public static final int reader_theme_readttf_item_textsize = 2131296359;
  public static final int reader_toolbar_item_panel_paddingbottom = 2131296351;
  public static final int reader_toolbar_item_panel_paddingtop = 2131296350;
  public static final int reader_toolbar_item_text_margintop = 2131296352;
  public static final int reader_topbar_btn_width = 2131296353;
  public static final int reader_tts_panel_control_margin = 2131296366;
  /**
   * reader_tts_panel_horizMargin is 2131296368. It is separated from
   * reader_tts_panel_control_margin at 2131296366 by reader_autoread_textsize at 2131296367.
   */
  public static final int reader_tts_panel_horizMargin = 2131296368;
  public static final int reader_tts_panel_title_height = 2131296365;
  public static final int readtext_def_height = 2131296292;
  public static final int readview_percentbar_height = 2131296301;
  public static final int search_btn_width = 2131296379;
  public static final int search_navibar_item_height = 2131296300;
  public static final int search_navibar_item_width = 2131296299;
  public static final int tabitem_middletext_height = 2131296290;
  public static final int tabitem_smalltext_height = 2131296291;
  public static final int tabitem_text_height = 2131296289;
  public static final int tabmore_magin = 2131296378;
  public static final int tabs_height = 2131296370;
  /**
   * title_smltext_height at 2131296270, title_midtext_height, title_bigtext_height and
   * title_higbigtext_height at 2131296273 rise one apart in that order, not in their alphabetical
   * order.
   */
  public static final int title_bigtext_height = 2131296272;
  public static final int title_higbigtext_height = 2131296273;
  public static final int title_label_text_size = 2131296274;
  public static final int title_midtext_height = 2131296271;
  public static final int title_smltext_height = 2131296270;
  public static final int title_text_height = 2131296269;
  public static final int title_text_height_px = 2131296268;
  public static final int title_text_size = 2131296330;
  public static final int top_pannel_height = 2131296334;
  public static final int umeng_fb_conversation_title_height = 2131296371;
  public static final int widget_margin = 2131296262;
  /**
   * widget_text_height at 2131296275 lies among the title and label text heights, not next to
   * widget_margin at 2131296262.
   */
  public static final int widget_text_height = 2131296275;
  
  /**
   * initDimenResources has an empty body, so calling it leaves every constant unchanged; each
   * constant takes its value from its own declaration alone.
   */
  public static void initDimenResources() {}
}
