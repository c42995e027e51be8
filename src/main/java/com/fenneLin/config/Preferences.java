/*
 * Reader preferences kept as mutable static fields with defaults; nothing here loads or saves
 * them.
 */
package com.fenneLin.config;

public final class Preferences {
	public static String lastBookPath = null;
	public static int fontSize = 0;
	public static int pageMode = 1;
	public static boolean autoScroll = false;
	public static boolean showCover = true;
	public static boolean vibrate = true;
	public static String cachePath = null;
}
