/*
 * Dialog callback that holds a SystemSetting and a boolean, both fixed at construction, so that a
 * later click can pass them together to the static restoreData.
 */
package com.fenneLin.activityComm;

import com.fenneLin.dialog.SimpleDialogClickListener;

/**
 * Applies the stored enabled flag through restoreData only when button 0 is pressed.
 */
final class SystemSettingToggleCallback extends SimpleDialogClickListener {
    final SystemSetting setting;
    /**
     * The value is captured when the dialog is built, not read when the button is pressed.
     */
    private final boolean enabled;

    SystemSettingToggleCallback(final SystemSetting setting, final boolean enabled) {
        this.setting = setting;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(Object data, int which) {
        if (which == 0) {
            SystemSetting.restoreData(this.setting, this.enabled);
        }
    }
}
