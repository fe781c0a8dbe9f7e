/*
 * Builds a multipart POST from text parameters and an optional file and sends it with a client
 * created for each call. It reports success only when both the HTTP status and the parsed ret code
 * are right. The client is closed on every path, including when execute or parsing throws.
 */
package com.lanvebex.weiduomei.image;

import com.lanvebex.weiduomei.model.FilePart;
import com.lanvebex.weiduomei.parser.PostResultParser;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.util.Map;

/**
 * HTTP上传工具。
 */
public class HttpUtils {

	/**
	 * 以multipart/form-data提交参数和文件（part的文件为null时只提交参数）。
	 * 
	 * @return 服务器返回200且结果ret为0时为true
	 */
	public static boolean postFile(String url, Map params, FilePart part)
			throws Exception {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		ContentType text = ContentType.create("text/plain", "UTF-8");
		if (params != null) {
			for (Object key : params.keySet()) {
				Object value = params.get(key);
				// Null values are sent as empty strings rather than skipped, and keys pass through
				// String.valueOf.
				builder.addTextBody(String.valueOf(key),
						value == null ? "" : String.valueOf(value), text);
			}
		}
		if (part != null && part.getFile() != null) {
			builder.addBinaryBody(part.getName(), part.getFile(),
					ContentType.create(part.getContentType()), part.getFile().getName());
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(builder.build());
		CloseableHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(post);
			String body = EntityUtils.toString(response.getEntity(), "UTF-8");
			// The body is always read first, and the parser runs only for status 200 because &&
			// short-circuits.
			return response.getStatusLine().getStatusCode() == 200
					&& new PostResultParser().parsePostResult(body).getRet() == 0;
		} finally {
			client.close();
		}
	}
}
