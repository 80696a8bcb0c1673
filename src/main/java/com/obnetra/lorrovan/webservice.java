package com.obnetra.lorrovan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

/**
 * Calls the app's backend: each web method is a form-encoded POST to URL followed by the method's
 * name.
 */
public class webservice {

	/** The backend's base URL; a run or a test points it at its own backend. */
	public static String URL = "http://localhost:8080/";

	/**
	 * Posts paramName=json to the web method and returns the response body; an HTTP error or a
	 * failed connection throws.
	 */
	public static String invokeWebMethod(String json, String webMethName, String paramName) throws IOException {
		// The method name is appended to URL as given, so URL must end with a slash.
		HttpURLConnection connection = (HttpURLConnection) new java.net.URL(URL + webMethName).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			// The json goes as one URL-encoded form value. For example, json and {a:1} send
			// json=%7Ba%3A1%7D.
			out.write((paramName + "=" + URLEncoder.encode(json, "UTF-8")).getBytes("UTF-8"));
			out.close();
			// For a 4xx or 5xx status getInputStream throws IOException, so an error body is never
			// returned.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			// Runs on success and when the request throws.
			connection.disconnect();
		}
	}
}
