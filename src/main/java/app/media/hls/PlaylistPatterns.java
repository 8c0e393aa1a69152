/*
 * Compiled regular expressions for playlist tags and key attributes. Helpers take the first
 * capture group from a line and resolve a URI against the playlist address.
 */
package app.media.hls;

import java.io.IOException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PlaylistPatterns
{
    public static final Pattern targetDurationPattern = Pattern.compile("#EXT-X-TARGETDURATION:(\\d+)\\b");
    public static final Pattern extinfPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    public static final Pattern versionPattern = Pattern.compile("#EXT-X-VERSION:(\\d+)\\b");
    public static final Pattern mediaSequencePattern = Pattern.compile("#EXT-X-MEDIA-SEQUENCE:(\\d+)\\b");

    /**
     * The method must be followed by optional spaces and then a comma or the end of input.
     */
    public static final Pattern methodPattern = Pattern.compile("METHOD=(NONE|AES-128|SAMPLE-AES|SAMPLE-AES-CENC|SAMPLE-AES-CTR)\\s*(,|$)");
    public static final Pattern keyFormatPattern = Pattern.compile("KEYFORMAT=\"(.+?)\"");
    public static final Pattern uriPattern = Pattern.compile("URI=\"(.+?)\"");
    /**
     * The value stops at the first comma, dot or asterisk, since all three are literal inside the
     * class.
     */
    public static final Pattern ivPattern = Pattern.compile("IV=([^,.*]+)");
    public static final Pattern byteRangePattern = Pattern.compile("BYTERANGE=\"(\\d+(?:@\\d+)?)\\b\"");

    /**
     * The first group of pattern in line, or fallback when the line doesn't match.
     */
    public static String match(Pattern pattern, String line, String fallback) {
        Matcher matcher = pattern.matcher(line);
        return matcher.find() ? matcher.group(1) : fallback;
    }

    /**
     * uri (absolute, or relative to the playlist at base) as an absolute address.
     */
    public static String resolve(String base, String uri) throws IOException {
        // Uses standard URL resolution: seg1.ts against a base ending /a/index.m3u8 gives an
        // address ending /a/seg1.ts. A malformed address throws MalformedURLException, which is an
        // IOException.
        return new URL(new URL(base), uri).toString();
    }
}
