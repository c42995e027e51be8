package com.fenneLin.activityComm;

import android.widget.CompoundButton;

import com.fenneLin.config.ReaderSettings;

/**
 * Maps the read-mode check box onto ReaderSettings.followMode: 1 when unchecked, 2 or 3 when checked
 * depending on the owner's mode.
 */
final class ReadModeListener implements CompoundButton.OnCheckedChangeListener
{
    final PageTurner owner;

    public static void traceCall() {
    }

    ReadModeListener(PageTurner owner) {
        super();
        this.owner = owner;
        traceCall();
        traceCall();
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if(!isChecked) {
            ReaderSettings.followMode = 1;
            return;
        }

        if(this.owner.mode == 0) {
            ReaderSettings.followMode = 2;
            return;
        }

        traceCall();
        traceCall();
        // Any other owner mode leaves followMode unchanged when the box is checked.
        if(this.owner.mode == 1) {
            ReaderSettings.followMode = 3;
        }
    }
}
