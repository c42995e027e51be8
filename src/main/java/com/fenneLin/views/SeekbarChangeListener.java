/*
 * Keeps a SeekbarPreference in step with its SeekBar. Each progress change is raised to the
 * preference's unitMode floor and stored as initialValue. The value is then shown in valueText
 * next to maxValue and passed to callChangeListener. Touch start and stop are ignored.
 */
package com.fenneLin.views;

import android.widget.SeekBar;
import android.widget.TextView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class SeekbarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final SeekbarPreference preference;

    SeekbarChangeListener(SeekbarPreference preference) {
        this.preference = preference;
        noop();
        noop();
    }

    public static void noop() {
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        int value = progress;
        // Example: with unitMode 5, progress 2 is stored and reported as 5, while the bar itself
        // still shows 2.
        if (progress < this.preference.unitMode) {
            noop();
            noop();
            SeekbarPreference minPreference = this.preference;
            noop();
            noop();
            value = minPreference.unitMode;
        }

        SeekbarPreference pref = this.preference;
        noop();
        pref.initialValue = value;
        noop();
        TextView label = this.preference.valueText;
        // The format string is produced at runtime and is filled with initialValue first, then
        // maxValue.
        String format = AESUtils.decrypt("9eafc4eaf4ed50b2cd62c8e81d874ec1");
        Object[] args = new Object[2];
        noop();
        noop();
        pref = this.preference;
        noop();
        noop();
        args[0] = pref.initialValue;
        pref = this.preference;
        noop();
        args[1] = pref.maxValue;
        String text = String.format(format, args);
        noop();
        label.setText(text);
        // The clamped value is reported whether or not the change came from the user.
        this.preference.callChangeListener(value);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    }
}
