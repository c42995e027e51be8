/*
 * When its preference is clicked, hands the about screen to FileHelper.shareApk and returns true
 * to report the click as handled.
 */
package com.fenneLin.activityComm;

import android.preference.Preference;

import com.fenneLin.feedback.FileHelper;

final class SharePackageClickListener implements Preference.OnPreferenceClickListener {
    final AboutiBook aboutBook;

    SharePackageClickListener(AboutiBook book) {
        this.aboutBook = book;
        markAboutStep();
        markAboutStep();
    }

    @Override
    public final boolean onPreferenceClick(Preference pref) {
        markAboutStep();
        markAboutStep();
        FileHelper.shareApk(this.aboutBook);
        return true;
    }

    public static void markAboutStep() {
    }
}
