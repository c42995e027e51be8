/*
 * Lowers the slider by one on each click, never taking it below 1.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.SeekBar;

final class ProgressDecreaseClickListener implements View.OnClickListener {
    private final SeekBar seekBar;
    final TextReader reader;

    ProgressDecreaseClickListener(TextReader reader, SeekBar seekBar) {
        this.reader = reader;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View v) {
        int progress = seekBar.getProgress();
        // Only progress of 2 or more is lowered, so 1 and 0 stay as they are.
        if (progress >= 2) {
            seekBar.setProgress(progress - 1);
        }
    }
}
