package com.fenneLin.swiftp;

import android.app.AppGlobals;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.IBinder;

import com.fenneLin.config.Preferences;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.filesystem.nativefs.NativeFileSystemFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Stand-in for SwiFTP's FTPServerService (the Wi-Fi FTP server, not served by any registry): a
 * service that, while it runs, serves the folder chosen on the FTP screen (Preferences.lastBookPath,
 * else the external storage) to anonymous users, reading and writing, on port 2121 of this machine
 * (another free port when that one is taken). The FTP work is Apache FtpServer's.
 */
public class FTPServerService extends Service {
	public static final int PREFERRED_PORT = 2121;
	private static FtpServer server;
	private static int port;

	private static WifiManager wifiManager() {
		return (WifiManager) AppGlobals.getInitialApplication().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
	}

	public static boolean isRunning() {
		return server != null && !server.isStopped();
	}

	public static boolean isWifiEnabled() {
		WifiManager wifi = wifiManager();
		return wifi != null && wifi.isWifiEnabled();
	}

	/** This device's address on the Wi-Fi network, or null when it has none. */
	public static InetAddress getWifiIp() {
		WifiManager wifi = wifiManager();
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		int ip = info == null ? 0 : info.getIpAddress();
		if (ip == 0)
			return null;
		try {
			return InetAddress.getByAddress(new byte[] { (byte) ip, (byte) (ip >> 8), (byte) (ip >> 16),
					(byte) (ip >> 24) });
		} catch (Exception e) {
			return null;
		}
	}

	public static int getPort() {
		return port;
	}

	/** The shared folder: the one chosen on the FTP screen, else the external storage. */
	static File rootFolder() {
		if (Preferences.lastBookPath != null && new File(Preferences.lastBookPath).isDirectory())
			return new File(Preferences.lastBookPath);
		return Environment.getExternalStorageDirectory();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!isRunning()) {
			try {
				server = startServer(PREFERRED_PORT);
			} catch (Exception e) {
				try {
					server = startServer(0);
				} catch (Exception again) {
					again.printStackTrace();
					stopSelf();
				}
			}
			UiUpdater.updateClients();
		}
		return START_STICKY;
	}

	private static FtpServer startServer(int wanted) throws Exception {
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listenerFactory = new ListenerFactory();
		listenerFactory.setPort(wanted);
		factory.addListener("default", listenerFactory.createListener());
		ConnectionConfigFactory connections = new ConnectionConfigFactory();
		connections.setAnonymousLoginEnabled(true);
		factory.setConnectionConfig(connections.createConnectionConfig());
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("anonymous");
		List<Authority> authorities = new ArrayList<Authority>();
		authorities.add(new WritePermission());
		user.setAuthorities(authorities);
		users.save(user);
		factory.setUserManager(users);
		// Each session opens the folder chosen when it logs in, so a folder picked while the
		// server runs is the one served next.
		factory.setFileSystem(new NativeFileSystemFactory() {
			@Override
			public FileSystemView createFileSystemView(User login) throws FtpException {
				BaseUser current = new BaseUser(login);
				current.setHomeDirectory(rootFolder().getAbsolutePath());
				return super.createFileSystemView(current);
			}
		});
		FtpServer ftp = factory.createServer();
		ftp.start();
		port = factory.getListener("default").getPort();
		return ftp;
	}

	@Override
	public void onDestroy() {
		if (server != null)
			server.stop();
		server = null;
		UiUpdater.updateClients();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
