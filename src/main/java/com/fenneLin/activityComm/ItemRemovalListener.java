/*
 * Handles long presses in the colour scheme gallery by deleting a scheme and repairing the book
 * entries that still name it. A scheme can be removed when it is not the selected one and its map
 * either lacks the protected flag, has it false, or has a true removable flag; otherwise a toast
 * explains the refusal. The scheme is dropped at the same position from the panel's schemeList and
 * from BookmarkStore. Each entry in ReaderSettings.entries whose day or night theme name, chosen
 * by the current night mode, matches the removed name is then rewritten from the scheme now at
 * position zero. Finally the selected index is adjusted and the gallery and adapter are refreshed.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import com.fenneLin.config.BookEntry;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.ItemLongClickListener;

import java.util.Iterator;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ItemRemovalListener implements ItemLongClickListener {
	final ReadSettingsPanel source;
	
	private final MenuItemAdapter adapter;

	ItemRemovalListener(ReadSettingsPanel panel, MenuItemAdapter itemAdapter) {
		this.source = panel;
		this.adapter = itemAdapter;
	}

	@Override
	public final boolean onItemLongClick(int position) {
		// The selected scheme cannot be removed, because the panel's selection would then point at
		// a deleted item.
		if(this.source.selectedSchemeIndex != position) {
			final Map item = (Map)this.source.schemeList.get(position);
			Boolean protectedFlag = (Boolean)item.get(AESUtils.decrypt("e10be6b967483c124a2788ec8723cdf5"));
			Boolean removableFlag = (Boolean)item.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e2c701d0adda288cbcab92b2cdb561914c55e2d876dc43dc637045b69feb863a55f733113469d2b8f22506c78c662ed21f31277a1ceb5bf2e9196a98d50c6ff642b4e504794b769152f3346719e2dc7ec1b8ef3c6bd9ef3595d5071a004d9996e07ab070c3679fdd52a4f0eb49c7a5a4"))));
			// Examples: protected true with removable absent blocks removal; protected true with
			// removable true allows it; a missing protected flag allows it.
			if(protectedFlag == null || !protectedFlag || removableFlag != null && removableFlag) {
				this.source.schemeList.remove(position);
				// The store is indexed in step with schemeList, so both drop the same position.
				BookmarkStore.removeEntry(position);
				final String removedName = (String)item.get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
				Iterator iterator = ReaderSettings.entries.iterator();
				// The gallery lists the night themes in night mode and the day themes otherwise.
				boolean night = ReaderSettings.nightMode;

				// entries that pointed at the removed item fall back to the first item
				while(iterator.hasNext()) {
					BookEntry entry = (BookEntry)iterator.next();
					// The match ignores case; an entry whose theme name for the current mode is
					// null would throw here.
					if((night ? entry.nightThemeName : entry.dayThemeName).equalsIgnoreCase(removedName)) {
						// This is read after the removal, so it is the new first scheme; if the
						// list is now empty, get(0) throws.
						Map first = (Map)this.source.schemeList.get(0);
						String name = (String)first.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")));
						int textColor = (Integer)first.get(AESUtils.decrypt(AESUtils.decrypt("40ed93fd416f74bf25a70aad92baf911cbfe6254e580711c241f98232f2b7790226b61db339cc14f431927b3dd86b10d")));
						// The image flag is the negation of the first item's flag; unboxing throws if
						// that flag is absent.
						boolean image = !((Boolean)first.get(AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")))).booleanValue();
						if(night) { entry.nightThemeName = name; entry.nightTextColor = textColor; entry.nightImageBackground = image; }
						else { entry.dayThemeName = name; entry.dayTextColor = textColor; entry.dayImageBackground = image; }
						// Only one of the image path or the colour is refreshed, and the other keeps
						// its old value.
						if(image) {
							String path = (String)first.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("664107b22fac1182d9519d9a256c8d87c97eb56fd5234091b3fb46044e295ebe696f7e60429793f6047b820d9767a39053224dc9d0c25259ef2f6ecd80f4f356d6d3249ac8a7e506c0f3ccb138c6a5647dc22a645f59d4f0384b3f17a8ebb27bff51d93d89717ed35149fcc1de322dba"))));
							if(night) entry.nightBackgroundImage = path; else entry.dayBackgroundImage = path;
						} else {
							int color = (Integer)first.get(AESUtils.decrypt("709e4f0dd5faa6cbca9dd9b59a708821"));
							if(night) entry.nightBackgroundColor = color; else entry.dayBackgroundColor = color;
						}
					}
				}

				// Example: with selection 3 and position 1 removed, the selected scheme moves to
				// index 2, so the index is decremented to follow it. Removing a position after the
				// selection needs no change.
				if(this.source.selectedSchemeIndex > position) {
					ReadSettingsPanel panel = this.source;
					panel.selectedSchemeIndex -= 1;
					this.source.schemeGallery.setSelection(this.source.selectedSchemeIndex);
				}

				// Refreshes the gallery and its adapter so the removed item disappears from view.
				this.source.schemeGallery.reset();
				this.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(this.source.reader,AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("3d52dfe973dfa2e277fa696f373b113a075a20d262fd46561992c796082c57a90f77e03d07824d59244ce1d3d87dc07c2afa250f9e692466c473ad70b5adc2c5675044cbf646f8500b42d147c9264470df60628e793e4a1337fbf8a55a88342cbbe47a5babc12e398b34fc7623e76f996e89b516582f24573c16b0854728789d7318677a2a857357c279e14614eb18302f94c2f70a4767aac192e66592f71b7832871f0b6e184de2fa460cde31d9fea9"))),Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this.source.reader, AESUtils.decrypt("55d6d7e8c803c028b1e911511164d3e9e248bc6247ffc0fd21dd18a91e601fcbade50554b48182e37d23fddce285c417"), Toast.LENGTH_SHORT).show();
		}

		// Returns true on every path, including refusals, so the long press is always reported as
		// handled.
		return true;
	}
	public static void noop(){
	}
}
