package com.fenneLin.http;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A book file is fetched as DownloadManager fetches it, through the app's HTTP layer from the
 * local store server that the store.server setting names: into a temporary file named by the
 * request's tag, resuming from the bytes already on disk, with progress counted up to the whole
 * length.
 */
@RunWith(RobolectricTestRunner.class)
public class BookFileDownloadTest {
	@BeforeClass
	public static void startServer() throws Exception {
		com.fenneLin.activityComm.OnlineStoreTest.startServer();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		com.fenneLin.activityComm.OnlineStoreTest.stopServer();
	}

	/** Runs the request and waits for its end; returns its events: progress, then the final one. */
	static List<int[]> run(HttpRequest request, List<int[]> events) throws Exception {
		HttpRequestManager.getInstance().execute(request);
		for (int i = 0; i < 1000 && (events.isEmpty() || events.get(events.size() - 1).length != 2); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return events;
	}

	static RequestListener listener(final List<int[]> events) {
		return new RequestListener() {
			public void onEvent(int code, int progress, int total) {
				events.add(new int[] { progress, total, 0 });
			}

			public void onEvent(int code, int status, Object data, Object extra) {
				events.add(new int[] { code, status });
			}
		};
	}

	@Test
	public void resumesABookFileFromWhereItStopped() throws Exception {
		byte[] whole = Files.readAllBytes(new File("stubs/store-data/files/101.txt").toPath());
		File part = File.createTempFile("book", ".txt.part");
		try (FileOutputStream out = new FileOutputStream(part)) {
			out.write(whole, 0, 20);
		}
		List<int[]> events = new ArrayList<>();
		HttpRequest request = new HttpRequest(7, "files/101.txt", listener(events));
		request.setStatus(20, true);
		request.setTag(part.getPath());

		run(request, events);

		assertArrayEquals(new int[] { 7, 206 }, events.get(events.size() - 1));
		assertArrayEquals(whole, Files.readAllBytes(part.toPath()));
		int[] progress = events.get(events.size() - 2);
		assertEquals(whole.length, progress[0]);
		assertEquals(whole.length, progress[1]);
	}

	@Test
	public void aMissingFileIsReportedWithItsStatus() throws Exception {
		List<int[]> events = new ArrayList<>();
		File target = File.createTempFile("book", ".txt.part");
		target.delete();
		HttpRequest request = new HttpRequest(8, "files/none.txt", listener(events));
		request.setTag(target.getPath());

		run(request, events);

		assertArrayEquals(new int[] { 8, 404 }, events.get(events.size() - 1));
		assertFalse(target.exists());
	}
}
