package app.socket;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the video-cache library's connection handler of the local proxy server
 * (app.media3.ProxyRequest kind 12, TaskRunnable kind 11): it answers one request
 * "GET /?url=U&NAME=VALUE..." from the original address U, sending the named headers upstream. A
 * playlist's entries (segments, keys) are rewritten to proxy addresses (proxy.FileUtils.proxyUrl),
 * so the player fetches them through the proxy too.
 */
public final class SocketHandler implements Runnable {
    private final Socket socket;

    public SocketHandler(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String[] line = in.readLine().split(" ");
            String query = line[1].substring(line[1].indexOf('?') + 1);
            String url = null;
            HttpURLConnection upstream = null;
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8");
                if (url == null && "url".equals(kv[0])) {
                    url = value;
                    upstream = (HttpURLConnection) new URL(url).openConnection();
                } else if (upstream != null) {
                    upstream.setRequestProperty(URLDecoder.decode(kv[0], "UTF-8"), value);
                }
            }
            int code = upstream.getResponseCode();
            String type = upstream.getContentType();
            byte[] body;
            try (InputStream stream = code < 400 ? upstream.getInputStream() : upstream.getErrorStream()) {
                body = stream == null ? new byte[0] : stream.readAllBytes();
            }
            if (new String(body, 0, Math.min(7, body.length), StandardCharsets.UTF_8).equals("#EXTM3U")) {
                body = rewrite(new String(body, StandardCharsets.UTF_8), new URL(url)).getBytes(StandardCharsets.UTF_8);
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + code + " OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                    + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (Exception ignored) {
            // The player sees the connection close without an answer.
        }
    }

    /** A playlist with each entry and key URI pointing at the proxy. */
    private static String rewrite(String playlist, URL base) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (String l : playlist.split("\n")) {
            int key = l.indexOf("URI=\"");
            if (l.startsWith("#EXT-X-KEY") && key > 0) {
                int end = l.indexOf('"', key + 5);
                l = l.substring(0, key + 5) + proxy.FileUtils.proxyUrl(new URL(base, l.substring(key + 5, end)).toString(), null) + l.substring(end);
            } else if (!l.isEmpty() && !l.startsWith("#")) {
                l = proxy.FileUtils.proxyUrl(new URL(base, l.trim()).toString(), null);
            }
            sb.append(l).append('\n');
        }
        return sb.toString();
    }
}
