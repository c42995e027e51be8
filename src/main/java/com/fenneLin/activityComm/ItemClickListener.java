/*
 * Reacts to taps in a settings panel's font gallery by applying the tapped font to the reader's
 * page view and recording it in the shared reader settings. The last list position is handled
 * apart: it starts another activity and schedules a reader refresh half a second later. For any
 * other position, the character offset of the current line is saved first. The typeface is then
 * changed, and the view seeks back to that offset and redraws, so the reading position survives
 * the relayout.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.MyAdapterView;

import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ItemClickListener implements com.fenneLin.views.ItemClickListener {
	final ReadSettingsPanel owner; 

	ItemClickListener(ReadSettingsPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onItemClick(MyAdapterView parent, View view, int position) {
        // The final entry of fontList is this launcher item rather than a font, so the check must
        // come before any font map lookup.
        if(position == this.owner.fontList.size() - 1) {
            // the last item opens the extra reader
            Intent intent = new Intent(this.owner.reader, ExtraReader.class);
            intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")), 2);
            this.owner.reader.startActivity(intent);
            // The task runs on the reader's handler after 500 ms and calls requestRefresh on the
            // reader.
            this.owner.reader.mHandler.postDelayed(new ReaderRefreshTask(this), 500L);
        } else {
			// Tapping the font that is already selected does nothing.
			if (this.owner.selectedFontIndex != position) {
				// Saved before the typeface changes, because a new font reflows the text and the
				// top line would move.
				this.owner.reader.charOffset = this.owner.reader.pageView.getCurrentLine().startIndex;
				Map item = (Map) this.owner.fontList.get(position);
				String path = (String) item.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")));
				// A null or empty path skips to the branch below, which falls back to the default
				// typeface.
				if (path != null && path.length() > 0) {
					if (this.owner.reader.pageView.setTypefaceFromFile(path, true)) {
						// The global and per-book font paths change only after setTypefaceFromFile
						// reports success, so a failed load leaves the settings as they were.
						ReaderSettings.fontPath = ReaderSettings.currentBook.fontPath = path;
						ReaderSettings.currentBook.fontName = (String) item.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
						this.owner.reader.pageView.seekToOffset(this.owner.reader.charOffset);
						this.owner.reader.pageView.redrawPage();
						this.owner.selectedFontIndex = position;
						return;
					}
					// loading failed: restore the previous selection
					Toast.makeText(this.owner.reader, AESUtils.decrypt(AESUtils.decrypt("7f2d50a3a47e693dca43971d212fc829a2dfd17f37a338abacd5597d6b4f7d1e454014b8280bd5cf41ed9d76cab53d93ddf51dbd58e604e1156e8ec9d738cbe35e3f307c1d5536b855d0da7b4cf743a57e69c20438228e006e27ea7474a35e30ad9da9492524c2b0abe06d72e2c7c58a66fae398b104c6fc688e087fc8930fbae97a892abaa7665c19abd3724e1eccb2")), Toast.LENGTH_LONG).show();
					// selectedFontIndex still holds the previous choice at this point, so the
					// gallery is moved back to it.
					this.owner.fontGallery.reset();
					this.owner.fontGallery.setSelection(this.owner.selectedFontIndex);
					return;
				}
				ReaderSettings.currentBook.fontPath = ReaderSettings.fontPath = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
				ReaderSettings.currentBook.fontName = AESUtils.decrypt("ed6e7877019f37134cbc9a96000b8eff");
				// A null path selects the page view's default typeface; unlike the branch above,
				// the return value is not checked.
				this.owner.reader.pageView.setTypefaceFromFile((String) null, true);
				this.owner.reader.pageView.seekToOffset(this.owner.reader.charOffset);
				this.owner.reader.pageView.redrawPage();
				this.owner.selectedFontIndex = position;
			}
		}
	}
	public static void noop(){
	}
}
