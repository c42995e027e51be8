/*
 * Preference click handler that delegates to the static SystemSetting.showResetDialog and returns
 * true to mark the click handled.
 */
package com.fenneLin.activityComm;

import android.preference.Preference;

final class ResetClickListener implements Preference.OnPreferenceClickListener {
    final SystemSetting setting;

    ResetClickListener(final SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SystemSetting.showResetDialog(this.setting);
        return true;
    }
}
