package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.fenneLin.config.ReaderSettings;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** The reader's settings popups and the home menu's settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsTest {
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static TextReader openBook() throws Exception {
        File book = File.createTempFile("book", ".txt");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 400; i++)
            text.append("Line number ").append(i).append(" of the book.\n");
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

        // The settings panel's button opens the popup; its first tab is the layout popup.
        TextReader.openExtraSettings(reader);
        ReaderSettingTab tab = Robolectric.buildActivity(ReaderSettingTab.class, nextStarted()).setup().get();
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf((android.widget.TabHost) tab.findViewById(com.fenneLin.R.id.settab)).getCurrentTabSpec());
        ReaderLayoutToast toast = Robolectric.buildActivity(ReaderLayoutToast.class, spec.getContentAsIntent()).setup().get();

        toast.itemLayout0.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 10; i++)
            dialog.findViewById(com.fenneLin.R.id.next_btn).performClick();

        assertEquals(size + 10, ReaderSettings.fontSize);
        assertEquals(String.valueOf(size + 10), toast.valueViews[0].getText().toString());
        assertTrue(reader.pageView.linesPerPage + " < " + lines, reader.pageView.linesPerPage < lines);
    }
}
