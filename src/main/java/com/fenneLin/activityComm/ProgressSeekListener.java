/*
 * Lets a SeekBar pick a page of the online contents. While the bar is dragged, the page number in
 * the TextView is rewritten in place; when the touch ends, the manager loads that page. The
 * StringBuilder comes from the caller and is reused for every update.
 */
package com.fenneLin.activityComm;

import android.widget.SeekBar;
import android.widget.TextView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
    {
		private final Online_BookContentsManager manager;

		ProgressSeekListener(Online_BookContentsManager onlineBookContentsManager, StringBuilder stringBuilder,
				TextView textView) {
			manager = onlineBookContentsManager;
			builder = stringBuilder;
			view = textView;
		}

		private final StringBuilder builder;
        private final TextView view;

        @Override
        public void onProgressChanged(SeekBar seekbar, int progress,
                boolean fromuser)
        {
    		// The number sits in the builder from index 8 up to the first occurrence of the
    		// decrypted marker. It is replaced on each change, so the text around it stays the
    		// same.
    		final int len = builder.indexOf(AESUtils.decrypt("cc2e11693c4e54bbc0c4f678cf86b568"));
        	progress = progress>0?progress:1;
        	builder.replace(8, len, String.valueOf(progress));
            view.setText(builder);
        }

        @Override
        public void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar s)
        {
        	int progress = s.getProgress();
            // Progress is one-based, with 0 treated as 1, so loadPage gets a zero-based index:
            // progress 0 or 1 loads page 0, and progress 5 loads page 4.
            progress = progress > 0 ? progress : 1;
            manager.loadPage(progress - 1);
        }
    }
