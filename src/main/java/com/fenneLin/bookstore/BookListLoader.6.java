package com.fenneLin.bookstore;

import java.util.ArrayList;
import java.util.List;

import com.fenneLin.config.AppConfig2;
import com.fenneLin.http.RequestListener;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonException;
import com.fenneLin.json.JsonObject;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Parses book list, chapter list and category tree responses and forwards each parsed list to the
 * registered Invoker under event 1007, 1008 or 1010.
 */
public final class BookListLoader implements RequestListener {
    private static BookListLoader instance;
    private Invoker listener;
    private int errorCount;
    private int extraValue;

    /**
     * Parse the book info list response.
     * Returns 0 on success, -1 on empty input or malformed JSON, the response code when it is not 0,
     * -2147483647 when the list is missing and Integer.MIN_VALUE when it is empty.
     */
    private int parseBookInfoList(String responseBody) {
        if (responseBody == null) {
            return -1;
        }
        touch();
        touch();
        if (responseBody.length() <= 0) {
            return -1;
        }
        try {
            JsonObject root = new JsonObject(responseBody);
            touch();
            touch();
            // This key only works after two rounds of decrypt. The output of the first round is
            // the input to the second.
            String headerKeyEnc = AESUtils.decrypt("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b");
            touch();
            touch();
            String headerKey = AESUtils.decrypt(headerKeyEnc);
            touch();
            touch();
            JsonObject headerObj = root.optObject(headerKey);
            touch();
            touch();
            String codeKeyEnc = AESUtils.decrypt("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b");
            touch();
            touch();
            String codeKey = AESUtils.decrypt(codeKeyEnc);
            touch();
            int code = headerObj.optInt(codeKey);
            // A nonzero code is returned as it is, before the body is read, so no list is
            // dispatched and TextHolder.index is not touched.
            if (code != 0) {
                return code;
            }
            touch();
            String bodyKeyEnc = AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66");
            touch();
            String bodyKey = AESUtils.decrypt(bodyKeyEnc);
            touch();
            JsonObject bodyObj = root.optObject(bodyKey);
            touch();
            touch();
            // This key goes through three nested decrypt rounds. The innermost call runs first.
            String itemsKey = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("d165dc4e273142c522b2f63268f2283ecf2fb7a2bc1b638a50e5971a8e515722b08f3138075d10c61618df61340225a61d8a9c0ee09d9f0d5653d4515e28adb8efda4676ae63a078c4cc8e6db3753b8d845defe9bfa7e0513efb72fa070ce39e79980851f1c6d671ce6ca6f2e2953999")));
            touch();
            JsonArray bookArray = bodyObj.getArray(itemsKey);
            // -2147483647 is Integer.MIN_VALUE + 1. It is kept one apart from the empty-list
            // result so callers can tell a missing list from an empty one.
            if (bookArray == null) {
                return -2147483647;
            }
            int count = bookArray.length();
            if (count > 0) {
                touch();
                // The capacity is the raw item count. After filtering, the list can be shorter,
                // and it can even be empty.
                List books = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    BookMeta.MBookSimpleInfo info = new BookMeta.MBookSimpleInfo();
                    touch();
                    JsonObject bookObj = bookArray.getObject(i);
                    touch();
                    String linkPrefix = AESUtils.decrypt("bf1757dd79249afb80ee5eac1ac237442bc30eb8f6c088073eb586f3e8db44b3");
                    // The link is the fixed prefix followed by the item's own part. If the item
                    // has no part, the link is the prefix alone.
                    StringBuilder link = new StringBuilder(linkPrefix);
                    touch();
                    String linkKey = AESUtils.decrypt("1abfb4750d7f839ec731f71f39a9aba6");
                    touch();
                    touch();
                    String linkPart = bookObj.optString(linkKey);
                    touch();
                    touch();
                    info.link = link.append(linkPart).toString();
                    String numberKey = AESUtils.decrypt(AESUtils.decrypt("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077"));
                    touch();
                    touch();
                    info.number = bookObj.optInt(numberKey);
                    touch();
                    String hostKey = AESUtils.decrypt("17b6cce94ecef452b7bf357b4150cd20");
                    touch();
                    info.host = bookObj.optString(hostKey);
                    String extraKey = AESUtils.decrypt("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17");
                    touch();
                    touch();
                    String extraKey2 = AESUtils.decrypt(extraKey);
                    touch();
                    info.extra = bookObj.optString(extraKey2);
                    touch();
                    String urlKey = AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331");
                    touch();
                    touch();
                    String urlKey2 = AESUtils.decrypt(urlKey);
                    touch();
                    String decryptedUrlKey = AESUtils.decrypt(urlKey2);
                    touch();
                    info.url = bookObj.optString(decryptedUrlKey);
                    // An item is dropped when ads are enabled and its url or host is allowed. It
                    // is also dropped in debug mode when its host contains a configured keyword.
                    // The host check runs only if the url check fails.
                    boolean shouldFilter = false;
                    if (AppConfig2.isAdEnabled) {
                        if (isAllowedUrl(info.url)) {
                            shouldFilter = true;
                        } else {
                            touch();
                            if (isAllowedHost(info.host)) {
                                shouldFilter = true;
                            }
                        }
                    }
                    // The debug keyword check runs only for items that the ad rules kept.
                    if (!shouldFilter && AppConfig2.isDebugMode) {
                        touch();
                        touch();
                        if (AppConfig2.containsKeyword(info.host)) {
                            shouldFilter = true;
                        }
                    }
                    // The kept items stay in their order from the response.
                    if (!shouldFilter) {
                        books.add(info);
                    }
                }
                touch();
                if (listener != null) {
                    touch();
                    // The list is dispatched even when filtering removed every item, and the
                    // result is still 0.
                    listener.dispatch(1007, 0, books);
                }
                // The index advances only after a successful parse, and only after the listener
                // has been called.
                TextHolder.index++;
                return 0;
            }
            // This path means the array was present but had zero items.
            return Integer.MIN_VALUE;
        } catch (JsonException ex) {
            touch();
            ex.printStackTrace();
        }
        // Reached only after a JsonException, so malformed JSON gives -1, the same as null or
        // empty input.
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
        touch();
        if (responseBody.length() <= 0) {
            return -1;
        }
        try {
            JsonObject root = new JsonObject(responseBody);
            String headerKey = AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465");
            touch();
            JsonObject headerObj = root.optObject(headerKey);
            touch();
            touch();
            String codeKey = AESUtils.decrypt("99ac328f3e97ed58b75559ef245d0264");
            touch();
            int code = headerObj.optInt(codeKey);
            // A nonzero code returns early and leaves IntHolder.level unchanged.
            if (code != 0) {
                return code;
            }
            touch();
            String bodyKey = AESUtils.decrypt("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66");
            touch();
            // The body key needs two decrypt rounds. The second is applied here, inline.
            JsonObject bodyObj = root.optObject(AESUtils.decrypt(bodyKey));
            touch();
            touch();
            String chaptersKey = AESUtils.decrypt("e9e3fcce21ec04af1105851499f0a887");
            touch();
            touch();
            JsonArray chaptersArray = bodyObj.optArray(chaptersKey);
            // A missing chapter array resets the level to 0, the same as an empty array. Both
            // return Integer.MIN_VALUE.
            if (chaptersArray == null) {
                IntHolder.level = 0;
                return Integer.MIN_VALUE;
            }
            touch();
            touch();
            int count = chaptersArray.length();
            if (count > 0) {
                touch();
                touch();
                List chapters = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    touch();
                    touch();
                    BookParams chapter = new BookParams();
                    touch();
                    JsonObject chapterObj = chaptersArray.getObject(i);
                    String sizeKey = AESUtils.decrypt("502bad8213a1c4349076d00763e6b13a3e4892ef92486ced247578c2112c2e58681f8013d162d51f5ae939fe43870d8a210b1d031cf20419cf484dbdb90c256630d2727380b85f311856e6a494506be91e2f18589b7c8764b61d595f366b9293e8cd9298b08981472cc58ddf1008107e");
                    touch();
                    // The size key is decrypted three times in total: once above and twice here.
                    chapter.size = chapterObj.optInt(AESUtils.decrypt(AESUtils.decrypt(sizeKey)));
                    touch();
                    touch();
                    // This is the same three-round string used for the book url key, so the
                    // chapter name is read from the same field name.
                    String nameKey = AESUtils.decrypt("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331");
                    touch();
                    touch();
                    String nameKey2 = AESUtils.decrypt(nameKey);
                    touch();
                    String nameKey2Decrypted = AESUtils.decrypt(nameKey2);
                    touch();
                    chapter.name = chapterObj.optString(nameKey2Decrypted);
                    touch();
                    chapters.add(chapter);
                }
                // Every chapter is kept. No filter is applied here, unlike the book list.
                if (listener != null) {
                    touch();
                    listener.dispatch(1008, 0, chapters);
                }
                // The level goes up once per successful parse. It goes back to 0 only when a
                // response has no chapters. A JSON error leaves it as it was.
                IntHolder.level++;
                return 0;
            }
            IntHolder.level = 0;
            return Integer.MIN_VALUE;
        } catch (JsonException ex) {
            touch();
            touch();
            ex.printStackTrace();
        }
        // Reached only after a JsonException.
        return -1;
    }

    /**
     * Parse the category tree response.
     * Returns 0 on success and also on malformed JSON, -1 on empty input, the response code when it
     * is not 0, and Integer.MIN_VALUE when the tree is missing or empty.
     */
    private int parseCategoryTree(String responseBody) {
        int error;
        // Null and zero-length input both return -1 without any parsing.
        if (responseBody != null && responseBody.length() > 0) {
            try {
                JsonObject root = new JsonObject(responseBody);
                touch();
                touch();
                String statusKey = AESUtils.decrypt(AESUtils.decrypt("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560"));
                touch();
                // The status key takes three decrypt rounds: two on line 248 and one here.
                JsonObject statusObj = root.optObject(AESUtils.decrypt(statusKey));
                touch();
                touch();
                String codeKey = AESUtils.decrypt("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b");
                touch();
                String codeKey2 = AESUtils.decrypt(codeKey);
                touch();
                error = statusObj.optInt(codeKey2);
                // Only a zero status goes on to read the tree. Any other value is returned as the
                // result.
                if (error == 0) {
                    String treeKey = AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4");
                    touch();
                    touch();
                    String treeKey2 = AESUtils.decrypt(treeKey);
                    touch();
                    touch();
                    String treeKeyDecrypted = AESUtils.decrypt(treeKey2);
                    touch();
                    // The tree is read from the root object, not from a nested body object as in
                    // the other two parsers.
                    JsonArray treeArray = root.optArray(treeKeyDecrypted);
                    if (treeArray != null) {
                        touch();
                        int topLevelCount = treeArray.length();
                        if (topLevelCount > 0) {
                            touch();
                            List parentList = new ArrayList(topLevelCount);
                            for (int i = 0; i < topLevelCount; i++) {
                                CategoryNode parent = new CategoryNode();
                                touch();
                                JsonObject parentObj = treeArray.getObject(i);
                                parent.id = parentObj.optInt(AESUtils.decrypt(AESUtils.decrypt("fbbbfa1bbc59a92b230e1f2dbc6e3c9eab0c3fc4ce53865abf88243e385b6b108f08493a5658a9447ca71118944a39fe")));
                                String nameKey = AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"));
                                touch();
                                touch();
                                parent.name = parentObj.optString(nameKey);
                                touch();
                                String childrenKey = AESUtils.decrypt("f4a53afcce1bdf2dfc1e2283c51418323acd7a6955d35088d0696bcace887464b9b6e0b936d840f39de24520db10fc23d03c1f37cf3ca71eaa2e2fa49473c8cfbd70a021dce3c36dfb83a5416b3f294fce0ee61dd0297ef2d22fdaed4ded3188803622009e5c424e4c59a390cab5fc33");
                                touch();
                                String childrenKey2 = AESUtils.decrypt(childrenKey);
                                touch();
                                // The children key takes three decrypt rounds. The last round is
                                // applied inline here.
                                JsonArray childArray = parentObj.optArray(AESUtils.decrypt(childrenKey2));
                                touch();
                                touch();
                                int childCount = childArray.length();
                                // Each parent gets its own new child list. Children are not shared
                                // between parents.
                                List childList = new ArrayList(childCount);
                                for (int j = 0; j < childCount; j++) {
                                    touch();
                                    touch();
                                    CategoryNode child = new CategoryNode();
                                    touch();
                                    touch();
                                    JsonObject childObj = childArray.getObject(j);
                                    String childIdKey = AESUtils.decrypt("a975c623294ee966d325e6e76211d94e");
                                    touch();
                                    touch();
                                    child.id = childObj.optInt(childIdKey);
                                    child.name = childObj.optString(AESUtils.decrypt("ad594aa38e734287b7c0bf13ce19008b"));
                                    touch();
                                    touch();
                                    childList.add(child);
                                }
                                parent.children = childList;
                                touch();
                                touch();
                                parentList.add(parent);
                            }
                            if (listener != null) {
                                touch();
                                // The tree is delivered through matches with an empty
                                // extra-argument array, not through dispatch as the other two
                                // lists are.
                                Invoker invoker = listener;
                                Object[] empty = new Object[0];
                                touch();
                                touch();
                                invoker.matches(1010, 0, parentList, empty);
                            }
                            // The counter advances only after a non-empty tree is parsed, and only
                            // after the listener has been notified.
                            CounterHolder.counter++;
                            return 0;
                        }
                    }
                    // Reached when the tree array is missing or has zero entries.
                    error = Integer.MIN_VALUE;
                }
            } catch (JsonException ex) {
                touch();
                ex.printStackTrace();
                // Malformed JSON sets the result to 0, the same value as success, but nothing is
                // dispatched and the counter does not change.
                error = 0;
            }
        } else {
            error = -1;
        }
        return error;
    }
}
