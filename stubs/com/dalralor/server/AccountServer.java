/*
 * Stand-in for the game's account server, which can't be had here. It listens on 127.0.0.1 and
 * answers /fnsdk_login.php: when auth_code is md5(ext + "CLIENT_AUTH_SALT"), ext as it stands in
 * the query, it answers {"content":{"uid":"<uid>"}}, else {"code":1,"msg":"auth failed"}.
 * The client's http://account.example/ URLs stay: start() points Java's proxy setting at this server.
 */
package com.dalralor.server;

import com.dalralor.utils.FileUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AccountServer {

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/fnsdk_login.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<String, String>(); // raw, still URL-encoded
				String rawQuery = exchange.getRequestURI().getRawQuery();
				for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						query.put(pair.substring(0, eq), pair.substring(eq + 1));
					}
				}
				String ext = query.get("ext");
				String body;
				if (ext != null && query.get("uid") != null && FileUtil.stringMD5(ext + "CLIENT_AUTH_SALT").equals(query.get("auth_code"))) {
					String uid = URLDecoder.decode(query.get("uid"), "UTF-8");
					body = "{\"content\":{\"uid\":" + JSONObject.quote(uid) + "}}";
				} else {
					body = "{\"code\":1,\"msg\":\"auth failed\"}";
				}
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}
}
