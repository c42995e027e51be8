package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.config.BookmarkStore;

import com.fenneLin.config.ReaderSettings;
import com.fenneLin.util.AppHelper;
import com.fenneLin.views.PwdPreference;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** The reader's settings popups and the home menu's settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsTest {
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static TextReader openBook() throws Exception {
        return openBook(1);
    }

    /** A book of 400 paragraphs, each a sentence said that many times. */
    private static TextReader openBook(int times) throws Exception {
        File book = File.createTempFile("book", ".txt");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 400; i++)
            text.append(("Line number " + i + " of the book. ").repeat(times).trim()).append("\n");
        Files.write(book.toPath(), text.toString().getBytes("UTF-8"));
        Bundle extras = new Bundle();
        extras.putString(AESUtils.decrypt("1a42c8102f6568790bd849875c3f8b9f"), book.getPath());
        TextReader reader = Robolectric.buildActivity(TextReader.class, new Intent().putExtras(extras)).setup().get();
        reader.pageView.surfaceChanged(reader.pageView.getHolder(), 0, 480, 800);
        return reader;
    }

    @Test
    public void fontSizeRaisedInTheLayoutPopupPutsFewerLinesOnAPage() throws Exception {
        TextReader reader = openBook();
        int lines = reader.pageView.linesPerPage;
        int size = ReaderSettings.fontSize;

        ReaderLayoutToast toast = settingsTab(reader, ReaderLayoutToast.class);
        toast.itemLayout0.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 10; i++)
            dialog.findViewById(R.id.next_btn).performClick();

        assertEquals(size + 10, ReaderSettings.fontSize);
        assertEquals(String.valueOf(size + 10), toast.valueViews[0].getText().toString());
        assertTrue(reader.pageView.linesPerPage + " < " + lines, reader.pageView.linesPerPage < lines);
    }

    /**
     * The menu shows the settings panel; its button opens the settings popup, and its tab of the
     * layout popup (the first) or of the settings popup is chosen and started as the tab host does.
     */
    static <T extends android.app.Activity> T settingsTab(TextReader reader, Class<T> page) {
        reader.showMenu();
        ShadowLooper.idleMainLooper();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(6, ((ViewGroup) menu.findViewById(R.id.historygallery)).getChildCount());
        menu.findViewById(R.id.closesettings).performClick();
        ReaderSettingTab tab = Robolectric.buildActivity(ReaderSettingTab.class, nextStarted()).setup().get();
        View indicator = new View(tab);
        indicator.setTag(page == ReaderLayoutToast.class ? 0 : 1);
        tab.onClick(indicator);
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf((android.widget.TabHost) tab.findViewById(R.id.settab)).getCurrentTabSpec());
        return Robolectric.buildActivity(page, spec.getContentAsIntent()).setup().get();
    }

    /** The password row's dialog: the old password, the new one, then its first button. */
    private static void changePassword(SystemSetting setting, String old, String now) {
        ListView list = setting.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof PwdPreference)
                list.performItemClick(null, i, i);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editPassword)).setText(old);
        ((EditText) dialog.findViewById(R.id.editConfirm)).setText(now);
        ((LinearLayout) dialog.findViewById(R.id.buttonPanel)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void passwordSetInSystemSettingIsAskedForBySplash() {
        // SystemSetting shows the password row only while no layout popup is open; close those other tests left.
        for (android.app.Activity popup; (popup = ActivityStack.findActivity(ReaderLayoutToast.class)) != null; )
            ActivityStack.removeActivity(popup);
        // No password yet: the empty value Splash takes for none (as StartTest stores it).
        BookmarkStore.putString(StartTest.PASSWORD_KEY, "");
        SystemSetting setting = Robolectric.buildActivity(SystemSetting.class).setup().get();
        changePassword(setting, "", "1234");
        assertEquals(AppHelper.md5Hex("1234"), BookmarkStore.getString(StartTest.PASSWORD_KEY, null));
        // A change with a wrong old password is refused.
        changePassword(setting, "9999", "5555");
        assertEquals(AppHelper.md5Hex("1234"), BookmarkStore.getString(StartTest.PASSWORD_KEY, null));

        Splash splash = Robolectric.buildActivity(Splash.class, StartTest.launcher()).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull(nextStarted());
        ((EditText) splash.findViewById(R.id.splash_password)).setText("1234");
        splash.findViewById(R.id.sign_menu_left_btn).performClick();
        assertEquals(WizardLocal.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static void touch(TextReader reader, int action, float x, float y) {
        reader.onTouch(reader.pageView, MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The menu's row over the grid: brightness, the reading-mode panel, the font shadow. */
    private static void menuButton(TextReader reader, int id) {
        reader.showMenu();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void longPressSelectsTextAndTheToolbarSharesIt() throws Exception {
        TextReader reader = openBook();
        touch(reader, MotionEvent.ACTION_DOWN, 20, 200);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        touch(reader, MotionEvent.ACTION_MOVE, 300, 300);
        touch(reader, MotionEvent.ACTION_UP, 300, 300);
        String selected = reader.pageView.getSelectedText();
        assertTrue(selected, selected.length() > 20 && reader.pageView.getPageText().contains(selected.substring(0, 20)));
        GridView grid = (GridView) reader.findViewById(R.id.tool_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());

        // The fourth cell, share: the selected text goes out, and the toolbar closes with its selection.
        grid.performItemClick(null, 3, 3);
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(selected, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(-1, reader.pageView.getSelectionOffset());
    }

    @Test
    public void brightnessDialogSetsTheWindowBrightness() throws Exception {
        TextReader reader = openBook();
        menuButton(reader, R.id.brightness_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox auto = (CheckBox) dialog.findViewById(R.id.auto_chkbtn);
        auto.setChecked(false);
        int level = ((SeekBar) dialog.findViewById(R.id.seekbar_entry)).getProgress();
        dialog.findViewById(R.id.seekbar_next).performClick();
        assertEquals((level + 1) / 100f, reader.getWindow().getAttributes().screenBrightness, 1e-6);
        assertEquals(level + 1, ReaderSettings.nightMode ? ReaderSettings.nightBrightness : ReaderSettings.dayBrightness);
        auto.setChecked(true);
        assertEquals(-1f, reader.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void searchBarStepsToTheNextAndBackToTheFirstHit() throws Exception {
        TextReader reader = openBook();
        TextReader.showSearchDialog(reader);
        android.app.AlertDialog search = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) Shadows.shadowOf(search).getView()).getChildAt(0)).setText("number 3");
        search.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        int first = reader.searchOffset;
        Intent started = nextStarted();
        assertEquals(UpDownNaviBar.class.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<UpDownNaviBar> controller = Robolectric.buildActivity(UpDownNaviBar.class, started).setup();
        UpDownNaviBar bar = controller.get();

        bar.findViewById(R.id.updownvecbtn_1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reader.searchOffset > first);
        assertEquals("number 3", reader.pageView.getSelectedText());
        bar.findViewById(R.id.updownvecbtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(first, reader.searchOffset);
        // Closing the bar drops the search's marks.
        bar.findViewById(R.id.updownvecbtn_2).performClick();
        assertTrue(bar.isFinishing());
        controller.destroy();
        assertEquals(0, reader.searchState);
        assertEquals(-1, reader.pageView.getSelectionOffset());
    }

    /** Opens the colour picker on the reader's colours, picks a colour and taps one of its buttons. */
    private static void pickColour(TextReader reader, int colour, int button) {
        TextReader.openCustomTheme(reader);
        org.robolectric.android.controller.ActivityController<ColorPicker> picker = Robolectric.buildActivity(ColorPicker.class, nextStarted()).setup();
        picker.get().onPageChanged(colour);
        picker.get().findViewById(button).performClick();
        picker.destroy();
    }

    @Test
    public void colourPickerAppliesOrCancelsItsColour() throws Exception {
        TextReader reader = openBook();
        boolean night = ReaderSettings.nightMode;
        pickColour(reader, 0xff123456, R.id.colorPicker1);
        assertEquals(0xff123456, night ? ReaderSettings.nightTextColor : ReaderSettings.dayTextColor);
        pickColour(reader, 0xff654321, R.id.colorPicker2);
        assertEquals(0xff123456, night ? ReaderSettings.nightTextColor : ReaderSettings.dayTextColor);
    }

    @Test
    public void fontShadowPanelMovesTheReadersShadow() throws Exception {
        TextReader reader = openBook();
        menuButton(reader, R.id.btn_font_shadow);
        FontShadowSettingTab tab = Robolectric.buildActivity(FontShadowSettingTab.class, nextStarted()).setup().get();
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf((android.widget.TabHost) tab.findViewById(R.id.main_tabhost)).getCurrentTabSpec());
        FontShadowParamPanel panel = Robolectric.buildActivity(FontShadowParamPanel.class, spec.getContentAsIntent()).setup().get();
        ((SeekBar) panel.findViewById(R.id.sbFontBlur)).setProgress(9 + 4);
        assertEquals(4, ReaderSettings.shadowDx);
    }

    @Test
    public void readingModePanelSwitchesTheModeAndATouchClosesIt() throws Exception {
        TextReader reader = openBook();
        int mode = ReaderSettings.mode;
        menuButton(reader, R.id.btn_readmode);
        ShadowLooper.idleMainLooper();
        tapItem(reader, R.id.selIcon1, 1 - Math.min(mode, 1));
        assertEquals(1 - Math.min(mode, 1), ReaderSettings.mode);
        assertEquals(mode == 0 ? 6 : 3, ((com.fenneLin.views.MyGallery) reader.findViewById(R.id.selIcon2)).getAdapter().getCount());

        // The mode is the page view's: page turning, scrolling, or turning by taps only; its
        // option is the page view's page animation in mode 0 and its flip style in the others.
        assertEquals(ReaderSettings.mode, ReaderSettings.readMode);
        tapItem(reader, R.id.selIcon2, 2);
        assertEquals(2, mode == 0 ? ReaderSettings.flipStyle : ReaderSettings.pageAnimation);

        touch(reader, MotionEvent.ACTION_DOWN, 240, 100);
        assertNull(reader.findViewById(R.id.selIcon1));
        reader.setColorMode(mode);
    }

    /** A tap on the item of that place in one of the bottom panel's strips. */
    private static void tapItem(TextReader reader, int strip, int position) {
        ShadowLooper.idleMainLooper();
        com.fenneLin.views.MyGallery gallery = (com.fenneLin.views.MyGallery) reader.findViewById(strip);
        View item = gallery.getChildAt(position);
        float x = (item.getLeft() + item.getRight()) / 2f;
        gallery.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        gallery.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void sideMarginRaisedInTheLayoutPopupGivesShorterLines() throws Exception {
        TextReader reader = openBook(20);
        int length = reader.pageView.getCurrentLine().charCount;
        ReaderLayoutToast toast = settingsTab(reader, ReaderLayoutToast.class);
        // The margins row: side, top and bottom, each with its - and +.
        toast.itemLayout2.performClick();
        for (int i = 0; i < 40; i++)
            ShadowDialog.getLatestDialog().findViewById(R.id.next_btn1).performClick();
        assertTrue(reader.pageView.getCurrentLine().charCount + " < " + length, reader.pageView.getCurrentLine().charCount < length);
        reader.adjustSetting(2, ReaderSettings.horizontalMargin - 40);
    }

    @Test
    public void aLayoutStepStopsAtTheEndOfItsSlider() throws Exception {
        TextReader reader = openBook();
        String top = reader.pageView.getCurrentLine().text;
        int spacing = ReaderSettings.letterSpacing;
        ReaderLayoutToast toast = settingsTab(reader, ReaderLayoutToast.class);
        // Character spacing runs from -6 to 30 on its slider; "-" is pressed past its start.
        toast.itemLayout3.performClick();
        for (int i = 0; i < 40; i++)
            ShadowDialog.getLatestDialog().findViewById(R.id.prev_btn).performClick();
        assertEquals(-6, ReaderSettings.letterSpacing);
        assertEquals("-6", toast.valueViews[3].getText().toString());
        assertEquals(top, reader.pageView.getCurrentLine().text);
        reader.adjustSetting(3, spacing);
    }

    @Test
    public void fontSizeSetInTheLayoutPopupIsThereAfterARestart() throws Exception {
        TextReader reader = openBook();
        int size = ReaderSettings.fontSize;
        settingsTab(reader, ReaderLayoutToast.class).itemLayout0.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.next_btn).performClick();
        int lines = reader.pageView.linesPerPage;
        reader.onPause();

        // A new run starts from the initial values and reads the kept ones back.
        ReaderSettings.fontSize = size;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(size + 1, ReaderSettings.fontSize);
        assertEquals(lines, openBook().pageView.linesPerPage);
        reader.adjustSetting(0, size);
    }

    @Test
    public void settingsPopupRowsSetTheReadingModeAndAutoBrightness() throws Exception {
        TextReader reader = openBook();
        ReaderSettingToast toast = settingsTab(reader, ReaderSettingToast.class);
        // The mode row is the reading mode of the bottom panel; the row above it the mode's option.
        toast.findViewById(R.id.setting_row_color_cfg).performClick();
        assertEquals(1, ReaderSettings.readMode);
        int style = ReaderSettings.flipStyle;
        toast.findViewById(R.id.setting_row_bh).performClick();
        assertEquals((style + 1) % 5, ReaderSettings.flipStyle);
        toast.findViewById(R.id.setting_row_color_cfg).performClick();
        assertEquals(0, ReaderSettings.readMode);

        boolean auto = ReaderSettings.autoBrightness;
        toast.findViewById(R.id.setting_row_auto_brightness).performClick();
        float level = (ReaderSettings.nightMode ? ReaderSettings.nightBrightness : ReaderSettings.dayBrightness) / 100f;
        assertEquals(auto ? level : -1f, reader.getWindow().getAttributes().screenBrightness, 1e-6);
        toast.findViewById(R.id.setting_row_auto_brightness).performClick();
        assertEquals(auto ? -1f : level, reader.getWindow().getAttributes().screenBrightness, 1e-6);
    }

    /** Taps at the middle of the page, or higher up; true when the menu came up. */
    private static boolean menuAt(TextReader reader, int y) {
        reader.closeMenu();
        touch(reader, MotionEvent.ACTION_DOWN, 240, y);
        touch(reader, MotionEvent.ACTION_UP, 240, y);
        return reader.dialog != null;
    }

    @Test
    public void gestureSettingsPlaceAndSwitchTheMenusTapZone() throws Exception {
        // Under the string stand-in the action lists' defaults are hidden numbers; an action is stored for each first.
        for (String key : new String[] {AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("818480bdf59cd9cf03867a73466e44255071b541fc52583c31067b338b8d8c07998c7c7614a30f768c20c7246aa7e70fb01a9a093efe6f1551cb670ce760e0cea0ae697e7ec3818ce7ec60f189b414e1960dfbbe93b6949d9786c7e8d627b17d263043dd70a9addcdd9e3e21a7e818ca795ebe81ee2ead4bebc042412de7ec874f92bb174c144ba6750797898005ff9d4858768d4453b4263aaa3fabce8b0f762045a898070835f89727a7c86514e248"))),
                AESUtils.decrypt(AESUtils.decrypt("47476972ea3ef61c17f6121014c67d8de36d75c6de688a45d0d0a76c3cd348c901579dfa9304ac4535e30fa13ba11c2952531646cf4c0315f67d5ddea381a085970d1d3a37abed40c84b7a006ffcaa3b")),
                AESUtils.decrypt("c31392ebaecab41c1a5d5536ddac8d4cabbd5f31690b39687ed4f0692522eaf3")})
            BookmarkStore.putString(key, "0");
        SystemSetting setting = Robolectric.buildActivity(SystemSetting.class).setup().get();
        ListView list = setting.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((android.preference.Preference) list.getAdapter().getItem(i)).getOnPreferenceClickListener() instanceof ExportClickListener)
                list.performItemClick(null, i, i);
        org.robolectric.android.controller.ActivityController<ReaderGestureSetting> gestures = Robolectric.buildActivity(ReaderGestureSetting.class, nextStarted()).setup();
        // The zone's size and offset: a fifth of the page, its middle at a fifth from the top.
        list = gestures.get().getListView();
        int[] values = {20, 80};
        int seekbars = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof com.fenneLin.views.SeekbarPreference) {
                list.performItemClick(null, i, i);
                ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.strength)).setProgress(values[seekbars++]);
            }
        gestures.pause();
        ReaderSettings.gestureZoneSize = 0;
        ReaderSettings.gestureZoneOffset = 50;
        ReaderSettings.load();

        TextReader reader = openBook();
        assertTrue(menuAt(reader, 160));
        assertFalse(menuAt(reader, 400));
        // Its switch off: no tap zone opens the menu.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof android.preference.CheckBoxPreference)
                list.performItemClick(null, i, i);
        assertFalse(menuAt(reader, 160));
        ReaderSettings.gestureZoneSize = 0;
        ReaderSettings.gestureZoneOffset = 50;
    }

    @Test
    public void pageCountRowsChoiceDialogShowsTheValueAndAppliesAChoice() {
        SystemSetting setting = Robolectric.buildActivity(SystemSetting.class).setup().get();
        ListView list = setting.getListView();
        int row = 0;
        while (!(list.getAdapter().getItem(row) instanceof com.fenneLin.views.MyListPreference)) row++;
        com.fenneLin.views.MyListPreference pageCount = (com.fenneLin.views.MyListPreference) list.getAdapter().getItem(row);
        int old = ReaderSettings.pageCount;
        int chosen = pageCount.findIndexOfValue(String.valueOf(old));
        list.performItemClick(null, row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = (ListView) dialog.findViewById(R.id.listView);
        int other = (chosen + 1) % choices.getAdapter().getCount();
        TextView otherRow = (TextView) choices.getAdapter().getView(other, null, choices);
        assertEquals(pageCount.getEntries()[other].toString(), otherRow.getText().toString());
        choices.getAdapter().getView(chosen, null, choices);
        assertTrue(choices.isItemChecked(chosen));

        choices.performItemClick(otherRow, other, other);
        assertFalse(dialog.isShowing());
        assertEquals(Integer.parseInt(pageCount.getEntryValues()[other].toString()), ReaderSettings.pageCount);
        ReaderSettings.pageCount = old;
    }
}
