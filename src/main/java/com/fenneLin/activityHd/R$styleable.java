/*
 * Groups attribute values into int arrays and pairs each array with index constants that pick a
 * position in it. Each array is stored in ascending order, while its index constants are listed by
 * name, so declaration order does not follow index order.
 */
package com.fenneLin.activityHd;

public final class R$styleable {
    /**
     * AutoCompleteEditView_dropDownHeight = 8 selects the last of these nine entries, 2130771983.
     */
    public static final int[] AutoCompleteEditView = {2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981,
            2130771982, 2130771983};
    public static final int AutoCompleteEditView_completionHint = 0;
    public static final int AutoCompleteEditView_completionHintView = 1;
    public static final int AutoCompleteEditView_completionThreshold = 2;
    public static final int AutoCompleteEditView_dropDownAnchor = 6;
    public static final int AutoCompleteEditView_dropDownHeight = 8;
    public static final int AutoCompleteEditView_dropDownHorizontalOffset = 5;
    public static final int AutoCompleteEditView_dropDownSelector = 3;
    public static final int AutoCompleteEditView_dropDownVerticalOffset = 4;
    public static final int AutoCompleteEditView_dropDownWidth = 7;
    public static final int[] MyAbsSpinner = {2130771971};
    public static final int MyAbsSpinner_entries = 0;
    public static final int[] MyGallery = {2130771970, 2130771972, 2130771973, 2130771974};
    public static final int MyGallery_animationDuration = 1;
    public static final int MyGallery_gravity = 0;
    public static final int MyGallery_spacing = 2;
    public static final int MyGallery_unselectedAlpha = 3;
    public static final int[] ShdowImage = {2130771984};
    public static final int ShdowImage_shadowcolor = 0;
    /**
     * One value can sit at different positions in several arrays: MyGallery_gravity = 0 and
     * Theme_gravity = 2 both select 2130771970, and Theme_entries = 3 selects 2130771971, the only
     * entry of MyAbsSpinner.
     */
    public static final int[] Theme = {2130771968, 2130771969, 2130771970, 2130771971};
    public static final int Theme_entries = 3;
    public static final int Theme_galleryStyle = 0;
    public static final int Theme_gravity = 2;
    public static final int Theme_spinnerStyle = 1;

    /**
     * forceInit is empty, so constructing an instance changes no state.
     */
    public R$styleable() {
        forceInit();
        forceInit();
    }

    public static void forceInit() {
    }
}
