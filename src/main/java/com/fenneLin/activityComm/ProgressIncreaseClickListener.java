/*
 * Raises the slider by one on each click, never taking it past 100.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.SeekBar;

final class ProgressIncreaseClickListener implements View.OnClickListener {
    private final SeekBar seekBar;
    final TextReader reader;

    ProgressIncreaseClickListener(TextReader reader, SeekBar seekBar) {
        this.reader = reader;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View v) {
        int progress = seekBar.getProgress();
        // Below 100 the progress goes up by one, so 99 becomes 100 and 100 stays at 100.
        if (progress < 100) {
            seekBar.setProgress(progress + 1);
        }
    }
}
