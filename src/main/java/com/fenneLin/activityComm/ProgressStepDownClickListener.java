/*
 * Moves the slider down by 10 on each click. If it actually moved, passes the new size to the
 * reader and restyles the page.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.SeekBar;

final class ProgressStepDownClickListener implements View.OnClickListener {
    private final SeekBar seekBar;
    final TextReader reader;

    ProgressStepDownClickListener(TextReader reader, SeekBar seekBar) {
        this.reader = reader;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View v) {
        int progress = seekBar.getProgress();
        seekBar.incrementProgressBy(-10);
        // Comparing before and after skips the reader calls when the slider cannot move. Progress
        // 1250 becomes 1240, giving a size of 0.124.
        if (progress != seekBar.getProgress()) {
            reader.onScrollingTextViewSizeChanged(seekBar.getProgress() * 1.0 / 10000);
            reader.changePageViewStyle(Double.NEGATIVE_INFINITY, false);
        }
    }
}
