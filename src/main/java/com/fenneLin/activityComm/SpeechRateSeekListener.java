/*
 * Drives the speech-rate seek bar in PageTurner. While the thumb is dragged, the status text shows
 * the raw progress value. On release the text is hidden and the progress is converted into
 * ReaderSettings.speechRate. That rate is applied to the TTS engine only if the owner is active,
 * and a tip dialog is then shown on the reader.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.dialog.DialogHelper;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class SpeechRateSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final PageTurner owner;

    public static void traceCall() {
    }

    SpeechRateSeekListener(PageTurner owner) {
        super();
        this.owner = owner;
    }

    /**
     * fromUser is not checked, so programmatic progress changes also update the label.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        traceCall();
        traceCall();
        traceCall();
        traceCall();
        TextView label = PageTurner.getStatusText(this.owner);
        traceCall();
        String text = String.valueOf(progress);
        traceCall();
        traceCall();
        label.setText(text);
    }

    /**
     * Fills in the label at once, because onProgressChanged fires only when the value actually
     * changes.
     */
    public final void onStartTrackingTouch(SeekBar seekBar) {
        traceCall();
        traceCall();
        TextView label = PageTurner.getStatusText(this.owner);
        traceCall();
        traceCall();
        label.setVisibility(View.VISIBLE);
        traceCall();
        traceCall();
        traceCall();
        TextView progressLabel = PageTurner.getStatusText(this.owner);
        int progress = seekBar.getProgress();
        traceCall();
        String text = String.valueOf(progress);
        traceCall();
        progressLabel.setText(text);
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        traceCall();
        traceCall();
        traceCall();
        TextView label = PageTurner.getStatusText(this.owner);
        label.setVisibility(View.GONE);
        // maps progress onto a speech rate starting at 0.5
        ReaderSettings.speechRate = (((float)seekBar.getProgress()))*0.0075f+0.5f;
        traceCall();
        traceCall();
        // When the owner is not active, only the stored setting changes here.
        if(this.owner.isActive()) {
            traceCall();
            traceCall();
            traceCall();
            PageTurner.getTtsEngine(this.owner).setSpeechRate(ReaderSettings.speechRate);
        }

        traceCall();
        traceCall();
        TextReader reader = PageTurner.getReader(this.owner);
        String tipText = "4ab720307922207f571851b056cc1e10ea7353a1d8d59414c0fe87893107117e9a96ff0e70dfffe033b970b66e1de116199f3f7ba2d55828fc816937dbb41713aa1d96166b56d86ef50fb28e5e261470b615a0cf251567a4f442afe6c532f785f08505e22f446d0bed3b950febca034ad2eea358900d8694270590e68f0b0ec1c9f1ebe60f3bc1d4ff0ab3b304771bbe";
        String tipLabel = "e907fffe6390e7d9e93b4be6fd795030";
        tipText = AESUtils.decrypt(AESUtils.decrypt(tipText));
        traceCall();
        tipLabel = AESUtils.decrypt(tipLabel);
        // The dialog appears on every release, even if the rate did not change.
        DialogHelper.showTipDialog(reader, tipText, tipLabel, new int[]{1});
    }
}
