package com.fenneLin.bookstore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenneLin.config.AppConfig2;
import com.fenneLin.http.RequestListener;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import com.fenneLin.util.Logger;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Turns bookstore JSON responses into item lists and passes each list to the registered listener
 * under a numeric result code.
 */
public final class BookListLoader implements RequestListener{
	private static BookListLoader instance;
	private Invoker listener;
	private int errorCount;
	private HashMap cache;
	
	/**
	 * Returns -1 when data is null or empty or is not valid JSON. Returns the header's nonzero
	 * code unchanged, and 0 after delivering a list. Returns Integer.MIN_VALUE when the code is 0
	 * but the list is missing or empty.
	 */
	private int parseBookList(String data){
		if(data != null){
			pad();
			pad();
			// An empty string is rejected here, before any JSON parsing.
			if(data.length() > 0){
				try{
					Object nullValue = JsonObject.NULL;
					pad();
					JsonObject root = new JsonObject(data);
					pad();
					String headerKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560")));
					pad();
					pad();
					JsonObject header = root.optObject(headerKey);
					pad();
					pad();
					String codeKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68")));
					pad();
					// Only a code of 0 goes on to read the body; any other value becomes the
					// return value.
					int result = header.optInt(codeKey);
					if(result == 0){
						String bodyKey = AESUtils.decrypt(AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"));
						pad();
						JsonObject body = root.optObject(AESUtils.decrypt(bodyKey));
						pad();
						pad();
						String listKey = AESUtils.decrypt("4de74c65ff737572c6613615cee6d3aa8c715b6525a506cf48f0484d8c9784d5e259bc05f3cd3f3d2f3f85be3e22867aedadd168ed1f58481dcde1dc009c77fcc7633264dc47ff70be076d362ba26317c0b7863f33c4bd21b059c8892f8dda6446b8aa16223c8e73a2d116e9789caf79");
						pad();
						listKey = AESUtils.decrypt(listKey);
						pad();
						pad();
						listKey = AESUtils.decrypt(listKey);
						pad();
						pad();
						JsonArray items = body.optArray(listKey);
						if(items != null){
							int count = items.length();
							if(count > 0){
								// The capacity is the raw entry count, but filtered entries are
								// skipped, so the list can end up shorter. For example, 5 entries
								// with 2 filtered out delivers a list of 3.
								List list = new ArrayList(count);
								for (int i = 0; i < count; i++) {
									pad();
									pad();
									BookMeta.MBookSimpleInfo item = new BookMeta.MBookSimpleInfo();
									pad();
									JsonObject entry = items.optObject(i);
									pad();
									pad();
									String linkPrefix = AESUtils.decrypt("bf1757dd79249afb80ee5eac1ac237442bc30eb8f6c088073eb586f3e8db44b3");
									pad();
									StringBuilder link = new StringBuilder(linkPrefix);
									String linkKey = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
									pad();
									String linkValue = entry.optString(linkKey);
									pad();
									// The stored link is always the fixed prefix followed by the
									// entry's value. If the value is absent, only the prefix
									// remains.
									item.link = link.append(linkValue).toString();
									pad();
									String idKey = AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077");
									pad();
									idKey = AESUtils.decrypt(idKey);
									pad();
									item.id = entry.optInt(idKey);
									String hostKey = AESUtils.decrypt(AESUtils.decrypt("675799a188170b09ad8efcaef8536bf9bcbcffdd6a2c2d1b5f333e263f31df938f6df90657f3273890a69fcc394502aa7176eac17e65a0cf99cc8a814e5f3b22638949ec39a280ad362fa429be565ababd79a7aed3a6eb532055048b0c8b474ee99121e19ef049e839909253a1b0594b"));
									pad();
									hostKey = AESUtils.decrypt(hostKey);
									pad();
									pad();
									item.host = entry.optString(hostKey);
									String urlKey = AESUtils.decrypt(AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"));
									pad();
									urlKey = AESUtils.decrypt(urlKey);
									pad();
									pad();
									item.url = entry.optString(urlKey);
									pad();
									String summaryKey = AESUtils.decrypt("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17");
									pad();
									pad();
									summaryKey = AESUtils.decrypt(summaryKey);
									pad();
									pad();
									item.summary = entry.optString(summaryKey);
									// entries rejected by the configured filters are skipped
									if(AppConfig2.isAdEnabled){
										// When isAllowedUrl or isAllowedHost returns true, the
										// entry is left out of the list.
										String url = item.url;
										pad();
										pad();
										if(isAllowedUrl(url)){
											continue;
										}
										pad();
										pad();
										String host = item.host;
										pad();
										if(isAllowedHost(host)){
											continue;
										}
									}
									// In debug mode, hosts matching a configured keyword are
									// dropped as well. This check runs even if the earlier filters
									// kept the entry.
									if(AppConfig2.isDebugMode){
										String host = item.host;
										pad();
										if(AppConfig2.containsKeyword(host)){
											continue;
										}
									}
									list.add(item);
								}
								pad();
								pad();
								if(listener != null){
									pad();
									pad();
									// This can deliver an empty list when every entry was
									// filtered, yet the method still reports success with 0.
									listener.onResult(1003, 0, list);
								}
								// The counter is raised only on a successful parse, never on the
								// error or MIN_VALUE paths.
								StateHolder.count++;
								return 0;
							}
						}
						// A zero code with no usable list is reported with a distinct sentinel, so
						// callers can tell it apart from a JSON failure (-1).
						result = Integer.MIN_VALUE;
					}
					return result;
				}catch(JsonException e){
					pad();
					e.printStackTrace();
					return -1;
				}	
			}
		}
		return -1;
	}
	
	/**
	 * Follows the same return convention as parseBookList: -1, the header code, 0, or
	 * Integer.MIN_VALUE. On success it delivers rows under code 1004.
	 */
	private int parseRankingList(String data){
		int result;
		if(data != null && data.length() > 0){
			try{
				JsonObject root = new JsonObject(data);
				pad();
				String headerKey = AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465");
				pad();
				JsonObject header = root.optObject(headerKey);
				String codeKey = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
				pad();
				pad();
				codeKey = AESUtils.decrypt(codeKey);
				pad();
				codeKey = AESUtils.decrypt(codeKey);
				pad();
				pad();
				result = header.optInt(codeKey);
				if(result == 0){
					pad();
					pad();
					String listKey = AESUtils.decrypt(AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"));
					pad();
					// Unlike the other parsers, the row array is read straight from the root
					// object, not from a nested body.
					JsonArray rows = root.optArray(listKey);
					if(rows != null){
						pad();
						int count = rows.length();
						if(count > 0){
							pad();
							List list = new ArrayList(count);
							for (int i = 0; i < count; i++) {
								SearchResult row = new SearchResult();
								pad();
								JsonObject entry = rows.optObject(i);
								row.id = entry.optInt(AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d"));
								String nameKey = AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"));
								pad();
								pad();
								row.name = entry.optString(nameKey);
								pad();
								String name = row.name;
								pad();
								pad();
								// The endpoint index is derived from the row name, so it must be
								// computed after the name is set.
								row.endpointIndex = matchEndpointIndex(name);
								String subKey = AESUtils.decrypt("89d4bed1082cd38fbb418b9dd240e380bc9233585443e4ba3f86ddd689742a4540ec3b60b3cb2b34533eaf9f702f8564d6b0519d2c3adc0fa1e61c2bab2a899d97081aa1339ef7e75e1dca5d10a28f24c762ecaf7cdb53bd940b0cfaa6a9d359e33ae9c8d68549c57932cecd2162c2aa");
								pad();
								subKey = AESUtils.decrypt(AESUtils.decrypt(subKey));
								pad();
								JsonArray subItems = entry.optArray(subKey);
								// A row with a missing or empty sub-array keeps its default
								// rankings value instead of getting an empty list. Either way, the
								// row is still added.
								if(subItems != null){
									pad();
									pad();
									int subCount = subItems.length();
									if(subCount > 0){
										List rankings = new ArrayList(subCount);
										for (int j = 0; j < subCount; j++) {
											JsonObject sub = subItems.optObject(j);
											pad();
											BookMeta.MRankingInfo ranking = new BookMeta.MRankingInfo();
											pad();
											pad();
											String idKey = AESUtils.decrypt(AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077"));
											pad();
											ranking.id = sub.optInt(idKey);
											String titleKey = AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b");
											pad();
											ranking.title = sub.optString(titleKey);
											pad();
											String coverKey = AESUtils.decrypt(AESUtils.decrypt("55b3b85d4853f75d06ffe992ed2d1caaccc455bca2a2f3558d1752ddc6b2b53dfc0241b50d4561ad08df96b6c419304e"));
											pad();
											pad();
											ranking.cover = sub.optString(coverKey);
											String authorKey = AESUtils.decrypt("6d81afc1769cca61350109c35697c8b0");
											pad();
											pad();
											ranking.author = sub.optString(authorKey);
											pad();
											String summaryKey = AESUtils.decrypt("00e2eea521554f76b67d1a838a5155835ac5ddabe4632bde40c23fac31b50227df6a3c56a53637c9829d50341f8384b6eb218ca76430c7b511a18f03d5e646fe7919197990c38112f7d30b1643906c6898d7bd3351b3d5608d645a820cbd775041b98ebe3e718dc88ddda4125fab41f5");
											pad();
											summaryKey = AESUtils.decrypt(AESUtils.decrypt(summaryKey));
											pad();
											pad();
											ranking.summary = sub.optString(summaryKey);
											rankings.add(ranking);
										}
										row.rankings = rankings;
									}
								}
								pad();
								list.add(row);
							}
							pad();
							if(listener != null){
								pad();
								pad();
								Invoker target = listener;
								// No extra arguments are passed, so an empty array is supplied to
								// the callback.
								Object[] extras = new Object[0];
								pad();
								target.matches(1004, 0, list, extras);
							}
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
	 * Parses the category list and delivers it under code 1005, using the same return convention
	 * as the other parsers. No entries are filtered here.
	 */
	private int parseCategoryList(String data){
		int result;
		if(data != null && data.length() > 0){
			try{
				JsonObject root = new JsonObject(data);
				String headerKey = AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b");
				pad();
				pad();
				JsonObject header = root.optObject(AESUtils.decrypt(headerKey));
				pad();
				pad();
				String codeKey = AESUtils.decrypt("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b");
				pad();
				codeKey = AESUtils.decrypt(codeKey);
				pad();
				pad();
				result = header.optInt(codeKey);
				if(result == 0){
					pad();
					pad();
					String bodyKey = AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66");
					pad();
					pad();
					bodyKey = AESUtils.decrypt(bodyKey);
					pad();
					JsonObject body = root.optObject(bodyKey);
					String listKey = AESUtils.decrypt("177ea35be8f9384ba834e9a8a57c813c5948a015118d038a7157f418308c487a25fa0058777b185ecaa9b4ada132ad04");
					pad();
					listKey = AESUtils.decrypt(listKey);
					pad();
					pad();
					JsonArray items = body.optArray(listKey);
					if(items != null){
						int count = items.length();
						if(count > 0){
							List list = new ArrayList(count);
							for (int i = 0; i < count; i++) {
								pad();
								pad();
								BookstoreItem item = new BookstoreItem();
								pad();
								JsonObject entry = items.optObject(i);
								item.id = entry.optInt(AESUtils.decrypt("374de2a2bc4e88c469be63c546dec1a2"));
								pad();
								pad();
								String nameKey = AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2");
								pad();
								item.name = entry.optString(AESUtils.decrypt(nameKey));
								pad();
								pad();
								// The link prefix is built fresh for every entry, and each link is
								// the prefix plus the entry's value.
								String linkPrefix = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc471f598efe9e659fd6d013937752611b95e34862e4c26b2bab1d692635f7a87459e406386c0d0897dba1cf8c77940d8cbb37ec92fddc17cbf4ce55fdd8724acfac4713c628c12f55f10b65a52b0921b7f69ab3f189de731c0edf6e782c09e6b2d2fef918e2bbf09c19d6a53540a24c88");
								pad();
								linkPrefix = AESUtils.decrypt(linkPrefix);
								pad();
								pad();
								linkPrefix = AESUtils.decrypt(linkPrefix);
								StringBuilder link = new StringBuilder(linkPrefix);
								String linkKey = AESUtils.decrypt("af7a69921bc73d279cc64553111fd8554708cdf4df2c3545695b5f29c0737bb90d1b104f55e51ae1f1d561e71202f35e");
								pad();
								pad();
								linkKey = AESUtils.decrypt(linkKey);
								pad();
								StringBuilder fullLink = link.append(entry.optString(linkKey));
								pad();
								item.link = fullLink.toString();
								pad();
								pad();
								list.add(item);
							}
							if(listener != null){
								pad();
								pad();
								Invoker target = listener;
								Object[] extras = new Object[0];
								pad();
								pad();
								target.matches(1005, 0, list, extras);
							}
							// The flag counts successful parses in a row. It is reset to 0 below
							// whenever the code is 0 but the list is missing or empty.
							FlagHolder.flag++;
							return 0;
						}
					}
					// This reset happens only on the empty or missing list path. JSON errors and
					// nonzero codes leave the flag as it was.
					FlagHolder.flag = 0;
					pad();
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
}
