/*
 * Reads, fetches and writes HLS playlists for the cache downloader as M3U8 objects holding a list
 * of SegmentItem. i_r9zmp downloads and parses a remote playlist, resolving segment and key urls
 * against the url the response ended on. i_rzmp9 writes the local copy, which names files in the
 * same directory, and i_r9mpz reads that copy back, taking download state from the disk. i_rzm9p
 * writes a copy whose urls go through the local proxy. Both writers share writeHeader, so version,
 * media sequence and target duration come from the parsed object.
 */
package androidx.leanback.transition;

import com.lanlato.cache.downloader.m3u8.M3U8;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.holder.TypedHolder;
import app.media.hls.PlaylistPatterns;
import app.media.segment.SegmentItem;
import okhttp3.Response;

/**
 * The app's static helpers for the cache downloader's playlists.
 */
public final class i_rmp9z_2 {
    private i_rmp9z_2() {
    }

    /**
     * Reads a playlist the cache downloader wrote ("name_local.m3u8"): its segments point at files
     * beside it, and a segment whose file is there counts as downloaded.
     */
    public static M3U8 i_r9mpz(File file) throws IOException {
        M3U8 m3u8 = new M3U8();
        m3u8.i_mrpz9 = file.getAbsolutePath();
        List<SegmentItem> segments = new ArrayList<>();
        // duration carries the last #EXTINF value to the next uri line and is reset to 0 after it,
        // so a segment without its own #EXTINF gets 0.
        float duration = 0f;
        // keyUrl holds until the next #EXT-X-KEY line, so every later segment shares it; a KEY
        // line without URI=" clears it.
        String keyUrl = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXT-X-VERSION:")) {
                    // 15 is the length of "#EXT-X-VERSION:", so "#EXT-X-VERSION:3" yields 3; a
                    // value that is not a number throws NumberFormatException out of the method.
                    m3u8.i_mzrp9 = Integer.parseInt(line.substring(15).trim());
                } else if (line.startsWith("#EXTINF:")) {
                    String value = line.substring(8);
                    int comma = value.indexOf(',');
                    // Only the part before the first comma is the duration: "#EXTINF:9.5,title"
                    // gives 9.5.
                    duration = Float.parseFloat(comma < 0 ? value : value.substring(0, comma));
                } else if (line.startsWith("#EXT-X-KEY:")) {
                    int start = line.indexOf("URI=\"");
                    // 5 skips URI=" and the value runs to the next quote. The name is resolved
                    // against the playlist's directory, so URI="k.key" next to /a/v_local.m3u8
                    // gives /a/k.key.
                    keyUrl = start < 0 ? null : new File(file.getParentFile(), line.substring(start + 5, line.indexOf('"', start + 5))).getAbsolutePath();
                } else if (line.startsWith("#EXT-X-ENDLIST")) {
                    m3u8.finished = true;
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    SegmentItem segment = new SegmentItem();
                    segment.index = segments.size();
                    File local = new File(file.getParentFile(), line);
                    segment.url = local.getAbsolutePath();
                    segment.duration = duration;
                    segment.hasKey = keyUrl != null;
                    segment.keyUrl = keyUrl;
                    // length() is 0 for a missing file, so fileSize is 0 whenever downloaded is
                    // false.
                    segment.downloaded = local.exists();
                    segment.fileSize = local.length();
                    segments.add(segment);
                    duration = 0f;
                }
            }
        }
        m3u8.i_mrp9z = segments;
        return m3u8;
    }

    /**
     * Fetches and parses the playlist at url for the cache downloader (app.m3u8.DownloadManager).
     * A master playlist is followed to its first variant (at most three levels deep); segment and
     * key urls are made absolute; finished is set by #EXT-X-ENDLIST. Null when the request fails.
     */
    public static M3U8 i_r9zmp(int depth, String url, String method, HashMap headers) throws IOException {
        String text;
        String finalUrl;
        // The response is closed when the block ends, after the body and final url are read. The
        // final url reflects redirects and is the base for every resolve below.
        try (Response response = TypedHolder.getInstance().executeRequest(url, method, headers)) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            text = response.body().string();
            finalUrl = response.request().url().toString();
        }
        M3U8 m3u8 = new M3U8();
        m3u8.i_mrpz9 = finalUrl;
        List<SegmentItem> segments = new ArrayList<>();
        m3u8.i_mrp9z = segments;
        BufferedReader reader = new BufferedReader(new StringReader(text));
        String line = reader.readLine();
        // A body that does not start with #EXTM3U gives an empty, non-null playlist, unlike a
        // failed request, which gives null.
        if (line == null || !line.trim().startsWith("#EXTM3U")) {
            return m3u8;
        }
        float duration = 0f;
        String keyUrl = null;
        // variant stays true once a #EXT-X-STREAM-INF is seen, so the first uri line after it is
        // taken as the variant and the rest of this playlist is not read.
        boolean variant = false;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                variant = true;
            } else if (line.startsWith("#EXT-X-VERSION")) {
                m3u8.i_mzrp9 = Integer.parseInt(PlaylistPatterns.match(PlaylistPatterns.versionPattern, line, "3"));
            } else if (line.startsWith("#EXT-X-TARGETDURATION")) {
                m3u8.i_mr9zp = Float.parseFloat(PlaylistPatterns.match(PlaylistPatterns.targetDurationPattern, line, "0"));
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                m3u8.i_mr9pz = Integer.parseInt(PlaylistPatterns.match(PlaylistPatterns.mediaSequencePattern, line, "0"));
            } else if (line.startsWith("#EXTINF")) {
                duration = Float.parseFloat(PlaylistPatterns.match(PlaylistPatterns.extinfPattern, line, "0"));
            } else if (line.startsWith("#EXT-X-KEY")) {
                String method2 = PlaylistPatterns.match(PlaylistPatterns.methodPattern, line, "NONE");
                String keyUri = PlaylistPatterns.match(PlaylistPatterns.uriPattern, line, null);
                // METHOD=NONE or a missing URI clears the key, so the segments that follow carry
                // no key.
                keyUrl = "NONE".equals(method2) || keyUri == null ? null : PlaylistPatterns.resolve(finalUrl, keyUri);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                m3u8.finished = true;
            } else if (!line.startsWith("#")) {
                if (variant) {
                    // At depth 3 the master playlist itself is returned, with whatever segments
                    // were collected so far.
                    return depth < 3 ? i_r9zmp(depth + 1, PlaylistPatterns.resolve(finalUrl, line), method, headers) : m3u8;
                }
                SegmentItem segment = new SegmentItem();
                segment.index = segments.size();
                segment.url = PlaylistPatterns.resolve(finalUrl, line);
                segment.duration = duration;
                segment.hasKey = keyUrl != null;
                segment.keyUrl = keyUrl;
                segments.add(segment);
                duration = 0f;
            }
        }
        return m3u8;
    }

    /**
     * Writes the local playlist ("name_local.m3u8"): each segment and key by its file name in the
     * same directory, the form i_r9mpz reads back.
     */
    public static void i_rzmp9(File file, M3U8 m3u8) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            writeHeader(writer, m3u8);
            for (Object item : m3u8.i_mrp9z) {
                SegmentItem segment = (SegmentItem) item;
                if (segment.hasKey) {
                    // The key line is repeated before every keyed segment and names the key by
                    // keyName, so the key file sits beside the playlist.
                    writer.write("#EXT-X-KEY:METHOD=AES-128,URI=\"" + segment.keyName() + "\"\n");
                }
                writer.write("#EXTINF:" + segment.duration + ",\n" + segment.getFileName() + "\n");
            }
            // ENDLIST is always written, so i_r9mpz reads the result back with finished set.
            writer.write("#EXT-X-ENDLIST\n");
        }
    }

    /**
     * Writes the proxy playlist ("name_proxy.m3u8"): each segment and key by its address on the
     * local proxy (proxy.FileUtils.proxyUrl), which caches what it serves by url; name, the task's
     * file name, is not needed for that.
     */
    public static void i_rzm9p(File file, M3U8 m3u8, String name) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            writeHeader(writer, m3u8);
            for (Object item : m3u8.i_mrp9z) {
                SegmentItem segment = (SegmentItem) item;
                if (segment.hasKey) {
                    writer.write("#EXT-X-KEY:METHOD=AES-128,URI=\"" + proxy.FileUtils.proxyUrl(segment.keyUrl, null) + "\"\n");
                }
                writer.write("#EXTINF:" + segment.duration + ",\n" + proxy.FileUtils.proxyUrl(segment.url, null) + "\n");
            }
            writer.write("#EXT-X-ENDLIST\n");
        }
    }

    private static void writeHeader(FileWriter writer, M3U8 m3u8) throws IOException {
        writer.write("#EXTM3U\n#EXT-X-VERSION:" + m3u8.i_mzrp9 + "\n");
        writer.write("#EXT-X-MEDIA-SEQUENCE:" + m3u8.i_mr9pz + "\n");
        // The target duration is rounded up to a whole number: 9.2 becomes 10.
        writer.write("#EXT-X-TARGETDURATION:" + (int) Math.ceil(m3u8.i_mr9zp) + "\n");
    }
}
