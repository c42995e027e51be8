/*
 * Stores the box state in ReaderSettings.secondaryOption. Checking the box also opens PageTurner's
 * limit dialog first.
 */
package com.fenneLin.activityComm;

import android.widget.CompoundButton;

import com.fenneLin.config.ReaderSettings;

final class ToggleOptionListener implements CompoundButton.OnCheckedChangeListener
{
    final PageTurner owner;

    public static void traceCall() {
    }

    ToggleOptionListener(PageTurner owner) {
        super();
        this.owner = owner;
        traceCall();
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            traceCall();
            PageTurner.showLimitDialog(this.owner, button);
        }

        // Written for both states, after the dialog call has returned.
        ReaderSettings.secondaryOption = isChecked;
    }
}
