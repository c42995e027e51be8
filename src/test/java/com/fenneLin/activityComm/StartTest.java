package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.preference.Preference;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.ServerSettings;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.http.ServerApiUtil;
import com.fenneLin.http.StoreServer;
import com.fenneLin.util.AppHelper;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/** The program's start (Splash, WizardLocal) and its home screen (BottomTab). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The key Splash reads the stored password's MD5 from (SystemSetting's password row writes it). */
    public static final String PASSWORD_KEY = AESUtils.decrypt(AESUtils.decrypt("40ef46be206cc293416c377b9612ba1da43481f5c80615ff44185fc6f3864c72e531a5015c34103eb4f48b5a2329744cc20c1500b5cd2938dc480c0b5fc9ebf60b898c078eda887cf658dd5e063c4efb9476df85f5338f8bd598729f93fbd45698a0cf82b545000f5746995ff73f60442652c5591603214a8a3416d375b59a87f82cbb980d7fc139641125078f4a649368fc85957067945e9bc01e6e221ecce95c2a6157b478efa0aafa0b696e3fb2a2"));

    static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static String nextStarted() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The class the selected tab hosts (Robolectric's TabHost keeps the tab's intent). */
    private static String tabContent() {
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(Shadows.shadowOf(BottomTab.tabHost).getCurrentTabSpec());
        return spec.getContentAsIntent().getComponent().getClassName();
    }

    private static Splash startSplash() {
        Splash splash = Robolectric.buildActivity(Splash.class, launcher()).setup().get();
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        return splash;
    }

    @Test
    public void firstRunShowsWizardLocalThenBottomTabWithItsTabs() {
        // Under the AESUtils stand-in the absent-password default is a non-empty hex string, so
        // "no password" is stored as the empty value Splash tests for.
        BookmarkStore.putString(PASSWORD_KEY, "");
        startSplash();
        assertEquals(WizardLocal.class.getName(), nextStarted());

        WizardLocal wizard = Robolectric.buildActivity(WizardLocal.class).setup().get();
        wizard.findViewById(R.id.confirm).performClick();
        assertEquals(BottomTab.class.getName(), nextStarted());

        Robolectric.buildActivity(BottomTab.class).setup();
        assertEquals(Bookshelf.class.getName(), tabContent());
        BottomTab.tabHost.setCurrentTab(0);
        assertEquals(Fileman.class.getName(), tabContent());
        BottomTab.tabHost.setCurrentTab(2);
        assertEquals(BookStore.class.getName(), tabContent());

        // The wizard's version is saved: the next start goes straight to the home screen.
        startSplash();
        assertEquals(BottomTab.class.getName(), nextStarted());
    }

    @Test
    public void storedPasswordRefusesAWrongEntry() {
        BookmarkStore.putString(PASSWORD_KEY, AppHelper.md5Hex("1234"));
        Splash splash = startSplash();
        assertNull(nextStarted());

        EditText password = (EditText) splash.findViewById(R.id.splash_password);
        password.setText("4321");
        splash.findViewById(R.id.sign_menu_left_btn).performClick();
        assertNull(nextStarted());
        assertTrue(ShadowToast.shownToastCount() > 0);

        password.setText("1234");
        splash.findViewById(R.id.sign_menu_left_btn).performClick();
        assertEquals(WizardLocal.class.getName(), nextStarted());
    }

    @Test
    public void menuItemOpensItsScreenAndTogglesTheNightTheme() {
        BottomTab tab = Robolectric.buildActivity(BottomTab.class).setup().get();
        tab.findViewById(R.id.menu_more).performClick();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        assertEquals(8, grid.getAdapter().getCount());
        TextView label = (TextView) grid.getAdapter().getView(6, null, grid).findViewById(R.id.text);
        assertEquals(tab.getString(R.string.bt_menu_about), label.getText().toString());
        grid.performItemClick(null, 6, 6);
        assertEquals(AboutiBook.class.getName(), nextStarted());

        String day = ThemeManager.getInstance().themeName;
        tab.onOptionSelected(3);
        assertTrue(ThemeManager.getInstance().isDefaultTheme());
        tab.onOptionSelected(3);
        assertEquals(day, ThemeManager.getInstance().themeName);
    }

    @Test
    public void fileTabShowsItsTitleViewAndItsTipOnce() {
        BottomTab tab = Robolectric.buildActivity(BottomTab.class).setup().get();
        View fileIndicator = null;
        for (int i = 0; i < BottomTab.tabHost.getChildCount(); i++)
            if (Integer.valueOf(0).equals(BottomTab.tabHost.getChildAt(i).getTag()))
                fileIndicator = BottomTab.tabHost.getChildAt(i);
        tab.onClick(fileIndicator);
        assertEquals(View.VISIBLE, tab.getFileTabView().getVisibility());
        assertEquals(View.GONE, tab.getShelfTabView().getVisibility());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());

        BottomTab.tabHost.setCurrentTab(1);
        assertEquals(View.VISIBLE, tab.getShelfTabView().getVisibility());
        tip.dismiss();
        tab.onClick(fileIndicator);
        assertEquals(tip, ShadowDialog.getLatestDialog());
    }

    private static BottomTab backTwice() {
        BottomTab tab = Robolectric.buildActivity(BottomTab.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(tab.isFinishing());
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        return tab;
    }

    @Test
    public void backTwiceExitsThroughTheTrialCheckWhichReadsTheTimeTheFirstExitStored() throws Exception {
        // The key the check and SystemSetting's backup write the time under.
        String key = AESUtils.decrypt(AESUtils.decrypt("b3094cb9ff181ea654941995eeffa9cd79551de0c80366b410d7978f4b2c89a3694afdf01e4d15c6cf93bad6d51ca160d1496aa88a497f24c6464665e915684f40d21aee005a2f6107d7fe78086bbc11"));
        assertTrue(backTwice().isFinishing());
        long first = BookmarkStore.getLong(key);
        assertTrue(first > 0);
        Thread.sleep(5);
        // A later exit reads that time and takes the read mode's branch: it stores no new one.
        backTwice();
        assertEquals(first, BookmarkStore.getLong(key));
    }

    @Test
    public void homeKeyStartsTheForegroundService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fc85a56a115f14dece5452c46ee272852da42cc54dcc117aaab5e663fc53048d5ab238d328c3b6f1ff95bbd098dc24f2462523f9822f4e1e24175d022a337ce3056a02a1bb226f5a5724cfc46bc2ecc97c")))
                .putExtra(AESUtils.decrypt("5e49d0004480eb7d38d3a0b086f96de9"), AESUtils.decrypt("23220f3821d27d5beebac2f198db8eff"));
        app.sendBroadcast(home);
        ShadowLooper.idleMainLooper();
        Intent service = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void startOffersTheLocalServersUpdateAndAboutsUpdateRowShowsIt() throws Exception {
        // A data folder whose catalogue offers version 2 for the program's channel.
        java.nio.file.Path data = java.nio.file.Files.createTempDirectory("updates");
        JSONObject catalogue = new JSONObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/store-data/catalogue.json")), "UTF-8"));
        catalogue.put("updates", new JSONObject().put(MyApplication.channelId, new JSONObject().put("versionCode", 2)
                .put("title", "Reader 2").put("description", "Faster pages").put("items", new JSONArray().put("Pages turn faster"))));
        java.nio.file.Files.write(data.resolve("catalogue.json"), catalogue.toString().getBytes("UTF-8"));
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/store-data/settings.json"), data.resolve("settings.json"));
        StoreServer server = new StoreServer(0, data.toFile());
        String before = System.getProperty("store.server");
        System.setProperty("store.server", "http://127.0.0.1:" + server.getPort());
        OnlineStoreTest.forgetHttpManager();
        try {
            Robolectric.buildActivity(BottomTab.class).setup();
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            OnlineStoreTest.waitFor(() -> ServerSettings.updateInfo.hasUpdate && BookmarkStore.getString(ServerSettings.settingsKey, null) != null);
            ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.buttonPanel)).getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            Intent offer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Wizard wizard = Robolectric.buildActivity(Wizard.class, offer).setup().get();
            assertTrue(((TextView) wizard.findViewById(R.id.version_title)).getText().toString().startsWith("Reader 2"));

            AboutiBook about = Robolectric.buildActivity(AboutiBook.class).setup().get();
            ListView rows = about.getListView();
            for (int i = 0; i < rows.getAdapter().getCount(); i++)
                if (((Preference) rows.getAdapter().getItem(i)).getOnPreferenceClickListener() instanceof AboutPreferenceClickListener)
                    rows.performItemClick(null, i, i);
            assertEquals(Wizard.class.getName(), nextStarted());
        } finally {
            ServerSettings.updateInfo = new ServerApiUtil.UpdateInfo();
            OnlineStoreTest.forgetHttpManager();
            server.stop();
            if (before == null) System.clearProperty("store.server");
            else System.setProperty("store.server", before);
        }
    }
}
