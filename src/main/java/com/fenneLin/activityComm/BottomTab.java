/*
 * Hosts the app's main screen: a tab host with three activity tabs (file manager, bookshelf,
 * store), a title view above each tab, a popup grid menu, and handling for update-check results,
 * theme changes and exit. onCreate reads package metadata into ServerSettings, adds the three
 * tabs, applies the theme, selects the bookshelf tab, and schedules a DelayedStartTask three
 * seconds later. Taps on tab indicators and on the menu button all go to onClick. That method
 * either switches tab or, when the tapped tab is already current, opens that tab's own menu.
 * onTabChanged keeps exactly one title view visible for the tab shown. The static instance and
 * tabHost let other activities reach this screen while it exists.
 */
package com.fenneLin.activityComm;

import com.fenneLin.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.MyApplication;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.bookstore.DownloadManager;
import com.fenneLin.config.AppConfig;
import com.fenneLin.config.ServerSettings;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.config.ReaderSettings;
import com.fenneLin.config.StorageSettings;
import com.fenneLin.dialog.CustomDialog;
import com.fenneLin.dialog.DialogFactory;
import com.fenneLin.dialog.DialogHelper;
import com.fenneLin.http.ResultCallback;
import com.fenneLin.http.ServerApiUtil;
import com.fenneLin.http.ServerApiUtil.UpdateInfo;
import com.fenneLin.feedback.FileHelper;
import com.fenneLin.analytics.AnalyticsReporter;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Listens to its own views, to tab changes, and to server request callbacks delivered to onResult.
 */
public class BottomTab extends BaseActivityGroup 
    implements
    View.OnClickListener,
    TabHost.OnTabChangeListener,
    ResultCallback {
  /**
   * Assigned in onCreate and read through getTabHost and applyTheme. It is null until the first
   * onCreate has run.
   */
  public static TabHost tabHost;
  
  /**
   * The top panel that receives the three title views in onCreate.
   */
  private LinearLayout tabContainer;
  
  /**
   * One title view per tab. onTabChanged sets one to VISIBLE and the other two to GONE.
   */
  private View fileTabView;
  private View shelfTabView;
  private View storeTabView;
  
  /**
   * Opens or closes the popup menu through toggleMenuDialog. applyTheme sets its icon.
   */
  private ImageView menuButton;
  
  /**
   * Set to true once request 5 succeeds. After that, onResult no longer shows its "no update" and
   * failure toasts for request 4.
   */
  private boolean updateChecked;
  
  /**
   * Stays 0 until the first back press. After that it holds the start of the current 3500 ms
   * double-press window used in onKeyDown.
   */
  private long lastBackPressTime = 0;
  
  /**
   * Set in onCreate. onDestroy clears it only if it still points at this object, so destroying an
   * older screen does not wipe a newer one.
   */
  private static BottomTab instance;
  
  /**
   * Tab indices in the order onCreate adds the tabs. They are also stored as each indicator's tag,
   * which onClick reads back and compares against these values.
   */
  private static int tabFileman = 0;
  private static int tabBookshelf = 1;
  private static int tabStore = 2;
  
  /**
   * Records the tab index chosen in onCreate and in onClick.
   */
  private int currentTab;
  
  /**
   * Position in MyApplication.pendingList from the last rotateChannel call. It is kept between
   * calls and is reused when no entry matches the current theme name.
   */
  private int channelIndex;
  
  /**
   * Non-null while a menu is open. If the dialog was dismissed some other way, it stays non-null
   * but isShowing() is false, so the next toggle builds a new dialog.
   */
  Dialog menuDialog;
  /**
   * Cached list of label/icon maps for the menu grid, built on the first toggle.
   */
  private ArrayList menuItems;
  
  /**
   * Returns null before onCreate has run and after this screen has been destroyed.
   */
  public static BottomTab getInstance(){
    return instance;
  }
  
  public static TabHost getTabHost(){
    return tabHost;
  }
  
  public BottomTab() {
    super();
  }
  
  // Reads the online configuration parameters and offers a pending update
  final void checkOnlineConfig(){
    // Refreshes ServerSettings before its fields (apiPrefix, updateInfo) are read further down in
    // this method.
    ServerSettings.refreshSettings(this);
    ServerSettings.loadAssetLists(this);
    // With channel config on, the lookup key is built from ServerSettings.apiPrefix plus a fixed
    // suffix. Otherwise a single fixed key is used.
    if(MyApplication.useChannelConfig){
      MyApplication.onlineValue = com.umeng.a.a_2.a(this, String.valueOf(ServerSettings.apiPrefix)
          + AESUtils.decrypt(AESUtils.decrypt("e81e044fe6745b3c798ef0287cd86071be9d5a2dae5fcc4a5a4a4082c866defbaa8e239ff9d070650706ba606cda102e")));
    }else{
      MyApplication.onlineValue = com.umeng.a.a_2.a(this, AESUtils.decrypt("75e89ef57dfc2a2acad6db186916f8d8"));
    }
    // The link is stored only when it is non-null and starts with the expected prefix. In any
    // other case MyApplication.onlineLink keeps its previous value.
    String link = com.umeng.a.a_2.a(this, AESUtils.decrypt("9d3ed65b93dda9b7f7f3f3d23740120a"));
    if(link != null && link.startsWith(AESUtils.decrypt("d9737fdf759aaf5b08211ddf70c7777b"))){
      MyApplication.onlineLink = link;
    }
    String flag = com.umeng.a.a_2.a(this, AESUtils.decrypt("e465ae4bf2229128c3065159e4355aff"));
    // A null or empty value leaves onlineFlag unchanged. Boolean.parseBoolean gives true only for
    // "true" in any letter case, so any other text sets false.
    if(flag != null && flag.length() > 0){
      MyApplication.onlineFlag = Boolean.parseBoolean(flag);
      Logger.log(AESUtils.decrypt("406158ae103ac586d8ad2e955f8e43f31de86d486d2cf73f272c572b2bb1f981") + MyApplication.onlineFlag);
    }
    String secondFlag = com.umeng.a.a_2.a(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5aaf9768e55071a6804daf9cf4aa31a1d9431303c6ebe23325d91f7300933f426fe6bee997082cf080a9d000629952ed15dfdc119928e78d22f314d190a1dab8dcd0e638073fccd38d35662779ed56d2568bccf4135ea8c8b2d2266c4a76d6f4d1463a34d6154e5807140247560a6dac"))));
    // Same rule as onlineFlag: a null or empty value leaves secondOnlineFlag unchanged.
    if(secondFlag != null && secondFlag.length() > 0){
      MyApplication.secondOnlineFlag = Boolean.parseBoolean(secondFlag);
      Logger.log(AESUtils.decrypt(AESUtils.decrypt("a425de4883994a31e53d16d73e71a9d65830db2bd2763e7e6bd6c04d5c0d31411cf2c108b142d35e8573d3968167efcd46a5cd3df766ff0d45ec1963a46d9dc420f079d0469101ca387365c38118bd9a")) + MyApplication.secondOnlineFlag);
    }
    String number = com.umeng.a.a_2.a(this, AESUtils.decrypt(AESUtils.decrypt("a92b3ba5c6a9029a9b2502afed8bba70f0cd08fe1d64ac8e7aab89fbd50d7555dc5fb04f5bc0441aa9563963271462ee1ae6de889d8f3890331fdcf9807e25f129d33ea24554285df2199559ae11014e")));
    // A null or non-numeric value makes parseInt throw, and the catch resets onlineNumber to 0.
    // For example, "7" gives 7, while null or "7a" gives 0.
    try {
      MyApplication.onlineNumber = Integer.parseInt(number);
    }
    catch (Exception e) {
      MyApplication.onlineNumber = 0;
    }
    // A pending update shows a prompt whose buttons go to OpenWizard. With no pending update,
    // Wizard opens directly when a stored flag (default true) holds and the installed versionCode
    // (launchCount) is lower than the server's. For example, installed 12 and server 13 opens the
    // wizard; 13 and 13 does nothing.
    if(ServerSettings.updateInfo.hasUpdate){
      CustomDialog alert = DialogFactory.showTextDialog(this,
          AESUtils.decrypt("711b621b04f2aa7a69efc0ba62196cc9ff1e5c25cda582ad174088e2c7009f19"),
          AESUtils.decrypt("bd47fe7a24c1e614674618fb2c57a7753dfa0c82543205af188f072f2aadc311738cd14332043875836b7ebbb840313408566b13ebedfdd48ddb86cae3564174f5a256931d06ada3097d73ac4b3d3de0b1d74f288d17c8bd69cb1580f905b3cf020fdcc2a644f7235242784a6c971f6758db2a04169345f4be2b84125bb5ad7d"),
          new String[]{AESUtils.decrypt("7d534b70dc22305ff271f79aee38f797"), getString(R.string.cancel)},
          new OpenWizard(this),
          AESUtils.decrypt(AESUtils.decrypt("9c374ffdd02d7ad47fe9fa53f6e508952c961a16d9a1a3907e9a4a86170e0fe9a5e27991a0569051ad091ee0eadfe4d1")));
      alert.enableCancel();
      alert.show();
    }
    else if(BookmarkStore.getBoolean(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("14b66dff4b692b815cd911750440f32f1fab6e0449a79d943aabfa646f69b2be1b20852bf4368cd9bfb042b9566e128b9634efc81e785aceb101a265e7902d27d629759d8ebada129cb24cdf46a6e0a462063de4b630ff3d67e3fe59c337422d2859206efbbac1baba99150fcde1e05cb34788e7b302b8bc4eda437ddb466c1c09b8c35fbb5d920df5fe118c365228d228156128ac8d1bf367d5ae2841a36fe25d8ab106b378baaf511ec20c74a05282"))), true)
        && MyApplication.launchCount < ServerSettings.updateInfo.versionCode){
      // The update info goes to Wizard as an intent extra, so UpdateInfo must stay storable in an
      // Intent.
      Intent intent = new Intent(this, Wizard.class);
      intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83bd6b9899cf20b9c55f688ab9b324d89d666831f6e5f2e5afc30a4c0e60598223498733194e3da2a467914a026c918195ae0d20fc84c76519055f1d34a0f877b4ce2e102a2a8bccdcadf037631d8fc685c7d742e8991a33d3f9e13a5dd217991d83c3ca01f0aa1ee62da6d80542a917"))), ServerSettings.updateInfo);
      startActivity(intent);
    }
  }
  
  /**
   * Has three branches. With initBookshelf true it switches theme, as menu entry 3 does. With it
   * false, only hybrid storage acts, and only on a non-default theme. Otherwise it acts only on
   * the default theme. Each switch goes through MyApplication.refreshActivities with a theme name.
   */
  public final void initStorage(boolean initBookshelf){
    boolean flag = true;
    if(initBookshelf){
      // On the default theme, switching means returning to the theme name ThemeManager last
      // recorded.
      if(ThemeManager.getInstance().isDefaultTheme()){
        MyApplication.getInstance();
        MyApplication.refreshActivities(ThemeManager.getInstance().lastThemeName);
      }
      else{
        // flag starts true and becomes false when the stored key is missing or its counter is 0 or
        // less. A true flag means the fixed theme can be applied without importing first.
        if(BookmarkStore.hasKey(AESUtils.decrypt("51cc9fe17ad405c0de45322ad21aadd0"))){
          if(BookmarkStore.getInt(AESUtils.decrypt(AESUtils.decrypt("8af9fde45865de2edab2644b9620126631fce3c80118f5a874797b16d90d8670d773c4b3a36af8328c34f236f8c80dfc"))) <= 0){
            flag = false;
          }
        }
        else{
          flag = false;
        }
        if(flag){
          MyApplication.getInstance();
          MyApplication.refreshActivities(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b7941a875273cf0c162110ef6e0f474ad685e432621cef71eba43b7fb05b6123addd2952a15292fab904bcb012f6058b565be0a124934f2ad7a4698d344a4a96f4728b5a9d0b61894d0bae3451c5a1eb07acefd287f1be930381e3a1668cbf3e58e86d547e21a07c06858cabd2bde3ef"))));
        }
        else{
          // The fallback reads a bundled asset into BookmarkStore. The theme is refreshed only if
          // the import reports success, and the counter is then set to 1 so the next call takes
          // the direct path. An IOException is only printed, so the theme stays unchanged.
          try {
            AssetManager assetmanager = getAssets();
            InputStream inputstream = assetmanager.open(AESUtils.decrypt(AESUtils.decrypt("f3ad85e37134a22d7fda4eeec450c254d12f3c1f47aed2cde5e499867adee3c4e53df147e4a754409394c30c9c9c3bb9")));
            if(BookmarkStore.importStream(inputstream)){
              MyApplication.getInstance();
              MyApplication.refreshActivities(AESUtils.decrypt(AESUtils.decrypt("be30875caad6462c1bef28cbbfafb732ffeea1ac220515536d1f0ea61b49f5881468b59423bb48fb2b43e31577f8dfb5")));
              BookmarkStore.putInt(AESUtils.decrypt(AESUtils.decrypt("8af9fde45865de2edab2644b9620126631fce3c80118f5a874797b16d90d8670d773c4b3a36af8328c34f236f8c80dfc")), 1);
            }
          } 
          catch (IOException ioexception) {
            ioexception.printStackTrace();
          }
        }
      }
    }else if(StorageSettings.useHybridStorage){
      // Same check-then-import sequence as above, but gated on storage settings instead of an
      // explicit request, and skipped entirely on the default theme.
      if(!ThemeManager.getInstance().isDefaultTheme()){
        if(BookmarkStore.hasKey(AESUtils.decrypt(AESUtils.decrypt("be30875caad6462c1bef28cbbfafb732ffeea1ac220515536d1f0ea61b49f5881468b59423bb48fb2b43e31577f8dfb5")))){
          if(BookmarkStore.getInt(AESUtils.decrypt("6e7bd83f6cfff9f9840979663c7d6d5a")) <= 0){
            flag = false;
          }
        }
        else{
          flag = false;
        }
        if(flag){
          MyApplication.getInstance();
          MyApplication.refreshActivities(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b7941a875273cf0c162110ef6e0f474ad685e432621cef71eba43b7fb05b6123addd2952a15292fab904bcb012f6058b565be0a124934f2ad7a4698d344a4a96f4728b5a9d0b61894d0bae3451c5a1eb07acefd287f1be930381e3a1668cbf3e58e86d547e21a07c06858cabd2bde3ef"))));
        }else{
          try {
            AssetManager assetmanager = getAssets();
            String s = AESUtils.decrypt(AESUtils.decrypt("f3ad85e37134a22d7fda4eeec450c254d12f3c1f47aed2cde5e499867adee3c4e53df147e4a754409394c30c9c9c3bb9"));
            // As above, the theme is refreshed and the counter set to 1 only after a successful
            // import.
            if(BookmarkStore.importStream(assetmanager.open(s))){
              MyApplication.getInstance();
              MyApplication.refreshActivities(AESUtils.decrypt("51cc9fe17ad405c0de45322ad21aadd0"));
              BookmarkStore.putInt(AESUtils.decrypt("6e7bd83f6cfff9f9840979663c7d6d5a"), 1);
            }
          }
          catch (IOException ioexception) {
            ioexception.printStackTrace();
          }
        }
      }
    }
    else if(ThemeManager.getInstance().isDefaultTheme()){
      // With neither hybrid storage nor an explicit request, only the default theme triggers a
      // switch back to the last recorded theme.
      MyApplication.getInstance();
      MyApplication.refreshActivities(ThemeManager.getInstance().lastThemeName);
    }
  }
  
  /**
   * Calling this while the menu is showing closes it and returns. Otherwise it builds the menu
   * dialog and shows it anchored above the bottom tab bar.
   */
  private void toggleMenuDialog(){
    if(menuDialog != null && menuDialog.isShowing()){
      menuDialog.dismiss();
      menuDialog = null;
      return;
    }
    // Every entry keeps its label and icon under the keys the adapter below reads them with.
    // The item list is built once and reused. Later calls only refresh the label of entry 3, which
    // depends on whether a custom theme is active.
    if(menuItems == null){
      // Eight entries in a fixed order. By meaning, they line up with onOptionSelected cases 0 to
      // 7, so keep both in the same order when adding or moving an entry.
      menuItems = new ArrayList();
      Map item;
      item = new HashMap();
      // Entry 0 is chosen from ServerSettings.loadStrategy only when the list is first built. A
      // later change to loadStrategy does not alter it, because only entry 3 is refreshed.
      if(ServerSettings.loadStrategy == 1){
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_share));
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_share);
        menuItems.add(item);
      }else{
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_downloadmgr));
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_downloadmgr);
        menuItems.add(item);
      }
      item = new HashMap();
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_readerassist));
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_readassist);
      menuItems.add(item);
      
      item = new HashMap();
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_wifitransfer));
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_wifi);
      menuItems.add(item);
      
      item = new HashMap();
      // Same isDefaultTheme test as the refresh branch below, so the label always follows the
      // current theme when the menu opens.
      if(ThemeManager.getInstance().isDefaultTheme()){
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_daymode));
      }else{
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_nightmode));
      }
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_nightmode);
      menuItems.add(item);
    
      item = new HashMap();
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_setting));
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_setting);
      menuItems.add(item);
      
      item = new HashMap();
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_share));
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_share);
      menuItems.add(item);
      
      item = new HashMap();
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_about));
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_about);
      menuItems.add(item);
      
      item = new HashMap();
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_exit));
      item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))), R.drawable.bt_exit);
      menuItems.add(item);
    }
    else{
      // Index 3 is the theme entry only because of the build order above. Inserting an entry
      // before it would make this update the wrong map.
      Map item = ((Map)menuItems.get(3));
      if(ThemeManager.getInstance().isDefaultTheme()){
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_daymode));
      }else{
        item.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869"))), getString(R.string.bt_menu_nightmode));
      }
    }
    
    // A new Dialog is created on every open and replaces the previous reference.
    menuDialog = new Dialog(this);
    // The popup style is applied to the dialog's context before the content view is inflated.
    menuDialog.getContext().setTheme(R.style.popbottom_right_menu_style);
    menuDialog.setCanceledOnTouchOutside(true);
    menuDialog.setContentView(R.layout.bottomtab_menu);
    // BackKeyDismissListener handles key presses while the menu has focus.
    menuDialog.setOnKeyListener(new BackKeyDismissListener(this));
    
    GridView gv = (GridView)menuDialog.findViewById(R.id.gridview);
    // The from-keys must be the same strings used as map keys above: the icon key binds to
    // R.id.image and the label key to R.id.text. A mismatch leaves the cells blank.
    SimpleAdapter simpleadapter = new SimpleAdapter(this, menuItems, R.layout.bottomtab_menu_item, new String[]{
        AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("379770c0c200c7ce092e7eb420526812d5fe9a851608494681469f5f88e4652057697262d45ec2c32a2fa549607c12c6c6bff62863b063887176221cbc2ceb4ad5844977c6996f202001e0a2413f49c61d5124daf44237f14115119ac3438199460dabdba7b070ed049fc01ed8a4ff11"))),
        AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c9f7ccdcdec0b54fdc868fd08c1c76bfcaf63657eaf08a4f07a436435a8f11a7b48bfd50262f516ae0a2b6a08e4789fde56944885a6b070ba51eea97bb9af601ac0e24e1dbee2ffe16160ce877415c3d8286913f0d4de17b0aedb8ec1b9bc971531c86c5f931c0b4dcbe382bcf341869")))
    }, new int[]{R.id.image, R.id.text});
    gv.setAdapter(simpleadapter);
    
    Window w = menuDialog.getWindow();
    WindowManager.LayoutParams p = w.getAttributes();
    // Width is the window width minus 6 dp, and x is 3 dp. For example, a 720 px window at density
    // 2 gives a 708 px menu with 6 px margins on each side. With gravity BOTTOM|RIGHT, x and y
    // count from the right and bottom edges, so y = bar height lifts the menu above the tab bar.
    p.width = getWindow().getDecorView().getWidth() - AppHelper.dpToPx(this, 6.0F);
    p.height = WindowManager.LayoutParams.WRAP_CONTENT;
    p.y = getResources().getDimensionPixelOffset(R.dimen.mainview_cba_height);
    p.x = AppHelper.dpToPx(this, 3.0F);
    p.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    w.setAttributes(p);
    w.setWindowAnimations(R.style.customdialoganim);
    // Item taps go to DialogItemClickListener, which holds this activity.
    gv.setOnItemClickListener(new DialogItemClickListener(this));
    menuDialog.show();
  }
  
  /**
   * Runs the action for a menu position. It always returns false.
   */
  public final boolean onOptionSelected(int itemId){
    switch (itemId) {
    case 0:
      // With loadStrategy 1, entry 0 is share. The break inside the if stops it from also opening
      // the download manager.
      if(ServerSettings.loadStrategy == 1){
        AnalyticsReporter.reportEvent(this, AESUtils.decrypt("993f0a3733a6e9874429863b0533f6bc"));
        FileHelper.shareApk(this);
        break;
      }
      startActivity(new Intent(getBaseContext(), BsDownloadMgr.class));
      break;
    case 1:
    {
      Intent i3 = new Intent(getBaseContext(), ExtraReader.class);
      startActivity(i3);
      break;
    }
    case 2:
    {
      Intent ftpCfgIntent = new Intent(this, FtpServer.class);
      startActivity(ftpCfgIntent);
      break;
    }
    case 3:
      // Entry 3 switches theme. initStorage(true) picks the direction from whether the default
      // theme is active.
      initStorage(true);
      break;
    case 4:
    {
      Intent i2 = new Intent(getBaseContext(), SystemSetting.class);
      startActivity(i2);
      break;
    }
    case 5:
      AnalyticsReporter.reportEvent(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e100418340e0bc3c021e07b378adfad637f7723998ff4b1dadac4aa0f15b2afe1968351c46846678c050e340897ed8c30365aa9372206702fc51bfe472c7516a662b902b2cf965ccee838f5568959374a6c366acc936c68c9376a4c0859b1288dfc22ea0fbabf64275423bd423b3d43d"))));
      FileHelper.shareApk(this);
      break;
    case 6:
      startActivity(new Intent(this, AboutiBook.class));
      break;
    // The exit prompt text grows with the state: a note is added when downloads are pending, and a
    // question is added when a stored flag (default true) is set. With the flag off and no pending
    // downloads, no dialog appears and checkTrialExpiry runs at once. With the flag off and 2
    // pending, the dialog shows only the download note.
    case 7:
    {
      String message = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92")));
      int left = DownloadManager.getPendingCount();
      if(left > 0){
        message += AESUtils.decrypt(AESUtils.decrypt("38c493367a8c68beb0a7eb47847aa039c5c039611fc2befe5b85cff40612c01f66343cd1d6fb43e87a4bbf4017159bf6afaf3ce1c54a43212541bc70cb447e5d57c90a6486a954273db2587152ce6f89"));
      }
      boolean ready = BookmarkStore.getBoolean(AESUtils.decrypt(AESUtils.decrypt("65d3cd241b35af9095c92524b3e28d3d4a14eb98fdf5ac17bbe7633dcf49c367df7cda25ab2c397c236b616f2b9333e8fa6e96de4e4d20281227ef711f7c79e1838d3b1993069bb5f2e75234bf9946c47a9b7844e3868119656ccce5e53eb3c2dcf3bc6c35dc0f25be905513f7450a7ab2483ef54a5a41b683bcd7f56bb6736a917078a0434c5185a04e7ffbc3c1d2e9793cfe8f2e31719ace0e9ead7a5b15209408549cf8fc22e820fd98f2400336d8")), true);
      if(ready){
        message += getResources().getString(R.string.exit_question);
      }
      if(!ready && left <= 0){
        checkTrialExpiry();
        break;
      }
      // Both buttons report to TabReloadCallback, which decides what each choice does.
      CustomDialog alert = DialogFactory.showTextDialog(this,
          getString(R.string.app_title),
          message, 
          new String[]{
              AESUtils.decrypt(AESUtils.decrypt("b7d5a35c4bb8bc6538f53808f988474ea8987903e1355442499465a891279d84a8c373d111cda923ae2e6010b0ba0233")),
              AESUtils.decrypt("5da53992183b25370938a0a6f35004eb")
          }, 
          new TabReloadCallback(this),
          null);
      alert.enableCancel();
      alert.show();
      break;
    }
    // Id 40 is not one of the eight menu positions. It builds an about dialog by hand from
    // R.layout.about.
    case 40:
    {
      LayoutInflater li = LayoutInflater.from(this);
      View view = li.inflate(R.layout.about, null);
      TextView aboutVersion = (TextView)view.findViewById(R.id.url_tv);
      aboutVersion.setText(AESUtils.decrypt(AESUtils.decrypt("93cd11ed381c4f39cd6fc9f04aadfb5c8579c49d1bafbb3bcbf886ff789fed2be5c72bbcb171e85cd01123dbfe905e5a4b577d2bfe92ae978174929e4bd82204595b053db1155f04180ecb4385ac0197")));
      TextView aboutAssign = (TextView)view.findViewById(R.id.version_tv);
      // If either MyApplication field is null, String.valueOf and concatenation show the text
      // "null" rather than throwing.
      aboutAssign.setText(String.valueOf(MyApplication.apiBaseUrl) + MyApplication.downloadUrl);
      TextView aboutText = (TextView)view.findViewById(R.id.desc_tv);
      String aboutTextString = new StringBuilder(AESUtils.decrypt(AESUtils.decrypt("55fa95e6a70d06651b17031ad2071fc9fa61d2f43d7228f546e31b5d11ae469ec9f00bd0b2ec4354b00c9529bfff0fdc4c80daeddd50bd660677409156b77bb36fde1d7b1f2beb835f6a212b1005f49687a86c0a910aa65a8c89ac3f8f69a2c370ca5387ef404d3ba699efc29339b163f1aaf9e047c85bb94883ba86f40530a8282ca93bbb3ee4880519cb2a6b2fb5067835171b368bf2ba5b06e8394fc168cc0b5a90531f47cde415b03a81053cab569d6ff35f69303ef8fdbd4dfacdcc29011bb692aa41d5da5cd501c85a623afac4a6128692e424b7616aba452885dc286fd7e4b0d30b3ffdb809ee466b2db1affc")))
          .append('\n').append('\n')
          .append(AESUtils.decrypt("c04038f032ae1a91aef95d5c3302b8ad")).append('\n')
          .append(AESUtils.decrypt("20f1ba5859b7ed196a1fbb74eb42fc099bc82f6e7b12de36649dbbcdef85ff50")).append('\n')
          .append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("13433f60f089f49067f7600e97bbb388ea04b1c533efc250f509a306449d5327e27230a14155898e431d9f06e6e663765918dfaefe7b3b6327c665cc2176567150dcf4184319fe442f97e6d7ea4d61eace76e5768c2d8300036152ec08b388e8ef685f49c8aa596f856cf02f11a990dece4461e3923df9ca28f55e65f70ee479ba49c1b8df5f84b2dbcc865556c1af15e5a018990c3470509ee2dc80087ca5903d8cea1bf1aecf8d519d7ed06593d44e"))))
          .append('\n')
          .append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("267b9f0184c05e55b9ab40d8e0103d1a8ebe1483c17f39efaae084e9058bc24d67e51bd90583e5dc3bbe5c350b0ce9d13b2936e64a31bafc484bde1bc929a54d7f71bee776f6e3169e9e09b6cde3b1a54580176a3e4897066f60701bf53b030b90fc52d2496adb17dd512815790ee9b029bdbac2ec77a7dc737ae95efdbf483bec62a8af1064be2f07505af56e92b69dc01517a73cd7f294866ce8a1b599be306bfecdb5f3b027b0aa27f93e32bf6492"))))
          .toString();
      aboutText.setText(aboutTextString);
      AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.app_title)
          .setView(view)
          .setPositiveButton(R.string.confirm, new AboutOkListener(this))
          .create();
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
      break;
    }
    default:
      break;
    }
    // Every case ends here, so callers always get false.
    return false;
  }
  
  public final View getFileTabView(){
    return fileTabView;
  }
  
  public final View getShelfTabView(){
    return shelfTabView;
  }
  
  public final View getStoreTabView(){
    return storeTabView;
  }
  
  /**
   * Moves to the next channel in MyApplication.pendingList, filling it from BookmarkStore when
   * empty. It returns false when fewer than two channels exist. Otherwise it finds the entry whose
   * name matches the current theme (ignoring case), steps one forward with wrap-around, and
   * applies it.
   */
  public final boolean rotateChannel(){
    int size = MyApplication.pendingList.size();
    if(size <= 0){
      BookmarkStore.fillChannelList(MyApplication.pendingList);
      size = MyApplication.pendingList.size();
    }
    if(size > 1){
      for(int i = 0; i < size; i++){
        Map channel = (Map)MyApplication.pendingList.get(i);
        String name = (String)channel.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"))));
        String current = ThemeManager.getInstance().themeName;
        // If no entry matches, channelIndex keeps its value from the previous call, and the step
        // starts from there.
        if(name.equalsIgnoreCase(current)){
          channelIndex = i;
          break;
        }
      }
      // Wraps around the list. For example, with 3 channels and a match at index 2, (2 + 1) % 3 =
      // 0.
      channelIndex = (channelIndex + 1) % size;
      Map channel = (Map)MyApplication.pendingList.get(channelIndex);
      // Index 0 applies a fixed theme name instead of the name stored in that entry. Every other
      // index applies its entry's own name.
      if(channelIndex == 0){
        MyApplication.getInstance();
        MyApplication.refreshActivities(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8c1a1c4f176d9c3c1d7c2e328c3af6fcffd1d29dd98c63c92918e3245b1b437458d8dd51720b395a1c94a996d654ed816ac9f6fb839304f4d4c7e09ffd7b57cbe85a9992dc96df7948561d1554c55e2f9ebb780ecd31cb80a1d18171bb67a1ec9857a4759a7813988a1563561bd509a9"))));
      }else{
        MyApplication.getInstance();
        MyApplication.refreshActivities((String)channel.get(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")))));
      }
      return true;
    }
    return false;
  }
    
  /**
   * Closes the other activities tracked by ActivityStack relative to BottomTab, then finishes this
   * screen.
   */
  public final void exitApp(){
    BookmarkStore.getBoolean(AESUtils.decrypt("62102ae58968de6918cfb5546d5bcd185d843dce97db24b4324ca36c66c49abc"), true);
    ActivityStack.getInstance();
    ActivityStack.finishActivitiesAbove(BottomTab.class);
    finish();
  }
  
  /**
   * After SystemSetting restores a backup: clears the stores and opens a fresh home screen.
   */
  public final void restart(){
    // Runs RestartHomeCallback's button handler directly, with no dialog and button index 0.
    new RestartHomeCallback(this).onClick((Object)null, 0);
  }
  
  /**
   * A single-button notice handled by NoticeDialogListener. setCancelable(false) and
   * setCanceledOnTouchOutside(false) come after enableCancel, so they are the last settings
   * applied before showing.
   */
  public final void showNoticeDialog(){
    CustomDialog alert = DialogFactory.showTextDialog(this,
        getString(R.string.app_title),
        AESUtils.decrypt(AESUtils.decrypt("c5a8e19897e8c2c3e648f57e35be1cfeaacd5e61577f1e45a1c36849d4a6e42feb6c8060331823a7bc4787860f57a4620ba5fb66430e105722a404ac67a988e08589a7c9a09d623a50ddf83e43cbb3f0d9d5f393f49fdb6613de3d4a5a9d92bb1d6cd211f63f2f20331c6f68808e72c6")),
        new String[]{AESUtils.decrypt("f406b70164908ba42a443f849a22d692")}, 
        new NoticeDialogListener(this), 
        AESUtils.decrypt("0e5252ed76aa533dfab844b4726cbbd3"));
    alert.enableCancel();
    alert.setCancelable(false); 
    alert.setCanceledOnTouchOutside(false); 
    alert.show();
  }
  
  /**
   * Called from onStart whenever storage is unavailable, so it can appear again on every return to
   * this screen.
   */
  public final void showStorageDialog(){
    CustomDialog alert = DialogFactory.showTextDialog(this,
        AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ec02ed3256e3702fb8538b2f181b06fb42b6abc70cdcff8dc5d7b6add0fa294608a0bc527e9a3a0bf33dc37f35568e42cf7d7ff996e772ba9a83865e489ada452d6151e8ec229ee2d8fff322ce578d7b218db6124ce80441181772ff2d01902069baa6a338140a7d9450102e6f37ce13"))),
        AESUtils.decrypt("6c8612b55fbf525314b6c4c5357bc6de0ba2e5e403826b05644bc9b90d69cf5e48ce3164b471e7370c3bf3fec1b5913614db0d507393c4216659de186a9f5bcb7d30f7c2b304e006f4fb37c212dac56e"),
        new String[]{AESUtils.decrypt(AESUtils.decrypt("ef6799eafb8bd6dcf467e4736b3f21cde2f2db77c997665b43f1e350ae397391c8faa5401e177af8d7be984f035d28a5"))},
        new StorageDialogListener(this),
        AESUtils.decrypt("cdf418765d117e3890782c9bd0b05d36"));
    alert.enableCancel();
    alert.show();
    alert.setCancelable(false);
    alert.show();
  }
  
  /**
   * Runs on exit, from menu entry 7 and from the back key. On the first run the stored time is 0,
   * so it records the current time and finishes. Mode 1 backs up and finishes. Mode 2 at least 7
   * days after the stored time shows a prompt and returns without finishing. Every other case
   * simply finishes.
   */
  final void checkTrialExpiry(){
    long current = System.currentTimeMillis();
    long lastEnterTime = BookmarkStore.getLong(AESUtils.decrypt(AESUtils.decrypt("b3094cb9ff181ea654941995eeffa9cd79551de0c80366b410d7978f4b2c89a3694afdf01e4d15c6cf93bad6d51ca160d1496aa88a497f24c6464665e915684f40d21aee005a2f6107d7fe78086bbc11")));
    // A stored value of 0 means no time has been recorded. The time is written only on that first
    // run, so later exits compare against the first recorded time.
    if(lastEnterTime == 0){
      BookmarkStore.putLong(AESUtils.decrypt(AESUtils.decrypt("b3094cb9ff181ea654941995eeffa9cd79551de0c80366b410d7978f4b2c89a3694afdf01e4d15c6cf93bad6d51ca160d1496aa88a497f24c6464665e915684f40d21aee005a2f6107d7fe78086bbc11")), current);
    }
    else if(AppConfig.readMode == 1){
      // Mode 1 backs the data up through SystemSetting's backup, then closes below.
      SystemSetting.backupData(this, current);
    }
    else if(AppConfig.readMode == 2 && current - lastEnterTime >= 604800000L){
      // The return keeps this screen open. ApplySettingAndFinish receives the same timestamp and
      // handles the buttons.
      CustomDialog alert = DialogFactory.showTextDialog(this,
          AESUtils.decrypt("a19f03b73c827e04c28c5eb873b5c9c6"),
          AESUtils.decrypt(AESUtils.decrypt("2c52c99e1a3d3cef3cd04a5ac577f4d4b1c8a81246bebd9c5ae13f8423dd62684a63c916db4eb8a194e0e8f7f7ff92bb34124289de8158e4c68722ef29cc783a08a192f474e0b1c071cae7b3987387f79368c69c3d0fd42497eb9041fe51eb32cbdec9feae3630e229c4944002d6273091f49a688fce49c35fd44e9172e9c941d6c364b6f1abca4fcc148e84ccbbe8606a1f125fe0da128bf5ad58b97d95606b136c277a43a5e32b33f90a4272821a27d6ba54d0c0d321baf2fef3efbfd4d331c3dde8422de55562006ab6a8426150b45704533940e5be83d88c69b1c4bc54cf9bbf1ee1d549ca6a00b02bb7769171467cfda240517f0cecb57b6936a0a42ead853d59492ab7e8ef7a3a0fc8791fdeb173cef9e17de9afda964e1d475e7ab06cbb766e73069e13f419d718d605102e9f5b8c7c9d5dc86f0ff83f22d4f097b2a31e4cec2c100a5e35ce66ff69502fd632aba5124219920ce92f54c734648dbbe9ccdcd4a903091228d3ac0902d9646b020983880b29df4422f0bc0c28b205da3b508156fc9226831c6045b5fae924acb7")),
          new String[]{
              AESUtils.decrypt(AESUtils.decrypt("6c73426c31f9951ce81142680adeafe8850d3e0e1108b8eeb26d3beb71dca0ea3dec5c94f67886791c77b98ba10c5678")),
              AESUtils.decrypt(AESUtils.decrypt("72244547dde35790a1c53991601254a0177ebc2a39b10ca15c32183d4e41e067241e9683ec52dd8b03f72d15366d9911"))
          },
          new ApplySettingAndFinish(this, current),
          null);
      alert.enableCancel();
      alert.show();
      return;
    }
    finish();
  }
  
  @Override
  public final void applyTheme(){
    // Needs tabHost and menuButton to be set, which is why onCreate calls this only after adding
    // all tabs. The numbers passed are ThemeManager's drawable and color indices.
    TabWidget tw = tabHost.getTabWidget();
    LinearLayout llTabs = (LinearLayout)tw.getParent();
    llTabs.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(2));
    int tabs = tw.getChildCount();
    // Runs over every indicator currently in the widget, so tabs added later would need another
    // call.
    for (int i = 0; i < tabs; i++) {
      View tabview = tw.getChildAt(i);
      tabview.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(8, new boolean[]{false}));
      TextView tabName = (TextView)tabview.findViewById(R.id.title);
      tabName.setTextColor(ThemeManager.getInstance().colors[5]);
    }
    menuButton.setImageDrawable(ThemeManager.getInstance().getDrawable(18));
  }
  
  @Override
  public final void onResult(int requestId, int status, Object result){
    // Request 5 succeeding marks the check as done and starts ServerApiUtil. Any other status is
    // ignored here.
    if(requestId == 5){
      if(status == 0){
        updateChecked = true;
        ServerApiUtil.getInstance().start(this);
      }
    }
    else if(requestId == 4){
      if(status == 0){
        ServerApiUtil.UpdateInfo info = (ServerApiUtil.UpdateInfo)result;
        if(!info.hasUpdate){
          // With no update, the "up to date" toast appears only if request 5 has not already
          // succeeded.
          if(!updateChecked){
            Toast.makeText(this, AESUtils.decrypt("bd583c7201db992409b30e18e7473c404fb3ddfbfd6aa183394b8ad6485a440992eec52fd9076ebf97522b396bf2ff12"), Toast.LENGTH_SHORT).show();
          }
        }
        else if(MyApplication.launchCount <= ServerSettings.maxDialogVersion){
          CustomDialog alert = DialogFactory.showTextDialog(this,
              getString(R.string.app_title),
              AESUtils.decrypt("bd47fe7a24c1e614674618fb2c57a7753dfa0c82543205af188f072f2aadc3114b9049b4acbb399e8372547f21b6f6f2846fbeda7547d1570b19aa5bd8cce72a8e8e25a036b5c9ceb0db83ff8fa420a7"),
              new String[]{getString(R.string.confirm), getString(R.string.cancel)},
              new OpenWizardWithUpdate(this, info),
              AESUtils.decrypt(AESUtils.decrypt("d560f6ee37d6d7b3ae8b32e8950d68489dd9f40ac93a7c385c59f98134ed46603eb1939b9b83ff6be8569097aa36beee43d63af3d3087080c36de2eec2d7925115ef2e11fce5ec1fcda93a89c387815b")));
          alert.enableCancel();
          alert.show();
        }
        else{
          Intent intent = new Intent(this, Wizard.class);
          intent.putExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83bd6b9899cf20b9c55f688ab9b324d89d666831f6e5f2e5afc30a4c0e60598223498733194e3da2a467914a026c918195ae0d20fc84c76519055f1d34a0f877b4ce2e102a2a8bccdcadf037631d8fc685c7d742e8991a33d3f9e13a5dd217991d83c3ca01f0aa1ee62da6d80542a917"))), info);
          startActivity(intent);
        }
      }
      else if(!updateChecked){
        Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("58da9475edfffc789d994decc21da5efd97548a3795f208acb5f7384e2a4dc09030c25248ea71772332ead3a6a3d4bde0617b6d1d8350a5219562cc509537f0c47343f14386bfdb93f7bac0f696c29787a23bd5bafff2f56d66c6b7f689e129d96a193cf0935f43ef3ae6b0ea9a10083d049320b6d0baf7bae17260925976dcc1ee39730e65845b841d0c4f3ff8e5d44b7d7baeb795c9a49f221b497958adca4837e8e397675a4f4e5fd49f4ac89375a7358154018fb0887946f955323807944092d7ed4dab7d50e3318fe11c61145cf17e0ffbecd1eab41baf06f48b31bf19f5934f89aaab83355fb5664464122cc68"))), Toast.LENGTH_SHORT).show();
      }
    }
  }
  
  @Override
  public void onClick(View view) {
    // The menu button is also registered with this listener, so it is filtered out before the tag
    // is read.
    if(view == menuButton){
      toggleMenuDialog();
      return;
    }
    // Indicator tags are the Integer indices set in onCreate. Any other view reaching here without
    // a tag would fail on unboxing.
    int nextTab = (Integer)view.getTag();
    if (nextTab != tabHost.getCurrentTab()) {
      // With loadStrategy 1, the store tab does not switch the host's current tab. Instead it
      // calls onTabChanged directly with a fixed id, while currentTab below is still set to the
      // store index.
      if(ServerSettings.loadStrategy == 1 && nextTab == tabStore){
        onTabChanged(AESUtils.decrypt(AESUtils.decrypt("7b7c8109eedaf4b0b8a10651775c264728ac94a00f6973b16455cce92858cbbffd0b2de5de598b4d5c947a4beb4fe7f6")));
      }else{
        tabHost.setCurrentTab(nextTab);
      }
      currentTab = nextTab;
      // Switching to the file tab also shows a tip dialog each time.
      if(nextTab == tabFileman){
        DialogHelper.showTipDialog(this, 
            AESUtils.decrypt("7c5f5ec807207d1848dd49036fc3012afdf4ed3cc0a6300c9858057e8eb7af9de6576be2659b18232d05c0e21bd749ed92e25212f84c37b9f19315375ee99311a5d22e8bec94c9c58da9207ac019901a7fca5a965d0b3c8ebe342446137497b8"), 
            AESUtils.decrypt(AESUtils.decrypt("766a8f5975fb0a722882eee5a49e93ef786e94d8e7d77321b15e6d3e1cc465688bb6b1430e913d6d463f3d759e95dd6fb823477b0c654e38fa6dbdd19d1f8acee90c8c22923c14d1806c697f85cac47e")), new int[0]);
      }
    }
    else if(nextTab == tabBookshelf){
      Bookshelf.getInstance().showAddMenu();
    }
    else if(nextTab == tabFileman){
      Fileman.getInstance().showOptionsDialog();
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before any other setup, so getInstance works for the tab activities created later in
    // this method.
    instance = this;
    // The title feature must be requested before setContentView, as Android requires.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.bottomtab);
    
    applyFullscreenFlag();
  
    tabContainer = (LinearLayout)findViewById(R.id.topPanel);
    LayoutInflater li = LayoutInflater.from(this);
    fileTabView = li.inflate(R.layout.main_title, null);
    li = LayoutInflater.from(this);
    shelfTabView = li.inflate(R.layout.bookshelf_title, null);
    storeTabView = LayoutInflater.from(this).inflate(R.layout.main_title, null);
    int height = getResources().getDimensionPixelSize(R.dimen.mainview_title_height);
    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
    // Each view goes in at index 0, so the final top-panel order is store, shelf, file. Only the
    // shelf view starts visible, matching the tab selected at the end of onCreate.
    tabContainer.addView(fileTabView, 0, p);
    tabContainer.addView(shelfTabView, 0, p);
    tabContainer.addView(storeTabView, 0, p);
    fileTabView.setVisibility(View.GONE);
    shelfTabView.setVisibility(View.VISIBLE);
    storeTabView.setVisibility(View.GONE);

    try {
      // launchCount receives this package's versionCode, which later checks compare with server
      // version codes. If the package lookup fails, the exception is swallowed and the
      // ServerSettings fields keep their previous values.
      MyApplication.launchCount = getPackageManager().getPackageInfo(MyApplication.packageName, 16384).versionCode;
      ApplicationInfo ai = getPackageManager().getApplicationInfo(MyApplication.packageName, PackageManager.GET_META_DATA);
      Bundle metaData = ai.metaData;
      Object urlObj = metaData.get(AESUtils.decrypt("6466e2aaf0e0e139f7f1ec89ff669eac")); 
      // A missing metadata entry makes urlObj null, and concatenation then produces the text
      // "null" as the prefix.
      ServerSettings.apiPrefix = urlObj + AESUtils.decrypt("b8915b11f9d247f09b2c69d0300cc47a");
      ServerSettings.settingsKey = 
          String.valueOf(urlObj) + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ef25682ae2ff750d1342175f5f234a055c5fb57d0a249223c05aa20364e588ddc8071400e777e2df83397f70a173b17d11bd620f79bbbfdbd8a344b5d83cc8d380a4fee9dd411c15ac3935ce4bd308a3766cf303a27715a7b7eb831473c4a8552f604af9b23c78ebe90c424c6e555aa1")));
    }
    catch (PackageManager.NameNotFoundException e) {
    }
    // Loads settings only after the metadata-derived fields above have been set.
    ServerSettings.loadSettings(this);
    ServerSettings.loadAssetLists(this);
    
    if(ServerSettings.isTestMode){
      com.umeng.a.a_2.b();
    }
    
    menuButton = (ImageView)findViewById(R.id.menu_more);
    menuButton.setOnClickListener(this);

    tabHost = (TabHost)findViewById(R.id.tab_host);
    
    // Passing the LocalActivityManager is required when tabs use activity intents as content.
    tabHost.setup(getLocalActivityManager());
    tabHost.setOnTabChangedListener(this);
    TabHost.TabSpec spec;
    Intent intent;
    String tabId;
    
    // Tab ids must stay identical to the strings onTabChanged compares against. The indicator tag
    // (0, 1, 2) must match the order in which tabs are added.
    tabId = AESUtils.decrypt(AESUtils.decrypt("1d52986b0b93955c431f0871f420fd393a2a46daf2d83f993b6ddd21cda2b6fa890b94c0e3efab44e271864efc37efaf"));
    spec = tabHost.newTabSpec(tabId);
    View tabView = getLayoutInflater().inflate(R.layout.tab_indicator, null);
    tabView.setTag(tabFileman);
    ImageView iv = (ImageView)tabView.findViewById(R.id.icon);
    TextView tv = (TextView)tabView.findViewById(R.id.title);
    tv.setText(R.string.file_man);
    Resources res = getResources();
    Drawable dw = res.getDrawable(R.drawable.group_fileman);
    iv.setImageDrawable(dw);
    spec.setIndicator(tabView);
    intent = new Intent(this, Fileman.class);
    spec.setContent(intent);
    tabHost.addTab(spec);
    
    tabId = AESUtils.decrypt("7acf4cd6716cc75f321724de82406263");
    spec = tabHost.newTabSpec(tabId);
    tabView = getLayoutInflater().inflate(R.layout.tab_indicator, null);
    tabView.setTag(tabBookshelf);
    iv = (ImageView)tabView.findViewById(R.id.icon);
    tv = (TextView)tabView.findViewById(R.id.title);
    tv.setText(R.string.my_bookshelf);
    res = getResources();
    dw = res.getDrawable(R.drawable.group_mybookshelf);
    iv.setImageDrawable(dw);
    spec.setIndicator(tabView);
    intent = new Intent(this, Bookshelf.class);
    spec.setContent(intent);
    tabHost.addTab(spec);
    
    tabId = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83727a6ba7687ec29d962aa9e6ca7d06f16f4a49af82caae852c799b5be12f62372f5433ddabc2f5faa9bfea558d4e368ad9457a2c44449cb4d75decd053786d3dc23d47975a6ce691c59513017b80dd0874fed2ba441d25de5aeef1db5fa7770dcba22e8a97b1daf90dadfd26f35f3c")));
    spec = tabHost.newTabSpec(tabId);
    tabView = getLayoutInflater().inflate(R.layout.tab_indicator, null);
    tabView.setTag(tabStore);
    iv = (ImageView)tabView.findViewById(R.id.icon);
    tv = (TextView)tabView.findViewById(R.id.title);
    tv.setText(R.string.tab_onlinestore);
    res = getResources();
    dw = res.getDrawable(R.drawable.bar_yueduquan);
    iv.setImageDrawable(dw);
    spec.setIndicator(tabView);
    // The store tab's activity is fixed by loadStrategy at creation time. Changing the strategy
    // later needs a new BottomTab.
    if(ServerSettings.loadStrategy == 1){
      intent = new Intent(this, BottomTabCmccStore.class);
      spec.setContent(intent);
    }else{
      intent = new Intent(this, BookStore.class);
      spec.setContent(intent);
    }
    
    tabHost.addTab(spec);
    
    // Called after all three tabs exist, so the theme loop covers every indicator.
    applyTheme();
    
    // The host starts on tab 0 after the first addTab, so selecting tab 1 fires onTabChanged for
    // the bookshelf.
    currentTab = tabBookshelf;
    tabHost.setCurrentTab(currentTab);
    TabWidget tw = tabHost.getTabWidget();
    int tabCount = tw.getChildCount();
    // These listeners replace TabWidget's own click handling, so every indicator tap goes through
    // onClick instead of switching tabs automatically.
    for(int i = 0; i < tabCount; i++){
      tabHost.getTabWidget().getChildAt(i).setOnClickListener(this);
    }
    
    Handler mHandler = new Handler();
    // The Handler posts to this thread's looper. DelayedStartTask runs 3000 ms after creation.
    mHandler.postDelayed(new DelayedStartTask(this), 3000); 
  }
  
  @Override
  protected void onResume(){
    // A one-shot request: the flag is cleared first so the bookshelf switch and scroll happen once
    // per request.
    if(MyApplication.flagReady){
      MyApplication.flagReady = false;
      tabHost.setCurrentTab(tabBookshelf);
      Bookshelf.getInstance().scrollToAddButton();
    }
    super.onResume();
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    // Checked on every start, not just the first, so the storage dialog can return whenever
    // storage is missing.
    if(!AppEnvironment.getInstance().storageAvailable){
      showStorageDialog();
    }
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu key opens the custom grid menu. Returning false keeps the system options menu from
    // showing.
    toggleMenuDialog();
    return false;
  }
  
  @Override
  protected void onDestroy() {
    // Saves the store before teardown. instance is cleared only if no newer BottomTab has replaced
    // it.
    BookmarkStore.save();
    if(instance == this){
      instance = null;
    }
    super.onDestroy();
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saves the store before the system records state, after which the process may be killed.
    BookmarkStore.save();
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // This method returns true for every key, so any key reaching it is consumed, not only back.
    switch(keyCode){
    case KeyEvent.KEYCODE_BACK:
      // Only the first event of a press counts. Auto-repeat events from holding the key are
      // ignored.
      if(event.getRepeatCount() == 0){
        // With the stored flag on (default true), exit needs two presses less than 3500 ms apart.
        // For example, presses at 10000 and 12000 ms differ by 2000, so the second exits. A press
        // at 14000 instead starts a new window with a toast. With the flag off, one press exits.
        if(BookmarkStore.getBoolean(AESUtils.decrypt(AESUtils.decrypt("61383025457151502006a63ccd76220621270a5adc6f8d20b42a35deb6d92fadb8d245834f3b39b578aaf122bc4247ddc832afe2f2701b57d53c8dab18b8f47532bab560974351fc4a06c63af8623344")), true)){
          if(lastBackPressTime <= 0){
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, AESUtils.decrypt("beded7217189414c5e62c3fa099a3306911b3d76c87345512943969846e3eaa4"), Toast.LENGTH_SHORT).show();
            return true;
          }
          long thisBackPressTime = System.currentTimeMillis();
          if(thisBackPressTime - lastBackPressTime >= 3500){
            lastBackPressTime = thisBackPressTime;
            Toast.makeText(this, AESUtils.decrypt(AESUtils.decrypt("ed9adee481bc90dd23a96a19085f6d7c68144aa251a226753d377ffd460b0189c6b2854e52728e1ac231e57f53e3665f937375c3e2abd5b2ff32ae9bcab6faee57755b83ea0423c790bbe092e6210ec1")), Toast.LENGTH_SHORT).show();
            return true;
          }
        }
        // Exiting always goes through checkTrialExpiry, which may finish the screen or show a
        // prompt instead.
        checkTrialExpiry();
      }
      break;
    }
    return true;
  }
  
  @Override
  public void onTabChanged(String tabId) {
    Bookshelf.getInstance();
    Fileman.getInstance();
    // Shows the title view for the matched tab id. The store view appears only when loadStrategy
    // is not 1. An id matching none of the branches leaves all three views as they were.
    if(AESUtils.decrypt(AESUtils.decrypt("1d52986b0b93955c431f0871f420fd393a2a46daf2d83f993b6ddd21cda2b6fa890b94c0e3efab44e271864efc37efaf")).equals(tabId)){
      fileTabView.setVisibility(View.VISIBLE);
      shelfTabView.setVisibility(View.GONE);
      storeTabView.setVisibility(View.GONE);
    }
    else if(AESUtils.decrypt("7acf4cd6716cc75f321724de82406263").equals(tabId)){
      fileTabView.setVisibility(View.GONE);
      shelfTabView.setVisibility(View.VISIBLE);
      storeTabView.setVisibility(View.GONE);
    }
    else if(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83727a6ba7687ec29d962aa9e6ca7d06f16f4a49af82caae852c799b5be12f62372f5433ddabc2f5faa9bfea558d4e368ad9457a2c44449cb4d75decd053786d3dc23d47975a6ce691c59513017b80dd0874fed2ba441d25de5aeef1db5fa7770dcba22e8a97b1daf90dadfd26f35f3c"))).equals(tabId)
        && ServerSettings.loadStrategy != 1){
      fileTabView.setVisibility(View.GONE);
      shelfTabView.setVisibility(View.GONE);
      storeTabView.setVisibility(View.VISIBLE);
    }
  }
}
