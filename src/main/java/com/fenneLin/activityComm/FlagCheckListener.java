/*
 * Writes to a static field, so the last box state is what later reads of
 * ReaderSettings.limitEnabled see; nothing else is checked or updated on a change.
 */
package com.fenneLin.activityComm;

import android.widget.CompoundButton;

import com.fenneLin.config.ReaderSettings;

/**
 * Mirrors the check box state straight into ReaderSettings.limitEnabled.
 */
final class FlagCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final PageTurner owner;

    public static void traceCall() {
    }

    FlagCheckListener(PageTurner owner) {
        super();
        this.owner = owner;
        traceCall();
        traceCall();
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ReaderSettings.limitEnabled = isChecked;
    }
}
