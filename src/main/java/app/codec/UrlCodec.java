package app.codec;

import android.util.Patterns;

import app.decoder.StringDecoder;

/**
 * Turns what is typed in the web page's address bar into an address through its decoder. The
 * decoder of the first commit is missing, so hidden strings stay as they are: decode hands its
 * input back.
 */
public final class UrlCodec {
    public static UrlCodec instance;

    public StringDecoder decoder;

    public String decode(String text) {
        return decoder == null ? text : decoder.decode(text);
    }

    /** Whether text is a web address without its scheme, such as "example.com/page". */
    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }
}
