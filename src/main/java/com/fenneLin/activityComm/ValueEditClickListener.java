/*
 * The click counterpart of the number field's editor action. It reads the field, clamps a valid
 * number to the range 0 to 100, and sends it to the slider (times 100), the page style and the
 * scrolling text size (divided by 100). An empty field is refilled from the slider.
 */
package com.fenneLin.activityComm;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import java.math.BigDecimal;

final class ValueEditClickListener implements View.OnClickListener {
    private final SeekBar seekBar;
    private final EditText editText;
    final TextReader reader;

    ValueEditClickListener(TextReader reader, EditText editText, SeekBar seekBar) {
        this.reader = reader;
        this.editText = editText;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        Editable editable = editText.getText();
        String str = editable.toString();
        if (str != null && str.length() > 0) {
            Double num;
            try {
                num = Double.valueOf(str);
            } catch (NumberFormatException e) {
                // Text that is not a number leaves the slider and reader unchanged.
                return;
            }
            if (num < 0) {
                num = 0D;
            } else if (num > 100) {
                num = 100D;
            }
            // 37.5 becomes progress 3750 and a scrolling size of 0.375.
            seekBar.setProgress((int) (num * 100));
            reader.changePageViewStyle(num, false);
            reader.onScrollingTextViewSizeChanged(num / 100);
        } else {
            // Empty text is replaced by the slider value rounded half-up to two decimals, so
            // progress 3750 shows 37.50.
            double v = seekBar.getProgress() * 1.0 / 100;
            BigDecimal bg = new BigDecimal(v);
            bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
            editText.setText(bg.toString());
        }
    }
}
