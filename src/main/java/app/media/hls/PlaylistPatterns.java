package app.media.hls;

import java.util.regex.Pattern;

public abstract class PlaylistPatterns
{
    /**
     * The trailing \b stops a digit run from being matched partway.
     */
    public static final Pattern targetDurationPattern = Pattern.compile("#EXT-X-TARGETDURATION:(\\d+)\\b");
    /**
     * Captures digits and dots, for example "10.5".
     */
    public static final Pattern extinfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    public static final Pattern versionPattern = Pattern.compile("#EXT-X-VERSION:(\\d+)\\b");
    public static final Pattern mediaSequencePattern = Pattern.compile("#EXT-X-MEDIA-SEQUENCE:(\\d+)\\b");

    /**
     * Because the match must end at a comma or the line end, SAMPLE-AES backtracks to the longer
     * SAMPLE-AES-CENC alternative when that is present.
     */
    public static final Pattern methodPattern = Pattern.compile("METHOD=(NONE|AES-128|SAMPLE-AES|SAMPLE-AES-CENC|SAMPLE-AES-CTR)\\s*(,|$)");
    /**
     * The lazy match stops at the first closing quote.
     */
    public static final Pattern keyFormatPattern = Pattern.compile("KEYFORMAT=\"(.+?)\"");
    public static final Pattern uriPattern = Pattern.compile("URI=\"(.+?)\"");
    public static final Pattern ivPattern = Pattern.compile("IV=([^,.*]+)");
    /**
     * Captures "length" or "length@offset", for example "1000@200". The value must be quoted.
     */
    public static final Pattern byteRangePattern = Pattern.compile("BYTERANGE=\"(\\d+(?:@\\d+)?)\\b\"");
}
