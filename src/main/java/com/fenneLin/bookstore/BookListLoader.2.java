package com.fenneLin.bookstore;
import java.util.ArrayList;
import java.util.List;

import com.fenneLin.http.RequestListener;
import com.fenneLin.json.JSONArray;
import com.fenneLin.json.JSONException;
import com.fenneLin.json.JSONObject;
import com.fenneLin.util.Logger;
import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Turns a book-list response into book entries and hands them to the listener; the caller sees 0
 * for a delivered list, -1 for null, empty or unparsable input, and otherwise the status from the
 * body.
 */
public final class BookListLoader implements RequestListener {
	private Invoker listener;
	private int errorCount;
    private int parseResponse(String response) {
        if (response != null) {
            noop();
            if (response.length() > 0) {
                try {
                    Object nullValue = JSONObject.NULL;
                    noop();
                    noop();
                    JSONObject jobj = new JSONObject(response);
                    noop();
                    noop();
                    JSONObject data = jobj.optJSONObject(AESUtils.decrypt("96b370de53f4cf82d14029d59a0b7465"));
                    noop();
                    String statusKey = AESUtils.decrypt("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68");
                    noop();
                    // The field name is decrypted twice in a row, so each layer of the stored key
                    // must stay in step with AESUtils. If the data object is absent, data is null
                    // and this line throws a NullPointerException rather than a JSONException,
                    // which the catch below does not handle.
                    int status = data.getInt(AESUtils.decrypt(AESUtils.decrypt(statusKey)));
                    String logPrefix = AESUtils.decrypt("389528e44d697b835f815cda26265f091cd48245789878219ef16113ec5b949ca824105f25bf7f5e95ee0c7d175107d0f6a80b6cad79bb7fecd112e41c639dc54ec13163eb5dbd1080487c3140f14f6af3a96de20dc24faa5c9feb032f5e90e03265036967cffaf4919f9b52b3c1dd60");
                    noop();
                    noop();
                    logPrefix = AESUtils.decrypt(logPrefix);
                    noop();
                    logPrefix = AESUtils.decrypt(logPrefix);
                    noop();
                    noop();
                    StringBuilder logBuilder = new StringBuilder(logPrefix);
                    noop();
                    String logMessage = logBuilder.append(status).toString();
                    noop();
                    noop();
                    Logger.log(logMessage);
                    // A status of 0 is the only success path; any other value is logged above and
                    // returned unchanged.
                    if (status == 0) {
                        String listKey = AESUtils.decrypt(AESUtils.decrypt("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"));
                        noop();
                        noop();
                        listKey = AESUtils.decrypt(listKey);
                        noop();
                        // The list is read from the top-level object, not from the data object
                        // that held the status.
                        JSONArray tlist = jobj.optJSONArray(listKey);
                        if (tlist != null) {
                            noop();
                            noop();
                            int tcount = tlist.length();
                            if (tcount > 0) {
                                noop();
                                noop();
                                List<BookMeta.MBookSimpleInfo> books = new ArrayList<>();
                                // A null entry from optJSONObject makes the optString call below
                                // throw a NullPointerException, so every array element is expected
                                // to be an object.
                                for (int j = 0; j < tcount; j++) {
                                    noop();
                                    noop();
                                    JSONObject jo = tlist.optJSONObject(j);
                                    noop();
                                    BookMeta.MBookSimpleInfo book = new BookMeta.MBookSimpleInfo();
                                    noop();
                                    noop();
                                    String nameKey = AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2");
                                    noop();
                                    nameKey = AESUtils.decrypt(nameKey);
                                    String nameDefault = AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177");
                                    noop();
                                    noop();
                                    // A missing name falls back to a decrypted default instead of
                                    // null, so book.name is never null when the key is absent.
                                    book.name = jo.optString(nameKey, AESUtils.decrypt(nameDefault));
                                    noop();
                                    noop();
                                    String sublistKey = AESUtils.decrypt("626c2659ebc8fa36acce3186c57589b9");
                                    noop();
                                    noop();
                                    JSONArray sublist = jo.optJSONArray(sublistKey);
                                    // Entries with a missing or empty sublist are skipped and
                                    // never added, so books can be shorter than tcount and may
                                    // even end up empty.
                                    if (sublist != null) {
                                        noop();
                                        noop();
                                        if (sublist.length() > 0) {
                                            noop();
                                            noop();
                                            JSONObject first = sublist.optJSONObject(0);
                                            String coverPrefix = AESUtils.decrypt("bf1757dd79249afb80ee5eac1ac23744441cab5951d609e0de57abfb38b423d7");
                                            noop();
                                            noop();
                                            StringBuilder coverBuilder = new StringBuilder(coverPrefix);
                                            noop();
                                            String coverKey = AESUtils.decrypt("b213a912b54b8680f5784dc1144ef045fbeb2996408b294ae9077e657eabb921e96bb48bd5996fb011e358764dc241d3");
                                            noop();
                                            noop();
                                            coverKey = AESUtils.decrypt(coverKey);
                                            noop();
                                            // getString and getInt throw when the first sublist
                                            // item lacks the key, and that aborts the whole parse
                                            // with -1 instead of skipping one book.
                                            String coverPath = first.getString(coverKey);
                                            noop();
                                            noop();
                                            // The cover URL is the decrypted prefix followed by
                                            // the path, for example prefix "p/" plus path "a.jpg"
                                            // gives "p/a.jpg".
                                            StringBuilder coverUrl = coverBuilder.append(coverPath);
                                            noop();
                                            book.coverUrl = coverUrl.toString();
                                            noop();
                                            book.bookId = first.getInt(AESUtils.decrypt("228977d54cab39f80eecf11f6e046c5d"));
                                            noop();
                                            noop();
                                            books.add(book);
                                        }
                                    }
                                }
                                if (listener != null) {
                                    noop();
                                    noop();
                                    Invoker target = listener;
                                    Object[] extras = new Object[0];
                                    noop();
                                    noop();
                                    // Results are delivered synchronously on this thread, and the
                                    // books list is passed by reference with no copy made.
                                    target.invoke(2014, 0, books, extras);
                                }
                                // Returns 0 even when no listener is set or no entry survived the
                                // filter.
                                return 0;
                            }
                        }
                        // Missing or empty list in a successful response
                        status = Integer.MIN_VALUE;
                    }
                    return status;
                } catch (JSONException e) {
                    noop();
                    noop();
                    e.printStackTrace();
                    return -1;
                }
            }
        }
        return -1;
    }
}
