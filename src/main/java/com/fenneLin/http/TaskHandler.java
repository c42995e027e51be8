/*
 * An Android Handler that passes request events to each request's listener on the thread of the
 * Looper it was created on. msg.what selects the event: 0 for completion, -1 for failure and 1 for
 * progress. Each handled case reads msg.obj as an HttpRequest and calls nothing if the request was
 * aborted or has no listener.
 */
package com.fenneLin.http;

import android.os.Handler;
import android.os.Message;

import com.fenneLin.util.Logger;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class TaskHandler extends Handler {
	
	final HttpRequestManager caller;

	private TaskHandler(HttpRequestManager manager) {
		caller =manager;
	}

	/**
	 * The byte argument is ignored. This package-visible constructor only forwards to the private
	 * one.
	 */
	TaskHandler(HttpRequestManager manager, byte ignored) {
		this(manager);
	}

	/**
	 * 处理监听事件
	 * 
	 * @param msg
	 *            Message对象
	 */
	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0:
			HttpRequest request = (HttpRequest) msg.obj;
			RequestListener listener=request.getListener();
			// 如果有监听器，并且请求没有发生abort异常，那么就调用监听器
			if (! request.isAborted()&&listener!= null) {
				// The request's tag is preferred. The extra is passed only when no tag is set.
				Object object = request.getTag();
				if (object == null) {
					object = request.getExtra();
				}
				listener.onEvent(request.getRequestCode(),request.getCode(),object,request.attachment);
			}
			break;
		case -1:
			request = (HttpRequest) msg.obj;
			listener=request.getListener();
			// 请求没有被中断并且有监听器时，才通知监听器
			if (!request.isAborted()&&listener != null) {
				int result = request.getCode();
				Object extra = request.getExtra();  
				// A result of -1000 whose extra text contains the marker only writes a debug log,
				// and break then leaves the switch without calling the listener. On this code
				// extra must be non-null, because toString is called on it.
				if (-1000 == result) {
					String text=extra.toString();
					String marker=AESUtils.decrypt(AESUtils.decrypt("dd988be0f76fa5b5018409c37757abd7f2125a2ea16d7873ebf8324eb43ee6c13bac12052f396a96675543350af226607db4ddb97cc0ae85798e08584d0364535f42e97f4bf7d37d3e66df3ae6425f6d"));
					if(text.contains(marker)){
						String encodedTag=AESUtils.decrypt(AESUtils.decrypt("5bc564c3bf863c74eb7e687ec8d0d4aebc21de4546e23e3ec4dde5dc8ff7edb93b2788a65d63f6b92654d407cbfca6b9ffa773810f13b397fe984dfd5120f91ac9bca73c9f05113f18ffc452ebcbf8ac4f4e1df7cb2e6dc3461c8db0ba8dd47433580410f85fa838141a7eb87b29a632"));
						// The tag string goes through a third decrypt, the message through a
						// second, before they reach Log.d.
						String logTag=AESUtils.decrypt(encodedTag);
						String encodedMessage=AESUtils.decrypt("394d331f35cdf724a10f355384fb9d2e19eea55f61d1cca8fe336272fa1e4d9ebb24c39bd36bbf464f73bc98483e8fbb6590450a3b48c3c31f18f5b24c0747de8737d4b45b5669d35a930d5f82e14221");
						android.util.Log.d(logTag,AESUtils.decrypt(encodedMessage));
						break;
					}
				}
				// Every other failure is logged and then reported with the raw code and extra.
				// Unlike case 0, the tag is not used here.
				String logText=AESUtils.decrypt("cbd122c70ea7b8a7417df4d48df3ce9e5b05e63c67670695ecbfcd56d8b2aba8");
				Logger.log(logText);
				listener.onEvent(request.getRequestCode(),result,request.getExtra(),request.attachment);
			}
			break;
		case 1:
			request = (HttpRequest) msg.obj;
			listener=request.getListener();
			// 请求没有被中断并且有监听器时，传递请求进度
			if (! request.isAborted()&&listener != null) {
				// Progress events use the three-argument onEvent, which carries the status and the
				// retry count instead of a payload.
				listener.onEvent(request.getRequestCode(),request.getStatus(),request.getRetryCount());
			}
			break;
		default:
			break;
		}
	}

}
