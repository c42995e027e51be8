package com.umeng.fb.payload;

import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class VersionChecker {

	/**
	 * Returns the response body, or null on failure.
	 */
	public static String fetch(String url) {
		return httpGet(url);
	}

	// Compares the numeric part after a two-character prefix; unparseable versions count as up to date.
	public static boolean isAtLeast(String local, String remote) {
		Log.i(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("8f817db396fbf161bb230c8e654d2112b7d2c0aa4ca70c2ae4e74aa401a4457993d136db3c24dd87fe63c7a1c0178b1c91f1605985a895d057c24999188360e54e95fab34a6d2d5fe50e04a0d0ff30b2b482b911077b691ad52c0e7d717597248e1a07e64acc2ebc3ffd9bffce111e87"))), AESUtils.decrypt("30800992d3a77039bb1db8f03164f3df") + remote);
		// A null version counts as not up to date, but a parse failure below counts as up to date.
		if (null == local || null == remote)
			return false;
		try {
			// The first two characters are dropped and the rest is compared as a double, e.g.
			// "vr1.25" gives 1.25. "1.10" parses as 1.1, so it ranks below "1.9". Strings shorter
			// than two characters throw and return true.
			double localVersion = Double.parseDouble(local.substring(2));
			double remoteVersion = Double.parseDouble(remote.substring(2));
			return localVersion >= remoteVersion;
		} catch (Exception e) {
			Log.w(AESUtils.decrypt(AESUtils.decrypt("fd80c44b2f4c135a69f96ebce6cfe0ad3fc450838b93457818542cb3de240aea1037c1e38709aaf5219cb030076690ba")), AESUtils.decrypt("297697bfd9797f386d1ddd8b363c3bc7bc04db7366e64a645ebb5eadc0fbe998cf2f9584ef9d0bc0f416502d785540e5") + local + AESUtils.decrypt(AESUtils.decrypt("3652d29fc18b4d8404a3b6d303027524ebfe293070c1c4fba2a4d6015fcea713fc9a8b91c11fdeb180d36bcaedcfccd9")) + remote);
			return true;
		}
	}

	private static String httpGet(String url) {
		HttpGet request = new HttpGet(url);
		HttpClient client = new DefaultHttpClient();
		HttpParams params = client.getParams();
		// Connecting, reading and waiting for a pooled connection are each limited to 30 seconds.
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
		HttpConnectionParams.setSoTimeout(params, 30 * 1000);
		ConnManagerParams.setTimeout(params, 30 * 1000L);
		try {
			HttpResponse response = client.execute((HttpUriRequest) request);
			StatusLine statusLine = response.getStatusLine();
			// Only status 200 returns a body. Any other status, or any exception, returns null.
			if (statusLine.getStatusCode() == 200)
				return EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
