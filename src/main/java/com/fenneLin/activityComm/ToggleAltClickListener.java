/*
 * Handles one direction of the reader's view-style switch. In mode 4 it toggles between the text
 * and PDF styles. In other modes the reader returns a switch index, and the value chosen leads to
 * a short message, a full book reload with layout mode 1, or a page restyle.
 */
package com.fenneLin.activityComm;

import android.view.View;
import android.widget.Toast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ToggleAltClickListener implements View.OnClickListener {
    final TextReader reader;

    ToggleAltClickListener(TextReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onClick(View v) {
        // In mode 4 the page is restyled with 0.0 only if the toggle reports success.
        if (reader.mode == 4) {
            if (reader.toggleTxtAndPdfViewStyle(true))
                reader.changePageViewStyle(0.0, true);
        } else {
            int cacIdx = reader.calcIdxForSwitch(true);
            // Integer.MAX_VALUE from calcIdxForSwitch(true) only shows a short toast.
            if (cacIdx == Integer.MAX_VALUE) {
                Toast.makeText(reader, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d76cbe05872c5877036c4313e173a65aed3a38c2920582771e92d0b0678345eeadac52b822d2900f0e1be0d2a761fbae63fd6f3b400677b315e15231c5a647f2b15fe01e43098b491aed4197e47d7a0b4bd8e13a06c6d86ee56d986a1796a6601f470cd7a8a868d2892076faf226c2a867262573123c2d2a18fceccfa9b7f53f40ba7e78621ce74b5008ab9929a9f127a01c740266afc753e677a56f617c507dc3e858e84ba06710dc2c4f5625a0b533"))), Toast.LENGTH_SHORT).show();
            } else if (cacIdx == Integer.MAX_VALUE - 1) {
                // MAX_VALUE - 1 means a full reload. Layout mode 1 is set first, so it is already
                // in place when the status bar and book load calls run.
                reader.lastLayoutMode = 1;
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
