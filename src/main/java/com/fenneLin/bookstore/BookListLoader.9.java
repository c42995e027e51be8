package com.fenneLin.bookstore;
import java.util.HashMap;

import com.fenneLin.http.HttpManager;
import com.fenneLin.http.HttpRequest;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Builds list queries and sends them through HttpManager, with this object as the response
 * callback. Each request type has its own code, and only one listener per code is kept in the
 * cache.
 */
public final class BookListLoader implements com.fenneLin.http.HttpCallback
{
	/**
	 * Request codes also act as the keys into cache. Each value must stay distinct, or one request
	 * type's callback will replace another's.
	 */
	private static final int REQUEST_MORE = 1002;
	private static final int REQUEST_COUNTER = 1005;
	private static final int REQUEST_HOST = 1006;
	private static final int REQUEST_SIGN = 1007;
	private static final int REQUEST_TOKEN = 1009;
	private static final int REQUEST_DEFAULT = 1010;
	// callbacks keyed by request code
	private HashMap cache;
	private Invoker listener;
	/**
	 * Holds the code of the most recent request only. Each request method overwrites it before
	 * use, so a later call replaces the earlier value.
	 */
	private int requestCode;
	private int extraValue;
	private int errorCount;
	


	/**
	 * A non-null key starts a new listing from the first page. A null key reuses the stored key
	 * and position, which continues the previous listing.
	 */
	public final void requestWithHost(String key, Invoker callback)
	{
		if (key != null)
		{
			PrefHolder.position = 0;
			PrefHolder.key = key;
		}
		requestCode = REQUEST_HOST;
		checkpoint();
		checkpoint();
		// Removing and then putting means a repeated request of the same type replaces the earlier
		// callback. Only the newest caller for a code stays registered.
		cache.remove(requestCode);
		checkpoint();
		checkpoint();
		cache.put(requestCode, callback);
		checkpoint();
		checkpoint();
		String url = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc7cadd7d45f0edebf26490550dd0a1e3df112b13a25f915bdeda1d408202ed303e9bf92a7e619f0e71ed9fc7de3995f524ac815950b5409d341b2bc8b29b5b1cbd10fbb72850426711f0caba3a2339593af35f7a585190bf0ba7f34bbf3d47ac61e9f03c5da73c4051b1a76892a28dc0534ea8325e0b2606d670f480e6d6476dda7030182504c83e5f98026de4da3a1016ebd155a19daba426dc27b85c2c25ddde8431d92864c26291370c57d0a318eca0f777fd7941928a38627ac26e7ec332120352b2893711e97ddbbdbb2ecad1194df79e838de7efc2bbacba4d00a9a7da6475c27e9a8da4886661aec795282a722");
		checkpoint();
		checkpoint();
		// The value is passed through decrypt several times in a row. The number of passes must
		// stay as written, because each pass's output is the next pass's input.
		url = AESUtils.decrypt(url);
		checkpoint();
		url = AESUtils.decrypt(url);
		StringBuilder sb = new StringBuilder(url).append('&');
		url = AESUtils.decrypt("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff");
		checkpoint();
		url = AESUtils.decrypt(url);
		checkpoint();
		checkpoint();
		sb.append(AESUtils.decrypt(url));
		checkpoint();
		// The stored position counts from zero but is sent counting from one. For example, a
		// position of 0 is sent as 1.
		sb.append(PrefHolder.position + 1);
		url = AESUtils.decrypt("46fd797b8e28bc0832c26313d0b9c88a");
		checkpoint();
		sb.append(url).append(extraValue);
		url = AESUtils.decrypt("634e7fbc42c75aa049280f93f8fdf55a");
		checkpoint();
		checkpoint();
		sb.append(url);
		checkpoint();
		// A null stored key is appended as the text "null", because StringBuilder does that for
		// null references.
		sb.append(PrefHolder.key);
		checkpoint();
		HttpManager manager = HttpManager.getInstance();
		String query = sb.toString();
		checkpoint();
		HttpRequest request = new HttpRequest(requestCode, query, this);
		checkpoint();
		checkpoint();
		// Host, sign, more and token requests are enqueued with true, while default and counter
		// requests use false. Keep each flag with its request type when editing.
		manager.enqueue(request, true);
	}
	
	/**
	 * When isRefresh is true, paging restarts at the first page. When it is false, the current
	 * GlobalCounter.page is reused as it stands.
	 */
	public final void requestWithFlag(boolean isRefresh, Invoker callback)
	{
		if (isRefresh)
		{
			GlobalCounter.page = 0;
		}
		requestCode = REQUEST_MORE;
		checkpoint();
		checkpoint();
		cache.remove(requestCode);
		checkpoint();
		checkpoint();
		checkpoint();
		checkpoint();
		cache.put(requestCode, callback);
		checkpoint();
		String url = AESUtils.decrypt("81e346074ea960d941737d3ff51148ff59992e21a3e90e96018ec165ccb0db6fa93e85423d5015327ff9a0ea827961f7d5fd5e3aade1035e44e6e44bed23de66");
		StringBuilder sb = new StringBuilder(url);
		checkpoint();
		checkpoint();
		sb.append('&').append(AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d"));
		checkpoint();
		// The page number is sent counting from one, so a page value of 2 goes out as 3.
		sb.append(GlobalCounter.page + 1);
		checkpoint();
		url = AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6");
		checkpoint();
		checkpoint();
		url = AESUtils.decrypt(url);
		checkpoint();
		sb.append(AESUtils.decrypt(url));
		checkpoint();
		checkpoint();
		sb.append(extraValue);
		checkpoint();
		checkpoint();
		HttpManager manager = HttpManager.getInstance();
		String query = sb.toString();
		checkpoint();
		manager.enqueue(new HttpRequest(requestCode, query, this), true);
	}
	
	/**
	 * This request always resets CounterHolder.page before building the query. It therefore always
	 * asks for the first page, sent as 1.
	 */
	public final void requestDefault(Invoker callback)
	{
		CounterHolder.page = 0;
		requestCode = REQUEST_DEFAULT;
		checkpoint();
		cache.remove(requestCode);
		checkpoint();
		checkpoint();
		checkpoint();
		checkpoint();
		checkpoint();
		cache.put(requestCode, callback);
		String str = AESUtils.decrypt("81e346074ea960d941737d3ff51148ff465b4d6315c37b772f192c228cc9d9c4ed363f599ae214a3045d37d05af30f1d0b767a19d42692ae2dc08a890d29ee01");
		checkpoint();
		StringBuilder sb = new StringBuilder(str);
		checkpoint();
		checkpoint();
		sb.append('&');
		checkpoint();
		str = AESUtils.decrypt("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff");
		checkpoint();
		checkpoint();
		str = AESUtils.decrypt(str);
		checkpoint();
		checkpoint();
		sb.append(AESUtils.decrypt(str)).append(CounterHolder.page + 1);
		checkpoint();
		str = AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6");
		checkpoint();
		checkpoint();
		str = AESUtils.decrypt(str);
		checkpoint();
		checkpoint();
		str = AESUtils.decrypt(str);
		checkpoint();
		checkpoint();
		sb.append(str);
		checkpoint();
		sb.append(extraValue);
		HttpManager manager = HttpManager.getInstance();
		checkpoint();
		String query = sb.toString();
		checkpoint();
		HttpRequest request = new HttpRequest(requestCode, query, this);
		checkpoint();
		manager.enqueue(request, false);
	}
	
	/**
	 * This follows the same pattern as requestWithHost but uses TextHolder. A null key keeps the
	 * previously stored text and index.
	 */
	public final void requestWithSign(String key, Invoker callback)
	{
		if (key != null)
		{
			TextHolder.index = 0;
			TextHolder.text = key;
		}
		requestCode = REQUEST_SIGN;
		checkpoint();
		checkpoint();
		checkpoint();
		checkpoint();
		cache.remove(requestCode);
		checkpoint();
		checkpoint();
		checkpoint();
		checkpoint();
		checkpoint();
		cache.put(requestCode, callback);
		String url = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc99d14b3ae4ca3c58bab8dca22884d080a6e796a237640c4c6d375bd331221d53e906f46cbb407de37d3c64d59faf0e3e80b762a65dd577f4fb0a7b46f79d34f3e590fad274e510f34ae5dd858eb51bd8e363bee895dbd910247d6c87d8ec9335eb5cf1cb49b5fed79965dd8d526a9411c815e9bdaad0ec4a7cef0ef5134c95e0e2d034a4866219923ea41df5cf9f42c8755599c3de5d43e2bbcd747fe6de08a4ee8092664984d4d9020169a8030f09d7c527b97f0e84aa883f8b6e8fc9b8afe136cf02f7f44bcb8cfba05001b79b0c97161c6d65b53ef92933d3be1e93ef730e64b8767764ff79b9ce00ec747724fd21");
		checkpoint();
		// Two nested decrypt calls run here, and their order and count must stay as written.
		url = AESUtils.decrypt(AESUtils.decrypt(url));
		checkpoint();
		checkpoint();
		StringBuilder sb = new StringBuilder(url);
		checkpoint();
		sb.append('&');
		url = AESUtils.decrypt("1be2d0250c0cc638dfaa3b481c882f859af988b5701c0b845d22912804adbb6309743bc4bacb05cf329a9273c01d6959");
		checkpoint();
		checkpoint();
		url = AESUtils.decrypt(url);
		checkpoint();
		checkpoint();
		// The index is sent counting from one, so an index of 0 is sent as 1.
		sb.append(url).append(TextHolder.index + 1);
		url = AESUtils.decrypt("46fd797b8e28bc0832c26313d0b9c88a");
		checkpoint();
		checkpoint();
		sb.append(url);
		checkpoint();
		checkpoint();
		sb.append(extraValue);
		checkpoint();
		checkpoint();
		url = AESUtils.decrypt("1bea2c1e151f8747b681ba9835142018244cf9da6486dfbe1773f7f5dca927ab17dee893179344361b48dd5bed6cc68e");
		checkpoint();
		url = AESUtils.decrypt(url);
		checkpoint();
		sb.append(url);
		checkpoint();
		checkpoint();
		sb.append(TextHolder.text);
		HttpManager manager = HttpManager.getInstance();
		checkpoint();
		String query = sb.toString();
		checkpoint();
		manager.enqueue(new HttpRequest(requestCode, query, this), true);
	}
	
	/**
	 * If isRefresh is false, FlagHolder.page keeps its current value. A true value resets it to
	 * the first page.
	 */
	public final void requestWithCounter(boolean isRefresh, Invoker callback)
	{
		if (isRefresh)
		{
			FlagHolder.page = 0;
		}
		requestCode = REQUEST_COUNTER;
		cache.remove(requestCode);
		checkpoint();
		checkpoint();
		cache.put(requestCode, callback);
		checkpoint();
		String url = AESUtils.decrypt("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc7cadd7d45f0edebf26490550dd0a1e3df112b13a25f915bdeda1d408202ed303e9bf92a7e619f0e71ed9fc7de3995f524ac815950b5409d341b2bc8b29b5b1cbd10fbb72850426711f0caba3a2339593af35f7a585190bf0ba7f34bbf3d47ac61e9f03c5da73c4051b1a76892a28dc0534ea8325e0b2606d670f480e6d6476dda7030182504c83e5f98026de4da3a1016ebd155a19daba426dc27b85c2c25ddde8431d92864c26291370c57d0a318eca0f777fd7941928a38627ac26e7ec332120352b2893711e97ddbbdbb2ecad1194df79e838de7efc2bbacba4d00a9a7da6475c27e9a8da4886661aec795282a722");
		checkpoint();
		url = AESUtils.decrypt(AESUtils.decrypt(url));
		StringBuilder sb = new StringBuilder(url);
		checkpoint();
		sb.append('&');
		checkpoint();
		checkpoint();
		url = AESUtils.decrypt("d752f8109bd56a0c60a9a8e0e0bab41d");
		checkpoint();
		sb.append(url).append(FlagHolder.page + 1);
		checkpoint();
		sb.append(AESUtils.decrypt(AESUtils.decrypt("ea87a0e6ec4b54955c0e72b8add9c30d890541eab095401f0b508a03473a78d86ba0a49b83e7817a64e441565221f63f")));
		checkpoint();
		checkpoint();
		// Unlike the other requests, this query ends with errorCount rather than extraValue.
		sb.append(errorCount);
		checkpoint();
		HttpManager manager = HttpManager.getInstance();
		String query = sb.toString();
		manager.enqueue(new HttpRequest(requestCode, query, this), false);
	}

	/**
	 * A non-null key resets LabelHolder to the first page and stores the key as its label. A null
	 * key continues with the previous label and page.
	 */
	public final void requestWithToken(String key, Invoker callback)
	{
		if (key != null)
		{
			LabelHolder.page = 0;
			LabelHolder.label = key;
		}
		requestCode = REQUEST_TOKEN;
		checkpoint();
		checkpoint();
		cache.remove(requestCode);
		checkpoint();
		checkpoint();
		checkpoint();
		cache.put(requestCode, callback);
		checkpoint();
		checkpoint();
		String url = AESUtils.decrypt("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11f83d724ad25cb2e79791d6e837c9b38b00658ef01d0d2e1bcde33d029ca560234eec0534b43b18139407e57171dc6205eeab8e3d8ab58ccedaa3e774a97b8dba9634b0d0c0856f12a3ec53ff40250181a724725a9616c763bda70b7d1c5d23b2f8dcf9def1f5f5c3bea9e7dd7acce802f");
		checkpoint();
		checkpoint();
		url = AESUtils.decrypt(url);
		checkpoint();
		checkpoint();
		StringBuilder sb = new StringBuilder(url);
		checkpoint();
		checkpoint();
		sb.append('&');
		checkpoint();
		url = AESUtils.decrypt("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff");
		checkpoint();
		checkpoint();
		url = AESUtils.decrypt(url);
		checkpoint();
		url = AESUtils.decrypt(url);
		checkpoint();
		checkpoint();
		sb.append(url).append(LabelHolder.page + 1);
		checkpoint();
		checkpoint();
		// Together with the decrypt call on the next append, this value goes through three passes
		// of decrypt in total.
		url = AESUtils.decrypt(AESUtils.decrypt("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6"));
		checkpoint();
		checkpoint();
		sb.append(AESUtils.decrypt(url));
		checkpoint();
		checkpoint();
		sb.append(extraValue);
		checkpoint();
		url = AESUtils.decrypt("e898d076c1ebba6c91b3b1fcb7e03fd9496e454f4489e33262aaf539ed9424b2f06086a2c83369350a6079d3b3a5a89a");
		checkpoint();
		checkpoint();
		sb.append(AESUtils.decrypt(url));
		checkpoint();
		// The label goes last in the query string, and a null label is appended as the text
		// "null".
		sb.append(LabelHolder.label);
		checkpoint();
		HttpManager manager = HttpManager.getInstance();
		checkpoint();
		String query = sb.toString();
		manager.enqueue(new HttpRequest(requestCode, query, this), true);
	}
	

	
}
