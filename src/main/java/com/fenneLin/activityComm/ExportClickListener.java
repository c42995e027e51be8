/*
 * Preference click handler that opens ReaderGestureSetting, using the SystemSetting activity as
 * the Intent's context. It returns true so the click counts as handled.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.preference.Preference;

final class ExportClickListener implements Preference.OnPreferenceClickListener {
    final SystemSetting setting;

    ExportClickListener(final SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.startActivity(new Intent(this.setting, ReaderGestureSetting.class));
        return true;
    }
}
