/*
 * Builds query URLs for a set of book-listing requests, sends them through the shared
 * HttpRequestManager, and turns the JSON replies into lists that go back to the caller's Invoker.
 * Each public request method stores its callback in cache under a fixed request code, assembles
 * the URL from AESUtils.decrypt results plus paging counters kept in static holder classes, and
 * enqueues an HttpRequest with this loader as listener. When a reply arrives, onEvent takes the
 * callback back out of cache and picks the parser that matches the code. On HTTP 200 that parser
 * reports its list through listener.matches; any non-zero outcome is reported with a null list
 * instead. Most parsers advance a holder counter after a successful page, so the next call asks
 * for the page after it; the loader is a lazily built singleton that release tears down.
 */
package com.fenneLin.bookstore;
import com.fenneLin.R;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.config.ServerSettings;
import com.fenneLin.http.DownloadSource;
import com.fenneLin.http.HttpRequest;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.http.RequestListener;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class BookListLoader implements RequestListener {
	/**
	 * Request codes used through named constants. Each value picks both the cache slot that holds
	 * the callback and the parser that onEvent runs: REQUEST_MORE (1002) goes to parseBoardList,
	 * REQUEST_COUNTER (1005) to parseCategoryList, REQUEST_HOST (1006) to parseBookListResponse,
	 * REQUEST_SIGN (1007) to parseBookInfoList, REQUEST_TOKEN (1009) to parseBookListResponse and
	 * REQUEST_DEFAULT (1010) to parseCategoryTree.
	 */
	private static final int REQUEST_MORE = 1002;
	private static final int REQUEST_COUNTER = 1005;
	private static final int REQUEST_HOST = 1006;
	private static final int REQUEST_SIGN = 1007;
	private static final int REQUEST_TOKEN = 1009;
	private static final int REQUEST_DEFAULT = 1010;
	/**
	 * REQUESTCODE_DEFAULT (1008) is routed to parseChapterList, REQUESTCODE_PACK (1011) to
	 * parseBookListResponse, REQUESTCODE_RANK (1012) to parseBookSimpleList, REQUESTCODE_SEARCH
	 * (1013) to parseBookDetail, REQUESTCODE_FLAG (1001) to parseFilteredBookList and
	 * REQUESTCODE_IDLIST (2014) to parseResponse. Changing a value here without changing the
	 * matching case in onEvent sends the reply to a different parser or to none.
	 */
	private static final int REQUESTCODE_DEFAULT = 1008;
	private static final int REQUESTCODE_PACK = 1011;
	private static final int REQUESTCODE_RANK = 1012;
	private static final int REQUESTCODE_SEARCH = 1013;
	private static final int REQUESTCODE_FLAG = 1001;
	private static final int REQUESTCODE_IDLIST = 2014;

	/**
	 * The one shared loader. getInstance creates it on demand and release sets it back to null.
	 */
	private static BookListLoader instance;
	/**
	 * Twelve prefixes produced once in the constructor and never changed afterwards;
	 * matchEndpointIndex tests a string against each of them by index.
	 */
	private final String[] endpoints;
	/**
	 * Maps a request code to the callback waiting for it. Each request method replaces the entry
	 * for its own code and onEvent removes it when the reply arrives, so at most one callback per
	 * code is pending at a time.
	 */
	private HashMap<Integer, Invoker> cache;
	/**
	 * Callback for the reply currently being handled. onEvent sets it from cache before calling
	 * any parser, and every parser reads it to report its list, so the parsers give correct
	 * results only when called from onEvent.
	 */
	private Invoker listener;
	/**
	 * Code of the request most recently built. Every request method overwrites it and then uses it
	 * both for the cache entry and for the HttpRequest; onEvent works from its own requestCode
	 * parameter and never reads this field.
	 */
	private int requestCode;
	/**
	 * Set in the constructor from screen density and appended to most query URLs; errorCount
	 * always receives the same number and is appended only by queryDefault and requestWithCounter.
	 */
	private int extraValue;
	private int errorCount;


	/**
	 * Fills the cache map, the endpoint prefixes and the two density-based values. Some prefixes
	 * pass through AESUtils.decrypt once, others two or three times; each ciphertext needs exactly
	 * the number of calls used here, or the stored prefix comes out different.
	 */
	public BookListLoader() {
		nop();
		nop();
		this.cache = new HashMap();
		final String[] prefixes = new String[12];
		nop();
		nop();
		prefixes[0] = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a97e47c18465d4121ec26b285de9f68a5aa067d11f3a4c61a02265fb0c6ca6c37adf45a79034fa73f3b62b8e3490a897126b853d42e6b5e91c07f89763cdc42cff8d365c9260d0fde8dfbd93cdbf430a40b8835c4fa9b3143a56988feb542126a920c3ee689f223bfc1f020e6526ef8e")));
		nop();
		prefixes[1] = AESUtils.decrypt("fa9e1001a457b78d2e51e5548844db7e");
		prefixes[2] = AESUtils.decrypt(AESUtils.decrypt("76f44a4086b40033b3efdfc24dc24b2d0a9881fb60e2ade83739c79e5c706ca269a5114594d08c179181ef6f74b27d00"));
		nop();
		nop();
		final String cipher3 = AESUtils.decrypt("9435d017afe85d2932a3be8fa8852df4e06f264cbf872d5e19c9e746a2fea7e524c31c86d620e8a6f93eefc18d6df132");
		nop();
		prefixes[3] = AESUtils.decrypt(cipher3);
		nop();
		nop();
		final String cipher4 = AESUtils.decrypt(AESUtils.decrypt("c23f9331ca77bf8bee528f9e8dcba01e6a8cabf7c8718b7d816a333f6931221f17b51f13d021927785565a24007b53065d016c770fc12f6a578f417fbc51842af635f5feccdd9850675c294c58d2345fbb1794a279633e3822d47532dc4835b5643ae5936062c7ea26d4e0b62b13e753"));
		nop();
		prefixes[4] = AESUtils.decrypt(cipher4);
		nop();
		final String cipher5 = AESUtils.decrypt("87361a3b66c0c9d689287f95015e873d0622644b54d586c736b5927645c456d452a34c37ef93c163f5ae12ed436696ff");
		nop();
		prefixes[5] = AESUtils.decrypt(cipher5);
		nop();
		prefixes[6] = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cef1215f663880f8d8b7dfe528c5b17518e4e94f04474bfe44162ba89aaaaf198c8da9bb344d92ea781bc1220c6166aa0bbd8c1da0f99d3d3047140734ef50d3bda02cc89e69521530782d09c5e071deb131fa0f722be3cd4e73654a0ad589415d666683906a410380b3f5f47626e77f")));
		nop();
		nop();
		prefixes[7] = AESUtils.decrypt(AESUtils.decrypt("477152af22045361796ce99c4c1f788cf4ab98b90d26541644b22d4e8b5a2e63a00bb5517861e93481a94bbf2bcb05ed"));
		nop();
		prefixes[8] = AESUtils.decrypt("00213e71559c149483f331cb7522ae7f");
		prefixes[9] = AESUtils.decrypt(AESUtils.decrypt("6f43382a11d21ac5dd9d94e76437fa11a9e218e9a32f88926b6326d45f7744e80a5577bdb3bcac37a62a320f32317f64"));
		nop();
		prefixes[10] = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("bfd4b28c957d22e7fd8843db0195e79eb5a7d4712ed02c48a08107b01f666beec2d08bd031e8ef0779fbde6c3854af72f625b89ba258a907ef1229873d1fb730c41582971c59375f9a9907d6f192673c43261a66b0a7646db37046766e59563ea9920e5031abfc3b7d34af74575e3352")));
		final String cipher11 = AESUtils.decrypt("44ec8d427d3f224d15cdd42300afc0e02b2ba03d2a1db3c1e73ade74c39e1660d3d3f5f4a2bbf2d3683c5f05c0529b25");
		nop();
		prefixes[11] = AESUtils.decrypt(cipher11);
		this.endpoints = prefixes;
		// densityDpi chooses the value: 120 gives 10, 160 gives 15, and 240 or any other density
		// gives 20, so a 320 or 480 dpi screen also uses 20. Both fields hold the same number
		// after construction.
		switch (AppEnvironment.getDisplayMetrics2().densityDpi) {
		case 120:
			this.errorCount = 10;
			this.extraValue = 10;
			break;
		case 160:
			this.errorCount = 15;
			this.extraValue = 15;
			break;
		case 240:
			this.errorCount = 20;
			this.extraValue = 20;
			break;
		default:
			this.errorCount = 20;
			this.extraValue = 20;
			break;
		}
	}

	// Base resource id, offset by the index of each endpoint prefix the string starts with.
	private int matchEndpointIndex(final String s) {
		nop();
		nop();
		// n starts at R.drawable.site_a and grows by the index of every prefix that s starts with.
		// If s starts only with prefix 3, the result is site_a + 3; with no match it stays site_a.
		// A string that starts with both prefix 1 and prefix 2 gives site_a + 3, so overlapping
		// prefixes add up instead of one being picked.
		int n = R.drawable.site_a;
		for (int length = this.endpoints.length, i = 0; i < length; ++i) {
			nop();
			nop();
			final String s2 = this.endpoints[i];
			nop();
			if (s.startsWith(s2)) {
				n += i;
			}
		}
		return n;
	}

	/**
	 * Parses a paged book list and reports it under the code i it was called with, which is 1006,
	 * 1009 or 1011, or any code from 2000 up sent by requestByIndex. Returns 0 after reporting, -1
	 * for null, empty or unparsable text, the server's non-zero code unchanged, and
	 * Integer.MIN_VALUE when the code is 0 but the item array is missing or empty.
	 */
	private int parseBookListResponse(final String s, final int i) {
		if (s != null) {
			nop();
			if (s.length() > 0) {
				try {
					final JsonObject root = new JsonObject(s);
					nop();
					nop();
					final String statusKey = AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465");
					nop();
					nop();
					// The reply must hold an object under the first key whose integer field equals
					// 0 before any item is read; any other value skips straight to the return at
					// the end and is passed on as the result.
					final JsonObject status = root.getObject(statusKey);
					nop();
					final String codeKeyCipher = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
					nop();
					nop();
					final String codeKey = AESUtils.decrypt(AESUtils.decrypt(codeKeyCipher));
					nop();
					int code = status.getInt(codeKey);
					if (code == 0) {
						nop();
						nop();
						final String dataKeyCipher = AESUtils.decrypt(AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"));
						nop();
						// The items sit in an array inside a separate object at the root, not
						// inside the status object, so the reply is walked through two different
						// branches.
						final JsonObject data = root.getObject(AESUtils.decrypt(dataKeyCipher));
						nop();
						final JsonArray items = data.getArray(AESUtils.decrypt("1b650ada7260d49dea1d4286bcc23fe1"));
						if (items != null) {
							nop();
							nop();
							final int count = items.length();
							if (count > 0) {
								nop();
								// Sized to the item count, though the filter below may leave the
								// list shorter.
								final List list = new ArrayList<>(count);
								for (int index = 0; index < count; index++) {
									nop();
									final BookMeta.MBookSimpleInfo info = new BookMeta.MBookSimpleInfo();
									nop();
									final JsonObject item = items.getObject(index);
									// Each cover URL is a fixed prefix, which takes two
									// AESUtils.decrypt calls here and a third one below, followed
									// by the item's id string.
									final String prefixCipher = AESUtils.decrypt(AESUtils.decrypt("a6866f31b45d11572fd7310edead1131e4972315f10b6dfba9f5d0bb3179cf028744284f2b89431a7e73e859e1527c96099ceb9fbd22469b226fd217d2d47e1099de5c7a9ac4dea4cf2ff521a07fff614d8eb51c0e42e3e06c38cdef5617b39797e513c9d0db831714c31a58c336cfe9e68b7d722bf8c92a787d611c31fb3ee987ed4d545f989733925f9d413d09f08b852f978ee36fe49e5d4990a9aedd89dfe8e70de449190a3df9ddaa3e43974989"));
									nop();
									final String prefix = AESUtils.decrypt(prefixCipher);
									nop();
									nop();
									final StringBuilder builder = new StringBuilder(prefix);
									nop();
									final String idKey = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
									nop();
									final String idValue = item.getString(idKey);
									nop();
									// No separator is inserted between the prefix and the id, so
									// the prefix has to end exactly where the id begins.
									info.cover = builder.append(idValue).toString();
									nop();
									nop();
									final String bookIdKeyCipher = AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077");
									nop();
									nop();
									final String bookIdKey = AESUtils.decrypt(bookIdKeyCipher);
									nop();
									info.bookId = item.getInt(bookIdKey);
									nop();
									nop();
									final String nameKey = AESUtils.decrypt("17b6cce94ecef452b7bf357b4150cd20");
									nop();
									nop();
									info.title = item.getString(nameKey);
									nop();
									info.author = item.getString(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")));
									nop();
									nop();
									final String coverKey = AESUtils.decrypt("26c8c5040812011941803e129bb0539a");
									nop();
									nop();
									info.intro = item.getString(coverKey);
									// With ServerSettings.isDebugMode set, any item whose title
									// ServerSettings.containsKeyword matches is left out. Even if
									// every item is removed, the empty list is still reported, the
									// page counter still advances and 0 is returned.
									if (ServerSettings.isDebugMode) {
										nop();
										nop();
										final String name = info.title;
										nop();
										if (ServerSettings.containsKeyword(name)) {
											continue;
										}
									}
									nop();
									nop();
									list.add(info);
								}
								// Reported under the caller's code i with result 0, using the
								// three-argument matches form without the empty extras array that
								// other parsers pass.
								if (this.listener != null) {
									nop();
									this.listener.matches(i, 0, list);
								}
								// Advances the page counter that belongs to i: 1006 for
								// requestWithHost, 1009 for requestWithToken and 1011 for
								// queryPacked. Those methods send counter + 1, so after one
								// success a following call with a null key asks for page 2. Codes
								// from 2000 up have no counter and change nothing here.
								switch (i) {
								case 1006:
									PrefHolder.position++;
									break;
								case 1009:
									LabelHolder.flag++;
									break;
								case 1011:
									IdHolder.firstId++;
									break;
								default:
									break;
								}
								return 0;
							}
						}
						// The status was 0 but there was nothing to list; Integer.MIN_VALUE makes
						// onEvent report a failure with a null list instead of an empty success.
						code = Integer.MIN_VALUE;
					}
					return code;
				} catch (JsonException ex) {
					ex.printStackTrace();
					return -1;
				}
			}
		}
		return -1;
	}

	/**
	 * Creates the loader on first use, which runs the constructor's AESUtils.decrypt calls and
	 * density lookup. After release, the next call builds a new loader with an empty cache.
	 */
	public static BookListLoader getInstance() {
		if (BookListLoader.instance == null) {
			nop();
			nop();
			BookListLoader.instance = new BookListLoader();
		}
		return BookListLoader.instance;
	}

	/**
	 * Handles search replies (code 1013) and yields a list with one book. It logs the server code,
	 * then reads the first element of a root-level array, takes that element's nested array and
	 * builds one book from its first entry. Returns 0 after reporting, the server code when it is
	 * not 0, Integer.MIN_VALUE when either array is missing or empty, and -1 for null, empty or
	 * unparsable text.
	 */
	private int parseBookDetail(final String s) {
		int code;
		if (s != null && s.length() > 0) {
			try {
				final Object nullValue = JsonObject.NULL;
				nop();
				final JsonObject root = new JsonObject(s);
				nop();
				nop();
				final String statusKey = AESUtils.decrypt(AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b"));
				nop();
				final JsonObject status = root.getObject(statusKey);
				nop();
				nop();
				final String codeKeyCipher = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
				nop();
				final String codeKey = AESUtils.decrypt(AESUtils.decrypt(codeKeyCipher));
				nop();
				code = status.getInt(codeKey);
				nop();
				// The log line is a fixed text from three AESUtils.decrypt calls followed by the
				// server code. It is written before the code is checked, so failed replies are
				// logged too.
				final String messageCipher = AESUtils.decrypt("389528e44d697b835f815cda26265f091cd48245789878219ef16113ec5b949ca824105f25bf7f5e95ee0c7d175107d0f6a80b6cad79bb7fecd112e41c639dc54ec13163eb5dbd1080487c3140f14f6af3a96de20dc24faa5c9feb032f5e90e03265036967cffaf4919f9b52b3c1dd60");
				nop();
				final String message = AESUtils.decrypt(AESUtils.decrypt(messageCipher));
				nop();
				final StringBuilder builder = new StringBuilder(message);
				nop();
				final StringBuilder withCode = builder.append(code);
				nop();
				nop();
				final String logLine = withCode.toString();
				nop();
				Logger.log(logLine);
				if (code == 0) {
					final String listKeyCipher = AESUtils.decrypt(AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"));
					nop();
					nop();
					final JsonArray items = root.getArray(AESUtils.decrypt(listKeyCipher));
					// Only index 0 of the outer array is read; any further entries are ignored.
					if (items != null && items.length() > 0) {
						final JsonObject first = items.getObject(0);
						final String booksKey = AESUtils.decrypt("626c2659ebc8fa36acce3186c57589b9");
						nop();
						// Only the first entry of this nested array is used below, so a search
						// that returns several matches still reports one book.
						final JsonArray books = first.getArray(booksKey);
						if (books != null) {
							nop();
							nop();
							if (books.length() > 0) {
								nop();
								final List list = new ArrayList<>(1);
								final BookMeta.MBookSimpleInfo info = new BookMeta.MBookSimpleInfo();
								final JsonObject book = books.getObject(0);
								// This cover prefix comes from a different ciphertext than the one
								// in parseBookListResponse, and the key of the id appended to it
								// goes through three AESUtils.decrypt calls.
								final String prefixCipher = AESUtils.decrypt("eacae676d1386423279867e4b546bc33ac35424f8ed009c9b790df6a320bdf2ef588bccdac0356b77c9fc69ff8e02abbcb3ce335a5d5936ca6fdaf3c785c08394f56ec754aaa749701d08c6b1813c124");
								nop();
								final String prefix = AESUtils.decrypt(prefixCipher);
								final StringBuilder urlBuilder = new StringBuilder(prefix);
								nop();
								final String idKeyCipher = AESUtils.decrypt("07bdfba6f81d4b9e9348b3de939c121893e4617b67c922eeaa77a3a87426dae4e6be7e0a1b33c3b08f7ba5b83363b2dcf9b63da5ab089e0af6a5170f2437530f86c5e0ffe437491b5885510860fa8ffd4315f375cdd475d670164eb6debf04abab3b8338a010c7c2677ef204f5e38181");
								nop();
								final String idKeyInner = AESUtils.decrypt(idKeyCipher);
								nop();
								final String idKey = AESUtils.decrypt(idKeyInner);
								nop();
								final String idValue = book.getString(idKey);
								nop();
								info.cover = urlBuilder.append(idValue).toString();
								final String bookIdKeyCipher = AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077");
								nop();
								nop();
								final String bookIdKey = AESUtils.decrypt(bookIdKeyCipher);
								nop();
								nop();
								info.bookId = book.getInt(bookIdKey);
								nop();
								nop();
								list.add(info);
								nop();
								if (this.listener != null) {
									nop();
									nop();
									final Invoker callback = this.listener;
									final Object[] extras = new Object[0];
									nop();
									// Always reported under 1013. Only cover and bookId are
									// filled; title, author and intro of the info are never
									// assigned here.
									callback.matches(1013, 0, list, extras);
								}
								return 0;
							}
						}
						// The nested array was missing or empty.
						code = Integer.MIN_VALUE;
					} else {
						// The outer array was missing or empty.
						code = Integer.MIN_VALUE;
					}
				}
			} catch (JsonException ex) {
				ex.printStackTrace();
				code = -1;
			}
		} else {
			code = -1;
		}
		return code;
	}

	/**
	 * Stops the shared HttpRequestManager, drops every pending callback and forgets the singleton.
	 * Because cache is cleared first, any reply that still reaches the old loader finds no
	 * callback in onEvent and is dropped.
	 */
	public static void release() {
		if (BookListLoader.instance != null) {
			nop();
			nop();
			final HttpRequestManager manager = HttpRequestManager.getInstance();
			nop();
			nop();
			manager.stop();
			final BookListLoader loader = BookListLoader.instance;
			nop();
			loader.cache.clear();
			BookListLoader.instance = null;
		}
	}

    /**
     * Handles replies to queryByIdList (code 2014). For each root array entry it reads a title,
     * falling back to a default, and then reads cover and bookId from the first element of that
     * entry's nested array. Entries whose nested array is missing or empty are left out. Returns 0
     * after reporting, the server code when it is not 0, Integer.MIN_VALUE when the root array is
     * missing or empty, and -1 for null, empty or unparsable text.
     */
    private int parseResponse(String response) {
        if (response != null) {
            nop();
            if (response.length() > 0) {
                try {
                    Object nullValue = JsonObject.NULL;
                    nop();
                    nop();
                    JsonObject jobj = new JsonObject(response);
                    nop();
                    nop();
                    JsonObject data = jobj.optJSONObject(AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465"));
                    nop();
                    String statusKey = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
                    nop();
                    // The field name is decrypted twice in a row, so each layer of the stored key
                    // must stay in step with AESUtils. If the data object is absent, data is null
                    // and this line throws a NullPointerException rather than a JsonException,
                    // which the catch below does not handle.
                    int status = data.getInt(AESUtils.decrypt(AESUtils.decrypt(statusKey)));
                    // The log prefix uses the same ciphertext and the same three AESUtils.decrypt
                    // calls as parseBookDetail, so both parsers write the same text before the
                    // code. As there, the line is logged before status is checked.
                    String logPrefix = AESUtils.decrypt("389528e44d697b835f815cda26265f091cd48245789878219ef16113ec5b949ca824105f25bf7f5e95ee0c7d175107d0f6a80b6cad79bb7fecd112e41c639dc54ec13163eb5dbd1080487c3140f14f6af3a96de20dc24faa5c9feb032f5e90e03265036967cffaf4919f9b52b3c1dd60");
                    nop();
                    nop();
                    logPrefix = AESUtils.decrypt(logPrefix);
                    nop();
                    logPrefix = AESUtils.decrypt(logPrefix);
                    nop();
                    nop();
                    StringBuilder logBuilder = new StringBuilder(logPrefix);
                    nop();
                    String logMessage = logBuilder.append(status).toString();
                    nop();
                    nop();
                    Logger.log(logMessage);
                    if (status == 0) {
                        String listKey = AESUtils.decrypt(AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"));
                        nop();
                        nop();
                        listKey = AESUtils.decrypt(listKey);
                        nop();
                        // The array is read straight from the root object, not from inside a
                        // nested data object as in parseBookListResponse.
                        JsonArray tlist = jobj.optJSONArray(listKey);
                        if (tlist != null) {
                            nop();
                            nop();
                            int tcount = tlist.length();
                            if (tcount > 0) {
                                nop();
                                nop();
                                // Not presized, and it may end up shorter than tcount because
                                // entries without a nested array are never added.
                                List<BookMeta.MBookSimpleInfo> books = new ArrayList<>();
                                for (int j = 0; j < tcount; j++) {
                                    nop();
                                    nop();
                                    JsonObject jo = tlist.optJSONObject(j);
                                    nop();
                                    BookMeta.MBookSimpleInfo book = new BookMeta.MBookSimpleInfo();
                                    nop();
                                    nop();
                                    String nameKey = AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2");
                                    nop();
                                    nameKey = AESUtils.decrypt(nameKey);
                                    String nameDefault = AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177");
                                    nop();
                                    nop();
                                    // A missing name falls back to a decrypted default instead of
                                    // null, so book.title is never null when the key is absent.
                                    book.title = jo.optString(nameKey, AESUtils.decrypt(nameDefault));
                                    nop();
                                    nop();
                                    String sublistKey = AESUtils.decrypt("626c2659ebc8fa36acce3186c57589b9");
                                    nop();
                                    nop();
                                    // The nested array decides whether the entry is kept: the
                                    // title has already been read, but the book is added only
                                    // inside the branches below.
                                    JsonArray sublist = jo.optJSONArray(sublistKey);
                                    if (sublist != null) {
                                        nop();
                                        nop();
                                        if (sublist.length() > 0) {
                                            nop();
                                            nop();
                                            JsonObject first = sublist.optJSONObject(0);
                                            // The cover URL is this prefix, taken through a single
                                            // AESUtils.decrypt call, followed by the cover path
                                            // from the nested entry; bookId also comes from the
                                            // nested entry, not from the outer one.
                                            String coverPrefix = AESUtils.decrypt("bf1757dd79249afb80ee5eac1ac23744441cab5951d609e0de57abfb38b423d7");
                                            nop();
                                            nop();
                                            StringBuilder coverBuilder = new StringBuilder(coverPrefix);
                                            nop();
                                            String coverKey = AESUtils.decrypt("b213a912b54b8680f5784dc1144ef045fbeb2996408b294ae9077e657eabb921e96bb48bd5996fb011e358764dc241d3");
                                            nop();
                                            nop();
                                            coverKey = AESUtils.decrypt(coverKey);
                                            nop();
                                            String coverPath = first.getString(coverKey);
                                            nop();
                                            nop();
                                            StringBuilder coverUrl = coverBuilder.append(coverPath);
                                            nop();
                                            book.cover = coverUrl.toString();
                                            nop();
                                            book.bookId = first.getInt(AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d"));
                                            nop();
                                            nop();
                                            books.add(book);
                                        }
                                    }
                                }
                                if (listener != null) {
                                    nop();
                                    nop();
                                    Invoker target = listener;
                                    Object[] extras = new Object[0];
                                    nop();
                                    nop();
                                    // Reported under 2014 even when every entry was dropped. The
                                    // list is then empty and 0 is still returned.
                                    target.matches(2014, 0, books, extras);
                                }
                                return 0;
                            }
                        }
                        // Missing or empty list in a successful response
                        status = Integer.MIN_VALUE;
                    }
                    return status;
                } catch (JsonException e) {
                    nop();
                    nop();
                    e.printStackTrace();
                    return -1;
                }
            }
        }
        return -1;
    }


	// Parses a book detail response and reports the resulting detail info to the listener.
	private int parseBookDetail2(String text) {
		// err starts at -1, so null or empty text returns -1 without touching the listener. After
		// a parsed reply it holds the server code, or 0 once the detail has been reported.
		int err = -1;
		if(text != null && text.length()>0)
		{
			try
			{
				 JsonObject jo = new JsonObject(text);
				 String key = AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b");nop();nop();
				 // The status object sits under a key that takes two AESUtils.decrypt calls, and
				 // the code key inside it takes three.
				 JsonObject status = jo.getJsonObject(AESUtils.decrypt(key));nop();nop();
				 key = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");nop();
				 key = AESUtils.decrypt(key);nop();nop();
				 err = status.getInt(AESUtils.decrypt(key));
				 if(err == 0)
				 {
					 key = AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66");nop();nop();
					 // jo is replaced here by the nested detail object, so every field below is
					 // read from that object and the root object is no longer used.
					 jo = jo.getJsonObject(AESUtils.decrypt(key));nop();
					 List<BookMeta.MBookDetailInfo> results = new ArrayList<BookMeta.MBookDetailInfo>(1);nop();nop();
					 BookMeta.MBookDetailInfo item = new BookMeta.MBookDetailInfo();nop();nop();
					 // The cover prefix uses the same ciphertext and three AESUtils.decrypt calls
					 // as in parseBookListResponse, so both parsers build covers from the same
					 // prefix.
					 String prefix = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a6866f31b45d11572fd7310edead1131e4972315f10b6dfba9f5d0bb3179cf028744284f2b89431a7e73e859e1527c96099ceb9fbd22469b226fd217d2d47e1099de5c7a9ac4dea4cf2ff521a07fff614d8eb51c0e42e3e06c38cdef5617b39797e513c9d0db831714c31a58c336cfe9e68b7d722bf8c92a787d611c31fb3ee987ed4d545f989733925f9d413d09f08b852f978ee36fe49e5d4990a9aedd89dfe8e70de449190a3df9ddaa3e43974989")));nop();nop();
					 StringBuilder introb = new StringBuilder(prefix);
					 key = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");nop();nop();
					 String value = jo.getString(key);nop();
					 item.cover = introb.append(value).toString();nop();
					 key = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3")));nop();
					 item.bookId = jo.getInt(key);
					 key = AESUtils.decrypt("1043217cdccd53e1200657be1a3309a032aea4c5d501554722630d5d57272aee23aba145beecf0671d2131e47944843a");nop();
					 key = AESUtils.decrypt(key);nop();
					 item.title = jo.getString(key);nop();
					 item.author = jo.getString(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")));
					 key = AESUtils.decrypt("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17");nop();nop();
					 key = AESUtils.decrypt(key);nop();
					 item.publisher = jo.getString(key);
					 key = AESUtils.decrypt(AESUtils.decrypt("7e0c375c53b65603be4773db66bb65505e85b8b6ed674e1cb06a6073b83128ebe2c29f8acf60d37f0e6312bd989c39146c55f8495a18d19f8f1e1b4339005e77d5d3bb6a0834dd27e70cef8aff5040b30c5bcebf69ce848b30e4fe5d57112088584c7e157298f5c17816ae157cda7599"));nop();
					 key = AESUtils.decrypt(key);nop();nop();
					 String fallback = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));nop();
					 // author2 and cover2 are read with optString and a fallback produced by
					 // AESUtils.decrypt, so a missing field gives that fallback. author2's
					 // fallback uses the same ciphertext and two calls as the title default in
					 // parseResponse.
					 item.author2 = jo.optString(key, fallback);
					 key = AESUtils.decrypt("44c1e5afbfb27484b46f41aa66d43de856ed0f72d8bf51276d403f95f464024aa65e34b963c005ec3714aa1f4cd74b3cd98d56cb123ba384a15d345acc160be42a4606879cfa3d308fcf031894eb98a04264d3c39ac3ffcdb86c4819f61b22c97324895cfbddea40272b9b8878f100b0");nop();
					 key = AESUtils.decrypt(key);nop();nop();
					 key = AESUtils.decrypt(key);
					 fallback = AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"));nop();nop();
					 fallback = AESUtils.decrypt(fallback);nop();
					 item.cover2 = jo.optString(key, fallback);nop();nop();
					 key = AESUtils.decrypt("899e5c7ef16de9a42646e39f780180c8f36984cca6791b8fd30674b912547de27202b80f62411774570c9294855e83e6");nop();
					 key = AESUtils.decrypt(key);nop();nop();
					 JsonArray jarr = jo.getJsonArray(key);
					 // Tags are optional. When the array is absent or empty, item.keywords is never
					 // assigned.
					 if(jarr != null)
					 {
						 int len =  jarr.length();
						 if(len>0)
						 {
								  // The array is sized exactly to len and filled in order, so
								  // keywords[i] holds the i-th JSON string.
								  item.keywords = new String[len];
								  for(int i=0;i<len;i++)
								  {nop();nop();
									  item.keywords[i] = jarr.getString(i);
								  }
						 }
					 }
					 key = AESUtils.decrypt(AESUtils.decrypt("41c66acb2fc6798a378b774848b514390b984ca8d4bca0fd8f740a88a560e43ef4b663c722492a605d8d4a486b43bf0057cfeb8b214b0c0583661a57d70197611f8e783c47d8c5ee9cd062c8ff1f86748ca29b99695bf411888e903fb71f5e61ce4d801447df8aac329a4adf104f9439"));nop();nop();
					 key = AESUtils.decrypt(key);nop();
					 // groups holds up to four optional arrays, stored as authors, tags, chapters
					 // and comments. Each is read with optJsonArray and skipped when missing or
					 // empty, which leaves that field of item unassigned.
					 JsonObject groups = jo.getJsonObject(key);nop();
					 key = AESUtils.decrypt("8d464346f0b3fa70b5c1cd03258a495c3e553c8b5535bb392beeb1323549fa6babf41aa17e293c03c653331dbabef790");nop();nop();
					 JsonArray jsonarr = groups.optJsonArray(AESUtils.decrypt(key));
					 int len = 0;
					 // Entries are walked from the last one; entries of the matching type go to the end, the others to the front.
					 if(jsonarr != null)
					 {nop();nop();
						len =jsonarr.length();
						if(len>0)
						 {
							 // Worked order for entries [A matching, B other, C matching, D
							 // other]: D goes to the front, C to the end, B to the front and A to
							 // the end, giving [B, D, C, A]. Entries of other types keep their
							 // JSON order at the front; matching ones follow in reverse order.
							 List<BookDetailItem> bitems = new ArrayList<BookDetailItem>(len);
							 for(int i=len-1;i>=0;--i)
							 {
								BookDetailItem bi = new BookDetailItem();
								JsonObject entry = jsonarr.getJsonObject(i);
								key = AESUtils.decrypt("1ecf3ef98273730aa94d0af57f353a9894553e3f5081b749b7b98307094156d25aa4fd143fe77a88837954dc8da8c244");nop();
								key = AESUtils.decrypt(key);nop();
								bi.type = entry.getString(key);nop();nop();
								key = AESUtils.decrypt("3452db840fa1cc2ec7f1e14c45fba7c6b5627bcf364625a3a94e30523fc96a889f24ba9a2b7f31b085ec2aedf458a480be6ffef049026398b54e141e7e0e9f0da9317f97df15dd8866e693fec134d86d08d89144dcc1f36b693617ad971ab9f546417e3c7d13ea0fad24cd42f8649234");nop();
								key = AESUtils.decrypt(key);nop();nop();
								key = AESUtils.decrypt(key);nop();
								bi.description = entry.getString(key);nop();nop();
								bi.url = entry.getString(AESUtils.decrypt("1f0de21607ef823f155043aa6ad7d957"));
								key = AESUtils.decrypt(AESUtils.decrypt("f27725ab42011beca0df645710f678c891fafd814b423d3ddcfdbcb94a2dae49d6c30c02df6e815614f0a7d6deadb8a8"));nop();nop();
								// The comparison ignores letter case. This group compares against
								// a value from its own ciphertext with two AESUtils.decrypt calls,
								// while the three later groups share one single-call value.
								if(bi.type.equalsIgnoreCase(key))
								{
									bitems.add(bi);
								}else
								{
									bitems.add(0,bi);
								}
							 }
							 item.authors = bitems;
						 }
					 }
					 nop();nop();
					// The second group follows the same build order as the first and stores its
					// result in item.tags; only the keys it reads with, and their numbers of
					// AESUtils.decrypt calls, differ.
					jsonarr = groups.optJsonArray(AESUtils.decrypt("a0650b2fa085e8553577743adf4a7a10"));
					if(jsonarr != null)
					{len =jsonarr.length();
						 if(len>0)
						 {
							 List<BookDetailItem> bitems = new ArrayList<BookDetailItem>(len);
							 for(int i=len-1;i>=0;--i)
							 {nop();nop();
								BookDetailItem bi = new BookDetailItem();nop();
								JsonObject entry = jsonarr.getJsonObject(i);nop();nop();
								key = AESUtils.decrypt("32d998a5b4a7caee17955f446f743266");nop();
								bi.type = entry.getString(key);nop();
								key = AESUtils.decrypt("3452db840fa1cc2ec7f1e14c45fba7c6b5627bcf364625a3a94e30523fc96a889f24ba9a2b7f31b085ec2aedf458a480be6ffef049026398b54e141e7e0e9f0da9317f97df15dd8866e693fec134d86d08d89144dcc1f36b693617ad971ab9f546417e3c7d13ea0fad24cd42f8649234");nop();nop();
								key = AESUtils.decrypt(key);nop();
								bi.description = entry.getString(AESUtils.decrypt(key));nop();nop();
								key = AESUtils.decrypt("47a532d61982be1d7fc9fb43d4604c775e84c9edcea1dd5892d88ba19f88c0c8ef74375a3bffbeadf206fc5b1a52bda73ca83f5e9dd2d4b01573c64071e20d63351a3135283091946ca411059d2daf98edd45762b34f3b9b17c1ddb0b4a9083e5fa7b14b42732a60c347a3207270f3cd");nop();nop();
								key = AESUtils.decrypt(AESUtils.decrypt(key));nop();
								bi.url = entry.getString(key);nop();nop();
								key = AESUtils.decrypt("6dbc753a597f031943dae6b0eabe2398");nop();
								if(bi.type.equalsIgnoreCase(key)){nop();
								bitems.add(bi);}else{nop();
								bitems.add(0,bi);
								}
							 }
							 // Assigned only when the array had entries, so a reply without this
							 // group leaves tags as it was.
							 item.tags = bitems;
						 }
					 }nop();
					key = AESUtils.decrypt("68d67a0c55dcf536b2332bd40844d916f04ff407c30f24e485a2aaecc7a4d06891d283e9dcee65a3ce821a8f325b0ed08505ab32c0cd682188193dfd6e2c99a1c14988601626929d71989ddab382bdfc3fa70e2008e65159a1c4a4ecc6cda01c075e22ed2dcedeb707529a59e7cce016");nop();nop();
					key = AESUtils.decrypt(key);nop();
					// The third group's array key takes three AESUtils.decrypt calls; its entries
					// are ordered the same way as above and stored in item.chapters.
					jsonarr = groups.optJsonArray(AESUtils.decrypt(key));
					if(jsonarr != null)
					{nop();nop();
						len =jsonarr.length();
						 if(len>0)
						 {nop();nop();
							 List<BookDetailItem> bitems = new ArrayList<BookDetailItem>(len);
							 for(int i=len-1;i>=0;--i)
							 {nop();nop();
								BookDetailItem bi = new BookDetailItem();nop();nop();
								JsonObject entry = jsonarr.getJsonObject(i);nop();
								key = AESUtils.decrypt("660abe38adb5e9e44041d57acf5a13fb28b9d7e16716c67c45029aea153259114e9bf1ed20d0abc63f65c891eba6846f1f56593e166f15cce37c9e1be75fa75dcae249a562cf94976d92f745a3bef7420efb50ed5f968a69f6a1444bc70cb599063360d5402327fac649be9d5afe1771");nop();nop();
								key = AESUtils.decrypt(key);nop();
								bi.type = entry.getString(AESUtils.decrypt(key));
								key = AESUtils.decrypt("e8f0db7d3d3fa88ab5d0c123ce3a5b67");nop();
								bi.description = entry.getString(key);nop();nop();
								bi.url = entry.getString(AESUtils.decrypt("1f0de21607ef823f155043aa6ad7d957"));nop();nop();
								if(bi.type.equalsIgnoreCase(AESUtils.decrypt("6dbc753a597f031943dae6b0eabe2398")))
								{
								bitems.add(bi);
								}else{nop();nop();
								bitems.add(0,bi);
								}
							 }
							 item.chapters = bitems;
						 }
					 }
					 
					 key = AESUtils.decrypt("c205f3038b13dc12b0243078ecdebf36d2747758752818eeed503bd05162f23389224cbdac54a32ba09b914b5fd2a2ff");nop();nop();
					 key = AESUtils.decrypt(key);nop();nop();
					 // The fourth group is ordered the same way and stored in item.comments.
					 jsonarr = groups.optJsonArray(key);
					 if(jsonarr != null)
					 {len = jsonarr.length();
						if(len>0)
						 {
							 List<BookDetailItem> bitems = new ArrayList<BookDetailItem>(len);
							 for(int i=len-1;i>=0;--i)
							 {nop();
								 BookDetailItem bi = new BookDetailItem();nop();
								JsonObject entry = jsonarr.getJsonObject(i);nop();
								key = AESUtils.decrypt(AESUtils.decrypt("1ecf3ef98273730aa94d0af57f353a9894553e3f5081b749b7b98307094156d25aa4fd143fe77a88837954dc8da8c244"));nop();nop();
								bi.type = entry.getString(key);nop();nop();
								key = AESUtils.decrypt(AESUtils.decrypt("3452db840fa1cc2ec7f1e14c45fba7c6b5627bcf364625a3a94e30523fc96a889f24ba9a2b7f31b085ec2aedf458a480be6ffef049026398b54e141e7e0e9f0da9317f97df15dd8866e693fec134d86d08d89144dcc1f36b693617ad971ab9f546417e3c7d13ea0fad24cd42f8649234"));nop();nop();
								key = AESUtils.decrypt(key);nop();
									bi.description = entry.getString(key);
								key = AESUtils.decrypt("1f0de21607ef823f155043aa6ad7d957");nop();
									bi.url = entry.getString(key);nop();nop();
								key = AESUtils.decrypt("6dbc753a597f031943dae6b0eabe2398");nop();nop();
								if(bi.type.equalsIgnoreCase(key))
								{nop();nop();	
								bitems.add(bi);
								}else{
								bitems.add(0,bi);
								}
							 }
							 item.comments = bitems;
						 }
					 }
					 nop();nop();
					 // Exactly one detail item is reported, under code 1000, using the
					 // three-argument matches form; err is then set to 0 so that onEvent sends
					 // nothing further.
					 results.add(item);nop();
					 if(listener != null)
					 {nop();
						listener.matches(1000,0, results);
					 }
					 err = 0;
					 
				 }
			}catch(JsonException e)
			{nop();
				e.printStackTrace();
				// err is overwritten here, so a reply that fails partway returns -1 even though
				// its server code had already been read as 0.
				err = -1;
			}
			
			
		}
		return err;
	}


	/**
	 * Handles replies to queryByCode (code 1012). Each root array entry becomes an MBookSimpleInfo
	 * with cover, bookId and title, with no filtering, and the list is reported under 1012.
	 * Returns 0 after reporting, the server code when it is not 0, Integer.MIN_VALUE when the
	 * array is missing or empty, and -1 for null, empty or unparsable text. Unlike most list
	 * parsers, it advances no holder counter.
	 */
	private int parseBookSimpleList(String rs) {
		if(rs != null) {
			nop();
			nop();
			if(rs.length() > 0) {
				try {
					JsonObject json = new JsonObject(rs);
					String info = AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465");
					nop();
					nop();
					JsonObject status = json.getJsonObject(info);
					nop();
					String codeKey = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
					nop();
					nop();
					// The code key takes three AESUtils.decrypt calls, the same as the other
					// parsers that share this ciphertext.
					int code = status.getInt(AESUtils.decrypt(AESUtils.decrypt(codeKey)));
					if(code == 0) {
						String bis1 = AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4");
						nop();
						nop();
						String field = AESUtils.decrypt(bis1);
						nop();
						field = AESUtils.decrypt(field);
						nop();
						nop();
						JsonArray ja = json.getJsonArray(field);
						if(ja != null) {
							nop();
							nop();
							int num = ja.length();
							if(num > 0) {
								List<BookMeta.MBookSimpleInfo> ls =
									new ArrayList<>(num);
								for(int i = 0; i < num; i++) {
									nop();
									BookMeta.MBookSimpleInfo bsi =
										new BookMeta.MBookSimpleInfo();
									nop();
									JsonObject sjo = ja.getJsonObject(i);
									nop();
									// Both the cover prefix and the key of the path appended to it
									// go through three AESUtils.decrypt calls.
									bis1 = AESUtils.decrypt(AESUtils.decrypt("a6866f31b45d11572fd7310edead1131e4972315f10b6dfba9f5d0bb3179cf028744284f2b89431a7e73e859e1527c96099ceb9fbd22469b226fd217d2d47e1099de5c7a9ac4dea4cf2ff521a07fff614d8eb51c0e42e3e06c38cdef5617b39797e513c9d0db831714c31a58c336cfe9e68b7d722bf8c92a787d611c31fb3ee987ed4d545f989733925f9d413d09f08b852f978ee36fe49e5d4990a9aedd89dfe8e70de449190a3df9ddaa3e43974989"));
									nop();
									nop();
									bis1 = AESUtils.decrypt(bis1);
									nop();
									nop();
									StringBuilder sb = new StringBuilder(bis1);
									nop();
									nop();
									bis1 = AESUtils.decrypt("07bdfba6f81d4b9e9348b3de939c121893e4617b67c922eeaa77a3a87426dae4e6be7e0a1b33c3b08f7ba5b83363b2dcf9b63da5ab089e0af6a5170f2437530f86c5e0ffe437491b5885510860fa8ffd4315f375cdd475d670164eb6debf04abab3b8338a010c7c2677ef204f5e38181");
									nop();
									bis1 = AESUtils.decrypt(bis1);
									nop();
									nop();
									bis1 = AESUtils.decrypt(bis1);
									nop();
									String coverPath = sjo.getString(bis1);
									nop();
									sb.append(coverPath);
									nop();
									nop();
									bsi.cover = sb.toString();
									nop();
									bis1 = AESUtils.decrypt("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3");
									nop();
									// The bookId key uses the same ciphertext and three
									// AESUtils.decrypt calls as in parseBookDetail2 and
									// parseBoardList.
									bsi.bookId = sjo.getInt(AESUtils.decrypt(AESUtils.decrypt(bis1)));
									nop();
									nop();
									bis1 = AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b");
									nop();
									nop();
									bsi.title = sjo.getString(bis1);
									nop();
									nop();
									ls.add(bsi);
								}
								if(listener != null) {
									nop();
									nop();
									// Reported under 1012 with an empty extras array; every entry
									// that was read is included.
									listener.matches(1012, 0, ls, new Object[0]);
								}
								return 0;
							}
						}
						code = Integer.MIN_VALUE;
					}
					return code;
				}
				catch(JsonException e) {
					nop();
					e.printStackTrace();
					return -1;
				}
			}
		}
		return -1;
	}
	/**
	 * Handles replies to queryByFlag (code 1001). Each root array entry becomes a book with cover,
	 * bookId, intro, author, title and publisher. Entries rejected by the filters below are
	 * dropped, the rest are reported under 1001, and SharedCounter.sharedCount is advanced so the
	 * next queryByFlag asks for the following page. Returns 0, the server code, Integer.MIN_VALUE
	 * for a missing or empty array, or -1 for null, empty or unparsable text.
	 */
	private int parseFilteredBookList(String rs) {
		int code;
		if(rs != null && rs.length() > 0) {
			try {
				Object nullValue = JsonObject.NULL;
				nop();
				nop();
				JsonObject json = new JsonObject(rs);
				nop();
				nop();
				String statusKey = AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b");
				nop();
				statusKey = AESUtils.decrypt(statusKey);
				nop();
				nop();
				JsonObject status = json.getJsonObject(statusKey);
				nop();
				String info = AESUtils.decrypt("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b");
				nop();
				nop();
				// This parser reads its code with a two-call key from a different ciphertext than
				// parseBookListResponse uses.
				code = status.getInt(AESUtils.decrypt(info));
				if(code == 0) {
					nop();
					JsonArray ja = json.getJsonArray(AESUtils.decrypt("4669a44b8856e6b5100bec130a68e8e6"));
					if(ja != null) {
						nop();
						int num = ja.length();
						if(num > 0) {
							nop();
							nop();
							List<BookMeta.MBookSimpleInfo> ls =
								new ArrayList<>(num);
							for(int i = 0; i < num; i++) {
								nop();
								nop();
								BookMeta.MBookSimpleInfo bsi =
									new BookMeta.MBookSimpleInfo();
								nop();
								JsonObject sjo = ja.getJsonObject(i);
								nop();
								String bis1 = AESUtils.decrypt(AESUtils.decrypt("eacae676d1386423279867e4b546bc33ac35424f8ed009c9b790df6a320bdf2ead17cc8bb2256647b78965155c7ccaf5921fd369c1935ae58c2cfbe351e71bbe7cc70bfe26dffaafddb461a1d75a6836"));
								StringBuilder sb = new StringBuilder(bis1);
								nop();
								bis1 = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
								nop();
								nop();
								String coverPath = sjo.getString(bis1);
								nop();
								sb.append(coverPath);
								nop();
								nop();
								bsi.cover = sb.toString();
								bis1 = AESUtils.decrypt("5ba7a685f18a3ec98e88a9fa59cf52f185564fcc126a7dfe93e5eda93bec55492ff00e3032963f49800d45c9777cc4ea14b8f86f7029d3a47c9f724d6442010bb74134f96a35d85fdc0b0cb34ed7b48275dae31d3c2457d653122ab9c48a2cea3ba41c7acd61ed68d894281c1910aa6a");
								nop();
								bis1 = AESUtils.decrypt(bis1);
								nop();
								bis1 = AESUtils.decrypt(bis1);
								nop();
								bsi.bookId = sjo.getInt(bis1);
								nop();
								bis1 = AESUtils.decrypt("e8f0db7d3d3fa88ab5d0c123ce3a5b67");
								nop();
								bsi.intro = sjo.getString(bis1);
								nop();
								nop();
								bsi.author = sjo.getString(AESUtils.decrypt(AESUtils.decrypt("1043217cdccd53e1200657be1a3309a032aea4c5d501554722630d5d57272aee23aba145beecf0671d2131e47944843a")));
								nop();
								bis1 = AESUtils.decrypt(
										AESUtils.decrypt(
												AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
								nop();
								bsi.title = sjo.getString(bis1);
								bis1 = AESUtils.decrypt("cdeffd371c008ca69b2d9400b5086c2f0080baa1c7aea03d293fd5236eea97aac93c811355b83f5b27145e21a73fba556f74c94051e196aac0bfc130a532c245a00cae312955d15219734daf33fb0a2426d718e796a7c2cceaada51c66894b4e25d419cd7f982e89c483d39675d2fab9");
								nop();
								nop();
								bis1 = AESUtils.decrypt(bis1);
								nop();
								bsi.publisher = sjo.getString(AESUtils.decrypt(bis1));
								// With ServerSettings.isAdEnabled, an entry is dropped when
								// isAllowedUrl finds one of its substrings in the title or
								// isAllowedHost finds one in the author. With
								// ServerSettings.isDebugMode, an entry is dropped when
								// ServerSettings.containsKeyword matches the author. Filtering
								// runs only after every field has been read.
								if(ServerSettings.isAdEnabled) {
									nop();
									if(isAllowedUrl(bsi.title)) {
										continue;
									}
									nop();
									nop();
									if(isAllowedHost(bsi.author)) {
										continue;
									}
								}
								if(ServerSettings.isDebugMode) {
									nop();
									if(ServerSettings.containsKeyword(bsi.author)) {
										continue;
									}
								}
								nop();
								ls.add(bsi);
							}
							if(listener != null) {
								listener.matches(1001, 0, ls);
							}
							// Advanced even when every entry was filtered out and an empty list
							// was reported. Example: after a reset to 0 the first success makes it
							// 1, so the next queryByFlag(false) sends page 2.
							SharedCounter.sharedCount++;
							return 0;
						}
					}
					code = Integer.MIN_VALUE;
				}
			}
			catch(JsonException e) {
				nop();
				e.printStackTrace();
				code = -1;
			}
		}
		else code = -1;
		return code;
	}
	
	/**
	 * Handles replies to requestWithFlag (code 1002). The array sits inside a data object; each
	 * entry becomes an MBoardInfo with count, cover, bookId and title. The list is reported under
	 * 1002 and GlobalCounter.counter is advanced for the next page. Returns 0, the server code,
	 * Integer.MIN_VALUE for a missing or empty array, or -1 for null, empty or unparsable text.
	 */
	private int parseBoardList(String rs) {
		if(rs != null) {
			nop();
			if(rs.length() > 0) {
				try {
					JsonObject json = new JsonObject(rs);
					// The status key takes three AESUtils.decrypt calls on the same ciphertext as
					// in parseBookList and parseCategoryTree.
					String statusKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560")));
					nop();
					JsonObject status = json.getJsonObject(statusKey);
					String codeKey = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
					nop();
					codeKey = AESUtils.decrypt(codeKey);
					nop();
					codeKey = AESUtils.decrypt(codeKey);
					nop();
					int code = status.getInt(codeKey);
					if(code == 0) {
						nop();
						String dataKey = AESUtils.decrypt(AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"));
						nop();
						// Unlike parseFilteredBookList, the array is not at the root but inside
						// this object.
						JsonObject data = json.getJsonObject(dataKey);
						nop();
						nop();
						JsonArray ja = data.getJsonArray(AESUtils.decrypt(AESUtils.decrypt("3d761d8f54d7ff71134b9cefa0fbee6ec597424877f2bd91ac9e5a5424f8df98400d2a94b4ec544bf12da78aaf65f2ee")));
						if(ja != null) {
							int num = ja.length();
							if(num > 0) {
								nop();
								nop();
								List<BookMeta.MBoardInfo> ls = new ArrayList<>(num);
								for(int i = 0; i < num; i++) {
									nop();
									BookMeta.MBoardInfo bi =
										new BookMeta.MBoardInfo();
									nop();
									JsonObject sjo = ja.getJsonObject(i);
									nop();
									String bis = AESUtils.decrypt("17993649307704ec0116c91479b94b7fec96bd580e62ceede3f0aa32a12e42273750f8e67c402e8d71279ed92919f30bf3143cc75622b87f02c6d27538d1ca29a613f9e43bdae0d3c1d75bcb094b037aa420ede243a6fb09a413afb3786414c93b2f6398b4bb7299b10417f09582d1f5");
									nop();
									bis = AESUtils.decrypt(bis);
									nop();
									nop();
									bis = AESUtils.decrypt(bis);
									nop();
									// count is read first with a three-call key. Because getInt is
									// used, a missing count throws before cover and title are
									// read.
									bi.count = sjo.getInt(bis);
									nop();
									String bis1 = AESUtils.decrypt(AESUtils.decrypt("eacae676d1386423279867e4b546bc33ac35424f8ed009c9b790df6a320bdf2ead17cc8bb2256647b78965155c7ccaf5921fd369c1935ae58c2cfbe351e71bbe7cc70bfe26dffaafddb461a1d75a6836"));
									nop();
									nop();
									StringBuilder sb = new StringBuilder(bis1);
									nop();
									nop();
									String bis2 = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
									nop();
									String coverPath = sjo.getString(bis2);
									nop();
									bi.cover = sb.append(coverPath).toString();
									nop();
									bis1 = AESUtils.decrypt("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3");
									nop();
									nop();
									bi.bookId = sjo.getInt(AESUtils.decrypt(AESUtils.decrypt(bis1)));
									bis2 = AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331");
									nop();
									bis2 = AESUtils.decrypt(bis2);
									nop();
									nop();
									bis2 = AESUtils.decrypt(bis2);
									nop();
									nop();
									bi.title = sjo.getString(bis2);
									nop();
									nop();
									ls.add(bi);
								}
								nop();
								nop();
								if(listener != null) {
									nop();
									nop();
									nop();
									listener.matches(1002, 0, ls, new Object[0]);
								}
								// Advanced only after a non-empty array; requestWithFlag(false)
								// then sends counter + 1. A missing or empty array leaves the
								// counter where it was.
								GlobalCounter.counter++;
								return 0;
							}
						}
						code = Integer.MIN_VALUE;
					}
					return code;
				}catch(JsonException e) {
					nop();
					e.printStackTrace();
					return -1;
				}
			}
		}
		return -1;
	}

	
	/**
	 * Handles replies to requestWithSequence (code 1003). It reads each entry's cover, bookId,
	 * author, title and intro with opt* accessors and applies the same filters as
	 * parseFilteredBookList. The list is reported under 1003 and StateHolder.count is advanced.
	 * Returns 0, the server code, Integer.MIN_VALUE for a missing or empty array, or -1 for null,
	 * empty or unparsable text.
	 */
	private int parseBookList(String data){
		if(data != null){
			nop();
			nop();
			if(data.length() > 0){
				try{
					Object nullValue = JsonObject.NULL;
					nop();
					JsonObject root = new JsonObject(data);
					nop();
					String headerKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560")));
					nop();
					nop();
					JsonObject header = root.optObject(headerKey);
					nop();
					nop();
					String codeKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68")));
					nop();
					// optInt is used for the code, so the value that decides success is whatever
					// optInt yields when the field is absent, not an exception.
					int result = header.optInt(codeKey);
					if(result == 0){
						String bodyKey = AESUtils.decrypt(AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"));
						nop();
						JsonObject body = root.optObject(AESUtils.decrypt(bodyKey));
						nop();
						nop();
						String listKey = AESUtils.decrypt("4de74c65ff737572c6613615cee6d3aa8c715b6525a506cf48f0484d8c9784d5e259bc05f3cd3f3d2f3f85be3e22867aedadd168ed1f58481dcde1dc009c77fcc7633264dc47ff70be076d362ba26317c0b7863f33c4bd21b059c8892f8dda6446b8aa16223c8e73a2d116e9789caf79");
						nop();
						listKey = AESUtils.decrypt(listKey);
						nop();
						nop();
						listKey = AESUtils.decrypt(listKey);
						nop();
						nop();
						JsonArray items = body.optArray(listKey);
						if(items != null){
							int count = items.length();
							if(count > 0){
								List list = new ArrayList(count);
								for (int i = 0; i < count; i++) {
									nop();
									nop();
									BookMeta.MBookSimpleInfo item = new BookMeta.MBookSimpleInfo();
									nop();
									JsonObject entry = items.optObject(i);
									nop();
									nop();
									// The cover prefix takes a single AESUtils.decrypt call and
									// uses the same ciphertext as in parseBookInfoList.
									String linkPrefix = AESUtils.decrypt("bf1757dd79249afb80ee5eac1ac237442bc30eb8f6c088073eb586f3e8db44b3");
									nop();
									StringBuilder link = new StringBuilder(linkPrefix);
									String linkKey = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
									nop();
									String linkValue = entry.optString(linkKey);
									nop();
									item.cover = link.append(linkValue).toString();
									nop();
									String idKey = AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077");
									nop();
									idKey = AESUtils.decrypt(idKey);
									nop();
									item.bookId = entry.optInt(idKey);
									String hostKey = AESUtils.decrypt(AESUtils.decrypt("675799a188170b09ad8efcaef8536bf9bcbcffdd6a2c2d1b5f333e263f31df938f6df90657f3273890a69fcc394502aa7176eac17e65a0cf99cc8a814e5f3b22638949ec39a280ad362fa429be565ababd79a7aed3a6eb532055048b0c8b474ee99121e19ef049e839909253a1b0594b"));
									nop();
									hostKey = AESUtils.decrypt(hostKey);
									nop();
									nop();
									item.author = entry.optString(hostKey);
									String urlKey = AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"));
									nop();
									urlKey = AESUtils.decrypt(urlKey);
									nop();
									nop();
									item.title = entry.optString(urlKey);
									nop();
									String summaryKey = AESUtils.decrypt("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17");
									nop();
									nop();
									summaryKey = AESUtils.decrypt(summaryKey);
									nop();
									nop();
									item.intro = entry.optString(summaryKey);
									// entries rejected by the configured filters are skipped
									if(ServerSettings.isAdEnabled){
										String url = item.title;
										nop();
										nop();
										if(isAllowedUrl(url)){
											continue;
										}
										nop();
										nop();
										String host = item.author;
										nop();
										if(isAllowedHost(host)){
											continue;
										}
									}
									if(ServerSettings.isDebugMode){
										String host = item.author;
										nop();
										if(ServerSettings.containsKeyword(host)){
											continue;
										}
									}
									// Only entries that passed every active filter reach the list;
									// with both flags off, every entry is kept.
									list.add(item);
								}
								nop();
								nop();
								if(listener != null){
									nop();
									nop();
									listener.matches(1003, 0, list);
								}
								// requestWithSequence sends StateHolder.count + 1, and a non-null
								// sequence resets count to 0 there, so a new sequence starts at
								// page 1 and each success here moves it one page on.
								StateHolder.count++;
								return 0;
							}
						}
						result = Integer.MIN_VALUE;
					}
					return result;
				}catch(JsonException e){
					nop();
					e.printStackTrace();
					return -1;
				}	
			}
		}
		return -1;
	}
	
	/**
	 * Handles replies to requestInfo (code 1004). Each root array entry becomes a SearchResult
	 * whose total is matchEndpointIndex applied to its keyword and whose items hold one
	 * MRankingInfo per element of its nested array. Entries without nested elements are still
	 * added, with items left unassigned. Returns 0, the server code, Integer.MIN_VALUE for a
	 * missing or empty array, or -1 for null, empty or unparsable text; no counter is touched.
	 */
	private int parseRankingList(String data){
		int result;
		if(data != null && data.length() > 0){
			try{
				JsonObject root = new JsonObject(data);
				nop();
				String headerKey = AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465");
				nop();
				JsonObject header = root.optObject(headerKey);
				String codeKey = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
				nop();
				nop();
				codeKey = AESUtils.decrypt(codeKey);
				nop();
				codeKey = AESUtils.decrypt(codeKey);
				nop();
				nop();
				result = header.optInt(codeKey);
				if(result == 0){
					nop();
					nop();
					String listKey = AESUtils.decrypt(AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"));
					nop();
					JsonArray rows = root.optArray(listKey);
					if(rows != null){
						nop();
						int count = rows.length();
						if(count > 0){
							nop();
							List list = new ArrayList(count);
							for (int i = 0; i < count; i++) {
								// One row per root entry; unlike the book parsers, no row is
								// filtered out.
								SearchResult row = new SearchResult();
								nop();
								JsonObject entry = rows.optObject(i);
								row.page = entry.optInt(AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d"));
								String nameKey = AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"));
								nop();
								nop();
								row.keyword = entry.optString(nameKey);
								nop();
								String name = row.keyword;
								nop();
								nop();
								// If keyword starts with endpoint prefix 2 only, total becomes
								// R.drawable.site_a + 2; with no matching prefix, it is
								// R.drawable.site_a itself.
								row.total = matchEndpointIndex(name);
								String subKey = AESUtils.decrypt("89d4bed1082cd38fbb418b9dd240e380bc9233585443e4ba3f86ddd689742a4540ec3b60b3cb2b34533eaf9f702f8564d6b0519d2c3adc0fa1e61c2bab2a899d97081aa1339ef7e75e1dca5d10a28f24c762ecaf7cdb53bd940b0cfaa6a9d359e33ae9c8d68549c57932cecd2162c2aa");
								nop();
								subKey = AESUtils.decrypt(AESUtils.decrypt(subKey));
								nop();
								// The nested key takes three AESUtils.decrypt calls; when its
								// array is absent or empty, the row keeps no items but is still
								// added below.
								JsonArray subItems = entry.optArray(subKey);
								if(subItems != null){
									nop();
									nop();
									int subCount = subItems.length();
									if(subCount > 0){
										List rankings = new ArrayList(subCount);
										for (int j = 0; j < subCount; j++) {
											JsonObject sub = subItems.optObject(j);
											nop();
											BookMeta.MRankingInfo ranking = new BookMeta.MRankingInfo();
											nop();
											nop();
											String idKey = AESUtils.decrypt(AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077"));
											nop();
											// rank is read with the same two-call key that
											// parseBookListResponse uses for bookId.
											ranking.rank = sub.optInt(idKey);
											String titleKey = AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b");
											nop();
											ranking.title = sub.optString(titleKey);
											nop();
											String coverKey = AESUtils.decrypt(AESUtils.decrypt("55b3b85d4853f75d06ffe992ed2d1caaccc455bca2a2f3558d1752ddc6b2b53dfc0241b50d4561ad08df96b6c419304e"));
											nop();
											nop();
											ranking.cover = sub.optString(coverKey);
											String authorKey = AESUtils.decrypt("6d81afc1769cca61350109c35697c8b0");
											nop();
											nop();
											ranking.author = sub.optString(authorKey);
											nop();
											String summaryKey = AESUtils.decrypt("00e2eea521554f76b67d1a838a5155835ac5ddabe4632bde40c23fac31b50227df6a3c56a53637c9829d50341f8384b6eb218ca76430c7b511a18f03d5e646fe7919197990c38112f7d30b1643906c6898d7bd3351b3d5608d645a820cbd775041b98ebe3e718dc88ddda4125fab41f5");
											nop();
											summaryKey = AESUtils.decrypt(AESUtils.decrypt(summaryKey));
											nop();
											nop();
											ranking.summary = sub.optString(summaryKey);
											rankings.add(ranking);
										}
										// items is replaced as a whole only after every sub-entry
										// has been read.
										row.items = rankings;
									}
								}
								nop();
								list.add(row);
							}
							nop();
							if(listener != null){
								nop();
								nop();
								Invoker target = listener;
								Object[] extras = new Object[0];
								nop();
								target.matches(1004, 0, list, extras);
							}
							// The list is reported under 1004 with an empty extras array before
							// this success return.
							return 0;
						}
					}
					result = Integer.MIN_VALUE;
				}
			}catch(JsonException e){
				e.printStackTrace();
				result = -1;
			}	
		}else{
			result = -1;
		}
		return result;
	}
	
	/**
	 * Handles replies to requestWithCounter (code 1005). Each entry of the array inside the data
	 * object becomes a BookstoreItem with an index, a title and a URL built from a fixed prefix
	 * plus a path field. The list is reported under 1005 and FlagHolder.flag is advanced. Returns
	 * -1 for null, empty or unparsable text, and the server code when it is not 0.
	 */
	private int parseCategoryList(String data){
		int result;
		if(data != null && data.length() > 0){
			try{
				JsonObject root = new JsonObject(data);
				String headerKey = AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b");
				nop();
				nop();
				JsonObject header = root.optObject(AESUtils.decrypt(headerKey));
				nop();
				nop();
				String codeKey = AESUtils.decrypt("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b");
				nop();
				codeKey = AESUtils.decrypt(codeKey);
				nop();
				nop();
				// The code key here takes two AESUtils.decrypt calls on the same ciphertext as in
				// parseFilteredBookList and parseBookInfoList.
				result = header.optInt(codeKey);
				if(result == 0){
					nop();
					nop();
					String bodyKey = AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66");
					nop();
					nop();
					bodyKey = AESUtils.decrypt(bodyKey);
					nop();
					JsonObject body = root.optObject(bodyKey);
					String listKey = AESUtils.decrypt("177ea35be8f9384ba834e9a8a57c813c5948a015118d038a7157f418308c487a25fa0058777b185ecaa9b4ada132ad04");
					nop();
					listKey = AESUtils.decrypt(listKey);
					nop();
					nop();
					JsonArray items = body.optArray(listKey);
					if(items != null){
						int count = items.length();
						if(count > 0){
							List list = new ArrayList(count);
							for (int i = 0; i < count; i++) {
								nop();
								nop();
								BookstoreItem item = new BookstoreItem();
								nop();
								JsonObject entry = items.optObject(i);
								// chapterIndex comes from a single-call key; nothing checks its
								// range or order.
								item.chapterIndex = entry.optInt(AESUtils.decrypt("374de2a2bc4e88c469be63c546dec1a2"));
								nop();
								nop();
								String nameKey = AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2");
								nop();
								item.chapterTitle = entry.optString(AESUtils.decrypt(nameKey));
								nop();
								nop();
								// The link is this prefix, after three AESUtils.decrypt calls,
								// followed directly by the path field with no separator.
								String linkPrefix = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc471f598efe9e659fd6d013937752611b95e34862e4c26b2bab1d692635f7a87459e406386c0d0897dba1cf8c77940d8cbb37ec92fddc17cbf4ce55fdd8724acfac4713c628c12f55f10b65a52b0921b7f69ab3f189de731c0edf6e782c09e6b2d2fef918e2bbf09c19d6a53540a24c88");
								nop();
								linkPrefix = AESUtils.decrypt(linkPrefix);
								nop();
								nop();
								linkPrefix = AESUtils.decrypt(linkPrefix);
								StringBuilder link = new StringBuilder(linkPrefix);
								String linkKey = AESUtils.decrypt("af7a69921bc73d279cc64553111fd8554708cdf4df2c3545695b5f29c0737bb90d1b104f55e51ae1f1d561e71202f35e");
								nop();
								nop();
								linkKey = AESUtils.decrypt(linkKey);
								nop();
								StringBuilder fullLink = link.append(entry.optString(linkKey));
								nop();
								item.chapterUrl = fullLink.toString();
								nop();
								nop();
								list.add(item);
							}
							if(listener != null){
								nop();
								nop();
								Invoker target = listener;
								Object[] extras = new Object[0];
								nop();
								nop();
								target.matches(1005, 0, list, extras);
							}
							// requestWithCounter sends FlagHolder.flag + 1, so each successful
							// page moves the next request one page forward.
							FlagHolder.flag++;
							return 0;
						}
					}
					// A missing or empty array resets the counter, so the next
					// requestWithCounter(false) starts again from page 1. A fixed line is logged,
					// and Integer.MIN_VALUE is returned as the failure result.
					FlagHolder.flag = 0;
					nop();
					Logger.log(AESUtils.decrypt("3bf77a804177412f58ccd1ead5d5c3f4af3cebe254101229e29c3434eb66d1c5"));
					result = Integer.MIN_VALUE;
				}
			}catch(JsonException e){
				e.printStackTrace();
				result = -1;
			}
		}else{
			result = -1;
		}
		return result;
	}


    /**
     * Parse the book info list response.
     * Returns 0 on success, -1 on empty input or malformed JSON, the response code when it is not 0,
     * -2147483647 when the list is missing and Integer.MIN_VALUE when it is empty.
     */
    private int parseBookInfoList(String responseBody) {
        if (responseBody == null) {
            return -1;
        }
        nop();
        nop();
        if (responseBody.length() <= 0) {
            return -1;
        }
        try {
            JsonObject root = new JsonObject(responseBody);
            nop();
            nop();
            String headerKeyEnc = AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b");
            nop();
            nop();
            String headerKey = AESUtils.decrypt(headerKeyEnc);
            nop();
            nop();
            JsonObject headerObj = root.optObject(headerKey);
            nop();
            nop();
            String codeKeyEnc = AESUtils.decrypt("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b");
            nop();
            nop();
            String codeKey = AESUtils.decrypt(codeKeyEnc);
            nop();
            int code = headerObj.optInt(codeKey);
            if (code != 0) {
                return code;
            }
            nop();
            String bodyKeyEnc = AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66");
            nop();
            String bodyKey = AESUtils.decrypt(bodyKeyEnc);
            nop();
            JsonObject bodyObj = root.optObject(bodyKey);
            nop();
            nop();
            String itemsKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d165dc4e273142c522b2f63268f2283ecf2fb7a2bc1b638a50e5971a8e515722b08f3138075d10c61618df61340225a61d8a9c0ee09d9f0d5653d4515e28adb8efda4676ae63a078c4cc8e6db3753b8d845defe9bfa7e0513efb72fa070ce39e79980851f1c6d671ce6ca6f2e2953999")));
            nop();
            // getArray is used here while the other reads in this method use opt*. A missing array
            // gives -2147483647, which differs by one from the Integer.MIN_VALUE returned for an
            // empty array.
            JsonArray bookArray = bodyObj.getArray(itemsKey);
            if (bookArray == null) {
                return -2147483647;
            }
            int count = bookArray.length();
            if (count > 0) {
                nop();
                List books = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    BookMeta.MBookSimpleInfo info = new BookMeta.MBookSimpleInfo();
                    nop();
                    JsonObject bookObj = bookArray.getObject(i);
                    nop();
                    String linkPrefix = AESUtils.decrypt("bf1757dd79249afb80ee5eac1ac237442bc30eb8f6c088073eb586f3e8db44b3");
                    StringBuilder link = new StringBuilder(linkPrefix);
                    nop();
                    String linkKey = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
                    nop();
                    nop();
                    String linkPart = bookObj.optString(linkKey);
                    nop();
                    nop();
                    info.cover = link.append(linkPart).toString();
                    String numberKey = AESUtils.decrypt(AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077"));
                    nop();
                    nop();
                    info.bookId = bookObj.optInt(numberKey);
                    nop();
                    String hostKey = AESUtils.decrypt("17b6cce94ecef452b7bf357b4150cd20");
                    nop();
                    info.author = bookObj.optString(hostKey);
                    String extraKey = AESUtils.decrypt("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17");
                    nop();
                    nop();
                    String extraKey2 = AESUtils.decrypt(extraKey);
                    nop();
                    info.intro = bookObj.optString(extraKey2);
                    nop();
                    String urlKey = AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331");
                    nop();
                    nop();
                    String urlKey2 = AESUtils.decrypt(urlKey);
                    nop();
                    String decryptedUrlKey = AESUtils.decrypt(urlKey2);
                    nop();
                    info.title = bookObj.optString(decryptedUrlKey);
                    // Filters run in order: isAllowedUrl on the title, then isAllowedHost on the
                    // author, both only with ServerSettings.isAdEnabled, then
                    // ServerSettings.containsKeyword on the author with
                    // ServerSettings.isDebugMode. The flag gives the same result as the continue
                    // statements in the other parsers.
                    boolean shouldFilter = false;
                    if (ServerSettings.isAdEnabled) {
                        if (isAllowedUrl(info.title)) {
                            shouldFilter = true;
                        } else {
                            nop();
                            if (isAllowedHost(info.author)) {
                                shouldFilter = true;
                            }
                        }
                    }
                    if (!shouldFilter && ServerSettings.isDebugMode) {
                        nop();
                        nop();
                        if (ServerSettings.containsKeyword(info.author)) {
                            shouldFilter = true;
                        }
                    }
                    if (!shouldFilter) {
                        books.add(info);
                    }
                }
                nop();
                if (listener != null) {
                    nop();
                    listener.matches(1007, 0, books);
                }
                // TextHolder.index feeds requestWithSign, which sends index + 1; a non-null key
                // there resets it to 0 and stores the new key.
                TextHolder.index++;
                return 0;
            }
            return Integer.MIN_VALUE;
        } catch (JsonException ex) {
            nop();
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Parse the chapter list response.
     * Returns 0 on success, -1 on empty input or malformed JSON, the response code when it is not 0,
     * and Integer.MIN_VALUE when the list is missing or empty.
     */
    private int parseChapterList(String responseBody) {
        if (responseBody == null) {
            return -1;
        }
        nop();
        if (responseBody.length() <= 0) {
            return -1;
        }
        try {
            JsonObject root = new JsonObject(responseBody);
            String headerKey = AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465");
            nop();
            JsonObject headerObj = root.optObject(headerKey);
            nop();
            nop();
            String codeKey = AESUtils.decrypt("99ac328f3e97ed58b75559ef245d0264");
            nop();
            int code = headerObj.optInt(codeKey);
            if (code != 0) {
                return code;
            }
            nop();
            String bodyKey = AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66");
            nop();
            JsonObject bodyObj = root.optObject(AESUtils.decrypt(bodyKey));
            nop();
            nop();
            String chaptersKey = AESUtils.decrypt("e9e3fcce21ec04af1105851499f0a887");
            nop();
            nop();
            // optArray is used, so a missing chapter array reaches the null branch below instead
            // of throwing.
            JsonArray chaptersArray = bodyObj.optArray(chaptersKey);
            if (chaptersArray == null) {
                // A missing array resets IntHolder.level to 0, as an empty one does below, so the
                // next queryDefault asks for page 1 again.
                IntHolder.level = 0;
                return Integer.MIN_VALUE;
            }
            nop();
            nop();
            int count = chaptersArray.length();
            if (count > 0) {
                nop();
                nop();
                List chapters = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    nop();
                    nop();
                    // Each chapter is a BookParams with only size and name filled.
                    BookParams chapter = new BookParams();
                    nop();
                    JsonObject chapterObj = chaptersArray.getObject(i);
                    String sizeKey = AESUtils.decrypt("502bad8213a1c4349076d00763e6b13a3e4892ef92486ced247578c2112c2e58681f8013d162d51f5ae939fe43870d8a210b1d031cf20419cf484dbdb90c256630d2727380b85f311856e6a494506be91e2f18589b7c8764b61d595f366b9293e8cd9298b08981472cc58ddf1008107e");
                    nop();
                    chapter.size = chapterObj.optInt(AESUtils.decrypt(AESUtils.decrypt(sizeKey)));
                    nop();
                    nop();
                    String nameKey = AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331");
                    nop();
                    nop();
                    String nameKey2 = AESUtils.decrypt(nameKey);
                    nop();
                    String nameKey2Decrypted = AESUtils.decrypt(nameKey2);
                    nop();
                    chapter.name = chapterObj.optString(nameKey2Decrypted);
                    nop();
                    chapters.add(chapter);
                }
                if (listener != null) {
                    nop();
                    listener.matches(1008, 0, chapters);
                }
                // queryDefault sends IntHolder.level + 1, so after two successful pages it asks
                // for page 3.
                IntHolder.level++;
                return 0;
            }
            IntHolder.level = 0;
            return Integer.MIN_VALUE;
        } catch (JsonException ex) {
            nop();
            nop();
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Parse the category tree response.
     * Returns 0 on success and also on malformed JSON, -1 on empty input, the response code when it
     * is not 0, and Integer.MIN_VALUE when the tree is missing or empty.
     */
    private int parseCategoryTree(String responseBody) {
        int error;
        if (responseBody != null && responseBody.length() > 0) {
            try {
                JsonObject root = new JsonObject(responseBody);
                nop();
                nop();
                String statusKey = AESUtils.decrypt(AESUtils.decrypt("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560"));
                nop();
                JsonObject statusObj = root.optObject(AESUtils.decrypt(statusKey));
                nop();
                nop();
                String codeKey = AESUtils.decrypt("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b");
                nop();
                String codeKey2 = AESUtils.decrypt(codeKey);
                nop();
                error = statusObj.optInt(codeKey2);
                // Only a code of exactly 0 builds the tree; any other code falls through to the
                // return with that value.
                if (error == 0) {
                    String treeKey = AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4");
                    nop();
                    nop();
                    String treeKey2 = AESUtils.decrypt(treeKey);
                    nop();
                    nop();
                    String treeKeyDecrypted = AESUtils.decrypt(treeKey2);
                    nop();
                    // The tree array is read from the root object, using the same three-call key
                    // that other parsers use for their lists.
                    JsonArray treeArray = root.optArray(treeKeyDecrypted);
                    if (treeArray != null) {
                        nop();
                        int topLevelCount = treeArray.length();
                        if (topLevelCount > 0) {
                            nop();
                            List parentList = new ArrayList(topLevelCount);
                            for (int i = 0; i < topLevelCount; i++) {
                                ChapterList parent = new ChapterList();
                                nop();
                                JsonObject parentObj = treeArray.getObject(i);
                                // A parent's count comes from a two-call key; a child's count
                                // comes from a different single-call key.
                                parent.count = parentObj.optInt(AESUtils.decrypt(AESUtils.decrypt("fbbbfa1bbc59a92b230e1f2dbc6e3c9eab0c3fc4ce53865abf88243e385b6b108f08493a5658a9447ca71118944a39fe")));
                                String nameKey = AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"));
                                nop();
                                nop();
                                parent.name = parentObj.optString(nameKey);
                                nop();
                                String childrenKey = AESUtils.decrypt("f4a53afcce1bdf2dfc1e2283c51418323acd7a6955d35088d0696bcace887464b9b6e0b936d840f39de24520db10fc23d03c1f37cf3ca71eaa2e2fa49473c8cfbd70a021dce3c36dfb83a5416b3f294fce0ee61dd0297ef2d22fdaed4ded3188803622009e5c424e4c59a390cab5fc33");
                                nop();
                                String childrenKey2 = AESUtils.decrypt(childrenKey);
                                nop();
                                JsonArray childArray = parentObj.optArray(AESUtils.decrypt(childrenKey2));
                                nop();
                                nop();
                                // A parent without a child array gets childCount 0 and an empty
                                // list, so parent.chapters is always assigned.
                                int childCount = childArray != null ? childArray.length() : 0;
                                List childList = new ArrayList(childCount);
                                for (int j = 0; j < childCount; j++) {
                                    nop();
                                    nop();
                                    ChapterList child = new ChapterList();
                                    nop();
                                    nop();
                                    JsonObject childObj = childArray.getObject(j);
                                    String childIdKey = AESUtils.decrypt("a975c623294ee966d325e6e76211d94e");
                                    nop();
                                    nop();
                                    child.count = childObj.optInt(childIdKey);
                                    child.name = childObj.optString(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
                                    nop();
                                    nop();
                                    childList.add(child);
                                }
                                // Children keep their JSON order; no sorting or filtering is
                                // applied at either level.
                                parent.chapters = childList;
                                nop();
                                nop();
                                parentList.add(parent);
                            }
                            if (listener != null) {
                                nop();
                                Invoker invoker = listener;
                                Object[] empty = new Object[0];
                                nop();
                                nop();
                                invoker.matches(1010, 0, parentList, empty);
                            }
                            // requestDefault resets CounterHolder.counter to 0 before every send,
                            // so it always asks for page 1 whatever value this increment leaves.
                            CounterHolder.counter++;
                            return 0;
                        }
                    }
                    error = Integer.MIN_VALUE;
                }
            } catch (JsonException ex) {
                nop();
                ex.printStackTrace();
                // Malformed JSON is reported as a parse failure; the counter does not change.
                error = -1;
            }
        } else {
            error = -1;
        }
        return error;
    }


	/**
	 * Returns true when url contains any of twelve substrings produced by AESUtils.decrypt, and
	 * false for null or when none is found. Each nested check runs only after the previous one has
	 * failed, and the innermost return is the only path that yields false for a non-null url. The
	 * substrings take one to three calls each, so every ciphertext must keep its own call count.
	 * Callers drop an entry whenever this returns true.
	 */
	private static boolean isAllowedUrl(String url) {
		boolean result = false;
		if (url != null) {
			String c01 = AESUtils.decrypt(AESUtils.decrypt("99f6bad95cd2c6977c702e615bf380c21f967cd25561392d6fcfdefbd1c4569146cededab09ffd4850f5ca592678dd4906df2a64ddefba2902451afcf0c4ad393ab0d031d18eaa38d976dffd87279a46a40be4780520e655cebd4c0ea7a44c3d4aa3b1b44d896db33cfd695744c72dac"));
			nop();
			nop();
			if (!url.contains(AESUtils.decrypt(c01))) {
				nop();
				nop();
				String c02 = AESUtils.decrypt(AESUtils.decrypt("d8a6a292452f78ca7e207d3010c0590840295259e2209b5163e24fe3829885c95c98a8765da6aadeb72d1786482ecdfc6539fda2841c13239df336069db050ddbbd0bd7bea3d8c08fca86a33fd5d62d3310bb2c6039bb7c08ad312ef52114a3e7cfab0b0958dcbeb4e255f29c0919e9b"));
				nop();
				nop();
				if (!url.contains(AESUtils.decrypt(c02))) {
					String c03 = AESUtils
							.decrypt("0dc22966a1240d498846cd31737da7ef341d90179ca5dbcea2c7e6c3b70e5bce6e6f3fa213d0bbbf707bdd844073f7fd113eb77864c781fda320d76e52649700989857bf43efa3ca476b8f5ffd53cfcd3d0b5140f6c455c903cab28af7c6b50c12f1ff3a210726d21285ff6da5366e76");
					nop();
					if (!url.contains(AESUtils.decrypt(AESUtils.decrypt(c03)))) {
						nop();
						nop();
						String c04 = AESUtils.decrypt(AESUtils
								.decrypt("8c42022735cde79d94c5cca5517bd28c8d15901b1d32fb082fead1df7103c076cc7440ae308e3d60a272b09647bacb2d59671efcebafdfcdede6b9dc21dc01430d24a81cb9e806a5780bcf091583fc44223ca492842e0ca2f1a662112acb31896044f2bd22ce8191df6c5dbaaeba2cbf"));
						nop();
						if (!url.contains(AESUtils.decrypt(c04))) {
							nop();
							nop();
							String c05 = AESUtils.decrypt(AESUtils
									.decrypt("350ff1fda1cc7067af0730eda1e3374bd748aeeb3b007db962d0c893e10a7fa2d8296ee629baf48c2c2b22618401f809e5258322308663be172d5bc7740ce465b7fe9a36b26ce4fbad033d9ef54ce91d"));
							nop();
							if (!url.contains(c05)) {
								nop();
								nop();
								String c06 = AESUtils
										.decrypt("ff7f442bb36d8264cd05dc02404fa7a4bf84e5f21b4b1e422f8e3f161ca6f289");
								nop();
								if (!url.contains(c06)) {
									if (!url.contains(AESUtils.decrypt(AESUtils
											.decrypt("9adbeb03a3f20fc5cd56292c22ac708557a40a4e68812dcde122e4bb6a11f74119c09b0149c8ed5d29fe4eae7730e07b")))) {
										nop();
										String c07 = AESUtils
												.decrypt("0a16716cabbed856cd7a25ca3e06885a56c617864483cda4290a52f225461d2a1a71793ff7d637b4a12b8d5e3a4b1812");
										nop();
										String c08 = AESUtils
												.decrypt(c07);
										nop();
										nop();
										if (!url.contains(c08)) {
											String c09 = AESUtils
													.decrypt("7929ae1ef7a33ca5940b65f2e348208362801d1f89eb2b1f6b3fcb3ade0aa0097bc5fe5e3501fd55ccb5e7c93a42f169");
											nop();
											nop();
											String c010 = AESUtils
													.decrypt(c09);
											nop();
											if (!url.contains(c010)) {
												nop();
												nop();
												String c011 = AESUtils
														.decrypt("8603e9a2b0cb77ecbbcb3d31521d6b98f4af4a3bdfeff3e742b8909103acaa7f7fec3d99788de2408e08c8ac4b1c374a397b0dc462186974c27d85ceb4d34789aded49151cc1393fde8ca080f312779a3b22e07f5fb252da41555865bd0ccb30f06b22ea803d3a0d4f32ab103aa394d7c4e209e934a2a1eb49bef49490a3e8689127b6293d830d7faccb7108b86a32c5858519ca1ef2ce174728a23dc22d9c9abe788029dd01f186424e83264c8c7bfa");
												nop();
												nop();
												String c012 = AESUtils
														.decrypt(c011);
												nop();
												String c013 = AESUtils
														.decrypt(c012);
												nop();
												if (!url.contains(c013)) {
													nop();
													nop();
													String c014 = AESUtils
															.decrypt("a73d374195aad8a2c8766d6a82baeb154fb592e70778cc0562def757293fe5a017c74319144f9995872a48344702e342");
													nop();
													String c015 = AESUtils
															.decrypt(c014);
													nop();
													nop();
													if (!url.contains(c015)) {
														nop();
														String c016 = AESUtils
																.decrypt("94fbc1ec66f70f3ed11b47229b85cee8");
														nop();
														nop();
														if (!url.contains(c016)) {
															return result;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Reached as soon as any contains check succeeds, since the only path for a url with
			// no match returns earlier.
			result = true;
		}
		return result;
	}

	/**
	 * Works like isAllowedUrl with three substrings: true if host contains any of them, false for
	 * null or no match. The third uses the same ciphertext and single AESUtils.decrypt call as one
	 * of isAllowedUrl's checks, so that substring is tested against both title and author.
	 */
	private static boolean isAllowedHost(String host) {
		boolean result = false;
		if (host != null) {
			nop();
			String c01 = AESUtils.decrypt("57b4487cd8527d30f3ce5555c0ef4f8a");
			nop();
			nop();
			if (!host.contains(c01)) {
				nop();
				nop();
				String c02 = AESUtils
						.decrypt("2c37d47795f8ec14a38ea2f147deb4f600b8dcd22d4190aa3fa01e921f49de68d6b642b322e1636905169d20b2e4e62a");
				nop();
				String c03 = AESUtils.decrypt(c02);
				nop();
				nop();
				if (!host.contains(c03)) {
					nop();
					String c04 = AESUtils
							.decrypt("7929ae1ef7a33ca5940b65f2e348208362801d1f89eb2b1f6b3fcb3ade0aa0097bc5fe5e3501fd55ccb5e7c93a42f169");
					nop();
					String c05 = AESUtils.decrypt(c04);
					nop();
					if (!host.contains(c05)) {
						return result;
					}
				}
			}
			// Reached when one of the three substrings was found.
			result = true;
		}
		return result;
	}

	// Intentionally empty.
	public static void nop() {

	}


	/**
	 * The three-argument event has an empty body, so nothing happens for it; all results come
	 * through the four-argument overload.
	 */
	@Override
	public final void onEvent(int requestCode, int result, int progress) {

	}

	// Request codes from 2000 upwards carry the caller's id as an offset.
	public final void requestByIndex(int id, int index, Invoker listener) {
		// Example: id 5 gives code 2005, which has no case of its own in onEvent, so the default
		// branch passes it to parseBookListResponse because it is at least 2000. That parser
		// reports under 2005 and changes no counter.
		requestCode = id + 2000;
		nop();
		nop();
		cache.remove(Integer.valueOf(requestCode));
		nop();
		cache.put(Integer.valueOf(requestCode), listener);
		String c0 = AESUtils
				.decrypt(AESUtils
						.decrypt("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11f9f20276002db6cf8c35d6546803bfc9004dca5e5d9e8cfc6e200ba43a7b706fe0ab841d15eee52ab4ecde1bc126d98c53f8d331de7ffcd1b9b83bc2f6b25fe162efe4c448598561a32ae574c5be97ad3690736583811e0fbd397816222a9a3c7313d3ea3c045826cd72bc43998d30ed0"));
		nop();
		StringBuilder sb = new StringBuilder(c0).append('&');
		nop();
		String c1 = AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d");
		nop();
		nop();
		// The query gets index, extraValue and id, each appended after a parameter string from
		// AESUtils.decrypt. index is sent as given, unlike the paging calls that add 1 to a stored
		// counter.
		sb.append(c1).append(index);
		nop();
		nop();
		String c2 = AESUtils.decrypt("46fd797b8e28bc0832c26313d0b9c88a");
		nop();
		nop();
		sb.append(c2).append(extraValue);
		String c3 = AESUtils
				.decrypt("2705e04a7e85919993c42fdea18ff03d441a9a1b276e51f05a15ec6c54f8a121a2c02b074f82915b62fdadfafb2fa64cc36e2451eb89259ad71c1ed35415879e2a17f7bf38bfb0679d81fd09d8d5052824b4b6981adfc6f4a4766f206b190a48eff506a5595737f694604477a8d44891");
		nop();
		String c4 = AESUtils.decrypt(c3);
		nop();
		nop();
		sb.append(AESUtils.decrypt(c4)).append(id);
		nop();
		nop();
		// Enqueued with true, as most requests in this loader are.
		HttpRequestManager.getInstance().enqueue(
				new HttpRequest(requestCode, sb.toString(), this), true);
	}

	/**
	 * Dispatches a finished request. The callback for requestCode is taken out of cache into
	 * listener; if none is stored, the reply is dropped. On status 200 the code selects the
	 * parser, which reports its own list; any non-zero parser result, or any status other than
	 * 200, is passed to the callback as the result with a null list.
	 */
	@Override
	public final void onEvent(int requestCode, int statusCode, Object data,
			Object errorData) {
		nop();
		nop();
		// Removing instead of reading means a second reply for the same code finds no callback. If
		// a request was repeated before its reply came back, the put replaced the first callback,
		// so only the newer one is told of whichever reply arrives first.
		listener = cache
				.remove(Integer.valueOf(requestCode));
		nop();
		if (listener != null) {
			// Only a status of exactly 200 counts as a body to parse; other success codes go down
			// the failure branch.
			if (statusCode == 200) {
				int result;
				switch (requestCode) {
				case 1003:
					result = parseBookList((String) data);
					break;
				case 1005:
					result = parseCategoryList((String) data);
					break;
				case 1006:
				case 1009:
				case 1011:
					nop();
					result = parseBookListResponse((String) data, requestCode);
					break;
				case 1007:
					nop();
					result = parseBookInfoList((String) data);
					break;
				case 1008:
					nop();
					nop();
					result = parseChapterList((String) data);
					break;
				case 1010:
					result = parseCategoryTree((String) data);
					break;
				case 1012:
					result = parseBookSimpleList((String) data);
					break;
				case 1013:
					result = parseBookDetail((String) data);
					break;
				case 1004:
					nop();
					result = parseRankingList((String) data);
					break;
				case 1000:
					nop();
					result = parseBookDetail2((String) data);
					break;
				case 1001:
					nop();
					nop();
					result = parseFilteredBookList((String) data);
					break;
				case 1002:
					nop();
					nop();
					result = parseBoardList((String) data);
					break;
				case 2014:
					nop();
					nop();
					result = parseResponse((String) data);
					break;
				default:
					// Codes from 2000 up without their own case come from requestByIndex. Unknown
					// codes below 2000 count as success and nothing is reported to the callback.
					if (requestCode >= 2000) {
						result = parseBookListResponse((String) data,
								requestCode);
					} else {
						result = 0;
					}
					break;
				}
				// Parsers report success themselves, so only failures are reported here: -1,
				// Integer.MIN_VALUE, -2147483647 or the server's own code reaches the callback as
				// the second argument.
				if (result != 0) {
					nop();
					if (listener != null) {
						nop();
						nop();
						nop();
						listener.matches(requestCode, result, null, new Object[0]);
					}
				}
			} else {
				nop();
				nop();
				// The HTTP status itself, for example 404 or 500, is handed over as the result, so
				// a callback has to treat any non-zero value as failure.
				listener.matches(requestCode, statusCode, null, new Object[0]);
			}
		}
	}

	/**
	 * The parameter requestCode shadows the field. The field is set to 1000, which keys the
	 * callback and routes the reply to parseBookDetail2, while the parameter only goes into the
	 * query string. Example: requestWithCode(42, cb) stores cb under 1000 and sends 42 after the
	 * parameter name.
	 */
	public final void requestWithCode(int requestCode, Invoker listener) {
		this.requestCode = 1000;
		cache.remove(Integer.valueOf(this.requestCode));

		cache.put(Integer.valueOf(this.requestCode), listener);
		nop();
		nop();
		String c0 = AESUtils
				.decrypt(AESUtils
						.decrypt("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11f6390f7e3d32a954ba03e66318a26464403c3efe0776885ed7636a4b3af60b0d17821e9ce955aedb2c073b8bb3560635caa0e7b8d2e0d4ecacc89433e5359aabe01f18d5175d5e3c3e42923045bfd1d689c69a2b4548a8cc93927f793df99d3bd9bf6745c7563c213bec1ce33938f9485"));
		StringBuilder sb = new StringBuilder(c0).append('&');
		nop();
		nop();
		String c1 = AESUtils
				.decrypt("0216c77094d0d549f91190ea047baa934110f1731bb23ef8b20f6943b7256ce4b96d8686d2726dce1d7bf69f37503ec9");
		nop();
		String c2 = AESUtils.decrypt(c1);
		nop();
		nop();
		// The caller's value is appended right after a two-call parameter string; no page counter
		// or extraValue is added.
		sb.append(c2).append(requestCode);
		nop();
		nop();
		HttpRequestManager.getInstance().enqueue(
				new HttpRequest(this.requestCode, sb.toString(), this), true);
	}

	public final void requestInfo(Invoker listener) {
		// Code 1004 routes the reply to parseRankingList. The URL is a single AESUtils.decrypt
		// result with no parameters added.
		requestCode = 1004;
		nop();
		nop();
		cache.remove(Integer.valueOf(requestCode));
		nop();
		nop();

		cache.put(Integer.valueOf(requestCode), listener);
		nop();
		String c0 = AESUtils
				.decrypt("81e346074ea960d941737d3ff51148ff7844186e6c14cbc6af8ba6141a4464d38deee536b6dd2e4929278b2926eadb4b278f608630ffe78cbfe3c29d3dd948d2");
		nop();
		nop();
		StringBuilder sb = new StringBuilder(c0);
		nop();
		nop();
		HttpRequestManager.getInstance().enqueue(
				new HttpRequest(requestCode, sb.toString(), this), true);

	}

	public final void requestWithSequence(Integer sequence, Invoker listener) {
		// A non-null sequence starts a new run: it is stored in StateHolder.cached and count goes
		// back to 0. A null sequence continues with the stored value from the page after the last
		// successful one.
		if (sequence != null) {
			StateHolder.cached = sequence;
			StateHolder.count = 0;
		}
		requestCode = 1003;
		nop();
		nop();
		cache.remove(Integer.valueOf(requestCode));
		nop();

		cache.put(Integer.valueOf(requestCode), listener);
		nop();
		nop();
		String c0 = AESUtils
				.decrypt("81e346074ea960d941737d3ff51148ff59992e21a3e90e96018ec165ccb0db6fa93e85423d5015327ff9a0ea827961f7d5fd5e3aade1035e44e6e44bed23de66");
		StringBuilder sb = new StringBuilder(c0).append('&');
		nop();
		String c1 = AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d");
		nop();
		nop();
		// The page sent is StateHolder.count + 1; parseBookList increments count on success.
		// Example: a new sequence sends 1, and after that reply succeeds a call with null sends 2.
		sb.append(c1).append(StateHolder.count + 1);
		String c2 = AESUtils
				.decrypt(AESUtils
						.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6"));
		nop();
		String c3 = AESUtils.decrypt(c2);
		nop();
		// extraValue follows the page, then the stored sequence value is appended last.
		sb.append(c3).append(extraValue);
		String c4 = AESUtils.decrypt("5eedac7127b0b3bc994cdc22f94fa814");
		nop();
		nop();
		sb.append(c4).append(StateHolder.cached);
		HttpRequestManager.getInstance().enqueue(
				new HttpRequest(requestCode, sb.toString(), this), true);
	}


    /**
     * 根据关键词搜索
     *
     * @param key      关键词
     * @param callback 回调接口
     */
    public final void queryByKeyword(final String key,
                                     final Invoker callback) {
        // Code 1013 routes the reply to parseBookDetail, which reports at most one book.
        requestCode = REQUESTCODE_SEARCH;
        nop();
        nop();
        HashMap<Integer, Invoker> map = cache;
        int code = requestCode;
        nop();
        nop();
        nop();
        nop();
        map.remove(code);
        nop();
        nop();
        map = cache;
        code = requestCode;
        nop();
        nop();
        map.put(code, callback);
        nop();
        nop();
        String base = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc8a22b77d4cba2809c0945854d7eaf218a8eab7375a156646d15fb6e990d0199c316afefeb61ff31bbb61efc0f81fae01d6cc5acbfc08c16d92abc261c434f6ac0ff50473768e0d7ec059f0873134fe1e01f9755a9f781af1f8ccf9d7cc5058d2b68ba7dc7a5d677ca3e19fc7050bdf3643c47e5160671447ada3f7bd1eabc27bc71d9e1a9f1e1dc9f41f80deb4a84f6acaf398a8c6923a40d718729712d269bdac80d19556299a6b5024ace5e06137c912be1c8fd04f4f8176c5bc18ecdba290b8cd6c6b860e41f2c26b6598bee851a57c7428b1a9bcff814669fb83cad4e6110e76c1bdafaa4b021880bc54bbf89182");
        nop();
        base = AESUtils.decrypt(base);
        nop();
        base = AESUtils.decrypt(base);
        StringBuilder what = new StringBuilder(base);
        nop();
        nop();
        what.append('&');
        nop();
        nop();
        String segment = AESUtils.decrypt(AESUtils.decrypt("73cb69e14f3d777e4fb673e99df986d7d972894e914c3294e739998d9dd65de2abc6073211431a910eb57eb604f8eeac40f0d70afa07e814080bf3b2b01abb12b993063a14b9899b7f7bdc21469440bb9d7a66fb5bd784c92ec701398abae8c2c47001490a5ee6ce9d2a1ca05d203c6e"));
        nop();
        segment = AESUtils.decrypt(segment);
        nop();
        nop();
        what.append(segment);
        nop();
        nop();
        String suffix = AESUtils.decrypt("2e4385b60562b8634ff531dbd07a40e6");
        nop();
        what.append(suffix);
        nop();
        nop();
        // The single-argument URLEncoder.encode uses the platform default charset. The key is the
        // only caller-supplied value in this query and is encoded before being appended.
        String encodedKey = URLEncoder.encode(key);
        nop();
        what.append(encodedKey);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        nop();
        String url = what.toString();
        DownloadSource mode = DownloadSource.HTTP_POST;
        nop();
        // Search and id-list requests use DownloadSource.HTTP_POST; the other queries use the
        // three-argument constructor.
        HttpRequest request = new HttpRequest(requestId, url, mode, this);
        nop();
        manager.enqueue(request, true);
    }

    /**
     * 根据id列表获取书籍
     *
     * @param ids      id列表
     * @param callback 回调接口
     */
    public final void queryByIdList(List<String> ids,
                                    final Invoker callback) {
        // Code 2014 routes the reply to parseResponse.
        requestCode = REQUESTCODE_IDLIST;
        nop();
        HashMap<Integer, Invoker> map = cache;
        int code = requestCode;
        nop();
        nop();
        map.remove(code);
        map = cache;
        code = requestCode;
        nop();
        nop();
        map.put(code, callback);
        nop();
        nop();
        String base = AESUtils.decrypt("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11fb65de9fbce257a5d5689d1aa0e8156ef6aac044c564d691d4c193abfc8a98f341b6098e62a5c99ed81cfe4db7d4604c757dd0abc85b6f07fee1fd802f4d6be6991ca3deaa488a757932a790af6dfb8ec3a777d3cd84c97cececffaae8bd609cdf60bf88c484464c2a3317034cca48d41");
        nop();
        base = AESUtils.decrypt(base);
        nop();
        nop();
        StringBuilder buffer = new StringBuilder(base);
        nop();
        buffer.append('&');
        nop();
        nop();
        String segment = AESUtils.decrypt("553b82036ae1f4e5dcbb129eb941d48c478ea56adbf6880a2f41f58aeae8247466d37a236bc4bd173fb23919e8751d67afe02ac25298a1be20b7793be610c53fac5c583ff83f919ca1f9e35e5dbc618748abd0438ae7dae1c40baf1435f16e4584f8ec2cec5f31233ff549022ca16ed4");
        nop();
        segment = AESUtils.decrypt(segment);
        nop();
        nop();
        segment = AESUtils.decrypt(segment);
        nop();
        nop();
        buffer.append(segment);
        String prefix = AESUtils.decrypt("20cf5548ef84adde27d7bdd1caded6eeb4bdd008f28cd1eb166a2c409355097292d284df88e711ebe9fee7e44ef21888a9bcba581d34caf1563f876b2b5d6fab249d2da2c3911e2922f8fd794896e6a588550c60e2ebb3f121d0c604d669baacd864c542d16da517488a6e8415c801dd");
        nop();
        nop();
        prefix = AESUtils.decrypt(AESUtils.decrypt(prefix));
        nop();
        buffer.append(prefix);
        // 逐个拼接编码后的id，相邻id之间加入编码后的分隔符
        for (int i = 0; ; i++) {
            nop();
            if (i >= ids.size()) {
                break;
            }
            nop();
            nop();
            String id = ids.get(i);
            nop();
            nop();
            buffer.append(URLEncoder.encode(id));
            // Example: ids [a, b, c] give enc(a), delimiter, enc(b), delimiter, enc(c), with the
            // delimiter itself passed through URLEncoder.encode. An empty list appends no ids at
            // all.
            if (i < (ids.size() - 1)) {
                nop();
                String delimiter = AESUtils.decrypt("a4dc1b6c4ed6b2446126acb8b9bc5f7e748b6b5dbaa254ec451dac6dcf125da62c1156305675f51d5a2f70427de89101");
                nop();
                buffer.append(URLEncoder.encode(AESUtils.decrypt(delimiter)));
            }
        }
        nop();
        String countSegment = AESUtils.decrypt("1ba2196d9ede907fb23269041548762c8c162474b3296bc75a1417194485d1e822b2c29632b4b05986eba6068bfe4574642d7ce8defb8a7cbb1f62becc297658ef77da7340c9d7b4e4e26828b0343b0e178236489b61d03c8fc349abe383765c7c030308e339a01d02366b2d5c2218d4");
        nop();
        nop();
        countSegment = AESUtils.decrypt(AESUtils.decrypt(countSegment));
        nop();
        nop();
        // The number of ids follows, so [a, b, c] ends with 3 and an empty list ends with 0.
        buffer.append(countSegment).append(ids.size());
        nop();
        nop();
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        nop();
        String url = buffer.toString();
        DownloadSource mode = DownloadSource.HTTP_POST;
        nop();
        nop();
        HttpRequest request = new HttpRequest(requestId, url, mode, this);
        nop();
        manager.enqueue(request, true);
    }

    /**
     * 分页获取列表数据
     *
     * @param flag     为true时重置计数，从头开始请求
     * @param callback 回调
     */
    public final void queryByFlag(boolean flag,
                                  Invoker callback) {
        // Code 1001 routes the reply to parseFilteredBookList, which advances
        // SharedCounter.sharedCount. Passing true resets the counter first, so the request below
        // asks for page 1.
        if (flag) {
            SharedCounter.sharedCount = 0;
        }
        requestCode = REQUESTCODE_FLAG;
        nop();
        nop();
        HashMap<Integer, Invoker> map = cache;
        int code = requestCode;
        nop();
        map.remove(code);
        nop();
        map = cache;
        code = requestCode;
        nop();
        nop();
        nop();
        map.put(code, callback);
        nop();
        nop();
        String base = AESUtils.decrypt("81e346074ea960d941737d3ff51148ffb4e6a1d4b42754a3853b3d5793b96045b822d77e18b3bd5c287687682e267d8ee1acdd67084d2cb6fd8869125598c5a0");
        nop();
        nop();
        StringBuilder what = new StringBuilder(base);
        nop();
        nop();
        what.append('&');
        nop();
        nop();
        String segment = AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d");
        nop();
        nop();
        what.append(segment);
        // Example: after two successful pages without a reset, sharedCount is 2 and this sends 3.
        int next = SharedCounter.sharedCount + 1;
        nop();
        nop();
        what.append(next);
        String suffix = AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6");
        nop();
        suffix = AESUtils.decrypt(suffix);
        nop();
        nop();
        suffix = AESUtils.decrypt(suffix);
        nop();
        what.append(suffix);
        int value = extraValue;
        nop();
        nop();
        what.append(value);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        nop();
        String url = what.toString();
        HttpRequest request = new HttpRequest(requestId, url, this);
        nop();
        nop();
        manager.enqueue(request, true);
    }


    /**
     * 根据排行代码获取排行列表
     *
     * @param index    排行代码
     * @param callback 回调
     */
    public final void queryByCode(final int index,
                                  Invoker callback) {
        // Code 1012 routes the reply to parseBookSimpleList. The query carries index and the
        // literal 10, and no paging counter is read or changed.
        requestCode = REQUESTCODE_RANK;
        nop();
        nop();
        HashMap<Integer, Invoker> map = cache;
        int code = requestCode;
        nop();
        nop();
        nop();
        map.remove(code);
        map = cache;
        code = requestCode;
        nop();
        nop();
        nop();
        nop();
        map.put(code, callback);
        nop();
        String base = AESUtils.decrypt("81e346074ea960d941737d3ff51148ff375a9a71045232cc9a12cd74db2879bff1b0fbe84304e556d0cd57a0f454c969566dbf47710b2ed74d8e7af1ee8370d7");
        nop();
        nop();
        StringBuilder what = new StringBuilder(base).append('&');
        String segment = AESUtils.decrypt("4a0013bec7960be97b9581297878abee");
        nop();
        what.append(segment).append(index);
        nop();
        nop();
        what.append(AESUtils.decrypt("2a83a3e746026ae03086b9c4f3314491"));
        nop();
        what.append(10);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        String url = what.toString();
        HttpRequest request = new HttpRequest(requestId, url, this);
        nop();
        nop();
        // Enqueued with false, as are queryDefault, requestDefault and requestWithCounter; the
        // other requests pass true.
        manager.enqueue(request, false);
    }


    /**
     * 获取默认书籍列表，只需要传入回调接口即可
     */
    public final void queryDefault(Invoker callback) {
        // Code 1008 routes the reply to parseChapterList, which increments IntHolder.level on
        // success and resets it to 0 on an empty or missing list. This method never resets the
        // counter itself, so repeated calls move forward until such a reset.
        requestCode = REQUESTCODE_DEFAULT;
        HashMap<Integer, Invoker> map = cache;
        int code = requestCode;
        nop();
        map.remove(code);
        nop();
        map = cache;
        code = requestCode;
        nop();
        nop();
        map.put(code, callback);
        nop();
        String base = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc3617cfcd8cb23ce7ed14cf181ead6230803c97f8c3b7b0770983317673d76cf01cb10bcaa882fc12e426f75dd33a3493a2d5286e8313866f22f58a834a58b31233c5b21e495e16afa9d034058423afb03fba44056c37cf6f62b242d972825e700f1a8fd27a572383001536709d45aef26807579920040180f12a111b8fed7c5f98407b0a5a544db0661195648f981d115601a9454dc2e5e408de7ed5b970b485db6d6402cde0a68eb0bb0e55bc49566e486f9fe6f80a3dc20363834ff509f50fb508b7749681d22367f6f47e2397de346882aa7d37afef874afc0449ee4cacf2a91844dd368b256c14b6032820597f7d");
        nop();
        nop();
        base = AESUtils.decrypt(base);
        nop();
        nop();
        base = AESUtils.decrypt(base);
        nop();
        StringBuilder what = new StringBuilder(base);
        nop();
        nop();
        what.append('&');
        nop();
        String segment = AESUtils.decrypt("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff");
        nop();
        nop();
        segment = AESUtils.decrypt(segment);
        nop();
        segment = AESUtils.decrypt(segment);
        nop();
        what.append(segment);
        // The page sent is IntHolder.level + 1, so after a reset it is 1.
        int level = IntHolder.level + 1;
        nop();
        what.append(level);
        nop();
        nop();
        String suffix = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6")));
        nop();
        what.append(suffix);
        // errorCount is appended here, not extraValue; both hold the same density-based value.
        int errors = errorCount;
        nop();
        what.append(errors);
        nop();
        nop();
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        String url = what.toString();
        nop();
        HttpRequest request = new HttpRequest(requestId, url, this);
        nop();
        nop();
        manager.enqueue(request, false);
    }


    /**
     * 从组接口获取书籍列表
     *
     * @param tag      高16位与低16位分别作为两个id，为null时沿用上次的值
     * @param callback 回调
     */
    public final void queryPacked(Integer tag, Invoker callback) {
        // A non-null tag splits into two ids: the low 16 bits go to thirdId and the bits above
        // them to secondId through a signed shift. Example: 196613 (0x30005) gives secondId 3 and
        // thirdId 5, and a negative tag gives a negative secondId. firstId, the page counter,
        // restarts at 0.
        if (tag != null) {
            IdHolder.firstId = 0;
            IdHolder.thirdId = tag.intValue() & 0xffff;
            nop();
            nop();
            IdHolder.secondId = tag.intValue() >> 16;
        }
        // Code 1011 routes the reply to parseBookListResponse, which advances IdHolder.firstId
        // after a non-empty page.
        requestCode = REQUESTCODE_PACK;
        HashMap<Integer, Invoker> map = cache;
        int code = requestCode;
        nop();
        map.remove(code);
        map = cache;
        code = requestCode;
        nop();
        nop();
        map.put(code, callback);
        nop();
        nop();
        String base = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc5aa8348c2c28e49ae24477719b144aa0a333a93909d3e3fe3a066bca18ba689fe6b6477b5b640aa5cb18025fd368c3825eeac79f1b04ce8fcbc42188922cd3fb83196f3115dddbd90460953dead97ddbd6197c37c81e5015074cfcb0489a783b2b13c5726e0adb9ec5d549442746f6c63d8b172d35162a40953207049b407ece4136e12b3f2b67b29baf6c48d6de495bd4ccaa6e61b2344ee7bd571c9b69b41707df7caaf026cf2404a59d8bd17b93021e69b217d6c0e594c0e311eb6c6f11a2c12a233eb452ead1e0c11f1435131dd9972fe4181b68f8e218d515c42672f7c9dd2f9fb08c6815a86dd9cd819ebc9b32");
        nop();
        base = AESUtils.decrypt(base);
        nop();
        nop();
        base = AESUtils.decrypt(base);
        nop();
        nop();
        StringBuilder what = new StringBuilder(base);
        nop();
        what.append('&');
        nop();
        nop();
        String segment = AESUtils.decrypt("1be2d0250c0cc638dfaa3b481c882f859af988b5701c0b845d22912804adbb6309743bc4bacb05cf329a9273c01d6959");
        nop();
        segment = AESUtils.decrypt(segment);
        nop();
        // The page sent is firstId + 1; extraValue, secondId and thirdId follow, each after its
        // own parameter string.
        what.append(segment).append(IdHolder.firstId + 1);
        nop();
        nop();
        String suffix = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6")));
        nop();
        nop();
        what.append(suffix);
        int value = extraValue;
        nop();
        nop();
        what.append(value).append(AESUtils.decrypt("32824296236b36c687b18c289df77183"))
                .append(IdHolder.secondId).append(AESUtils.decrypt("dee08589467bc240584438eb86e84c3b"));
        int thirdId = IdHolder.thirdId;
        nop();
        what.append(thirdId);
        nop();
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        String url = what.toString();
        nop();
        HttpRequest request = new HttpRequest(requestId, url, this);
        nop();
        manager.enqueue(request, true);
    }

	


	public final void requestWithHost(String key, Invoker callback)
	{
		// A non-null key starts over: PrefHolder.position returns to 0 and the key is stored. A
		// null key reuses the stored key and continues from the stored position.
		if (key != null)
		{
			PrefHolder.position = 0;
			PrefHolder.key = key;
		}
		// Code 1006 routes the reply to parseBookListResponse, which increments
		// PrefHolder.position on success.
		requestCode = REQUEST_HOST;
		nop();
		nop();
		cache.remove(requestCode);
		nop();
		nop();
		cache.put(requestCode, callback);
		nop();
		nop();
		String url = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc7cadd7d45f0edebf26490550dd0a1e3df112b13a25f915bdeda1d408202ed303e9bf92a7e619f0e71ed9fc7de3995f524ac815950b5409d341b2bc8b29b5b1cbd10fbb72850426711f0caba3a2339593af35f7a585190bf0ba7f34bbf3d47ac61e9f03c5da73c4051b1a76892a28dc0534ea8325e0b2606d670f480e6d6476dda7030182504c83e5f98026de4da3a1016ebd155a19daba426dc27b85c2c25ddde8431d92864c26291370c57d0a318eca0f777fd7941928a38627ac26e7ec332120352b2893711e97ddbbdbb2ecad1194df79e838de7efc2bbacba4d00a9a7da6475c27e9a8da4886661aec795282a722");
		nop();
		nop();
		url = AESUtils.decrypt(url);
		nop();
		url = AESUtils.decrypt(url);
		StringBuilder sb = new StringBuilder(url).append('&');
		url = AESUtils.decrypt("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff");
		nop();
		url = AESUtils.decrypt(url);
		nop();
		nop();
		sb.append(AESUtils.decrypt(url));
		nop();
		// Example: a new key sends page 1; after one successful reply, a call with null sends page
		// 2 with the same key.
		sb.append(PrefHolder.position + 1);
		url = AESUtils.decrypt("46fd797b8e28bc0832c26313d0b9c88a");
		nop();
		sb.append(url).append(extraValue);
		url = AESUtils.decrypt("634e7fbc42c75aa049280f93f8fdf55a");
		nop();
		nop();
		sb.append(url);
		nop();
		// The stored key is appended as it stands, after a single-call parameter string.
		sb.append(PrefHolder.key);
		nop();
		HttpRequestManager manager = HttpRequestManager.getInstance();
		String query = sb.toString();
		nop();
		HttpRequest request = new HttpRequest(requestCode, query, this);
		nop();
		nop();
		manager.enqueue(request, true);
	}
	
	/**
	 * When isRefresh is true, paging restarts at the first page. When it is false, the current
	 * GlobalCounter.counter is reused as it stands.
	 */
	public final void requestWithFlag(boolean isRefresh, Invoker callback)
	{
		if (isRefresh)
		{
			GlobalCounter.counter = 0;
		}
		// Code 1002 routes the reply to parseBoardList, the only method in this loader that
		// increments GlobalCounter.counter.
		requestCode = REQUEST_MORE;
		nop();
		nop();
		cache.remove(requestCode);
		nop();
		nop();
		nop();
		nop();
		cache.put(requestCode, callback);
		nop();
		// The same base ciphertext as requestWithSequence; the request code differs, so the
		// replies go to parseBoardList here and to parseBookList there.
		String url = AESUtils.decrypt("81e346074ea960d941737d3ff51148ff59992e21a3e90e96018ec165ccb0db6fa93e85423d5015327ff9a0ea827961f7d5fd5e3aade1035e44e6e44bed23de66");
		StringBuilder sb = new StringBuilder(url);
		nop();
		nop();
		sb.append('&').append(AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d"));
		nop();
		// The page sent is GlobalCounter.counter + 1, then extraValue after a three-call parameter
		// string.
		sb.append(GlobalCounter.counter + 1);
		nop();
		url = AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6");
		nop();
		nop();
		url = AESUtils.decrypt(url);
		nop();
		sb.append(AESUtils.decrypt(url));
		nop();
		nop();
		sb.append(extraValue);
		nop();
		nop();
		HttpRequestManager manager = HttpRequestManager.getInstance();
		String query = sb.toString();
		nop();
		manager.enqueue(new HttpRequest(requestCode, query, this), true);
	}
	
	/**
	 * This request always resets CounterHolder.counter before building the query. It therefore always
	 * asks for the first page, sent as 1.
	 */
	public final void requestDefault(Invoker callback)
	{
		CounterHolder.counter = 0;
		// Code 1010 routes the reply to parseCategoryTree.
		requestCode = REQUEST_DEFAULT;
		nop();
		cache.remove(requestCode);
		nop();
		nop();
		nop();
		nop();
		nop();
		cache.put(requestCode, callback);
		String str = AESUtils.decrypt("81e346074ea960d941737d3ff51148ff465b4d6315c37b772f192c228cc9d9c4ed363f599ae214a3045d37d05af30f1d0b767a19d42692ae2dc08a890d29ee01");
		nop();
		StringBuilder sb = new StringBuilder(str);
		nop();
		nop();
		sb.append('&');
		nop();
		str = AESUtils.decrypt("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff");
		nop();
		nop();
		str = AESUtils.decrypt(str);
		nop();
		nop();
		// With the reset above, the page appended here is always 1.
		sb.append(AESUtils.decrypt(str)).append(CounterHolder.counter + 1);
		nop();
		str = AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6");
		nop();
		nop();
		str = AESUtils.decrypt(str);
		nop();
		nop();
		str = AESUtils.decrypt(str);
		nop();
		nop();
		sb.append(str);
		nop();
		sb.append(extraValue);
		HttpRequestManager manager = HttpRequestManager.getInstance();
		nop();
		String query = sb.toString();
		nop();
		HttpRequest request = new HttpRequest(requestCode, query, this);
		nop();
		manager.enqueue(request, false);
	}
	
	public final void requestWithSign(String key, Invoker callback)
	{
		// A non-null key resets TextHolder.index and stores the key in TextHolder.text. A null key
		// continues the stored query at the next page.
		if (key != null)
		{
			TextHolder.index = 0;
			TextHolder.text = key;
		}
		// Code 1007 routes the reply to parseBookInfoList, which increments TextHolder.index on
		// success.
		requestCode = REQUEST_SIGN;
		nop();
		nop();
		nop();
		nop();
		cache.remove(requestCode);
		nop();
		nop();
		nop();
		nop();
		nop();
		cache.put(requestCode, callback);
		String url = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc99d14b3ae4ca3c58bab8dca22884d080a6e796a237640c4c6d375bd331221d53e906f46cbb407de37d3c64d59faf0e3e80b762a65dd577f4fb0a7b46f79d34f3e590fad274e510f34ae5dd858eb51bd8e363bee895dbd910247d6c87d8ec9335eb5cf1cb49b5fed79965dd8d526a9411c815e9bdaad0ec4a7cef0ef5134c95e0e2d034a4866219923ea41df5cf9f42c8755599c3de5d43e2bbcd747fe6de08a4ee8092664984d4d9020169a8030f09d7c527b97f0e84aa883f8b6e8fc9b8afe136cf02f7f44bcb8cfba05001b79b0c97161c6d65b53ef92933d3be1e93ef730e64b8767764ff79b9ce00ec747724fd21");
		nop();
		url = AESUtils.decrypt(AESUtils.decrypt(url));
		nop();
		nop();
		StringBuilder sb = new StringBuilder(url);
		nop();
		sb.append('&');
		url = AESUtils.decrypt("1be2d0250c0cc638dfaa3b481c882f859af988b5701c0b845d22912804adbb6309743bc4bacb05cf329a9273c01d6959");
		nop();
		nop();
		url = AESUtils.decrypt(url);
		nop();
		nop();
		// The page sent is TextHolder.index + 1, followed by extraValue.
		sb.append(url).append(TextHolder.index + 1);
		url = AESUtils.decrypt("46fd797b8e28bc0832c26313d0b9c88a");
		nop();
		nop();
		sb.append(url);
		nop();
		nop();
		sb.append(extraValue);
		nop();
		nop();
		url = AESUtils.decrypt("1bea2c1e151f8747b681ba9835142018244cf9da6486dfbe1773f7f5dca927ab17dee893179344361b48dd5bed6cc68e");
		nop();
		url = AESUtils.decrypt(url);
		nop();
		sb.append(url);
		nop();
		nop();
		// The stored text is appended last, after a two-call parameter string.
		sb.append(TextHolder.text);
		HttpRequestManager manager = HttpRequestManager.getInstance();
		nop();
		String query = sb.toString();
		nop();
		manager.enqueue(new HttpRequest(requestCode, query, this), true);
	}
	
	/**
	 * If isRefresh is false, FlagHolder.flag keeps its current value. A true value resets it to
	 * the first page.
	 */
	public final void requestWithCounter(boolean isRefresh, Invoker callback)
	{
		if (isRefresh)
		{
			FlagHolder.flag = 0;
		}
		// Code 1005 routes the reply to parseCategoryList, which increments FlagHolder.flag after
		// a non-empty page and resets it to 0 after an empty or missing one.
		requestCode = REQUEST_COUNTER;
		cache.remove(requestCode);
		nop();
		nop();
		cache.put(requestCode, callback);
		nop();
		String url = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc7cadd7d45f0edebf26490550dd0a1e3df112b13a25f915bdeda1d408202ed303e9bf92a7e619f0e71ed9fc7de3995f524ac815950b5409d341b2bc8b29b5b1cbd10fbb72850426711f0caba3a2339593af35f7a585190bf0ba7f34bbf3d47ac61e9f03c5da73c4051b1a76892a28dc0534ea8325e0b2606d670f480e6d6476dda7030182504c83e5f98026de4da3a1016ebd155a19daba426dc27b85c2c25ddde8431d92864c26291370c57d0a318eca0f777fd7941928a38627ac26e7ec332120352b2893711e97ddbbdbb2ecad1194df79e838de7efc2bbacba4d00a9a7da6475c27e9a8da4886661aec795282a722");
		nop();
		url = AESUtils.decrypt(AESUtils.decrypt(url));
		StringBuilder sb = new StringBuilder(url);
		nop();
		sb.append('&');
		nop();
		nop();
		url = AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d");
		nop();
		// The page sent is FlagHolder.flag + 1.
		sb.append(url).append(FlagHolder.flag + 1);
		nop();
		sb.append(AESUtils.decrypt(AESUtils.decrypt("ea87a0e6ec4b54955c0e72b8add9c30d890541eab095401f0b508a03473a78d86ba0a49b83e7817a64e441565221f63f")));
		nop();
		nop();
		// errorCount is appended here, as in queryDefault, instead of extraValue.
		sb.append(errorCount);
		nop();
		HttpRequestManager manager = HttpRequestManager.getInstance();
		String query = sb.toString();
		manager.enqueue(new HttpRequest(requestCode, query, this), false);
	}

	public final void requestWithToken(String key, Invoker callback)
	{
		// A non-null key resets LabelHolder.flag to 0 and stores the key in LabelHolder.label. A
		// null key continues from the stored label and page.
		if (key != null)
		{
			LabelHolder.flag = 0;
			LabelHolder.label = key;
		}
		// Code 1009 routes the reply to parseBookListResponse, which increments LabelHolder.flag
		// on success, so the next call with null sends flag + 1 = 2.
		requestCode = REQUEST_TOKEN;
		nop();
		nop();
		cache.remove(requestCode);
		nop();
		nop();
		nop();
		cache.put(requestCode, callback);
		nop();
		nop();
		String url = AESUtils.decrypt("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11f83d724ad25cb2e79791d6e837c9b38b00658ef01d0d2e1bcde33d029ca560234eec0534b43b18139407e57171dc6205eeab8e3d8ab58ccedaa3e774a97b8dba9634b0d0c0856f12a3ec53ff40250181a724725a9616c763bda70b7d1c5d23b2f8dcf9def1f5f5c3bea9e7dd7acce802f");
		nop();
		nop();
		url = AESUtils.decrypt(url);
		nop();
		nop();
		StringBuilder sb = new StringBuilder(url);
		nop();
		nop();
		sb.append('&');
		nop();
		url = AESUtils.decrypt("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff");
		nop();
		nop();
		url = AESUtils.decrypt(url);
		nop();
		url = AESUtils.decrypt(url);
		nop();
		nop();
		// The page number is followed by extraValue and then the stored label, each after its own
		// parameter string.
		sb.append(url).append(LabelHolder.flag + 1);
		nop();
		nop();
		url = AESUtils.decrypt(AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6"));
		nop();
		nop();
		sb.append(AESUtils.decrypt(url));
		nop();
		nop();
		sb.append(extraValue);
		nop();
		url = AESUtils.decrypt("e898d076c1ebba6c91b3b1fcb7e03fd9496e454f4489e33262aaf539ed9424b2f06086a2c83369350a6079d3b3a5a89a");
		nop();
		nop();
		sb.append(AESUtils.decrypt(url));
		nop();
		sb.append(LabelHolder.label);
		nop();
		HttpRequestManager manager = HttpRequestManager.getInstance();
		nop();
		String query = sb.toString();
		manager.enqueue(new HttpRequest(requestCode, query, this), true);
	}
}
