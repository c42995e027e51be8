/*
 * Mirrors a seek bar's value into a text view. Each progress change writes the number followed by
 * a fixed suffix decrypted from a constant. This happens whether the change came from the user or
 * from code. Touch start and stop do nothing.
 */
package com.fenneLin.activityComm;

import android.widget.SeekBar;
import android.widget.TextView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final TextView progressView;

    final Bookshelf shelf;

    ProgressChangeListener(Bookshelf stubBookshelf, TextView pView) {
        shelf = stubBookshelf;
        progressView = pView;noOp();
    }

    public static void noOp() {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For progress 7 the text becomes "7" followed by the suffix. The suffix is decrypted
        // again on every call.
        noOp();progressView.setText(new StringBuilder(String.valueOf(progress)).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("9086194c0a781a439639059d07e9fc17f1b468a3f6fe4a839bcad251599d62801fbe4167bd1069a3c57187142131f4f6ff372dff84f4fa7e424f5554fdea62fc134e99e91fffe96391048500bc9e7ddd3af66eb0b9aed2c12dad75ded149b74132637ff48e01b55fa26493a4a114e240")))).toString());noOp();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    	//noop
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    	//noop
    }
}
