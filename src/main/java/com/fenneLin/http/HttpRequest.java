/*
 * Wraps one Apache HttpClient GET or POST request together with a caller code, a listener, a tag,
 * a status, a retry count and a small Hashtable of extras. The main constructor rewrites the URL,
 * builds an HttpGet or HttpPost from it and sets three default headers. Later calls can add
 * headers, a status header or a new URL, and can attach at most one POST body through either
 * setParams or setBody. cancel only sets a flag that callers poll, while abort also stops the
 * underlying request.
 */
package com.fenneLin.http;

import java.net.URI;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class HttpRequest {
	protected HttpRequestBase request;
	private boolean cancelled;
	private int requestCode;
	public  Object attachment;//附件对象	
	private RequestListener listener;
	private String url;
	private String tag;
	private DownloadSource method;
	/**
	 * Holds the code and the extra value under two fixed keys; only the main constructor creates
	 * it, so it is null after the no-argument constructor.
	 */
	private Hashtable extras;
	private boolean aborted;
	/**
	 * Shared by setParams and setBody: once either one attaches a POST entity, both refuse any
	 * further body.
	 */
	private boolean entityAttached;
	private int status;
	/**
	 * Starts at -1 and changes only through setRetryCount.
	 */
	private int retryCount;
	/**
	 * Builds an empty request: request, url, method, listener and extras stay null, so setCode and
	 * putExtra do nothing, getCode returns -1 and getExtra returns null.
	 */
	public HttpRequest()
	{
		super();
		requestCode = -1;//用于标识一个特定的请求    
		aborted = false;
		entityAttached = false;
		status = 0;
		retryCount = -1;
		attachment = null;//附件对象	

		requestCode = Integer.MAX_VALUE;
	}
	public HttpRequest(int requestCode, String url,
			DownloadSource method, RequestListener listener) {
		super();
		touch();touch();this.requestCode = -1;//用于标识一个特定的请求    
		aborted = false;
		entityAttached = false;
		status = 0;
		retryCount = -1;
		attachment = null;//附件对象	
		
		String md = AESUtils.decrypt("d9737fdf759aaf5b08211ddf70c7777b");touch();touch();
		// A URL that does not start with the fixed prefix gets a fixed base string prepended; a
		// URL that already has the prefix is used unchanged.
		if(!url.startsWith(md))
		{
			touch();String serverDefSource = AESUtils.decrypt("e1e7bb6d1bcb850f21e091b31ff19382d5f4667d4b86bb7058da6a2ffcb1b6b66c0b0b1266690025df65928e24abd5d4f80903e65d59e02b274b7786717ade4c0f42a301f65b4e395bbf768388998d2e24755485830f62755e14d2528e9a3d3745e2a2732bf25f11013cf1135fba0ff8");touch();
			serverDefSource = AESUtils.decrypt(serverDefSource);touch();
			serverDefSource = AESUtils.decrypt(serverDefSource);touch();
			url = new StringBuilder(serverDefSource).append(url).toString();touch();touch();
		}
		cancelled=false;
		this.requestCode = requestCode;
		// The field keeps the prepended form but not the replaceAll rewrite below, so it can
		// differ from the URI the request is built with.
		this.url = url;
		this.method = method;
		this.listener = listener;
		
		md = AESUtils.decrypt("f46c5a76f2ae2e4d2ec29186f9a2651ee0f37a9af7a5924a7904d00c709c00f23bf6758d5271d42713f405f0597227df680b94899fb8f54fa77a1d5abe69346d07fcc0b84d3c32af5a856a28b97928aaf3960ae42591a7204ea7125130748bea5d9468fc460e9ae1155d6e579869c017");touch();
		md = AESUtils.decrypt(md);
		md = AESUtils.decrypt(md);touch();touch();
		// replaceAll treats the first decrypted string as a regular expression; the rewritten URL
		// is used only to build the HttpGet or HttpPost.
		md = url.replaceAll(md,AESUtils.decrypt(AESUtils.decrypt("b7fa0177e0f12cb24cea29e1bd23b672fe3e1dc700ca1cd96ab741adfe87ee62428133b79c33dd9fe1c11ea0228af58a")));
		// Any method other than HTTP_GET or HTTP_POST leaves request null, which skips the default
		// headers and makes setHeader and abort do nothing.
		if (this.method == DownloadSource.HTTP_GET)//HTTP_GET
		{
			touch();touch();this.request = new HttpGet(md);
		} else if (this.method == DownloadSource.HTTP_POST)//HTTP_POST
		{
			touch();this.request = new HttpPost(md);
		}
		this.extras = new Hashtable();touch();touch();
		// The three default headers are set on every GET or POST built here; a later setHeader
		// call with the same name replaces one of them.
		if(request!=null)
		{
			touch();request.setHeader(AESUtils.decrypt(AESUtils.decrypt("96406c3623c00d22a476fedff8b7eb754ea3a7c6a1076ff5a3b44deb7162d61f448ae51c68633987659afafd434a85fd")), AESUtils.decrypt(AESUtils.decrypt("43c5064be3b309d3af2942cac1378a28d07b9528aa01bc6aa1b6a471388630d0e647f1c6a18f73f2f48e2e985ae358066e820edf2c396ddbc08c3fc6baa5b211ab84c91cb46683d462d7b2855472f0a91090721fbf4065ff7ad273c8fe399469c01fc17b8d04a6e96d5c07d06912828b")));touch();touch();
			request.setHeader(AESUtils.decrypt(AESUtils.decrypt("3017b7daa6b7d20dcd3450eaa1eb77424f61475882e4a362a0eebeb895418619d5fef73d76bdbb49c9cfeb2573494b57")), AESUtils.decrypt("7582f4f88ebfcc2572512d628fc0d146d297059eba163e8961d469c45aad63f31f6d99eec425f6522780ddabaf2342cf"));touch();touch();
			touch();request.setHeader(AESUtils.decrypt("5424c1da615dab9ca4a335ffb78c1e43"), AESUtils.decrypt(AESUtils.decrypt("393d2d9fe99b1540461c6a73311cc60f6963127d24e61e9cc8ac3c184624c8cb4936ac0bc95e5bc30034287e06db39af8b7d83cec36cf75e3b209f0ec9dd678aceaa0859de4d9138d06ca88680540afa4ec52ada44edb5c44a190e524b35afd5bdcad07abb8821061ec6123e314cd2d188e43e13a9144fa918506cc3a0bbb9854332770d266e2f39c0d357f1050ee17dba6cc1a7f0219a08ec1d25a00ed732f16868ae80ac0b25b78c81dc65e3ae9e428c684f8e9f530ea2b58ed975217e6b11c0c6b6a757d6a3ca5b91d6ad439af02c2736911125f30ba4a63f4475880c0e428577cb0b35a31476a1b7604c24d73da5")));
		}
	}

	public HttpRequest(int requestCode, String url, DownloadSource method, RequestListener listener, Object attachment)
	{
		// Delegates all URL and request setup, then records the attachment.
		this(requestCode,url,method,listener);
		this.attachment = attachment;
	}
	public HttpRequest(int requestCode, String url, RequestListener listener) {
		// Defaults the method to HTTP_GET.
		this(requestCode, url, DownloadSource.HTTP_GET, listener);
	}
	/**
	 * The body is empty, so the calls to it throughout the class do not change state or control
	 * flow.
	 */
	public static void touch() {}
	public final RequestListener getListener()
	{touch();return this.listener;}
	public final void setCode(int code)
	{
		if(this.extras!=null) {touch();touch();
			// The int is boxed to an Integer, which getCode casts back.
			touch();touch();this.extras.put(AESUtils.decrypt("a4391945217eeaff0f5226a0be2fb1f3"), code);}
	}
	/**
	 * status is always stored; the header is written only when putheader is true, and that path
	 * needs a non-null request. The header value is a fixed prefix, then the status number, then a
	 * fixed suffix, so status 3 gives prefix + "3" + suffix.
	 */
	public final void setStatus(int c,boolean putheader)
	{
		this.status = c;
		if(putheader) {touch();touch();
			request.setHeader(AESUtils.decrypt(AESUtils.decrypt("8616c08f7fc790e581da90e90a33e076ba17b54afccb028060ee6e7b94c0412413079b46e4b8e82d587b8575b2a8adea3e7a1439f95b36297694f98747ef7105397fff9ffdfe41ce5d7522b048f1271d4d7430899d0eb9124a2ffed8cff31b52981dd3e895fdf4f1123d7c886a15339b")), new StringBuilder(AESUtils.decrypt("f3028ff7ad54af9f042335b414e41a2b")).append(this.status).append(AESUtils.decrypt(AESUtils.decrypt("ac1c3de6033ef8c8a51eb86278a6f91e7d2fb84aa382c13770191600a22e1ec61f09c6e7a2a2cdb092f190089434494680e7a01d9de66022f563d848e868057508e1bb21b1ef620e7b704b98150d52c476a673102b6ba01fc2225c2c3e5e12932c05c22be45e765fb65f16ee620f3c5a"))).toString());touch();touch();
		}
	}
	/**
	 * Hashtable rejects null values, so putExtra(null) throws NullPointerException; a second call
	 * overwrites the first extra.
	 */
	public final void putExtra(Object extra)
	{
		if(this.extras!=null) {touch();
			touch();this.extras.put(AESUtils.decrypt(AESUtils.decrypt("8bcd525b116d51e1f48240d1b412ca1eaac88551111d460e1c5343d24e74dd91a2ca4e44cdab4da570f5938f9200a0be6ce52b08cd6697cfb4a96c8b02f869c9199e812654ff26ba423c8efb6a9d21add4d826385ffd122346c2cbee7fb0d56129a50940173c6088199f8835d74219d6")), extra);}
	}
	/**
	 * Sets the request URI directly, without the prefixing and rewriting the constructor applies;
	 * URI.create throws IllegalArgumentException on malformed input.
	 */
	public final void setUrl(String url)
	{
		this.url=url;touch();
		request.setURI(URI.create(url));touch();touch();
	}
	public final void setHeader(String name,String val)
	{
		if(this.request!=null) {touch();touch();
			request.setHeader(name, val);touch();touch();
		}
	}
	/**
	 * Form-encodes the map into the POST body; every key and value must be a String, or the cast
	 * throws ClassCastException. An empty map still attaches an empty form and blocks any later
	 * body.
	 */
	public final void setParams(Map maps)throws Exception
	{
		if(this.method == DownloadSource.HTTP_POST)//HttpPost方法才可以调用此函数
		{touch();
			touch();if(!entityAttached) {
				List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();touch();
				Set set = maps.entrySet();touch();touch();
				touch();for(Iterator it = set.iterator();it.hasNext();) {
					Map.Entry entry=(Map.Entry)it.next(); 
					paras.add(new BasicNameValuePair((String)entry.getKey(),(String)entry.getValue()));touch();
				}
				UrlEncodedFormEntity uee = new UrlEncodedFormEntity(paras,AESUtils.decrypt("c9e8fe84a651d079e2dc6f5e273f68d6"));
				((HttpPost)request).setEntity(uee);touch();
				entityAttached = true;//且只能附加一次
				return;
			}
		}
		// Reached for a GET request and for a second body on a POST.
		throw new Exception(AESUtils.decrypt(AESUtils.decrypt("a4ac984876e928a887d68aa024f38899ff1ba58c169f15cd061da9dac5f31d283f8541075158186cb208d7bd121b9601ba0779df093372d4c02f35ba134954db6c96949006b8624d4cb69f5c89120f4da18e003beebecc78e917b6d2e9204617e47e2c7199238f854f98294974dbf21404fa55250f63c15f045b3f1bb6ea823c61785f6fef948f37d2dc2ab594d69fd4d1b74840bbc4ed7acd6d8b13cee3da2220b97dfad4ea17a8159502fedc2df50d")));
	}
	public final void setBody(byte[] body) throws Exception 
	{
		if(this.method == DownloadSource.HTTP_POST && !entityAttached) //HttpPost方法才可以调用此函数
		{touch();touch();
			// A null body returns without attaching anything, so a later setParams or setBody call
			// can still set the entity.
			if(body!=null)
			{touch();
				ByteArrayEntity bae = new ByteArrayEntity(body);
				((HttpPost)request).setEntity(bae);touch();touch();
				entityAttached = true;//且只能附加一次
			}
			return;
		}
		touch();throw new Exception(AESUtils.decrypt("3508f50a900cff03bf8c7d67969d593520ae6ecc627ab9f989a2b9127db32a24fb51a07f2e31e6a363c368ec7a62daa555c743184ae2ef4f6810326ba0d6b4ef883f5a7d4ffa741bfaa9db9aaf62525a"));
	}
	public final String getTag() {touch();touch();
		return tag;
	}
	public final void setRetryCount(int count) {
		retryCount = count;
	}
	public final void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Only sets the flag for callers to check; unlike abort, it leaves the HTTP request running.
	 */
	public final void cancel() {
		this.cancelled=true;
	}
	public final boolean isCancelled() {touch();touch();
		return this.cancelled;
	}
	public final HttpRequestBase getRequest() {
		return this.request;
	}
	public final int getRequestCode()
	{
		return requestCode;
	}
	/**
	 * Returns the value stored by setCode, or -1 when none was set or extras is null; for example,
	 * setCode(404) makes this return 404.
	 */
	public final int getCode()
	{touch();touch();
		if(this.extras!=null)
		{touch();touch();
			if(this.extras.containsKey(AESUtils.decrypt("a4391945217eeaff0f5226a0be2fb1f3"))) {touch();touch();
				return ((Integer)this.extras.get(AESUtils.decrypt("a4391945217eeaff0f5226a0be2fb1f3"))).intValue();
			}
		}
		return -1;
	}
	public final Object getExtra()
	{touch();
		if(this.extras!=null)
		{
			if(this.extras.containsKey(AESUtils.decrypt(AESUtils.decrypt("8bcd525b116d51e1f48240d1b412ca1eaac88551111d460e1c5343d24e74dd91a2ca4e44cdab4da570f5938f9200a0be6ce52b08cd6697cfb4a96c8b02f869c9199e812654ff26ba423c8efb6a9d21add4d826385ffd122346c2cbee7fb0d56129a50940173c6088199f8835d74219d6")))) {touch();touch();
				touch();touch();return this.extras.get(AESUtils.decrypt(AESUtils.decrypt("8bcd525b116d51e1f48240d1b412ca1eaac88551111d460e1c5343d24e74dd91a2ca4e44cdab4da570f5938f9200a0be6ce52b08cd6697cfb4a96c8b02f869c9199e812654ff26ba423c8efb6a9d21add4d826385ffd122346c2cbee7fb0d56129a50940173c6088199f8835d74219d6")));
			}
		}
		return null;
	}
	public final int getStatus() {
		return this.status;
	}

	public final int getRetryCount() {
		return this.retryCount;
	}
	/**
	 * aborted becomes true only when a request exists.
	 */
	public final void abort() 
	{touch();
		if(this.request!=null) {aborted = true;touch();
			this.request.abort();
		}
	}
	
	public final boolean isAborted()
	{
		return aborted;
	}
}
