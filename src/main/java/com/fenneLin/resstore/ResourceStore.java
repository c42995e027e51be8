/*
 * Requests pages of resource descriptions over HTTP and hands them, parsed into ResMeta.MResInfo
 * lists, to per-page listeners. loadPage stores the listener under the page id and builds a query
 * URL from the page id, that page's counter and a display-density value. It then enqueues the
 * request with this object as the RequestListener. The HTTP layer calls onEvent, which takes the
 * listener for that id, reports a non-200 status directly, and otherwise passes the body to
 * parseResponse. A successful parse tells the listener with status 0 and increments the counter
 * for pages 0, 2 and 3, so the next request for that page sends a higher count.
 */
package com.fenneLin.resstore;

import android.text.format.Time;
import android.util.DisplayMetrics;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.http.DownloadSource;
import com.fenneLin.http.HttpRequest;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.http.RequestListener;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import com.fenneLin.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class ResourceStore implements RequestListener {
	private int requestId;
	private ResourceListener callback;
	/**
	 * Density-dependent value sent as a query parameter, set once in the constructor.
	 */
	private int dpiScale;

	public ResourceStore() {
        DisplayMetrics metrics = AppEnvironment.getDisplayMetrics2();
        // Only low and medium density get their own values (10 and 15); high density and every
        // other density fall through to 20.
        switch (metrics.densityDpi) {
        case DisplayMetrics.DENSITY_LOW:
            dpiScale = 10;
            break;
        case DisplayMetrics.DENSITY_MEDIUM:
            dpiScale = 15;
            break;
        case DisplayMetrics.DENSITY_HIGH:
        default:
            dpiScale = 20;
            break;
        }
	}

/**
 * Maps the page id (autoboxed) to its pending listener; onEvent removes the entry, so an entry is
 * consumed by the first completion event for that id.
 */
private HashMap callbacks = new HashMap();
/**
 * Per-page counts of successful parses for pages 0, 2 and 3; loadPage appends the matching count
 * to the request URL.
 */
ResCounter zeroCounter = new ResCounter();
ResCounter twoCounter = new ResCounter();
ResCounter threeCounter = new ResCounter();
	/**
	 * Progress events are ignored.
	 */
	@Override
	public final void onEvent(final int requestId, final int status, final int progress) {
		
	}
	
	/**
	 * Completion callback from the HTTP layer, with the response body in dlData.
	 */
	@Override
	public final void onEvent(final int requestId, final int status, final Object dlData, final Object obj) {
		// The removed listener is kept in the field so that parseResponse can reach it; a later
		// event for the same id finds no entry and is only logged.
		callback = (ResourceListener) callbacks.remove(requestId);
		if (callback == null) {
			Logger.log(AESUtils.decrypt(AESUtils.decrypt("ee00f63fef32f5d1bc3a2919789cdb26623d34cea2f9db7431f2cbaeda520b87b1bb4416c38ded925475c1a3263c59cff95ff6b0778e07772ed7e6833c750c322cc2106f2c15a12e00bcb8269ab16d86")) + requestId);
			return ;
		}
		int errCode = 0;
		// A non-200 status is passed to the listener as its status, with a null list and no
		// parsing.
		if (status != 200) {
			callback.onPageLoaded(requestId, status, null);
			return ;
		}
		
		// Only ids 0, 2 and 3 are parsed; for any other id errCode stays 0 and the listener is not
		// called.
		switch (requestId) {
            case 0:
            case 2:
            case 3:
            errCode = parseResponse(requestId, (String)dlData, obj);
            break;
        }
		// parseResponse returns 0 after it has already notified the listener, so this path runs
		// only on failure: -1 for an empty body, a JSON error or a response carrying the error
		// key, and Integer.MIN_VALUE for a missing or empty list.
		if (errCode != 0 && callback != null) {
			callback.onPageLoaded(requestId, errCode, null);
		}
	}
	
	/**
	 * Fills one MResInfo per array item. On success it notifies the listener itself and returns 0;
	 * otherwise it returns a nonzero code for onEvent to report.
	 */
	private int parseResponse(final int requestId, final String str, final Object obj) {
		int errCode = -1;
		if (str != null && str.length() > 0) {
			try {
				JsonObject json = new JsonObject(str);
				// A response that carries this key is treated as a failure and leaves errCode at
				// -1.
				if (json.opt(AESUtils.decrypt("9d163c63a09a0a13c59ba64909def396")) == null) {
					JsonArray resList = json.optJsonArray(AESUtils.decrypt("7dc6e23fec28331683618b752aa61591"));
					int resSize;
					// A missing or empty array sets errCode to Integer.MIN_VALUE.
					if (resList != null && (resSize = resList.length()) > 0) {
						final ArrayList resInfos = new ArrayList(resSize);
						for (int idx = 0; idx < resSize; ++idx) {
							final ResMeta.MResInfo resInfo = new ResMeta.MResInfo();
							resInfos.add(resInfo);
							final JsonObject jResInfo = resList.optJsonObject(idx);
							resInfo.type = jResInfo.optInt(AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d"));
							resInfo.version = jResInfo.optInt(AESUtils.decrypt("96d2f43fd5548d6a72cfe3541b3481fa"));
							resInfo.timestamp = jResInfo.optInt(AESUtils.decrypt("175b1339af639637cff4890b58a19c66"));
							resInfo.name = jResInfo.optString(AESUtils.decrypt("7690f261c7fcd8788a099d8c572d83e3"));
							resInfo.sign = jResInfo.optString(AESUtils.decrypt("2b13575d32c1e5098b3ef40aacc6021c"));
							// md5 and path are built from the same decrypted prefix, each followed
							// by a different field of the item.
							resInfo.md5 = new StringBuilder(AESUtils.decrypt(AESUtils.decrypt("c6fe62678032bf824053698fdf0ce3c6052e22ba63d918a752ce66647c88ecebe50efc2e191b5ba6a4821c2feffb4c9db0d4cf779b265a3aef26e615a6aa3fddf76246592e5e9126362314d6a31402b61f213e94c99df0a1c86f0a18e3aa037651ad962c732d178ffc134a50d89c5bae0bf111f61fc4eef34b35c2187cec0c5555ea35f67e4c006ae61111d6c9beb8553fc55693a3393113e20778c351e3c71f2d63b72eccaf6c5cae39d64fe1494082b1f55f94fb88e1b68b21632813367874b1bcbfe6fc202a1496b84b770334ae886a445cc71735768127f018c28b6d038d0ead964102e19983890d907c506365e9"))).append(jResInfo.optString(AESUtils.decrypt(AESUtils.decrypt(("946e80bfba97bb2143c600646a1897927b207afedfa46ba5d75cc2f2ac284c965355e6238a9df4c2d5101c468e29f5dca9271eec2182a478abc14c1426823194df95b7bfc0a578dd365e0da8bc888c454783ce9c89775e634ea4ec9b5d89bb446577f7aeb9593ad718cdec6485dec0038953581623578195f69d410e5e98caee89a51775664952b6ffdab9158c04a43b772a7b493f216bfa02c538b9b7378d6156817b9bc06b680ca3ee71ce14baa078"))))).toString();
							resInfo.path = new StringBuilder(AESUtils.decrypt(AESUtils.decrypt("c6fe62678032bf824053698fdf0ce3c6052e22ba63d918a752ce66647c88ecebe50efc2e191b5ba6a4821c2feffb4c9db0d4cf779b265a3aef26e615a6aa3fddf76246592e5e9126362314d6a31402b61f213e94c99df0a1c86f0a18e3aa037651ad962c732d178ffc134a50d89c5bae0bf111f61fc4eef34b35c2187cec0c5555ea35f67e4c006ae61111d6c9beb8553fc55693a3393113e20778c351e3c71f2d63b72eccaf6c5cae39d64fe1494082b1f55f94fb88e1b68b21632813367874b1bcbfe6fc202a1496b84b770334ae886a445cc71735768127f018c28b6d038d0ead964102e19983890d907c506365e9"))).append(jResInfo.optString(AESUtils.decrypt(AESUtils.decrypt("63c255c46959a2d199c9158b61e70d184934357fbc7b2b9c715a21518e626a1bfd214764334afad8bedd6318e5dae4bfc4bc8d255264ccbead6943d8048b9865c34c5bb76b61d5f789f8a0edd64f19cf7045d3e59f33358df5ba29322b3f726367b5bccc6ca085bb0d28b33c9302e56d6665cffc69734a9baef855b90b4eae19af641a75f0e7a08b3093093daaee92a722712b77868e0940a30d0f7e2394ee1792b01c018cd7de65e1783aa83e72f4cf")))).toString();
							resInfo.label = new StringBuilder(AESUtils.decrypt("8fa32ac3218c92cc7a316180d30eb73e27d3a1d155f125c005a48e6a5873738c024a34dcacad0c5d4585254cc06e75da")).append(jResInfo.optString(AESUtils.decrypt("19bc6c198b9188b2c152e91b09d5155f"))).toString();
							// Time.set takes the long field as epoch milliseconds, and the
							// formatted result is stored in resInfo.url.
							final Time time = new Time();
							time.set(jResInfo.optLong(AESUtils.decrypt("79bebc39a15022ce24d7142cf6121176")));
							resInfo.url = time.format(AESUtils.decrypt("fb47dbf27f01a01c974e5322ac1009f5"));
							// extra is assigned only when the field is non-empty; otherwise it
							// keeps its default.
							if (jResInfo.optString(AESUtils.decrypt(AESUtils.decrypt("46e75eb5672988329e19566548fc0e82000037e1f8f9f1c2457be2827e4ad5498bf4317aefe70f9ac1d69c1014e4bc3d"))).length() > 0) {
								resInfo.extra = jResInfo.optString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f867804570cca70d7ab7a29a3b762babaf3b70d25f38ec9f4498855335ce32dedacb4a9fa5de642e144d55fcef591cfe4f25e0b0d9dea2b4f0ab65d41a06977e156ff1a562e6ac73b970a26bc73c3cb18be038b520dc79f70b9f7ce127f27983aebbfff2e11646a34dc87ae96dc24fc1"))));
							}
							resInfo.enabled = jResInfo.optBoolean(AESUtils.decrypt(AESUtils.decrypt("891d91bfb25584866eec1a524af04429cdd8ad543e7be0e10ea77964146fac4e2eb92765d346b9e5b36c92163896b929")));
							try {
							    // The color field is read as a hex string, with a fallback when it
							    // is absent. For "ff0000", parseInt gives 0xff0000 and the alpha
							    // byte makes it 0xffff0000. A string that does not parse leaves
							    // color at its default.
							    String type = jResInfo.optStringWithFallback(AESUtils.decrypt("332acabb5ca7c4b3bd6fadd5d138f4d2"), AESUtils.decrypt(AESUtils.decrypt("6d94e7a5bbb41474914cc58b7538c0586ffd896774b63be556923a102e5eac6c9cb62a8b797707b3b6af8f236cc04404")));
								int i=Integer.parseInt(type, 16);
								// hex RGB value made fully opaque
								resInfo.color = (0xff << 24) | i;
							} catch (Exception exception2) {
							}
						}
						if (callback != null) {
							// reported under the id of the most recent loadPage call
							callback.onPageLoaded(this.requestId, 0, resInfos);
						}
						
						// The counter is incremented only after the listener has been notified, so
						// the next loadPage for the same page sends the higher count.
						switch (requestId) {
				            case 0:
				                zeroCounter.count ++;
				            break;
				            case 2:
				                twoCounter.count ++;
				            break;
				            case 3:
				                threeCounter.count ++;
				            break;
			            }
						return 0;
					}
					errCode = Integer.MIN_VALUE;
				}
			} catch (final JsonException ex) {
				ex.printStackTrace();
			}
		}
		return errCode;
	}

    /**
     * Lazily creates the shared instance on first use; after clearInstance the next call builds a
     * fresh one with zeroed counters and an empty callback map.
     */
    public static ResourceStore getInstance() {
        if ( instance == null ) {
            instance = new ResourceStore();
        }
        return instance;
    }

    /**
     * Enqueues a request whose URL ends in the given id, with request id -1 and no listener, so
     * its result reaches no callback in this class.
     */
    public static void sendRequest(int requestId) {
        String url = new StringBuilder(AESUtils.decrypt("75f2e190acb34fd96dd72ede6fc466e06f1eab6ef0b4946a38fc3aaf278e57f3")).append(AESUtils.decrypt(AESUtils.decrypt("04549a9339a2ae35db4e92586506321d455b567434bedfcbb5327c580dc439ec2a080a2c92ca2f1d4a72aac14074a1a5ca0e86c23f0ed6829a2599f687245a1037e49692b9170133eec58f64327be3e9d313fab801a13d80400693e4693e8a6d6995ed0bae100face910dea749d2e2c3"))).append(requestId).toString();
        HttpRequestManager.getInstance().enqueue(new HttpRequest( -1, url, DownloadSource.DEFAULT, null), false);
    }
    
    /**
     * Stops the shared HTTP manager and drops every pending listener before discarding the
     * instance.
     */
    public static void clearInstance() {
        if (instance != null) {
            HttpRequestManager.getInstance().stop();
            instance.callbacks.clear();
            instance = null;
        }
    }
    private static ResourceStore instance;

	/**
	 * Registers the listener and enqueues the request for one page. A new call for the same page
	 * replaces the earlier listener, so only the latest caller hears the result.
	 */
	public final void loadPage(int pageID, final ResourceListener callback2) {
		requestId = pageID;
		callbacks.remove(requestId);
		callbacks.put(requestId, callback2);

        StringBuilder sb = new StringBuilder(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fc6bd8a62f3ff3640f7b1000463c74d46bbfc62a12544186a1b33d28c4ad8a2bf496375314618b6232eadd45c23bc81867171d53f19d4e369e000e5de33e1954b2e5542455eda7ffc6fca91eb57dcc1fd11267f9fe5150822d914e25568d668d4aaf1d9175bf5b02c5a5c3a689dc64a9f59765b805b074bccd125ac4cacf92ee5c6abf36becab7e171ca229f22c5f83a17d9660aa05b423cf707d1cfcc1a8b98da312a912b08ac05e013b1193a874bd0")))).append(AESUtils.decrypt("fd6f266d4a0929959790edf9ec473d1bc3cb8531f894f7977bcc38a6ca7c2de1")).append('?').append(AESUtils.decrypt(AESUtils.decrypt("ae3b30393b53a64d6d6c1d4e9acc87f7d51efac2be3d5390c177c0234d4724699f11ad645bea36ec97b64620f53735c0"))).append(pageID).append(AESUtils.decrypt(AESUtils.decrypt("24fae8e328e434055ff509d6de3ce31c0336ee6083f01dbfb81c171c9c42595050f194f02aa66574f54bcd8edb50c86c13f58f2c385974fbc9ec3ceb3f16aff6f4c440f648617a67ab6edbd88f19f586c10fbf6ed4a2562566e64e5855e26e517a9bee2f51d8c038ef4ad5c1214eda64")));
        // Pages other than 0, 2 and 3 get no count after this query parameter.
        if (pageID == 0) {
            sb.append(zeroCounter.count);
        } else if (pageID == 2) {
            sb.append(twoCounter.count);
        } else if (pageID == 3) {
            sb.append(threeCounter.count);
        }
        // The density value and a trailing constant 1 complete the query string.
        sb.append(AESUtils.decrypt("22ceba6fd649cad126c3257096fa8377"))
            .append(dpiScale)
            .append(AESUtils.decrypt(AESUtils.decrypt("4625eabd8d0e27679e659fe85ed1b31a2a506322aeda0196dfdcce5d670c73dba44df1c5fdd4cd04c4248e06346e528250f9de50564ff65039cf331448e4ad1cec3a28a63409cea041b6631e1a43cb6a65f01e0ae6d451c489ca4da6a53796e1c7c651bdd25e1aff53533931a233c5ee")))
            .append(1);

        // The page id doubles as the request id, which onEvent uses to look up the listener.
        HttpRequest request = new HttpRequest(requestId, sb.toString(), DownloadSource.DEFAULT, this, pageID);
        HttpRequestManager.getInstance().enqueue(request, true);
    }
}
