/*
 * Responds to a click on an About-screen preference by comparing MyApplication.launchCount with
 * the version code in ServerSettings.updateInfo. A higher server code opens the Wizard activity
 * carrying that update info; any other case shows a short toast.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.preference.Preference;
import android.widget.Toast;

import com.fenneLin.application.MyApplication;
import com.fenneLin.config.ServerSettings;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final AboutiBook activity;

    AboutPreferenceClickListener(AboutiBook aboutiBook) {
        this.activity = aboutiBook;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        // An update is offered only while launchCount is below updateInfo.versionCode; equal or
        // higher falls to the toast.
        if (MyApplication.launchCount < ServerSettings.updateInfo.versionCode) {
            Intent intent = new Intent(this.activity, Wizard.class);
            // Wizard must read the update info back under this same extra name. updateInfo is read
            // unguarded above, so it has to be set before any click.
            intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83bd6b9899cf20b9c55f688ab9b324d89d666831f6e5f2e5afc30a4c0e60598223498733194e3da2a467914a026c918195ae0d20fc84c76519055f1d34a0f877b4ce2e102a2a8bccdcadf037631d8fc685c7d742e8991a33d3f9e13a5dd217991d83c3ca01f0aa1ee62da6d80542a917"))), ServerSettings.updateInfo);
            this.activity.startActivity(intent);
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, AESUtils.decrypt("bd583c7201db992409b30e18e7473c404fb3ddfbfd6aa183394b8ad6485a440992eec52fd9076ebf97522b396bf2ff12"), 0).show();
        }
        return true;
    }
}
