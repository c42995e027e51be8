/*
 * Sets the media volume live from a seek bar in PageTurner. Each progress change, whether from the
 * user or from code, sets stream 3 (STREAM_MUSIC) to the raw progress. The flags are 0, so the
 * system volume panel is not shown.
 */
package com.fenneLin.activityComm;

import android.media.AudioManager;
import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final PageTurner owner;

    public static void traceCall() {
    }

    VolumeSeekListener(PageTurner owner) {
        super();
        this.owner = owner;
        traceCall();
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        traceCall();
        AudioManager audioManager = TextReader.getAudioManager(PageTurner.getReader(this.owner));
        audioManager.setStreamVolume(3, progress, 0);
    }
}
