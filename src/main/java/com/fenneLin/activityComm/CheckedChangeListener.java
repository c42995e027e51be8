/*
 * Turns automatic brightness on or off. The flag is saved in the shared reader settings, and the
 * manual brightness controls are disabled while it is on. The reader window's brightness is then
 * handed back to the system or restored from the stored day or night percentage.
 */
package com.fenneLin.activityComm;

import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TextReader reader;
    private final SeekBar seekBar;
    private final ImageView imageView;
    private final ImageView dimImage;

    CheckedChangeListener(TextReader reader, SeekBar seekBar, ImageView imageView, ImageView dimImage) {
        this.reader = reader;
        this.seekBar = seekBar;
        this.imageView = imageView;
        this.dimImage = dimImage;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean autoBrightness) {
        com.fenneLin.config.ReaderSettings.autoBrightness = autoBrightness;
        // The slider and both images are usable only while automatic brightness is off.
        seekBar.setEnabled(!autoBrightness);
        imageView.setEnabled(!autoBrightness);
        dimImage.setEnabled(!autoBrightness);
        WindowManager.LayoutParams attrs;
        if (autoBrightness) {
            attrs = reader.getWindow().getAttributes();
            // A negative screenBrightness tells the window to follow the system brightness
            // setting.
            attrs.screenBrightness = -1f;
        } else {
            attrs = reader.getWindow().getAttributes();
            // The stored percentage for the current mode is divided by 100, so a stored 60 becomes
            // 0.6.
            if (com.fenneLin.config.ReaderSettings.nightMode)
                attrs.screenBrightness = (float) com.fenneLin.config.ReaderSettings.nightBrightness / 100f;
            else
                attrs.screenBrightness = (float) com.fenneLin.config.ReaderSettings.dayBrightness / 100f;
        }
        reader.getWindow().setAttributes(attrs);
    }
}
