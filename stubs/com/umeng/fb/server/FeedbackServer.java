package com.umeng.fb.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.umeng.fb.d;
import com.umeng.fb.e;
import com.umeng.fb.payload.RequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the Umeng feedback server, which can't be had: a small HTTP server on this machine
 * (the JDK's com.sun.net.httpserver). POST /feedback stores a feedback or reply, as sent, in the
 * conversation its id names and answers that it was; POST /replies answers the conversation the
 * request names, as the array of its entries; reply stores a developer's reply. Point the SDK at
 * it with FeedbackConfig.server = url().
 */
public final class FeedbackServer {
	static final String ID = AESUtils.decrypt("5bacf8b625e67576c5d5a2cf7961ed16");
	final Map<String, JSONArray> conversations = new HashMap<String, JSONArray>();
	final HttpServer http;

	public FeedbackServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/feedback", exchange -> answer(exchange, store(read(exchange))));
		http.createContext("/replies", exchange -> answer(exchange, conversation(read(exchange).optString(ID))));
		http.start();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	// Stores a developer's reply in a conversation.
	public synchronized void reply(String id, String text) throws Exception {
		JSONObject entry = new JSONObject().put(ID, id).put(e.KEY, e.c.value).put(AESUtils.decrypt("b99fedd917033826c0b4a69baf2285b9"), text);
		try {
			entry.put(AESUtils.decrypt("8f5d1c5ba12330d713632f31c5bc7694"), com.umeng.common.b.b_2.a());
		} catch (IllegalArgumentException undated) {
			// The date's form is a hidden string; while it stays hidden, the reply has no date.
		}
		store(entry);
	}

	synchronized String store(JSONObject entry) {
		try {
			entry.put(d.KEY, d.c.value);
			conversation(entry.getString(ID)).put(entry);
			JSONObject answer = new JSONObject().put(AESUtils.decrypt("f43f30e499966fc2be41814edb91b8d8"), d.c.value);
			RequestBuilder.putStatusField(answer);
			return answer.toString();
		} catch (Exception ex) {
			return "{}";
		}
	}

	synchronized JSONArray conversation(String id) {
		if (!conversations.containsKey(id))
			conversations.put(id, new JSONArray());
		return conversations.get(id);
	}

	static JSONObject read(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
			body.write(buffer, 0, n);
		try {
			return new JSONObject(body.toString("UTF-8"));
		} catch (Exception ex) {
			return new JSONObject();
		}
	}

	static void answer(HttpExchange exchange, Object body) throws IOException {
		byte[] bytes = body.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
