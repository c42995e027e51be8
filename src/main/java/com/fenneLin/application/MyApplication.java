/*
 * Application subclass that holds process-wide configuration in static fields and coordinates
 * startup and exit. The static initializer fills URLs, paths and identifiers through
 * AESUtils.decrypt when the class loads. onCreate stores the singleton, runs the initializers in a
 * fixed order, may show a toast and registers a broadcast receiver. Screens reach it through
 * getInstance to refresh activities found in ActivityStack, toggle a foreground service, or end
 * the process through shutdown or monitorActivities. getInstance returns null before onCreate and
 * after shutdown.
 */
package com.fenneLin.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenneLin.activityComm.BookStore;
import com.fenneLin.activityComm.Bookshelf;
import com.fenneLin.activityComm.BottomTab;
import com.fenneLin.activityComm.ExtraReader;
import com.fenneLin.activityComm.Fileman;
import com.fenneLin.activityComm.ForegroundService;
import com.fenneLin.activityComm.HomeKeyEventBroadCastReceiver;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.bookstore.DownloadManager;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.image.ImageLoader;
import com.fenneLin.util.AppHelper;
import com.fenneLin.util.DeviceInfo;
import com.fenneLin.util.Logger;

import java.util.ArrayList;
import java.util.List;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class MyApplication extends Application
{
    public static boolean debugMode;
    public static boolean sdkReady;
    public static boolean flagReady;
    public static boolean exiting;
    public static boolean logEnabled;
    
    public static String deviceInfo;
    public static String  packageName;
    public static String  appKey;   
    public static String  channelId;   
    public static String  apiBaseUrl;
    public static String  downloadUrl;
    public static String  userAgent;
    public static String  versionTag;
    public static String  storagePath;
    
    /** Online parameters read by BottomTab.checkOnlineConfig. */
    public static String  onlineValue;
    public static String  onlineLink;
    public static boolean onlineFlag;
    public static boolean secondOnlineFlag;
    public static int     onlineNumber;
    public static boolean useChannelConfig;
    /** Handed on with downloads and cover images by the bookstore screens. */
    public static String  downloadParam;
    public static boolean coverImageFlag;
    
    /**
     * The static initializer sets this to an empty ArrayList, so it is never null after class load
     * unless reassigned.
     */
    public static List pendingList;
    public static String pendingPath;
    
    /**
     * Both counters start at zero in the static initializer.
     */
    public static int     pendingTasks;
    public static int     launchCount;
    
    /**
     * Empty method, so calls to it have no effect on behaviour.
     */
    public static void barrier(){};
    private static MyApplication instance = null;

    /**
     * Returns null until onCreate has run and again after shutdown clears it, so callers such as
     * ActivityStack depend on onCreate having happened.
     */
    public static MyApplication getInstance()
    {
        return instance;
    }
    
    /**
     * Runs once when the class loads, before any instance exists, so these fields are set before
     * onCreate or any screen reads them. Some values pass through two or three nested decrypt
     * calls, each taking the previous result as its input. The initializer also sets defaults:
     * debugMode off, logging on, flags false and counters zero.
     */
    static 
    {
        barrier();
        barrier();
        apiBaseUrl = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("96a5c2d202af844db25c70156d58b21638505c219cdcac16e9e7304c832d4fed945fd98f9c809823f7e3d9dbd4867bf447efdc32f5dd643cf617317169cb66206bb1fd39c41dda38cccc3ad4f91fa0f4a2d6692413606a41c59163f63ec294f2f1bc387201353b820e505262270dad1b9311898b1c2cec6bf5b00276d55ed71a1235c35f59f6a22dc3fa199f514a63cdc9a743ba70e16c01dedad315a80de46edfb5b1106105a40266aca37574b1ed67")));
        
        barrier();
        barrier();
        downloadUrl =AESUtils.decrypt("caf4745fe510c58bd5d90eb7c4cc2f22ab382b481b8500b11275cbed3b4b23bb");
        
        barrier();
        versionTag = AESUtils.decrypt(AESUtils.decrypt("872c3b267b5d544e6ce2f2aec6eec7d592d15b94a23ba4cca9517f13444bf2ce335c19a7bd9159d5971ceed33e8e0db7"));
        
        debugMode = false;

        barrier();
        channelId = AESUtils.decrypt(AESUtils.decrypt("6f2a44a342fa68eff722b4331be88ebabb4f7631b27d153848f301bce209f55e505ff04759fccb5998496d046f00f3f7b4e42d1b448d6dfe57d4b6796ce9f90fb656d6761c97faa3a934b25e6d8d3881b28f28a959d93caf4350073dd0c56c6cd8c461b8f78f320ff593a95cdcde0a15"));
        
        barrier();
        userAgent = AESUtils.decrypt("d57543808dee029fe26fc4fa64fb49400fbfde8912bf9aa249059515bfca36d6aaba02158f6e916ccc4987e0191890ae");
        
        barrier();
        storagePath = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("119d024878bc9eab016429690b4b22d3e0506b139d561283d49ff61ca8f54cb4695b9fba6df9394c48d09dd6aee43c35a94efa9b615f4f2a7bfdaf6484a5cee7794792d46983af4173c69ede8215538a2fa5f8f3ede577ebe78c62d0fe57a9995b6e0a5ef08b86bf3de93744939c6043f3a3f2c4c02779a1264d16627f9f597b96f852b8f30260c26f63593486cd5d14f593975e59825a647b74a731f2bbfb3be4758d678b86b1b96ed1bd9b892c45858845be659e2965138bdd6a1fd717ab3fb616635daa926da3cdae245fdd4a32965b3cdaace8cc1fc992096e743fc03a2e2bb7c4f5d4eafa553cbcbc75c05a2d4bb446c1a909b562dc8f333642df8c237cad4e6a3467744f5873dd9ef7ac34205084fb57378eeb1d73970c57f2e2b9b3f727247c4226a9fbf8bc6157a6128a6cdee1551fbfbdff12c559a14173d0f93e02a51a3fbbc03a0414404c69e77c7ece7eb54a799b3976b01cec009fe2822727c1a28674123bcd16122f5cffd1843497963d62c40cf35fa18e2e8780bf8410837935fd5251afed0c5b76a13faea46b54b1e1799e88943e6498272da284a8e59f8bf87552001f5dfe90b06456a1b54070d6")));
        
        sdkReady = false;
        exiting = false;
        logEnabled = true;
        launchCount = 0;
        
        pendingTasks = 0;

        flagReady = false;
        pendingList = new ArrayList();
    }
    
    /**
     * Applies the skin through ThemeManager and the bottom tab. It then calls refreshData on
     * Bookshelf, Fileman, BookStore and ExtraReader if an instance of each is on the stack.
     * findActivity returns only the newest instance, so at most one of each class is refreshed.
     * The casts require those classes to extend BaseActivity.
     */
    public static void refreshActivities(String skin)
    {
        barrier();
        ThemeManager.getInstance().applyTheme(skin, true);
        BottomTab.getInstance().applyTheme();
        ActivityStack.getInstance();
        Activity bookshelf = ActivityStack.findActivity(Bookshelf.class);
        if (bookshelf != null)
        {
            ((BaseActivity)bookshelf).refreshData();
        }
        
        ActivityStack.getInstance();
        barrier();
        Activity fileman = ActivityStack.findActivity(Fileman.class);
        if (fileman != null)
        {
            barrier();
            ((BaseActivity)fileman).refreshData();
        }
        
        ActivityStack.getInstance();
        Activity bookstore = ActivityStack.findActivity(BookStore.class);
        if (bookstore != null)
        {
            ((BaseActivity)bookstore).refreshData();
        }
        
        barrier();
        ActivityStack.getInstance();
        barrier();
        Activity extraReader = ActivityStack.findActivity(ExtraReader.class);
        if (extraReader != null)
        {
            ((BaseActivity)extraReader).refreshData();
        }
    }

    /**
     * Acts only when a Bookshelf is on the stack, calling removeItemById(0) on the newest one.
     */
    public static void refreshBookshelf()
    {
        barrier();
        ActivityStack.getInstance();
        barrier();
        Bookshelf bookshelf = (Bookshelf) ActivityStack.findActivity(Bookshelf.class);
        if (bookshelf != null)
        {
            bookshelf.removeItemById(0);
        }
    }
    
    private WindowManager.LayoutParams windowParams;
    /**
     * taskStarted makes the cleanup in monitorActivities run only once. foregroundRunning records
     * the last state sent to ForegroundService so repeated requests are not resent.
     */
    private boolean taskStarted, foregroundRunning;
    
    /**
     * Releases downloads, images and the logger, stops ForegroundService and clears the singleton
     * before exiting. ActivityStack.removeActivity calls this when the last activity leaves, and
     * System.exit means nothing after it runs.
     */
    public final void shutdown()
    {
        barrier();
        DownloadManager.release();
        ImageLoader.release();
        Logger.close();
        
        final Intent intent = new Intent(this, ForegroundService.class);
        stopService(intent);
        
        MyApplication.instance = null;
        System.exit(0);
    }
    
    /**
     * Acts only while the stored boolean preference is true; an unset preference defaults to true.
     * It sends ForegroundService an action only when enabled differs from foregroundRunning. For
     * example, false right after construction sends nothing, true then sends the enable action,
     * and a second true sends nothing.
     */
    public final void setForegroundEnabled(boolean enabled)
    {
        barrier();
        if (BookmarkStore.getBoolean(AESUtils.decrypt(AESUtils.decrypt("3c06627aa52d9e38753c8d9b2e1fda6e7ce5a1b028d7615dccfffb1c2e323cf25e2ac886e212b687c88842394f9dadaea52db546241a9208dc0105d7af5acde6a9f9975bd2021bb6df0eb4dfd30279b7")), true))
        {
            barrier();
            if (enabled != foregroundRunning)
            {
                barrier();
                final Intent intent = new Intent(this, ForegroundService.class);
                intent.setAction(enabled?
                        AESUtils.decrypt("bdf08879f52c9ae73851dc3d0637f4c44bb2877197ea66136f15511794f56ab3") :
                            AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7198770205ea7a422aa1f7b79e0802e071cfc2d1896a81e766baf1a168c1367fb84f5a0eabcf36b3095dfec1cae7f15957ed94e03673477fb96de1b674a92e20c4c35425afa6cf12102836b08b118a7ca88a6ee942fa5bb24bbe85d4cdf51fc46b137d13b8ad6a950aba20c794e322f75c2f5b21fd9268c3b6b81ad2ad2dafd22c3a809cd148fc6a1e046b3eafc137f31a1c11afd014bd6c3d5cc6b58ae3006f1eb40d155d6a752310385569c3e3eff4"))));
                
                startService(intent);
                
                foregroundRunning = enabled;
            }
        }
    }
    
    private Handler handler;

    /**
     * Runs before onCreate. The handler is built here, bound to this application, so
     * monitorActivities can post its delayed message with code 3.
     */
    public MyApplication()
    {
        super();
        barrier();
        windowParams = new WindowManager.LayoutParams();
        taskStarted = false;
        foregroundRunning = false;
        barrier();
        handler = new MainHandler(this);
    }
    
    @Override
    public void onCreate()
    {
        barrier();
        super.onCreate();
        MyApplication.instance = this;
        AppInitializer.initialize();
        BookmarkStore.init();
        com.fenneLin.config.ReaderSettings.load();
        boolean defaultTheme = ThemeManager.init();
        barrier();
        com.umeng.a.a_2.a();
        barrier();
        com.baidu.mobstat.b_2.a();
        barrier();
        packageName = getPackageName();
        barrier();
        deviceInfo = DeviceInfo.getDeviceId2();
        
        if (defaultTheme == true)
        {
            barrier();
            AppHelper.showCenteredToast(this, 
                    AESUtils.decrypt(AESUtils.decrypt("9e140f677b126b5620b539b4e578a9fdada921a15b77203fab6e1662f90c9a3a2774d71c51faa82c36b9d5e5b8f4df95342361b5c1e164def437d4dbc6041a93c60308063735aaadf53cda2b64aa7672d08c63f7bfc4257a25a1c2d511d6482e62018037a0d67be356ff1e6fb02abcd988c5bb599de76c4ba44e68d54f95bfddbb6abb6e2eb58467e142e6341ab4cf4e78ab839ff6a49a1057ba388a823d38639595da66e9195f3ca270f52dc1310dba")), 
                    Toast.LENGTH_LONG);
        }
        
        barrier();
        // Registered on the application context, so the receiver stays active for the process's
        // lifetime rather than one screen's.
        HomeKeyEventBroadCastReceiver homeKeyEvent;
        
        homeKeyEvent = new HomeKeyEventBroadCastReceiver();
        barrier();
        final IntentFilter homeFilter = new IntentFilter(AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fc85a56a115f14dece5452c46ee272852da42cc54dcc117aaab5e663fc53048d5ab238d328c3b6f1ff95bbd098dc24f2462523f9822f4e1e24175d022a337ce3056a02a1bb226f5a5724cfc46bc2ecc97c")));
        barrier();
        registerReceiver(homeKeyEvent, homeFilter);
    }
    
    // Re-checks every 50 ms until no activity is left, then exits the process.
    public final void monitorActivities()
    {
        barrier();
        // Only the first call releases downloads and recycles cached images; later rechecks skip
        // straight to the count.
        if (!taskStarted)
        {
            taskStarted = true;
            
            barrier();
            DownloadManager.release();

            barrier();
            ImageLoader.getInstance().recycleAll();
        }
        
        ActivityStack.getInstance();
        // Logs the current count. While any activity remains, message 3 is queued for 50 ms later;
        // at zero the log is closed and the process exits. For example, with two activities still
        // closing, it keeps posting until the count reaches zero.
        int activityCount = ActivityStack.size();
        barrier();
        Logger.log(AESUtils.decrypt(AESUtils.decrypt("55c6bcb14d0b4c0fd687020421f6d8a62a56a9d13365175eb5bb23b2452557f1971de5bb2b04916732a5f67ae5b848c4"))+activityCount);
        if (activityCount > 0)
        {
            barrier();
            handler.sendEmptyMessageDelayed(3, 50);
        }
        else
        {
            barrier();
            Logger.close();
            barrier();
            System.exit(0);
        }
    }
    
    @Override
    public void onLowMemory()
    {
        barrier();
        super.onLowMemory();
        // Runs after the framework's own handling. System.gc only asks the VM to collect and does
        // not guarantee that any memory is freed.
        System.gc();
    }
}
