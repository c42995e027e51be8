/*
 * Sets up one shared HTTP client for the app and hands requests to it on background threads.
 * getInstance builds the client once, with pooled thread-safe connections, fixed timeouts and
 * automatic redirects turned off. Requests run either straight away on a pool of five threads
 * through execute, or in order through a RequestDispatcher started by enqueue. Every request
 * shares one HttpContext and cookie store. Results come back as messages through postMessage and
 * TaskHandler.
 */
package com.fenneLin.http;

import android.os.Message;
import android.util.Log;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.CookieStore;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

public final class HttpRequestManager {
	private static HttpRequestManager instance = null;
	private TaskHandler handler = null;
	/**
	 * Package-private so RequestTask can run requests on it directly; several threads use it at
	 * once.
	 */
	AbstractHttpClient client = null;
	/**
	 * Created on first use by getHttpContext and then reused for every request, so cookies carry
	 * over from one request to the next.
	 */
	private HttpContext httpContext = null;
	private CookieStore cookieStore = null;
	
	/**
	 * Null until the first execute call.
	 */
	private ExecutorService executor = null;
	/**
	 * Null until the first enqueue call, and set back to null by stop.
	 */
	private RequestDispatcher dispatcher = null;
	
	/** The store's host: the setting store.server (the local stand-in server of stubs/ by default). */
	public static String storeServer() {
		// Without the property set, requests go to port 8765 on the local machine.
		return System.getProperty("store.server", "http://127.0.0.1:8765");
	}

	private HttpRequestManager()
	{		
		HttpParams params = new BasicHttpParams();
		
		// Sets a client parameter whose name and value both come from AESUtils.decrypt.
		params.setParameter(AESUtils.decrypt(
				AESUtils.decrypt("a1a9465663dfe168f9147aa4b9b248e11b7eb7e43c25eee4ddfcfec555efe685104e7528c1d20f0a83fdb85d5a396050d27f1bfbf2c7add83b1faf92192be27f3eecc72c7b2080daf1bba8a3fa8e1abb")),
				AESUtils.decrypt("dc7d0d675f8e5ad3ad403a6325d708b5"));          

		// The store's addresses are relative; they go to the host storeServer() names.
		URI server = URI.create(storeServer());
		// Plain sockets are registered below under their hidden scheme name; the host uses it too.
		params.setParameter(ClientPNames.DEFAULT_HOST, new HttpHost(server.getHost(), server.getPort(), AESUtils.decrypt("624d4c96e5594eaaa7be2d49d8309ec0")));

        //设置http协议的 版本
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		//设置http协议的内容编码 
		HttpProtocolParams.setContentCharset(params,AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("dad5a215270c48017319ceecde1b083a20fe59c039c9691658b0b7879d47fd1af3e704351fa84a8afa595e3992175f0464597960f73b2d1ead27e91c6417f63cea726e74bbc12c6e701bd779eed0e4acd110f811c7b4692202d2038ca9f532538113dffca678720c313834b72cbe2454"))));
		//设置元素字符集编码
		HttpProtocolParams.setHttpElementCharset(params, AESUtils.decrypt("c9e8fe84a651d079e2dc6f5e273f68d6"));
		// Lets requests with a body send an Expect: 100-continue header and wait for the server's
		// reply before sending the body.
		HttpProtocolParams.setUseExpectContinue(params, true);
		//从连接池中取连接超时设置时间
		ConnManagerParams.setTimeout(params, 10000);
		//设置连接池总连接数
		final int MAX_TOTAL_CONNECTIONS = 100;
		// Caps the pool at 100 open connections across all hosts.
		ConnManagerParams.setMaxTotalConnections(params, MAX_TOTAL_CONNECTIONS);
		//设置每个路由的同一时间最大并发连接数
		final int MAX_ROUTE_CONNECTIONS = 100;
		ConnPerRouteBean connPerRoute = new ConnPerRouteBean(MAX_ROUTE_CONNECTIONS);
		// The per-route limit equals the total, so requests to a single host can use the whole
		// pool.
		ConnManagerParams.setMaxConnectionsPerRoute(params, (org.apache.http.conn.params.ConnPerRoute)connPerRoute);		
		
		//设置连接超时
		final int CONNECTION_TIMEOUT = 60 * 1000;
		HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT);
		//请求超时
		final int SO_TIMEOUT = 60 * 1000;
		// The connect and read timeouts are both 60 s, while waiting for a free pooled connection
		// gives up after 10 s.
		HttpConnectionParams.setSoTimeout(params, SO_TIMEOUT);

		//设置需要支持的协议和端口
		SchemeRegistry registry = new SchemeRegistry();
		// Plain sockets use default port 80, and SSL sockets registered next use 443.
		registry.register(new Scheme(AESUtils.decrypt("624d4c96e5594eaaa7be2d49d8309ec0"), PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme(AESUtils.decrypt("c27c88d60c6c1fa4fd6aabccb497b96d"), SSLSocketFactory.getSocketFactory(), 443));
		// The thread-safe connection manager is needed because the executor threads and the
		// dispatcher all share this one client.
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
		// Redirects are not followed automatically, so a 301 or 302 reaches RequestTask, which
		// follows it itself.
		client.setRedirectHandler(new NoRedirectHandler(this));
		// Every message from postMessage goes through this handler.
		handler = new TaskHandler(this, (byte) 0);
	}
	public static HttpRequestManager getInstance()
	{
		// The first call builds the client, and later calls return that same instance.
		if(instance == null)
		{
			instance = new HttpRequestManager();
		}
		return instance;
	}	
	void postMessage(int aWhat, Object aData)
	{
		// RequestTask sends 1 for progress, 0 for done and -1 for failure, with the HttpRequest as
		// the data.
		Message msg = handler.obtainMessage(aWhat, aData);
		handler.sendMessage(msg);
	}
	
	final HttpContext getHttpContext() {
		if (httpContext == null) {
			cookieStore = new BasicCookieStore();
			httpContext = new BasicHttpContext();
			// The client reads cookies from the store held under this attribute name, and writes
			// to it for every request run with this context.
			httpContext.setAttribute(AESUtils.decrypt("28dfed1f12bc16b317558eaa6b864c9530c1461d10d05e24c964f9b13267be69"), cookieStore);
		}

		return httpContext;
	}
	
	public final void execute(HttpRequest task) {
		if (executor == null) {
			// Five fixed threads, so at most five execute calls run at once; the rest wait in the
			// executor's queue.
			executor = Executors.newFixedThreadPool(5);
		}
		// Each task gets its own RequestTask, and this call returns without waiting for the
		// request to finish.
		executor.submit(new RequestTask(this,task));
	}
	public final void enqueue(HttpRequest task, boolean front) {

		if (dispatcher == null) {
			Log.d(AESUtils.decrypt("f14a96d12f7f6ce2d2cafb1e35a8b7f7"), AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("878cd2a2523d498a8e2fcdee008dc063313f3a0b4252d86327e7b910c048c5798792677b61bc0c447670e1d9040e37338386ab7b8eeb82b9b6771ae5eeebd2bb8a906f29eeb89ef1aa93e135a00e10f14b5a542536e70dce90dd5c8235eda1faa2ff4d8a29cb564f4fa6972460cfa3be4490bccd66047e3f6684bc2369b08ef0fb6e2cacfb591ff911d88acc9b8f5926d0da9f6da2afcb0e1585b621eea3aa2338314100f1d597e260ffdc59e241c96c"))));
			// The dispatcher is created and started on the first enqueue, or on the first one
			// after stop.
			dispatcher = new RequestDispatcher(this);		
			dispatcher.start();
		}		
		// When front is true, the request goes ahead of those already waiting.
		dispatcher.addRequest(task, front);
	}
	/**
	 * Puts an empty HttpRequest at the head of the queue as a stop marker, then drops the
	 * reference. A later enqueue starts a fresh dispatcher.
	 */
	public final void stop() {
		if (dispatcher != null) {
			//先将线程停掉，并将事件处理完，把自己置空
			HttpRequest stopTask = new HttpRequest();
			// The marker goes in at the front, so it comes ahead of requests still waiting.
			dispatcher.addRequest(stopTask, true);
			dispatcher = null;
		}

	}
	public final void release()
	{
		if(dispatcher != null)
		{
			// Quits the current dispatcher but keeps the reference, so enqueue will not start a
			// new one.
			dispatcher.quit();
		}
	}
}
