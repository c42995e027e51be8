package com.fenneLin.bookstore;
import java.util.HashMap;

import com.fenneLin.http.HttpRequest2;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.http.RequestListener;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Routes HTTP results back to callers: each request stores its Invoker in cache under the request
 * code, and onEvent removes it again. Only one listener per code is kept, so a second request with
 * the same code replaces the first caller before its reply arrives.
 */
public final class BookListLoader implements RequestListener {
	private static BookListLoader instance;

	private final String[] endpoints;

	/**
	 * Returns true as soon as url contains any one of the decrypted fragments, and false when it
	 * contains none or url is null. Some fragments go through decrypt once, others twice or three
	 * times; each must keep its own depth, or the comparison runs against a different string.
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
			result = true;
		}
		return result;
	}

	/**
	 * Same pattern as isAllowedUrl, but with three fragments checked against a host; null gives
	 * false.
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
			result = true;
		}
		return result;
	}

	// Intentionally empty.
	public static void nop() {

	}

	private HashMap cache;
	private Invoker listener;
	private int requestCode;
	private int extraValue;
	private int errorCount;

	@Override
	public final void onEvent(int requestCode, int result, int progress) {

	}

	// Request codes from 2000 upwards carry the caller's id as an offset.
	public final void requestByIndex(int id, int index, Invoker listener) {
		// Maps the caller id into the 2000+ range, for example id 14 gives code 2014. onEvent
		// sends code 2014 to parseResponse rather than parseBookListResponse, so that id takes a
		// different parse path than its neighbours.
		requestCode = id + 2000;
		nop();
		nop();
		// The remove before put has no extra effect on a HashMap, since put replaces the value
		// anyway; the listener stored last under a code is the one called.
		cache.remove(Integer.valueOf(requestCode));
		nop();
		cache.put(Integer.valueOf(requestCode), listener);
		String c0 = AESUtils
				.decrypt(AESUtils
						.decrypt("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11f9f20276002db6cf8c35d6546803bfc9004dca5e5d9e8cfc6e200ba43a7b706fe0ab841d15eee52ab4ecde1bc126d98c53f8d331de7ffcd1b9b83bc2f6b25fe162efe4c448598561a32ae574c5be97ad3690736583811e0fbd397816222a9a3c7313d3ea3c045826cd72bc43998d30ed0"));
		nop();
		// The query is built in a fixed order: base, '&', then each decrypted key followed by its
		// value. index, extraValue and id are appended as plain decimal numbers.
		StringBuilder sb = new StringBuilder(c0).append('&');
		nop();
		String c1 = AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d");
		nop();
		nop();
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
		// This key is decrypted three times in total (c3, c4, then again inline); changing the
		// depth changes the parameter name.
		sb.append(AESUtils.decrypt(c4)).append(id);
		nop();
		nop();
		HttpRequestManager.getInstance().enqueue(
				new HttpRequest2(requestCode, sb.toString(), this), true);
	}

	@Override
	public final void onEvent(int requestCode, int statusCode, Object data,
			Object errorData) {
		nop();
		nop();
		// The listener is removed before dispatch, so each reply reaches its caller at most once.
		// A late or repeated reply for the same code finds null and is dropped.
		listener = (Invoker) cache
				.remove(Integer.valueOf(requestCode));
		nop();
		if (listener != null) {
			if (statusCode == 200) {
				int result;
				// Codes 1000 to 1013 each have a fixed parser. Any other code of 2000 or more
				// falls through to parseBookListResponse, and codes below 2000 give result 0.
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
					if (requestCode >= 2000) {
						result = parseBookListResponse((String) data,
								requestCode);
					} else {
						result = 0;
					}
					break;
				}
				// A result of 0 means nothing to report, so a successful reply that parses to 0
				// never calls the listener at all.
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
				// On any status other than 200, the status code itself is passed in the result
				// slot. Callers cannot tell this apart from a parse result that happens to equal a
				// status value.
				listener.matches(requestCode, statusCode, null, new Object[0]);
			}
		}
	}

	public final void requestWithCode(int requestCode, Invoker listener) {
		// The field is always set to 1000, whatever requestCode is passed in. The argument is used
		// only as a query value, so every call to this method shares listener slot 1000.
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
		sb.append(c2).append(requestCode);
		nop();
		nop();
		HttpRequestManager.getInstance().enqueue(
				new HttpRequest2(this.requestCode, sb.toString(), this), true);
	}

	public final void requestInfo(Invoker listener) {
		// Code 1004 is answered by parseRankingList in onEvent. The URL here is a single decrypted
		// string with no parameters.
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
				new HttpRequest2(requestCode, sb.toString(), this), true);

	}

	public final void requestWithSequence(Integer sequence, Invoker listener) {
		// A non-null sequence resets the paging state: cached holds the sequence and count goes
		// back to 0, so the next page requested is count + 1, which is 1. A null sequence keeps
		// the previous state and continues from it.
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
		// The page number sent is count + 1 and count itself is not changed here, so repeated
		// calls ask for the same page until count is advanced.
		sb.append(c1).append(StateHolder.count + 1);
		String c2 = AESUtils
				.decrypt(AESUtils
						.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6"));
		nop();
		String c3 = AESUtils.decrypt(c2);
		nop();
		sb.append(c3).append(extraValue);
		String c4 = AESUtils.decrypt("5eedac7127b0b3bc994cdc22f94fa814");
		nop();
		nop();
		// StateHolder.cached is sent even when sequence was null, in which case the value from an
		// earlier call is used.
		sb.append(c4).append(StateHolder.cached);
		HttpRequestManager.getInstance().enqueue(
				new HttpRequest2(requestCode, sb.toString(), this), true);
	}
}
