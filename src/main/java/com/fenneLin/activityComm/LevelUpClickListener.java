/*
 * Responds to a tap on the auto-scroll speed-up control: it first halts any page flip in progress,
 * then asks PageFlipView to raise the speed by one step. On success the reader's page indicator
 * shows the new auto-scroll delay. When the speed cannot rise further, a toast explains why, with
 * text that depends on ReaderSettings.autoScrollMode.
 */
package com.fenneLin.activityComm;

import android.view.View;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.PageFlipView;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Raises the auto-scroll speed by one step, updating the label or toasting when adjustScrollSpeed refuses.
 */
final class LevelUpClickListener implements View.OnClickListener {
    final TextReader reader;

    LevelUpClickListener(TextReader textReader) {
        this.reader = textReader;
    }

    @Override
    public final void onClick(View view) {
        // Stops an ongoing flip animation first, so the speed change is not applied in the middle
        // of a scroll.
        if (this.reader.pageView.isFlipping()) {
            this.reader.pageView.stopScroller();
        }
        // adjustScrollSpeed(true) requests the faster direction; a false return means the limit
        // has been reached and nothing changed.
        if (PageFlipView.adjustScrollSpeed(true)) {
            // Shows the delay value, not a speed level, prefixed with an empty string to turn the
            // number into text.
            this.reader.pageIndicator.setText("" + PageFlipView.getAutoScrollDelay());
        } else {
            // Limit reached: tell the user, message depends on the configured mode
            if (ReaderSettings.autoScrollMode == 2) {
                // Mode 2 gets its own message; the text comes from a constant decrypted three
                // times in a row.
                TextReader.createToast(this.reader).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f01eb3e4eec84355cff563f2c00462184a5f5bd60123bb48cda4937d03974b4dfaa8fb39d14280cbfb814f3bd044d4b3f7c5a6dcac443c95a6ba90a28f2d06f945494cea3ec3d1dceaefada59ddae176432273a7f0a771389ebcec64bb5aaf6fc4ae2c0316d0b4c9269a726b0f8d7fec875ddd82c5e75a9dccaa0f34a18e96b456e01a09b710020dcc8748f0dbc9c4a0b91c8b2f43d69a0184dcb38f1b48bfbc44283c2acc31f8e3a4c52a27709ec13a"))));
            } else {
                TextReader.createToast(this.reader).setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("216e58b0122d22fe8b9df93887cc8a4d6cc30c8067daf55648a7f0b3a80b7696251088f9eb0e3e973088369d9a7cd28196c6b5a7054ae8acec2d1952bd69b000b54b6cf139628644cd4d9bfec1cfbee5bab87d23515a5c76074130351307c789601d22e0f96b633340fadf3747198f9ea5b315bf2ae83b97cb4ff6ba857f556d227055f5d0d957f12677779bee26af0dfffa4ec4d4c3f03613a77e355c5f8596b0d2f1cf6664ca5f11ad7309b0e34742"))));
            }
            // show is called on a separate createToast result from the one that received the text.
            TextReader.createToast(this.reader).show();
        }
    }
}
