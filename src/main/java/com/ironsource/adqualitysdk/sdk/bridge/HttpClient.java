/*
 * Makes blocking HTTP calls with a 15-second connect and read timeout. get and parseResponse open
 * a connection through open, send their request, and read turns the status, body and message into
 * a ServerResponse stamped with the current time. Each connection is disconnected after use. get
 * lets an IOException escape, while parseResponse catches it and returns a response with code -1.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// The SDK's HTTP calls: GET a URL, or POST JSON to a URL; the answer as a ServerResponse.
final class HttpClient {
    private static final int TIMEOUT_MILLIS = 15000;

    private HttpClient() {
    }

    static ServerResponse get(String url) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("GET");
            return read(connection);
        } finally {
            connection.disconnect();
        }
    }

    static String getBody(ServerResponse response) {
        return response.getJson();
    }

    // POSTs the JSON to the URL; a failed call gives a response with code -1 and the error's message.
    static ServerResponse parseResponse(JSONObject json, String url) {
        try {
            HttpURLConnection connection = open(url);
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                try {
                    // The JSON text is written as UTF-8 bytes, and the stream is closed before the
                    // reply is read.
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                } finally {
                    out.close();
                }
                return read(connection);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new ServerResponse(null, -1, e.getMessage(), Clock.now());
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Without these, HttpURLConnection waits with no limit, and a stalled server could block
        // the calling thread indefinitely.
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }

    private static ServerResponse read(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        // Codes of 400 and up carry their body on the error stream, and getInputStream would throw
        // for them, so a 404 still yields its error body. getErrorStream may return null, which
        // leaves the body null.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = null;
        if (in != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                body = bytes.toString("UTF-8");
            } finally {
                in.close();
            }
        }
        return new ServerResponse(body, code, connection.getResponseMessage(), Clock.now());
    }
}
