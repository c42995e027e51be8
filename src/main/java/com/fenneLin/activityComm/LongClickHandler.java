/*
 * Handles a long press on a font in the settings panel's list by removing that font, unless it is
 * the first, the last or the currently selected one. The first and the selected positions show a
 * short Toast instead. A removal drops the entry from the panel's list and from BookmarkStore at
 * the same position. Book entries that used the removed font are reset to fixed fallback values.
 * The panel's selection index is then shifted, and both the gallery and the adapter are refreshed.
 */
package com.fenneLin.activityComm;

import android.widget.Toast;

import com.fenneLin.config.BookEntry;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.ItemLongClickListener;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class LongClickHandler
  implements ItemLongClickListener
{
  final ReadSettingsPanel host;
  /**
   * Notified after a removal so the list rows are redrawn.
   */
  private final FontListAdapter adapter;

  LongClickHandler(ReadSettingsPanel host, FontListAdapter adapter)
  {
    this.host = host;
    this.adapter = adapter;
    noOp();
  }

  // Intentionally empty.
  public static void noOp()
  {
  }

  @Override
  public final boolean onItemLongClick(int position)
  {
    noOp();
    noOp();
    List localList = ReadSettingsPanel.getFontList(this.host);
    noOp();
    noOp();
    // The last item is never removed.
    if (position != localList.size() - 1)
    {
      // The first position is protected: with four fonts, positions 0 and 3 can never be removed.
      if (position == 0)
      {
        noOp();
        noOp();
        TextReader localTextReader = this.host.reader;
        noOp();
        Toast.makeText(localTextReader, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("843ab14cf79a06a2fa7d9cb4e91d49784ba967e049fa26d632057d83d8f1d11cbfc32f1837c2a4e2b88c794bf933fc06b40e979f68ad517e9572dfd02e17fa84f92f5edb7cb30df841c797a68c29432afae6c9f1d135a3d30e9d18e1aebef2a52c6f399d9cce2f42e73bd624c5463cf5714be96d759bc4c5d1a996e3f7f288b3f418dbd8d1baf4fe668ba16a554d035de9139de48b598575b300d1589de217dcd7fdcc0c3007211b4139f00b1a2755a6"))), 0).show();
      }
      else
      {
        noOp();
        noOp();
        // Only a font other than the selected one is removed; pressing the selected font shows the
        // Toast further down.
        if (this.host.selectedFontIndex != position)
        {
          noOp();
          ReadSettingsPanel localReaderHost = this.host;
          noOp();
          noOp();
          // The same position is removed from the panel's list and from BookmarkStore, so both
          // must be in the same order for the stores to stay matched.
          Map localMap = (Map)ReadSettingsPanel.getFontList(localReaderHost).remove(position);
          noOp();
          noOp();
          BookmarkStore.removeFont(position);
          noOp();
          noOp();
          // The key is the same one the adapter uses for its row text, so the removed font is
          // identified by its displayed text.
          String str = (String)localMap.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
          noOp();
          Iterator localIterator = ReaderSettings.entries.iterator();
          // Reset entries that referenced the removed item.
          while (true)
          {
            noOp();
            noOp();
            if (!localIterator.hasNext())
              break;
            noOp();
            noOp();
            BookEntry localEntry = (BookEntry)localIterator.next();
            noOp();
            noOp();
            // The comparison ignores case, so entries whose font name differs only in letter case
            // are reset as well.
            if (localEntry.fontName.equalsIgnoreCase(str))
            {
              noOp();
              noOp();
              localEntry.fontName = AESUtils.decrypt("ed6e7877019f37134cbc9a96000b8eff");
              noOp();
              localEntry.fontPath = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
            }
          }
          noOp();
          // Removing an item before the selected one shifts it down by one: with 5 selected and 2
          // removed, the index becomes 4, which still points at the same font.
          if (this.host.selectedFontIndex > position)
          {
            this.host.selectedFontIndex = (-1 + this.host.selectedFontIndex);
            noOp();
            noOp();
            this.host.fontGallery.setSelection(this.host.selectedFontIndex);
          }
          noOp();
          noOp();
          // The gallery is reset before the adapter is notified, so the redraw sees the updated
          // list and selection.
          this.host.fontGallery.reset();
          noOp();
          this.adapter.notifyDataSetChanged();
          return true;
        }
        ReadSettingsPanel localReaderHost1 = this.host;
        noOp();
        noOp();
        TextReader localTextReader1 = localReaderHost1.reader;
        noOp();
        noOp();
        Toast.makeText(localTextReader1, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b85c9bcb92618a309b08d8d04bb3607653f503d5ff3678c0d256dce854fcde67904e12be828704289e82ff783faf52b22ab7259ba965112364b0f424fd062771e61d0e6b1689ca88c5c6e6dc84e0982cd2d4ab1560ceec53fed9fceb72f20ed2db05b9de8cacb231f09bb4c3931164c0382566fcdd36460c93e89c9595fafd52b1385b5a6c714c68e13cd4f9a1425326f17f0164ea5572ac434167c38ad7f486724f94a277739c210da8e3045f73f20c8338c804e55fb4974cd05d89b8ac6b38432d7e7451b34ca431cdb7b071e390044d4d83cd8998a7464b1c52680b4137665868268248f431e6200e03555edc47fa"))), 0).show();
      }
    }
    // True is returned on every path, including a press on the last item, so the long press is
    // always consumed.
    return true;
  }
}
