package com.fenneLin.config;

import android.content.Context;

import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.http.ServerApiUtil;
import com.fenneLin.json.JsonArray;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The program's remote settings, in statics: the pending update, the store's strategy and paging,
 * the filters, and the URLs. They arrive as one JSON text, kept in the preferences under
 * settingsKey (set by BottomTab from the program's meta-data).
 */
public final class ServerSettings {
	public static ServerApiUtil.UpdateInfo updateInfo = new ServerApiUtil.UpdateInfo();
	public static String apiPrefix = "";
	public static String settingsKey = "";
	public static String baseUrl = "";
	public static String apiUrl = "";
	public static int loadStrategy = 0;
	public static int pageSize = 0;
	public static int batchSize = 0;
	/** How many online chapters are fetched ahead of the one being read. */
	public static int retryInterval = 3;
	public static int maxDialogVersion = 0;
	public static boolean isTestMode = false;
	public static boolean isAdEnabled = false;
	public static boolean isDebugMode = false;
	public static boolean isNetworkEnabled = true;
	/** The store's home entries and the recommended programs, from the assets; null without them. */
	public static JsonArray remoteList;
	public static JsonArray remoteMap;
	private static String[] keywords = new String[0];

	/** Reads the settings kept under settingsKey; fields it lacks keep their values. */
	public static void loadSettings(Context context) {
		String text = BookmarkStore.getString(settingsKey, null);
		if (text == null || text.length() == 0)
			return;
		try {
			JSONObject json = new JSONObject(text);
			baseUrl = json.optString("baseUrl", baseUrl);
			apiUrl = json.optString("apiUrl", apiUrl);
			loadStrategy = json.optInt("loadStrategy", loadStrategy);
			pageSize = json.optInt("pageSize", pageSize);
			batchSize = json.optInt("batchSize", batchSize);
			retryInterval = json.optInt("retryInterval", retryInterval);
			maxDialogVersion = json.optInt("maxDialogVersion", maxDialogVersion);
			isTestMode = json.optBoolean("isTestMode", isTestMode);
			isAdEnabled = json.optBoolean("isAdEnabled", isAdEnabled);
			isDebugMode = json.optBoolean("isDebugMode", isDebugMode);
			isNetworkEnabled = json.optBoolean("isNetworkEnabled", isNetworkEnabled);
			JSONArray words = json.optJSONArray("keywords");
			if (words != null) {
				keywords = new String[words.length()];
				for (int i = 0; i < keywords.length; i++)
					keywords[i] = words.optString(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the settings anew from settingsKey's address on the host the setting store.server
	 * names (as the HTTP layer's relative addresses go), keeps the text under that key and reads
	 * it; without a connection the kept settings stay.
	 */
	public static void refreshSettings(final Context context) {
		final String url = settingsKey;
		new Thread() {
			public void run() {
				try {
					java.net.HttpURLConnection c = (java.net.HttpURLConnection) java.net.URI.create(HttpRequestManager.storeServer()).resolve(url).toURL().openConnection();
					c.setConnectTimeout(RemoteConfig.timeoutSeconds * 1000);
					c.setReadTimeout(RemoteConfig.timeoutSeconds * 1000);
					java.io.InputStream in = c.getInputStream();
					java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;)
						text.write(buffer, 0, n);
					in.close();
					BookmarkStore.putString(url, text.toString("UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				loadSettings(context);
			}
		}.start();
	}

	/** Reads remoteList and remoteMap from the assets remote_list.json and remote_map.json. */
	public static void loadAssetLists(Context context) {
		remoteList = readAsset(context, "remote_list.json");
		remoteMap = readAsset(context, "remote_map.json");
	}

	private static JsonArray readAsset(Context context, String name) {
		try {
			java.io.InputStream in = context.getAssets().open(name);
			java.io.ByteArrayOutputStream text = new java.io.ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				text.write(buffer, 0, n);
			in.close();
			return new JsonArray(text.toString("UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	/** True when the text holds one of the filtered keywords. */
	public static boolean containsKeyword(String text) {
		if (text == null)
			return false;
		for (String word : keywords)
			if (word.length() > 0 && text.contains(word))
				return true;
		return false;
	}
}
