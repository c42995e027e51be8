package com.fenneLin.http;

import java.io.Serializable;

/**
 * The update check's settings (ServerApiUtil.config), kept by BookmarkStore.load/save: the device
 * and program fields it sends, and the saved path and times of the last report.
 */
public final class settings implements Serializable {
	private static final long serialVersionUID = 1L;
	public String model;
	public String agent;
	public String deviceId;
	public String apiBaseUrl;
	public String channelId;
	public String userAgent;
	public String pendingPath;
	public long lastCheckTime;
	public long lastUpdateTime;
	public String lastTime;
}
