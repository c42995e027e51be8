package com.fenneLin.bookstore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenneLin.application.AppEnvironment;
import com.fenneLin.filter.ContentFilter;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.http.RequestListener;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class BookListLoader implements RequestListener {
	private static BookListLoader instance;
	private final String[] endpoints;
	private RequestCallback listener;
	private HashMap cache;
	private int requestCode;
	private int extraValue;
	private int errorCount;

	public BookListLoader() {
		guard();
		guard();
		this.cache = new HashMap();
		final String[] prefixes = new String[12];
		guard();
		guard();
		prefixes[0] = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a97e47c18465d4121ec26b285de9f68a5aa067d11f3a4c61a02265fb0c6ca6c37adf45a79034fa73f3b62b8e3490a897126b853d42e6b5e91c07f89763cdc42cff8d365c9260d0fde8dfbd93cdbf430a40b8835c4fa9b3143a56988feb542126a920c3ee689f223bfc1f020e6526ef8e")));
		guard();
		prefixes[1] = AESUtils.decrypt("fa9e1001a457b78d2e51e5548844db7e");
		prefixes[2] = AESUtils.decrypt(AESUtils.decrypt("76f44a4086b40033b3efdfc24dc24b2d0a9881fb60e2ade83739c79e5c706ca269a5114594d08c179181ef6f74b27d00"));
		guard();
		guard();
		final String cipher3 = AESUtils.decrypt("9435d017afe85d2932a3be8fa8852df4e06f264cbf872d5e19c9e746a2fea7e524c31c86d620e8a6f93eefc18d6df132");
		guard();
		prefixes[3] = AESUtils.decrypt(cipher3);
		guard();
		guard();
		final String cipher4 = AESUtils.decrypt(AESUtils.decrypt("c23f9331ca77bf8bee528f9e8dcba01e6a8cabf7c8718b7d816a333f6931221f17b51f13d021927785565a24007b53065d016c770fc12f6a578f417fbc51842af635f5feccdd9850675c294c58d2345fbb1794a279633e3822d47532dc4835b5643ae5936062c7ea26d4e0b62b13e753"));
		guard();
		prefixes[4] = AESUtils.decrypt(cipher4);
		guard();
		final String cipher5 = AESUtils.decrypt("87361a3b66c0c9d689287f95015e873d0622644b54d586c736b5927645c456d452a34c37ef93c163f5ae12ed436696ff");
		guard();
		prefixes[5] = AESUtils.decrypt(cipher5);
		guard();
		prefixes[6] = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("cef1215f663880f8d8b7dfe528c5b17518e4e94f04474bfe44162ba89aaaaf198c8da9bb344d92ea781bc1220c6166aa0bbd8c1da0f99d3d3047140734ef50d3bda02cc89e69521530782d09c5e071deb131fa0f722be3cd4e73654a0ad589415d666683906a410380b3f5f47626e77f")));
		guard();
		guard();
		prefixes[7] = AESUtils.decrypt(AESUtils.decrypt("477152af22045361796ce99c4c1f788cf4ab98b90d26541644b22d4e8b5a2e63a00bb5517861e93481a94bbf2bcb05ed"));
		guard();
		prefixes[8] = AESUtils.decrypt("00213e71559c149483f331cb7522ae7f");
		prefixes[9] = AESUtils.decrypt(AESUtils.decrypt("6f43382a11d21ac5dd9d94e76437fa11a9e218e9a32f88926b6326d45f7744e80a5577bdb3bcac37a62a320f32317f64"));
		guard();
		prefixes[10] = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("bfd4b28c957d22e7fd8843db0195e79eb5a7d4712ed02c48a08107b01f666beec2d08bd031e8ef0779fbde6c3854af72f625b89ba258a907ef1229873d1fb730c41582971c59375f9a9907d6f192673c43261a66b0a7646db37046766e59563ea9920e5031abfc3b7d34af74575e3352")));
		final String cipher11 = AESUtils.decrypt("44ec8d427d3f224d15cdd42300afc0e02b2ba03d2a1db3c1e73ade74c39e1660d3d3f5f4a2bbf2d3683c5f05c0529b25");
		guard();
		prefixes[11] = AESUtils.decrypt(cipher11);
		// Twelve entries in a fixed order, whose positions matchEndpointIndex adds to its result.
		this.endpoints = prefixes;
		// Only 120, 160 and 240 dpi get their own values. Every other density, higher or lower,
		// falls back to 20, the same as 240.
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
		guard();
		guard();
		int n = 2130837827;
		// The array order defines each prefix's offset, so reordering the endpoints array changes
		// every result.
		for (int length = this.endpoints.length, i = 0; i < length; ++i) {
			guard();
			guard();
			final String s2 = this.endpoints[i];
			guard();
			// Every prefix the string starts with adds its own index, so overlapping prefixes add
			// up. A string matching entries 2 and 5 yields base + 7, and a string matching none
			// yields the base unchanged.
			if (s.startsWith(s2)) {
				n += i;
			}
		}
		return n;
	}

	/**
	 * Returns 0 after delivering a list, -1 for null, empty or unparsable input, Integer.MIN_VALUE
	 * when the status is 0 but the item array is missing or empty, and otherwise the non-zero
	 * status code as received.
	 */
	private int parseBookList(final String s, final int i) {
		if (s != null) {
			guard();
			if (s.length() > 0) {
				try {
					final JsonObject root = new JsonObject(s);
					guard();
					guard();
					final String statusKey = AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465");
					guard();
					guard();
					final JsonObject status = root.getObject(statusKey);
					guard();
					final String codeKeyCipher = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
					guard();
					guard();
					final String codeKey = AESUtils.decrypt(AESUtils.decrypt(codeKeyCipher));
					guard();
					int code = status.getInt(codeKey);
					// A non-zero code skips all item parsing and is returned unchanged to the
					// caller.
					if (code == 0) {
						guard();
						guard();
						final String dataKeyCipher = AESUtils.decrypt(AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"));
						guard();
						final JsonObject data = root.getObject(AESUtils.decrypt(dataKeyCipher));
						guard();
						final JsonArray items = data.getArray(AESUtils.decrypt("1b650ada7260d49dea1d4286bcc23fe1"));
						if (items != null) {
							guard();
							guard();
							final int count = items.length();
							if (count > 0) {
								guard();
								final List list = new ArrayList<>(count);
								for (int index = 0; index < count; index++) {
									guard();
									final BookMeta.MBookSimpleInfo info = new BookMeta.MBookSimpleInfo();
									guard();
									final JsonObject item = items.getObject(index);
									final String prefixCipher = AESUtils.decrypt(AESUtils.decrypt("a6866f31b45d11572fd7310edead1131e4972315f10b6dfba9f5d0bb3179cf028744284f2b89431a7e73e859e1527c96099ceb9fbd22469b226fd217d2d47e1099de5c7a9ac4dea4cf2ff521a07fff614d8eb51c0e42e3e06c38cdef5617b39797e513c9d0db831714c31a58c336cfe9e68b7d722bf8c92a787d611c31fb3ee987ed4d545f989733925f9d413d09f08b852f978ee36fe49e5d4990a9aedd89dfe8e70de449190a3df9ddaa3e43974989"));
									guard();
									final String prefix = AESUtils.decrypt(prefixCipher);
									guard();
									guard();
									final StringBuilder builder = new StringBuilder(prefix);
									guard();
									final String idKey = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
									guard();
									final String idValue = item.getString(idKey);
									guard();
									info.url = builder.append(idValue).toString();
									guard();
									guard();
									final String bookIdKeyCipher = AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077");
									guard();
									guard();
									final String bookIdKey = AESUtils.decrypt(bookIdKeyCipher);
									guard();
									info.bookId = item.getInt(bookIdKey);
									guard();
									guard();
									final String nameKey = AESUtils.decrypt("17b6cce94ecef452b7bf357b4150cd20");
									guard();
									guard();
									info.bookName = item.getString(nameKey);
									guard();
									info.author = item.getString(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")));
									guard();
									guard();
									final String coverKey = AESUtils.decrypt("26c8c5040812011941803e129bb0539a");
									guard();
									guard();
									info.coverUrl = item.getString(coverKey);
									// Blocked titles are dropped, so the delivered list can be
									// shorter than count, or even empty, while the call still
									// reports success.
									if (ContentFilter.enabled) {
										guard();
										guard();
										final String name = info.bookName;
										guard();
										if (ContentFilter.isBlocked(name)) {
											continue;
										}
									}
									guard();
									guard();
									list.add(info);
								}
								// With no listener set, the parsed list is discarded, but the
								// counters below still advance and 0 is returned.
								if (this.listener != null) {
									guard();
									this.listener.onComplete(i, 0, list);
								}
								// Only request codes 1006, 1009 and 1011 advance a counter, once
								// per successful parse and regardless of how many items survived
								// filtering.
								switch (i) {
								case 1006:
									LabelHolder.flag++;
									break;
								case 1009:
									PrefHolder.position++;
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
						// The status was 0 but there was nothing to deliver. This value keeps that
						// case apart from both success and parse failure.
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
	 * Lazily builds the shared loader on first use. After release() the next call builds a fresh
	 * one, rerunning the endpoint setup.
	 */
	public static BookListLoader getInstance() {
		if (BookListLoader.instance == null) {
			guard();
			guard();
			BookListLoader.instance = new BookListLoader();
		}
		return BookListLoader.instance;
	}

	/**
	 * Same return convention as parseBookList, but only the first book of the first entry is read.
	 * The result is always reported under request code 1013.
	 */
	private int parseSingleBook(final String s) {
		int code;
		if (s != null && s.length() > 0) {
			try {
				final Object nullValue = JsonObject.NULL;
				guard();
				final JsonObject root = new JsonObject(s);
				guard();
				guard();
				final String statusKey = AESUtils.decrypt(AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b"));
				guard();
				final JsonObject status = root.getObject(statusKey);
				guard();
				guard();
				final String codeKeyCipher = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
				guard();
				final String codeKey = AESUtils.decrypt(AESUtils.decrypt(codeKeyCipher));
				guard();
				// The status code is logged below before it is checked, so failures appear in the
				// log too.
				code = status.getInt(codeKey);
				guard();
				final String messageCipher = AESUtils.decrypt("389528e44d697b835f815cda26265f091cd48245789878219ef16113ec5b949ca824105f25bf7f5e95ee0c7d175107d0f6a80b6cad79bb7fecd112e41c639dc54ec13163eb5dbd1080487c3140f14f6af3a96de20dc24faa5c9feb032f5e90e03265036967cffaf4919f9b52b3c1dd60");
				guard();
				final String message = AESUtils.decrypt(AESUtils.decrypt(messageCipher));
				guard();
				final StringBuilder builder = new StringBuilder(message);
				guard();
				final StringBuilder withCode = builder.append(code);
				guard();
				guard();
				final String logLine = withCode.toString();
				guard();
				Logger.log(logLine);
				// A non-zero code falls through and is returned as received.
				if (code == 0) {
					final String listKeyCipher = AESUtils.decrypt(AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"));
					guard();
					guard();
					final JsonArray items = root.getArray(AESUtils.decrypt(listKeyCipher));
					// Only element 0 is examined, and any further entries are ignored.
					if (items != null && items.length() > 0) {
						final JsonObject first = items.getObject(0);
						final String booksKey = AESUtils.decrypt("626c2659ebc8fa36acce3186c57589b9");
						guard();
						final JsonArray books = first.getArray(booksKey);
						if (books != null) {
							guard();
							guard();
							if (books.length() > 0) {
								guard();
								// Capacity 1, because exactly one book is taken from the array.
								final List list = new ArrayList<>(1);
								final BookMeta.MBookSimpleInfo info = new BookMeta.MBookSimpleInfo();
								final JsonObject book = books.getObject(0);
								final String prefixCipher = AESUtils.decrypt("eacae676d1386423279867e4b546bc33ac35424f8ed009c9b790df6a320bdf2ef588bccdac0356b77c9fc69ff8e02abbcb3ce335a5d5936ca6fdaf3c785c08394f56ec754aaa749701d08c6b1813c124");
								guard();
								final String prefix = AESUtils.decrypt(prefixCipher);
								final StringBuilder urlBuilder = new StringBuilder(prefix);
								guard();
								final String idKeyCipher = AESUtils.decrypt("07bdfba6f81d4b9e9348b3de939c121893e4617b67c922eeaa77a3a87426dae4e6be7e0a1b33c3b08f7ba5b83363b2dcf9b63da5ab089e0af6a5170f2437530f86c5e0ffe437491b5885510860fa8ffd4315f375cdd475d670164eb6debf04abab3b8338a010c7c2677ef204f5e38181");
								guard();
								final String idKeyInner = AESUtils.decrypt(idKeyCipher);
								guard();
								final String idKey = AESUtils.decrypt(idKeyInner);
								guard();
								final String idValue = book.getString(idKey);
								guard();
								info.url = urlBuilder.append(idValue).toString();
								final String bookIdKeyCipher = AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077");
								guard();
								guard();
								final String bookIdKey = AESUtils.decrypt(bookIdKeyCipher);
								guard();
								guard();
								info.bookId = book.getInt(bookIdKey);
								guard();
								guard();
								list.add(info);
								guard();
								if (this.listener != null) {
									guard();
									guard();
									final RequestCallback callback = this.listener;
									final Object[] extras = new Object[0];
									guard();
									callback.onComplete(1013, 0, list, extras);
								}
								return 0;
							}
						}
						// An entry without a usable books array is treated like an empty list.
						code = Integer.MIN_VALUE;
					} else {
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
	 * Stops the shared HttpRequestManager before dropping the loader, so requests still in flight
	 * affect no other loader. Clears the cache so the old instance holds no entries. Calling this
	 * with no instance does nothing.
	 */
	public static void release() {
		if (BookListLoader.instance != null) {
			guard();
			guard();
			final HttpRequestManager manager = HttpRequestManager.getInstance();
			guard();
			guard();
			manager.stop();
			final BookListLoader loader = BookListLoader.instance;
			guard();
			loader.cache.clear();
			BookListLoader.instance = null;
		}
	}
}
