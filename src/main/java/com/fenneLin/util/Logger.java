package com.fenneLin.util;

import android.app.AppGlobals;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * The program's log: each line goes to the system log and to a log file in the cache folder,
 * which is started afresh on the first line of a run and closed by close().
 */
public final class Logger {
	private static final String TAG = "fenneLin";
	private static Writer writer;

	public static void log(String message) {
		log(Logger.class, message);
	}

	public static synchronized void log(Class source, String message) {
		Log.d(TAG, source.getSimpleName() + ": " + message);
		try {
			if (writer == null && AppGlobals.getInitialApplication() != null)
				writer = new FileWriter(new File(AppGlobals.getInitialApplication().getCacheDir(), "log.txt"));
			if (writer != null) {
				writer.write(source.getSimpleName() + ": " + message + "\n");
				writer.flush();
			}
		} catch (IOException e) {
			writer = null;
		}
	}

	/** Closes the log file; the next line opens a new one. */
	public static synchronized void close() {
		if (writer == null)
			return;
		try {
			writer.close();
		} catch (IOException e) {
		}
		writer = null;
	}
}
