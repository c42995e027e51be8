package com.fenneLin.http;

import android.os.Build;
import android.text.format.Time;

import com.fenneLin.application.MyApplication;
import com.fenneLin.config.BookmarkStore;
import com.fenneLin.json.JsonArray;
import com.fenneLin.json.JsonObject;
import com.fenneLin.util.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;


/**
 * Singleton client for the update check. It is also its own RequestListener, so every reply,
 * whether from a redirect or from the final request, comes back through onEvent.
 */
public final class ServerApiUtil implements RequestListener {
    private static ServerApiUtil instance;
    private ResultCallback listener;

    private settings config;
    private int mode;

    /**
     * Loads the persisted settings, then overwrites the device and application fields on every
     * construction. Only deviceId and the saved path and times carry over from storage.
     */
    public ServerApiUtil() {
        config = BookmarkStore.load();

        config.model = Build.MODEL;

        // The agent string interleaves three decrypted fragments with the OS release and the SDK
        // level, in that order.
        config.agent = new StringBuilder(AESUtils.decrypt(AESUtils.decrypt("b1d5085d0aaf33737707567cd1ce1684d805c9069859c043ee13630ec1028b186a9ad207b3e78769d3ba8b8ab3fc8c76"))).append(android.os.Build.VERSION.RELEASE)
                .append(AESUtils.decrypt(AESUtils.decrypt("42921e8e88a21e6b34922e3a300c7964b37647f7876a7610ac3cd8a0bbef52e4af9e35e89827cf7072a7e722a9286616")))
                .append(android.os.Build.VERSION.SDK)
                .append(AESUtils.decrypt(AESUtils.decrypt("f4690a2bb774f885fded674a876d7fbfdd4c024fd94b616b9d1741cb1ac2e69e7e8bbbea7ffeaea518f110c10744a747"))).toString();

        // The device id is generated once and kept afterwards, but only if the saved settings
        // already hold one.
        if (config.deviceId == null) {
            config.deviceId = DeviceInfo.getDeviceId2();
        }

        config.apiBaseUrl = MyApplication.apiBaseUrl;
        config.channelId = MyApplication.channelId;
        config.userAgent = MyApplication.userAgent;
    }

    /**
     * Lazy creation with no locking. The first call builds the instance and later calls reuse it.
     */
    public static ServerApiUtil getInstance() {
        if (instance == null) {
            instance = new ServerApiUtil();
        }
        return instance;
    }

    /**
     * Stores the callback and sets mode 4, which onEvent uses to decide what to do after a
     * redirect reply.
     */
    public final void start(ResultCallback r) {
        this.listener = r;
        this.mode = 4;
        requestUpdate();
    }

    /**
     * Publishes the saved path to MyApplication before the request is queued. The URL is built
     * from decrypted fragments, apiBaseUrl and channelId, in that order.
     */
    private void requestUpdate() {
        MyApplication.pendingPath = config.pendingPath;
        try {
            HttpRequest request = new HttpRequest(4, new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(AESUtils.decrypt(AESUtils.decrypt("5dd5c573bdfb285b4b0ec5f28a4c5ed7260c5e2bc202b0b681b30a90c983b0589f32bf247fa13e04381c24da68e46835700fc2bfbcb65bb8135b1feca33d7f0cbf9f2db036883881c7595cc7c094c2882196175fb46655ca9743a72783b94bda14011ed7a31b8c77126e9ec948078a6039b95fefaf48d5f8e70ffb0ccf61beb6132bfc4ee31cbca89696f3d3e07f328a"))))
                    .append(AESUtils.decrypt("f034b29bb1b37616858adc0bc7ea35b6")).toString()))
                    .append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("0b2b23030b3afb15d4b5d0b9431dd5b6f024fad12a30746d750ce28ba97ee15b8dd228b6b0685a682138df3f7eda82742d645d9db7e336c93ccbdf1934c78378f870e0ac2a62df79c7c408679efe7767bc8c2bcfc36de15e58def4ef512c556d96571082482cd957e08b80edc4d6dd3c"))))
                    .toString())).append(config.apiBaseUrl).toString())).append(AESUtils.decrypt(AESUtils.decrypt("5e716d0ba440e69e22cd44813c9bf4ed291d044ffa433a9e35ffe222a391b537ad2cecf030fe46fbbb0d91e42929369a"))).toString())).append(AESUtils.decrypt("3f03cdbbf975e24870e2a96239163c11"))
                    .append(config.channelId)
                    .toString(), ServerApiUtil.this);
            // Queued with type 4, so the reply arrives in onEvent under case 4. Build or enqueue
            // failures are only printed, and the listener is not notified.
            HttpRequestManager.getInstance().enqueue(request, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onEvent(int mode, int type, int index) {
    }

    @Override
    public final void onEvent(int mode, int type, Object data, Object extra) {
        // Mode is the request type given to HttpRequest: 0 is a redirect reply, 4 is the update
        // check and 5 is the POST report.
        switch (mode) {
            case 0:
                // Only a 200 reply with a non-empty body is acted on. Any other case 0 reply is
                // dropped silently.
                if (type == 200) {
                    String result = (String) data;
                    if (result != null && result.length() > 0) {
                        try {
                            JsonObject json = new JsonObject(result);
                            // The path is taken only when the body lacks the decrypted object key.
                            if (json.optJsonObject(AESUtils.decrypt("9d163c63a09a0a13c59ba64909def396")) == null) {
                                String path = json.optString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("f6f1adeb38b41c28cc6f67339b026c9aceed60937fe72bb8b7e79616edc6c6638b48fe2c8e4eb07adcf508825ccf6fc25069cd898710bfa484ec5db819e6e751f142a989d0b50b01c1c85149a5f12dc59fb57721dbf99c6f1bd6ecd87eb7ffb4e0fbc46aa2fe136f09b9a75b98aa3fa4"))),
                                        AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
                                // An empty path, which is also the default, stops here. Nothing is
                                // saved or sent.
                                if (path.length() > 0) {
                                    config.pendingPath = path;
                                    // In mode 4 the check is re-issued. requestUpdate copies the
                                    // new path into MyApplication before building the request.
                                    if (this.mode == 4) {
                                        requestUpdate();
                                    } else if (this.mode == 5) {
                                        try {
                                            // Mode 5 POSTs to a URL ending with the new pending
                                            // path. Its reply is reported through case 5.
                                            HttpRequest request = new HttpRequest(5, new StringBuilder(String.valueOf(new StringBuilder(String.valueOf(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("fc6bd8a62f3ff3640f7b1000463c74d46bbfc62a12544186a1b33d28c4ad8a2bf496375314618b6232eadd45c23bc81867171d53f19d4e369e000e5de33e19548d6e1d2a060947726fe9e2fe8b9d2e1b1bd896909b26b2d84db0c365cba75cfa5d1012d84180b6c8bc35ad1f609d5fc2568851ecdd13c4af2c1cf8993c0181034d7d11ed1ddd5f87512cd0897390d8bcb73a0cff3c1250a68e4012987a315d59002c7a82078132796adb4e8be5c994be4b9ca4c072beb3141d52c7fbe6e5992aaea12bec8018abbf43d0259bcf09aa3a202958ef76fd3ec1e5d9feca946a6de77b26e5d6bf0c7a37f16e112eba21893bfcb264373ba81f8d5cf9455a2b14a89f519fa3987c8be9dd1bc499f8a208e1e7d3e8f45381b1262e5d053bcb3bdbc48ca7f5ce492a1252ac3a4ee858ae012189")))))
                                            .append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("7c9b556dc57ceb35b515a30a3831c3251273f5094c53b2c4d6d1990393cea14a7fc6492fb40baa7f6e7fb91c7c7bd4211a38732af356f718d08042d4685ccc72c6b2b491c69a57f9d8c15b2da40f67e21d35196b6dc5c2eb21bcf900f57dcc6c748856ed635ead3f16a5e24e6af373f4"))))
                                            .toString()))
                                            .append(config.pendingPath).toString(), DownloadSource.HTTP_POST, this);
                                            JsonObject param = new JsonObject();
                                            param.put(AESUtils.decrypt("1238e61d56a6db803f831321cafdad7f"), config.deviceId);
                                            param.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("79259e2d01faba234b268c7d50d2cb0247aa444fe462771df0a6792df0914a5400d326506d3fbf9c0dd869a749e9b20cbdabc3cd55384b11834fffe86e99ea02cb7f8d6fa441eefa138e829a3a0b7f7a963a5d9aede808e935ed286cb6268eef4e6088c729932381f59430d5bdecef88"))),
                                                    config.model);
                                            param.put(AESUtils.decrypt("54d64e6262af7852e743b059bdbd17d1"), config.agent);
                                            param.put(AESUtils.decrypt("07df6635a9f5f1931f030cf394d1f8d6"), config.apiBaseUrl);
                                            param.put(AESUtils.decrypt("3c5ad5886bbb2d62cdfb919880b13354"), config.channelId);
                                            param.put(AESUtils.decrypt("72aca5f9cc4aef49dfbca16e29a6e92d"), config.userAgent);
                                            // Both timestamps are sent only when both are
                                            // non-zero, so the first report after a fresh install
                                            // omits them.
                                            if (config.lastCheckTime != 0 && config.lastUpdateTime != 0) {
                                                param.put(AESUtils.decrypt(AESUtils.decrypt("cd704a41db9d1cf187954eb50923cfac9c8fba7eb8ff6e0c7f7373c333204379b6e486870d8aadf2de390418eb2e5b26")), Long.toString(config.lastCheckTime));
                                                param.put(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("2b379c220f3313e967705b75483652581e6af03e5628804c9ab211169b38d896de5f3c55e7501c7458828a9e5cd7bc18ced36206147eec05ca51a2df53640062beb380748b033da29c81ddf7186df6e90011fbf4e08f836f76e4fcf63d1c006952005c1e3ed13507af750320eb4d3856"))),
                                                        Long.toString(config.lastUpdateTime));
                                            }
                                            // The body is encoded with the platform default
                                            // charset.
                                            request.setBody(param.toString().getBytes());
                                            HttpRequestManager.getInstance().enqueue(request, false);
                                            // The timestamps are set right after queueing, so they
                                            // advance even if the POST later fails. After this
                                            // line both values are equal.
                                            config.lastCheckTime = System.currentTimeMillis();
                                            config.lastUpdateTime = config.lastCheckTime;
                                            Time t = new Time();
                                            t.setToNow();
                                            config.lastTime = t.format(AESUtils.decrypt("fb47dbf27f01a01c974e5322ac1009f5"));
                                            // The new path and times are persisted here. In the
                                            // mode 4 branch the path is changed only in memory.
                                            BookmarkStore.save(config);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // A non-200 reply reports -1 with no data. A 200 reply is passed to
            // parseUpdateResponse, which always reports exactly one result.
            case 4:
                if (type != 200) {
                    if (listener != null) {
                        listener.onResult(mode, -1, null);
                    }
                } else {
                    parseUpdateResponse((String) data);
                }
                break;
            // The 200 status maps to 0 and every other status maps to -1. No payload is passed
            // either way.
            case 5:
                if (listener != null) {
                    if (type == 200) {
                        listener.onResult(mode, 0, null);
                    } else {
                        listener.onResult(mode, -1, null);
                    }
                }
                break;
        }
    }

    /**
     * Reports through the listener on every path: -1 for an empty body, an error object or a parse
     * failure, and 0 with an UpdateInfo otherwise.
     */
    private void parseUpdateResponse(String r) {
        if (r == null || r.length() <= 0) {
            if (listener != null) {
                listener.onResult(mode, -1, null);
            }
        } else {
            try {
                // Re-decodes the default-charset bytes with the decrypted charset name. If that
                // name is unsupported, the string stays as received.
                byte[] t = r.getBytes();
                r = new String(t, AESUtils.decrypt("c9e8fe84a651d079e2dc6f5e273f68d6"));
            } catch (UnsupportedEncodingException e) {
                // keep the response as received
            }
            try {
                JsonObject json = new JsonObject(r);
                JsonObject f = json.optJsonObject(AESUtils.decrypt(AESUtils.decrypt("a2dbab0e1db0efa2b6c09660b2d3a3d416a5f62ac6ff10f1455bb9a1a504b7570c406d6f6fe830f7d869e14c5e0d8e90")));
                // When the error object is present, its message is read but discarded, and the
                // result is -1.
                if (f != null) {
                    f.optString(AESUtils.decrypt(AESUtils.decrypt("eaee1c36331f1af0bbdf4b73984185be525388a89ff36fc31779c3cc9cc00c8da4be4016280625223a8505a0b11b3632")),
                            AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("b0fb83e237f373bf4a79813a8353496fc00004b857b71ffc13139af123f7e504bf01b0f5e7a3d49231d1c8b43568cf252b38cb073e65e1d5d510359d97628a8395bc11455c7a53eeee58b4429d4ecb1c658300c1b4abc2e64fffd5e411d0281fb283b801f2a6615e9ae8d538f0d6ce92"))));
                    if (listener != null) {
                        listener.onResult(mode, -1, null);
                    }
                } else {
                    ServerApiUtil.UpdateInfo info = new ServerApiUtil.UpdateInfo();
                    info.hasUpdate = json.optBoolean(AESUtils.decrypt(AESUtils.decrypt("4db8421c6e6c35a846ec5f699e6baff89e4fb02bb2a6db3a27fbc249995e93719389d2af187abc70fdcb96a57500b834")), false);
                    // With no update flag, or a missing flag, which defaults to false, the result
                    // is 0 with only hasUpdate set.
                    if (!info.hasUpdate) {
                        if (listener != null) {
                            listener.onResult(mode, 0, info);
                        }
                    } else {

                        // This object is assumed present when the flag is true. If it is missing,
                        // the NullPointerException is caught below and -1 is reported.
                        f = json
                                .optJsonObject(AESUtils.decrypt(
                                        AESUtils.decrypt("5b63fc30238270bbeb9cc24c56e15788081c8d116972c25f48ffd41bd112c5dfc19e88174628570e9c9c20603855e889")));
                        JsonArray a = f.optJsonArray(AESUtils.decrypt("e761764a8f5164df1cbfa78a2e72eca5"));
                        // items stays null when the array is absent, so a reader must handle both
                        // null and empty lists.
                        if (a != null) {
                            info.items = new ArrayList();
                            for (int i = 0; i < a.length(); i++) {
                                info.items.add(a.optString(i, AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177"))));
                            }
                        }
                        info.title = f
                                .optString(AESUtils.decrypt(AESUtils.decrypt("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")),
                                        AESUtils
                                                .decrypt("3151ba44c8acdebc0f64ff84d9cb7030"));
                        info.url = f.optString(AESUtils.decrypt(AESUtils.decrypt("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")),
                                AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
                        info.description = f
                                .optString(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("eb55b43627fae3749a314e153b031e2eea83b5e6ab99c91fcbbb697bef2f4bc244f9f95c7602ce8a9c8fc1d4af7cdf1e29d687685b142881aae670b8959b86de5a2698bdddbedcda5dd0708ff79217dc8e8ee4d72d2640de15c49f1b7d36d3d9de493af95facedab5e3bdcb2802f0f64"))),
                                        AESUtils.decrypt(AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
                        info.md5 = f
                                .optString(AESUtils.decrypt(AESUtils.decrypt("069386c7ac6580e12e41df7ffd62b52764743a6b65d3968641cb62d77a9835527679b98a5edf426f6323cdbe850eacc9")),
                                        AESUtils.decrypt(
                                                AESUtils.decrypt("e728f29907580f96d995fc43d26c2098628da967cfcfb6ae340ca9695c69cea6d7832f9fc8e3433aa9ff896695a47177")));
                        // The code names no key for the offered version: it is read as versionCode.
                        info.versionCode = f.getInt("versionCode", 0);
                        if (listener != null) {
                            listener.onResult(mode, 0, info);
                        }
                    }

                }
            } catch (Exception e) {

                e.printStackTrace();
                // Any parse failure, including a missing nested object, ends in -1 with no data.
                if (listener != null) {
                    listener.onResult(mode, -1, null);
                }
            }
        }
    }

	/**
	 * Parcelable carrier for an update result. The write order must match the Parcel constructor field
	 * for field.
	 */
	public static class UpdateInfo implements Parcelable   {

	        public boolean hasUpdate;
	        public String title;
	        public String url;
	        public String description;
	        public String md5;
	        public List items;
	        /**
	         * The offered version's code (0 without one), compared with the installed one by
	         * BottomTab and About's update row.
	         */
	        public int versionCode = 0;

	        public UpdateInfo()
	        {

	        }


	        @Override
	        public void writeToParcel(Parcel dest, int flags) {
	            // writeValue boxes the boolean, and the constructor casts it back from readValue.
	            dest.writeValue(hasUpdate);
	            // A null list is written as null. The reading side always creates a fresh list before
	            // filling it.
	            dest.writeList(items);
	            dest.writeString(title);
	            dest.writeString(url);
	            dest.writeString(description);
	            dest.writeString(md5);
	            dest.writeInt(versionCode);
	        }

	        @Override
	        public int describeContents() {
	            return 0;
	        }

	        public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	        {

	            @Override
	            public UpdateInfo createFromParcel(Parcel source)
	            {
	                return new UpdateInfo(source);
	            }

	            @Override
	            public UpdateInfo[] newArray(int size) {
	                return new UpdateInfo[size];
	            }

	        };

	        /**
	         * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side
	         * corrupts every field that follows.
	         */
	        private UpdateInfo(Parcel p)
	        {
	            hasUpdate = (Boolean)p.readValue(getClass().getClassLoader());
	            items = new ArrayList();
	            p.readList(items, getClass().getClassLoader());
	            title = p.readString();
	            url = p.readString();
	            description = p.readString();
	            md5 = p.readString();
	            versionCode = p.readInt();
	        }
	    }
}
