/*
 * Applies a brightness slider to the reader. Each progress change is clamped to at least 1 and
 * written into a label. It is then stored as the day or night brightness in the shared reader
 * settings, depending on night mode, and set on the reader window as a screen brightness from 0 to
 * 1. Touch start and stop do nothing.
 */
package com.fenneLin.activityComm;

import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final StringBuilder builder;
    private final TextView textView;
    final TextReader reader;

    BrightnessSeekBarListener(TextReader reader, StringBuilder builder, TextView textView) {
        this.reader = reader;
        this.builder = builder;
        this.textView = textView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = progress;
        // Zero is raised to 1, so the window never gets brightness 0: progress 0 gives value 1 and
        // screenBrightness 0.01.
        if (value <= 0) {
            value = 1;
        }
        // The first six characters of the label are kept. Everything after them is replaced by the
        // value followed by a decrypted suffix, so the builder must already hold at least six
        // characters.
        builder.replace(6, builder.length(), new StringBuilder(value + "").append(AESUtils.decrypt(AESUtils.decrypt("55d0588856d0d104e093ba4fb9ec50095060ac4675589c5c5494b8f33c2f4396d3c7b35ebdad5a6ef36dd5da7af9b9d7"))).toString());
        textView.setText(builder);
        Window window = reader.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the brightness slot for the current mode is updated; the other mode keeps its
        // stored value.
        if (com.fenneLin.config.ReaderSettings.nightMode) {
            com.fenneLin.config.ReaderSettings.nightBrightness = value;
        } else {
            com.fenneLin.config.ReaderSettings.dayBrightness = value;
        }
        // Progress counts as a percentage, so value 40 gives screenBrightness 0.4.
        params.screenBrightness = value / 100f;
        window = reader.getWindow();
        window.setAttributes(params);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
