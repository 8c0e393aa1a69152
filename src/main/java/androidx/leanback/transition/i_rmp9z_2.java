package androidx.leanback.transition;

import com.lanlato.cache.downloader.m3u8.M3U8;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.media.segment.SegmentItem;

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
        float duration = 0f;
        String keyUrl = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXT-X-VERSION:")) {
                    m3u8.i_mzrp9 = Integer.parseInt(line.substring(15).trim());
                } else if (line.startsWith("#EXTINF:")) {
                    String value = line.substring(8);
                    int comma = value.indexOf(',');
                    duration = Float.parseFloat(comma < 0 ? value : value.substring(0, comma));
                } else if (line.startsWith("#EXT-X-KEY:")) {
                    int start = line.indexOf("URI=\"");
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
}
