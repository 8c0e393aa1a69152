/*
 * Holds three static helpers: a per-install id kept in preferences, an HLS playlist
 * fetch-and-parse, and a writer that turns a parsed playlist back into m3u8 text. The parser reads
 * the whole body inside the closing response, then walks it line by line, holding the latest
 * EXTINF duration and EXT-X-MAP uri until the next uri line takes them. Relative uris are resolved
 * against the response's final url. The writer emits only fields the parser fills, so the two must
 * change together.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanlato.downloader.m3u8.M3U8;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.UUID;

import app.holder.TypedHolder;
import app.media.hls.Chunk;
import app.media.hls.PlaylistPatterns;
import okhttp3.Response;

/**
 * The app's static helpers.
 */
public final class i_rmp9z_2 {
    /**
     * Not instantiable; every member is static.
     */
    private i_rmp9z_2() {}

    /**
     * The install's uuid: made once and kept in the "app" preferences.
     */
    public static String i_rp9zm(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences("app", 0);
        String uuid = prefs.getString("uuid", null);
        // A missing or empty stored value gets a fresh random UUID, saved with apply, so the disk
        // write happens asynchronously while later calls in the process read it back.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * Fetches and parses the m3u8 at url. A master playlist is followed to its first variant (at
     * most three levels deep). Null when the request fails; valid is false when the answer is no
     * media playlist.
     */
    public static M3U8 i_mrzp9(int depth, String url, String method, HashMap headers) throws IOException {
        String text;
        String finalUrl;
        // The response is closed after the body and final url are read; a non-success status or
        // missing body gives null, and anything executeRequest throws propagates.
        try (Response response = TypedHolder.getInstance().executeRequest(url, method, headers)) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            text = response.body().string();
            // OkHttp's response request is the one actually answered after redirects, so this url
            // is the base for every relative uri below.
            finalUrl = response.request().url().toString();
        }
        M3U8 m3u8 = new M3U8();
        m3u8.url = finalUrl;
        BufferedReader reader = new BufferedReader(new StringReader(text));
        String line = reader.readLine();
        // Without #EXTM3U on the first line the result carries only its url, with no chunks and
        // valid left at its default.
        if (line == null || !line.trim().startsWith("#EXTM3U")) {
            return m3u8;
        }
        // Pending values for the next uri line; both are reset after that line so they never leak
        // to a later segment.
        float duration = 0f;
        String initUri = null;
        // Set by a stream-info tag: the next uri line names a variant playlist, not a segment.
        boolean variant = false;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                variant = true;
            } else if (line.startsWith("#EXT-X-VERSION")) {
                m3u8.version = Integer.parseInt(PlaylistPatterns.match(PlaylistPatterns.versionPattern, line, "3"));
            } else if (line.startsWith("#EXT-X-TARGETDURATION")) {
                m3u8.targetDuration = Float.parseFloat(PlaylistPatterns.match(PlaylistPatterns.targetDurationPattern, line, "0"));
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                m3u8.mediaSequence = Integer.parseInt(PlaylistPatterns.match(PlaylistPatterns.mediaSequencePattern, line, "0"));
            } else if (line.startsWith("#EXTINF")) {
                duration = Float.parseFloat(PlaylistPatterns.match(PlaylistPatterns.extinfPattern, line, "0"));
            } else if (line.startsWith("#EXT-X-KEY")) {
                // A later key tag overwrites an earlier one, so only the last key is kept for the
                // whole playlist.
                m3u8.keyMethod = PlaylistPatterns.match(PlaylistPatterns.methodPattern, line, null);
                String keyUri = PlaylistPatterns.match(PlaylistPatterns.uriPattern, line, null);
                m3u8.keyUri = keyUri == null ? null : PlaylistPatterns.resolve(finalUrl, keyUri);
                m3u8.keyIv = PlaylistPatterns.match(PlaylistPatterns.ivPattern, line, null);
            } else if (line.startsWith("#EXT-X-MAP")) {
                String mapUri = PlaylistPatterns.match(PlaylistPatterns.uriPattern, line, null);
                initUri = mapUri == null ? null : PlaylistPatterns.resolve(finalUrl, mapUri);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                m3u8.finished = true;
            } else if (!line.startsWith("#")) {
                if (variant) {
                    // Only the first variant is followed; from depth 0 the calls go 1, 2, 3, and
                    // at depth 3 the partly filled result is returned instead of fetching again.
                    return depth < 3 ? i_mrzp9(depth + 1, PlaylistPatterns.resolve(finalUrl, line), method, headers) : m3u8;
                }
                Chunk chunk = new Chunk();
                // Index equals the chunk's position in the list.
                chunk.index = m3u8.chunks.size();
                chunk.name = line;
                chunk.videoUri = PlaylistPatterns.resolve(finalUrl, line);
                // The init section (EXT-X-MAP) goes with the segment that follows its tag.
                chunk.initUri = initUri;
                chunk.duration = duration;
                m3u8.chunks.add(chunk);
                // Reset so a segment with no EXTINF of its own gets duration 0.
                duration = 0f;
                initUri = null;
            }
        }
        // Valid only when at least one segment was read.
        m3u8.valid = !m3u8.chunks.isEmpty();
        return m3u8;
    }

    /**
     * Writes the playlist as fetched (absolute uris) to remote.m3u8 in dir.
     */
    public static void i_rzmp9(File dir, M3U8 m3u8) throws IOException {
        // Overwrites any existing remote.m3u8; FileWriter uses the platform default charset.
        try (FileWriter writer = new FileWriter(new File(dir, "remote.m3u8"))) {
            writer.write("#EXTM3U\n#EXT-X-VERSION:" + m3u8.version + "\n");
            writer.write("#EXT-X-MEDIA-SEQUENCE:" + m3u8.mediaSequence + "\n");
            // Rounded up to a whole number, so 9.5 is written as 10.
            writer.write("#EXT-X-TARGETDURATION:" + (int) Math.ceil(m3u8.targetDuration) + "\n");
            if (m3u8.keyMethod != null) {
                writer.write("#EXT-X-KEY:METHOD=" + m3u8.keyMethod
                        + (m3u8.keyUri == null ? "" : ",URI=\"" + m3u8.keyUri + "\"")
                        + (m3u8.keyIv == null ? "" : ",IV=" + m3u8.keyIv) + "\n");
            }
            String lastInitUri = null;
            for (Chunk chunk : m3u8.chunks) {
                // A map tag is written only when the init uri changes: chunks with A, A, B write
                // two tags. A chunk with no init uri leaves lastInitUri as it was, so A after a
                // gap writes none.
                if (chunk.initUri != null && !chunk.initUri.equals(lastInitUri)) {
                    writer.write("#EXT-X-MAP:URI=\"" + chunk.initUri + "\"\n");
                    lastInitUri = chunk.initUri;
                }
                // The duration is written as a float, so 10 appears as 10.0.
                writer.write("#EXTINF:" + chunk.duration + ",\n" + chunk.videoUri + "\n");
            }
            if (m3u8.finished) {
                writer.write("#EXT-X-ENDLIST\n");
            }
        }
    }
}
