/*
 * Holds application-wide settings as mutable static fields with starting values. Creating
 * serverConfig loads RemoteConfig, so its static key is decrypted as soon as this class is first
 * initialized.
 */
package com.fenneLin.config;

public final class AppConfig {
	public static String sessionKey = null;
	public static String account = null;
	public static int themeIndex = 0;
	public static int orientation = 0;
	public static boolean nightMode = true;
	public static boolean autoUpdate = true;
	public static int versionCode = 0;
	public static boolean debugMode = false;
	public static boolean testMode = false;
	public static boolean firstRun = false;
	public static int pageStyle = 1;
	public static int readMode = 2;
	public static int sortMode = 2;
	public static int channelId = 86;
	public static boolean enabled = true;
	public static RemoteConfig serverConfig = new RemoteConfig();
}
