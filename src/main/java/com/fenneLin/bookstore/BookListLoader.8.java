package com.fenneLin.bookstore;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import com.fenneLin.http.HttpRequest2;
import com.fenneLin.http.HttpRequestManager;
import com.fenneLin.http.RequestListener;
import com.fenneLin.http.RequestMode;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * 在线书籍列表加载器，采用单例实现
 */
public final class BookListLoader implements RequestListener {
    /**
     * Each request code also serves as the HTTP request id and as the key under which the callback
     * is stored in cache, so codes must stay distinct per query type.
     */
    private static final int REQUESTCODE_DEFAULT = 1008;
    private static final int REQUESTCODE_PACK = 1011;
    private static final int REQUESTCODE_RANK = 1012;
    private static final int REQUESTCODE_SEARCH = 1013;
    private static final int REQUESTCODE_FLAG = 1001;
    private static final int REQUESTCODE_IDLIST = 2014;

    /**
     * Not assigned in this class; callers rely on it being set before any query method is used.
     */
    private static BookListLoader instance;
    private int requestCode;
    /**
     * Holds at most one callback per request code: each query removes the old entry before putting
     * the new one, so a second call of the same type replaces the first caller's callback.
     */
    private HashMap<Integer, RequestCallback> cache;
    private int extraValue;
    private int errorCount;

    /**
     * 根据关键词搜索
     *
     * @param key      关键词
     * @param callback 回调接口
     */
    public final void queryByKeyword(final String key,
                                     final RequestCallback callback) {
        // requestCode is a shared field, so it must be set before it is read as both the cache key
        // and the request id below; concurrent queries of different types could interleave here.
        requestCode = REQUESTCODE_SEARCH;
        step();
        step();
        HashMap<Integer, RequestCallback> map = cache;
        int code = requestCode;
        step();
        step();
        step();
        step();
        map.remove(code);
        step();
        step();
        map = cache;
        code = requestCode;
        step();
        step();
        // A null callback is stored as is; HashMap accepts null values.
        map.put(code, callback);
        step();
        step();
        String base = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc8a22b77d4cba2809c0945854d7eaf218a8eab7375a156646d15fb6e990d0199c316afefeb61ff31bbb61efc0f81fae01d6cc5acbfc08c16d92abc261c434f6ac0ff50473768e0d7ec059f0873134fe1e01f9755a9f781af1f8ccf9d7cc5058d2b68ba7dc7a5d677ca3e19fc7050bdf3643c47e5160671447ada3f7bd1eabc27bc71d9e1a9f1e1dc9f41f80deb4a84f6acaf398a8c6923a40d718729712d269bdac80d19556299a6b5024ace5e06137c912be1c8fd04f4f8176c5bc18ecdba290b8cd6c6b860e41f2c26b6598bee851a57c7428b1a9bcff814669fb83cad4e6110e76c1bdafaa4b021880bc54bbf89182");
        step();
        base = AESUtils.decrypt(base);
        step();
        base = AESUtils.decrypt(base);
        StringBuilder what = new StringBuilder(base);
        step();
        step();
        what.append('&');
        step();
        step();
        String segment = AESUtils.decrypt(AESUtils.decrypt("73cb69e14f3d777e4fb673e99df986d7d972894e914c3294e739998d9dd65de2abc6073211431a910eb57eb604f8eeac40f0d70afa07e814080bf3b2b01abb12b993063a14b9899b7f7bdc21469440bb9d7a66fb5bd784c92ec701398abae8c2c47001490a5ee6ce9d2a1ca05d203c6e"));
        step();
        segment = AESUtils.decrypt(segment);
        step();
        step();
        what.append(segment);
        step();
        step();
        String suffix = AESUtils.decrypt("2e4385b60562b8634ff531dbd07a40e6");
        step();
        what.append(suffix);
        step();
        step();
        // The single-argument URLEncoder.encode uses the platform default charset; a null key
        // throws NullPointerException after the callback has already been registered.
        String encodedKey = URLEncoder.encode(key);
        step();
        what.append(encodedKey);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        step();
        String url = what.toString();
        RequestMode mode = RequestMode.ALTERNATE;
        step();
        // Search and id-list requests use RequestMode.ALTERNATE; the other queries use the
        // three-argument constructor.
        HttpRequest2 request = new HttpRequest2(requestId, url, mode, this);
        step();
        manager.enqueue(request, true);
    }

    /**
     * 根据id列表获取书籍
     *
     * @param ids      id列表
     * @param callback 回调接口
     */
    public final void queryByIdList(List<String> ids,
                                    final RequestCallback callback) {
        // The callback is registered before the URL is built, so an exception while building
        // leaves it in cache with no request sent.
        requestCode = REQUESTCODE_IDLIST;
        step();
        HashMap<Integer, RequestCallback> map = cache;
        int code = requestCode;
        step();
        step();
        map.remove(code);
        map = cache;
        code = requestCode;
        step();
        step();
        map.put(code, callback);
        step();
        step();
        String base = AESUtils.decrypt("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11fb65de9fbce257a5d5689d1aa0e8156ef6aac044c564d691d4c193abfc8a98f341b6098e62a5c99ed81cfe4db7d4604c757dd0abc85b6f07fee1fd802f4d6be6991ca3deaa488a757932a790af6dfb8ec3a777d3cd84c97cececffaae8bd609cdf60bf88c484464c2a3317034cca48d41");
        step();
        base = AESUtils.decrypt(base);
        step();
        step();
        StringBuilder buffer = new StringBuilder(base);
        step();
        buffer.append('&');
        step();
        step();
        String segment = AESUtils.decrypt("553b82036ae1f4e5dcbb129eb941d48c478ea56adbf6880a2f41f58aeae8247466d37a236bc4bd173fb23919e8751d67afe02ac25298a1be20b7793be610c53fac5c583ff83f919ca1f9e35e5dbc618748abd0438ae7dae1c40baf1435f16e4584f8ec2cec5f31233ff549022ca16ed4");
        step();
        segment = AESUtils.decrypt(segment);
        step();
        step();
        segment = AESUtils.decrypt(segment);
        step();
        step();
        buffer.append(segment);
        String prefix = AESUtils.decrypt("20cf5548ef84adde27d7bdd1caded6eeb4bdd008f28cd1eb166a2c409355097292d284df88e711ebe9fee7e44ef21888a9bcba581d34caf1563f876b2b5d6fab249d2da2c3911e2922f8fd794896e6a588550c60e2ebb3f121d0c604d669baacd864c542d16da517488a6e8415c801dd");
        step();
        step();
        prefix = AESUtils.decrypt(AESUtils.decrypt(prefix));
        step();
        buffer.append(prefix);
        // 逐个拼接编码后的id，相邻id之间加入编码后的分隔符
        for (int i = 0; ; i++) {
            step();
            if (i >= ids.size()) {
                break;
            }
            step();
            step();
            String id = ids.get(i);
            step();
            step();
            buffer.append(URLEncoder.encode(id));
            // The separator is added only between ids, so three ids yield id1, sep, id2, sep, id3
            // with no trailing separator.
            if (i < (ids.size() - 1)) {
                step();
                String delimiter = AESUtils.decrypt("a4dc1b6c4ed6b2446126acb8b9bc5f7e748b6b5dbaa254ec451dac6dcf125da62c1156305675f51d5a2f70427de89101");
                step();
                // The separator is URL-encoded like the ids, so it reaches the server as part of
                // one parameter value.
                buffer.append(URLEncoder.encode(AESUtils.decrypt(delimiter)));
            }
        }
        step();
        String countSegment = AESUtils.decrypt("1ba2196d9ede907fb23269041548762c8c162474b3296bc75a1417194485d1e822b2c29632b4b05986eba6068bfe4574642d7ce8defb8a7cbb1f62becc297658ef77da7340c9d7b4e4e26828b0343b0e178236489b61d03c8fc349abe383765c7c030308e339a01d02366b2d5c2218d4");
        step();
        step();
        countSegment = AESUtils.decrypt(AESUtils.decrypt(countSegment));
        step();
        step();
        // The appended count is the number of ids, not the length of the joined string.
        buffer.append(countSegment).append(ids.size());
        step();
        step();
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        step();
        String url = buffer.toString();
        RequestMode mode = RequestMode.ALTERNATE;
        step();
        step();
        HttpRequest2 request = new HttpRequest2(requestId, url, mode, this);
        step();
        manager.enqueue(request, true);
    }

    /**
     * 分页获取列表数据
     *
     * @param flag     为true时重置计数，从头开始请求
     * @param callback 回调
     */
    public final void queryByFlag(boolean flag,
                                  RequestCallback callback) {
        // Passing true restarts paging; with false the page is taken from whatever
        // SharedCounter.sharedCount currently holds.
        if (flag) {
            SharedCounter.sharedCount = 0;
        }
        requestCode = REQUESTCODE_FLAG;
        step();
        step();
        HashMap<Integer, RequestCallback> map = cache;
        int code = requestCode;
        step();
        map.remove(code);
        step();
        map = cache;
        code = requestCode;
        step();
        step();
        step();
        map.put(code, callback);
        step();
        step();
        String base = AESUtils.decrypt("81e346074ea960d941737d3ff51148ffb4e6a1d4b42754a3853b3d5793b96045b822d77e18b3bd5c287687682e267d8ee1acdd67084d2cb6fd8869125598c5a0");
        step();
        step();
        StringBuilder what = new StringBuilder(base);
        step();
        step();
        what.append('&');
        step();
        step();
        String segment = AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d");
        step();
        step();
        what.append(segment);
        // The page sent is one more than the shared counter, so after a reset the first request
        // asks for page 1. The counter is not advanced here.
        int next = SharedCounter.sharedCount + 1;
        step();
        step();
        what.append(next);
        String suffix = AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6");
        step();
        suffix = AESUtils.decrypt(suffix);
        step();
        step();
        suffix = AESUtils.decrypt(suffix);
        step();
        what.append(suffix);
        // extraValue is not set in this class, so its default 0 is sent unless other code assigns
        // it.
        int value = extraValue;
        step();
        step();
        what.append(value);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        step();
        String url = what.toString();
        HttpRequest2 request = new HttpRequest2(requestId, url, this);
        step();
        step();
        manager.enqueue(request, true);
    }


    /**
     * 根据排行代码获取排行列表
     *
     * @param index    排行代码
     * @param callback 回调
     */
    public final void queryByCode(final int index,
                                  RequestCallback callback) {
        requestCode = REQUESTCODE_RANK;
        step();
        step();
        HashMap<Integer, RequestCallback> map = cache;
        int code = requestCode;
        step();
        step();
        step();
        map.remove(code);
        map = cache;
        code = requestCode;
        step();
        step();
        step();
        step();
        map.put(code, callback);
        step();
        String base = AESUtils.decrypt("81e346074ea960d941737d3ff51148ff375a9a71045232cc9a12cd74db2879bff1b0fbe84304e556d0cd57a0f454c969566dbf47710b2ed74d8e7af1ee8370d7");
        step();
        step();
        // The builder is chained so the separator follows the base directly, as in the other
        // methods.
        StringBuilder what = new StringBuilder(base).append('&');
        String segment = AESUtils.decrypt("4a0013bec7960be97b9581297878abee");
        step();
        what.append(segment).append(index);
        step();
        step();
        what.append(AESUtils.decrypt("2a83a3e746026ae03086b9c4f3314491"));
        step();
        // The page size for rank lists is fixed at 10.
        what.append(10);
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        String url = what.toString();
        HttpRequest2 request = new HttpRequest2(requestId, url, this);
        step();
        step();
        // Rank and default lists are enqueued with false while the other queries pass true.
        manager.enqueue(request, false);
    }


    /**
     * 获取默认书籍列表，只需要传入回调接口即可
     */
    public final void queryDefault(RequestCallback callback) {
        requestCode = REQUESTCODE_DEFAULT;
        HashMap<Integer, RequestCallback> map = cache;
        int code = requestCode;
        step();
        map.remove(code);
        step();
        map = cache;
        code = requestCode;
        step();
        step();
        map.put(code, callback);
        step();
        String base = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc3617cfcd8cb23ce7ed14cf181ead6230803c97f8c3b7b0770983317673d76cf01cb10bcaa882fc12e426f75dd33a3493a2d5286e8313866f22f58a834a58b31233c5b21e495e16afa9d034058423afb03fba44056c37cf6f62b242d972825e700f1a8fd27a572383001536709d45aef26807579920040180f12a111b8fed7c5f98407b0a5a544db0661195648f981d115601a9454dc2e5e408de7ed5b970b485db6d6402cde0a68eb0bb0e55bc49566e486f9fe6f80a3dc20363834ff509f50fb508b7749681d22367f6f47e2397de346882aa7d37afef874afc0449ee4cacf2a91844dd368b256c14b6032820597f7d");
        step();
        step();
        base = AESUtils.decrypt(base);
        step();
        step();
        base = AESUtils.decrypt(base);
        step();
        StringBuilder what = new StringBuilder(base);
        step();
        step();
        what.append('&');
        step();
        String segment = AESUtils.decrypt("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff");
        step();
        step();
        segment = AESUtils.decrypt(segment);
        step();
        segment = AESUtils.decrypt(segment);
        step();
        what.append(segment);
        // Like queryByFlag, the value sent is one more than the stored counter, and the counter is
        // left unchanged.
        int level = IntHolder.level + 1;
        step();
        what.append(level);
        step();
        step();
        String suffix = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6")));
        step();
        what.append(suffix);
        // errorCount is only read here; nothing in this class changes it.
        int errors = errorCount;
        step();
        what.append(errors);
        step();
        step();
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        String url = what.toString();
        step();
        HttpRequest2 request = new HttpRequest2(requestId, url, this);
        step();
        step();
        manager.enqueue(request, false);
    }


    /**
     * 从组接口获取书籍列表
     *
     * @param tag      高16位与低16位分别作为两个id，为null时沿用上次的值
     * @param callback 回调
     */
    public final void queryPacked(Integer tag, RequestCallback callback) {
        // A null tag keeps the ids from the previous call, so the first call should pass a tag or
        // the static defaults are sent.
        if (tag != null) {
            // A new tag resets firstId, so the URL below carries firstId + 1 = 1.
            IdHolder.firstId = 0;
            // Low 16 bits give thirdId: tag 0x00030005 gives thirdId 5.
            IdHolder.thirdId = tag.intValue() & 0xffff;
            step();
            step();
            // The arithmetic shift keeps the sign, so a negative tag yields a negative secondId;
            // 0x00030005 gives secondId 3.
            IdHolder.secondId = tag.intValue() >> 16;
        }
        requestCode = REQUESTCODE_PACK;
        HashMap<Integer, RequestCallback> map = cache;
        int code = requestCode;
        step();
        map.remove(code);
        map = cache;
        code = requestCode;
        step();
        step();
        map.put(code, callback);
        step();
        step();
        String base = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc5aa8348c2c28e49ae24477719b144aa0a333a93909d3e3fe3a066bca18ba689fe6b6477b5b640aa5cb18025fd368c3825eeac79f1b04ce8fcbc42188922cd3fb83196f3115dddbd90460953dead97ddbd6197c37c81e5015074cfcb0489a783b2b13c5726e0adb9ec5d549442746f6c63d8b172d35162a40953207049b407ece4136e12b3f2b67b29baf6c48d6de495bd4ccaa6e61b2344ee7bd571c9b69b41707df7caaf026cf2404a59d8bd17b93021e69b217d6c0e594c0e311eb6c6f11a2c12a233eb452ead1e0c11f1435131dd9972fe4181b68f8e218d515c42672f7c9dd2f9fb08c6815a86dd9cd819ebc9b32");
        step();
        base = AESUtils.decrypt(base);
        step();
        step();
        base = AESUtils.decrypt(base);
        step();
        step();
        StringBuilder what = new StringBuilder(base);
        step();
        what.append('&');
        step();
        step();
        String segment = AESUtils.decrypt("1be2d0250c0cc638dfaa3b481c882f859af988b5701c0b845d22912804adbb6309743bc4bacb05cf329a9273c01d6959");
        step();
        segment = AESUtils.decrypt(segment);
        step();
        // firstId is sent one-based, matching the +1 convention of the other paged queries.
        what.append(segment).append(IdHolder.firstId + 1);
        step();
        step();
        String suffix = AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6")));
        step();
        step();
        what.append(suffix);
        int value = extraValue;
        step();
        step();
        // secondId and thirdId are each placed after their own decrypted parameter name, in that
        // order.
        what.append(value).append(AESUtils.decrypt("32824296236b36c687b18c289df77183"))
                .append(IdHolder.secondId).append(AESUtils.decrypt("dee08589467bc240584438eb86e84c3b"));
        int thirdId = IdHolder.thirdId;
        step();
        what.append(thirdId);
        step();
        HttpRequestManager manager = HttpRequestManager.getInstance();
        int requestId = requestCode;
        String url = what.toString();
        step();
        HttpRequest2 request = new HttpRequest2(requestId, url, this);
        step();
        manager.enqueue(request, true);
    }
}
