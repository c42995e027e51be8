/*
 * Keeps one process-wide holder for external storage status and screen measurements. register()
 * creates the shared instance on its first call and sets AppConfig.enabled to false. It then
 * registers a StorageReceiver with the application for two actions and one data scheme, and calls
 * refreshStorage so the flags are set before any broadcast arrives. refreshStorage sets
 * storageAvailable, storageWritable and storagePath from Environment.getExternalStorageState(),
 * and the receiver calls it again on each matching broadcast. getInstance() returns null, and
 * getDisplayMetrics2() fails, until register() has run.
 */
package com.fenneLin.application;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Method;

import com.fenneLin.config.AppConfig;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class AppEnvironment
{
  public int state;
  public boolean storageAvailable;
  public boolean storageWritable;
  public String storagePath;
  /**
   * Set outside this class; StorageReceiver dismisses it and clears it to null once storage is
   * available again.
   */
  public AlertDialog dialog;
  
  private BroadcastReceiver receiver;
  /**
   * Replaced with the application's resource metrics on every getDisplayMetrics2() call.
   */
  private DisplayMetrics displayMetrics;
  
  static AppEnvironment instance;
  
  public static AppEnvironment getInstance()
  {
    return instance;
  }
  
  public static void register()
  {
    if (instance == null)
    {
      instance = new AppEnvironment();
      instance.displayMetrics = new DisplayMetrics();
    }
    AppConfig.enabled = false;
    
    // The receiver keeps a reference to the shared instance, so each broadcast it receives updates
    // these same fields.
    instance.receiver = new StorageReceiver(instance);
    IntentFilter localIntentFilter = new IntentFilter();
    // The action strings and the data scheme are decoded at run time through AESUtils.decrypt,
    // some of them wrapped in several passes.
    localIntentFilter.addAction(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ecc1c1118c10e025135fc33e41a46ed80944096ead6b55799f81cbff82d8c4bd0d400c017fd3fae505aaac23cc0cf621a3bcbbb3940d340779415fab6aa77382f84c8ff4faeac4646677aa443733d97064cf7b2b6494cf420f5c35845b775ec7a12c2d6d875d4286f89fa200a6b87c35c291e1f03feadd9660bb5ffbc9b1ea1430e9f6e4c36f36780b1b3631111ef0f924836459e881e60dc3d9c8e57ce8ec304a383ace4fdd64ed5380961c9d63c3ae7557b1061bffb8bd643b8ccd990f0e0a59af45d59e91a83bd8aeaabc476e773a281aa09c9cef3064ce4721c9c41149e65b9af609cf173ed7a9b5c52665395f00"))));
    localIntentFilter.addAction(AESUtils.decrypt(AESUtils.decrypt("30dda7461963b787f48327a0ca97862c024d33f34796a951d75fc0fa74e186fccca8e8b28e605e230e23eea76748056a5cda205aa698bf9e1a8dddc27b3d648908b5e737bf1251415f9ab962f2ea5ebcdb8097c83bf1785d43de973d59fc1dfcc31d9e9d7532d60e00aec6b975008560")));
    localIntentFilter.addDataScheme(AESUtils.decrypt("6172b0288dc418f35de48fea466b284d"));
    MyApplication localMyApplication = MyApplication.getInstance();
    BroadcastReceiver localBroadcastReceiver = instance.receiver;

    localMyApplication.registerReceiver(localBroadcastReceiver, localIntentFilter);
    // Reads the current state at once so the fields are valid before the first storage broadcast.
    instance.refreshStorage();
  }
  
  public AppEnvironment()
  {
  }
  
  public final void refreshStorage()
    {
      String str2 = Environment.getExternalStorageState();
      // Three outcomes: the first decoded state gives readable and writable, the second gives
      // readable only, and any other state clears both flags.
      if (AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("e6f953cc97f47cff3db85796077b6bb5a8dfe739d8dd080d6967b18b1a17e87ebc375254eb3d06455aaadf3d538888ef25e7d3301464f81a26976c96b5ac9631934156c857c3c813560258fb1e1acfa9340fbf9c34337d357d2ee999c1962d000b19e6a834a65c708d69fff4d3e7ae17"))).equals(str2))
      {
  
        this.storageWritable = true;
        this.storageAvailable = true;
      }
      else if (AESUtils.decrypt("0925dab8a5587b5e58f0df740c05a360").equals(str2)) {
        this.storageAvailable = true;
        this.storageWritable = false;
      }
      else
      {
        this.storageWritable = false;
        this.storageAvailable = false;
      }
      // storagePath is non-null whenever storage is readable, including the read-only case, and
      // null otherwise.
      if (this.storageAvailable)
      {
        File localFile = Environment.getExternalStorageDirectory();
        this.storagePath = localFile.getAbsolutePath();
      }
      else
      {
        this.storagePath = null;
      }
    }
    
    /**
     * Swaps the cached field for the application's current resource metrics and returns it.
     */
    public static DisplayMetrics getDisplayMetrics2()
    {
      AppEnvironment localAppEnvironment = instance;
      MyApplication localMyApplication = MyApplication.getInstance();
      localAppEnvironment.displayMetrics = localMyApplication.getResources().getDisplayMetrics();
      return instance.displayMetrics;
    }
    
    // Reads the full screen height through Display methods that differ by API level
    public static int getScreenHeight()
    {
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      MyApplication localMyApplication = MyApplication.getInstance();
      Display localDisplay = ((WindowManager)localMyApplication.getSystemService(AESUtils.decrypt(AESUtils.decrypt("bf47305dfadbb7e4e1bd5a71cc412139db4717fc13370b98566331f1db794f130d23530f7f9f73792afbb62f9c4dc9f0")))).getDefaultDisplay();
      localDisplay.getMetrics(localDisplayMetrics);
      // Stays 0 unless a branch below finds a height, which triggers the fallback at the end.
      int i = 0;
      int j = Build.VERSION.SDK_INT;
      if (j < 13) {
        i = localDisplayMetrics.heightPixels;
      }
      else if (j == 13) {
        // Reflection is used because the method may not exist on a given device. Any exception,
        // including a missing method or a non-Integer result, leaves i at 0.
        try
        {
          Method localMethod5 = localDisplay.getClass().getMethod(AESUtils.decrypt(AESUtils.decrypt("9ca9031426931f5eff836299e87b630f79606a123d34633458160dd0cf75944d64eff429bd60965d0a8202ec95a911d7")), new Class[0]);
          i = ((Integer)localMethod5.invoke(localDisplay, new Object[0])).intValue();
        }
        catch (Exception localException3)
        {
          i = 0;
          localException3.printStackTrace();
        }
      } else if ((j > 13) && (j < 17)) {
        try {
          Method localMethod3 = localDisplay.getClass().getMethod(AESUtils.decrypt("b8c1dd5976ae65958a367e217a7b68e1"), new Class[0]);
          i = ((Integer)localMethod3.invoke(localDisplay, new Object[0])).intValue();
        }
        catch (Exception localException2)
        {
          i = 0;
          localException2.printStackTrace();
        }
      }
      else
      {
        try {
          // This variant fills the passed DisplayMetrics in place, so the height is read back from
          // that object after the call.
          Method localMethod1 = localDisplay.getClass().getMethod(AESUtils.decrypt(AESUtils.decrypt("ae9c881e547c0cb7f7fc7ad8d9a7d555682310b01ceaa334110aa8907118eae7601d88f7185cf849e21a24dcf9b33cb2")), new Class[] { DisplayMetrics.class });
          localMethod1.invoke(localDisplay, new Object[] { localDisplayMetrics });
          i = localDisplayMetrics.heightPixels;
        }
        catch (Exception localException1) {
          i = 0;
          localException1.printStackTrace();
        }
      }
      // Covers failed lookups and non-positive results. For example, a caught exception sets i to
      // 0, and the height reported by getMetrics is returned instead.
      if (i <= 0) {
        i = localDisplayMetrics.heightPixels;
      }
      return i;
    }
  }
