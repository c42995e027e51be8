package com.fenneLin.http;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

/**
 * Stand-in for the servers the store talks to and that can't be had: the app's book server (the
 * lists, search, detail and related books BookListLoader asks for), the book files DownloadManager
 * fetches (with Range), the update answer ServerApiUtil reads and the resource-store pages.
 * It answers each request from the catalogue in a data folder (catalogue.json and the files under
 * it), computed from the request: page, page size, word, id. Every path, parameter and JSON key
 * is the one the app's code builds, taken from the same AESUtils.decrypt calls.
 * The app sends its paths without a leading slash, which com.sun.net.httpserver refuses, so this
 * is a small HTTP/1.1 server on a plain JDK socket, one connection per request.
 * Start: java -cp ... com.fenneLin.http.StoreServer [port] [data folder]
 */
public final class StoreServer implements Runnable {
	private final ServerSocket socket;
	private final File dir;
	private final JSONObject data;

	public StoreServer(int port, File dir) throws Exception {
		this.dir = dir;
		this.data = new JSONObject(new String(Files.readAllBytes(new File(dir, "catalogue.json").toPath()), StandardCharsets.UTF_8));
		this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(this, "StoreServer");
		t.setDaemon(true);
		t.start();
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void stop() throws Exception {
		socket.close();
	}

	public static void main(String[] args) throws Exception {
		StoreServer server = new StoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
				new File(args.length > 1 ? args[1] : "stubs/store-data"));
		System.out.println("store server on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}

	public void run() {
		while (!socket.isClosed()) {
			try {
				final Socket s = socket.accept();
				new Thread(() -> serve(s)).start();
			} catch (Exception e) {
				return;
			}
		}
	}

	private static String K(String s) {
		return AESUtils.decrypt(s);
	}

	// Request codes, each with the endpoint the app builds and the parameter names that follow it.
	private static final Object[][] ROUTES = {
		{2000, K("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11f9f20276002db6cf8c35d6546803bfc9004dca5e5d9e8cfc6e200ba43a7b706fe0ab841d15eee52ab4ecde1bc126d98c53f8d331de7ffcd1b9b83bc2f6b25fe162efe4c448598561a32ae574c5be97ad3690736583811e0fbd397816222a9a3c7313d3ea3c045826cd72bc43998d30ed0"), K("d752f8109bd56a0c60a9a8e0e0bab41d"), K("46fd797b8e28bc0832c26313d0b9c88a"), K("2705e04a7e85919993c42fdea18ff03d441a9a1b276e51f05a15ec6c54f8a121a2c02b074f82915b62fdadfafb2fa64cc36e2451eb89259ad71c1ed35415879e2a17f7bf38bfb0679d81fd09d8d5052824b4b6981adfc6f4a4766f206b190a48eff506a5595737f694604477a8d44891")},
		{1000, K("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11f6390f7e3d32a954ba03e66318a26464403c3efe0776885ed7636a4b3af60b0d17821e9ce955aedb2c073b8bb3560635caa0e7b8d2e0d4ecacc89433e5359aabe01f18d5175d5e3c3e42923045bfd1d689c69a2b4548a8cc93927f793df99d3bd9bf6745c7563c213bec1ce33938f9485"), K("0216c77094d0d549f91190ea047baa934110f1731bb23ef8b20f6943b7256ce4b96d8686d2726dce1d7bf69f37503ec9")},
		{1004, K("81e346074ea960d941737d3ff51148ff7844186e6c14cbc6af8ba6141a4464d38deee536b6dd2e4929278b2926eadb4b278f608630ffe78cbfe3c29d3dd948d2")},
		{1003, K("81e346074ea960d941737d3ff51148ff59992e21a3e90e96018ec165ccb0db6fa93e85423d5015327ff9a0ea827961f7d5fd5e3aade1035e44e6e44bed23de66"), K("d752f8109bd56a0c60a9a8e0e0bab41d"), K("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6"), K("5eedac7127b0b3bc994cdc22f94fa814")},
		{1001, K("81e346074ea960d941737d3ff51148ffb4e6a1d4b42754a3853b3d5793b96045b822d77e18b3bd5c287687682e267d8ee1acdd67084d2cb6fd8869125598c5a0"), K("d752f8109bd56a0c60a9a8e0e0bab41d"), K("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6")},
		{1012, K("81e346074ea960d941737d3ff51148ff375a9a71045232cc9a12cd74db2879bff1b0fbe84304e556d0cd57a0f454c969566dbf47710b2ed74d8e7af1ee8370d7"), K("4a0013bec7960be97b9581297878abee"), K("2a83a3e746026ae03086b9c4f3314491")},
		{1008, K("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc3617cfcd8cb23ce7ed14cf181ead6230803c97f8c3b7b0770983317673d76cf01cb10bcaa882fc12e426f75dd33a3493a2d5286e8313866f22f58a834a58b31233c5b21e495e16afa9d034058423afb03fba44056c37cf6f62b242d972825e700f1a8fd27a572383001536709d45aef26807579920040180f12a111b8fed7c5f98407b0a5a544db0661195648f981d115601a9454dc2e5e408de7ed5b970b485db6d6402cde0a68eb0bb0e55bc49566e486f9fe6f80a3dc20363834ff509f50fb508b7749681d22367f6f47e2397de346882aa7d37afef874afc0449ee4cacf2a91844dd368b256c14b6032820597f7d"), K("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff"), K("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6")},
		{1011, K("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc5aa8348c2c28e49ae24477719b144aa0a333a93909d3e3fe3a066bca18ba689fe6b6477b5b640aa5cb18025fd368c3825eeac79f1b04ce8fcbc42188922cd3fb83196f3115dddbd90460953dead97ddbd6197c37c81e5015074cfcb0489a783b2b13c5726e0adb9ec5d549442746f6c63d8b172d35162a40953207049b407ece4136e12b3f2b67b29baf6c48d6de495bd4ccaa6e61b2344ee7bd571c9b69b41707df7caaf026cf2404a59d8bd17b93021e69b217d6c0e594c0e311eb6c6f11a2c12a233eb452ead1e0c11f1435131dd9972fe4181b68f8e218d515c42672f7c9dd2f9fb08c6815a86dd9cd819ebc9b32"), K("1be2d0250c0cc638dfaa3b481c882f859af988b5701c0b845d22912804adbb6309743bc4bacb05cf329a9273c01d6959"), K("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6"), K("32824296236b36c687b18c289df77183"), K("dee08589467bc240584438eb86e84c3b")},
		{1006, K("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc7cadd7d45f0edebf26490550dd0a1e3df112b13a25f915bdeda1d408202ed303e9bf92a7e619f0e71ed9fc7de3995f524ac815950b5409d341b2bc8b29b5b1cbd10fbb72850426711f0caba3a2339593af35f7a585190bf0ba7f34bbf3d47ac61e9f03c5da73c4051b1a76892a28dc0534ea8325e0b2606d670f480e6d6476dda7030182504c83e5f98026de4da3a1016ebd155a19daba426dc27b85c2c25ddde8431d92864c26291370c57d0a318eca0f777fd7941928a38627ac26e7ec332120352b2893711e97ddbbdbb2ecad1194df79e838de7efc2bbacba4d00a9a7da6475c27e9a8da4886661aec795282a722"), K("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff"), K("46fd797b8e28bc0832c26313d0b9c88a"), K("634e7fbc42c75aa049280f93f8fdf55a")},
		{1002, K("81e346074ea960d941737d3ff51148ff59992e21a3e90e96018ec165ccb0db6fa93e85423d5015327ff9a0ea827961f7d5fd5e3aade1035e44e6e44bed23de66"), K("d752f8109bd56a0c60a9a8e0e0bab41d"), K("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6")},
		{1010, K("81e346074ea960d941737d3ff51148ff465b4d6315c37b772f192c228cc9d9c4ed363f599ae214a3045d37d05af30f1d0b767a19d42692ae2dc08a890d29ee01"), K("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff"), K("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6")},
		{1007, K("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc99d14b3ae4ca3c58bab8dca22884d080a6e796a237640c4c6d375bd331221d53e906f46cbb407de37d3c64d59faf0e3e80b762a65dd577f4fb0a7b46f79d34f3e590fad274e510f34ae5dd858eb51bd8e363bee895dbd910247d6c87d8ec9335eb5cf1cb49b5fed79965dd8d526a9411c815e9bdaad0ec4a7cef0ef5134c95e0e2d034a4866219923ea41df5cf9f42c8755599c3de5d43e2bbcd747fe6de08a4ee8092664984d4d9020169a8030f09d7c527b97f0e84aa883f8b6e8fc9b8afe136cf02f7f44bcb8cfba05001b79b0c97161c6d65b53ef92933d3be1e93ef730e64b8767764ff79b9ce00ec747724fd21"), K("1be2d0250c0cc638dfaa3b481c882f859af988b5701c0b845d22912804adbb6309743bc4bacb05cf329a9273c01d6959"), K("46fd797b8e28bc0832c26313d0b9c88a"), K("1bea2c1e151f8747b681ba9835142018244cf9da6486dfbe1773f7f5dca927ab17dee893179344361b48dd5bed6cc68e")},
		{1005, K("fb0b8cb18e90e5a019709192c43825784fcebbb8775d2e84542b809e5124747641a50bea4b9f26f70fdc722be6c8de632126f0c644cc0227a24ec71118ed9efc7cadd7d45f0edebf26490550dd0a1e3df112b13a25f915bdeda1d408202ed303e9bf92a7e619f0e71ed9fc7de3995f524ac815950b5409d341b2bc8b29b5b1cbd10fbb72850426711f0caba3a2339593af35f7a585190bf0ba7f34bbf3d47ac61e9f03c5da73c4051b1a76892a28dc0534ea8325e0b2606d670f480e6d6476dda7030182504c83e5f98026de4da3a1016ebd155a19daba426dc27b85c2c25ddde8431d92864c26291370c57d0a318eca0f777fd7941928a38627ac26e7ec332120352b2893711e97ddbbdbb2ecad1194df79e838de7efc2bbacba4d00a9a7da6475c27e9a8da4886661aec795282a722"), K("d752f8109bd56a0c60a9a8e0e0bab41d"), K("ea87a0e6ec4b54955c0e72b8add9c30d890541eab095401f0b508a03473a78d86ba0a49b83e7817a64e441565221f63f")},
		{1009, K("94b3e7c0e86d895c5efe77fb8100d5e81f52aad97385542949c6a67c0af3b11f83d724ad25cb2e79791d6e837c9b38b00658ef01d0d2e1bcde33d029ca560234eec0534b43b18139407e57171dc6205eeab8e3d8ab58ccedaa3e774a97b8dba9634b0d0c0856f12a3ec53ff40250181a724725a9616c763bda70b7d1c5d23b2f8dcf9def1f5f5c3bea9e7dd7acce802f"), K("16329fc03632888cf0c4b874bb2d859b8890af36a5f0cd8a4b4e6f7773688976b3ea748fe952d8a13e3788d87917246f107c174969082da9e7041207e3d4e2cb5df03eac721311435e36f0013507cdb4f1c5011c8feb1070aa6bcc9e944f837e0fec94bec7f66b72832d37c90202ecff"), K("c3b28affff6cc32cd383a9c3e14ab6b89302590adce878d505bded5668efdf2f015139b8db1a7daf6e728a47c3a466d39b6a29293ae55ba6bada7388b711a517bc5fbc2d4582ccf436944478ae22fc70481a79ced960455abd562632a678c4ce1a9dfba6c42a9d6ffcd3c9ab47f8a3e6"), K("e898d076c1ebba6c91b3b1fcb7e03fd9496e454f4489e33262aaf539ed9424b2f06086a2c83369350a6079d3b3a5a89a")},
	};

	/** The values of a route's parameters, or null when the path is not that route's. */
	static String[] match(Object[] route, String path) {
		String rest = path;
		if (!rest.startsWith((String) route[1])) return null;
		rest = rest.substring(((String) route[1]).length());
		String[] values = new String[route.length - 2];
		if (values.length == 0) return rest.isEmpty() ? values : null;
		if (!rest.startsWith("&")) return null;
		rest = rest.substring(1);
		for (int i = 0; i < values.length; i++) {
			String key = (String) route[i + 2];
			if (!rest.startsWith(key)) return null;
			rest = rest.substring(key.length());
			int end = i + 1 < values.length ? rest.indexOf((String) route[i + 3]) : rest.length();
			if (end < 0) return null;
			values[i] = rest.substring(0, end);
			rest = rest.substring(end);
		}
		return values;
	}

	private void serve(Socket s) {
		try {
			InputStream in = s.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
			String[] line = reader.readLine().split(" ");
			Map<String, String> headers = new HashMap<>();
			for (String h; (h = reader.readLine()) != null && !h.isEmpty(); ) {
				int c = h.indexOf(':');
				headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
			}
			URI uri = URI.create(line[1]);
			String path = uri.getPath() + (uri.getRawQuery() != null ? "?" + uri.getQuery() : "");
			while (path.startsWith("/")) path = path.substring(1);
			String base = K(K(K("e1e7bb6d1bcb850f21e091b31ff19382d5f4667d4b86bb7058da6a2ffcb1b6b66c0b0b1266690025df65928e24abd5d4f80903e65d59e02b274b7786717ade4c0f42a301f65b4e395bbf768388998d2e24755485830f62755e14d2528e9a3d3745e2a2732bf25f11013cf1135fba0ff8")));
			if (path.startsWith(base)) path = path.substring(base.length());
			respond(s.getOutputStream(), path, headers);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { s.close(); } catch (Exception e) { }
		}
	}

	private static void send(OutputStream out, int status, String type, byte[] body, String extra) throws Exception {
		String head = "HTTP/1.1 " + status + (status < 300 ? " OK" : " Error") + "\r\nContent-Type: " + type
				+ "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n" + extra + "\r\n";
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}

	private void respond(OutputStream out, String path, Map<String, String> headers) throws Exception {
		for (Object[] route : ROUTES) {
			String[] v = match(route, path);
			if (v != null) {
				JSONObject reply = answer((Integer) route[0], v);
				send(out, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8), "");
				return;
			}
		}
		if (path.startsWith(K("5dd5c573bdfb285b4b0ec5f28a4c5ed7260c5e2bc202b0b681b30a90c983b0589f32bf247fa13e04381c24da68e46835700fc2bfbcb65bb8135b1feca33d7f0cbf9f2db036883881c7595cc7c094c2882196175fb46655ca9743a72783b94bda14011ed7a31b8c77126e9ec948078a6039b95fefaf48d5f8e70ffb0ccf61beb6132bfc4ee31cbca89696f3d3e07f328a"))) {
			send(out, 200, "application/json; charset=utf-8", update(path).toString().getBytes(StandardCharsets.UTF_8), "");
		} else if (path.startsWith(K("fc6bd8a62f3ff3640f7b1000463c74d46bbfc62a12544186a1b33d28c4ad8a2bf496375314618b6232eadd45c23bc81867171d53f19d4e369e000e5de33e1954b2e5542455eda7ffc6fca91eb57dcc1fd11267f9fe5150822d914e25568d668d4aaf1d9175bf5b02c5a5c3a689dc64a9f59765b805b074bccd125ac4cacf92ee5c6abf36becab7e171ca229f22c5f83a17d9660aa05b423cf707d1cfcc1a8b98da312a912b08ac05e013b1193a874bd0"))) {
			send(out, 200, "application/json; charset=utf-8", resources(path).toString().getBytes(StandardCharsets.UTF_8), "");
		} else if (path.startsWith(K("75f2e190acb34fd96dd72ede6fc466e06f1eab6ef0b4946a38fc3aaf278e57f3"))) {
			send(out, 200, "text/plain", new byte[0], "");
		} else if (path.equals(K(K(K("ef25682ae2ff750d1342175f5f234a055c5fb57d0a249223c05aa20364e588ddc8071400e777e2df83397f70a173b17d11bd620f79bbbfdbd8a344b5d83cc8d380a4fee9dd411c15ac3935ce4bd308a3766cf303a27715a7b7eb831473c4a8552f604af9b23c78ebe90c424c6e555aa1"))))) {
			// The program's remote settings (ServerSettings), at the address BottomTab makes of its meta-data.
			file(out, "settings.json", null);
		} else {
			file(out, path, headers.get(K(K("8616c08f7fc790e581da90e90a33e076ba17b54afccb028060ee6e7b94c0412413079b46e4b8e82d587b8575b2a8adea3e7a1439f95b36297694f98747ef7105397fff9ffdfe41ce5d7522b048f1271d4d7430899d0eb9124a2ffed8cff31b52981dd3e895fdf4f1123d7c886a15339b")).toLowerCase()));
		}
	}

	/** A book file or a cover; a resume header asks for the bytes from its offset on (206). */
	private void file(OutputStream out, String path, String range) throws Exception {
		File f = new File(dir, path);
		if (path.contains("..") || !f.isFile()) {
			send(out, 404, "text/plain", new byte[0], "");
			return;
		}
		long from = 0;
		String start = K("f3028ff7ad54af9f042335b414e41a2b"), end = K(K("ac1c3de6033ef8c8a51eb86278a6f91e7d2fb84aa382c13770191600a22e1ec61f09c6e7a2a2cdb092f190089434494680e7a01d9de66022f563d848e868057508e1bb21b1ef620e7b704b98150d52c476a673102b6ba01fc2225c2c3e5e12932c05c22be45e765fb65f16ee620f3c5a"));
		if (range != null && range.startsWith(start) && range.endsWith(end))
			from = Long.parseLong(range.substring(start.length(), range.length() - end.length()));
		byte[] body = new byte[(int) Math.max(0, f.length() - from)];
		try (RandomAccessFile r = new RandomAccessFile(f, "r")) {
			r.seek(from);
			r.readFully(body);
		}
		send(out, from > 0 ? 206 : 200, "application/octet-stream", body, "");
	}

	private static JSONObject status(String statusKey, String codeKey, int code) throws Exception {
		return new JSONObject().put(statusKey, new JSONObject().put(codeKey, code));
	}

	private static int num(String v, int def) {
		try {
			return Integer.parseInt(v);
		} catch (Exception e) {
			return def;
		}
	}

	/** The books from page (1-based) of the given size. */
	private static List<JSONObject> page(List<JSONObject> all, int page, int size) {
		int from = Math.max(0, (page - 1) * size);
		return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
	}

	private List<JSONObject> books() {
		return items("books");
	}

	private JSONObject book(int id) {
		for (JSONObject b : books()) if (b.optInt("id") == id) return b;
		return null;
	}

	/** The rows of one of the catalogue's lists. */
	private List<JSONObject> items(String name) {
		List<JSONObject> list = new ArrayList<>();
		JSONArray a = data.optJSONArray(name);
		for (int i = 0; i < a.length(); i++) list.add(a.optJSONObject(i));
		return list;
	}

	private static boolean has(JSONObject book, String field, int id) {
		JSONArray a = book.optJSONArray(field);
		for (int i = 0; a != null && i < a.length(); i++) if (a.optInt(i) == id) return true;
		return false;
	}

	private static boolean contains(JSONObject book, String word, String... fields) {
		for (String f : fields)
			if (word.length() > 0 && book.optString(f).toLowerCase().contains(word.toLowerCase())) return true;
		return false;
	}

	private List<JSONObject> withTag(String word) {
		int tag = -1;
		for (JSONObject t : items("tags"))
			if (t.optString("name").equalsIgnoreCase(word)) tag = t.optInt("id");
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject b : books()) if (has(b, "tags", tag)) list.add(b);
		return list;
	}

	private JSONObject answer(int code, String[] v) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		JSONArray rows = new JSONArray();
		switch (code) {
		case 1000: {
			JSONObject book = book(num(v[0], -1));
			if (book == null) return status(K("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b"), K("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68"), 1);
			JSONArray keywords = new JSONArray();
			for (JSONObject t : items("tags"))
				if (has(book, "tags", t.optInt("id"))) keywords.put(t.optString("name"));
			JSONArray sources = new JSONArray().put(new JSONObject().put(K("1ecf3ef98273730aa94d0af57f353a9894553e3f5081b749b7b98307094156d25aa4fd143fe77a88837954dc8da8c244"), book.optString("format"))
					.put(K("3452db840fa1cc2ec7f1e14c45fba7c6b5627bcf364625a3a94e30523fc96a889f24ba9a2b7f31b085ec2aedf458a480be6ffef049026398b54e141e7e0e9f0da9317f97df15dd8866e693fec134d86d08d89144dcc1f36b693617ad971ab9f546417e3c7d13ea0fad24cd42f8649234"), book.optString("title")).put(K("1f0de21607ef823f155043aa6ad7d957"), book.optString("file")));
			return status(K("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b"), K("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68"), 0).put(K("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"), new JSONObject()
					.put(K("1abfb4750d7f839ec731f71f39a9aba6"), book.optString("cover")).put(K("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3"), book.optInt("id"))
					.put(K("1043217cdccd53e1200657be1a3309a032aea4c5d501554722630d5d57272aee23aba145beecf0671d2131e47944843a"), book.optString("title")).put(K("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"), book.optString("author"))
					.put(K("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17"), book.optString("publisher")).put(K("899e5c7ef16de9a42646e39f780180c8f36984cca6791b8fd30674b912547de27202b80f62411774570c9294855e83e6"), keywords)
					.put(K("41c66acb2fc6798a378b774848b514390b984ca8d4bca0fd8f740a88a560e43ef4b663c722492a605d8d4a486b43bf0057cfeb8b214b0c0583661a57d70197611f8e783c47d8c5ee9cd062c8ff1f86748ca29b99695bf411888e903fb71f5e61ce4d801447df8aac329a4adf104f9439"), new JSONObject().put(K("8d464346f0b3fa70b5c1cd03258a495c3e553c8b5535bb392beeb1323549fa6babf41aa17e293c03c653331dbabef790"), sources)));
		}
		case 1001:
			for (JSONObject b : page(books(), num(v[0], 1), num(v[1], 10)))
				rows.put(new JSONObject().put(K("1abfb4750d7f839ec731f71f39a9aba6"), b.optString("cover")).put(K("5ba7a685f18a3ec98e88a9fa59cf52f185564fcc126a7dfe93e5eda93bec55492ff00e3032963f49800d45c9777cc4ea14b8f86f7029d3a47c9f724d6442010bb74134f96a35d85fdc0b0cb34ed7b48275dae31d3c2457d653122ab9c48a2cea3ba41c7acd61ed68d894281c1910aa6a"), b.optInt("id"))
						.put(K("e8f0db7d3d3fa88ab5d0c123ce3a5b67"), b.optString("intro")).put(K("1043217cdccd53e1200657be1a3309a032aea4c5d501554722630d5d57272aee23aba145beecf0671d2131e47944843a"), b.optString("author"))
						.put(K("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"), b.optString("title")).put(K("cdeffd371c008ca69b2d9400b5086c2f0080baa1c7aea03d293fd5236eea97aac93c811355b83f5b27145e21a73fba556f74c94051e196aac0bfc130a532c245a00cae312955d15219734daf33fb0a2426d718e796a7c2cceaada51c66894b4e25d419cd7f982e89c483d39675d2fab9"), b.optString("publisher")));
			return status(K("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b"), K("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b"), 0).put(K("4669a44b8856e6b5100bec130a68e8e6"), rows);
		case 1002: {
			for (JSONObject board : page(items("boards"), num(v[0], 1), num(v[1], 10))) {
				int count = 0;
				for (JSONObject b : books()) if (b.optInt("board") == board.optInt("id")) count++;
				rows.put(new JSONObject().put(K("17993649307704ec0116c91479b94b7fec96bd580e62ceede3f0aa32a12e42273750f8e67c402e8d71279ed92919f30bf3143cc75622b87f02c6d27538d1ca29a613f9e43bdae0d3c1d75bcb094b037aa420ede243a6fb09a413afb3786414c93b2f6398b4bb7299b10417f09582d1f5"), count).put(K("1abfb4750d7f839ec731f71f39a9aba6"), board.optString("cover"))
						.put(K("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3"), board.optInt("id")).put(K("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"), board.optString("title")));
			}
			return status(K("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560"), K("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68"), 0).put(K("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"), new JSONObject().put(K("3d761d8f54d7ff71134b9cefa0fbee6ec597424877f2bd91ac9e5a5424f8df98400d2a94b4ec544bf12da78aaf65f2ee"), rows));
		}
		case 1003:
			for (JSONObject b : books()) if (b.optInt("board") == num(v[2], -1)) list.add(b);
			for (JSONObject b : page(list, num(v[0], 1), num(v[1], 10)))
				rows.put(new JSONObject().put(K("1abfb4750d7f839ec731f71f39a9aba6"), b.optString("cover")).put(K("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077"), b.optInt("id"))
						.put(K("675799a188170b09ad8efcaef8536bf9bcbcffdd6a2c2d1b5f333e263f31df938f6df90657f3273890a69fcc394502aa7176eac17e65a0cf99cc8a814e5f3b22638949ec39a280ad362fa429be565ababd79a7aed3a6eb532055048b0c8b474ee99121e19ef049e839909253a1b0594b"), b.optString("author")).put(K("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"), b.optString("title"))
						.put(K("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17"), b.optString("intro")));
			return status(K("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560"), K("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68"), 0).put(K("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"), new JSONObject().put(K("4de74c65ff737572c6613615cee6d3aa8c715b6525a506cf48f0484d8c9784d5e259bc05f3cd3f3d2f3f85be3e22867aedadd168ed1f58481dcde1dc009c77fcc7633264dc47ff70be076d362ba26317c0b7863f33c4bd21b059c8892f8dda6446b8aa16223c8e73a2d116e9789caf79"), rows));
		case 1004: {
			for (JSONObject g : items("rankings")) {
				JSONArray tabs = new JSONArray();
				for (int j = 0; j < g.optJSONArray("tabs").length(); j++) {
					JSONObject t = g.optJSONArray("tabs").optJSONObject(j);
					tabs.put(new JSONObject().put(K("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077"), t.optInt("id")).put(K("ad594aa38e734287b7c0bf13ce19008b"), t.optString("title")));
				}
				rows.put(new JSONObject().put(K("228977d54cab39f80eecf11f6e046c5d"), g.optInt("id")).put(K("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"), g.optString("name")).put(K("89d4bed1082cd38fbb418b9dd240e380bc9233585443e4ba3f86ddd689742a4540ec3b60b3cb2b34533eaf9f702f8564d6b0519d2c3adc0fa1e61c2bab2a899d97081aa1339ef7e75e1dca5d10a28f24c762ecaf7cdb53bd940b0cfaa6a9d359e33ae9c8d68549c57932cecd2162c2aa"), tabs));
			}
			return status(K("96b370de53f4cf82d14029d59a0b7465"), K("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68"), 0).put(K("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"), rows);
		}
		case 1005: {
			for (JSONObject w : page(items("hotWords"), num(v[0], 1), num(v[1], 10)))
				rows.put(new JSONObject().put(K("374de2a2bc4e88c469be63c546dec1a2"), w.optInt("id")).put(K("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"), w.optString("name")).put(K("af7a69921bc73d279cc64553111fd8554708cdf4df2c3545695b5f29c0737bb90d1b104f55e51ae1f1d561e71202f35e"), w.optString("link")));
			return status(K("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b"), K("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b"), 0).put(K("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"), new JSONObject().put(K("177ea35be8f9384ba834e9a8a57c813c5948a015118d038a7157f418308c487a25fa0058777b185ecaa9b4ada132ad04"), rows));
		}
		case 1007:
			for (JSONObject b : books()) if (contains(b, v[2], "title", "author", "intro")) list.add(b);
			for (JSONObject b : page(list, num(v[0], 1), num(v[1], 10)))
				rows.put(new JSONObject().put(K("1abfb4750d7f839ec731f71f39a9aba6"), b.optString("cover")).put(K("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077"), b.optInt("id"))
						.put(K("17b6cce94ecef452b7bf357b4150cd20"), b.optString("author")).put(K("c89040cb89dd338451775fb5e55432c0256d17c0f475b9e9b596f4ba624c3bd885703a9e81642635b142824b9f6e8d17"), b.optString("intro"))
						.put(K("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"), b.optString("title")));
			return status(K("1e6bd57c5e32c612128474ec879c050fc047e49d471362fba2d9813620bf564df9c2b5771a44f1e6fc30b8e41355d37b"), K("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b"), 0).put(K("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"), new JSONObject().put(K("d165dc4e273142c522b2f63268f2283ecf2fb7a2bc1b638a50e5971a8e515722b08f3138075d10c61618df61340225a61d8a9c0ee09d9f0d5653d4515e28adb8efda4676ae63a078c4cc8e6db3753b8d845defe9bfa7e0513efb72fa070ce39e79980851f1c6d671ce6ca6f2e2953999"), rows));
		case 1008: {
			for (JSONObject t : page(items("tags"), num(v[0], 1), num(v[1], 10)))
				rows.put(new JSONObject().put(K("502bad8213a1c4349076d00763e6b13a3e4892ef92486ced247578c2112c2e58681f8013d162d51f5ae939fe43870d8a210b1d031cf20419cf484dbdb90c256630d2727380b85f311856e6a494506be91e2f18589b7c8764b61d595f366b9293e8cd9298b08981472cc58ddf1008107e"), t.optInt("id")).put(K("92d86ff6336fd293bc8ac83bdcb7bbedc89cc979beaa24c095c4c0c9a0216bc7b3bd58c70dac489a88bc2385d78e04d39e88a36911c24d92e2188222135799cc4ca3efa1ef11566d03ebb747b1ba152cb1e02b43d19c748e4365f466a4f3a1acb327392d1704080e967e1b9770465331"), t.optString("name")));
			return status(K("96b370de53f4cf82d14029d59a0b7465"), K("99ac328f3e97ed58b75559ef245d0264"), 0).put(K("20d3792fe01973237b07335f1f4878c5df3b047aee2cee1820fd2fa472d3ead64918b670ae8efe3526cd2ea27ea7af66"), new JSONObject().put(K("e9e3fcce21ec04af1105851499f0a887"), rows));
		}
		case 1010: {
			for (JSONObject c : items("categories")) {
				JSONArray children = new JSONArray();
				for (int j = 0; j < c.optJSONArray("children").length(); j++) {
					JSONObject ch = c.optJSONArray("children").optJSONObject(j);
					children.put(new JSONObject().put(K("a975c623294ee966d325e6e76211d94e"), ch.optInt("id")).put(K("ad594aa38e734287b7c0bf13ce19008b"), ch.optString("name")));
				}
				rows.put(new JSONObject().put(K("fbbbfa1bbc59a92b230e1f2dbc6e3c9eab0c3fc4ce53865abf88243e385b6b108f08493a5658a9447ca71118944a39fe"), c.optInt("id")).put(K("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"), c.optString("name")).put(K("f4a53afcce1bdf2dfc1e2283c51418323acd7a6955d35088d0696bcace887464b9b6e0b936d840f39de24520db10fc23d03c1f37cf3ca71eaa2e2fa49473c8cfbd70a021dce3c36dfb83a5416b3f294fce0ee61dd0297ef2d22fdaed4ded3188803622009e5c424e4c59a390cab5fc33"), children));
			}
			return status(K("6805d7dd624b78b90a6ca338665bdbe5f54da7bccc1e57a1984278e49f79defb9fa1af3a2d865d5444c88b9fed19a645839511144a4e05c50d8ba713fa54fa907d44c9a1afd9622cd648c64c334af7c80c5d8ee058a60e23447b3a76f7ec8144b302e5854d3354db95c05545e6da9560"), K("6d7fbf4dad1b19ee02029e8371b676feab5e1ceb771feab4c6e67e6d87d0bfc95595946aacba1e46aa2cbe5c773acc5b"), 0).put(K("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"), rows);
		}
		case 1012: {
			JSONObject book = book(num(v[0], -1));
			for (JSONObject b : books())
				if (book != null && b != book && b.optInt("board") == book.optInt("board") && rows.length() < num(v[1], 10))
					rows.put(new JSONObject().put(K("07bdfba6f81d4b9e9348b3de939c121893e4617b67c922eeaa77a3a87426dae4e6be7e0a1b33c3b08f7ba5b83363b2dcf9b63da5ab089e0af6a5170f2437530f86c5e0ffe437491b5885510860fa8ffd4315f375cdd475d670164eb6debf04abab3b8338a010c7c2677ef204f5e38181"), b.optString("cover")).put(K("83f40c2fa235d663507463735b3515125fa1b2d7d5d2cff50d6d6e0bee17bf8a8422f4a5142e3cc04f44986438b8a6c1342586de22bd76980732c6b899ed85ddf67476d005de533f91385d1506e6aaaa0e8957ac7b59a27e385a99195b3ff1283ae2d2241560bee1552b29ce81e0caa3"), b.optInt("id")).put(K("ad594aa38e734287b7c0bf13ce19008b"), b.optString("title")));
			return status(K("96b370de53f4cf82d14029d59a0b7465"), K("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68"), 0).put(K("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"), rows);
		}
		default: {
			// 1006 by keyword (a hot word or a detail's keyword tag), 1009 by tag, 1011 by category,
			// 2000+ by ranking tab.
			int page = num(v[0], 1), size = num(v[1], 10);
			if (code == 1006) {
				for (JSONObject b : books()) if (contains(b, v[2], "title", "author", "intro") || withTag(v[2]).contains(b)) list.add(b);
			} else if (code == 1009) {
				list = withTag(v[2]);
			} else if (code == 1011) {
				for (JSONObject b : books()) if (has(b, "category", num(v[3], -1))) list.add(b);
			} else {
				for (JSONObject b : books()) if (has(b, "rankings", num(v[2], -1))) list.add(b);
			}
			for (JSONObject b : page(list, page, size))
				rows.put(new JSONObject().put(K("1abfb4750d7f839ec731f71f39a9aba6"), b.optString("cover")).put(K("69cf043b4dfe6d1e56cf6907d1049eb50ff0413cc7add004a8fdd9c549f62b6cb221bcc04065ef5f357479bc84a40077"), b.optInt("id"))
						.put(K("17b6cce94ecef452b7bf357b4150cd20"), b.optString("title")).put(K("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2"), b.optString("author"))
						.put(K("26c8c5040812011941803e129bb0539a"), b.optString("intro")));
			return status(K("96b370de53f4cf82d14029d59a0b7465"), K("5430dae16fd84e0c5411d3dd61412eb03c7581acf410612bb6e76ea4385a55e225e289409bc6c92d217bc62fb4c4dac9d080edde8d025b2a02265e46f5abb7b6d9862b1932a7d914dae24d0693c2ca913a53a895fc72176f754e7b1432359b13a0a6df734d309d41dd6ca09cfae91f68"), 0).put(K("d9fadc59b00241ef6f5665855752624551ff8a7ef1fc8ddd7b5840dfd5693f102929bd166c5561c4f41e92802a156deb579b39616c338e6bb9565d67aa96fbc0ec77e05f4178564c6757a4b5008133e1230878e25b7ff7488a49773cbf0d2ca9234ee565edbea79a6f87ee0ecd66cbd4"), new JSONObject().put(K("1b650ada7260d49dea1d4286bcc23fe1"), rows));
		}
		}
	}

	/** The update answer for the channel named at the end of the request. */
	private JSONObject update(String path) throws Exception {
		String marker = K("3f03cdbbf975e24870e2a96239163c11");
		String channel = path.substring(path.lastIndexOf(marker) + marker.length());
		JSONObject u = data.optJSONObject("updates").optJSONObject(channel);
		if (u == null) return new JSONObject().put(K(K("4db8421c6e6c35a846ec5f699e6baff89e4fb02bb2a6db3a27fbc249995e93719389d2af187abc70fdcb96a57500b834")), false);
		return new JSONObject().put(K(K("4db8421c6e6c35a846ec5f699e6baff89e4fb02bb2a6db3a27fbc249995e93719389d2af187abc70fdcb96a57500b834")), true).put(K(K("5b63fc30238270bbeb9cc24c56e15788081c8d116972c25f48ffd41bd112c5dfc19e88174628570e9c9c20603855e889")), new JSONObject()
				.put(K("e761764a8f5164df1cbfa78a2e72eca5"), u.optJSONArray("items")).put(K(K("7f4e0b007074021773dc7e993d1b7513762683a43d01a775f8f8a764e526285ceadd344954b93e2b7fda914f420c6cc2")), u.optString("title"))
				.put(K(K("2a3cf4a5d48a8db098c0800c09a1553c775f9f4aec9164ea93bd5e3a0bd62f7798cbf3332ad5ed9ce66640d18cd35ed3")), u.optString("url")).put(K(K(K("eb55b43627fae3749a314e153b031e2eea83b5e6ab99c91fcbbb697bef2f4bc244f9f95c7602ce8a9c8fc1d4af7cdf1e29d687685b142881aae670b8959b86de5a2698bdddbedcda5dd0708ff79217dc8e8ee4d72d2640de15c49f1b7d36d3d9de493af95facedab5e3bdcb2802f0f64"))), u.optString("description"))
				.put(K(K("069386c7ac6580e12e41df7ffd62b52764743a6b65d3968641cb62d77a9835527679b98a5edf426f6323cdbe850eacc9")), u.optString("md5"))
				.put("versionCode", u.optInt("versionCode")));
	}

	/** A page of the resources of one kind: kind and page number are read from the request. */
	private JSONObject resources(String path) throws Exception {
		String kindKey = K(K("ae3b30393b53a64d6d6c1d4e9acc87f7d51efac2be3d5390c177c0234d4724699f11ad645bea36ec97b64620f53735c0")), pageKey = K(K("24fae8e328e434055ff509d6de3ce31c0336ee6083f01dbfb81c171c9c42595050f194f02aa66574f54bcd8edb50c86c13f58f2c385974fbc9ec3ceb3f16aff6f4c440f648617a67ab6edbd88f19f586c10fbf6ed4a2562566e64e5855e26e517a9bee2f51d8c038ef4ad5c1214eda64")), dpiKey = K("22ceba6fd649cad126c3257096fa8377");
		int kind = num(path.substring(path.indexOf(kindKey) + kindKey.length(), path.indexOf(pageKey)), 0);
		int page = num(path.substring(path.indexOf(pageKey) + pageKey.length(), path.indexOf(dpiKey)), 0);
		List<JSONObject> all = new ArrayList<>();
		for (JSONObject r : items("resources")) if (r.optInt("kind") == kind) all.add(r);
		JSONArray rows = new JSONArray();
		for (JSONObject r : page(all, page + 1, 10))
			rows.put(new JSONObject().put(K("228977d54cab39f80eecf11f6e046c5d"), r.optInt("id")).put(K("96d2f43fd5548d6a72cfe3541b3481fa"), r.optInt("type"))
					.put(K("175b1339af639637cff4890b58a19c66"), r.optInt("size")).put(K("7690f261c7fcd8788a099d8c572d83e3"), r.optString("name"))
					.put(K("2b13575d32c1e5098b3ef40aacc6021c"), r.optString("summary")).put(K(K("946e80bfba97bb2143c600646a1897927b207afedfa46ba5d75cc2f2ac284c965355e6238a9df4c2d5101c468e29f5dca9271eec2182a478abc14c1426823194df95b7bfc0a578dd365e0da8bc888c454783ce9c89775e634ea4ec9b5d89bb446577f7aeb9593ad718cdec6485dec0038953581623578195f69d410e5e98caee89a51775664952b6ffdab9158c04a43b772a7b493f216bfa02c538b9b7378d6156817b9bc06b680ca3ee71ce14baa078")), r.optString("thumb"))
					.put(K(K("63c255c46959a2d199c9158b61e70d184934357fbc7b2b9c715a21518e626a1bfd214764334afad8bedd6318e5dae4bfc4bc8d255264ccbead6943d8048b9865c34c5bb76b61d5f789f8a0edd64f19cf7045d3e59f33358df5ba29322b3f726367b5bccc6ca085bb0d28b33c9302e56d6665cffc69734a9baef855b90b4eae19af641a75f0e7a08b3093093daaee92a722712b77868e0940a30d0f7e2394ee1792b01c018cd7de65e1783aa83e72f4cf")), r.optString("preview")).put(K("19bc6c198b9188b2c152e91b09d5155f"), r.optString("file"))
					.put(K("79bebc39a15022ce24d7142cf6121176"), r.optLong("time")).put(K(K("891d91bfb25584866eec1a524af04429cdd8ad543e7be0e10ea77964146fac4e2eb92765d346b9e5b36c92163896b929")), r.optBoolean("enabled"))
					.put(K("332acabb5ca7c4b3bd6fadd5d138f4d2"), r.optString("color")));
		return new JSONObject().put(K("7dc6e23fec28331683618b752aa61591"), rows);
	}
}
