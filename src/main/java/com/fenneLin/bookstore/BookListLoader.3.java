package com.fenneLin.bookstore;

import java.util.ArrayList;
import java.util.List;

import com.fenneLin.http.RequestListener;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class BookListLoader implements RequestListener {
	private static BookListLoader instance;
	/**
	 * The listener may be null. Parsing still runs and returns its status without reporting
	 * anything.
	 */
	private RequestCallback listener;

	// Parses a book detail response and reports the resulting detail info to the listener.
	private int parseBookDetail2(String text) {
		// -1 is the default result for every path that never reaches a status code.
		int err = -1;
		// Null or empty input skips parsing and returns the initial -1.
		if(text != null && text.length()>0)
		{
			try
			{
				 JsonObject jo = new JsonObject(text);
				 String key = AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b");pad();pad();
				 JsonObject status = jo.getJsonObject(AESUtils.decrypt(key));pad();pad();
				 key = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");pad();
				 key = AESUtils.decrypt(key);pad();pad();
				 // The status code becomes the return value. Any non-zero code is returned
				 // unchanged, and the listener is not called.
				 err = status.getInt(AESUtils.decrypt(key));
				 // The detail fields are read only when the status reports zero.
				 if(err == 0)
				 {
					 key = AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66");pad();pad();
					 jo = jo.getJsonObject(AESUtils.decrypt(key));pad();
					 // There is always exactly one detail item, but the listener contract expects
					 // a list.
					 List<BookMeta.MBookDetailInfo> results = new ArrayList<BookMeta.MBookDetailInfo>(1);pad();pad();
					 BookMeta.MBookDetailInfo item = new BookMeta.MBookDetailInfo();pad();pad();
					 String prefix = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("a6866f31b45d11572fd7310edead1131e4972315f10b6dfba9f5d0bb3179cf028744284f2b89431a7e73e859e1527c96099ceb9fbd22469b226fd217d2d47e1099de5c7a9ac4dea4cf2ff521a07fff614d8eb51c0e42e3e06c38cdef5617b39797e513c9d0db831714c31a58c336cfe9e68b7d722bf8c92a787d611c31fb3ee987ed4d545f989733925f9d413d09f08b852f978ee36fe49e5d4990a9aedd89dfe8e70de449190a3df9ddaa3e43974989")));pad();pad();
					 // The link is built by appending the response value to a fixed prefix.
					 StringBuilder introb = new StringBuilder(prefix);
					 key = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");pad();pad();
					 String value = jo.getString(key);pad();
					 item.link = introb.append(value).toString();pad();
					 key = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3")));pad();
					 // This getInt read is required. If the field is missing or is not a number,
					 // the JsonException handler below turns the whole parse into -1.
					 item.count = jo.getInt(key);
					 key = AESUtils.decrypt("1043217cdccd53e1200657be1a3309a032aea4c5d501554722630d5d57272aee23aba145beecf0671d2131e47944843a");pad();
					 key = AESUtils.decrypt(key);pad();
					 item.title = jo.getString(key);pad();
					 item.subtitle = jo.getString(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")));
					 key = AESUtils.decrypt("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17");pad();pad();
					 key = AESUtils.decrypt(key);pad();
					 item.description = jo.getString(key);
					 key = AESUtils.decrypt(AESUtils.decrypt("7e0c375c53b65603be4773db66bb65505e85b8b6ed674e1cb06a6073b83128ebe2c29f8acf60d37f0e6312bd989c39146c55f8495a18d19f8f1e1b4339005e77d5d3bb6a0834dd27e70cef8aff5040b30c5bcebf69ce848b30e4fe5d57112088584c7e157298f5c17816ae157cda7599"));pad();
					 key = AESUtils.decrypt(key);pad();pad();
					 String fallback = AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"));pad();
					 // A missing label field falls back to a default value instead of throwing,
					 // unlike the getString reads above it.
					 item.primaryLabel = jo.optString(key, fallback);
					 key = AESUtils.decrypt("44c1e5afbfb27484b46f41aa66d43de856ed0f72d8bf51276d403f95f464024aa65e34b963c005ec3714aa1f4cd74b3cd98d56cb123ba384a15d345acc160be42a4606879cfa3d308fcf031894eb98a04264d3c39ac3ffcdb86c4819f61b22c97324895cfbddea40272b9b8878f100b0");pad();
					 key = AESUtils.decrypt(key);pad();pad();
					 key = AESUtils.decrypt(key);
					 fallback = AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"));pad();pad();
					 fallback = AESUtils.decrypt(fallback);pad();
					 // This label uses the same optional read with a default as the primary label.
					 item.secondaryLabel = jo.optString(key, fallback);pad();pad();
					 key = AESUtils.decrypt("899e5c7ef16de9a42646e39f780180c8f36984cca6791b8fd30674b912547de27202b80f62411774570c9294855e83e6");pad();
					 key = AESUtils.decrypt(key);pad();pad();
					 JsonArray jarr = jo.getJsonArray(key);
					 // Tags are optional. When the array is absent or empty, item.tags is never
					 // assigned.
					 if(jarr != null)
					 {
						 int len =  jarr.length();
						 if(len>0)
						 {
								  item.tags = new String[len];
								  for(int i=0;i<len;i++)
								  {pad();pad();
									  item.tags[i] = jarr.getString(i);
								  }
						 }
					 }
					 key = AESUtils.decrypt(AESUtils.decrypt("41c66acb2fc6798a378b774848b514390b984ca8d4bca0fd8f740a88a560e43ef4b663c722492a605d8d4a486b43bf0057cfeb8b214b0c0583661a57d70197611f8e783c47d8c5ee9cd062c8ff1f86748ca29b99695bf411888e903fb71f5e61ce4d801447df8aac329a4adf104f9439"));pad();pad();
					 key = AESUtils.decrypt(key);pad();
					 JsonObject groups = jo.getJsonObject(key);pad();
					 key = AESUtils.decrypt("8d464346f0b3fa70b5c1cd03258a495c3e553c8b5535bb392beeb1323549fa6babf41aa17e293c03c653331dbabef790");pad();pad();
					 // Each group array is read with optJsonArray, so a missing group is skipped
					 // instead of aborting the whole parse.
					 JsonArray jsonarr = groups.optJsonArray(AESUtils.decrypt(key));
					 int len = 0;
					 // Entries are walked from the last one; entries of the matching type go to the end, the others to the front.
					 if(jsonarr != null)
					 {pad();pad();
						len =jsonarr.length();
						if(len>0)
						 {
							 // The capacity is set to the entry count so that the inserts at index
							 // 0 never trigger a resize.
							 List<BookDetailItem> bitems = new ArrayList<BookDetailItem>(len);
							 // Walking from the last entry keeps non-matching entries in their
							 // original order, because each one is inserted at index 0. Matching
							 // entries end up reversed, because each one is appended. For entries
							 // [A(match), B, C(match)] the steps are [C], then [B, C], then [B, C,
							 // A].
							 for(int i=len-1;i>=0;--i)
							 {
								BookDetailItem bi = new BookDetailItem();
								JsonObject entry = jsonarr.getJsonObject(i);
								key = AESUtils.decrypt("1ecf3ef98273730aa94d0af57f353a9894553e3f5081b749b7b98307094156d25aa4fd143fe77a88837954dc8da8c244");pad();
								key = AESUtils.decrypt(key);pad();
								bi.type = entry.getString(key);pad();pad();
								key = AESUtils.decrypt("3452db840fa1cc2ec7f1e14c45fba7c6b5627bcf364625a3a94e30523fc96a889f24ba9a2b7f31b085ec2aedf458a480be6ffef049026398b54e141e7e0e9f0da9317f97df15dd8866e693fec134d86d08d89144dcc1f36b693617ad971ab9f546417e3c7d13ea0fad24cd42f8649234");pad();
								key = AESUtils.decrypt(key);pad();pad();
								key = AESUtils.decrypt(key);pad();
								bi.name = entry.getString(key);pad();pad();
								key = AESUtils.decrypt(AESUtils.decrypt("f27725ab42011beca0df645710f678c891fafd814b423d3ddcfdbcb94a2dae49d6c30c02df6e815614f0a7d6deadb8a8"));pad();pad();
								// Only an entry whose type equals this value, ignoring case, goes
								// to the end of the list. Every other type is placed at the front.
								if(bi.type.equalsIgnoreCase(key))
								{
									bitems.add(bi);
								}else
								{
									bitems.add(0,bi);
								}
							 }
							 // The field is assigned only when the array exists and has at least
							 // one entry. Otherwise it keeps whatever value the item had when it
							 // was constructed.
							 item.mainItems = bitems;
						 }
					 }
					 pad();pad();
					jsonarr = groups.optJsonArray(AESUtils.decrypt("a0650b2fa085e8553577743adf4a7a10"));
					if(jsonarr != null)
					{len =jsonarr.length();
						 if(len>0)
						 {
							 List<BookDetailItem> bitems = new ArrayList<BookDetailItem>(len);
							 // This loop uses the same reverse walk as the main group, so
							 // non-matching entries keep their order at the front and matching
							 // entries follow in reverse.
							 for(int i=len-1;i>=0;--i)
							 {pad();pad();
								BookDetailItem bi = new BookDetailItem();pad();
								JsonObject entry = jsonarr.getJsonObject(i);pad();pad();
								key = AESUtils.decrypt("32d998a5b4a7caee17955f446f743266");pad();
								bi.type = entry.getString(key);pad();
								key = AESUtils.decrypt("3452db840fa1cc2ec7f1e14c45fba7c6b5627bcf364625a3a94e30523fc96a889f24ba9a2b7f31b085ec2aedf458a480be6ffef049026398b54e141e7e0e9f0da9317f97df15dd8866e693fec134d86d08d89144dcc1f36b693617ad971ab9f546417e3c7d13ea0fad24cd42f8649234");pad();pad();
								key = AESUtils.decrypt(key);pad();
								bi.name = entry.getString(AESUtils.decrypt(key));pad();pad();
								key = AESUtils.decrypt("47a532d61982be1d7fc9fb43d4604c775e84c9edcea1dd5892d88ba19f88c0c8ef74375a3bffbeadf206fc5b1a52bda73ca83f5e9dd2d4b01573c64071e20d63351a3135283091946ca411059d2daf98edd45762b34f3b9b17c1ddb0b4a9083e5fa7b14b42732a60c347a3207270f3cd");pad();pad();
								key = AESUtils.decrypt(AESUtils.decrypt(key));pad();
								bi.value = entry.getString(key);pad();pad();
								key = AESUtils.decrypt("6dbc753a597f031943dae6b0eabe2398");pad();
								// The match value here differs from the one used for the main
								// group. Changing one does not change the other.
								if(bi.type.equalsIgnoreCase(key)){pad();
								bitems.add(bi);}else{pad();
								bitems.add(0,bi);
								}
							 }
							 item.extraItems = bitems;
						 }
					 }pad();
					key = AESUtils.decrypt("68d67a0c55dcf536b2332bd40844d916f04ff407c30f24e485a2aaecc7a4d06891d283e9dcee65a3ce821a8f325b0ed08505ab32c0cd682188193dfd6e2c99a1c14988601626929d71989ddab382bdfc3fa70e2008e65159a1c4a4ecc6cda01c075e22ed2dcedeb707529a59e7cce016");pad();pad();
					key = AESUtils.decrypt(key);pad();
					jsonarr = groups.optJsonArray(AESUtils.decrypt(key));
					if(jsonarr != null)
					{pad();pad();
						len =jsonarr.length();
						 if(len>0)
						 {pad();pad();
							 List<BookDetailItem> bitems = new ArrayList<BookDetailItem>(len);
							 for(int i=len-1;i>=0;--i)
							 {pad();pad();
								BookDetailItem bi = new BookDetailItem();pad();pad();
								JsonObject entry = jsonarr.getJsonObject(i);pad();
								key = AESUtils.decrypt("660abe38adb5e9e44041d57acf5a13fb28b9d7e16716c67c45029aea153259114e9bf1ed20d0abc63f65c891eba6846f1f56593e166f15cce37c9e1be75fa75dcae249a562cf94976d92f745a3bef7420efb50ed5f968a69f6a1444bc70cb599063360d5402327fac649be9d5afe1771");pad();pad();
								key = AESUtils.decrypt(key);pad();
								bi.type = entry.getString(AESUtils.decrypt(key));
								key = AESUtils.decrypt("e8f0db7d3d3fa88ab5d0c123ce3a5b67");pad();
								bi.name = entry.getString(key);pad();pad();
								bi.value = entry.getString(AESUtils.decrypt("1f0de21607ef823f155043aa6ad7d957"));pad();pad();
								if(bi.type.equalsIgnoreCase(AESUtils.decrypt("6dbc753a597f031943dae6b0eabe2398")))
								{
								bitems.add(bi);
								}else{pad();pad();
								bitems.add(0,bi);
								}
							 }
							 item.moreItems = bitems;
						 }
					 }
					 
					 key = AESUtils.decrypt("c205f3038b13dc12b0243078ecdebf36d2747758752818eeed503bd05162f23389224cbdac54a32ba09b914b5fd2a2ff");pad();pad();
					 key = AESUtils.decrypt(key);pad();pad();
					 jsonarr = groups.optJsonArray(key);
					 if(jsonarr != null)
					 {len = jsonarr.length();
						if(len>0)
						 {
							 List<BookDetailItem> bitems = new ArrayList<BookDetailItem>(len);
							 for(int i=len-1;i>=0;--i)
							 {pad();
								 BookDetailItem bi = new BookDetailItem();pad();
								JsonObject entry = jsonarr.getJsonObject(i);pad();
								key = AESUtils.decrypt(AESUtils.decrypt("1ecf3ef98273730aa94d0af57f353a9894553e3f5081b749b7b98307094156d25aa4fd143fe77a88837954dc8da8c244"));pad();pad();
								bi.type = entry.getString(key);pad();pad();
								key = AESUtils.decrypt(AESUtils.decrypt("3452db840fa1cc2ec7f1e14c45fba7c6b5627bcf364625a3a94e30523fc96a889f24ba9a2b7f31b085ec2aedf458a480be6ffef049026398b54e141e7e0e9f0da9317f97df15dd8866e693fec134d86d08d89144dcc1f36b693617ad971ab9f546417e3c7d13ea0fad24cd42f8649234"));pad();pad();
								key = AESUtils.decrypt(key);pad();
									bi.name = entry.getString(key);
								key = AESUtils.decrypt("1f0de21607ef823f155043aa6ad7d957");pad();
									bi.value = entry.getString(key);pad();pad();
								key = AESUtils.decrypt("6dbc753a597f031943dae6b0eabe2398");pad();pad();
								if(bi.type.equalsIgnoreCase(key))
								{pad();pad();	
								bitems.add(bi);
								}else{
								bitems.add(0,bi);
								}
							 }
							 item.otherItems = bitems;
						 }
					 }
					 pad();pad();
					 results.add(item);pad();
					 if(listener != null)
					 {pad();
						// The result is delivered only after every group has parsed. A failure
						// partway through means the listener hears nothing at all.
						listener.onResult(1000,0, results);
					 }
					 // Zero is set again explicitly to confirm success after the listener has been
					 // called.
					 err = 0;
					 
				 }
			}catch(JsonException e)
			{pad();
				e.printStackTrace();
				// Any JSON failure, including one after a non-zero status read, is reported as -1,
				// so callers cannot tell it apart from empty input.
				err = -1;
			}
			
			
		}
		// The return is -1 for null or empty text or a parse failure, 0 on success, or the
		// server's own non-zero status.
		return err;
	}
}
