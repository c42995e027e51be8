/*
 * Maps each drawable name to a fixed int identifier through public static final int constants, and
 * adds a public no-argument constructor and an empty static method. Each constant has a literal
 * initializer, so it is a compile-time constant: code compiled against a name has the number
 * inlined into its own class and reads no field here at run time. Names run in ascending character
 * order, with underscore sorting before letters, and values rise by exactly one per name from
 * 2130837504 to 2130837979. Nothing is mutable, so there is no shared state and no required call
 * order.
 */
package com.fenneLin.activityHd;

/**
 * Declared final so it cannot be subclassed; every member is static, so an instance holds no state
 * of its own.
 */
public final class R$drawable {
    /**
     * Base of the sequence: each later constant equals 2130837504 plus the number of names above
     * it. For example, add_pressed is five names below this one and holds 2130837504 + 5 =
     * 2130837509. Because values are inlined into callers at compile time, a changed number
     * reaches already-compiled callers only after they are recompiled.
     */
    public static final int aaa=2130837504;
    public static final int active_round_bg=2130837505;
    public static final int active_round_whitebg=2130837506;
    /**
     * Because these are compile-time constants, they can serve as switch case labels. All values
     * are distinct, so a switch that lists any set of these names compiles without duplicate-label
     * errors.
     */
    public static final int add=2130837507;
    public static final int add_disable=2130837508;
    public static final int add_pressed=2130837509;
    public static final int addimg_group=2130837510;
    public static final int addtobookshelf=2130837511;
    /**
     * Here a base name and its _night name sit side by side, because a name that is a prefix of
     * another sorts first. So alert_dialog_bg is 2130837512 and alert_dialog_bg_night is
     * 2130837513, and the nobutton pair below also differs by one.
     */
    public static final int alert_dialog_bg=2130837512;
    public static final int alert_dialog_bg_night=2130837513;
    public static final int alert_dialog_nobutton_bg=2130837514;
    public static final int alert_dialog_nobutton_bg_night=2130837515;
    public static final int alpha_bg=2130837516;
    public static final int auto_btn_selector=2130837517;
    public static final int autoread_acc=2130837518;
    public static final int autoread_dec=2130837519;
    public static final int autoread_exit=2130837520;
    public static final int autoread_speed=2130837521;
    public static final int autoread_speed_night=2130837522;
    /**
     * back through back_list shows prefix order at work: back_home_press and back_home_selector
     * follow back_home, and back_list comes last because, after the shared 'back_', 'h' sorts
     * before 'l'.
     */
    public static final int back=2130837523;
    public static final int back_home=2130837524;
    public static final int back_home_press=2130837525;
    public static final int back_home_selector=2130837526;
    public static final int back_list=2130837527;
    /**
     * The bar_ prefix covers twenty names, 2130837528 through 2130837547. A name inserted in this
     * range would force every later constant in the class up by one to keep values consecutive and
     * in name order.
     */
    public static final int bar_album=2130837528;
    public static final int bar_back=2130837529;
    public static final int bar_back_night=2130837530;
    public static final int bar_bookshelf_grid=2130837531;
    public static final int bar_bookshelf_grid_more=2130837532;
    public static final int bar_bookshelf_list=2130837533;
    public static final int bar_cateory=2130837534;
    public static final int bar_encode=2130837535;
    public static final int bar_encode_night=2130837536;
    public static final int bar_fileman=2130837537;
    public static final int bar_fileman_more=2130837538;
    public static final int bar_free=2130837539;
    public static final int bar_hotbooks=2130837540;
    public static final int bar_onbookstore=2130837541;
    public static final int bar_ranking=2130837542;
    public static final int bar_recommend=2130837543;
    public static final int bar_search=2130837544;
    public static final int bar_setting=2130837545;
    public static final int bar_setting_night=2130837546;
    public static final int bar_yueduquan=2130837547;
    public static final int bg_hitchar=2130837548;
    public static final int book_name_bg=2130837549;
    public static final int book_search_bg=2130837550;
    public static final int book_shadow=2130837551;
    public static final int bookgrid_selector=2130837552;
    /**
     * bookmark_pin follows bookgrid_selector and precedes bookshelf_bg purely by the fifth
     * character ('g' < 'm' < 's'). Order is set by spelling alone, with no grouping by purpose.
     */
    public static final int bookmark_pin=2130837553;
    public static final int bookshelf_bg=2130837554;
    public static final int bookshelf_leftedge=2130837555;
    public static final int bookshelf_rightedge=2130837556;
    public static final int bookthumb_bg=2130837557;
    public static final int bottom_tipbg=2130837558;
    public static final int bottomtabbg=2130837559;
    /**
     * bs_tool_sort falls between bottomtabbg and bt_about because the second characters compare
     * 'o' < 's' < 't'.
     */
    public static final int bs_tool_sort=2130837560;
    public static final int bt_about=2130837561;
    public static final int bt_downloadmgr=2130837562;
    public static final int bt_evaluation=2130837563;
    public static final int bt_exit=2130837564;
    public static final int bt_feedback=2130837565;
    public static final int bt_fullscreen=2130837566;
    public static final int bt_nightmode=2130837567;
    public static final int bt_readassist=2130837568;
    public static final int bt_setting=2130837569;
    public static final int bt_share=2130837570;
    public static final int bt_wifi=2130837571;
    /**
     * The btn_ names show digit ordering: btn_bg2 and btn_bg3 come before btn_bgpress2 because
     * digits sort before letters. btncontainer_bg follows every btn_ name because underscore sorts
     * before 'c'.
     */
    public static final int btn_bg=2130837572;
    public static final int btn_bg2=2130837573;
    public static final int btn_bg3=2130837574;
    public static final int btn_bgpress2=2130837575;
    public static final int btn_bgpress3=2130837576;
    public static final int btn_lightbg=2130837577;
    public static final int btn_lightpress=2130837578;
    public static final int btn_press=2130837579;
    public static final int btn_selector2=2130837580;
    public static final int btn_selector3=2130837581;
    public static final int btncontainer_bg=2130837582;
    public static final int btncontainer_selected=2130837583;
    public static final int cartoon_divider=2130837584;
    public static final int cartoon_divider_selected=2130837585;
    public static final int center_tip=2130837586;
    public static final int checkbox_group=2130837587;
    public static final int checkedbox=2130837588;
    public static final int circle_pressbg=2130837589;
    public static final int clientbg=2130837590;
    public static final int colorpicker_edit_bg=2130837591;
    public static final int colorpicker_edit_bg_focus=2130837592;
    public static final int colorpicker_edit_bg_selector=2130837593;
    public static final int confirm=2130837594;
    /**
     * cove_name_bg comes before cover_bg because, at the fifth character, '_' sorts before 'r'.
     * Names are placed by their literal spelling.
     */
    public static final int cove_name_bg=2130837595;
    public static final int cove_name_bg_hori=2130837596;
    public static final int cover_bg=2130837597;
    public static final int cover_conner=2130837598;
    /**
     * Position check: cover_conner_2 is the 96th name, so its value is 2130837504 + 95 =
     * 2130837599, which matches the declared constant. The same sum verifies any line after an
     * edit.
     */
    public static final int cover_conner_2=2130837599;
    public static final int cover_noconner=2130837600;
    public static final int customtoast_bg=2130837601;
    public static final int customtoast_icon=2130837602;
    public static final int deep_clientbg=2130837603;
    public static final int divider=2130837604;
    public static final int divider_black=2130837605;
    public static final int dlg_btn_normal=2130837606;
    public static final int dlg_btn_pressed=2130837607;
    public static final int doselect=2130837608;
    public static final int doselect_press=2130837609;
    public static final int down_arrow=2130837610;
    public static final int down_select=2130837611;
    /**
     * download_complete comes right after down_select because 'down_' sorts before 'downl', and
     * downloading follows every download_ name for the same reason.
     */
    public static final int download_complete=2130837612;
    public static final int download_pause=2130837613;
    public static final int download_pause_pressed=2130837614;
    public static final int download_pause_selector=2130837615;
    public static final int downloading=2130837616;
    public static final int downloading_pressed=2130837617;
    public static final int downloading_selector=2130837618;
    public static final int downtip_bg=2130837619;
    public static final int easydialog_bg=2130837620;
    public static final int easydialog_btn_nightmodle_selector=2130837621;
    public static final int easydialog_btn_normal=2130837622;
    public static final int easydialog_btn_normal_night=2130837623;
    public static final int easydialog_btn_pressed=2130837624;
    public static final int easydialog_btn_pressed_night=2130837625;
    public static final int easydialog_btn_selector=2130837626;
    public static final int easydialog_icon=2130837627;
    public static final int easydialog_icon_night=2130837628;
    /**
     * edit_bg and edit_bg_night are not adjacent. edit_bg_focus and edit_bg_focus_night sort
     * between them, so edit_bg is 2130837629 while edit_bg_night is 2130837632. Two related names
     * cannot be assumed to differ by one.
     */
    public static final int edit_bg=2130837629;
    public static final int edit_bg_focus=2130837630;
    public static final int edit_bg_focus_night=2130837631;
    public static final int edit_bg_night=2130837632;
    public static final int edit_bg_selector=2130837633;
    public static final int edit_bg_selector_night=2130837634;
    public static final int empty_history=2130837635;
    public static final int enter=2130837636;
    public static final int enter_press=2130837637;
    public static final int enterimg_selector=2130837638;
    public static final int entry_appbox=2130837639;
    public static final int entry_cnet=2130837640;
    public static final int entry_cnetaudio=2130837641;
    public static final int entry_free=2130837642;
    public static final int entry_orgin=2130837643;
    public static final int entry_web=2130837644;
    public static final int epub=2130837645;
    public static final int err_warning=2130837646;
    public static final int eye_close=2130837647;
    public static final int eye_open=2130837648;
    /**
     * file followed by file_b through file_m gives thirteen consecutive values, 2130837649 to
     * 2130837661. For a suffix letter, add its distance from 'b' to 2130837650; for example,
     * file_f is 2130837650 + 4 = 2130837654.
     */
    public static final int file=2130837649;
    public static final int file_b=2130837650;
    public static final int file_c=2130837651;
    public static final int file_d=2130837652;
    public static final int file_e=2130837653;
    public static final int file_f=2130837654;
    public static final int file_g=2130837655;
    public static final int file_h=2130837656;
    public static final int file_i=2130837657;
    public static final int file_j=2130837658;
    public static final int file_k=2130837659;
    public static final int file_l=2130837660;
    public static final int file_m=2130837661;
    public static final int filepopuphoriz_divider=2130837662;
    public static final int filepopupver_divider=2130837663;
    public static final int fm_tool_ope=2130837664;
    public static final int fm_tool_rapidpath=2130837665;
    public static final int fm_tool_zip=2130837666;
    public static final int folder=2130837667;
    public static final int folder_bluetooth=2130837668;
    public static final int folder_down=2130837669;
    public static final int folder_image=2130837670;
    public static final int folder_phone=2130837671;
    public static final int folder_sdcard=2130837672;
    public static final int folder_small=2130837673;
    /**
     * The font_ prefix spans fourteen names, 2130837674 through 2130837687. font_readinfo precedes
     * font_reserveline because 'a' sorts before 's' at their first difference.
     */
    public static final int font_big=2130837674;
    public static final int font_bold=2130837675;
    public static final int font_distance=2130837676;
    public static final int font_filtersp=2130837677;
    public static final int font_italic=2130837678;
    public static final int font_linespace_big=2130837679;
    public static final int font_linespace_small=2130837680;
    public static final int font_readinfo=2130837681;
    public static final int font_reserveline=2130837682;
    public static final int font_scalex=2130837683;
    public static final int font_shadow=2130837684;
    public static final int font_small=2130837685;
    public static final int font_smooth=2130837686;
    public static final int font_underline=2130837687;
    public static final int format_cartoon=2130837688;
    public static final int format_continue=2130837689;
    public static final int format_epub=2130837690;
    public static final int format_over=2130837691;
    public static final int format_txt=2130837692;
    public static final int format_umd=2130837693;
    /**
     * The general_ prefix covers twelve names, 2130837694 through 2130837705.
     * general_highlight_selector leads because 'h' sorts before 't'.
     */
    public static final int general_highlight_selector=2130837694;
    public static final int general_tool_back=2130837695;
    public static final int general_tool_btshare=2130837696;
    public static final int general_tool_copy=2130837697;
    public static final int general_tool_cut=2130837698;
    public static final int general_tool_delete=2130837699;
    public static final int general_tool_empty=2130837700;
    public static final int general_tool_eye=2130837701;
    public static final int general_tool_mark=2130837702;
    public static final int general_tool_namestyle=2130837703;
    public static final int general_tool_search=2130837704;
    public static final int general_tool_zhengli=2130837705;
    public static final int go_enter=2130837706;
    public static final int grid_presstor=2130837707;
    public static final int group_btn_bg=2130837708;
    public static final int group_btncontainer_bg=2130837709;
    public static final int group_dlgbtn_bg=2130837710;
    public static final int group_fileman=2130837711;
    public static final int group_img_circleselector=2130837712;
    public static final int group_mybookshelf=2130837713;
    public static final int group_readtoolbarbtnselector=2130837714;
    public static final int group_searchpanel_leftbg=2130837715;
    public static final int group_searchpanel_middlebg=2130837716;
    public static final int group_searchpanel_rightbg=2130837717;
    public static final int ic_hit_point=2130837718;
    public static final int ic_indexbar_bg=2130837719;
    /**
     * icon follows ic_indexbar_bg because 'ic_' sorts before 'ico', and icon_small follows icon as
     * its extension. Their values are 2130837720 and 2130837721.
     */
    public static final int icon=2130837720;
    public static final int icon_small=2130837721;
    public static final int import_book_bg=2130837722;
    public static final int import_book_icon=2130837723;
    public static final int ind_bg=2130837724;
    public static final int indicator_bg=2130837725;
    public static final int item_roundbg=2130837726;
    public static final int jindu=2130837727;
    public static final int jindu2=2130837728;
    public static final int left_slidebg=2130837729;
    public static final int left_slidebg_small=2130837730;
    public static final int letter_bg=2130837731;
    public static final int lightbtn_selector=2130837732;
    public static final int list_roundbg=2130837733;
    public static final int list_tail_btnbg=2130837734;
    public static final int list_tail_btnpress=2130837735;
    public static final int listpressed=2130837736;
    /**
     * list_tail_btnpress, listpressed and listselector are consecutive because underscore sorts
     * before 'p', which sorts before 's'. Their values are 2130837735, 2130837736 and 2130837737.
     */
    public static final int listselector=2130837737;
    public static final int lock=2130837738;
    public static final int login_bg_tip=2130837739;
    public static final int logo=2130837740;
    public static final int logo_land=2130837741;
    public static final int menu_bg=2130837742;
    public static final int menu_bg_night=2130837743;
    public static final int menu_download=2130837744;
    public static final int menu_more=2130837745;
    public static final int menu_setting=2130837746;
    public static final int menu_update=2130837747;
    public static final int mode_grid=2130837748;
    public static final int mode_list=2130837749;
    public static final int newnotify=2130837750;
    public static final int next=2130837751;
    public static final int nextbtn_bg=2130837752;
    public static final int nextbtn_press=2130837753;
    public static final int order_asc=2130837754;
    public static final int order_desc=2130837755;
    public static final int pagemargin=2130837756;
    public static final int percent_style=2130837757;
    public static final int popbottommenu_bg=2130837758;
    public static final int poplist_selector=2130837759;
    public static final int poplistdivider=2130837760;
    public static final int popmenu_bg=2130837761;
    public static final int popmenu_bg_general=2130837762;
    public static final int popright_bottommenu_bg=2130837763;
    /**
     * The preference_ prefix spans five names, 2130837764 through 2130837768, ordered c, h, l, s,
     * u by their first differing letter.
     */
    public static final int preference_check_selector=2130837764;
    public static final int preference_headbg=2130837765;
    public static final int preference_leftbg=2130837766;
    public static final int preference_selected=2130837767;
    public static final int preference_unselected=2130837768;
    public static final int prevbtn_bg=2130837769;
    public static final int prevbtn_press=2130837770;
    public static final int primemsg_bg=2130837771;
    public static final int progress_bottom=2130837772;
    public static final int progress_left=2130837773;
    public static final int progress_right=2130837774;
    public static final int progress_top=2130837775;
    public static final int push_icon_bg=2130837776;
    public static final int quit_app=2130837777;
    public static final int quit_app_night=2130837778;
    public static final int radio_normal=2130837779;
    public static final int radio_selected=2130837780;
    /**
     * read_bg1, read_bg4 and read_bg7 hold the consecutive values 2130837781, 2130837782 and
     * 2130837783. Digits in a name do not feed into its number, which comes only from sort
     * position.
     */
    public static final int read_bg1=2130837781;
    public static final int read_bg4=2130837782;
    public static final int read_bg7=2130837783;
    public static final int read_layout_bg=2130837784;
    public static final int read_layout_bg2=2130837785;
    public static final int read_layout_bg_night=2130837786;
    public static final int read_title_nightbg=2130837787;
    public static final int read_titlebg=2130837788;
    public static final int rec_def=2130837789;
    public static final int refresh=2130837790;
    public static final int right_slidebg=2130837791;
    public static final int roundrect_bg=2130837792;
    /**
     * The sc_ prefix spans ten names, 2130837793 through 2130837802. sc_viewport closes it just
     * before search, since 'c_' sorts before 'ea'.
     */
    public static final int sc_autoreadmode=2130837793;
    public static final int sc_flippageregion=2130837794;
    public static final int sc_fullscreen=2130837795;
    public static final int sc_gravity=2130837796;
    public static final int sc_idleexit=2130837797;
    public static final int sc_lightmode=2130837798;
    public static final int sc_pageanim=2130837799;
    public static final int sc_readmode=2130837800;
    public static final int sc_screenkeepon=2130837801;
    public static final int sc_viewport=2130837802;
    public static final int search=2130837803;
    public static final int search_et_bg=2130837804;
    public static final int searchbtn_bg=2130837805;
    public static final int searchbtn_press=2130837806;
    public static final int searchpanel_leftbg=2130837807;
    public static final int searchpanel_leftpress=2130837808;
    public static final int searchpanel_middlebg=2130837809;
    public static final int searchpanel_middlepress=2130837810;
    public static final int searchpanel_rightbg=2130837811;
    public static final int searchpanel_rightpress=2130837812;
    public static final int seekbar_fg=2130837813;
    public static final int seekbar_style=2130837814;
    public static final int seekbar_thumb=2130837815;
    public static final int seekbar_thumb_disable=2130837816;
    public static final int seekbar_thumb_selector=2130837817;
    public static final int segtitle_bg=2130837818;
    public static final int segtitle_bg2=2130837819;
    public static final int selector_doselect=2130837820;
    public static final int selector_radio=2130837821;
    public static final int shape_pressbg=2130837822;
    public static final int shape_transplantbg=2130837823;
    public static final int shapebg=2130837824;
    public static final int shapebookhilight=2130837825;
    public static final int shortcut_entry=2130837826;
    /**
     * site_a through site_l are twelve consecutive values. For a suffix letter, add its distance
     * from 'a' to 2130837827; for example, site_e is 2130837827 + 4 = 2130837831.
     */
    public static final int site_a=2130837827;
    public static final int site_b=2130837828;
    public static final int site_c=2130837829;
    public static final int site_d=2130837830;
    public static final int site_e=2130837831;
    public static final int site_f=2130837832;
    public static final int site_g=2130837833;
    public static final int site_h=2130837834;
    public static final int site_i=2130837835;
    public static final int site_j=2130837836;
    public static final int site_k=2130837837;
    public static final int site_l=2130837838;
    public static final int small_circle_focused=2130837839;
    public static final int small_circle_normal=2130837840;
    public static final int smoothbtnselector=2130837841;
    /**
     * sort_down precedes sort_up only because 'd' sorts before 'u'. Their values are 2130837842
     * and 2130837843.
     */
    public static final int sort_down=2130837842;
    public static final int sort_up=2130837843;
    public static final int sub=2130837844;
    public static final int sub_disable=2130837845;
    public static final int sub_pressed=2130837846;
    public static final int subimg_group=2130837847;
    public static final int switch_mode=2130837848;
    public static final int sysmsg=2130837849;
    public static final int tab_selected=2130837850;
    public static final int tabselector=2130837851;
    public static final int tagsearchbtn_press=2130837852;
    public static final int tagtext_press=2130837853;
    public static final int text_ind_bg=2130837854;
    public static final int text_ind_focused=2130837855;
    public static final int text_pressbg=2130837856;
    public static final int theme_column_selector=2130837857;
    public static final int theme_leftcolum_selected=2130837858;
    public static final int theme_leftcolumn_bg=2130837859;
    public static final int theme_readbg_selector=2130837860;
    public static final int theme_right_btn=2130837861;
    public static final int theme_right_btn_press=2130837862;
    public static final int theme_right_btn_selector=2130837863;
    /**
     * title_breakline precedes titlebg because underscore sorts before 'b'. Names sharing the stem
     * 'title' split on whether an underscore follows it.
     */
    public static final int title_breakline=2130837864;
    public static final int titlebg=2130837865;
    public static final int toast_bg=2130837866;
    public static final int toast_close=2130837867;
    public static final int toast_close_btn_selector=2130837868;
    public static final int toast_close_pressed=2130837869;
    public static final int tool_autoread=2130837870;
    public static final int tool_btn_bg=2130837871;
    public static final int tool_btn_pressed=2130837872;
    public static final int tool_content=2130837873;
    public static final int tool_find=2130837874;
    public static final int tool_find_night=2130837875;
    public static final int tool_go=2130837876;
    public static final int tool_link=2130837877;
    public static final int tool_link_night=2130837878;
    public static final int tool_palette=2130837879;
    public static final int tool_powersave=2130837880;
    public static final int tool_powersave_night=2130837881;
    public static final int tool_rotate=2130837882;
    public static final int tool_scale=2130837883;
    public static final int tool_setting=2130837884;
    public static final int tool_ttf=2130837885;
    /**
     * The toolbar names from here through toolbarselector are thirteen values, 2130837886 to
     * 2130837898. Every toolbar_ name comes before toolbarbg because underscore sorts before
     * letters.
     */
    public static final int toolbar_child_head=2130837886;
    public static final int toolbar_child_press=2130837887;
    public static final int toolbar_child_tail=2130837888;
    public static final int toolbar_childbg=2130837889;
    public static final int toolbar_childselector=2130837890;
    public static final int toolbar_down=2130837891;
    public static final int toolbar_group_press=2130837892;
    public static final int toolbar_group_tail=2130837893;
    public static final int toolbar_groupbg=2130837894;
    public static final int toolbar_groupselector=2130837895;
    public static final int toolbarbg=2130837896;
    public static final int toolbarbtnselector=2130837897;
    public static final int toolbarselector=2130837898;
    public static final int toptab_bg=2130837899;
    public static final int toptab_bg_night=2130837900;
    public static final int toptab_select=2130837901;
    public static final int toptab_select_night=2130837902;
    public static final int toptabselector=2130837903;
    public static final int toptabselector_night=2130837904;
    public static final int transparentbg=2130837905;
    /**
     * tts and the names extending it span twenty-three values, 2130837906 through 2130837928.
     * tts_snda, tts_standard, tts_start and tts_stop follow character order: 'n' < 't', then 'n' <
     * 'r' < 'o' is resolved at each position.
     */
    public static final int tts=2130837906;
    public static final int tts_app_bg_selector=2130837907;
    public static final int tts_app_sel=2130837908;
    public static final int tts_back=2130837909;
    public static final int tts_float_pause=2130837910;
    public static final int tts_float_play=2130837911;
    public static final int tts_left_btn_bg_selector=2130837912;
    public static final int tts_left_btn_disable=2130837913;
    public static final int tts_left_btn_normal=2130837914;
    public static final int tts_left_btn_press=2130837915;
    public static final int tts_more=2130837916;
    public static final int tts_next=2130837917;
    public static final int tts_right_btn_bg_selector=2130837918;
    public static final int tts_right_btn_disable=2130837919;
    public static final int tts_right_btn_normal=2130837920;
    public static final int tts_right_btn_press=2130837921;
    public static final int tts_select_bottom_bg=2130837922;
    public static final int tts_select_middle_bg=2130837923;
    public static final int tts_select_top_bg=2130837924;
    public static final int tts_snda=2130837925;
    public static final int tts_standard=2130837926;
    public static final int tts_start=2130837927;
    public static final int tts_stop=2130837928;
    public static final int txt=2130837929;
    public static final int umdbg=2130837930;
    public static final int umdbg_repeat=2130837931;
    public static final int umdc=2130837932;
    public static final int umdt=2130837933;
    /**
     * The next 37 names share one prefix and take 2130837934 through 2130837970. They are ordered
     * like the rest, so the prefix does not set them apart in number from umdt at 2130837933 or
     * uncheckbox at 2130837971.
     */
    public static final int umeng_common_gradient_orange=2130837934;
    public static final int umeng_common_gradient_red=2130837935;
    public static final int umeng_fb_bar_bg=2130837936;
    public static final int umeng_fb_blank_selector=2130837937;
    public static final int umeng_fb_bottom_banner=2130837938;
    public static final int umeng_fb_dev_bubble=2130837939;
    public static final int umeng_fb_gradient_green=2130837940;
    public static final int umeng_fb_gradient_orange=2130837941;
    public static final int umeng_fb_gray_frame=2130837942;
    public static final int umeng_fb_list_item=2130837943;
    public static final int umeng_fb_list_item_pressed=2130837944;
    public static final int umeng_fb_list_item_selector=2130837945;
    public static final int umeng_fb_point_new=2130837946;
    public static final int umeng_fb_point_normal=2130837947;
    public static final int umeng_fb_see_list_normal=2130837948;
    public static final int umeng_fb_see_list_pressed=2130837949;
    public static final int umeng_fb_see_list_selector=2130837950;
    public static final int umeng_fb_statusbar_icon=2130837951;
    public static final int umeng_fb_submit_selector=2130837952;
    public static final int umeng_fb_top_banner=2130837953;
    public static final int umeng_fb_user_bubble=2130837954;
    public static final int umeng_fb_write_normal=2130837955;
    public static final int umeng_fb_write_pressed=2130837956;
    public static final int umeng_fb_write_selector=2130837957;
    public static final int umeng_xp_button_download=2130837958;
    public static final int umeng_xp_button_download_click=2130837959;
    public static final int umeng_xp_download_dialog_bg=2130837960;
    public static final int umeng_xp_download_dialog_close=2130837961;
    public static final int umeng_xp_download_dialog_close_clicked=2130837962;
    public static final int umeng_xp_download_dialog_close_selector=2130837963;
    public static final int umeng_xp_loading=2130837964;
    public static final int umeng_xp_new_tip_button=2130837965;
    public static final int umeng_xp_progressbar=2130837966;
    public static final int umeng_xp_selector_download=2130837967;
    public static final int umeng_xp_shape_gradient_grey_7=2130837968;
    public static final int umeng_xp_standalone_bg=2130837969;
    public static final int umeng_xp_zhanwei=2130837970;
    /**
     * uncheckbox follows the prefixed block because 'um' sorts before 'un'.
     */
    public static final int uncheckbox=2130837971;
    public static final int up_arrow=2130837972;
    public static final int up_select=2130837973;
    public static final int vertical_line=2130837974;
    public static final int vertical_sp=2130837975;
    public static final int vertical_toolbarbg=2130837976;
    /**
     * wifi_state0 and wifi_state4 hold the consecutive values 2130837977 and 2130837978; the
     * digits in their names have no numeric effect.
     */
    public static final int wifi_state0=2130837977;
    public static final int wifi_state4=2130837978;
    /**
     * Largest value: 2130837979 = 2130837504 + 475, which confirms 476 constants in all. It lies
     * 16,645,668 below Integer.MAX_VALUE (2,147,483,647), so every value is positive and fits an
     * int.
     */
    public static final int zoomout=2130837979;

    /**
     * Creating an instance only runs noOp, so the object has no fields. Every constant stays
     * reachable through the class name without any instance.
     */
    public R$drawable() {
        // The call returns at once with no side effect. The constants are compile-time values and
        // do not depend on any instance being built.
        noOp();
    }

    /** Intentionally does nothing. */
    public static void noOp() {}
}
