/*
 * Runs an FTP service for as long as this screen exists: onCreate starts FTPServerService if it is
 * not already running, and onDestroy stops it. The screen shows the wifi status, the server
 * address and a book path the user can change. While the activity is resumed, its handler is
 * registered with UiUpdater and its broadcast receiver is registered with the system. updateStatus
 * reads FTPServerService's static state to fill the status, hint and address views, and stops the
 * service when it cannot be reached over wifi. Tapping the path opens FilePathSelect with request
 * code 100, and onActivityResult stores the chosen path.
 */
package com.fenneLin.activityComm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.activityManager.ActivityStack;
import com.fenneLin.activityManager.BaseActivity;
import com.fenneLin.application.AppEnvironment;
import com.fenneLin.application.ThemeManager;
import com.fenneLin.config.Preferences;
import com.fenneLin.swiftp.FTPServerService;
import com.fenneLin.swiftp.UiUpdater;
import com.fenneLin.util.Logger;

import java.lang.reflect.Method;
import java.net.InetAddress;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public class FtpServer extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Registered with UiUpdater in onResume and unregistered in onPause, so it only gets updates
	 * while the activity is in the foreground.
	 */
	public Handler handler;
    TextView addressView;
    TextView statusView;
    /**
     * Registered in onResume with a two-action filter and unregistered in onPause; the two calls
     * must stay paired, or unregisterReceiver fails on an unregistered receiver.
     */
    BroadcastReceiver receiver;
    ImageView iconView;
    TextView hintView;
    private TextView pathView;
    
    private Button exitButton;
    
    /**
     * Both helpers are built before onCreate runs, so they exist when onResume first registers
     * them. They receive this activity while its view fields are still null, so they must not
     * touch those views until onCreate has bound them.
     */
    public FtpServer() {
        this.handler = new ServerHandler(this);
        this.receiver = new ServerReceiver(this);
    }
    
    // Refreshes the wifi state, the hint and the server address; stops the service when there is no usable wifi.
    static void updateStatus(FtpServer server) {
        // The WifiManager is used only for the SSID shown in the status text. Whether wifi counts
        // as enabled comes from FTPServerService instead.
        WifiManager wifiManager = (WifiManager) server.getSystemService(AESUtils.decrypt(AESUtils.decrypt("bcd618e17ea469ba2223003c866dabffc79749fe4d489691fb0443d72bfaf898a8863e9389eb364de1c1b14fa79ae133")));
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // With no connection info, ssid stays null, and StringBuilder.append then adds the literal
        // text "null" to the status line.
        String ssid = connectionInfo != null ? connectionInfo.getSSID() : null;
        boolean wifiEnabled = FTPServerService.isWifiEnabled();
        if (wifiEnabled) {
            server.statusView.setText(new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dc5732e4839add89f32638d2abb4c44176c9636c977340dce93ccd34d96dae239350379e82c5b9b1bd3d43c0248ad09516cfbb2777cd73e397dd369f4933d4f909a6f4fa7ef2e228108290f9c8c18407b51afd6b73db10be99814eb9cc51cdf48c743d005f76154b918efe1b394a6c93"))))
                    .append(ssid)
                    .append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1534cce958ea7d184f4e7f092f9e1fc9463d4db458243c66eb4acff5d9039ae688e450526ad8db1a6371302f7b415d82baf2f4047ff1b71d8a2bb83495c2d3ffd8b39cab7adc26f38f6ab5e279d1e16a07daa78881b51599f5749962ae05bf8749b70a0581bc79f6e6e10cb8b5f755d9"))))
                    .toString());
        } else {
            server.statusView.setText(AESUtils.decrypt("3673e751d7d28b80d970467435e08dd93afc2da8c0ffa43926ab8aa1e5363483"));
        }
        // The icon has two states only: wifi_state4 when wifi is enabled, wifi_state0 otherwise.
        server.iconView.setImageResource(wifiEnabled ? R.drawable.wifi_state4 : R.drawable.wifi_state0);
        if (wifiEnabled) {
            server.hintView.setText(AESUtils.decrypt("943e43db2f6f975a6a024151822d5b40584a6a8484575a5f21efd420dba1947478679e6783ec8d8768c47a8810988596456065940dcd251f045500e0317ee743b81ee784703f62cab55dafa9c597d1a6"));
        } else {
            server.hintView.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c881c1c2df7544febf1bde4a065b4ff6e44b957b61865a7298ccac1b41d6f21c61abce35cb1a42b0c6b0119ef3c4ddd0fa33c6caee861fc772933a5dc57cd17385f35156703d094657d5b36db4e2f5a49de373e97c1a364a2695344393b7339e1b6b97510bcd7465113d07fea0ac59b542f583a4fff4b36498ac3e415b20ea34aa6bff874258a08fe8bdc69270ec2e2cae010af0039a4d1afc7358c5149f393b2994b11932c12ffe7f1391051edbc73a230936ff42a7298f7251d8eae6ce75770a43b4f936e7940eb8c1f38419c4280d2c3b8518bc867eec1d31a74756d3ac228ce464d96f5cb6fcce7f7bd9a5790a14"))));
        }
        boolean running = FTPServerService.isRunning();
        // Five cases follow. Wifi on, running, IP known: show host and port. Wifi on, running, no
        // IP: stop the service. Wifi on, not running: leave the address untouched. Wifi off,
        // running: stop the service. Wifi off, not running: do nothing.
        if (wifiEnabled) {
            if (running) {
                InetAddress wifiIp = FTPServerService.getWifiIp();
                if (wifiIp != null) {
                    server.addressView.setText(new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c120b3c0561ce1bc972c3793c25358d4a85e9996b7d9627cdeb10a4366b28ded5f6a66b4baedde6b188e1dfa422f5aefb04463e85da86dd9d8e87104913944ff83f1290918d9ca10bb1c554695e7551515a3bc8b55723745d6cd9eb7eb47c03b5d34da0e4affc7b581c2011d48e55753"))))
                            .append(wifiIp.getHostAddress())
                            .append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1ab0e299b70ed9530e0bdf91429a54b97b39052c936c8262d505c96cb77ac6cf14c28dfa8899006686f6b0d91f21d41686b9ae1fb4226e8a9b80c894b29d50a1a7e153a240a9ef3ae6ac043004112db7932ca74cdc33b8eebb535b2b877b7d912a6a09107040b8c33a0dc53628662ea4"))))
                            .append(FTPServerService.getPort())
                            .toString());
                } else {
                    Context ctx = server.getApplicationContext();
                    // The stop uses the application context and an explicit Intent, so it targets
                    // the same FTPServerService that onCreate started.
                    ctx.stopService(new Intent(ctx, FTPServerService.class));
                    server.addressView.setText(AESUtils.decrypt(AESUtils.decrypt("5a8f8b54c664bedcc4e0a7be02961df798e6afcdaacf3ce74a0f0acf0f35dda8844facb3f542383571356fdc1c3eb36b")));
                }
            }
        } else if (running) {
            Context ctx = server.getApplicationContext();
            ctx.stopService(new Intent(ctx, FTPServerService.class));
            server.addressView.setText(AESUtils.decrypt(AESUtils.decrypt("5a8f8b54c664bedcc4e0a7be02961df798e6afcdaacf3ce74a0f0acf0f35dda8844facb3f542383571356fdc1c3eb36b")));
        }
    }
    
    /**
     * finish() runs first, so the activity closes even if the later step fails. A two-int method
     * is then looked up on Activity by name through reflection and called with 0 and the out
     * animation. Any exception is swallowed, so on a platform without that method the screen
     * simply closes with no custom animation.
     */
    private void finishWithTransition(){
    	
    	finish();
    	try {
			Class[] mParamts = {int.class, int.class};
			Method mTransition = null;
			mTransition = Activity.class.getMethod(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83e1231b7db6cfd5b84cc6f2c863797754887653cb87618c7cd8f23b20000af7d1643d0af33897602f482a4530d8c93d215488d8555c422f59f7de794c187d22818e52fa1742acbbca823d5bd96178b3ae50e89d1269363c93425d6d6d70df19fd89b715ca969b275c9c64730fc66299255aa1774d89afa238c01af87b89d83217347724f18a4325098605cbdd598f248b24dff46c7ef72dd0b532e0ee68a96cfd1baa872265b438a2574dab1793b2a5"))), mParamts);
			mTransition.invoke(this, 0, R.anim.book_menu_transition_out);
		} catch (Exception e) {
			
		}
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 matches the request code passed to launchActivity in onClick. A cancelled result or
		// any other code leaves the path unchanged.
		if(requestCode == 100 && resultCode == RESULT_OK)
		{
			// The path goes into a static Preferences field, so other screens reading
			// Preferences.lastBookPath see the new choice.
			Preferences.lastBookPath = FilePathSelect.pathOf(data);
			pathView.setText(Preferences.lastBookPath);
		}
	}
    
    
	@Override
	public void onClick(View view) {
		if(view == exitButton)
		{
			finishWithTransition();
		}
		else if(view == pathView)
		{
			Bundle env = new Bundle();
			// FilePathSelect receives Preferences.cachePath under this key in its launch Bundle.
			env.putString(AESUtils.decrypt(AESUtils.decrypt("5c30936ab904dc447fabf809023f2b48125d043674b80527fe2f2d4eee519a22484b72466ea17899bcd309086848ab13")), Preferences.cachePath);
			ActivityStack.getInstance().launchActivity(this,FilePathSelect.class,100, env);
		}
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ftpserver);
        TextView view = (TextView) findViewById(R.id.webtransfer);
        view.setText(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b1e7d1e3167a8d5bd1482718aee358ad0b25b6155be53be0ed8112efc9ef2993dd21fc0650c0877672fc0ec30118cb5e96b1843610a92766c06107b924a99fa5c74df2a3e251eabeec57bf2f824d048d6251957e0112d58c7ffd8ea9636d39e7da283b7f385135b425081f2a6ded41b064a1bf8ed6237e614f002140b21a237232d66b3325464df55d47498057629bb611c7c42f6d3abf8a89d910703338a407adcde6abd353c12ab8ce427d0ae6cf19"))));
        this.addressView = (TextView) findViewById(R.id.intro);
        this.statusView = (TextView) findViewById(R.id.status);
        this.iconView = (ImageView) findViewById(R.id.status_icon);
        this.hintView = (TextView) findViewById(R.id.hint);
        pathView = (TextView) findViewById(R.id.bookpath);
        pathView.setOnClickListener(this);
        // The saved path is shown only when storage is available; otherwise a fixed message takes
        // its place.
        if(AppEnvironment.getInstance().storageAvailable)
        	pathView.setText(Preferences.lastBookPath);
        else
        	pathView.setText(AESUtils.decrypt(AESUtils.decrypt("46ab333f602f84102831a1556ec801207daf44290bc4542a4cc5220433a14381bb35b0639ea95301ef76df5266a452ec")));
        exitButton = (Button)findViewById(R.id.btnexit);
        exitButton.setText(AESUtils.decrypt(AESUtils.decrypt("29439ab7506956371245e3d102f575000c27cbe7511d909b1526be536685ea38ce3b2292bd560e90391c286cb729ec7e")));
        exitButton.setOnClickListener(this);
        // Must run after the views are bound, because refreshData dereferences exitButton and
        // statusView.
        refreshData();
        Context ctx = this.getApplicationContext();
        Intent ftpService = new Intent(ctx, FTPServerService.class);
        // The static isRunning check keeps onCreate from sending a second start to a service that
        // is already up.
        if (!FTPServerService.isRunning()) {
            startService(ftpService);
        }
    }

    @Override
	protected void onDestroy() {
        super.onDestroy();
        Context ctx = this.getApplicationContext();
        Intent ftpService = new Intent(ctx, FTPServerService.class);
        // The service is stopped unconditionally, tying the FTP server's lifetime to this activity
        // instance.
        stopService(ftpService);
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check means holding Back closes the screen once rather than repeating.
        // Every other key returns false without calling super, so this activity handles no other
        // keys.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	finishWithTransition();
            return true;
        }
        return false;
    }

    @Override
	protected void onPause() {
        super.onPause();
        // Unregistering here mirrors onResume, so no updates reach the handler while the activity
        // is hidden.
        UiUpdater.unregisterClient(this.handler);
        Logger.log(AESUtils.decrypt("ab52af71b293b0cac49a1a4531d0f973736d880b236b678136874e8f2fe2ae27dd87e9ce2f662c72ec7a0b53644ac142"));
        this.unregisterReceiver(this.receiver);
    }

    @Override
	protected void onResume() {
        super.onResume();
        UiUpdater.registerClient(this.handler);
        Logger.log(AESUtils.decrypt("ce91f2d8527d8ae019206c52625bbfc06a391985eddd99b1608ce19a5a484d5b"));
        IntentFilter filter = new IntentFilter();
        filter.addAction(AESUtils.decrypt("79316960179d5d53960ea9f65a3b9bf86bb9831bbc1d5eee61562370e62118a5cfd724b92407d9ef2666750a4b736648c5f7f0f64142e0b134ded82a7cde018152db0f86b009562e31bb3efcd4f46804abda97566324938614526c1f136822845b75ffcc366d7c304e6d1eba156b971f"));
        filter.addAction(AESUtils.decrypt(AESUtils.decrypt("d71bf15b3a096b30b58765e6e73dd9018da7300bcd157cbca6528c137140156a9fc11db0394b622a8a550c9803f2561b47b03855ed0bf7846dc8257fdec77536f46f51c01ca5f31952864a1ee76baed60138a3530e6ff1d17bde9b7e27ef6b9aecdf34d9604b6288fe5064116ee3459548f99a1b591fc96084a9eef29012ae210409149ae6dd160a8076c8114bcc748c2904e07a88c1a79707d142e3144775b2aa227e2cfb6b0121d582b04c5b4abbaacb0951baa70ac94af0e8d588657c08757c7a6bcc45504f2b38e7c45b6ad9db1df47b4b2e831cb5557958eb003d1947ab93a91c52b34ef51d9661495874dfb305")));
        this.registerReceiver(this.receiver, filter);
    }
    
    /**
     * Applies ThemeManager drawables and colors to the settings panel, the window, the exit button
     * and the status text. The numeric arguments pick entries from ThemeManager's tables.
     */
    @Override
    public final void refreshData()
    {
    	View settingView = findViewById(R.id.ftpsetting);
    	settingView.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(0));
    	((TextView)settingView.findViewById(R.id.webtransfer)).setTextColor(ThemeManager.getInstance().colors[0]);
        getWindow().getDecorView().setBackgroundDrawable(ThemeManager.getInstance().getDrawable(1));
    	
    	exitButton.setBackgroundDrawable(ThemeManager.getInstance().getDrawable(9, false));
    	exitButton.setTextColor(ThemeManager.getInstance().colors[1]);
        statusView.setTextColor(ThemeManager.getInstance().primaryColor);
    }
}
