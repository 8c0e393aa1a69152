/*
 * Mutable record for one media entry: codec, bitrate, flags, size, language, and the URIs of its
 * init and video data. Entries sort by name. The two name helpers build names from the index and
 * the extension of the matching URI.
 */
package app.media.hls;

import android.net.Uri;
import android.text.TextUtils;

public final class Chunk implements Comparable {

    public String codecs;
    public long bitrate;
    public String name;
    public byte[] initData;
    public float duration;
    public boolean isLive;
    public String mimeType;

    public boolean isEnabled;
    public boolean isForced;
    public boolean isDefault;
    public boolean isPrimary;
    public boolean isInterlaced;
    public int width;
    public String language;
    public String label;
    public String initUri;
    public String videoUri;
    public int index;

    /**
     * Orders by name alone using String.compareTo. A null name on either side, or an argument that
     * is not a Chunk, throws.
     */
    @Override
    public final int compareTo(Object another) {
        String name1 = name;
        String name2 = ((Chunk) another).name;
        return name1.compareTo(name2);
    }

    public final String initFileName() {
        // The extension is the lowercased last path segment from its final dot onward, dot
        // included. A segment Init.MP4 gives .mp4. With no URI, no segment or no dot, it stays
        // empty.
        String ext = "";
        if (!TextUtils.isEmpty(initUri)) {
            String initLastSeg = Uri.parse(initUri).getLastPathSegment();
            if (!TextUtils.isEmpty(initLastSeg)) {
                String lowerSeg = initLastSeg.toLowerCase();
                if (!TextUtils.isEmpty(lowerSeg)) {
                    int dotIndex = lowerSeg.lastIndexOf('.');
                    if (dotIndex >= 0 && dotIndex < lowerSeg.length()) {
                        ext = lowerSeg.substring(dotIndex);
                    }
                }
            }
        }

        // The prefix, index and extension are handed to i_rp9zm, and its result is returned.
        return android.support.v4.media.i_rmzp9_2.i_rp9zm(new StringBuilder("init_video_"), index, ext);
    }

    public final String videoFileName() {
        // Applies the same extension rule as initFileName, but to videoUri.
        String ext = "";
        if (!TextUtils.isEmpty(videoUri)) {
            String videoLastSeg = Uri.parse(videoUri).getLastPathSegment();
            if (!TextUtils.isEmpty(videoLastSeg)) {
                String lowerSeg = videoLastSeg.toLowerCase();
                if (!TextUtils.isEmpty(lowerSeg)) {
                    int dotIndex = lowerSeg.lastIndexOf('.');
                    if (dotIndex >= 0 && dotIndex < lowerSeg.length()) {
                        ext = lowerSeg.substring(dotIndex);
                    }
                }
            }
        }

        return android.support.v4.media.i_rmzp9_2.i_rp9zm(new StringBuilder("video_"), index, ext);
    }

    @Override
    public final String toString() {
        return "duration=" + duration +
                ", index=" + index +
                ", name=" + name;
    }
}
