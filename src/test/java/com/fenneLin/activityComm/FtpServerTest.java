package com.fenneLin.activityComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.config.Preferences;
import com.fenneLin.swiftp.FTPServerService;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

import com.fenneLin.activityManager.ActivityStack;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class FtpServerTest {
	private static String read(URL url) throws Exception {
		InputStream in = url.openStream();
		try {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
	}

	@Test
	public void theScreenServesTheChosenFolderUntilItCloses() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
		shadowOf(wifi).setConnectionInfo(info);
		// The screen asks for the Wi-Fi service under its hidden name.
		shadowOf(app).setSystemService(AESUtils.decrypt(AESUtils.decrypt("bcd618e17ea469ba2223003c866dabffc79749fe4d489691fb0443d72bfaf898a8863e9389eb364de1c1b14fa79ae133")), wifi);

		// Another screen stays open below, as the home screen would, so closing this one does not
		// end the program (ActivityStack shuts it down when its last screen closes).
		ActivityStack.pushActivity(Robolectric.buildActivity(android.app.Activity.class).get());
		ActivityController<FtpServer> screen = Robolectric.buildActivity(FtpServer.class).setup();
		// The host runs the service the screen asked for, as Android would.
		Intent start = shadowOf(app).getNextStartedService();
		assertEquals(FTPServerService.class.getName(), start.getComponent().getClassName());
		ServiceController<FTPServerService> service = Robolectric.buildService(FTPServerService.class, start)
				.create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		int port = FTPServerService.getPort();
		String address = ((TextView) screen.get().findViewById(R.id.intro)).getText().toString();
		assertTrue(address, address.contains("192.168.1.5") && address.contains(String.valueOf(port)));

		File folder = pickFolder(screen.get());
		Files.write(new File(folder, "book.txt").toPath(), "a book sent by FTP".getBytes("UTF-8"));
		assertTrue(read(new URL("ftp://127.0.0.1:" + port + "/")).contains("book.txt"));
		assertEquals("a book sent by FTP", read(new URL("ftp://127.0.0.1:" + port + "/book.txt")));

		screen.pause().stop().destroy();
		Intent stop = shadowOf(app).getNextStoppedService();
		assertEquals(FTPServerService.class.getName(), stop.getComponent().getClassName());
		service.destroy();
		assertFalse(FTPServerService.isRunning());
		try {
			new Socket("127.0.0.1", port).close();
			assertTrue("the port still answers", false);
		} catch (java.io.IOException refused) {
		}
	}

	/**
	 * Picks a folder for the server through its path row and the folder picker, which starts in
	 * the import folder, and hands the picker's result back to the screen. The picker returns a
	 * row's folder followed by its hidden separator: the folder served is named so.
	 */
	private static File pickFolder(FtpServer screen) throws Exception {
		File parent = Files.createTempDirectory("picked").toFile();
		new File(parent, "shared").mkdir();
		File folder = new File(parent, "shared" + AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fe6a97c591e10f2e6d7b3df035ce455e7c53a47dc1ab835de8c9bf487733d4d4d18c0c4f3391547e0b439cf2e447fa5912b1e6ebf13b1b1639780ce001b48ea23c06e357019317cd3f6ecb00b1390b4337b96a5ad405c1ab6966c1d797311478f41690f0c5e64b90ad17522802303857"))));
		folder.mkdir();
		Preferences.cachePath = parent.getPath() + "/";
		screen.findViewById(R.id.bookpath).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		FilePathSelect select = Robolectric.buildActivity(FilePathSelect.class, started).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		BookshelfTest.pickFolderRow(select, "shared", screen, started);
		assertEquals(folder.getPath(), ((TextView) screen.findViewById(R.id.bookpath)).getText().toString());
		return folder;
	}
}
