/*
 * A worker thread that takes HTTP requests from a queue one at a time and hands each to the
 * manager's execute method, so requests run in order on this thread. Other threads add requests
 * and may clear the queue and abort the request in progress. The request being run is held in
 * current so that abort calls from other threads can reach it. A request whose request code is
 * Integer.MAX_VALUE is logged and ends the loop without being executed.
 */
package com.fenneLin.http;

import com.fenneLin.util.Logger;

import java.util.concurrent.LinkedBlockingQueue;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

final class RequestDispatcher extends Thread {

	final HttpRequestManager caller;

	private LinkedBlockingQueue<HttpRequest> queue;// 采用分块BlockingQueue,那么同时可以往队列里边扔东西
	private HttpRequest current = null;
	private boolean running = true;

	RequestDispatcher(HttpRequestManager manager) {
		super();
		caller =manager;
		queue = new LinkedBlockingQueue<HttpRequest>();
	}
 
	/**
	 * running is false only while abort runs. The run loop checks running before each take.
	 */
	public final void abortCurrent() {
		this.running = false;
		if (current!= null) {
			this.current.abort();
		}
		this.running = true;
	}
	
	public final void addRequest(HttpRequest request, boolean interrupt) {
		if (interrupt) {  // 清空队列并中断当前请求
			// The queue is cleared before the abort, so requests queued earlier cannot start once
			// the current one stops.
			queue.clear();
			if (null!= this.current) {
				this.current.abort();
			}
		}
		try {
			queue.put(request);  // 将某些请求放入到RequestDispatcher的请求队列中
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the queued requests and aborts the running one; the thread stays for later requests.
	 */
	public final void quit() {
		queue.clear();
		abortCurrent();
	}

	@Override
	public final void run() {
		while (true) {
			if (running) {
				try {
					// Blocks until a request arrives. If interrupted, current is still null from
					// the previous pass, so this pass does nothing.
					current = queue.take();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (this.current!= null) {
					// 收到请求码为Integer.MAX_VALUE的请求时退出线程
					if(current.getRequestCode()==Integer.MAX_VALUE){
						Logger.log(AESUtils.decrypt("f7e202f40487468c5c48e5b90280a960881705b8fd2d5109d89069f5d4b0f435"));
						break;
					}
					caller.execute(current);
				}
				// Reset after each pass, so an abort that arrives between requests finds nothing
				// to abort.
				current = null;
			}
		}
	}
}
