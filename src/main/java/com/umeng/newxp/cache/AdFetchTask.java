/*
 * Runs on its own thread to get a list of ad items, either from a SharedPreferences cache (mode 1)
 * or from the network (any other mode), and posts the list or null to a Handler built around this
 * task. Both paths pass the response through parseResponse, which copies settings from the
 * response into the owning ReportRequest and into static ConfigConstants before it returns the
 * items. Network results are stored only when there is no callback, and the key depends on whether
 * one request parameter is present. The cache path removes the entry it reads, so each stored
 * response is used once, and preference edits lock the SharedPreferences instance.
 */
package com.umeng.newxp.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import com.umeng.common.LogUtil;
import com.umeng.newxp.config.ConfigConstants;
import com.umeng.newxp.request.AdInfo;
import com.umeng.newxp.request.HostConfigFetcher;
import com.umeng.newxp.request.MapPostRequest;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class AdFetchTask extends Thread {
	private Handler handler;
	AdCallback callback;
	final ReportRequest owner;

	private int mode;
	private Map params;

	public AdFetchTask(ReportRequest owner, AdCallback callback, int mode, Map params) {
		this.owner = owner;
		this.handler = new CallbackHandler(this);
		this.callback = callback;
		this.mode = mode;
		this.params = params;
	}

	/**
	 * Uses the given params, or owner.collectDeviceInfo() when they are null. Returns null when no
	 * params are available, when the fetch gives no JSON, when parsing gives no items, or when an
	 * exception is caught.
	 */
	private List fetchFromNetwork() {
		Random r = new Random();
		// rand is used only as a prefix on the error log message below.
		int rand = r.nextInt(1000);
		boolean saveOnly = false;
		Map params_h;
		if (params != null) {
			params_h = this.params;
		} else {
			params_h = owner.collectDeviceInfo();
		}

		if (params_h == null) {
		} else {
			// saveOnly is true when this key is absent or maps to an empty string, and it selects
			// the preference key that stores the response.
			if ((!params_h.containsKey(AESUtils.decrypt("a01397a18d253eab8d37d206e6751ee2")) || TextUtils.isEmpty((String)params_h.get(AESUtils.decrypt("a01397a18d253eab8d37d206e6751ee2"))) )) {
				saveOnly = true;
			}
			HostConfigFetcher fetcher_h = new HostConfigFetcher();
			MapPostRequest request_h = new MapPostRequest(params_h);
			AdInfo ad_info_h = fetcher_h.fetch(request_h);

			if (ad_info_h != null && ad_info_h.json != null) {
				LogUtil.debug(ConfigConstants.regionCode, AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("ac82450e3157e69303cbda9feb774d46c937b57d4103898d2096ecf62dca5ddf3b3dfe1878dff9a3f2deed15534221435921180521d810188c228d64e67026b25d02266dbcf140e8ebd1fcd8ec0ea0f594913669eafeeb0b9b23f1e132b37f9cbc3636f46c89098ed1c2901361edf1cc83d369f26ba96b4ddce86bbc7a39d39f3405112ebdf4d3fcb37910ea81b8aadbd88fd4bdd8ffca95062b131590dbf55e6a0685dc28f9fd4f72cf6be8f673c1a3")))+ad_info_h.json.toString());
				try {
					List ads_h = parseResponse(ad_info_h);
					if (ads_h != null && ads_h.size() > 0) {
						// The response is written to preferences only when no callback is set. The
						// timestamp stored here is what loadFromCache checks before it uses the
						// saveOnly entry.
						if (callback == null) {
							SharedPreferences pre_h = owner.context.getSharedPreferences(owner.prefsName, Context.MODE_PRIVATE);
							synchronized (pre_h) {
								SharedPreferences.Editor editor_h = pre_h.edit();
								editor_h.putLong(ReportRequest.access$600(owner), System.currentTimeMillis());

								if (saveOnly) {
									editor_h.putString(ReportRequest.access$700(owner), ad_info_h.json.toString());
									editor_h.commit();
								} else {
									editor_h.putString(owner.altPath, ad_info_h.json.toString());
									editor_h.commit();
								}
							}

						}

						return ads_h;
					}

					return null;
				} catch (Exception e_h) {
					LogUtil.errorWithException(ReportRequest.access$900(owner), String.valueOf(rand) + AESUtils.decrypt("adff3d9888da97346f2b7fa3c291668f0a5cbdd375a3336b41ae9defc47bca5d"), e_h);
				}
			}

			return null;
		}
		return null;
	}



	/**
	 * Overwrites owner fields and ConfigConstants statics from the response. enabled is set only
	 * while access$1000 is false, count only while finished is false, and state takes defaultValue
	 * instead of priority when ConfigConstants.enabled is true and defaultValue is zero or more.
	 */
	private List parseResponse(AdInfo ad_info) {
		boolean updates = false;
		if (!ReportRequest.access$1000(owner)) {
			owner.enabled = ad_info.duration == 1;
		}
		ConfigConstants.silentMode = ad_info.interval == 1;

		owner.sdkVersion = TextUtils.isEmpty(ad_info.ratio)?AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"))):ad_info.ratio;

		if (!owner.finished) {
			owner.count = ad_info.enabled;
		}

		if ((ConfigConstants.enabled) && (ReportRequest.defaultValue >= 0)) {
			owner.state = ReportRequest.defaultValue;
		} else {
			owner.state = ad_info.priority;
		}

		if (!com.umeng.common.b.b_2.c(ad_info.title)) {
			owner.appKey = ad_info.title;
		}

		// type is read as seconds. For example, 5 gives a timeout of 5000 ms, while 3 or less, or
		// verbose mode, leaves the timeout unchanged.
		if ((ad_info.type > 3) && (!ConfigConstants.verbose)) {
			ConfigConstants.timeoutMillis = ad_info.type * 1000;
		}

		SharedPreferences pre = owner.context.getSharedPreferences(owner.prefsName, Context.MODE_PRIVATE);
		// weight is rewritten only when it differs from the stored value, so the log below runs
		// only on a change.
		if (pre.getInt(owner.filePath, 0) != ad_info.weight) {
			SharedPreferences.Editor editor = pre.edit();
			editor.putInt(owner.filePath, ad_info.weight);
			editor.commit();
			updates = true;
		}

		if (updates) {
			LogUtil.debug(ReportRequest.access$900(owner), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a5a12eaf6f083646cc091ddac075b13808e21e8973877ad8ea36f1e50899093371c92ae78fe2ca0013cc50e3185c021b369ed8cae60ef3b60c779cb5f8e3d7f2c9b06ec8dd1701459bef27df93b6aa58776dbde8366ac3daa834082a24f911dfc8609ff9d066dc531d67135dc90fb735"))) + owner.filePath + AESUtils.decrypt(AESUtils.decrypt("70f791282720690d18faa5bac7c8a6234a13d9506b23ac7d5a16bed573c29d5252130d2d7bd9cc1b36ee9984497d6b45")) + ad_info.weight);
		}
		if (!com.umeng.common.b.b_2.c(ad_info.url)) {
			owner.channel = ad_info.url;
		}
		return ad_info.items;
	}

	private List loadFromCache() {
		try {
			SharedPreferences pre = owner.context.getSharedPreferences(owner.prefsName, Context.MODE_PRIVATE);
			boolean ownApp = TextUtils.isEmpty(owner.appKey);
			String filePath = null;
			if (ownApp) {
				LogUtil.debug(ReportRequest.access$900(owner), AESUtils.decrypt(AESUtils.decrypt("010376fe26130b8cf4d1623e16c68a9fc2a6ebc9a8e40ce2ff7c4f52d70d26f788394b65724e7ee814b74a3238076c3348c1b14f6cf0e490273d426b1cbd50743a2a1fdb8b5655b578514d802a6d4794")));
				long ts = pre.getLong(ReportRequest.access$600(owner), 0L);


				// 169200 seconds is 47 hours. An entry saved 48 hours ago gives 172800 > 169200,
				// so the entry, the alternate entry and the timestamp are all cleared and null is
				// returned.
				boolean expired = ((System.currentTimeMillis() - Long.valueOf(ts)) / 1000L > 169200L );

				if (expired) {
					synchronized (pre) {
						SharedPreferences.Editor editor = pre.edit();
						editor.remove(ReportRequest.access$700(owner));
						editor.remove(owner.altPath);
						editor.remove(ReportRequest.access$600(owner));
						editor.commit();
					}
					LogUtil.warn(ReportRequest.access$900(owner), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("1b0a14b2e65a75394237e554a85a24ddd79f5c3268371ca48dfc17da42f1972b7eec46bb04c7843f999d18e967bd7050db2242b675353ed4ef46c13d1440d1bc09f55ca789ed57f4fab97b83870d3b7437bcd9e18c4126d709689e86918b68319175e5a9c495373dda62ca39943fa48a891671f850d0d9849a78d9c963384f170cbfe73c337160f904b3fab7fab4b20c8911c6ff6b71b948718c9a34167bf4cb282591266885a5b73caf3df27ea547d4"))));
					return null;
				}
				filePath = ReportRequest.access$700(owner);


			} else {
				LogUtil.debug(ReportRequest.access$900(owner), AESUtils.decrypt("74d61dc14d1dbd516ee900e23e31b8ecb65995cd0408d70b1da3ac62d5d278bc014343fabbce4cb4fc51594ede0922ba"));
				filePath = owner.altPath;
			}

			String content = pre.getString(filePath, null);
			// The key is removed before parsing, so an entry that fails to parse is dropped and
			// not read again.
			if (content != null) {
				synchronized (pre) {
					SharedPreferences.Editor editor_h = pre.edit();
					editor_h.remove(filePath);
					editor_h.commit();
				}

				AdInfo ad_info_h = new AdInfo(new JSONObject(content));
				List ads = parseResponse(ad_info_h);
				if (ads != null && ads.size() > 0) {
					return ads;
				}
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Timestamps are recorded only when appKey is empty. Handler delivery happens even when the
	 * result is null.
	 */
	public final void run() {
		boolean ownApp = TextUtils.isEmpty(owner.appKey);
		if (ownApp) {
			owner.timestamps[0] = System.currentTimeMillis();
		}
		List res;
		if (mode == 1) {
			res = loadFromCache();
		} else
			res = fetchFromNetwork();
		if (ownApp) {
			owner.timestamps[1] = System.currentTimeMillis();
		}
		Message msg = new Message();
		msg.obj = res;
		handler.sendMessage(msg);
	}
}
