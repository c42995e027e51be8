/*
 * The mirror of the other toggle handler: it passes false to the reader calls. Integer.MIN_VALUE
 * is the index that only shows a toast, and a reload sets layout mode 2.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.Toast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ToggleClickListener implements View.OnClickListener {
    final TextReader reader;

    ToggleClickListener(TextReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View v) {
        if (reader.mode == 4) {
            if (reader.toggleTxtAndPdfViewStyle(false))
                reader.changePageViewStyle(0.0, true);
        } else {
            int cacIdx = reader.calcIdxForSwitch(false);
            // Integer.MIN_VALUE from calcIdxForSwitch(false) only shows a short toast.
            if (cacIdx == Integer.MIN_VALUE) {
                Toast.makeText(reader, AESUtils.decrypt("c1d83702fa8163f8a0e41d1f13d059db116cd4a17b31d58d537fd4d8a50bdb90"), Toast.LENGTH_SHORT).show();
            } else if (cacIdx == Integer.MAX_VALUE - 1) {
                // Layout mode 2 is set before the status bar and book load calls run.
                reader.lastLayoutMode = 2;
                reader.dealFullScreenStatusBar();
                reader.startBookLoad();
            } else if (cacIdx == 0) {
                // Index 0 shows a short toast. Any other index restyles the page with negative
                // infinity and true.
                Toast.makeText(reader, AESUtils.decrypt("e68d8e6125eebd847588f98bb19f041d9d7eb68f2c5e06fc63d608c541f148b2"), Toast.LENGTH_SHORT).show();
            } else {
                reader.changePageViewStyle(Double.NEGATIVE_INFINITY, true);
            }
        }
    }
}
