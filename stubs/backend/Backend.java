package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * STAND-IN for the app's backend, which can't be had here. It answers the web methods that
 * webservice.invokeWebMethod calls (a form-encoded POST of json=<body> to /<method>) from the
 * songs in songs.json and from the favourites, ratings and recent history it is sent, kept in
 * memory. An unknown method gets 404, a body that can't be read 400.
 */
public class Backend {

	private final HttpServer server;
	private final List<JSONObject> songs = new ArrayList<JSONObject>();
	private final Map<String, Set<String>> favourites = new HashMap<String, Set<String>>();
	/** song id, then user id, to that user's rating of the song. */
	private final Map<String, Map<String, String>> ratings = new HashMap<String, Map<String, String>>();
	/** user id to the song ids that user asked about, newest first. */
	private final Map<String, LinkedList<String>> recent = new HashMap<String, LinkedList<String>>();

	/** Starts the backend on localhost at port, or on a free port when port is 0. */
	public static Backend start(int port) throws IOException, JSONException {
		return new Backend(port);
	}

	private Backend(int port) throws IOException, JSONException {
		JSONArray data = new JSONArray(read(Backend.class.getResourceAsStream("songs.json")));
		for (int i = 0; i < data.length(); i++) {
			songs.add(data.getJSONObject(i));
		}
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String answer;
		try {
			String json = null;
			for (String pair : read(exchange.getRequestBody()).split("&")) {
				if (pair.startsWith("json=")) {
					json = URLDecoder.decode(pair.substring(5), "UTF-8");
				}
			}
			answer = answer(exchange.getRequestURI().getPath().substring(1), new JSONObject(json));
			if (answer == null) {
				status = 404;
				answer = "unknown web method";
			}
		} catch (JSONException | RuntimeException e) {
			status = 400;
			answer = "unreadable body: " + e.getMessage();
		}
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private String answer(String method, JSONObject request) throws JSONException {
		String app = request.optString("appDevId");
		String user = request.optString("userId");
		List<JSONObject> list = new ArrayList<JSONObject>();
		switch (method) {
		case "wsAppCategoryWiseSongListNew":
			String category = request.isNull("categoryId") ? null : request.getString("categoryId");
			for (JSONObject song : songsOf(app)) {
				if (category == null || category.equals(song.getString("categoryId"))) {
					list.add(song);
				}
			}
			return result(list);
		case "wsAppRecommendationList":
			list = songsOf(app);
			list.sort(Comparator.comparingDouble((JSONObject song) -> -averageRating(song.optString("songId"))));
			return result(list);
		case "wsUserFavouriteList":
			for (JSONObject song : songsOf(app)) {
				if (favouritesOf(user).contains(song.getString("songId"))) {
					list.add(song);
				}
			}
			return result(list);
		case "wsUserRecentHistory":
			LinkedList<String> history = recent.get(user);
			if (history != null) {
				for (String id : history) {
					list.add(song(id));
				}
			}
			return result(list);
		case "wsSongGetDataForUser":
			JSONObject song = song(request.getString("songId"));
			String id = song.getString("songId");
			if (!recent.containsKey(user)) {
				recent.put(user, new LinkedList<String>());
			}
			recent.get(user).remove(id);
			recent.get(user).addFirst(id);
			String rating = ratings.containsKey(id) && ratings.get(id).containsKey(user) ? ratings.get(id).get(user) : "0";
			JSONObject data = new JSONObject().put("Favorite", String.valueOf(favouritesOf(user).contains(id)))
					.put("Rating", rating).put("description", song.getString("description"));
			return new JSONObject().put("Result", new JSONArray().put(data)).toString();
		case "wsSongAddInFavourite":
			id = song(request.getString("songId")).getString("songId");
			if (Boolean.parseBoolean(request.getString("flag"))) {
				favouritesOf(user).add(id);
			} else {
				favouritesOf(user).remove(id);
			}
			return String.valueOf(favouritesOf(user).contains(id));
		case "wsSongAddRating":
			id = song(request.getString("songId")).getString("songId");
			String given = String.valueOf(Double.parseDouble(request.getString("rating")));
			if (!ratings.containsKey(id)) {
				ratings.put(id, new HashMap<String, String>());
			}
			ratings.get(id).put(user, given);
			return "true";
		default:
			return null;
		}
	}

	private List<JSONObject> songsOf(String app) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject song : songs) {
			if (song.getString("appDevId").equals(app)) {
				list.add(song);
			}
		}
		return list;
	}

	private JSONObject song(String id) throws JSONException {
		for (JSONObject song : songs) {
			if (song.getString("songId").equals(id)) {
				return song;
			}
		}
		throw new JSONException("no song " + id);
	}

	private Set<String> favouritesOf(String user) {
		if (!favourites.containsKey(user)) {
			favourites.put(user, new HashSet<String>());
		}
		return favourites.get(user);
	}

	private double averageRating(String id) {
		Map<String, String> byUser = ratings.get(id);
		if (byUser == null) {
			return 0;
		}
		double sum = 0;
		for (String rating : byUser.values()) {
			sum += Double.parseDouble(rating);
		}
		return sum / byUser.size();
	}

	private static String result(List<JSONObject> list) throws JSONException {
		JSONArray result = new JSONArray();
		for (JSONObject song : list) {
			JSONObject item = new JSONObject();
			for (String key : new String[] { "songName", "songId", "ringtonePath", "songPath", "artistName", "picturePath" }) {
				item.put(key, song.getString(key));
			}
			result.put(item);
		}
		return new JSONObject().put("Result", result).toString();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		in.close();
		return bytes.toString(StandardCharsets.UTF_8);
	}
}
