/*
 * Links a percentage seek bar to a text field and the reader's text sizing. While dragging, the
 * field shows the progress divided by 100, to two decimals. When the drag ends, the reader is
 * resized and its page view restyled.
 */
package com.fenneLin.activityComm;

import android.widget.EditText;
import android.widget.SeekBar;

import java.math.BigDecimal;

final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TextReader reader;
    private final EditText input;

    ProgressSeekBarListener(TextReader textReader, EditText editText) {
        this.reader = textReader;
        this.input = editText;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int n, boolean bl) {
        BigDecimal bigDecimal = new BigDecimal(n * 1.0 / 100.0);
        // setScale(2, 4) rounds half-up, so progress 150 displays as "1.50".
        this.input.setText(bigDecimal.setScale(2, 4).toString());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Divides by 10000, not 100 as in the display, so progress 150 passes 0.015.
        this.reader.onScrollingTextViewSizeChanged(seekBar.getProgress() * 1.0 / 10000.0);
        this.reader.changePageViewStyle(Double.NEGATIVE_INFINITY, false);
    }
}
