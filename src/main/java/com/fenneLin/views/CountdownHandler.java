/*
 * Runs automatic paging for a PageFlipView with delayed messages whose what is
 * ReaderSettings.autoScrollMode. Mode 2 counts the view's autoScrollCount down once a second and
 * refreshes the footer. On zero it reloads the count from autoScrollSpeeds and calls
 * autoScrollTick. Other modes call autoScrollTick on every message and wait for the mode's
 * autoScrollSpeeds entry. A false tick makes the hosting TextReader refresh its page.
 */
package com.fenneLin.views;

import android.os.Handler;
import android.os.Message;

import com.fenneLin.activityComm.TextReader;
import com.fenneLin.config.ReaderSettings;

final class CountdownHandler extends Handler {
    final PageFlipView view;

    CountdownHandler(PageFlipView view) {
        this.view = view;
        noop();
        noop();
    }

    public static void noop() {
    }

    @Override
    public final void handleMessage(Message message) {
        // mode 2 ticks once per second and only acts when the countdown runs out
        if (ReaderSettings.autoScrollMode == 2) {
            noop();
            PageFlipView flipView = this.view;
            noop();
            noop();
            --flipView.autoScrollCount;
            int mode = ReaderSettings.autoScrollMode;
            noop();
            noop();
            // This is posted before the zero check, so in mode 2 the one-second chain keeps going
            // even when autoScrollTick later returns false.
            this.sendEmptyMessageDelayed(mode, 1000L);
            noop();
            flipView = this.view;
            noop();
            noop();
            if (flipView.autoScrollCount != 0) {
                PageFlipView.refreshFooter(this.view);
                return;
            }

            noop();
            flipView = this.view;
            int[] intervals = ReaderSettings.autoScrollSpeeds;
            int currentMode = ReaderSettings.autoScrollMode;
            noop();
            noop();
            // Example: with autoScrollSpeeds[2] at 5, the count after a reload runs 4, 3, 2, 1
            // with footer refreshes, then the fifth message advances.
            flipView.autoScrollCount = intervals[currentMode];
            noop();
            flipView = this.view;
            noop();
            noop();
            if (PageFlipView.autoScrollTick(flipView)) {
                return;
            }
        } else {
            noop();
            noop();
            PageFlipView flipView = this.view;
            noop();
            if (PageFlipView.autoScrollTick(flipView)) {
                this.sendEmptyMessageDelayed(ReaderSettings.autoScrollMode, (long) ReaderSettings.autoScrollSpeeds[ReaderSettings.autoScrollMode]);
                return;
            }
        }

        // The cast needs the view to be hosted in a TextReader context.
        TextReader reader = (TextReader) this.view.getContext();
        noop();
        noop();
        reader.refreshPage();
    }
}
