/*
 * Connects the Presage ad SDK classes to the AdBridgeBase framework: it resolves names to SDK
 * classes, exposes named invokers and reports the SDK version. findClass confirms a name with a
 * hash switch plus an equality check against a decoded string, then maps the resulting index to a
 * class. getHandlers returns invokers that fetch the Presage singleton or attach callbacks to
 * interstitial and opt-in video ads taken from an argument list. getVersion reads the version by
 * reflection with a direct fallback, and getVersionPrefix trims it at a decoded separator. The
 * names come from decryptText or decryptChars, and each of these guards its shared static loop
 * state with its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends AdBridgeBase {
    // Counters that steer the control flow; an unexpected parity ends in a throw.
    private static int stateCounter = 1;
    private static int lastState;
    /**
     * Subtracted from every char that decryptChars builds.
     */
    private static int charOffset = 86;
    private static char[] encodedChars = {};

    public PresageAdapter(String name) {
        super(name);
    }

    /**
     * Returns null for a name it does not know; name must be non-null because its hashCode is
     * taken first.
     */
    @Override
    public final Class findClass(String name) {
        // The hash only narrows the candidates: each case still compares the full name, so a
        // different string with the same hash falls to -1 and returns null.
        int hashCode = name.hashCode();
        // 10 is the preset index; every branch overwrites it except the 2128976055 branch when its
        // counter is even.
        int choice = 10;
        switch (hashCode) {
            case -2101347995:
                {
                    if (!name.equals(decryptText("", true, new int[]{}).intern())) {
                        choice = -1;
                        break;
                    }
                    int counter = stateCounter + 37;
                    lastState = counter % 128;
                    choice = counter % 2 != 0 ? 27 : 12;
                    break;
                }
            case -1907784110:
                if (name.equals(decryptText("", false,
                        new int[]{}).intern())) {
                    stateCounter = (lastState + 47) % 128;
                    choice = 9;
                    break;
                }
                choice = -1;
                break;
            case -1704786309:
                // The arguments are length, source, rotation and offset for decryptChars. Platform
                // values shifted right by 16 give 0 for anything below 65536, so a 250 ms fade
                // duration leaves the length at 20.
                if (name.equals(decryptChars(false, 20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        "",
                        MotionEvent.axisFromString("") + 6, 192 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    choice = 1;
                    break;
                }
                choice = -1;
                break;
            case -938422005:
                if (name.equals(decryptText("", false, new int[]{}).intern())) {
                    choice = 6;
                    break;
                }
                choice = -1;
                break;
            case -610604286:
                if (name.equals(decryptText("", true, new int[]{})
                        .intern())) {
                    choice = 11;
                    break;
                }
                choice = -1;
                break;
            case -126768170:
                if (name.equals(decryptChars(false, 43 - (byte) KeyEvent.getModifierMetaStateMask(),
                        "",
                        39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.getTrimmedLength("") + 188)
                        .intern())) {
                    choice = 0;
                    break;
                }
                choice = -1;
                break;
            case 76142724:
                if (name.equals(decryptText("", false, new int[]{}).intern())) {
                    choice = 4;
                    break;
                }
                choice = -1;
                break;
            case 698887547:
                // A null text skips the flag-driven stage of decryptText, leaving only the copy,
                // rotation, reversal and shift.
                if (name.equals(decryptText(null, true, new int[]{}).intern())) {
                    choice = 7;
                    break;
                }
                choice = -1;
                break;
            case 1067648736:
                if (name.equals(decryptChars(false, 27 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        "",
                        25 - (ViewConfiguration.getLongPressTimeout() >> 16), 188 - TextUtils.getTrimmedLength(""))
                        .intern())) {
                    choice = 8;
                    break;
                }
                choice = -1;
                break;
            case 1346371759:
                if (name.equals(decryptChars(false, 7 - View.MeasureSpec.getSize(0), "",
                        (ViewConfiguration.getEdgeSlop() >> 16) + 6,
                        187 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    choice = 5;
                    break;
                }
                choice = -1;
                break;
            case 1871097647:
                if (name.equals(decryptText("",
                        false, new int[]{}).intern())) {
                    choice = 3;
                    break;
                }
                choice = -1;
                break;
            case 2109755994:
                if (name.equals(decryptText("",
                        true, new int[]{}).intern())) {
                    stateCounter = ((lastState = (stateCounter + 11) % 128) + 77) % 128;
                    choice = 2;
                    break;
                }
                choice = -1;
                break;
            case 2128976055:
                if (name.equals(decryptText("",
                        true, new int[]{}).intern())) {
                    int counter = stateCounter + 105;
                    lastState = counter % 128;
                    if (counter % 2 != 0) {
                        choice = 60;
                    }
                    break;
                }
                choice = -1;
                break;
            default:
                choice = -1;
                break;
        }
        // Index pairs 0/1 and 2/3 map two names each to one class, and the second pair is the
        // InterstitialActivity in the ui package rather than the imported one. Any index without a
        // case, including -1, returns null.
        switch (choice) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    /**
     * A new HashMap is built on each call, so changes a caller makes to it do not reach later
     * calls.
     */
    @Override
    public final Map<String, Invoker> getHandlers() {
        Map<String, Invoker> map = new HashMap<>();
        PresageAdapter adapter = this;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The signs of scroll friction and of the global-action key timeout feed this key's length
        // and rotation; with both positive they give 19-1 = 18 and 1+16 = 17.
        map.put(decryptChars(true, 19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                "",
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16,
                KeyEvent.keyCodeFromString("") + 188).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext context) {
                // Delegates to the static getPresage, so every call reaches the same
                // Presage.getInstance accessor.
                return getPresage();
            }
        });
        map.put(decryptChars(true, 23 - Color.red(0),
                "",
                (ViewConfiguration.getScrollBarSize() >> 8) + 22, (ViewConfiguration.getLongPressTimeout() >> 16) + 189)
                .intern(), new Invoker() {
            @Override
            public final Object invoke(final List<Object> list, BridgeContext context) {
                // Expects the ad at index 0 and its callback at index 1. A shorter list throws
                // IndexOutOfBoundsException and wrong element types throw ClassCastException; the
                // handler returns null because binding produces no value.
                bindInterstitial((PresageInterstitial) list.get(0), (PresageInterstitialCallback) list.get(1));
                return null;
            }
        });
        map.put(decryptText("", true, new int[]{}).intern(), new Invoker() {
            @Override
            public final Object invoke(final List<Object> list, BridgeContext context) {
                // Uses the same argument layout as the interstitial handler, but routes to the
                // opt-in video overload.
                bindOptinVideo((PresageOptinVideo) list.get(0), (PresageOptinVideoCallback) list.get(1));
                return null;
            }
        });
        int i = stateCounter + 55;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Returns the version from a reflective static call, or from PresageSdk.getAdsSdkVersion if
     * reflection fails, or null if that fails too.
     */
    @Override
    public final String getVersion() {
        stateCounter = (lastState + 67) % 128;
        String fallback = null;
        String version;
        try {
            // Null parameter-type and argument arrays make getMethod and invoke look for a method
            // with no parameters, and the null receiver requires that method to be static.
            version = (String) Class.forName(decryptText("", false, new int[]{}).intern())
                    .getMethod(decryptChars(false, (ViewConfiguration.getPressedStateDuration() >> 16) + 1, "",
                    Color.red(0) + 1, 183 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), null)
                    .invoke(null, null);
        } catch (Exception e) {
            // This catch takes Throwable because a missing SDK class surfaces as
            // NoClassDefFoundError, an Error that catch (Exception) would not stop.
            try {
                fallback = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignored) {
                // version stays unknown
            }
            return fallback;
        }
        int i = lastState + 93;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return version;
    }

    /**
     * Yields the text before the first separator match, the whole version when the separator never
     * matches, or null when no version is known.
     */
    @Override
    public final String getVersionPrefix() {
        lastState = (stateCounter + 39) % 128;
        String version = getVersion();
        if (version != null) {
            lastState = (stateCounter + 67) % 128;
            // String.split treats the decoded separator as a regular expression, so any regex
            // metacharacter in it must be escaped to match literally.
            String prefix = version.split(decryptText("", false, new int[]{}).intern())[0];
            int i = lastState + 27;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return prefix;
        }
        return null;
    }

    /**
     * Returns whatever the Presage.getInstance singleton accessor gives.
     */
    private static Presage obtainPresage() {
        lastState = (stateCounter + 63) % 128;
        final Presage presage = Presage.getInstance();
        int i = lastState + 45;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return presage;
    }

    public static Presage getPresage() {
        int i = stateCounter + 117;
        lastState = i % 128;
        if (i % 2 != 0) {
            obtainPresage();
            throw null;
        }
        return obtainPresage();
    }

    /**
     * Entry point for the interstitial handler; the setCallback overload is chosen by the static
     * parameter types.
     */
    public static void bindInterstitial(final PresageInterstitial interstitial, final PresageInterstitialCallback callback) {
        lastState = (stateCounter + 93) % 128;
        setCallback(interstitial, callback);
        int i = lastState + 81;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the interstitial's callback through setInterstitialCallback; interstitial must be
     * non-null.
     */
    private static void setCallback(final PresageInterstitial interstitial, final PresageInterstitialCallback callback) {
        stateCounter = (lastState + 79) % 128;
        interstitial.setInterstitialCallback(callback);
        int i = stateCounter + 43;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Entry point for the opt-in video handler, which resolves to the PresageOptinVideo overload
     * of setCallback.
     */
    public static void bindOptinVideo(final PresageOptinVideo optinVideo, final PresageOptinVideoCallback callback) {
        int i = lastState + 1;
        stateCounter = i % 128;
        int parity = i % 2;
        setCallback(optinVideo, callback);
        if (parity == 0) {
            throw null;
        }
        lastState = (stateCounter + 17) % 128;
    }

    /**
     * Sets the video's callback through setOptinVideoCallback; optinVideo must be non-null.
     */
    private static void setCallback(final PresageOptinVideo optinVideo, final PresageOptinVideoCallback callback) {
        int i = lastState + 81;
        stateCounter = i % 128;
        int parity = i % 2;
        optinVideo.setOptinVideoCallback(callback);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Decodes a slice of encodedChars described by params = {offset, length, shift, rotation}. The
     * steps are: copy the slice, apply flag-driven differencing when text is non-null,
     * left-rotate, optionally reverse, then subtract shift from each char. params needs four
     * entries, and offset + length must fit inside encodedChars.
     */
    private static String decryptText(String text, boolean reverse, int[] params) {
        try {
            // The bytes of text act as one flag per output char, so there must be at least length
            // of them.
            byte[] flags = (byte[]) (text != null ? text.getBytes("") : text);
            String result;
            // TextDecoderState.index is shared static state, so the lock keeps concurrent calls
            // from overwriting each other's loop position.
            synchronized (TextDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    TextDecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = TextDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        // Each char is doubled, the flag bit is added and the previous decoded
                        // char is subtracted: chars 50 then 60 with flags 1 then 0 give 2*50+1-0 =
                        // 101, then 2*60-101 = 19.
                        if (flags[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        TextDecoderState.index = index;
                    }
                    chars = decoded;
                }
                // Left-rotates by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab"
                // because the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    TextDecoderState.index = 0;
                    while (true) {
                        int index = TextDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        TextDecoderState.index = index;
                    }
                    chars = reversed;
                }
                // Only a positive shift is applied; zero or a negative value leaves the chars
                // unchanged.
                if (shift > 0) {
                    TextDecoderState.index = 0;
                    while (true) {
                        int index = TextDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        TextDecoderState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds length chars from text, each one the source char plus offset minus charOffset: for
     * 'A' (65) and offset 188 the result is 65+188-86 = 167. It then left-rotates by rotation and
     * reverses if asked; text must hold at least length chars.
     */
    private static String decryptChars(boolean reverse, int length, String text, int rotation, int offset) {
        char[] source = (char[]) (text != null ? text.toCharArray() : text);
        // CharDecoderState.index, current and shift are shared static fields, so the lock keeps
        // concurrent decodes apart.
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[length];
            CharDecoderState.index = 0;
            while (true) {
                int index = CharDecoderState.index;
                if (index >= length) {
                    break;
                }
                CharDecoderState.current = source[index];
                chars[CharDecoderState.index] = (char) (CharDecoderState.current + offset);
                int position = CharDecoderState.index;
                chars[position] -= charOffset;
                CharDecoderState.index = position + 1;
            }
            if (rotation > 0) {
                CharDecoderState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int shift = CharDecoderState.shift;
                // This is the same left rotation as in decryptText, with the amount read back from
                // CharDecoderState.shift while the lock is held.
                System.arraycopy(copy, 0, chars, length - shift, shift);
                int start = CharDecoderState.shift;
                System.arraycopy(copy, start, chars, 0, length - start);
            }
            // Reversal comes after the rotation, so a rotated "cdeab" is returned as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                CharDecoderState.index = 0;
                while (true) {
                    int index = CharDecoderState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                    CharDecoderState.index = index;
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) to satisfy
        // definite-return checks.
        throw (T) thrown;
    }
}
