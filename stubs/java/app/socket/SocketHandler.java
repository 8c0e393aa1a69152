package app.socket;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.bridge.ListenerRegistry;
import app.bridge.LockStore;
import app.util.AppUtils;
import player.download.SegmentTask;
import proxy.FileUtils;
import segment.SegmentDownload;

/**
 * Stand-in for the video-cache library's connection handler of the local proxy server
 * (app.media3.ProxyRequest kind 12, TaskRunnable kind 11). It answers one GET for an address made by
 * proxy.FileUtils.proxyUrl ("/?url=ORIGINAL&HEADER=VALUE..."): from the cache folder
 * (ListenerRegistry's config.filePath): from what the pre-cache of an episode stored there (a folder
 * named by the md5 of the episode's url, with NAME_proxy.m3u8, NAME_local.m3u8 and video_N.ts), else
 * from file "proxy_" + md5 of the url, or else fetched from the original address with the player's
 * segment fetch (player.download.SegmentTask kind 16) into that file first. A playlist is answered
 * with each segment and key address turned into a proxy address (on this port, with the request's
 * headers), so the player asks the proxy for them too.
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
            String line = in.readLine();
            while (true) {
                String header = in.readLine();
                if (header == null || header.isEmpty()) break;
            }
            String[] parts = line == null ? new String[0] : line.split(" ");
            int q = parts.length > 1 ? parts[1].indexOf('?') : -1;
            Map<String, String> params = new LinkedHashMap<>();
            if (q >= 0) {
                for (String pair : parts[1].substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String url = params.remove("url");
            OutputStream out = s.getOutputStream();
            if (url == null || url.isEmpty()) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            File root = new File(ListenerRegistry.getInstance().config.filePath);
            File file = precached(root, url);
            if (file == null) file = new File(root, "proxy_" + AppUtils.md5(url));
            // one fetch per url at a time (app.bridge.LockStore): the player and the cache-ahead job
            // (ListenerRegistry.register) may ask for the same segment together
            synchronized (LockStore.getInstance().getLock(url)) {
                if (!file.exists()) {
                    SegmentDownload download = new SegmentDownload();
                    download.url = url;
                    download.file = file;
                    download.headers = params;
                    new SegmentTask(download, 16).run();
                }
            }
            if (!file.exists()) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String type = "application/octet-stream";
            if (new String(body, 0, Math.min(body.length, 7), StandardCharsets.UTF_8).equals("#EXTM3U")) {
                body = rewrite(new String(body, StandardCharsets.UTF_8), url, params).getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.apple.mpegurl";
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (Exception ignored) {
        }
    }

    /** Each address line and URI="..." of the playlist, resolved against its url, as a proxy address. */
    private static String rewrite(String playlist, String url, Map<String, String> headers) throws IOException {
        URI base = URI.create(url);
        StringBuilder sb = new StringBuilder();
        for (String line : playlist.split("\n")) {
            line = line.trim();
            int uri = line.indexOf("URI=\"");
            if (line.startsWith("#") && uri >= 0) {
                int end = line.indexOf('"', uri + 5);
                line = line.substring(0, uri + 5) + FileUtils.proxyUrl(base.resolve(original(line.substring(uri + 5, end))).toString(), headers) + line.substring(end);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                line = FileUtils.proxyUrl(base.resolve(original(line)).toString(), headers);
            }
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    /** The url a proxy address stands for (FileUtils.proxyUrl with no headers, as _proxy.m3u8 holds them), any other address as it is. */
    private static String original(String address) throws IOException {
        int q = address.indexOf("/?url=");
        return address.startsWith("http://127.0.0.1:") && q > 0 ? URLDecoder.decode(address.substring(q + 6), "UTF-8") : address;
    }

    /** Each segment and key address of a playlist, in order (a key once per segment, as the pre-cache writes them). */
    private static List<String> addresses(File playlist) throws IOException {
        List<String> list = new ArrayList<>();
        for (String line : Files.readAllLines(playlist.toPath())) {
            int uri = line.indexOf("URI=\"");
            if (line.startsWith("#") && uri >= 0) list.add(original(line.substring(uri + 5, line.indexOf('"', uri + 5))));
            else if (!line.isEmpty() && !line.startsWith("#")) list.add(original(line));
        }
        return list;
    }

    /**
     * What the pre-cache of an episode (app.config.DownloadManager: folder NAME in the same cache folder,
     * NAME the md5 of the episode's url) holds for url: the episode's NAME_proxy.m3u8, or the file
     * (video_N.ts, the key) that NAME_local.m3u8 names where NAME_proxy.m3u8 names url; null when none is there.
     */
    private static File precached(File root, String url) throws IOException {
        String name = AppUtils.md5(url);
        File playlist = new File(root, name + "/" + name + "_proxy.m3u8");
        if (playlist.exists()) return playlist;
        File[] dirs = root.listFiles(File::isDirectory);
        for (File dir : dirs == null ? new File[0] : dirs) {
            File proxied = new File(dir, dir.getName() + "_proxy.m3u8");
            File local = new File(dir, dir.getName() + "_local.m3u8");
            int i = proxied.exists() && local.exists() ? addresses(proxied).indexOf(url) : -1;
            if (i >= 0) {
                File file = new File(dir, addresses(local).get(i));
                return file.exists() ? file : null;
            }
        }
        return null;
    }
}
