/*
 * Restores the text layout to the TextLayoutParams held at construction. It acts only when the
 * reader's current spacing or font size differs from them, and it also moves the seek bar back to
 * the saved ratio.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.SeekBar;

import com.fenneLin.reader.TextLayoutParams;

import java.math.BigDecimal;

final class ResetLayoutClickListener implements View.OnClickListener {
    final TextReader reader;
    private final TextLayoutParams settings;
    private final SeekBar bar;

    ResetLayoutClickListener(TextReader textReader, TextLayoutParams textLayoutParams, SeekBar seekBar) {
        this.reader = textReader;
        this.settings = textLayoutParams;
        this.bar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        TextLayoutParams textLayoutParams = this.reader.getLayoutParams(new Object[0]);
        // Only spacing and font size are compared, so a change in ratio alone does not trigger a
        // reset.
        if (this.settings.lineSpacing != textLayoutParams.lineSpacing || this.settings.fontSize != textLayoutParams.fontSize) {
            this.reader.closeMenu();
            BigDecimal bigDecimal = new BigDecimal(this.settings.ratio);
            // Rounds the ratio half-up to two places and scales it to seek-bar units, so 0.456
            // becomes 0.46, then 46.
            this.bar.setProgress((int)(bigDecimal.setScale(2, 4).doubleValue() * 100.0));
            this.reader.setTextMargins(this.settings.fontSize, this.settings.lineSpacing);
        }
    }
}
