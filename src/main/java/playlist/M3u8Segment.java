package playlist;

/**
 * One segment of a player-side m3u8 playlist (playlist.M3u8Playlist): its url, its own AES-128 key
 * and iv when it has them, its size once downloaded and the failed tries since the last success.
 */
public class M3u8Segment {
    public int index;
    public String url;
    public float duration;
    /** The AES-128 key bytes of this segment; null when it uses the playlist's key. */
    public byte[] key;
    /** The iv as the playlist writes it (hex, "0x..."); null for the default iv. */
    public String iv;
    public long size;
    public int retryCount;

    /** How the segment is named in the player's log. */
    public String label() {
        return index + " " + url;
    }
}
