/*
 * Handles clicks on the settings panel's list of theme schemes. Each item in that list is a map
 * read with decrypted keys: a name, an availability flag, an image-or-colour background choice,
 * and a text colour. Choosing a new item copies these values into both the current BookEntry and
 * the static ReaderSettings fields for the active mode (day or night), repaints the page view, and
 * records the position in panel.selectedSchemeIndex. Clicking the already-selected item in a
 * trailing range opens the custom theme screen instead, and follow-up work is posted on the
 * reader's handler after 50 or 500 ms.
 */
package com.fenneLin.activityComm;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenneLin.config.BookEntry;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.ItemClickListener;
import com.fenneLin.views.MyAdapterView;
import com.fenneLin.views.PageFlipView;

import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class ChapterItemClickListener
    implements ItemClickListener
{

    /**
     * Supplies the scheme list, the selected index, the gallery and the reader activity that every
     * branch below reads or updates.
     */
    final ReadSettingsPanel panel;

    ChapterItemClickListener(ReadSettingsPanel readsettingspanel)
    {
        panel = readsettingspanel;
    }

    @Override
    public final void onItemClick(MyAdapterView view, View itemView, int position)
    {
        // Starts true and is cleared only by the day branch when its no-image flag is set; the
        // night branch keeps its own local.
        boolean dayUseImage = true;
        // The last item is reserved only in day mode; in night mode it goes through normal
        // selection. For example, with 6 items, position 5 in day mode always starts ExtraReader,
        // even if it is already selected.
        if(!ReaderSettings.nightMode)
        {
            // The last item opens the extra reader page
            if(position == panel.schemeList.size() - 1)
            {
                Intent intent = new Intent(panel.reader, ExtraReader.class);
                // The extra's key is decrypted twice before use, and its value is the int 3.
                intent.putExtra(AESUtils.decrypt(AESUtils.decrypt("7cdab02e5d9b47d4b1a802783c232121732addd9c8118339956f65f62d89080378283fb03f458e18c5fbf633b02557072cf1f4326c620825b691951685e80d8413eeedba8c18a864044124f0cdcf40f9")),
                        3);
                panel.reader.startActivity(intent);
                Handler handler = TextReader.getHandler(panel.reader);
                // The menu is closed 500 ms after the activity starts, rather than straight away.
                handler.postDelayed(new DelayedReaderOpenRunnable(this), 500L);
                return;
            }
        }
        // A different position applies that scheme; re-clicking the current position falls to the
        // custom-theme branches at the bottom.
        if(panel.selectedSchemeIndex != position)
        {
            List list = panel.schemeList;
            // Each list element must be a Map, or this cast throws ClassCastException.
            Map map = (Map) list.get(position);
            String name = (String) map.get(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
            String other = AESUtils.decrypt("fa4eb97819d89542c48d46b24b837d80");
            // For this one name nothing is applied and selectedSchemeIndex stays as it was; the
            // gallery is only snapped back after 50 ms.
            if(name.equalsIgnoreCase(other))
            {
                Handler handler = TextReader.getHandler(panel.reader);
                handler.postDelayed(new GalleryRefreshRunnable(this), 50L);
            } else
            {
                Boolean unavailable = (Boolean) map.get(AESUtils.decrypt("410a3f90ddad0c6e378fe50d44efc454"));
                // A missing flag (null) counts as available.
                if(unavailable != null && unavailable)
                {
                    // The gallery returns to the old selection, a short toast (duration 0) is
                    // shown, and the method returns before the index is updated.
                    TextReader.getHandler(panel.reader).postDelayed(new GallerySelectRunnable(this), 50L);
                    Toast toast = Toast.makeText(panel.reader, AESUtils.decrypt("3a378dba3f6b42cad7def42d58e1964b571b4d651034f6c54943efd69d6df01f"), 0);
                    toast.show();
                    return;
                }
                if(ReaderSettings.nightMode)
                {
                    ReaderSettings.currentBook.nightThemeName = name;
                    BookEntry entry = ReaderSettings.currentBook;
                    String key = AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3"));
                    // The map must contain this flag; unboxing a missing value in the if below
                    // throws NullPointerException.
                    Boolean noImage = (Boolean) map.get(key);
                    boolean nightUseImage;
                    if(noImage)
                    {
                        nightUseImage = false;
                    } else
                    {
                        nightUseImage = true;
                    }
                    // The same flag goes into the book entry and the global settings, so the two
                    // stay equal.
                    entry.nightImageBackground = nightUseImage;
                    ReaderSettings.nightImageBackground = nightUseImage;
                    if(nightUseImage)
                    {
                        BookEntry current = ReaderSettings.currentBook;
                        String imageKey = AESUtils.decrypt(AESUtils.decrypt("664107b22fac1182d9519d9a256c8d87c97eb56fd5234091b3fb46044e295ebe696f7e60429793f6047b820d9767a39053224dc9d0c25259ef2f6ecd80f4f356d6d3249ac8a7e506c0f3ccb138c6a5647dc22a645f59d4f0384b3f17a8ebb27bff51d93d89717ed35149fcc1de322dba"));
                        // The image key is decrypted three times in total: twice above and once
                        // here.
                        Object value = map.get(AESUtils.decrypt(imageKey));
                        // One string is assigned to both the global setting and the book entry in
                        // a single chained assignment.
                        ReaderSettings.nightBackgroundImage = current.nightBackgroundImage = value.toString();
                    } else
                    {
                        BookEntry current = ReaderSettings.currentBook;
                        Integer color = (Integer) map.get(AESUtils.decrypt("709e4f0dd5faa6cbca9dd9b59a708821"));
                        ReaderSettings.nightBackgroundColor = current.nightBackgroundColor = color;
                    }
                    BookEntry current = ReaderSettings.currentBook;
                    // The text colour key needs three rounds of decryption before lookup.
                    String textColorKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7a2666886deaf5d69b321ba5367b68a9d85bdf3266b7f180b9d791bc9a428f23ae639b662ff1432198fc0228fdf735dc6829c9fe1f9d3e61bc3497ca6a02b2c3ef8770cdb4bab0739d9211f5b67e2f4ea449e937b8c94dfcab29e51ca77243fa25a33aaf0fc9553750e2832c781760b4")));
                    ReaderSettings.nightTextColor = current.nightTextColor = (Integer) map.get(textColorKey);
                    // Reads the global flag that was just set, so it always matches nightUseImage.
                    if(ReaderSettings.nightImageBackground)
                    {
                        TextReader.applyBackgroundImage(panel.reader, false);
                    } else
                    {
                        PageFlipView pageView = panel.reader.pageView;
                        pageView.setPageBackgroundColor(ReaderSettings.nightBackgroundColor);
                    }
                    PageFlipView pageView = panel.reader.pageView;
                    pageView.setTextColor(ReaderSettings.nightTextColor);
                } else
                {
                    // Mirrors the night branch, but uses its own flag and text-colour keys; the
                    // background-colour key is the same one used for night.
                    ReaderSettings.currentBook.dayThemeName = name;
                    BookEntry entry = ReaderSettings.currentBook;
                    Boolean noImage = (Boolean) map.get(AESUtils.decrypt("938d6e639fa7369789be1aaf6dce35c9"));
                    if(noImage)
                    {
                        dayUseImage = false;
                    }
                    entry.dayImageBackground = dayUseImage;
                    ReaderSettings.dayImageBackground = dayUseImage;
                    if(dayUseImage)
                    {
                        BookEntry current = ReaderSettings.currentBook;
                        String imageKey = AESUtils.decrypt(AESUtils.decrypt("664107b22fac1182d9519d9a256c8d87c97eb56fd5234091b3fb46044e295ebe696f7e60429793f6047b820d9767a39053224dc9d0c25259ef2f6ecd80f4f356d6d3249ac8a7e506c0f3ccb138c6a5647dc22a645f59d4f0384b3f17a8ebb27bff51d93d89717ed35149fcc1de322dba"));
                        Object value = map.get(AESUtils.decrypt(imageKey));
                        ReaderSettings.dayBackgroundImage = current.dayBackgroundImage = value.toString();
                    } else
                    {
                        BookEntry current = ReaderSettings.currentBook;
                        ReaderSettings.dayBackgroundColor = current.dayBackgroundColor = (Integer) map.get(AESUtils.decrypt("709e4f0dd5faa6cbca9dd9b59a708821"));
                    }
                    BookEntry current = ReaderSettings.currentBook;
                    // The Integer is unboxed into the global field, so a missing text colour
                    // throws NullPointerException.
                    ReaderSettings.dayTextColor = current.dayTextColor = (Integer) map.get(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"));
                    if(ReaderSettings.dayImageBackground)
                    {
                        TextReader.applyBackgroundImage(panel.reader, false);
                    } else
                    {
                        panel.reader.pageView.setPageBackgroundColor(ReaderSettings.dayBackgroundColor);
                    }
                    PageFlipView pageView = panel.reader.pageView;
                    pageView.setTextColor(ReaderSettings.dayTextColor);
                }
                // The redraw happens once, after both background and text colour are set, for
                // either mode.
                PageFlipView pageView = panel.reader.pageView;
                pageView.redrawPage();
                // The index is recorded only after a successful apply; the special-name and
                // unavailable paths keep the previous selection.
                panel.selectedSchemeIndex = position;
            }
        } else
        if(ReaderSettings.nightMode)
        {
            // In night mode, re-clicking either of the last two positions opens the custom theme;
            // with 6 items that means positions 4 and 5.
            if(position >= panel.schemeList.size() - 2)
            {
                if(position <= panel.schemeList.size() - 1)
                {
                    TextReader.openCustomTheme(panel.reader);
                    Handler handler = TextReader.getHandler(panel.reader);
                    handler.postDelayed(new ReaderRefreshRunnable(this), 500L);
                }
            }
        } else
        {
            // In day mode the range is size-4 to size-2; with 6 items that means positions 2, 3
            // and 4, because position 5 was already taken by ExtraReader above.
            if(position >= panel.schemeList.size() - 4)
            {
                if(position <= panel.schemeList.size() - 2)
                {
                    TextReader.openCustomTheme(panel.reader);
                    Handler handler = TextReader.getHandler(panel.reader);
                    handler.postDelayed(new ReaderUpdateRunnable(this), 500L);
                }
            }
        }
    }
}
