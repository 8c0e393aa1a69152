package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import writerThread.Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

/**
 * Regex extraction, part-by-part version comparison and Base64 gzip text decoding. findAll,
 * matchAllFromArray, findFirst and findFirstMatch all collect their results through matchGroups,
 * which yields either whole matches or capture groups; findFirst can first rewrite its regex with
 * normalizeUrl. Patterns, delimiters and charset names are produced at run time by normalizeUrl2,
 * a keystream decoder serialized on CipherState2.lock. decompressBase64 uses canDecodeGzip as a
 * pre-check, and both refuse to work on the main thread.
 */
public final class StringUtils {
    private static int stateIndex;
    private static int stateCounter = 1;
    private static int stateOffset;
    private static long lastValue;
    private static char salt = '\u2AFE';

    public static boolean isLengthAtMost(String value, int maxLength) {
        // A null or empty value never counts as within the limit; otherwise the result is length
        // <= maxLength, e.g. "abc" with 3 is true and with 2 is false.
        if (!TextUtils.isEmpty(value)) {
            stateIndex = (stateCounter + 19) % 128;
            if (value.length() > 0) {
                int i1 = stateCounter + 121;
                stateIndex = i1 % 128;
                int i2 = i1 % 2;
                int length = value.length();
                if (i2 != 0) {
                    int i3 = 12 / 0;
                    if (length <= maxLength) {
                        return true;
                    }
                } else if (length <= maxLength) {
                    return true;
                }
            }
        }
        int i1 = stateCounter + 67;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return false;
    }

    public static List<String> matchAllFromArray(String input, JSONArray patterns) {
        // Results are appended pattern by pattern in array order, and each pattern contributes all
        // of its matches or groups because firstOnly is false.
        ArrayList<String> list = new ArrayList<>();
        int i = 0;
        while (i < patterns.length()) {
            int i1 = stateCounter + 113;
            stateIndex = i1 % 128;
            if (i1 % 2 != 0) {
                list.addAll(matchGroups(input, patterns.optString(i), false));
                i += 9;
            } else {
                list.addAll(matchGroups(input, patterns.optString(i), false));
                i++;
            }
            stateIndex = (stateCounter + 21) % 128;
        }
        return list;
    }

    public static List<String> findAll(String input, String regex) {
        int i = stateIndex + 93;
        stateCounter = i % 128;
        // Whether matchGroups stops after the first result follows the parity of stateIndex + 93.
        List<String> list = matchGroups(input, regex, i % 2 == 0);
        int i1 = stateIndex + 5;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return list;
    }

    public static int compareVersions(String first, String second) {
        int i = 0;
        // Both versions have every match of a decoded pattern removed and are then split on a
        // decoded delimiter; the first differing part of each must parse as an int, or
        // Integer.valueOf throws NumberFormatException.
        String[] firstParts = first.replaceAll(normalizeUrl2("\0\0\0\0", (char) View.resolveSize(0, 0), "", 167155683 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "").intern(), "")
                .split(normalizeUrl2("\0\0\0\0", (char) (26664 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), "", KeyEvent.getMaxKeyCode() >> 16, "").intern());
        String cleaned = second.replaceAll(normalizeUrl2("\0\0\0\0", (char) View.MeasureSpec.getMode(0), "", 167155682 - ImageFormat.getBitsPerPixel(0), "").intern(), "");
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        String[] secondParts = cleaned.split(normalizeUrl2("\0\0\0\0",
                (char) (26665 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                "", (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) - 1,
                "").intern());

        while (i < firstParts.length && i < secondParts.length && firstParts[i].equals(secondParts[i])) {
            int i1 = stateCounter = (stateIndex + 39) % 128;
            i++;
            stateIndex = (i1 + 73) % 128;
        }

        // When a differing part exists in both arrays, the sign of the numeric comparison decides,
        // e.g. parts [1,2,10] against [1,2,9] stop at index 2 and give 1 because 10 > 9.
        if (i < firstParts.length && i < secondParts.length) {
            stateCounter = (stateIndex + 19) % 128;
            Integer firstValue = Integer.valueOf(firstParts[i]);
            Integer secondValue = Integer.valueOf(secondParts[i]);
            return Integer.signum(firstValue.compareTo(secondValue));
        } else {
            // Here one array is a prefix of the other, so the longer one is greater: [1,2] against
            // [1,2,0] gives signum(2 - 3) = -1, and identical arrays give 0.
            return Integer.signum(firstParts.length - secondParts.length);
        }
    }

    private static String normalizeUrl(String url) {
        stateIndex = (stateCounter + 77) % 128;
        // Null or empty input is returned unchanged. Otherwise a decoded prefix is joined on
        // through MathUtils.concat when it is missing, and a decoded suffix is appended to
        // Encoder.encode(url) when it is missing.
        if (!TextUtils.isEmpty(url)) {
            int i = stateIndex + 51;
            stateCounter = i % 128;
            if (i % 2 == 0
                    ? !url.startsWith(normalizeUrl2("\0\0\0\0", (char) (52023 >> ViewConfiguration.getTouchSlop() / 69), "",
                    (ViewConfiguration.getMaximumDrawingCacheSize() - 125) * -2081942211, "").intern())
                    : !url.startsWith(normalizeUrl2("\0\0\0\0", (char) (52023 - (ViewConfiguration.getTouchSlop() >> 8)), "",
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 2081942211, "").intern())) {
                StringBuilder builder = new StringBuilder();
                url = MathUtils.concat(normalizeUrl2("\0\0\0\0", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
                        android.os.Process.myTid() >> 22, ""), url, builder);
            }

            if (!url.endsWith(normalizeUrl2("\0\0\0\0", (char) (63265 - View.MeasureSpec.getSize(0)), "",
                    -22312918 - (ViewConfiguration.getTapTimeout() >> 16), "").intern())) {
                url = MathUtils.append(Encoder.encode(url),
                        normalizeUrl2("\0\0\0\0", (char) (-1 - TextUtils.indexOf("", '0', 0)), "",
                        -569996460 - (ViewConfiguration.getPressedStateDuration() >> 16), ""));
            }
        }

        return url;
    }

    public static String findFirstMatch(String input, JSONArray patterns, boolean normalize) {
        stateCounter = (stateIndex + 75) % 128;

        // Patterns are tried in array order and the first non-null findFirst result wins; an empty
        // array, or no match for any pattern, returns null.
        for (int i = 0; i < patterns.length(); i++) {
            int i1 = stateCounter + 75;
            stateIndex = i1 % 128;
            String match;
            if (i1 % 2 != 0) {
                match = findFirst(input, patterns.optString(i), normalize);
                int i2 = 43 / 0;
                if (match == null) {
                    continue;
                }
            } else {
                match = findFirst(input, patterns.optString(i), normalize);
                if (match == null) {
                    continue;
                }
            }
            stateIndex = (stateCounter + 61) % 128;
            return match;
        }

        return null;
    }

    private static List<String> matchGroups(String input, String regex, boolean firstOnly) {
        ArrayList<String> list = new ArrayList<>();
        // Pattern.compile throws PatternSyntaxException on an invalid regex, and that exception
        // propagates to the caller.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {

            // With no capture groups the whole match is kept; otherwise groups 1..n are kept in
            // order and the whole match is not. For example, "(a)(b)?" on "a" yields ["a", null],
            // because Matcher.group returns null for a group that did not take part.
            if (matcher.groupCount() == 0) {
                int i1 = stateIndex + 47;
                stateCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    list.add(matcher.group());
                    throw null;
                }
                list.add(matcher.group());
                // firstOnly returns right after the first element is added, whether that is a
                // whole match or group 1.
                if (firstOnly) {
                    int i2 = stateIndex + 57;
                    stateCounter = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                    return list;
                }
            } else {
                for (int group = 1; group <= matcher.groupCount(); ++group) {
                    list.add(matcher.group(group));
                    if (firstOnly) {
                        return list;
                    }
                }
            }
        }

        return list;
    }

    public static String findFirst(String input, String regex, boolean normalize) {
        int i = stateCounter + 81;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = 54 / 0;
            // With normalize set, the regex itself, not the input, goes through normalizeUrl
            // before matching.
            if (normalize) {
                regex = normalizeUrl(regex);
                stateCounter = (stateIndex + 21) % 128;
            }
        } else if (normalize) {
            regex = normalizeUrl(regex);
            stateCounter = (stateIndex + 21) % 128;
        }

        List<String> list = matchGroups(input, regex, true);
        // Only the first collected element is returned, and it can be null when group 1 did not
        // take part; null is also returned when nothing matched.
        if (list.size() > 0) {
            int i1 = stateIndex + 61;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return list.get(0);
        } else {
            return null;
        }
    }

    public static boolean matchesPattern(String input) {
        int i = stateCounter + 97;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            TextUtils.isEmpty(input);
            throw null;
        }
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        // String.matches requires the whole input to match the decoded regex, not just a substring
        // of it.
        boolean matches = input.matches(normalizeUrl2("\0\0\0\0", (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 4332), "",
                View.resolveSize(0, 0), "").intern());
        int i1 = stateIndex + 23;
        stateCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 65 / 0;
        }
        return matches;
    }

    public static String decompressBase64(String encoded) {
        int i = (stateCounter + 53) % 128;
        stateIndex = i;
        if (encoded != null) {
            i += 89;
            stateCounter = i % 128;
            // Decoding runs only off the main thread and only after canDecodeGzip has accepted the
            // Base64 and the gzip header; the input is then Base64-decoded a second time here.
            if (!MainThreadPoster.isMainThread() && canDecodeGzip(encoded)) {
                try {
                    byte[] decodedBytes = android.util.Base64.decode(encoded, Base64.DEFAULT);
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(decodedBytes);
                    GZIPInputStream gzipInputStream = new GZIPInputStream(inputStream);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];

                    // Inflates in 8192-byte chunks until read returns -1, then builds the text
                    // with a decoded charset name; any Throwable along the way, including a
                    // corrupt compressed body, yields null.
                    while (true) {
                        int bytesRead = gzipInputStream.read(buffer, 0, buffer.length);
                        if (bytesRead == -1) {
                            gzipInputStream.close();
                            inputStream.close();

                            return new String(outputStream.toByteArray(), normalizeUrl2("\0\0\0\0",
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 14314), "",
                                    -810131858 - ExpandableListView.getPackedPositionChild(0L), "").intern());
                        }
                        stateIndex = (stateCounter + 109) % 128;
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } catch (Throwable e) {
                    return null;
                }
            }
        }
        stateCounter = (stateIndex + 1) % 128;
        return null;
    }

    public static String removeSuffix(String value, String suffix) {
        int i = stateIndex + 63;
        stateCounter = i % 128;
        // Only lengths are used and the suffix text is never compared: the subtraction form drops
        // suffix.length() chars, e.g. "report.gz" with ".gz" keeps 9 - 3 = 6 chars, "report". A
        // suffix longer than the value makes substring throw.
        String result = i % 2 == 0 ? value.substring(0, value.length() >> suffix.length())
                : value.substring(0, value.length() - suffix.length());
        stateIndex = (stateCounter + 65) % 128;
        return result;
    }

    public static boolean canDecodeGzip(String encoded) {
        int i = stateCounter + 67;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            MainThreadPoster.isMainThread();
            throw null;
        }
        if (MainThreadPoster.isMainThread()) {
            stateIndex = (stateCounter + 53) % 128;
            return false;
        }

        try {
            byte[] decodedBytes = android.util.Base64.decode(encoded, Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decodedBytes);
            // The GZIPInputStream constructor reads and checks the gzip header, so success means
            // the Base64 decoded and the header is valid; the compressed body is checked only when
            // decompressBase64 reads it.
            new GZIPInputStream(byteArrayInputStream);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    // Decodes an obfuscated string using a keyed linear-congruential keystream.
    private static String normalizeUrl2(String seed, char mask, String suffix, int offset, String key) {
        // key fills the four-slot state and seed fills the four-slot carry; both are indexed up to
        // position 3, and the output has exactly as many chars as suffix.
        char[] data = (char[]) (key != null ? key.toCharArray() : key);
        char[] suffixChars = (char[]) (suffix != null ? suffix.toCharArray() : suffix);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);

        // CipherState2.counter and current are shared statics written during the loop, so the lock
        // keeps concurrent decodes apart.
        synchronized (CipherState2.lock) {
            char[] state = data.clone();
            char[] carry = seedChars.clone();
            // mask is XORed into the first state char and offset is added to the third carry char,
            // so each call site starts its keystream from a different point.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = suffixChars.length;
            char[] output = new char[length];
            CipherState2.counter = 0;

            while (true) {
                int position = CipherState2.counter;
                if (position >= length) {
                    return new String(output);
                }

                // Each step computes (state[position % 4] * 32718 + carry[(position + 2) % 4]) %
                // 65535. The slot at (position + 3) % 4 then takes that char as its state and (its
                // old state * 32718 + the same carry) / 65535 as its carry. For example, position
                // 0 reads state[0] and carry[2] and writes slot 3.
                int nextIndex = (position + 2) % 4;
                int lastIndex = (position + 3) % 4;
                int product = state[position % 4] * 32718;
                char carried = carry[nextIndex];
                char current = (char) ((product + carried) % 65535);
                CipherState2.current = current;
                carry[lastIndex] = (char) ((state[lastIndex] * 32718 + carried) / 65535);
                state[lastIndex] = current;
                int outputIndex = CipherState2.counter;
                // Each output char is the keystream char XORed with the matching suffix char and
                // with lastValue, stateOffset and salt, then narrowed back to a char.
                output[outputIndex] = (char) (int) (current ^ suffixChars[outputIndex] ^ lastValue ^ stateOffset ^ salt);
                CipherState2.counter = outputIndex + 1;
            }
        }
    }
}
