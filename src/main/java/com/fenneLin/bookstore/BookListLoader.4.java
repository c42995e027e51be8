package com.fenneLin.bookstore;

import java.util.ArrayList;
import java.util.List;

import com.fenneLin.config.AppConfig2;
import com.fenneLin.http.RequestListener;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class BookListLoader implements RequestListener {
	private int extraValue;
	private Invoker listener;
	private final String[] endpoints;
	
	private int errorCount = 0;
	private static BookListLoader instance;

	/**
	 * Returns 0 only after a non-empty list is built and handed to the listener. Returns -1 for a
	 * null or empty response or a JsonException, Integer.MIN_VALUE when the status is 0 but the
	 * array is absent or empty, and otherwise the non-zero status code unchanged.
	 */
	private int parseBookSimpleList(String rs) {
		if(rs != null) {
			checkpoint();
			checkpoint();
			if(rs.length() > 0) {
				try {
					JsonObject json = new JsonObject(rs);
					String info = AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465");
					checkpoint();
					checkpoint();
					JsonObject status = json.getJsonObject(info);
					checkpoint();
					String codeKey = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
					checkpoint();
					checkpoint();
					// Any non-zero status skips list parsing and is returned as it stands.
					int code = status.getInt(AESUtils.decrypt(AESUtils.decrypt(codeKey)));
					if(code == 0) {
						String bis1 = AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4");
						checkpoint();
						checkpoint();
						String field = AESUtils.decrypt(bis1);
						checkpoint();
						field = AESUtils.decrypt(field);
						checkpoint();
						checkpoint();
						JsonArray ja = json.getJsonArray(field);
						if(ja != null) {
							checkpoint();
							checkpoint();
							int num = ja.length();
							if(num > 0) {
								// Capacity is the array length, because every entry is added in
								// this method.
								List<BookMeta.MBookSimpleInfo> ls =
									new ArrayList<>(num);
								for(int i = 0; i < num; i++) {
									checkpoint();
									BookMeta.MBookSimpleInfo bsi =
										new BookMeta.MBookSimpleInfo();
									checkpoint();
									JsonObject sjo = ja.getJsonObject(i);
									checkpoint();
									bis1 = AESUtils.decrypt(AESUtils.decrypt("a6866f31b45d11572fd7310edead1131e4972315f10b6dfba9f5d0bb3179cf028744284f2b89431a7e73e859e1527c96099ceb9fbd22469b226fd217d2d47e1099de5c7a9ac4dea4cf2ff521a07fff614d8eb51c0e42e3e06c38cdef5617b39797e513c9d0db831714c31a58c336cfe9e68b7d722bf8c92a787d611c31fb3ee987ed4d545f989733925f9d413d09f08b852f978ee36fe49e5d4990a9aedd89dfe8e70de449190a3df9ddaa3e43974989"));
									checkpoint();
									checkpoint();
									bis1 = AESUtils.decrypt(bis1);
									checkpoint();
									checkpoint();
									// The cover is a fixed prefix followed by the entry's path,
									// e.g. prefix "P" plus "a.jpg" gives "Pa.jpg".
									StringBuilder sb = new StringBuilder(bis1);
									checkpoint();
									checkpoint();
									bis1 = AESUtils.decrypt("07bdfba6f81d4b9e9348b3de939c121893e4617b67c922eeaa77a3a87426dae4e6be7e0a1b33c3b08f7ba5b83363b2dcf9b63da5ab089e0af6a5170f2437530f86c5e0ffe437491b5885510860fa8ffd4315f375cdd475d670164eb6debf04abab3b8338a010c7c2677ef204f5e38181");
									checkpoint();
									bis1 = AESUtils.decrypt(bis1);
									checkpoint();
									checkpoint();
									bis1 = AESUtils.decrypt(bis1);
									checkpoint();
									String coverPath = sjo.getString(bis1);
									checkpoint();
									sb.append(coverPath);
									checkpoint();
									checkpoint();
									bsi.cover = sb.toString();
									checkpoint();
									bis1 = AESUtils.decrypt("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3");
									checkpoint();
									bsi.bookId = sjo.getInt(AESUtils.decrypt(AESUtils.decrypt(bis1)));
									checkpoint();
									checkpoint();
									bis1 = AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b");
									checkpoint();
									checkpoint();
									bsi.title = sjo.getString(bis1);
									checkpoint();
									checkpoint();
									ls.add(bsi);
								}
								// The listener is told only on success, so it never receives an
								// empty list from this method. Event 1012 marks the simple list.
								if(listener != null) {
									checkpoint();
									checkpoint();
									listener.matches(1012, 0, ls, new Object[0]);
								}
								return 0;
							}
						}
						// Code 0 with a missing or empty array is turned into Integer.MIN_VALUE,
						// so callers can tell "nothing to show" apart from a server code or a
						// parse failure (-1).
						code = Integer.MIN_VALUE;
					}
					return code;
				}
				catch(JsonException e) {
					checkpoint();
					e.printStackTrace();
					return -1;
				}
			}
		}
		return -1;
	}
	/**
	 * Same return contract as parseBookSimpleList. Entries can be dropped by the filters below, so
	 * the list delivered on a 0 return may be shorter than the array, or even empty.
	 */
	private int parseFilteredBookList(String rs) {
		int code;
		// Null and empty input are rejected together and fall through to the final return with -1.
		if(rs != null && rs.length() > 0) {
			try {
				// Not read later in this method.
				Object nullValue = JsonObject.NULL;
				checkpoint();
				checkpoint();
				JsonObject json = new JsonObject(rs);
				checkpoint();
				checkpoint();
				String statusKey = AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b");
				checkpoint();
				statusKey = AESUtils.decrypt(statusKey);
				checkpoint();
				checkpoint();
				JsonObject status = json.getJsonObject(statusKey);
				checkpoint();
				String info = AESUtils.decrypt("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b");
				checkpoint();
				checkpoint();
				code = status.getInt(AESUtils.decrypt(info));
				if(code == 0) {
					checkpoint();
					JsonArray ja = json.getJsonArray(AESUtils.decrypt("4669a44b8856e6b5100bec130a68e8e6"));
					if(ja != null) {
						checkpoint();
						int num = ja.length();
						if(num > 0) {
							checkpoint();
							checkpoint();
							List<BookMeta.MBookSimpleInfo> ls =
								new ArrayList<>(num);
							for(int i = 0; i < num; i++) {
								checkpoint();
								checkpoint();
								BookMeta.MBookSimpleInfo bsi =
									new BookMeta.MBookSimpleInfo();
								checkpoint();
								JsonObject sjo = ja.getJsonObject(i);
								checkpoint();
								String bis1 = AESUtils.decrypt(AESUtils.decrypt("eacae676d1386423279867e4b546bc33ac35424f8ed009c9b790df6a320bdf2ead17cc8bb2256647b78965155c7ccaf5921fd369c1935ae58c2cfbe351e71bbe7cc70bfe26dffaafddb461a1d75a6836"));
								// Same prefix-plus-path cover rule as the other parsers.
								StringBuilder sb = new StringBuilder(bis1);
								checkpoint();
								bis1 = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
								checkpoint();
								checkpoint();
								String coverPath = sjo.getString(bis1);
								checkpoint();
								sb.append(coverPath);
								checkpoint();
								checkpoint();
								bsi.cover = sb.toString();
								bis1 = AESUtils.decrypt("5ba7a685f18a3ec98e88a9fa59cf52f185564fcc126a7dfe93e5eda93bec55492ff00e3032963f49800d45c9777cc4ea14b8f86f7029d3a47c9f724d6442010bb74134f96a35d85fdc0b0cb34ed7b48275dae31d3c2457d653122ab9c48a2cea3ba41c7acd61ed68d894281c1910aa6a");
								checkpoint();
								bis1 = AESUtils.decrypt(bis1);
								checkpoint();
								bis1 = AESUtils.decrypt(bis1);
								checkpoint();
								bsi.bookId = sjo.getInt(bis1);
								checkpoint();
								bis1 = AESUtils.decrypt("e8f0db7d3d3fa88ab5d0c123ce3a5b67");
								checkpoint();
								bsi.intro = sjo.getString(bis1);
								checkpoint();
								checkpoint();
								bsi.author = sjo.getString(AESUtils.decrypt(AESUtils.decrypt("1043217cdccd53e1200657be1a3309a032aea4c5d501554722630d5d57272aee23aba145beecf0671d2131e47944843a")));
								checkpoint();
								bis1 = AESUtils.decrypt(
										AESUtils.decrypt(
												AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331")));
								checkpoint();
								bsi.title = sjo.getString(bis1);
								bis1 = AESUtils.decrypt("cdeffd371c008ca69b2d9400b5086c2f0080baa1c7aea03d293fd5236eea97aac93c811355b83f5b27145e21a73fba556f74c94051e196aac0bfc130a532c245a00cae312955d15219734daf33fb0a2426d718e796a7c2cceaada51c66894b4e25d419cd7f982e89c483d39675d2fab9");
								checkpoint();
								checkpoint();
								bis1 = AESUtils.decrypt(bis1);
								checkpoint();
								bsi.publisher = sjo.getString(AESUtils.decrypt(bis1));
								// Filtering happens only after every field is read. A skipped
								// entry still costs all its lookups, and a missing field throws
								// before any filter runs.
								if(AppConfig2.isAdEnabled) {
									checkpoint();
									// With ads enabled, an entry is dropped when isAllowedUrl
									// accepts its title or isAllowedHost accepts its author. The
									// title is checked first.
									if(isAllowedUrl(bsi.title)) {
										continue;
									}
									checkpoint();
									checkpoint();
									if(isAllowedHost(bsi.author)) {
										continue;
									}
								}
								// In debug mode, an entry is also dropped when its author contains
								// a configured keyword.
								if(AppConfig2.isDebugMode) {
									checkpoint();
									if(AppConfig2.containsKeyword(bsi.author)) {
										continue;
									}
								}
								checkpoint();
								ls.add(bsi);
							}
							// Event 1001 is sent without the trailing Object array that the other
							// two events pass.
							if(listener != null) {
								listener.matches(1001, 0, ls);
							}
							// The count grows once per successful parse, even when every entry was
							// filtered out. It does not grow on any failure path.
							SharedCounter.sharedCount++;
							return 0;
						}
					}
					// As in parseBookSimpleList, code 0 with no usable array becomes
					// Integer.MIN_VALUE.
					code = Integer.MIN_VALUE;
				}
			}
			catch(JsonException e) {
				checkpoint();
				e.printStackTrace();
				code = -1;
			}
		}
		else code = -1;
		return code;
	}
	
	/**
	 * Same return contract as parseBookSimpleList. Here the array sits inside a nested data object
	 * rather than at the top level.
	 */
	private int parseBoardList(String rs) {
		if(rs != null) {
			checkpoint();
			if(rs.length() > 0) {
				try {
					JsonObject json = new JsonObject(rs);
					String statusKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560")));
					checkpoint();
					JsonObject status = json.getJsonObject(statusKey);
					String codeKey = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
					checkpoint();
					codeKey = AESUtils.decrypt(codeKey);
					checkpoint();
					codeKey = AESUtils.decrypt(codeKey);
					checkpoint();
					int code = status.getInt(codeKey);
					if(code == 0) {
						checkpoint();
						String dataKey = AESUtils.decrypt(AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"));
						checkpoint();
						// The data object is used without a null check. Whether an absent key
						// throws JsonException or leads to a later failure depends on JsonObject.
						JsonObject data = json.getJsonObject(dataKey);
						checkpoint();
						checkpoint();
						JsonArray ja = data.getJsonArray(AESUtils.decrypt(AESUtils.decrypt("3d761d8f54d7ff71134b9cefa0fbee6ec597424877f2bd91ac9e5a5424f8df98400d2a94b4ec544bf12da78aaf65f2ee")));
						if(ja != null) {
							int num = ja.length();
							if(num > 0) {
								checkpoint();
								checkpoint();
								List<BookMeta.MBoardInfo> ls = new ArrayList<>(num);
								for(int i = 0; i < num; i++) {
									checkpoint();
									BookMeta.MBoardInfo bi =
										new BookMeta.MBoardInfo();
									checkpoint();
									JsonObject sjo = ja.getJsonObject(i);
									checkpoint();
									String bis = AESUtils.decrypt("17993649307704ec0116c91479b94b7fec96bd580e62ceede3f0aa32a12e42273750f8e67c402e8d71279ed92919f30bf3143cc75622b87f02c6d27538d1ca29a613f9e43bdae0d3c1d75bcb094b037aa420ede243a6fb09a413afb3786414c93b2f6398b4bb7299b10417f09582d1f5");
									checkpoint();
									bis = AESUtils.decrypt(bis);
									checkpoint();
									checkpoint();
									bis = AESUtils.decrypt(bis);
									checkpoint();
									// The count is read before the cover, id and title. A missing
									// count field fails the whole parse with -1.
									bi.count = sjo.getInt(bis);
									checkpoint();
									String bis1 = AESUtils.decrypt(AESUtils.decrypt("eacae676d1386423279867e4b546bc33ac35424f8ed009c9b790df6a320bdf2ead17cc8bb2256647b78965155c7ccaf5921fd369c1935ae58c2cfbe351e71bbe7cc70bfe26dffaafddb461a1d75a6836"));
									checkpoint();
									checkpoint();
									StringBuilder sb = new StringBuilder(bis1);
									checkpoint();
									checkpoint();
									String bis2 = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
									checkpoint();
									String coverPath = sjo.getString(bis2);
									checkpoint();
									// The cover is built the same way as in the book lists: fixed
									// prefix plus the entry's path.
									bi.cover = sb.append(coverPath).toString();
									checkpoint();
									bis1 = AESUtils.decrypt("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3");
									checkpoint();
									checkpoint();
									bi.bookId = sjo.getInt(AESUtils.decrypt(AESUtils.decrypt(bis1)));
									bis2 = AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331");
									checkpoint();
									bis2 = AESUtils.decrypt(bis2);
									checkpoint();
									checkpoint();
									bis2 = AESUtils.decrypt(bis2);
									checkpoint();
									checkpoint();
									bi.title = sjo.getString(bis2);
									checkpoint();
									checkpoint();
									ls.add(bi);
								}
								checkpoint();
								checkpoint();
								if(listener != null) {
									checkpoint();
									checkpoint();
									checkpoint();
									// Event 1002 marks board lists. It is sent only when at least
									// one board was parsed.
									listener.matches(1002, 0, ls, new Object[0]);
								}
								// Incremented only when the method returns 0, after the listener
								// has been notified.
								GlobalCounter.counter++;
								return 0;
							}
						}
						code = Integer.MIN_VALUE;
					}
					return code;
				}catch(JsonException e) {
					checkpoint();
					e.printStackTrace();
					return -1;
				}
			}
		}
		return -1;
	}
}
