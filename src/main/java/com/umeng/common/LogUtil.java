/*
 * Static wrappers around android.util.Log at the info, error, debug and warn levels, each doing
 * nothing unless the shared enabled flag is true. The plain variants pass the tag and message
 * straight through. The exception variants build one line from e.toString(), a separator string
 * returned by AESUtils.decrypt, the caller's message and a decrypted trailer. The error and warn
 * variants then also log each stack frame as its own line, behind a decrypted prefix.
 */
package com.umeng.common;

import android.util.Log;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class LogUtil {

	// Switches all logging of this class on or off.
	public static boolean		enabled	= false;

	public static void info(String tag, String msg) {
		
		if (enabled) {
			noop();
			noop();
			Log.i(tag, msg);
		}
	}

	/**
	 * Logs only the combined line, with no stack frames; e must be non-null, since e.toString() is
	 * called without a check once enabled is true.
	 */
	public static void infoWithException(String tag, String msg, Exception e) {
		
		if (enabled) {
			String message = String.valueOf(e.toString());
			noop();
			noop();
			// The separator comes from three nested decrypt calls and the trailer from one; both
			// are computed again on every call, as nothing here caches them.
			StringBuilder buffer = new StringBuilder(message).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b723a7e374d0d73ee43f5abcb4e7cb7500c54d4bfc7cbcdb54b4b40d92f5157ad633ae6d043b7a33821a341add7c4b98ecee7228da0c25081ed0d71e9abdf672e519e6a014aa7ee3557c871857022f8cd6a8b3382c2c3cd89950ff93fb7507cda3a26cec5f9c42e4e37adda5d45a7f08")))).append(msg).append(AESUtils.decrypt("7cfe52ce12fc8875a9c187b8ae3cea96"));
			noop();
			noop();
			Log.i(tag, buffer.toString());
		}
	}

	public static void error(String tag, String msg) {
		if (enabled) {
			Log.e(tag, msg);
		}
	}

	/**
	 * Emits one combined line, then one line per element of e.getStackTrace(), so an exception
	 * with 12 frames gives 13 Log.e calls under the same tag; an empty trace gives only the
	 * combined line.
	 */
	public static void errorWithException(String tag, String msg, Exception e) {
		if (enabled) {
			noop();
			String message = e.toString();
			noop();
			String message1 = String.valueOf(message);
			noop();
			noop();
			StringBuilder buffer = new StringBuilder(message1).append(AESUtils.decrypt(AESUtils.decrypt("a6df5d5e75ebd53ffd4ab4c7e5b79355e9bd75f0822b43846d9cf27a6c412b3ce558186d00822f8020fb3739338d8e4c"))).append(msg).append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("31f13e9a39b0e8fdc39d2a105603b299817c525f4e1f8927c3fd7071578c8647f756fa310909f1ce0baf8411a68dd6487f2c444a4e498b8b7a640fd686ee03b0167df12700b222a49826ba577ba2ab8472a4ada911179f7f08b4ead25ae85e5220d7ad57d1fbe5eaf23ce839c915f5ec"))));
			noop();
			Log.e(tag, buffer.toString());
			noop();
			for (StackTraceElement element : e.getStackTrace()) {
				noop();
				StringBuilder buffer2 = new StringBuilder(AESUtils.decrypt("2103e7554be01fb06164aa0a4893bb7e")).append(element.toString());
				noop();
				Log.e(tag, buffer2.toString());
			}
		}
	}

	public static void debug(String tag, String msg) {
		if (enabled) {
			noop();
			Log.d(tag, msg);
		}
	}

	/**
	 * Formats like infoWithException, but with its own single-decrypt separator, and it logs no
	 * stack frames.
	 */
	public static void debugWithException(String tag, String msg, Exception e) {
		if (enabled) {
			String locakMsg;
			noop();
			noop();
			String message = e.toString();
			noop();
			String message1 = String.valueOf(message);
			noop();
			noop();
			StringBuilder buffer = new StringBuilder(message1);
			noop();
			String separator = AESUtils.decrypt("d6e54327909f94a403762c9fd31f2702");
			noop();
			StringBuilder buffer1 = buffer.append(separator).append(msg).append(AESUtils.decrypt("7cfe52ce12fc8875a9c187b8ae3cea96"));
			noop();
			noop();
			locakMsg = buffer1.toString();
			noop();
			noop();
			Log.d(tag, locakMsg);
		}
	}

	// Does nothing; called throughout as filler.
	public static void noop() 
	{
	}
	
	public static void warn(String tag, String msg) {
		if (enabled) {
			Log.w(tag, msg);
		}
	}

	/**
	 * Mirrors errorWithException at warn level, with the same separator and frame prefix. Its
	 * trailer is the single-decrypt string that the info and debug variants also use.
	 */
	public static void warnWithException(String tag, String msg, Exception e) {
		if (enabled) {
			noop();
			noop();
			String message = e.toString();
			noop();
			noop();
			String message1 = String.valueOf(message);
			noop();
			noop();
			StringBuilder buffer = new StringBuilder(message1).append(AESUtils.decrypt(AESUtils.decrypt("a6df5d5e75ebd53ffd4ab4c7e5b79355e9bd75f0822b43846d9cf27a6c412b3ce558186d00822f8020fb3739338d8e4c"))).append(msg).append(AESUtils.decrypt("7cfe52ce12fc8875a9c187b8ae3cea96"));
			noop();
			noop();
			Log.w(tag, buffer.toString());
			noop();
			for (StackTraceElement element : e.getStackTrace()) {
				noop();
				noop();
				StringBuilder buffer2 = new StringBuilder(AESUtils.decrypt("2103e7554be01fb06164aa0a4893bb7e")).append(element.toString());
				noop();
				noop();
				Log.w(tag, buffer2.toString());
			}
		}
	}

}
