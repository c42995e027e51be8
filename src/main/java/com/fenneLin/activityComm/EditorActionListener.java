/*
 * Handles the go action or enter key of a number field paired with a slider whose progress is the
 * typed value times 100. A valid number is clamped to the range 0 to 100 and sent to the slider,
 * the reader's page style and its scrolling text size. An empty field is refilled from the slider
 * instead.
 */
package com.fenneLin.activityComm;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.math.BigDecimal;

final class EditorActionListener implements TextView.OnEditorActionListener {
    private final SeekBar seekBar;
    private final EditText editText;
    final TextReader reader;

    EditorActionListener(TextReader reader, EditText editText, SeekBar seekBar) {
        this.reader = reader;
        this.editText = editText;
        this.seekBar = seekBar;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // keyEvent may be null for IME actions, so it is checked before its key code is read.
        if (i == EditorInfo.IME_ACTION_GO
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            Editable editable = editText.getText();
            String strText = editable.toString();
            if (strText != null && strText.length() > 0) {
                Double num;
                try {
                    num = Double.valueOf(strText);
                } catch (NumberFormatException e) {
                    // Text that is not a number changes nothing.
                    return false;
                }
                // Out-of-range input is clamped, so -5 becomes 0 and 250 becomes 100.
                if (num < 0) {
                    num = 0D;
                } else if (num > 100) {
                    num = 100D;
                }
                // Progress holds hundredths, so 12.5 becomes 1250, and the size passed on is 12.5
                // / 100 = 0.125.
                seekBar.setProgress((int) (num * 100));
                reader.changePageViewStyle(num, false);
                reader.onScrollingTextViewSizeChanged(num / 100);
            } else {
                // Empty input shows the current slider value with two decimals, so progress 1250
                // shows 12.50.
                double v = seekBar.getProgress() * 1.0 / 100;
                BigDecimal bg = new BigDecimal(v);
                bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
                this.editText.setText(bg.toString());
            }
        }
        // Returning false in every case leaves the action unconsumed, so default editor handling
        // still runs.
        return false;
    }
}
