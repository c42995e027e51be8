/*
 * Maps names of array resources, such as preference entry lists, their matching value lists, popup
 * dialog item lists and the *Ends lists, to integer identifiers held as static final int
 * constants. Unlike the animation ids, the numbers do not follow declaration order: the fields are
 * listed alphabetically, while each value from 2131099648 to 2131099699 appears exactly once
 * across the 52 fields. The constructor calls an empty static method twice and so does nothing
 * beyond creating the object.
 */
package com.calroto;

public final class R$array {
    public static final int UMageList = 2131099698;
    public static final int UMgenderList = 2131099699;
    public static final int audioEnds = 2131099694;
    /**
     * Preference lists come in pairs, one list of entries and a second whose name ends in _values,
     * and in every such pair here the _values id is one higher, as 2131099672 and 2131099673.
     */
    public static final int auto_fomat_list_preference = 2131099672;
    public static final int auto_fomat_list_preference_values = 2131099673;
    public static final int bookcontent_popup_dialog_items = 2131099659;
    public static final int bookmark_list_items = 2131099662;
    public static final int bookmark_popup_dialog_items = 2131099652;
    public static final int bookshelf_list_items = 2131099661;
    /**
     * The three numbered bookshelf popup lists take consecutive ids, 2131099649 to 2131099651, and
     * the fileman and filesearch lists do the same, so the digit at the end of each name and the
     * id order agree.
     */
    public static final int bookshelf_popup_dialog_items1 = 2131099649;
    public static final int bookshelf_popup_dialog_items2 = 2131099650;
    public static final int bookshelf_popup_dialog_items3 = 2131099651;
    public static final int fileman_marking_mode_enter = 2131099663;
    public static final int fileman_marking_mode_non_marked = 2131099664;
    public static final int fileman_marking_mode_some_marked = 2131099665;
    public static final int fileman_popup_dialog_items0 = 2131099653;
    public static final int fileman_popup_dialog_items1 = 2131099654;
    public static final int fileman_popup_dialog_items2 = 2131099655;
    public static final int filepath_popup_dialog_items = 2131099660;
    public static final int filesearch_popup_dialog_items0 = 2131099656;
    public static final int filesearch_popup_dialog_items1 = 2131099657;
    public static final int gesture_edge_list_preference_items = 2131099690;
    public static final int gesture_edge_list_preference_values = 2131099691;
    public static final int gesture_longpress_list_preference_items = 2131099688;
    public static final int gesture_longpress_list_preference_values = 2131099689;
    /**
     * The five *Ends arrays for html, image, package, text and audio hold the ids 2131099693 to
     * 2131099697, right after letter_list at 2131099692.
     */
    public static final int htmlEnds = 2131099697;
    public static final int imageEnds = 2131099693;
    public static final int letter_list = 2131099692;
    public static final int packageEnds = 2131099695;
    public static final int select_dialog_items = 2131099648;
    public static final int sfm_backfunc_list_preference = 2131099678;
    public static final int sfm_backfunc_list_preference_values = 2131099679;
    public static final int srd_booknamestyle_list_preference = 2131099676;
    public static final int srd_booknamestyle_list_preference_values = 2131099677;
    public static final int srd_deftts_list_preference = 2131099674;
    public static final int srd_deftts_list_preference_values = 2131099675;
    public static final int srd_mode_list_preference = 2131099666;
    public static final int srd_mode_list_preference_values = 2131099667;
    public static final int srd_pageaction_list_items = 2131099668;
    public static final int srd_pageaction_list_preference_values = 2131099669;
    public static final int srd_volumeaction_list_preference = 2131099670;
    public static final int srd_volumeaction_list_preference_values = 2131099671;
    public static final int ssysset_hscroll_list_preference = 2131099684;
    public static final int ssysset_hscroll_list_preference_values = 2131099685;
    public static final int ssysset_skintype_list_preference = 2131099686;
    public static final int ssysset_skintype_list_preference_values = 2131099687;
    public static final int sys_backup_list_preference = 2131099682;
    public static final int sys_backup_list_preference_values = 2131099683;
    public static final int sys_shakefunc_list_preference = 2131099680;
    public static final int sys_shakefunc_list_preference_values = 2131099681;
    public static final int textEnds = 2131099696;
    public static final int zipfile_popup_dialog_items = 2131099658;

    public R$array() {
        // initArrayResources has an empty body, so calling it twice has the same outcome as
        // calling it once: neither call touches any field, and every field is a fixed constant.
        initArrayResources();
        initArrayResources();
    }

    public static void initArrayResources() {
    }
}
