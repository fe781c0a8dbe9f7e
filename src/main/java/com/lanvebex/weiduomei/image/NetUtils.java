/*
 * Checks connectivity and performs GET requests described by a ModuleConfig. The params map is
 * url-encoded into a query string, and the body is read fully into memory as UTF-8 and handed to
 * the config's parser. Any exception, parser errors included, is logged and turned into null, and
 * the connection is disconnected on every path.
 */
package com.lanvebex.weiduomei.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanvebex.weiduomei.model.ModuleConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络工具。
 */
public class NetUtils {

	/**
	 * 是否有可用的网络连接。
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Both a missing service and no active network count as unavailable.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 以GET方式请求model.url，参数为model.params（值为null的参数不发送），返回model.parser解析的结果；失败返回null。
	 */
	public static Object fetchData(ModuleConfig model) {
		HttpURLConnection conn = null;
		try {
			StringBuilder query = new StringBuilder();
			if (model.params != null) {
				for (Map.Entry<String, String> entry : model.params.entrySet()) {
					if (entry.getKey() == null || entry.getValue() == null) {
						continue;
					}
					query.append(query.length() == 0 ? "" : "&")
							.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
			}
			String url = model.url;
			if (query.length() > 0) {
				// Uses & when the url already has a query, so a url a?x=1 with params {y: 2}
				// becomes a?x=1&y=2.
				url += (url.indexOf('?') < 0 ? "?" : "&") + query;
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Non-200 responses return before any of the body is read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			return model.parser.parse(out.toString("UTF-8"));
		} catch (Exception e) {
			LogUtil.logError("NetUtils", "fetch failed: " + model.url, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
