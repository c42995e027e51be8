/*
 * Moves the slider up by 10 on each click. If it actually moved, passes the new size to the reader
 * and restyles the page.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.SeekBar;

final class ProgressStepUpClickListener implements View.OnClickListener {
    private final SeekBar seekBar;
    final TextReader reader;

    ProgressStepUpClickListener(TextReader reader, SeekBar seekBar) {
        this.reader = reader;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View v) {
        int progress = seekBar.getProgress();
        seekBar.incrementProgressBy(10);
        // The reader calls are skipped when the slider does not move. Progress 1240 becomes 1250,
        // giving a size of 0.125.
        if (progress != seekBar.getProgress()) {
            reader.onScrollingTextViewSizeChanged(seekBar.getProgress() * 1.0 / 10000);
            reader.changePageViewStyle(Double.NEGATIVE_INFINITY, false);
        }
    }
}
