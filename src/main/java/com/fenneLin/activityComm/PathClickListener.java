/*
 * Preference click handler that starts FilePathSelect for a result with request code 100, so the
 * result comes back to the SystemSetting activity tagged with that code.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.preference.Preference;

final class PathClickListener implements Preference.OnPreferenceClickListener {
    final SystemSetting setting;

    PathClickListener(final SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.setting.startActivityForResult(new Intent(this.setting, FilePathSelect.class), 100);
        return true;
    }
}
