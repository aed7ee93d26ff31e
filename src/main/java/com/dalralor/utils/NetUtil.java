/*
 * Runs an HTTP GET on a new background thread and hands the body to a listener on the main thread.
 * asyncHttpGet starts the thread, httpGet does the blocking fetch, and a Handler bound to the main
 * Looper posts the result back, so a listener may touch the UI. A status other than 200, or any
 * I/O error, gives the listener null instead of an exception.
 */
package com.dalralor.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetUtil {
	private static final String TAG = "NetUtil";

	public interface HttpGetResultListener {
		void onResult(String result);
	}

	// GET off the main thread; the body, or null on any failure, comes back on the main thread
	public static void asyncHttpGet(final String url, final HttpGetResultListener listener) {
		// The handler is bound to the main looper, not to the caller's looper, so asyncHttpGet can
		// be called from any thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This blocks the background thread for up to 10 s to connect plus 10 s for each
				// stalled read.
				final String result = httpGet(url);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onResult(result);
					}
				});
			}
		}).start();
	}

	private static String httpGet(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Only 200 counts as success; any other code, even another 2xx such as 204, gives
			// null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.w(TAG, "GET " + url + " answered " + conn.getResponseCode());
				return null;
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					body.write(buffer, 0, n);
				}
				// The body is decoded as UTF-8 whatever charset the server declares.
				return new String(body.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			Log.w(TAG, "GET " + url + " failed", e);
			return null;
		} finally {
			if (conn != null) {
				// The finally block runs on every path, including the early null return and the
				// IOException.
				conn.disconnect();
			}
		}
	}
}
