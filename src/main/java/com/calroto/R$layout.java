/*
 * Maps each layout resource name to the int ID that Android uses to find and inflate that layout,
 * with one public static final constant per layout. All 203 IDs share the high half 0x7f03 and
 * differ only in the low 16 bits. Those low bits count up by one, from 0x0000 to 0x00ca, in
 * ascending character order of the names. Callers read the constants directly. Because they are
 * compile-time constants, the compiler copies each value into the calling code, so no instance,
 * lookup or call order is involved. The constructor and the empty static method hold no state and
 * change nothing.
 */
package com.calroto;

/**
 * The class is final, so it cannot be subclassed. Every field is static, so no constant depends on
 * an instance being created.
 */
public final class R$layout {
    /**
     * Under Android's packed resource ID scheme, the top byte 0x7f marks the application package,
     * the next byte 0x03 the layout type, and the low 16 bits the entry index. This entry has
     * index 0 because its name is first in sort order.
     */
    public static final int about = 0x7f030000;
    public static final int alert_dialog = 0x7f030001;
    public static final int alert_dialog_nobutton = 0x7f030002;
    public static final int apptheme_gridview = 0x7f030003;
    public static final int apptheme_gridview_item = 0x7f030004;
    public static final int autoread_panel = 0x7f030005;
    public static final int bookcontents = 0x7f030006;
    public static final int bookcontents_listitem = 0x7f030007;
    /**
     * Names are sorted by character code. That is why booklistview gets 0x08 and comes before
     * bookmark at 0x09: after the shared four letters, l precedes m.
     */
    public static final int booklistview = 0x7f030008;
    public static final int bookmark = 0x7f030009;
    public static final int bookmark_listitem = 0x7f03000a;
    public static final int bookmark_toolbar = 0x7f03000b;
    public static final int bookshelf = 0x7f03000c;
    public static final int bookshelf_grid = 0x7f03000d;
    public static final int bookshelf_headview_layout = 0x7f03000e;
    public static final int bookshelf_list = 0x7f03000f;
    public static final int bookshelf_manager = 0x7f030010;
    public static final int bookshelf_search_layout = 0x7f030011;
    public static final int bookshelf_title = 0x7f030012;
    /**
     * The underscore, code 95, sorts below every lowercase letter (97 and up). So bookshelf_title
     * at 0x12 precedes this entry at 0x13, and bookstore follows both because h precedes t.
     */
    public static final int bookshelfmanager_listitem = 0x7f030013;
    public static final int bookstore = 0x7f030014;
    /**
     * The three panel layouts take consecutive IDs 0x15, 0x16 and 0x17. Their names differ only in
     * the trailing digit, and 0 sorts before 1, which sorts before 2.
     */
    public static final int bookstore_panel_0 = 0x7f030015;
    public static final int bookstore_panel_1 = 0x7f030016;
    public static final int bookstore_panel_2 = 0x7f030017;
    public static final int bottomtab = 0x7f030018;
    public static final int bottomtab_menu = 0x7f030019;
    public static final int bottomtab_menu_item = 0x7f03001a;
    public static final int bottomtabstore = 0x7f03001b;
    public static final int bsallboards = 0x7f03001c;
    public static final int bsallboards_listitem = 0x7f03001d;
    public static final int bsallranking = 0x7f03001e;
    public static final int bsallranking_listitem = 0x7f03001f;
    public static final int bsbookdetail = 0x7f030020;
    public static final int bscategory = 0x7f030021;
    public static final int bsdownload = 0x7f030022;
    public static final int bsdownload_listitem = 0x7f030023;
    public static final int bsgeneralbookslist = 0x7f030024;
    public static final int bsgosearch = 0x7f030025;
    public static final int bshotbooks = 0x7f030026;
    public static final int bshotbooks_listitem = 0x7f030027;
    public static final int bstabdownload = 0x7f030028;
    public static final int bstabranking = 0x7f030029;
    public static final int buttonpreference = 0x7f03002a;
    /**
     * Names sharing a prefix sit together only as a result of the sort. The IDs carry no grouping
     * of their own, so the run from 0x2b through 0x42 is simply the names that begin with this
     * prefix.
     */
    public static final int cmcc_bookcategory_listitem = 0x7f03002b;
    public static final int cmcc_bookcontents = 0x7f03002c;
    public static final int cmcc_bookcontents_listitem = 0x7f03002d;
    public static final int cmcc_bookdetail = 0x7f03002e;
    public static final int cmcc_bsallboards = 0x7f03002f;
    public static final int cmcc_bsboardbooks_listitem = 0x7f030030;
    public static final int cmcc_bsbookdetail_panel_0 = 0x7f030031;
    public static final int cmcc_bsbookdetail_panel_1 = 0x7f030032;
    public static final int cmcc_bscategory = 0x7f030033;
    public static final int cmcc_bsfreebooks = 0x7f030034;
    public static final int cmcc_bsgeneralbookslist = 0x7f030035;
    public static final int cmcc_bsgosearch = 0x7f030036;
    public static final int cmcc_bshotbooks = 0x7f030037;
    public static final int cmcc_bsoriginalbooks = 0x7f030038;
    public static final int cmcc_bsoriginalbooks_listitem = 0x7f030039;
    public static final int cmcc_content_listitem = 0x7f03003a;
    public static final int cmcc_dialog_orderconfirm = 0x7f03003b;
    public static final int cmcc_login = 0x7f03003c;
    public static final int cmcc_preparecharge = 0x7f03003d;
    public static final int cmcc_recbook_listitem = 0x7f03003e;
    public static final int cmcc_register = 0x7f03003f;
    public static final int cmcc_search_panel = 0x7f030040;
    /**
     * The underscore rule decides this pair too: cmcc_search_panel at 0x40 sorts before this entry
     * at 0x41, because underscore is below b.
     */
    public static final int cmcc_searchbook_listitem = 0x7f030041;
    public static final int cmcc_webcharge = 0x7f030042;
    public static final int cnet_bookdetail = 0x7f030043;
    public static final int cnet_bsbookdetail_panel_0 = 0x7f030044;
    public static final int cnet_bsbookdetail_panel_1 = 0x7f030045;
    public static final int cnet_bscategory = 0x7f030046;
    public static final int cnet_bshotbooks = 0x7f030047;
    public static final int cnet_bsrankingbooks = 0x7f030048;
    public static final int cnet_chapter_listitem = 0x7f030049;
    /**
     * cnet_chapter_listitem at 0x49 precedes this entry at 0x4a. After the shared four letters,
     * its underscore sorts before b.
     */
    public static final int cnetbscategory_listitem = 0x7f03004a;
    public static final int colorpicker = 0x7f03004b;
    public static final int colorpicker_forshadow = 0x7f03004c;
    public static final int custom_anim_title = 0x7f03004d;
    public static final int custom_check_widget = 0x7f03004e;
    public static final int custom_pref_layout = 0x7f03004f;
    public static final int custom_prefcategory_layout = 0x7f030050;
    public static final int custom_title = 0x7f030051;
    public static final int dialog_adjustlight = 0x7f030052;
    public static final int dialog_change_encode = 0x7f030053;
    public static final int dialog_deletebooks = 0x7f030054;
    public static final int dialog_filesearch_entry = 0x7f030055;
    public static final int dialog_scanbookcontent_model = 0x7f030056;
    public static final int dialog_search_entry = 0x7f030057;
    public static final int dialog_searchbooks = 0x7f030058;
    public static final int dialog_seekbar = 0x7f030059;
    public static final int dialog_shake_controller = 0x7f03005a;
    public static final int dialog_single_text = 0x7f03005b;
    public static final int dialog_ttsselect = 0x7f03005c;
    public static final int dlg_neterr_process = 0x7f03005d;
    public static final int dlg_prev_image = 0x7f03005e;
    public static final int dlg_progress_hori_wait = 0x7f03005f;
    public static final int dlg_progress_wait = 0x7f030060;
    public static final int dlg_toast = 0x7f030061;
    public static final int dlg_wait_nores = 0x7f030062;
    public static final int down_up_toolbar = 0x7f030063;
    public static final int edit_dialog = 0x7f030064;
    public static final int expandable_list_toolbar = 0x7f030065;
    public static final int expandable_list_toolbar_item_child = 0x7f030066;
    public static final int expandable_list_toolbar_item_group = 0x7f030067;
    public static final int extrareader = 0x7f030068;
    public static final int fileman_iconview = 0x7f030069;
    public static final int fileman_iconview_item = 0x7f03006a;
    public static final int fileman_listview = 0x7f03006b;
    public static final int fileman_listview_item = 0x7f03006c;
    public static final int fileman_popup_item = 0x7f03006d;
    public static final int fileman_topfield = 0x7f03006e;
    public static final int filepath_listitem = 0x7f03006f;
    public static final int filepathmanager = 0x7f030070;
    public static final int filepathselect_listview_item = 0x7f030071;
    public static final int filepathselectview = 0x7f030072;
    public static final int filesearch_listview_item = 0x7f030073;
    public static final int filesearch_popup_item = 0x7f030074;
    public static final int filesearchresult = 0x7f030075;
    public static final int fontshadow_param = 0x7f030076;
    public static final int ftpserver = 0x7f030077;
    public static final int general_texttoolbar = 0x7f030078;
    public static final int general_texttoolbar_item = 0x7f030079;
    public static final int general_toolbar = 0x7f03007a;
    public static final int general_toolbar_item = 0x7f03007b;
    public static final int group_bookcontent = 0x7f03007c;
    public static final int help = 0x7f03007d;
    public static final int list_dialog = 0x7f03007e;
    public static final int list_dialog_nobutton = 0x7f03007f;
    public static final int listview = 0x7f030080;
    public static final int loadmore_listfooter = 0x7f030081;
    public static final int main_storetitle = 0x7f030082;
    public static final int main_title = 0x7f030083;
    public static final int mainview_storetitle = 0x7f030084;
    public static final int pagemargin_layout = 0x7f030085;
    public static final int picturebrowser = 0x7f030086;
    public static final int popup_single_text = 0x7f030087;
    /**
     * The two numbered list items are adjacent at 0x88 and 0x89, with the final digit settling
     * their order. preference_settingpanel follows at 0x8a, and preferencelist at 0x8b comes after
     * all of them because underscore sorts before l.
     */
    public static final int preference_listitem1 = 0x7f030088;
    public static final int preference_listitem2 = 0x7f030089;
    public static final int preference_settingpanel = 0x7f03008a;
    public static final int preferencelist = 0x7f03008b;
    public static final int progress_dialog = 0x7f03008c;
    public static final int pulllistview = 0x7f03008d;
    public static final int pulltorefresh_foot = 0x7f03008e;
    public static final int pulltorefresh_head = 0x7f03008f;
    public static final int pwdpreference = 0x7f030090;
    public static final int read_percent_seek = 0x7f030091;
    public static final int read_popup_layout = 0x7f030092;
    /**
     * read_popup_layout at 0x92 comes before reader_bottombar at 0x93, since after read the
     * underscore sorts before e. Within reader_ the names then run bottombar, bottombar_2,
     * setting, toolbar before the entries with no underscore after reader.
     */
    public static final int reader_bottombar = 0x7f030093;
    public static final int reader_bottombar_2 = 0x7f030094;
    public static final int reader_setting_tab = 0x7f030095;
    public static final int reader_toolbar_item = 0x7f030096;
    public static final int readerlayouttoast = 0x7f030097;
    public static final int readerofumdcartoon = 0x7f030098;
    public static final int readersettingtoast = 0x7f030099;
    public static final int recappstore = 0x7f03009a;
    public static final int resdown_listitem = 0x7f03009b;
    public static final int resmanager_listitem = 0x7f03009c;
    public static final int search_list_item = 0x7f03009d;
    public static final int select_dialog_singlechoice = 0x7f03009e;
    public static final int shelvesview = 0x7f03009f;
    public static final int single_textlist = 0x7f0300a0;
    public static final int single_textlist_item = 0x7f0300a1;
    public static final int single_textlist_item_medium = 0x7f0300a2;
    /**
     * Each longer name here extends the one before it. A shorter prefix sorts first, so
     * single_textlist, _item, _item_medium and _item_medium_highlight take 0xa0 through 0xa3 in
     * that order.
     */
    public static final int single_textlist_item_medium_highlight = 0x7f0300a3;
    public static final int single_title_textlist = 0x7f0300a4;
    public static final int splash = 0x7f0300a5;
    public static final int subview_storetitle = 0x7f0300a6;
    public static final int subview_title = 0x7f0300a7;
    public static final int tab_indicator = 0x7f0300a8;
    public static final int textreader = 0x7f0300a9;
    public static final int theme_gridview = 0x7f0300aa;
    public static final int theme_gridview_item = 0x7f0300ab;
    public static final int theme_readbg_listitem = 0x7f0300ac;
    public static final int theme_readspace_listitem = 0x7f0300ad;
    public static final int theme_readttf_listitem = 0x7f0300ae;
    public static final int theme_settingpanel = 0x7f0300af;
    public static final int tiptoast = 0x7f0300b0;
    public static final int titlepreferencelist = 0x7f0300b1;
    public static final int top_tab_indicator = 0x7f0300b2;
    public static final int topsettingtab = 0x7f0300b3;
    public static final int tts_controlpane = 0x7f0300b4;
    public static final int umeng_common_download_notification = 0x7f0300b5;
    public static final int umeng_fb_atom = 0x7f0300b6;
    public static final int umeng_fb_conversation = 0x7f0300b7;
    public static final int umeng_fb_conversation_item = 0x7f0300b8;
    /**
     * conversation_item at 0xb8 sorts before conversations at 0xb9 because underscore, code 95, is
     * below s, code 115.
     */
    public static final int umeng_fb_conversations = 0x7f0300b9;
    public static final int umeng_fb_conversations_item = 0x7f0300ba;
    public static final int umeng_fb_list_item = 0x7f0300bb;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f0300bc;
    public static final int umeng_fb_send_feedback = 0x7f0300bd;
    public static final int umeng_xp_banner = 0x7f0300be;
    public static final int umeng_xp_component_flipper_content = 0x7f0300bf;
    public static final int umeng_xp_container_banner = 0x7f0300c0;
    public static final int umeng_xp_container_banner_more = 0x7f0300c1;
    public static final int umeng_xp_download_dialog = 0x7f0300c2;
    public static final int webpicturebrowser = 0x7f0300c3;
    public static final int webreader = 0x7f0300c4;
    public static final int wizard = 0x7f0300c5;
    public static final int wizard_local = 0x7f0300c6;
    public static final int wizard_local_descview = 0x7f0300c7;
    public static final int wizard_local_imgview = 0x7f0300c8;
    public static final int zipfile_listview_item = 0x7f0300c9;
    /**
     * This is the last entry. Its low half 0x00ca is 202, so indices 0 through 202 give 203
     * layouts with no gaps. These fields are compile-time constants, so code compiled against them
     * embeds the number itself. Changing a value here without recompiling every caller leaves
     * those callers using the old number.
     */
    public static final int zipfileview = 0x7f0300ca;

    /**
     * Both calls reach a method with an empty body, so constructing this class sets up nothing and
     * leaves no state. No constant needs an instance to be read.
     */
    public R$layout() {
        doNothing();
        doNothing();
    }

    /**
     * The body is empty, so a call returns at once with no effect, whoever makes it and however
     * often.
     */
    public static void doNothing() {}
}
