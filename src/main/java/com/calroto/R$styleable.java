/*
 * Lists attribute ids for five styleable groups as int arrays, with one int constant per attribute
 * giving its position in its group's array. The position constants are inlined at compile time,
 * while the arrays are built when the class initializes.
 */
package com.calroto;

public final class R$styleable {

    public static void keepStyleablesLoaded() {
    }

    /**
     * Each index names a slot in the array with the same prefix: the nine AutoCompleteEditView
     * indexes use 0 through 8 once each, and dropDownHeight = 8 picks 0x7f01000f.
     */
    public static final int AutoCompleteEditView_completionHint = 0;

    public static final int AutoCompleteEditView_completionHintView = 1;

    public static final int AutoCompleteEditView_completionThreshold = 2;

    public static final int AutoCompleteEditView_dropDownAnchor = 6;

    public static final int AutoCompleteEditView_dropDownHeight = 8;

    public static final int AutoCompleteEditView_dropDownHorizontalOffset = 5;

    public static final int AutoCompleteEditView_dropDownSelector = 3;

    public static final int AutoCompleteEditView_dropDownVerticalOffset = 4;

    public static final int AutoCompleteEditView_dropDownWidth = 7;

    public static final int MyAbsSpinner_entries = 0;

    public static final int MyGallery_animationDuration = 1;

    public static final int MyGallery_gravity = 0;

    public static final int MyGallery_spacing = 2;

    public static final int MyGallery_unselectedAlpha = 3;

    public static final int ShdowImage_shadowcolor = 0;

    public static final int Theme_entries = 3;

    public static final int Theme_galleryStyle = 0;

    public static final int Theme_gravity = 2;

    public static final int Theme_spinnerStyle = 1;

    /**
     * Reordering an array without renumbering its indexes points each name at another attribute.
     * Arrays can share ids: MyGallery[MyGallery_gravity] and Theme[Theme_gravity] are both
     * 0x7f010002.
     */
    public static final int[] AutoCompleteEditView = {
        0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
        0x7f01000e, 0x7f01000f
    };

    public static final int[] MyAbsSpinner = {
        0x7f010003
    };

    public static final int[] MyGallery = {
        0x7f010002, 0x7f010004, 0x7f010005, 0x7f010006
    };

    public static final int[] ShdowImage = {
        0x7f010010
    };

    public static final int[] Theme = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
    };
}
