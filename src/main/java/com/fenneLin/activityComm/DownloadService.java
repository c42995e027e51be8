package com.fenneLin.activityComm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Downloads the one file its starting intent names (title, address, target path) on a worker
 * thread with a notification; DownloadHandler then hands the file to the installer, or reports the
 * failure. A relative address goes to the host the store.server setting names, as the store's do.
 */
public class DownloadService extends Service {
	Handler handler;
	private NotificationManager manager;
	private Notification notification;
	private PendingIntent pending;
	private Intent intent;
	private File target;
	private String title;
	private String url;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.intent = intent;
		title = intent.getStringExtra(AESUtils.decrypt("94ea3ed6f837fbc767ad7c5a601901a0"));
		url = intent.getStringExtra(AESUtils.decrypt(AESUtils.decrypt("997d6dd4a77221f695d5374326b115ddf43c0ac219b4392692aa2986b7549f249233a7f558ba87f1160c78fb2fb5b84f")));
		target = new File(intent.getStringExtra(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d08b9f9cb55cba7203a05073b7ac33196046c16b8c6ea6ddbb47e883df3f6f995358b64633f5aa08b6f5b7f8d23d0e55c13382d2210dddf271185445e1d568bc8e62704b052eb4a9d1654272de791d16e1a5a6ae83d6972711745fa9a93d43830d6cfe535e8e6c845f183c61d9ad778f")))));
		manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		pending = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
		notification = new Notification(android.R.drawable.stat_sys_download, title, System.currentTimeMillis());
		handler = new DownloadHandler(this);
		new Thread(new DownloadCheckTask(this)).start();
		return START_NOT_STICKY;
	}

	/** Saves the file at the address to the target; false when the server does not answer 200. */
	boolean download(String address, File file) throws Exception {
		URL base = new URL(com.fenneLin.http.HttpRequestManager.storeServer() + "/");
		HttpURLConnection connection = (HttpURLConnection) new URL(base, address).openConnection();
		if (connection.getResponseCode() != 200) return false;
		file.getParentFile().mkdirs();
		try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[16 * 1024];
			for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		}
		return true;
	}

	static NotificationManager getManager(DownloadService service) {
		return service.manager;
	}

	static File getTarget(DownloadService service) {
		return service.target;
	}

	static Intent getIntent(DownloadService service) {
		return service.intent;
	}

	static Notification getNotification(DownloadService service) {
		return service.notification;
	}

	static String getTitle(DownloadService service) {
		return service.title;
	}

	static PendingIntent getPendingIntent(DownloadService service) {
		return service.pending;
	}

	static String getUrl(DownloadService service) {
		return service.url;
	}
}
