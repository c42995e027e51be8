/*
 * Builds a settings panel, attaches it to the bottom of the reader's layout and keeps it in step
 * with the global ReaderSettings and its currentBook entry. The constructor fills the mode radio
 * group from ReaderSettings.entries. It fills the scheme gallery from a trimmed
 * BookmarkStore.getChapters list, the font gallery from BookmarkStore.loadTemplates and the layout
 * gallery from six value rows. Listener classes then call the static helpers: applyBookSettings
 * pushes the book entry into the globals, the window brightness and the page view, while
 * reselectTheme, reselectFont and rebuildLayoutOptions bring the galleries back in line with the
 * entry. Those helpers need a fully built panel, and dismiss detaches it.
 */
package com.fenneLin.activityComm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.fenneLin.R;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.BookEntry;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.views.MyGallery;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Bottom-anchored reader settings panel. It offers mode radio buttons and three galleries: color
 * schemes (schemeGallery over schemeList), fonts (fontGallery over fontList) and layout
 * rows (layoutRowGallery over layoutRowList). Its static methods let the listener classes read and
 * refresh its state.
 */
final class ReadSettingsPanel {
    /**
     * Kept for the gallery adapters; assigned only after the entries check in the constructor
     * passes.
     */
    private Context context;
    /**
     * Layout the panel view is added to; dismiss removes the view from it and then clears this
     * field.
     */
    private RelativeLayout parentLayout;
    /**
     * Inflated panel view; null when construction stopped early and again after dismiss.
     */
    private View panelView;
    /**
     * Assigned before the entries check, so it is the one field set even when the panel is never
     * shown; applyBookSettings reaches the window and the page view through it.
     */
    final TextReader reader;
    /**
     * Font entries from BookmarkStore.loadTemplates, with entries whose files are missing pruned
     * out; getFontList hands this same list object to callers.
     */
    List fontList;
    /**
     * Scheme entries left after the day or night trimming in setupSchemeGallery; applyBookSettings
     * picks named themes by positions counted from its end, so its length and order must stay as
     * trimmed.
     */
    List schemeList;
    /**
     * Looked up by view id after inflation; each may be null when the layout lacks it, and the
     * setup code checks for that before filling it.
     */
    MyGallery schemeGallery, fontGallery, layoutRowGallery;
    /**
     * Six label and value rows in a fixed order, built once in the constructor and refilled in
     * place by rebuildLayoutOptions.
     */
    List layoutRowList;
    /**
     * Radio group whose four mode buttons carry BookEntry objects as tags.
     */
    RadioGroup modeGroup;
    /**
     * Position in schemeList of the entry matching the current book entry; setup leaves it at 0
     * when no entry matches.
     */
    int selectedSchemeIndex;
    /**
     * Position in fontList of the current font; 0 when no name matches or when the font file fails
     * to load.
     */
    int selectedFontIndex;

    /**
     * Constructing the panel shows it at once: it is inflated, attached, filled and its galleries
     * positioned within this call, using the day or night state that ReaderSettings.nightMode
     * holds at this moment.
     */
    public ReadSettingsPanel(TextReader textReader, Context context, RelativeLayout parentLayout) {
        this.reader = textReader;
        // With no entries to offer, the panel is never inflated or attached: only reader is set
        // and every other field stays null or zero, so the static helpers and dismiss must not be
        // used on such an instance.
        if (ReaderSettings.entries == null || ReaderSettings.entries.size() <= 0) {
            return;
        }
        this.context = context;
        this.parentLayout = parentLayout;
        // Inflated without a root; the layout parameters are supplied when the view is added
        // below.
        this.panelView = textReader.getLayoutInflater().inflate(R.layout.theme_settingpanel, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the panel spans the full width and is as
        // tall as its content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        // 12 = RelativeLayout.ALIGN_PARENT_BOTTOM
        layoutParams.addRule(12);
        this.parentLayout.addView(this.panelView, layoutParams);
        // In night mode the panel and two of its buttons get night backgrounds; in day mode only
        // the panel background is set and the buttons keep what the layout gives them.
        if (ReaderSettings.nightMode) {
            this.panelView.setBackgroundResource(R.drawable.menu_bg_night);
            this.panelView.findViewById(R.id.deletebookmark)
                    .setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17));
            this.panelView.findViewById(R.id.closepage)
                    .setBackgroundDrawable(ThemeManager.getInstance().getDrawable(17, new boolean[0]));
        } else {
            this.panelView.setBackgroundResource(R.drawable.menu_bg);
        }
        this.modeGroup = (RadioGroup) this.panelView.findViewById(R.id.modegroup);
        this.schemeGallery = (MyGallery) this.panelView.findViewById(R.id.pagegallery);
        this.fontGallery = (MyGallery) this.panelView.findViewById(R.id.bookmarkgallery);
        this.layoutRowGallery = (MyGallery) this.panelView.findViewById(R.id.historygallery);
        // Types 0 to 3 map to the four mode buttons in order, for example type 2 to mode3; any
        // other type gets -1 and is skipped. The unchecked cast assumes every element is a
        // BookEntry.
        for (BookEntry bookEntry : (List<BookEntry>) ReaderSettings.entries) {
            int radioId;
            switch (bookEntry.type) {
                case 0:
                    radioId = R.id.mode1;
                    break;
                case 1:
                    radioId = R.id.mode2;
                    break;
                case 2:
                    radioId = R.id.mode3;
                    break;
                case 3:
                    radioId = R.id.mode4;
                    break;
                default:
                    radioId = -1;
                    break;
            }
            if (radioId != -1) {
                // The entry rides on its button as the tag; when two entries share a type, the
                // later one overwrites the earlier tag.
                this.modeGroup.findViewById(radioId).setTag(bookEntry);
                // The button whose entry type equals ReaderSettings.selectedType is checked; with
                // no such entry no button starts checked.
                if (bookEntry.type == ReaderSettings.selectedType) {
                    this.modeGroup.check(radioId);
                }
            }
        }
        // Attached only after the loop, so the check calls made while filling the group do not
        // reach RadioCheckListener as if the user had picked a mode.
        this.modeGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        ((ImageView) this.panelView.findViewById(R.id.closesettings))
                .setOnClickListener(new ReaderButtonListener(this));
        // Both galleries must be filled before applyBookSettings can run, because it indexes schemeList
        // from its end and may reset fontGallery.
        setupSchemeGallery();
        setupFontGallery();
        // Each row is a two-entry map of a label and the current book entry's value. The order is
        // font size, letter spacing, line spacing, paragraph spacing, horizontal margin, vertical
        // margin, and rebuildLayoutOptions rebuilds the rows in the same order.
        if (layoutRowGallery != null) {
            // Created only when the layout gallery exists; each row's value is read from
            // currentBook now and does not follow later changes until rebuildLayoutOptions runs.
            this.layoutRowList = new ArrayList();
            Map<String, Object> layoutRow;

            layoutRow = new HashMap();
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                    AESUtils.decrypt(AESUtils.decrypt("8708181b95b4748646cb827f1cca85e8ab65db82b7213a3dc640674f83697087f4157ccf3cb1cdc406b7570a443c584d")));
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                    ReaderSettings.currentBook.fontSize);
            this.layoutRowList.add(layoutRow);

            layoutRow = new HashMap();
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                    AESUtils.decrypt(AESUtils.decrypt("41b50e8fc135f70ae124921acc1d7b96fdbb5f826a1302ba5e716b4c0ac756b93ea309ceaa3b1a3c5d01d40e7f6c56ba")));
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                    Integer.valueOf(ReaderSettings.currentBook.letterSpacing));
            this.layoutRowList.add(layoutRow);

            layoutRow = new HashMap();
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                    AESUtils.decrypt("24e1e430b621d322c0e647ac29d54c66"));
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                    ReaderSettings.currentBook.lineSpacing);
            this.layoutRowList.add(layoutRow);

            layoutRow = new HashMap();
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                    AESUtils.decrypt("f00c64ed9b3b7ed309ceb2b7c11ad9c9"));
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                    ReaderSettings.currentBook.paragraphSpacing);
            this.layoutRowList.add(layoutRow);

            layoutRow = new HashMap();
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                    AESUtils.decrypt("2c04d6e46898a4230edcb5c52bd9396a"));
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                    ReaderSettings.currentBook.horizontalMargin);
            this.layoutRowList.add(layoutRow);

            layoutRow = new HashMap();
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                    AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6b56a32acad5b283d29b07f66881f7f654a0956a9fc3c945468e55db172beb479a9735307dbb6a9b4d42b3b8feb8ffc59db0df50c21160fee4a9673f14b382c9f16aee55cfce9b40a173f242f4dc0af0439ea266311fb23e69482e81242fbd8a4ece27f5b996b4c3c6c807b6e6ae6e8b"))));
            layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                    ReaderSettings.currentBook.verticalMargin);
            this.layoutRowList.add(layoutRow);

            // The adapter is built on this list object, which rebuildLayoutOptions later clears
            // and refills instead of replacing.
            this.layoutRowGallery.setAdapter(new TocListAdapter(this, this.context, this.layoutRowList));
        }
    }

    /**
     * Static accessor for listener classes; returns null for a panel that stopped at the entries
     * check.
     */
    static RadioGroup getModeGroup(ReadSettingsPanel panel) {
        return panel.modeGroup;
    }

    /**
     * Returns early when the gallery view is missing, which leaves schemeList null. Otherwise the
     * list is trimmed differently for night and day, and the entry matching the current book entry
     * is searched for before the adapter is set.
     */
    private void setupSchemeGallery() {
        if (schemeGallery == null) {
            return;
        }

        if (ReaderSettings.nightMode) {
            this.selectedSchemeIndex = 0;
            this.schemeList = BookmarkStore.getChapters();
            // Night keeps only the entries that stood just before the original last one: the last
            // is dropped, then the front is dropped until at most three remain. For eight entries
            // at 0 to 7, entry 7 goes and 0 to 3 follow, leaving 4, 5 and 6.
            this.schemeList.remove(this.schemeList.size() - 1);

            while (this.schemeList.size() > 3) {
                this.schemeList.remove(0);
            }

            for (int i = 0; i < this.schemeList.size(); i++) {
                Map<String, Object> entry = (Map<String, Object>) this.schemeList.get(i);
                // An entry matches in stages: its negated flag must equal nightImageBackground and
                // its name must equal nightThemeName ignoring case; then the image or the
                // background color must agree, depending on that flag; finally the text color. A
                // failed stage moves on to the next entry and the first full match is kept.
                if (Boolean.valueOf(!((Boolean) entry.get(AESUtils.decrypt("938d6e639fa7369789be1aaf6dce35c9"))).booleanValue()).booleanValue() == ReaderSettings.currentBook.nightImageBackground &&
                        ReaderSettings.currentBook.nightThemeName.equalsIgnoreCase(((String) entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")))))) {
                    // With an image background only the image strings are compared and the
                    // background color is not looked at; without one only the color is compared.
                    if (ReaderSettings.currentBook.nightImageBackground) {
                        if (!ReaderSettings.currentBook.nightBackgroundImage.equalsIgnoreCase(((String) entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("664107b22fac1182d9519d9a256c8d87c97eb56fd5234091b3fb46044e295ebe696f7e60429793f6047b820d9767a39053224dc9d0c25259ef2f6ecd80f4f356d6d3249ac8a7e506c0f3ccb138c6a5647dc22a645f59d4f0384b3f17a8ebb27bff51d93d89717ed35149fcc1de322dba"))))))) {
                            continue;
                        }
                    } else if (((Integer) entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))))).intValue() != ReaderSettings.currentBook.nightBackgroundColor) {
                        continue;
                    }

                    // Text color is compared last; a mismatch here simply lets the loop go on to
                    // the next entry.
                    if (((Integer) entry.get(AESUtils.decrypt(AESUtils.decrypt("40ed93fd416f74bf25a70aad92baf911cbfe6254e580711c241f98232f2b7790226b61db339cc14f431927b3dd86b10d")))).intValue() == ReaderSettings.currentBook.nightTextColor) {
                        this.selectedSchemeIndex = i;
                        break;
                    }
                }
            }
        } else {
            this.selectedSchemeIndex = 0;
            this.schemeList = BookmarkStore.getChapters();
            // Day removes the item at size-2 three times, which drops the three entries before the
            // last, the same ones the night list keeps. For eight entries 0 to 7, entries 6, 5 and
            // 4 go, leaving 0, 1, 2, 3 and 7. The list must hold at least four entries, since with
            // three the third removal would use index -1.
            this.schemeList.remove(this.schemeList.size() - 2);
            this.schemeList.remove(this.schemeList.size() - 2);
            this.schemeList.remove(this.schemeList.size() - 2);

            for (int i = 0; i < this.schemeList.size(); i++) {
                Map<String, Object> entry = (Map<String, Object>) this.schemeList.get(i);
                // Day entries are matched in the same stages as night ones, against the day fields
                // of currentBook.
                if (!((Boolean) entry.get(AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")))).booleanValue() == ReaderSettings.currentBook.dayImageBackground &&
                        ReaderSettings.currentBook.dayThemeName.equalsIgnoreCase(((String) entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")))))) {
                    if (ReaderSettings.currentBook.dayImageBackground) {
                        if (!ReaderSettings.currentBook.dayBackgroundImage.equalsIgnoreCase(((String) entry.get(AESUtils.decrypt(AESUtils.decrypt("d12b947bcdecfe4ee02a1ac35d8312d83a6579e1db10b665e39d97d708f1fb230f765707c95adb301970897e6f7c16ae")))))) {
                            continue;
                        }
                    } else if (((Integer) entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))))).intValue() != ReaderSettings.currentBook.dayBackgroundColor) {
                        continue;
                    }

                    if (((Integer) entry.get(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"))).intValue() == ReaderSettings.currentBook.dayTextColor) {
                        this.selectedSchemeIndex = i;
                        break;
                    }
                }
            }
        }

        // The adapter is set before setSelection, so the selected position exists in the gallery's
        // data; the long-click listener also receives the adapter.
        MenuItemAdapter adapter = new MenuItemAdapter(this, this.context, this.schemeList);
        this.schemeGallery.setAdapter(adapter);
        this.schemeGallery.setOnItemClickListener(new ChapterItemClickListener(this));
        this.schemeGallery.setItemLongClickListener(new ItemRemovalListener(this, adapter));
        this.schemeGallery.setSelection(this.selectedSchemeIndex);
    }

    // Applies the current book entry's settings to the reading view.
    static void applyBookSettings(ReadSettingsPanel panel) {
        // The start offset of the current line is saved before any metric changes, and
        // seekToOffset near the end goes back to it after the reflow, so the reader stays at the
        // same place in the text.
        panel.reader.savedOffset = panel.reader.pageView.getCurrentLine().startIndex;
        if (ReaderSettings.nightMode) {
            Map map;
            // Named night themes are read from fixed positions counted from the end of the trimmed
            // schemeList, here size-2 and size-1. Changing the trimming in setupSchemeGallery
            // shifts which entry these pick. Any other theme name keeps the book entry's own
            // values.
            if (ReaderSettings.currentBook.nightThemeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("d19681998b2198715610556cd020f5c389c56a2d57406a82b0cd380f621078c4900807813d923be6c45debd14fa562fc")))) {
                map = (Map) panel.schemeList.get(panel.schemeList.size() - 2);
            } else if (ReaderSettings.currentBook.nightThemeName.equalsIgnoreCase(AESUtils.decrypt("98ae2662f720cae19c0110fefb9a5a5a"))) {
                map = (Map) panel.schemeList.get(panel.schemeList.size() - 1);
            } else {
                map = null;
            }
            // Only a recognized theme name changes currentBook: the negated flag, the text color
            // and either the image or the background color are copied from the chosen entry, while
            // the other of image or color keeps its earlier value.
            if (map != null) {
                ReaderSettings.currentBook.nightImageBackground = !(Boolean) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("abc3621e12b0a4a340926929a0bb08380761b137644ba975207874ce76b0756e63a3a2bdcaff6c1cce4e995e68225fe7e94fbbd9dc193d623164532ae82541df67477ed1258e804d385ff64490b9e7ac281fe9ac8ffc1deca68cd9e2b2d154b2c6e2fd0af3121eb7fda0a6dee6f5c8e0"))));
                ReaderSettings.currentBook.nightTextColor = (Integer) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7a2666886deaf5d69b321ba5367b68a9d85bdf3266b7f180b9d791bc9a428f23ae639b662ff1432198fc0228fdf735dc6829c9fe1f9d3e61bc3497ca6a02b2c3ef8770cdb4bab0739d9211f5b67e2f4ea449e937b8c94dfcab29e51ca77243fa25a33aaf0fc9553750e2832c781760b4"))));
                if (ReaderSettings.currentBook.nightImageBackground) {
                    ReaderSettings.currentBook.nightBackgroundImage = (String) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("664107b22fac1182d9519d9a256c8d87c97eb56fd5234091b3fb46044e295ebe696f7e60429793f6047b820d9767a39053224dc9d0c25259ef2f6ecd80f4f356d6d3249ac8a7e506c0f3ccb138c6a5647dc22a645f59d4f0384b3f17a8ebb27bff51d93d89717ed35149fcc1de322dba"))));
                } else {
                    ReaderSettings.currentBook.nightBackgroundColor = (Integer) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))));
                }
            }
            // The night fields of currentBook are then copied into the global night fields,
            // whether or not a theme entry was applied above.
            ReaderSettings.nightTextColor = ReaderSettings.currentBook.nightTextColor;
            ReaderSettings.nightImageBackground = ReaderSettings.currentBook.nightImageBackground;
            ReaderSettings.nightBackgroundImage = ReaderSettings.currentBook.nightBackgroundImage;
            ReaderSettings.nightBackgroundColor = ReaderSettings.currentBook.nightBackgroundColor;
        } else {
            Map map;
            // Day themes use positions size-4, size-3 and size-2, which rely on the day list shape
            // built in setupSchemeGallery.
            if (ReaderSettings.currentBook.dayThemeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt("d19681998b2198715610556cd020f5c389c56a2d57406a82b0cd380f621078c4900807813d923be6c45debd14fa562fc")))) {
                // With the five-entry day list from the trimming example, size-4, size-3 and
                // size-2 are positions 1, 2 and 3, the original entries 1, 2 and 3.
                map = (Map) panel.schemeList.get(panel.schemeList.size() - 4);
            } else if (ReaderSettings.currentBook.dayThemeName.equalsIgnoreCase(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0e8b02bb38f276fbf7c68f94d2fbc86906e6d52b30031542307dc63d469a6ed51aa397de3af39213a8492a2c6c5b606b4dd384b23df41c1e9a5c392191e43fa7cd88b373cd5d678d9f6e08730dcd7e0c94fa20a3b4d1f74ae27fdf9737cf129dbbcd31d31b2f7ac05be16c4f719a6bd5"))))) {
                map = (Map) panel.schemeList.get(panel.schemeList.size() - 3);
            } else if (ReaderSettings.currentBook.dayThemeName.equalsIgnoreCase(AESUtils.decrypt("5f85e1339f8055dad97762c6a84d65e4"))) {
                map = (Map) panel.schemeList.get(panel.schemeList.size() - 2);
            } else {
                map = null;
            }
            // As in the night branch, the chosen entry overwrites the day fields of currentBook
            // before they are copied to the globals.
            if (map != null) {
                ReaderSettings.currentBook.dayImageBackground = !(Boolean) map.get(AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")));
                ReaderSettings.currentBook.dayTextColor = (Integer) map.get(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"));
                if (ReaderSettings.currentBook.dayImageBackground) {
                    ReaderSettings.currentBook.dayBackgroundImage = (String) map.get(AESUtils.decrypt(AESUtils.decrypt("d12b947bcdecfe4ee02a1ac35d8312d83a6579e1db10b665e39d97d708f1fb230f765707c95adb301970897e6f7c16ae")));
                } else {
                    ReaderSettings.currentBook.dayBackgroundColor = (Integer) map.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))));
                }
            }
            ReaderSettings.dayTextColor = ReaderSettings.currentBook.dayTextColor;
            ReaderSettings.dayImageBackground = ReaderSettings.currentBook.dayImageBackground;
            ReaderSettings.dayBackgroundImage = ReaderSettings.currentBook.dayBackgroundImage;
            ReaderSettings.dayBackgroundColor = ReaderSettings.currentBook.dayBackgroundColor;
        }
        // From here on every step reads the global ReaderSettings fields, which now hold the book
        // entry's values for fonts, spacing, margins, brightness and styles.
        ReaderSettings.fontPath = ReaderSettings.currentBook.fontPath;
        ReaderSettings.fontSize = ReaderSettings.currentBook.fontSize;
        ReaderSettings.verticalMargin = ReaderSettings.currentBook.verticalMargin;
        ReaderSettings.lineSpacing = ReaderSettings.currentBook.lineSpacing;
        ReaderSettings.paragraphSpacing = ReaderSettings.currentBook.paragraphSpacing;
        ReaderSettings.horizontalMargin = ReaderSettings.currentBook.horizontalMargin;
        ReaderSettings.letterSpacing = ReaderSettings.currentBook.letterSpacing;
        ReaderSettings.indentMode = ReaderSettings.currentBook.indentMode;
        ReaderSettings.brightness = ReaderSettings.currentBook.brightness;
        ReaderSettings.textStyle = ReaderSettings.currentBook.textStyle;
        ReaderSettings.textStyleLevel = ReaderSettings.currentBook.textStyleLevel;
        ReaderSettings.headerStyle = ReaderSettings.currentBook.headerStyle;
        ReaderSettings.footerStyle = ReaderSettings.currentBook.footerStyle;
        ReaderSettings.statusStyle = ReaderSettings.currentBook.statusStyle;
        ReaderSettings.boldText = ReaderSettings.currentBook.boldText;
        ReaderSettings.antiAlias = ReaderSettings.currentBook.antiAlias;
        android.view.WindowManager.LayoutParams params = panel.reader.getWindow().getAttributes();
        // Brightness is divided by 100 into the window's screenBrightness, so for example 60
        // becomes 0.6.
        params.screenBrightness = ReaderSettings.brightness / 100.0F;
        panel.reader.getWindow().setAttributes(params);
        // The page background is either the image applied by TextReader.applyBackgroundImage,
        // passing true for night, or a plain color; the text color is set after it in both modes.
        if (!ReaderSettings.nightMode) {
            if (ReaderSettings.dayImageBackground) {
                TextReader.applyBackgroundImage(panel.reader, false);
            } else {
                panel.reader.pageView.setPageBackgroundColor(ReaderSettings.dayBackgroundColor);
            }
            panel.reader.pageView.setTextColor(ReaderSettings.dayTextColor);
        } else {
            if (ReaderSettings.nightImageBackground) {
                TextReader.applyBackgroundImage(panel.reader, true);
            } else {
                panel.reader.pageView.setPageBackgroundColor(ReaderSettings.nightBackgroundColor);
            }
            panel.reader.pageView.setTextColor(ReaderSettings.nightTextColor);
        }
        // A null or empty font path passes null to setTypefaceFromFile; otherwise a false result
        // from it triggers the fallback below.
        if (ReaderSettings.fontPath != null && ReaderSettings.fontPath.length() > 0) {
            // the font could not be loaded: fall back to the first font entry
            if (!panel.reader.pageView.setTypefaceFromFile(ReaderSettings.fontPath, true)) {
                // The fallback puts the font gallery back on its first entry and replaces the
                // global font path, the per-book font path and the book's font name, so
                // currentBook no longer points at the file that failed.
                panel.selectedFontIndex = 0;
                panel.fontGallery.reset();
                panel.fontGallery.setSelection(0);
                ReaderSettings.fontPath = AESUtils.decrypt("3151ba44c8acdebc0f64ff84d9cb7030");
                ReaderSettings.currentBook.fontPath = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
                ReaderSettings.currentBook.fontName = AESUtils.decrypt(AESUtils.decrypt("00c62148608d1d821eff521fedeced8b9db2b60a23f0f962e7605bedfe67a8ea3b46b207d3d0b242d8cec8d6e6afe80e"));
            }
        } else {
            // Here the return value is not checked, so no fallback runs on this path.
            panel.reader.pageView.setTypefaceFromFile((String) null, true);
        }
        panel.reader.pageView.setLineSpacing(ReaderSettings.lineSpacing);
        // Paragraph spacing, indent mode and text style stay in ReaderSettings (set above): the
        // page view draws none of them. The side margin is the padding its lines are laid out in.
        ReaderSettings.cachedPadding = ReaderSettings.horizontalMargin;
        panel.reader.pageView.setBold(ReaderSettings.boldText);
        panel.reader.pageView.setAntiAlias(ReaderSettings.antiAlias);
        // Font size is applied last among the metrics; then the saved offset is sought, the layout
        // reflowed and the page redrawn, in that order.
        panel.reader.pageView.setFontSize(ReaderSettings.fontSize);
        panel.reader.pageView.seekToOffset(panel.reader.savedOffset);
        panel.reader.pageView.reflowLayout();
        panel.reader.pageView.redrawPage();
    }

    /**
     * Returns early when the gallery view is missing, which leaves fontList null for reselectFont
     * and getFontList.
     */
    private void setupFontGallery() {
        if (fontGallery == null) {
            return;
        }

        this.fontList = BookmarkStore.loadTemplates();
        // The walk runs backwards so removing entry i does not shift the entries still to be
        // visited. BookmarkStore.removeFont gets the same index, so its stored list must line up
        // with this one. For five entries with 1 and 3 missing, 3 is removed first, then 1, and 0,
        // 2 and 4 remain.
        for (int i = this.fontList.size() - 1; i >= 0; i--) {
            Map<String, Object> entry = (Map<String, Object>) this.fontList.get(i);
            String path = (String) entry.get(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")));
            // Paths of length 0 or 1 skip the file check and are kept.
            if (path.length() > 1) {
                File file = new File(path);
                if (!file.exists()) {
                    this.fontList.remove(i);
                    BookmarkStore.removeFont(i);
                }
            }
        }

        // Index 0 is the default; the first entry whose name equals the book's fontName ignoring
        // case wins.
        this.selectedFontIndex = 0;

        for (int i = 0; i < this.fontList.size(); i++) {
            Map<String, Object> entry = (Map<String, Object>) this.fontList.get(i);
            if (ReaderSettings.currentBook.fontName.equalsIgnoreCase((String) entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"))))) {
                this.selectedFontIndex = i;
                break;
            }
        }

        // Listeners are attached and the selection is applied only after the adapter holds the
        // pruned list.
        FontListAdapter adapter = new FontListAdapter(this, this.context, this.fontList);
        this.fontGallery.setAdapter(adapter);
        this.fontGallery.setOnItemClickListener(new ItemClickListener(this));
        this.fontGallery.setItemLongClickListener(new LongClickHandler(this, adapter));
        this.fontGallery.setSelection(this.selectedFontIndex);
    }

    // Finds the entry matching the current book entry; only the day list is reselected in the gallery.
    static void reselectTheme(ReadSettingsPanel panel) {
        if (ReaderSettings.nightMode) {
            // Night entries are matched in the same stages as in setupSchemeGallery: flag and
            // name, then image or background color, then text color.
            for (int i = 0; i < panel.schemeList.size(); i++) {
                Map<String, Object> entry = (Map<String, Object>) panel.schemeList.get(i);
                String name = (String) entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
                Boolean flag = (Boolean) entry.get(AESUtils.decrypt(AESUtils.decrypt("76816d60c0078a822a2caafc4e7e75800ba227c97c479bff0654182ab4bffaacb154984950f2ca0de6ebd54d745a15d3")));
                if (!flag.booleanValue() == ReaderSettings.currentBook.nightImageBackground &&
                        ReaderSettings.currentBook.nightThemeName.equalsIgnoreCase(name)) {
                    if (ReaderSettings.currentBook.nightImageBackground) {
                        if (!ReaderSettings.currentBook.nightBackgroundImage.equalsIgnoreCase((String) entry.get(AESUtils.decrypt(AESUtils.decrypt("d12b947bcdecfe4ee02a1ac35d8312d83a6579e1db10b665e39d97d708f1fb230f765707c95adb301970897e6f7c16ae"))))) {
                            continue;
                        }
                    } else if (((Integer) entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1a2b12a003a7795fc878c462c9944c7967d471c1cdbeb5d2a77229939b35967ee8844fdda487395393f749a2a8004943df9a1073c0792c2e43770cab373c6742ef82d5cba33037119c0b46ded5a2bf4dc037f0fee76960e8d749f2b96a158fe0e906cec97f426eee551ef143886b1f12"))))).intValue() != ReaderSettings.currentBook.nightBackgroundColor) {
                        continue;
                    }

                    if (((Integer) entry.get(AESUtils.decrypt("763da8fa5f29c9779287efe8b8b1e1e5"))).intValue() == ReaderSettings.currentBook.nightTextColor) {
                        panel.selectedSchemeIndex = i;
                        // The night branch returns without calling reset or setSelection on
                        // schemeGallery.
                        return;
                    }
                }
            }
            // With no full match the previous selectedSchemeIndex stays in place.
            return;
        }

        // Day matching ends at the image or background color check and does not compare the text
        // color, so the first entry agreeing on flag, name and image or color is selected; with no
        // match the previous index is kept.
        for (int i = 0; i < panel.schemeList.size(); i++) {
            Map<String, Object> entry = (Map<String, Object>) panel.schemeList.get(i);
            String name = (String) entry.get(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")));
            boolean flag = !(Boolean) entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("abc3621e12b0a4a340926929a0bb08380761b137644ba975207874ce76b0756e63a3a2bdcaff6c1cce4e995e68225fe7e94fbbd9dc193d623164532ae82541df67477ed1258e804d385ff64490b9e7ac281fe9ac8ffc1deca68cd9e2b2d154b2c6e2fd0af3121eb7fda0a6dee6f5c8e0"))));
            if (flag == ReaderSettings.currentBook.dayImageBackground &&
                    ReaderSettings.currentBook.dayThemeName.equalsIgnoreCase(name)) {
                if (ReaderSettings.currentBook.dayImageBackground) {
                    String image = (String) entry.get(AESUtils.decrypt("d1855ca10ed897b2462e6c943c23cda3"));
                    if (ReaderSettings.currentBook.dayBackgroundImage.equalsIgnoreCase(image)) {
                        panel.selectedSchemeIndex = i;
                        break;
                    }
                } else {
                    Integer color = (Integer) entry.get(AESUtils.decrypt(AESUtils.decrypt("2f54d48cdd3ea4afc9f9dedf438bb2d29f64e60720bd9174eb3867fbc44454b8bac00707281d13fdcc30e8f818bd7b56")));
                    if (color.intValue() == ReaderSettings.currentBook.dayBackgroundColor) {
                        panel.selectedSchemeIndex = i;
                        break;
                    }
                }
            }
        }
        // reset comes before setSelection, so the selection is applied to the fresh layout.
        panel.schemeGallery.reset();
        panel.schemeGallery.setSelection(panel.selectedSchemeIndex);
    }

    // Reselects the font entry matching the current book entry.
    static void reselectFont(ReadSettingsPanel panel) {
        // The first entry whose name equals the current font name ignoring case is selected. With
        // no match, the previous selectedFontIndex is kept.
        for (int i = 0; i < panel.fontList.size(); i++) {
            Map<String, Object> entry = (Map<String, Object>) panel.fontList.get(i);
            String name = (String) entry.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
            if (ReaderSettings.currentBook.fontName.equalsIgnoreCase(name)) {
                panel.selectedFontIndex = i;
                break;
            }
        }
        // The gallery is reset and reselected even when no name matched, which reapplies the
        // previous index.
        panel.fontGallery.reset();
        panel.fontGallery.setSelection(panel.selectedFontIndex);
    }

    // Rebuilds the layout option rows from the current book entry and refreshes their gallery.
    static void rebuildLayoutOptions(ReadSettingsPanel panel) {
        // Requires a panel built with a layout gallery, since layoutRowList is created only then.
        // The list is refilled in place rather than replaced.
        panel.layoutRowList.clear();
        Map<String, Object> layoutRow;

        layoutRow = new HashMap();
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("bbe26b252e70a0e09c5e668f24aa0cc31554264ea01da7ef193bf43f25900b619d994044c7d54c8cefaf6bf5034e16fff32bd861d10719d3388cf74482784a566e6b768fa6070c6e21794f310793a5cd52feac0237d66edc69b17ace18c9732a407c8b15c25c80f64b07e495470cd9fb"))));
        // Values are boxed explicitly with Integer.valueOf here; the stored numbers are the same
        // as the constructor's.
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                Integer.valueOf(ReaderSettings.currentBook.fontSize));
        panel.layoutRowList.add(layoutRow);

        layoutRow = new HashMap();
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                AESUtils.decrypt("0ee7d0544001a3b5b1750c8c5e6f2afe"));
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                Integer.valueOf(ReaderSettings.currentBook.letterSpacing));
        panel.layoutRowList.add(layoutRow);

        layoutRow = new HashMap();
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("936c40c2a5fd01d26d8a9e5fa2c702da6dbfa60846dc81ca1e82a7ecd8d22ad0f163a0272cb6a6f47977b386f4001adfb17254f6f4e6a219d4c1994f13bf8f9298bad904da15ee5bea85d9a1b3dcfee2344364c23b0ff32e2e571fc01b8d0270a9e7707b215cdee25076d7fcca1f38b9"))));
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                ReaderSettings.currentBook.lineSpacing);
        panel.layoutRowList.add(layoutRow);

        layoutRow = new HashMap();
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                AESUtils.decrypt("f00c64ed9b3b7ed309ceb2b7c11ad9c9"));
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                Integer.valueOf(ReaderSettings.currentBook.paragraphSpacing));
        panel.layoutRowList.add(layoutRow);

        layoutRow = new HashMap();
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                AESUtils.decrypt("2c04d6e46898a4230edcb5c52bd9396a"));
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                Integer.valueOf(ReaderSettings.currentBook.horizontalMargin));
        panel.layoutRowList.add(layoutRow);

        layoutRow = new HashMap();
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                AESUtils.decrypt(AESUtils.decrypt("4af8a428a898427e1bebe797699cfe1f77f85740ef11351096f4abbd4f958d3b7f35fe4ec8d6b47c5d1df51e7d7e64e4")));
        layoutRow.put(AESUtils.decrypt(AESUtils.decrypt("ccdc61e96b606e844956ada2aa43febd8ecc778d7e05d351f3e4a98f9e14f89f64cb2c91a0212eb0f44bc10c9b3a2132")),
                ReaderSettings.currentBook.verticalMargin);
        panel.layoutRowList.add(layoutRow);

        // The adapter is fetched from the gallery rather than recreated, then notified after
        // reset so the rows redraw with the new values.
        TocListAdapter adapter = (TocListAdapter) panel.layoutRowGallery.getAdapter();
        panel.layoutRowGallery.reset();
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the panel's own list object, not a copy, so changes made by callers show up in the
     * panel; null when the font gallery was missing.
     */
    static List getFontList(ReadSettingsPanel panel) {
        return panel.fontList;
    }

    /**
     * After removal panelView and parentLayout are null, so this must run at most once and only on
     * a fully built panel.
     */
    public final void dismiss() {
        this.parentLayout.removeView(this.panelView);
        this.panelView = null;
        this.parentLayout = null;
    }
}
