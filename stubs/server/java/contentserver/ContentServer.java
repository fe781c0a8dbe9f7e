/*
 * Stand-in for the app's content server, the host named by the string setting app_host
 * (http://127.0.0.1:8765/). The real server can't be had; this one answers every request the app
 * sends (QiYeGETxxx.json, GETxxx.json, PostReservation.json, PostFeedback.json) from the data in
 * stubs/server/content.json and serves the placeholder images in stubs/server/images.
 * Plain JDK (com.sun.net.httpserver), no Android classes. Start it from the project root:
 *     java stubs/server/java/contentserver/ContentServer.java
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The content server: lists paged by {@code page} (one-based, {@code pageSize} items a page),
 * details found by {@code id}, posts kept in memory and answered as {"ret":0,"msg":...}.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class ContentServer {

	static final int PORT = 8765;
	/** Data and images, relative to the project root (the working directory). */
	static final Path HOME = Paths.get("stubs", "server");

	/** The news columns; a record lacking one answers it null, as an empty table column. */
	private static final String[] NEWS_KEYS = { "id", "title", "publishtime", "pistart", "piprice", "thumburl", "content" };

	private static HttpServer server;
	private static Map<String, Object> data;
	private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private static final Map<String, List<Map<String, String>>> posts = new LinkedHashMap<String, List<Map<String, String>>>();

	/**
	 * Starts the server once per JVM; later calls do nothing. Its threads are daemons, so a test
	 * run ends when its tests do.
	 */
	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			data = (Map<String, Object>) new JsonReader(new String(Files.readAllBytes(HOME.resolve("content.json")),
					StandardCharsets.UTF_8)).value();
			final HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			s.createContext("/", ContentServer::handle);
			s.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "content-server");
				t.setDaemon(true);
				return t;
			}));
			// The dispatcher thread takes the daemon state of the thread that starts it.
			Thread starter = new Thread(s::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			server = s;
		} catch (IOException e) {
			throw new UncheckedIOException("content server: can't start on 127.0.0.1:" + PORT, e);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("content server on http://127.0.0.1:" + PORT + "/ (Ctrl-C ends it)");
		Thread.currentThread().join();
	}

	/** The posts kept under a name ("PostReservation", "PostFeedback"), oldest first. */
	public static List<Map<String, String>> posts(String name) {
		synchronized (posts) {
			List<Map<String, String>> list = posts.get(name);
			return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(list);
		}
	}

	/** Every request seen, as path plus query string, oldest first. */
	public static List<String> requests() {
		synchronized (requests) {
			return new ArrayList<String>(requests);
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		int status = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			String path = ex.getRequestURI().getPath();
			String query = ex.getRequestURI().getRawQuery();
			requests.add(query == null ? path : path + "?" + query);
			byte[] in = ex.getRequestBody().readAllBytes();
			if (path.startsWith("/images/")) {
				Path file = HOME.resolve("images").resolve(path.substring(8));
				if (!path.substring(8).matches("[\\w-]+\\.png") || !Files.isRegularFile(file)) {
					throw new Answer(404, "no such image");
				}
				body = Files.readAllBytes(file);
				type = "image/png";
			} else {
				Map<String, String> params = new LinkedHashMap<String, String>();
				readForm(query, params);
				String contentType = ex.getRequestHeaders().getFirst("Content-Type");
				if (contentType != null && contentType.startsWith("multipart/form-data")) {
					readMultipart(in, contentType, params);
				} else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
					readForm(new String(in, StandardCharsets.ISO_8859_1), params);
				}
				Map<String, Object> answer = answer(path.substring(1), params);
				String host = ex.getRequestHeaders().getFirst("Host");
				body = write(answer, "http://" + (host != null ? host : "127.0.0.1:" + PORT)).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Answer a) {
			status = a.status;
			body = write(result(1, a.getMessage()), "").getBytes(StandardCharsets.UTF_8);
		} catch (RuntimeException e) {
			status = 500;
			body = write(result(1, String.valueOf(e)), "").getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The answer to one request: {"ret":0,"msg":"ok","data":...}, or an {@link Answer} thrown. */
	static Map<String, Object> answer(String name, Map<String, String> p) {
		if (!String.valueOf(data.get("appUserName")).equals(p.get("appUserName"))) {
			throw new Answer(404, "no app of user " + p.get("appUserName"));
		}
		switch (name) {
		case "QiYeGETInformation.json":
			return ok(data.get("company"));
		case "QiYeGETAboutZKSD.json":
			return ok(data.get("about"));
		case "GETCoupon.json":
			return ok(page(list(data, "coupons"), p));
		case "GETCouponDetail.json":
			return ok(byId(list(data, "coupons"), p));
		case "GETBranch.json":
			return ok(page(list(data, "branches"), p));
		case "GETBranchDetail.json":
			return ok(byId(list(data, "branches"), p));
		case "GETCategorys.json":
			return ok(categories(p));
		case "GETNewsList.json":
			return ok(page(newsList(p), p));
		case "GETNewsDetail.json":
			return ok(byId(allNews(), p));
		case "GETPictures.json":
			return ok(page(list(map(data, "pictures"), p.get("categoryid")), p));
		case "GETVideos.json":
			return ok(page(list(data, "videos"), p));
		case "GETPushMessageHistory.json":
			List<Object> messages = new ArrayList<Object>();
			for (Object m : list(data, "pushMessages")) {
				Map<String, Object> message = new LinkedHashMap<String, Object>((Map<String, Object>) m);
				message.put("appUsername", p.get("appUserName"));
				messages.add(message);
			}
			// Newest first.
			messages.sort(Comparator.comparingLong(m -> -((Number) ((Map) m).get("createTime")).longValue()));
			return ok(page(messages, p));
		case "PostReservation.json":
			return keep("PostReservation", p, "name", "telphone", "email", "yytime");
		case "PostFeedback.json":
			// The app URL-encodes the feedback's texts before the multipart upload.
			for (String key : new String[] { "title", "description" }) {
				if (p.get(key) != null) {
					p.put(key, URLDecoder.decode(p.get(key), StandardCharsets.UTF_8));
				}
			}
			return keep("PostFeedback", p, "title", "description");
		default:
			throw new Answer(404, "unknown request " + name);
		}
	}

	/** The categories of one category id (info1, info2, info3), in their order, without their news. */
	private static List<Object> categories(Map<String, String> p) {
		List<Object> out = new ArrayList<Object>();
		for (Object c : list(map(data, "categories"), p.get("categoryid"))) {
			Map<String, Object> category = new LinkedHashMap<String, Object>((Map<String, Object>) c);
			category.remove("news");
			category.put("categoryType", p.get("categoryid"));
			category.put("userName", p.get("appUserName"));
			out.add(category);
		}
		out.sort(Comparator.comparingLong(c -> ((Number) ((Map) c).get("orderwz")).longValue()));
		return out;
	}

	/** qrytype havecategory: the news of the category whose id is categoryid; else news of categoryid. */
	private static List<Object> newsList(Map<String, String> p) {
		List<Object> news = null;
		if ("havecategory".equals(p.get("qrytype"))) {
			for (Object c : categories()) {
				if (String.valueOf(((Map) c).get("id")).equals(p.get("categoryid"))) {
					news = (List<Object>) ((Map) c).get("news");
				}
			}
		} else if ("nocategory".equals(p.get("qrytype"))) {
			news = (List<Object>) map(data, "news").get(p.get("categoryid"));
		} else {
			throw new Answer(400, "qrytype must be havecategory or nocategory");
		}
		if (news == null) {
			throw new Answer(404, "no category " + p.get("categoryid"));
		}
		List<Object> out = new ArrayList<Object>();
		for (Object n : news) {
			out.add(newsRecord((Map<String, Object>) n, p.get("appUserName")));
		}
		return out;
	}

	private static Map<String, Object> newsRecord(Map<String, Object> n, String user) {
		Map<String, Object> record = new LinkedHashMap<String, Object>();
		for (String key : NEWS_KEYS) {
			record.put(key, n.get(key));
		}
		record.put("userName", user);
		return record;
	}

	private static List<Object> categories() {
		List<Object> all = new ArrayList<Object>();
		for (Object group : map(data, "categories").values()) {
			all.addAll((List<Object>) group);
		}
		return all;
	}

	private static List<Object> allNews() {
		List<Object> all = new ArrayList<Object>();
		for (Object group : map(data, "news").values()) {
			all.addAll((List<Object>) group);
		}
		for (Object c : categories()) {
			all.addAll((List<Object>) ((Map) c).get("news"));
		}
		List<Object> out = new ArrayList<Object>();
		for (Object n : all) {
			out.add(newsRecord((Map<String, Object>) n, String.valueOf(data.get("appUserName"))));
		}
		return out;
	}

	/** Page {@code page} (one-based, 1 when not given) of {@code pageSize} items; past the end: empty. */
	private static List<Object> page(List<Object> items, Map<String, String> p) {
		int size = ((Number) data.get("pageSize")).intValue();
		int page;
		try {
			page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
		} catch (NumberFormatException e) {
			throw new Answer(400, "page must be a number");
		}
		if (page < 1) {
			throw new Answer(400, "pages start at 1");
		}
		int from = Math.min((page - 1) * size, items.size());
		return new ArrayList<Object>(items.subList(from, Math.min(from + size, items.size())));
	}

	private static Object byId(List<Object> items, Map<String, String> p) {
		for (Object item : items) {
			if (String.valueOf(((Map) item).get("id")).equals(p.get("id"))) {
				return item;
			}
		}
		throw new Answer(404, "no item with id " + p.get("id"));
	}

	/** Keeps a post that has every required field, and answers ret 0; else ret 1 with the field. */
	private static Map<String, Object> keep(String name, Map<String, String> p, String... required) {
		for (String field : required) {
			if (p.get(field) == null || p.get(field).trim().isEmpty()) {
				return result(1, "缺少" + field);
			}
		}
		synchronized (posts) {
			posts.computeIfAbsent(name, k -> new ArrayList<Map<String, String>>()).add(Collections.unmodifiableMap(p));
		}
		return result(0, "提交成功");
	}

	private static Map<String, Object> ok(Object payload) {
		Map<String, Object> m = result(0, "ok");
		m.put("data", payload);
		return m;
	}

	private static Map<String, Object> result(int ret, String msg) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("ret", (long) ret);
		m.put("msg", msg);
		return m;
	}

	private static Map<String, Object> map(Map<String, Object> m, String key) {
		return (Map<String, Object>) m.get(key);
	}

	private static List<Object> list(Map<String, Object> m, String key) {
		List<Object> l = (List<Object>) m.get(key);
		if (l == null) {
			throw new Answer(404, "no list " + key);
		}
		return l;
	}

	/** A request that is answered with ret 1, the message and an HTTP status. */
	static class Answer extends RuntimeException {
		final int status;

		Answer(int status, String msg) {
			super(msg);
			this.status = status;
		}
	}

	// ---- request bodies ----

	static void readForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");
	private static final Pattern CHARSET = Pattern.compile("charset=\"?([\\w-]+)");

	/**
	 * The fields of a multipart/form-data body; a file part gives file.name, file.type and
	 * file.size (its bytes) in place of its content.
	 */
	static void readMultipart(byte[] body, String contentType, Map<String, String> params) {
		Matcher b = BOUNDARY.matcher(contentType);
		if (!b.find()) {
			throw new Answer(400, "multipart without boundary");
		}
		byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break; // the closing delimiter
			}
			int next = indexOf(body, delimiter, start);
			if (next < 0) {
				throw new Answer(400, "multipart body without its closing delimiter");
			}
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
			// The content ends before the CRLF that precedes the next delimiter.
			int from = headersEnd + 4;
			int to = next - 2;
			Map<String, String> attributes = new LinkedHashMap<String, String>();
			Matcher a = ATTRIBUTE.matcher(headers);
			while (a.find()) {
				attributes.put(a.group(1).toLowerCase(), a.group(2));
			}
			String name = attributes.get("name");
			if (attributes.containsKey("filename")) {
				params.put(name + ".name", attributes.get("filename"));
				Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(headers);
				params.put(name + ".type", t.find() ? t.group(1).trim() : "");
				params.put(name + ".size", String.valueOf(to - from));
			} else {
				Matcher c = CHARSET.matcher(headers);
				Charset charset = c.find() ? Charset.forName(c.group(1)) : StandardCharsets.UTF_8;
				params.put(name, new String(body, from, to - from, charset));
			}
			at = next;
		}
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer: for (int i = from; i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) {
				if (data[i + j] != what[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	// ---- JSON ----

	/**
	 * JSON text of a value; a string that starts with "/" is a file of this server (the data's
	 * images) and is answered as an address on the host the request came to ({@code base}).
	 */
	static String write(Object v, String base) {
		StringBuilder out = new StringBuilder();
		write(v, base, out);
		return out.toString();
	}

	private static void write(Object v, String base, StringBuilder out) {
		if (v instanceof Map) {
			out.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				out.append(sep);
				write(String.valueOf(e.getKey()), base, out);
				out.append(':');
				write(e.getValue(), base, out);
				sep = ",";
			}
			out.append('}');
		} else if (v instanceof List) {
			out.append('[');
			String sep = "";
			for (Object item : (List<?>) v) {
				out.append(sep);
				write(item, base, out);
				sep = ",";
			}
			out.append(']');
		} else if (v instanceof String) {
			String s = ((String) v).startsWith("/") ? base + v : (String) v;
			out.append('"');
			for (char c : s.toCharArray()) {
				if (c == '"' || c == '\\') {
					out.append('\\').append(c);
				} else if (c < 0x20) {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
			out.append('"');
		} else {
			out.append(v); // Long, Double, Boolean or null
		}
	}

	/** Reads JSON text into Map, List, String, Long, Double, Boolean and null. */
	static class JsonReader {
		private final String s;
		private int i;

		JsonReader(String s) {
			this.s = s;
		}

		Object value() {
			skipSpace();
			char c = s.charAt(i);
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				i++;
				if (!take('}')) {
					do {
						skipSpace();
						String key = string();
						expect(':');
						m.put(key, value());
					} while (take(','));
					expect('}');
				}
				return m;
			} else if (c == '[') {
				List<Object> l = new ArrayList<Object>();
				i++;
				if (!take(']')) {
					do {
						l.add(value());
					} while (take(','));
					expect(']');
				}
				return l;
			} else if (c == '"') {
				return string();
			}
			int start = i;
			while (i < s.length() && "+-.eE0123456789truefalsn".indexOf(s.charAt(i)) >= 0) {
				i++;
			}
			String word = s.substring(start, i);
			switch (word) {
			case "true":
				return Boolean.TRUE;
			case "false":
				return Boolean.FALSE;
			case "null":
				return null;
			default:
				try {
					return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException("JSON: unexpected '" + word + "' at " + start);
				}
			}
		}

		private String string() {
			expect('"');
			StringBuilder b = new StringBuilder();
			for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
				if (c == '\\') {
					c = s.charAt(i++);
					switch (c) {
					case 'n':
						c = '\n';
						break;
					case 't':
						c = '\t';
						break;
					case 'r':
						c = '\r';
						break;
					case 'b':
						c = '\b';
						break;
					case 'f':
						c = '\f';
						break;
					case 'u':
						c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
						i += 4;
						break;
					default: // " \ /
					}
				}
				b.append(c);
			}
			return b.toString();
		}

		private boolean take(char c) {
			skipSpace();
			if (i < s.length() && s.charAt(i) == c) {
				i++;
				return true;
			}
			return false;
		}

		private void expect(char c) {
			if (!take(c)) {
				throw new IllegalArgumentException("JSON: expected '" + c + "' at " + i);
			}
		}

		private void skipSpace() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
		}
	}
}
