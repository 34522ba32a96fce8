/*
 * Stand-in for the MD lead API and for the outbound proxy in front of it (see README). One HTTP
 * server on localhost: the library's proxy settings point at it and it answers the proxied
 * (absolute-form) requests itself, whatever host the URL names.
 *
 * Args: port, API key, secret key, API key header, token header, request name. A request must
 * carry X-Request-Time, the key, and the token sha256(key + secret + X-Request-Time), else 401.
 * The body is an array of leads or an object holding it under the request name. A lead is
 * accepted when its "name" is not empty and its "phone" is all digits. A lead that is not a
 * JSON object fails the request with 500.
 *   POST /api/leads    {"status":1,"data":{"leads":[...]}}
 *   POST /api/results  {"status":1,"data":[{"result":"accepted"|"rejected","leads":[...]}]}
 * A query key=NAME answers under NAME in place of "data".
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

public class MdStub {

	private static String apiKey, secretKey, keyHeader, tokenHeader, requestName;

	public static void main(String[] args) throws IOException {
		apiKey = args[1];
		secretKey = args[2];
		keyHeader = args[3];
		tokenHeader = args[4];
		requestName = args[5];
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", MdStub::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (!"POST".equals(exchange.getRequestMethod()) || !(path.equals("/api/leads") || path.equals("/api/results"))) {
				answer(exchange, 404, status0("no such resource: " + exchange.getRequestMethod() + " " + path));
				return;
			}
			String time = exchange.getRequestHeaders().getFirst("X-Request-Time");
			String key = exchange.getRequestHeaders().getFirst(keyHeader);
			String token = exchange.getRequestHeaders().getFirst(tokenHeader);
			if (time == null || !apiKey.equals(key) || !sha256(apiKey + secretKey + time).equals(token)) {
				answer(exchange, 401, status0("Unauthorized: wrong API key or token"));
				return;
			}
			Object body = JSONValue.parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			if (body instanceof JSONObject) {
				body = ((JSONObject) body).get(requestName);
			}
			if (!(body instanceof JSONArray)) {
				answer(exchange, 200, status0("no lead array found in the request; expected an array or an object holding it under \"" + requestName + "\""));
				return;
			}
			String query = exchange.getRequestURI().getQuery();
			String dataKey = query != null && query.startsWith("key=") ? query.substring(4) : "data";
			JSONArray leads = new JSONArray();
			boolean allAccepted = true;
			for (Object lead : (JSONArray) body) {
				JSONObject judged = judge((JSONObject) lead);
				allAccepted &= "Y".equals(judged.get("accepted"));
				leads.add(judged);
			}
			JSONObject data = new JSONObject();
			data.put("leads", leads);
			JSONObject reply = new JSONObject();
			reply.put("status", 1);
			if (path.equals("/api/leads")) {
				reply.put(dataKey, data);
			} else {
				data.put("result", allAccepted ? "accepted" : "rejected");
				JSONArray results = new JSONArray();
				results.add(data);
				reply.put(dataKey, results);
			}
			answer(exchange, 200, reply);
		} catch (RuntimeException e) {
			answer(exchange, 500, status0("Internal Server Error: " + e));
		}
	}

	private static JSONObject judge(JSONObject lead) {
		Object name = lead.get("name");
		Object phone = lead.get("phone");
		String error = "";
		if (name == null || name.toString().trim().isEmpty()) {
			error += "name is empty. ";
		}
		if (phone == null || !phone.toString().matches("[0-9]+")) {
			error += "phone '" + phone + "' is not a number of digits. ";
		}
		JSONObject judged = new JSONObject();
		judged.put("name", name);
		judged.put("phone", phone);
		judged.put("accepted", error.isEmpty() ? "Y" : "N");
		judged.put("errorMessage", error.trim());
		return judged;
	}

	private static JSONObject status0(String message) {
		JSONObject reply = new JSONObject();
		reply.put("status", 0);
		reply.put("message", message);
		return reply;
	}

	private static void answer(HttpExchange exchange, int code, JSONObject reply) throws IOException {
		byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String sha256(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
