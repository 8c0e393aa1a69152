package playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * A player-side m3u8 playlist: its segments and the AES-128 key and iv that apply to the segments
 * without their own.
 */
public class M3u8Playlist {
    public final List<M3u8Segment> segments = new ArrayList<>();
    public byte[] key;
    public String iv;
}
