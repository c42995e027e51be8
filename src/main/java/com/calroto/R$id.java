/*
 * Holds a flat table of named int constants, one public static final field per identifier, plus a
 * constructor that calls an empty static init method. Because each field is a compile-time
 * constant, javac copies its number straight into any class that names it. Reading a field
 * therefore needs no instance and does not set off initialization of this class. The fields are
 * listed in ascending order of name by character code, not in order of value, so a field's
 * position says nothing about its number. Instances carry no state.
 */
package com.calroto;

/**
 * Declared final, so it cannot be subclassed. Every member except the constructor is static, which
 * means the table is always reached through the class name. Every literal below is a ten-digit
 * number starting 2131165. Each one is therefore positive and well under Integer.MAX_VALUE
 * (2147483647), so no sign or overflow handling is needed when the values are compared or stored
 * as int.
 */
public final class R$id {
    /**
     * Names starting with an upper-case letter come first because the ordering is by character
     * code, and 'B', 'S' and 'V' sort before every lower-case letter. Value order is unrelated.
     * For example, ButtonDown (2131165447) is listed before ButtonUp (2131165445) even though its
     * value is higher by 2. Any code that relies on declaration order instead of the numbers
     * themselves would get these the wrong way round.
     */
    public static final int BooksLV = 2131165259;
    public static final int ButtonDown = 2131165447;
    public static final int ButtonUp = 2131165445;
    public static final int SearchContentLayout = 2131165254;
    public static final int ViewPagerLayout = 2131165236;
    public static final int abcView = 2131165650;
    public static final int ad = 2131165641;
    public static final int addtobookshelf_btn = 2131165333;
    public static final int adjust_entry = 2131165403;
    public static final int adtitle_tv = 2131165669;
    public static final int alphaTV = 2131165651;
    public static final int anim_pb = 2131165511;
    public static final int applist_tv = 2131165300;
    public static final int applyBtn = 2131165396;
    public static final int apply_btn = 2131165542;
    /**
     * Here name order and value order happen to agree: arrow1 through arrow4 are 2131165592 to
     * 2131165595. So arrow4 minus arrow1 is 3, and arrow1 + k gives arrowN for k = 0..3. Other
     * numbered series below do not follow this rule, so check the literals before deriving one
     * constant from another.
     */
    public static final int arrow1 = 2131165592;
    public static final int arrow2 = 2131165593;
    public static final int arrow3 = 2131165594;
    public static final int arrow4 = 2131165595;
    public static final int author_head_tv = 2131165644;
    public static final int author_rb = 2131165373;
    public static final int author_tv = 2131165336;
    public static final int auto_chkbtn = 2131165402;
    public static final int auto_toolbar = 2131165220;
    public static final int automode_listview = 2131165551;
    public static final int autoread_acc_btn = 2131165223;
    public static final int autoread_dec_btn = 2131165221;
    public static final int autoread_exit_btn = 2131165222;
    public static final int autoread_panel = 2131165219;
    public static final int autoread_speed_tv = 2131165224;
    public static final int autoreadtype_tv = 2131165634;
    public static final int autostop_cb = 2131165698;
    /**
     * Because these are constant variables, a reference such as R$id.back_btn in another class
     * compiles to the literal 2131165321. If this literal changes, classes already compiled
     * against the old value keep 2131165321 until they are recompiled, while reflection through
     * Class.getField reads the new one. The same property lets these fields serve as case labels
     * in a switch statement.
     */
    public static final int back_btn = 2131165321;
    public static final int bluetooth_path_btn = 2131165482;
    public static final int body_ll = 2131165299;
    public static final int bookNameTV = 2131165652;
    public static final int book_cid = 2131165203;
    public static final int book_scid = 2131165204;
    public static final int bookauthor_head_tv = 2131165290;
    public static final int bookauthor_tv = 2131165291;
    public static final int bookinfo_rl = 2131165327;
    public static final int bookintro_head_tv = 2131165301;
    public static final int bookintro_tv = 2131165302;
    public static final int bookmark_btn = 2131165666;
    public static final int bookmeta_layout = 2131165287;
    public static final int bookname_rb = 2131165374;
    public static final int bookname_tv = 2131165289;
    public static final int bookshelfGridView = 2131165654;
    public static final int bookshelfListView = 2131165231;
    public static final int booktag_head_tv = 2131165303;
    public static final int bookthumb_anim_iv = 2131165307;
    public static final int bookthumb_iv = 2131165288;
    public static final int booktype_tv = 2131165375;
    /**
     * The values for top, bottom, left and right are consecutive, 2131165184 through 2131165187,
     * even though alphabetical order scatters these four fields across the table. Finding a field
     * by scanning the listing therefore tells nothing about its neighbours by value.
     */
    public static final int bottom = 2131165185;
    public static final int bottom_grid = 2131165583;
    public static final int bottom_grid_container = 2131165582;
    public static final int brightness_btn = 2131165668;
    public static final int btn_autoreadtype = 2131165633;
    public static final int btn_back = 2131165573;
    public static final int btn_enter = 2131165572;
    public static final int btn_flippage_region = 2131165627;
    public static final int btn_font = 2131165602;
    public static final int btn_font_bold = 2131165616;
    public static final int btn_font_italic = 2131165614;
    public static final int btn_font_scalex = 2131165612;
    public static final int btn_font_shadow = 2131165608;
    public static final int btn_font_smooth = 2131165618;
    public static final int btn_font_underline = 2131165610;
    public static final int btn_fullscreen = 2131165631;
    public static final int btn_gravity = 2131165635;
    public static final int btn_lightmode = 2131165629;
    public static final int btn_linespace = 2131165604;
    public static final int btn_pageanim = 2131165625;
    public static final int btn_pagemargin = 2131165606;
    public static final int btn_readinfo = 2131165639;
    public static final int btn_readmode = 2131165623;
    public static final int btn_screen_on = 2131165637;
    public static final int btn_sysbackup = 2131165317;
    public static final int btn_sysrestore = 2131165318;
    public static final int btn_systodefault = 2131165319;
    public static final int buttonPanel = 2131165214;
    public static final int cancel = 2131165216;
    public static final int cancelBtn = 2131165397;
    public static final int category_tv = 2131165337;
    public static final int center = 2131165192;
    public static final int center_horizontal = 2131165190;
    public static final int center_vertical = 2131165188;
    public static final int chapter_btn = 2131165297;
    public static final int chargefee_et = 2131165361;
    public static final int chargefee_rg = 2131165354;
    public static final int charptercount_tv = 2131165324;
    /**
     * checkBox1 sorts before check_iv because 'B' (66) is lower than '_' (95). For the same
     * reason, names that differ only in letter case, such as listView and listview further down,
     * are separate fields with separate values: 2131165226 and 2131165338.
     */
    public static final int checkBox1 = 2131165416;
    public static final int check_iv = 2131165541;
    public static final int check_tv = 2131165434;
    public static final int check_type = 2131165245;
    public static final int child_iv = 2131165450;
    public static final int child_tail_iv = 2131165452;
    public static final int child_tv = 2131165451;
    /**
     * Several *_head_tv fields sit exactly one below their plain *_tv partner. For example,
     * clickcount_head_tv is 2131165331 and clickcount_tv is 2131165332, and bookauthor_head_tv is
     * 2131165290 and bookauthor_tv is 2131165291. The pattern is not universal: author_head_tv is
     * 2131165644 while author_tv is 2131165336. Each pair has to be read from its literals.
     */
    public static final int clickcount_head_tv = 2131165331;
    public static final int clickcount_tv = 2131165332;
    public static final int clip_horizontal = 2131165195;
    public static final int clip_vertical = 2131165194;
    public static final int close_iv = 2131165443;
    public static final int colorEditText_B = 2131165389;
    public static final int colorEditText_G = 2131165387;
    public static final int colorEditText_R = 2131165385;
    public static final int colortype_rg = 2131165390;
    public static final int colorview = 2131165383;
    /**
     * In the column_ group, value order runs column_rg 2131165674, column_one 675, column_two 676,
     * column_three 677, column_four 678. Alphabetical listing puts them as four, one, rg, three,
     * two. To map a column count n from 1 to 4 onto these constants, code must use the values,
     * where column_one + (n - 1) yields the right field. Using the order of declaration gives the
     * wrong field.
     */
    public static final int column_four = 2131165678;
    public static final int column_one = 2131165675;
    public static final int column_rg = 2131165674;
    public static final int column_three = 2131165677;
    public static final int column_two = 2131165676;
    public static final int columnthumb_iv = 2131165381;
    public static final int confirmBtn = 2131165539;
    public static final int containerLayout = 2131165620;
    public static final int container_ll = 2131165556;
    public static final int contentPanel = 2131165212;
    public static final int contentTv = 2131165509;
    public static final int content_wv = 2131165376;
    public static final int continuenotip_cb = 2131165341;
    public static final int control_btn = 2131165694;
    public static final int control_divider_view = 2131165438;
    public static final int control_ll = 2131165439;
    public static final int cover = 2131165240;
    public static final int cover_conner = 2131165241;
    public static final int current_dir_layout = 2131165461;
    public static final int curspeed_tv = 2131165690;
    public static final int custom_btn = 2131165688;
    public static final int default_cb = 2131165689;
    public static final int defaulticon = 2131165769;
    public static final int deletBtn = 2131165258;
    public static final int deletebook_cb = 2131165410;
    public static final int desc_head_tv = 2131165349;
    public static final int desc_head_tv2 = 2131165351;
    public static final int desc_iv = 2131165774;
    public static final int desc_llayout = 2131165772;
    public static final int desc_rl = 2131165348;
    public static final int desc_tv = 2131165207;
    public static final int desc_tv1 = 2131165353;
    public static final int desc_tv2 = 2131165360;
    public static final int desp_tv = 2131165285;
    public static final int dir_bottom_line = 2131165479;
    public static final int display_scale = 2131165598;
    public static final int dividerline = 2131165395;
    public static final int dl_layout = 2131165516;
    public static final int docancel_btn = 2131165467;
    public static final int dopaste_btn = 2131165466;
    public static final int down_btn = 2131165649;
    public static final int down_path_btn = 2131165484;
    public static final int downcount_head_tv = 2131165647;
    public static final int downcount_tv = 2131165648;
    public static final int downepub_ll = 2131165295;
    public static final int download_state = 2131165308;
    public static final int download_vt = 2131165315;
    public static final int downtxt_ll = 2131165292;
    public static final int edit_entry = 2131165411;
    public static final int edit_pwd = 2131165660;
    public static final int edit_syspwd1 = 2131165567;
    public static final int edit_syspwd2 = 2131165568;
    public static final int element_extrainfo = 2131165468;
    public static final int element_icon = 2131165458;
    public static final int element_info = 2131165469;
    public static final int element_name = 2131165459;
    public static final int element_tail = 2131165486;
    public static final int emptyView = 2131165262;
    public static final int encode_btn = 2131165667;
    public static final int enter_iv = 2131165320;
    public static final int epub_checkBox = 2131165425;
    public static final int epubsize_tv = 2131165296;
    public static final int exp_list_toolbar = 2131165449;
    public static final int f2j_btn = 2131165408;
    public static final int file_name = 2131165251;
    public static final int file_type = 2131165249;
    public static final int filemanIconView = 2131165457;
    public static final int filemanListView = 2131165465;
    public static final int fileman_dir = 2131165463;
    public static final int fileman_topfield = 2131165477;
    public static final int fill = 2131165193;
    public static final int fill_horizontal = 2131165191;
    public static final int fill_parent = 2131165196;
    public static final int fill_vertical = 2131165189;
    public static final int flippage_region_tv = 2131165628;
    /**
     * The fm_item and fm_line fields alternate by value while the listing groups them by name.
     * item1 is 2131165470, line1 is 471, item2 is 472, line2 is 473, and so on up to item4 at 476.
     * So fm_itemN equals 2131165470 + 2(N - 1), and fm_lineN equals fm_itemN + 1.
     */
    public static final int fm_item1 = 2131165470;
    public static final int fm_item2 = 2131165472;
    public static final int fm_item3 = 2131165474;
    public static final int fm_item4 = 2131165476;
    public static final int fm_line1 = 2131165471;
    public static final int fm_line2 = 2131165473;
    public static final int fm_line3 = 2131165475;
    public static final int font_bold_tv = 2131165617;
    public static final int font_italic_tv = 2131165615;
    public static final int font_listview = 2131165681;
    public static final int font_scalex_tv = 2131165613;
    public static final int font_shadow_tv = 2131165609;
    public static final int font_smooth_tv = 2131165619;
    public static final int font_tv = 2131165603;
    public static final int font_underline_tv = 2131165611;
    /**
     * The foot_ and head_ groups run in parallel, each taking five consecutive values in the same
     * order: contentLayout, arrowImageView, progressBar, tipsTextView, lastUpdatedTextView. foot_
     * runs from 2131165557 to 2131165561 and head_ from 2131165562 to 2131165566. Each head_ field
     * is therefore its foot_ counterpart plus 5; for example, 2131165559 + 5 = 2131165564 for the
     * progress bars.
     */
    public static final int foot_arrowImageView = 2131165558;
    public static final int foot_contentLayout = 2131165557;
    public static final int foot_lastUpdatedTextView = 2131165561;
    public static final int foot_progressBar = 2131165559;
    public static final int foot_tipsTextView = 2131165560;
    public static final int footer_ll = 2131165510;
    public static final int frame_layout = 2131165664;
    public static final int from_head_tv = 2131165328;
    /**
     * The fs_ fields repeat the fm_ interleaving seen above. fs_item1 is 2131165488, fs_line1 is
     * 489, and so on, ending with fs_item4 at 494. So fs_itemN equals 2131165488 + 2(N - 1), and
     * each fs_lineN sits one above its item.
     */
    public static final int fs_item1 = 2131165488;
    public static final int fs_item2 = 2131165490;
    public static final int fs_item3 = 2131165492;
    public static final int fs_item4 = 2131165494;
    public static final int fs_line1 = 2131165489;
    public static final int fs_line2 = 2131165491;
    public static final int fs_line3 = 2131165493;
    public static final int ftp_imgbtn = 2131165521;
    public static final int ftp_path = 2131165505;
    public static final int ftpaddr_tv = 2131165501;
    public static final int ftpclient_tip_tv = 2131165504;
    public static final int fullscreen_iv = 2131165543;
    public static final int fullscreen_tv = 2131165632;
    public static final int gallery = 2131165537;
    public static final int go = 2131165773;
    public static final int goto_iv = 2131165322;
    public static final int gravity_tv = 2131165636;
    public static final int gridview = 2131165281;
    public static final int group_iv = 2131165453;
    public static final int group_tv = 2131165454;
    public static final int grouptail_iv = 2131165455;
    public static final int head_arrowImageView = 2131165563;
    public static final int head_contentLayout = 2131165562;
    public static final int head_iv = 2131165227;
    public static final int head_lastUpdatedTextView = 2131165566;
    public static final int head_progressBar = 2131165564;
    public static final int head_tipsTextView = 2131165565;
    public static final int head_tv = 2131165570;
    public static final int headthumb_iv = 2131165283;
    public static final int headtitle = 2131165462;
    public static final int icon = 2131165662;
    public static final int iconImageView = 2131165210;
    public static final int icon_iv = 2131165444;
    public static final int idlequit_cb = 2131165697;
    public static final int image = 2131165282;
    public static final int imageGallery = 2131165621;
    public static final int imgBackLetter = 2131165260;
    public static final int ind_ll = 2131165270;
    public static final int inner_imgview = 2131165514;
    public static final int inputEditText = 2131165448;
    public static final int itemButton = 2131165218;
    public static final int itemImage = 2131165508;
    public static final int itemText = 2131165507;
    public static final int item_tv = 2131165655;
    public static final int j2f_btn = 2131165409;
    public static final int jindu = 2131165312;
    public static final int jindu2 = 2131165313;
    public static final int jindu_layout = 2131165311;
    public static final int keyword_rb = 2131165372;
    public static final int last_read = 2131165253;
    public static final int lastbookname_tv = 2131165658;
    public static final int lastread_container = 2131165657;
    public static final int layout_cover = 2131165239;
    public static final int lblLetterHit = 2131165261;
    public static final int left = 2131165186;
    public static final int left_content = 2131165460;
    public static final int lightmode_tv = 2131165630;
    /**
     * The name line and the numbered names line1 to line5 come before line_1 to line_3 because '1'
     * (49) sorts below '_' (95). The values are not consecutive: line is 2131165540, line1 is 545,
     * line2 is 548 and line_1 is 586. Index arithmetic across this group would pick the wrong
     * field.
     */
    public static final int line = 2131165540;
    public static final int line1 = 2131165545;
    public static final int line2 = 2131165548;
    public static final int line3 = 2131165550;
    public static final int line4 = 2131165552;
    public static final int line5 = 2131165554;
    public static final int line_1 = 2131165586;
    public static final int line_2 = 2131165588;
    public static final int line_3 = 2131165590;
    public static final int linearLayout1 = 2131165419;
    public static final int linearLayout2 = 2131165422;
    public static final int linespace_tv = 2131165605;
    public static final int list = 2131165642;
    public static final int listLinearLayout = 2131165225;
    public static final int listView = 2131165226;
    public static final int listview = 2131165338;
    public static final int listview_topfield = 2131165456;
    public static final int livIndex = 2131165256;
    public static final int login_btn = 2131165347;
    public static final int mainPannel = 2131165580;
    public static final int match_parent = 2131165197;
    public static final int max_prog_tv = 2131165421;
    public static final int menu_more = 2131165280;
    public static final int messageTextView = 2131165213;
    public static final int min_prog_tv = 2131165420;
    public static final int modencode_btn = 2131165407;
    public static final int more_pv = 2131165269;
    public static final int moretitle = 2131165267;
    public static final int msg_tv = 2131165433;
    public static final int msghead_iv = 2131165273;
    public static final int name = 2131165229;
    public static final int name_tv = 2131165284;
    public static final int name_tv1 = 2131165526;
    public static final int name_tv2 = 2131165531;
    public static final int name_tv3 = 2131165536;
    public static final int nameparent_rl = 2131165243;
    public static final int newnotify_iv = 2131165246;
    public static final int next_btn = 2131165323;
    /**
     * The three indexed sets prev_btnN, seekbar_entryN, next_btnN, titleN and name_tvN each take
     * five consecutive values in that order. The first set starts at prev_btn1 = 2131165522, and
     * each later index adds 5. For example, name_tv3 (2131165536) minus name_tv1 (2131165526) is
     * 10, which is twice the step.
     */
    public static final int next_btn1 = 2131165524;
    public static final int next_btn2 = 2131165529;
    public static final int next_btn3 = 2131165534;
    public static final int nextcharpterBtn = 2131165578;
    public static final int number_et = 2131165343;
    public static final int number_rb = 2131165415;
    public static final int number_tv = 2131165342;
    public static final int other_listview = 2131165555;
    public static final int otherrank_iv = 2131165380;
    public static final int pageIndicator = 2131165314;
    public static final int pageMarginLayout = 2131165581;
    public static final int pageanim_tv = 2131165626;
    public static final int pageind_ll = 2131165334;
    public static final int pagemargin_tv = 2131165607;
    public static final int parent_ll = 2131165271;
    public static final int password_tv = 2131165344;
    public static final int password_tv1 = 2131165363;
    public static final int password_tv2 = 2131165364;
    public static final int path_tv = 2131165487;
    public static final int percent = 2131165228;
    public static final int percent_tv = 2131165242;
    public static final int percentage_tv = 2131165310;
    public static final int pic_path_btn = 2131165483;
    public static final int prev_btn = 2131165440;
    public static final int prev_btn1 = 2131165522;
    public static final int prev_btn2 = 2131165527;
    public static final int prev_btn3 = 2131165532;
    public static final int prevcharpterBtn = 2131165577;
    public static final int price_tv = 2131165326;
    public static final int progressBar = 2131165442;
    public static final int progressBar1 = 2131165377;
    public static final int progress_bottom = 2131165518;
    public static final int progress_left = 2131165517;
    public static final int progress_tip_tv = 2131165520;
    public static final int progress_top = 2131165519;
    public static final int progress_tv = 2131165309;
    public static final int push_icon = 2131165247;
    public static final int pwd_et = 2131165345;
    public static final int pwd_et2 = 2131165365;
    public static final int pwd_et3 = 2131165367;
    public static final int pwd_parent_layout = 2131165659;
    public static final int quit_btn = 2131165693;
    public static final int radio0 = 2131165355;
    public static final int radio1 = 2131165356;
    public static final int radio2 = 2131165357;
    public static final int radio3 = 2131165358;
    public static final int radio4 = 2131165359;
    public static final int radioGroup1 = 2131165412;
    public static final int radius_sb = 2131165500;
    public static final int radius_tv = 2131165499;
    public static final int rank_vt = 2131165316;
    public static final int rapidturn_listview = 2131165549;
    public static final int rate_seekbar = 2131165692;
    public static final int read_go = 2131165597;
    public static final int read_percentage = 2131165252;
    public static final int read_wv = 2131165766;
    public static final int readbgBtn = 2131165398;
    public static final int readbg_listview = 2131165679;
    public static final int readbg_name = 2131165670;
    public static final int readbg_select = 2131165671;
    public static final int readinfo_tv = 2131165640;
    public static final int readmode_listview = 2131165544;
    public static final int readmode_tv = 2131165624;
    public static final int readonline_btn = 2131165298;
    public static final int readspace_name = 2131165672;
    public static final int readttf_name = 2131165673;
    public static final int recbooktag_head_tv = 2131165305;
    public static final int recmsg_tv = 2131165274;
    public static final int recommend_gy = 2131165272;
    public static final int rectag_container = 2131165306;
    public static final int refresh_pb = 2131165370;
    public static final int register_btn2 = 2131165352;
    public static final int release_title = 2131165771;
    public static final int rememberpwd_cb = 2131165346;
    public static final int restore_btn = 2131165446;
    public static final int retry_tv = 2131165435;
    public static final int right = 2131165187;
    public static final int rootLayout = 2131165208;
    public static final int rotate_angle = 2131165599;
    public static final int scanmodel_rg = 2131165413;
    public static final int screenon_tv = 2131165638;
    public static final int scroll_view = 2131165234;
    public static final int sdcard_path_btn = 2131165481;
    public static final int searchET = 2131165257;
    public static final int searchLayout = 2131165255;
    public static final int search_btn = 2131165277;
    public static final int search_et = 2131165276;
    public static final int search_panel = 2131165275;
    public static final int search_tv = 2131165278;
    public static final int searchpath_btn = 2131165426;
    public static final int searchtype_rg = 2131165371;
    public static final int seekbar_add = 2131165576;
    public static final int seekbar_entry = 2131165405;
    public static final int seekbar_entry1 = 2131165523;
    public static final int seekbar_entry2 = 2131165528;
    public static final int seekbar_entry3 = 2131165533;
    public static final int seekbar_ll = 2131165574;
    public static final int seekbar_next = 2131165406;
    /**
     * Within the seekbar_prev, seekbar_entry and seekbar_next trio, value order is prev
     * 2131165404, entry 405, next 406. Alphabetical listing shows entry, next, prev instead. So
     * the entry sits numerically between its two neighbours even though its field is declared
     * first.
     */
    public static final int seekbar_prev = 2131165404;
    public static final int seekbar_sub = 2131165575;
    public static final int sendsms_btn = 2131165350;
    public static final int sensitivityValue = 2131165427;
    public static final int set_btn = 2131165441;
    public static final int setting_btn = 2131165695;
    public static final int shakeControlSeekbar = 2131165428;
    public static final int shelftName = 2131165653;
    public static final int shortcut_ll = 2131165767;
    public static final int size_head_tv = 2131165645;
    public static final int size_tv = 2131165646;
    public static final int small_filetype_iv = 2131165250;
    public static final int smartlayout_listview = 2131165553;
    public static final int space_listview = 2131165684;
    public static final int space_setting_btn = 2131165683;
    public static final int standard_rb = 2131165414;
    public static final int state_ll = 2131165768;
    public static final int status_head_tv = 2131165378;
    public static final int status_iv = 2131165335;
    public static final int status_tv = 2131165379;
    public static final int storage_info = 2131165464;
    public static final int submenu_1 = 2131165585;
    public static final int submenu_2 = 2131165587;
    public static final int submenu_3 = 2131165589;
    public static final int submenu_4 = 2131165591;
    public static final int submenu_rl = 2131165696;
    public static final int submit_btn = 2131165362;
    public static final int sure = 2131165215;
    public static final int switch_imgbtn = 2131165265;
    public static final int switch_screen = 2131165596;
    public static final int switcher = 2131165399;
    public static final int switchverchar_btn = 2131165369;
    public static final int tab_host = 2131165279;
    public static final int tab_indicator = 2131165661;
    public static final int tableLayout1 = 2131165601;
    public static final int tableRow1 = 2131165480;
    public static final int tag_container = 2131165304;
    public static final int tag_divider = 2131165485;
    /**
     * The tag_ fields hold 2131165199 for tag_first, 200 for tag_second, 201 for tag_third and 202
     * for tag_forth. Character order lists tag_forth second, so a position-based lookup would
     * return tag_forth for the second slot. Only the literals give the intended ordinal sequence.
     */
    public static final int tag_first = 2131165199;
    public static final int tag_forth = 2131165202;
    public static final int tag_second = 2131165200;
    public static final int tag_third = 2131165201;
    public static final int tail_btn = 2131165230;
    public static final int tail_iv = 2131165325;
    public static final int tail_tv = 2131165339;
    public static final int tailthumb_iv = 2131165286;
    public static final int text = 2131165248;
    /**
     * In the colour-entry group, each textView_ field sits directly below its colorEditText_
     * partner. textView_R is 2131165384 and colorEditText_R is 385, followed by G at 386 and 387
     * and B at 388 and 389. The group begins right after colorview at 2131165383 and ends just
     * before colortype_rg at 2131165390.
     */
    public static final int textView_B = 2131165388;
    public static final int textView_G = 2131165386;
    public static final int textView_R = 2131165384;
    public static final int text_entry = 2131165401;
    public static final int text_head = 2131165417;
    public static final int text_value = 2131165418;
    public static final int textcolor_radio = 2131165391;
    public static final int theme_gv = 2131165217;
    public static final int theme_line1 = 2131165680;
    public static final int theme_line2 = 2131165682;
    public static final int theme_listview = 2131165394;
    public static final int themecontainer_ll = 2131165392;
    public static final int themehead_tv = 2131165393;
    public static final int thumb_iv = 2131165437;
    public static final int time_tv = 2131165232;
    public static final int tip_tv = 2131165340;
    public static final int title = 2131165663;
    public static final int title1 = 2131165525;
    public static final int title2 = 2131165530;
    public static final int title3 = 2131165535;
    public static final int titleContainer = 2131165569;
    public static final int titleTextView = 2131165211;
    public static final int titleTv = 2131165538;
    public static final int title_container = 2131165665;
    public static final int title_divider_view = 2131165436;
    public static final int title_text = 2131165400;
    public static final int title_text_container = 2131165263;
    public static final int title_text_rl = 2131165266;
    public static final int title_tv = 2131165382;
    public static final int tool_grid = 2131165506;
    public static final int toolbar = 2131165584;
    public static final int toolbarContainer = 2131165233;
    public static final int toolbar_btn = 2131165264;
    public static final int toolbar_container = 2131165238;
    public static final int toolbar_left_btn = 2131165512;
    public static final int toolbar_right_btn = 2131165513;
    public static final int toolbar_tip_layout = 2131165515;
    public static final int top = 2131165184;
    public static final int topPanel = 2131165209;
    public static final int top_container = 2131165656;
    public static final int top_grid = 2131165235;
    public static final int top_setting_tab_host = 2131165600;
    public static final int top_tab_indicator = 2131165686;
    public static final int top_toolbar = 2131165478;
    public static final int toptile_container = 2131165622;
    public static final int toptitle_tv = 2131165268;
    public static final int tts_always_btn = 2131165431;
    public static final int tts_app_snda = 2131165430;
    public static final int tts_app_standard = 2131165429;
    public static final int tts_once_btn = 2131165432;
    public static final int ttspane_ll = 2131165687;
    public static final int turnanim_listview = 2131165547;
    public static final int turnanim_tv = 2131165546;
    public static final int tv_content = 2131165685;
    public static final int txt_checkBox = 2131165423;
    public static final int txtsize_tv = 2131165294;
    public static final int txttype_tv = 2131165293;
    public static final int type_iv = 2131165244;
    public static final int umd_checkBox = 2131165424;
    /**
     * Fields with the umeng_ prefix form three runs. umeng_common_ values lie between 2131165699
     * and 2131165708, umeng_fb_ values between 2131165709 and 2131165734, and umeng_xp_ values
     * between 2131165735 and 2131165765. Within each run the listing is alphabetical, so for
     * example umeng_xp_ScrollView precedes umeng_xp_ad_action_btn because 'S' sorts before 'a'.
     */
    public static final int umeng_common_app = 2131165699;
    public static final int umeng_common_appIcon = 2131165700;
    public static final int umeng_common_description = 2131165707;
    public static final int umeng_common_notification = 2131165705;
    public static final int umeng_common_notification_controller = 2131165702;
    public static final int umeng_common_progress_bar = 2131165708;
    public static final int umeng_common_progress_text = 2131165701;
    public static final int umeng_common_rich_notification_cancel = 2131165704;
    public static final int umeng_common_rich_notification_continue = 2131165703;
    public static final int umeng_common_title = 2131165706;
    public static final int umeng_fb_age_spinner = 2131165732;
    public static final int umeng_fb_atomLinearLayout = 2131165709;
    public static final int umeng_fb_atom_left_margin = 2131165710;
    public static final int umeng_fb_atom_right_margin = 2131165714;
    public static final int umeng_fb_atomtxt = 2131165712;
    public static final int umeng_fb_bottom_sub = 2131165716;
    public static final int umeng_fb_btnSendFb = 2131165718;
    public static final int umeng_fb_bubble = 2131165711;
    public static final int umeng_fb_content = 2131165731;
    public static final int umeng_fb_conversation_title = 2131165715;
    public static final int umeng_fb_dev_reply = 2131165722;
    public static final int umeng_fb_editTxtFb = 2131165717;
    public static final int umeng_fb_exitBtn = 2131165726;
    public static final int umeng_fb_feedbackpreview = 2131165721;
    public static final int umeng_fb_gender_spinner = 2131165733;
    public static final int umeng_fb_goback_btn = 2131165729;
    public static final int umeng_fb_imgBtn_submitFb = 2131165719;
    public static final int umeng_fb_new_dev_reply_box = 2131165725;
    public static final int umeng_fb_new_reply_alert_title = 2131165724;
    public static final int umeng_fb_new_reply_notifier = 2131165720;
    public static final int umeng_fb_rootId = 2131165728;
    public static final int umeng_fb_see_detail_btn = 2131165727;
    public static final int umeng_fb_see_list_btn = 2131165730;
    public static final int umeng_fb_stateOrTime = 2131165713;
    public static final int umeng_fb_state_or_date = 2131165723;
    public static final int umeng_fb_submit = 2131165734;
    public static final int umeng_xp_ScrollView = 2131165762;
    public static final int umeng_xp_ad_action_btn = 2131165751;
    public static final int umeng_xp_appIcon0 = 2131165738;
    public static final int umeng_xp_appname = 2131165759;
    public static final int umeng_xp_banner = 2131165745;
    public static final int umeng_xp_banner_bg = 2131165737;
    public static final int umeng_xp_banner_more_txt = 2131165753;
    public static final int umeng_xp_cancel = 2131165764;
    public static final int umeng_xp_content = 2131165752;
    public static final int umeng_xp_content0 = 2131165744;
    public static final int umeng_xp_des = 2131165750;
    public static final int umeng_xp_des0 = 2131165763;
    public static final int umeng_xp_detail0 = 2131165756;
    public static final int umeng_xp_dev = 2131165760;
    public static final int umeng_xp_display_first = 2131165736;
    public static final int umeng_xp_display_second = 2131165740;
    public static final int umeng_xp_display_switch = 2131165735;
    public static final int umeng_xp_dlCon = 2131165757;
    public static final int umeng_xp_flipper = 2131165739;
    public static final int umeng_xp_icon = 2131165747;
    public static final int umeng_xp_icon_area = 2131165746;
    public static final int umeng_xp_name = 2131165749;
    public static final int umeng_xp_name0 = 2131165742;
    public static final int umeng_xp_new_tip = 2131165748;
    public static final int umeng_xp_ok = 2131165765;
    public static final int umeng_xp_panelHeight = 2131165755;
    public static final int umeng_xp_pb = 2131165754;
    public static final int umeng_xp_photo = 2131165758;
    public static final int umeng_xp_size = 2131165761;
    public static final int umeng_xp_size0 = 2131165743;
    public static final int umeng_xp_titleContainer = 2131165741;
    public static final int updatetime_tv = 2131165643;
    public static final int url_tv = 2131165205;
    public static final int vPager = 2131165237;
    public static final int value_edit = 2131165571;
    public static final int value_tv = 2131165579;
    public static final int verify_iv = 2131165368;
    public static final int verifycode_tv = 2131165366;
    public static final int version_title = 2131165770;
    public static final int version_tv = 2131165206;
    public static final int volume_seekbar = 2131165691;
    public static final int wifiname_tv = 2131165503;
    public static final int wifistate_iv = 2131165502;
    public static final int wordcount_head_tv = 2131165329;
    public static final int wordcount_tv = 2131165330;
    public static final int wrap_content = 2131165198;
    /**
     * The offset and radius fields pair a _tv field with a _sb field one above it. xoffset_tv is
     * 2131165495 and xoffset_sb is 496, yoffset_tv is 497 and yoffset_sb is 498, and radius_tv is
     * 499 and radius_sb is 500. Alphabetical listing puts the _sb field of each pair first.
     */
    public static final int xoffset_sb = 2131165496;
    public static final int xoffset_tv = 2131165495;
    public static final int yoffset_sb = 2131165498;
    public static final int yoffset_tv = 2131165497;

    /**
     * Constructing an instance only calls init, which has no effect, so new instances have no side
     * effects and hold no fields of their own. All data lives in the static constants, which can
     * be read without calling this constructor.
     */
    public R$id() {
        init();
    }

    // Does nothing.
    public static void init() {}
}
