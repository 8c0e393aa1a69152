/*
 * Validates custom mediation revenue reports and forwards each accepted one, after a configured
 * delay on a worker, as a JSON payload to an EventSink. The constructor registers an
 * ActivityTracker listener: from the second background event on, it sets the enabled flag, which
 * lets reports through even while the sink is paused. Validation rejects null reports, negative
 * revenue, networks whose mapped name is empty, and any ad type outside four accepted ones,
 * logging a warning for each non-null rejection. Log tags, messages and network names come from
 * two string helpers that share static index state under class-wide locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class RevenueReporter {
    /**
     * Receives the revenue payloads and is also asked, at send time, whether it is paused.
     */
    private final EventSink context;
    /**
     * Starts false; the shown code only ever sets it to true, through the background listener.
     */
    private boolean enabled;

    public RevenueReporter(EventSink sink) {
        context = sink;
        // The anonymous listener holds a reference to this reporter, so registration ties the
        // reporter's lifetime to the tracker.
        ActivityTracker.getInstance().register(new FrameListener() {
            // Per-listener state used to skip exactly one background event.
            private boolean firstCheckIgnored;

            @Override
            public void onForeground() {
            }

            @Override
            public void onBackground() {
                // The first onBackground call only flips the marker and returns; the second and
                // later calls set enabled to true, so one background transition alone never
                // enables sending.
                if (!firstCheckIgnored) {
                    firstCheckIgnored = true;
                    return;
                }
                setEnabled(RevenueReporter.this, true);
            }
        });
    }

    public final void reportRevenue(@NonNull ISAdQualityCustomMediationRevenue revenue) {
        // A rejected report is dropped here; isValidRevenue has already logged why, unless the
        // report was null.
        if (isValidRevenue(revenue)) {
            // The paused and enabled checks run when the delayed task executes, not when
            // reportRevenue is called, so state changes during the delay still count.
            MainThreadPoster.postDelayedToWorker(new Task2() {
                @Override
                public void run() {
                    // Drops the report only when the sink is paused and the reporter is not
                    // enabled: paused with enabled false is dropped, while paused with enabled
                    // true is still sent.
                    if (RevenueReporter.getContext(RevenueReporter.this).isPaused() &&
                            !RevenueReporter.isEnabled(RevenueReporter.this)) {
                        return;
                    }

                    // JSON building and posting run inside the sink's postDataSync, which decides
                    // where and when that work happens.
                    getContext(RevenueReporter.this).postDataSync(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject payload = getRevenueJson(RevenueReporter.this, revenue);
                            EventSink.postRevenue(getContext(RevenueReporter.this), payload);
                        }
                    });
                }
            }, AdSettingsProvider.getInstance().getDelay());
        }
    }

    /**
     * Checks run in a fixed order and the first failing one logs a warning and returns false; a
     * null report returns false without logging.
     */
    private boolean isValidRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenue != null) {
            // Zero revenue passes; only negative values are rejected.
            if (revenue.getRevenue() < 0.0) {
                String tag = decipherWords(new int[]{},
                        33 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern();
                float complexFloat = TypedValue.complexToFloat(0);
                SdkLog.w(tag, xorDecode(
                        (char) ((complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 28261),
                        67 - (KeyEvent.getMaxKeyCode() >> 16),
                        Long.compare(SystemClock.uptimeMillis(), 0L) - 1).intern());
                return false;
            }
            // A network counts as known only when mapNetworkName gives it a non-empty name.
            if (!isKnownNetwork(revenue.getMediationNetwork())) {
                float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                SdkLog.w(decipherWords(new int[]{},
                                32 - (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1)).intern(),
                        xorDecode((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17722),
                                ImageFormat.getBitsPerPixel(0) + 63,
                                67 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
                return false;
            }
            // Only interstitial, video, rewarded video and rewarded types pass; any other type,
            // including null, is rejected.
            if (!isSupportedAdType(revenue.getAdType())) {
                SdkLog.w(decipherWords(new int[]{}, 31 - TextUtils.lastIndexOf("", '0')).intern(),
                        decipherWords(new int[]{}, View.getDefaultSize(0, 0) + 108).intern());
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The static accessors below let the anonymous listener and tasks reach this instance's
     * fields.
     */
    public static boolean isEnabled(RevenueReporter reporter) {
        return reporter.enabled;
    }

    public static EventSink getContext(RevenueReporter reporter) {
        return reporter.context;
    }

    public static JSONObject getRevenueJson(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        return buildRevenueJson(revenue);
    }

    public static boolean setEnabled(RevenueReporter reporter, boolean flag) {
        // Returns the value just assigned.
        return reporter.enabled = flag;
    }

    /**
     * Null and any constant not listed in the chain yield an empty string, which isKnownNetwork
     * treats as an unknown network.
     */
    private static String mapNetworkName(ISAdQualityMediationNetwork network) {
        if (network == null) {

            return "";

        } else if (network == ISAdQualityMediationNetwork.ADMOB) {
            float minVolume = AudioTrack.getMinVolume();
            return decipherWords(new int[]{},
                    5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern();

        } else if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            return decipherWords(new int[]{}, 6 - (byte) KeyEvent.getModifierMetaStateMask()).intern();

        } else if (network == ISAdQualityMediationNetwork.HELIUM) {
            return xorDecode((char) (TextUtils.indexOf("", '0', 0, 0) + 25952),
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6,
                    ImageFormat.getBitsPerPixel(0) + 130).intern();

        } else if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            return decipherWords(new int[]{}, 10 - Color.blue(0)).intern();

        } else if (network == ISAdQualityMediationNetwork.MAX) {
            return decipherWords(new int[]{}, TextUtils.getTrimmedLength("") + 8).intern();

        } else if (network == ISAdQualityMediationNetwork.UNITY) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            return xorDecode((char) (-1 - Long.compare(packedPosition, 0L)),
                    View.resolveSize(0, 0) + 8,
                    (ViewConfiguration.getEdgeSlop() >> 16) + 135).intern();

        } else if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            return decipherWords(new int[]{}, 60 - AndroidCharacter.getMirror('0')).intern();

        } else if (network == ISAdQualityMediationNetwork.OTHER) {
            return decipherWords(new int[]{}, 4 - TextUtils.indexOf("", '0', 0)).intern();
        }

        return "";
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        // Every revenue payload has its flag set to true, alongside the revenue, mapped network
        // name and placement.
        EventLogger data = new EventLogger();
        data.setFlag(true);
        data.setRevenue(revenue.getRevenue());
        data.setNetwork(mapNetworkName(revenue.getMediationNetwork()));
        data.setPlacement(revenue.getPlacement());

        return data.toJson();
    }

    private static boolean isKnownNetwork(ISAdQualityMediationNetwork network) {
        // Null is rejected before mapping, although mapNetworkName would also return an empty
        // string for it.
        if (network == null || TextUtils.isEmpty(mapNetworkName(network))) {
            return false;
        }
        return true;
    }

    private static boolean isSupportedAdType(ISAdQualityAdType adType) {
        if (adType == ISAdQualityAdType.INTERSTITIAL || adType == ISAdQualityAdType.VIDEO
                || adType == ISAdQualityAdType.REWARDED_VIDEO || adType == ISAdQualityAdType.REWARDED) {
            return true;
        }
        return false;
    }

    private static final int[] keyWords = new int[]{};
    private static final char[] keyChars = {};
    private static final long seed = 2516909852402165566L;

    // Block-decodes pairs of packed ints into a string of the given length
    private static String decipherWords(final int[] words, final int length) {
        // The result holds two chars per input int, so length must not exceed twice words.length.
        final char[] plain = new char[4], result = new char[words.length << 1];

        // obtain cloned keys
        final int[] kk = keyWords.clone();

        // blockIndex, left and right are static fields on CipherState, so the lock keeps
        // concurrent calls from overwriting each other's block state.
        synchronized (CipherState.cipherLock) {

            // for each block of 2 ints (4 chars)
            for (CipherState.blockIndex = 0; CipherState.blockIndex < words.length; CipherState.blockIndex += 2) {
                int b = words[CipherState.blockIndex]; // high-order int of the block

                plain[0] = (char) (b >> 16); // high-order chars
                plain[1] = (char) b; // low-order chars

                b = words[CipherState.blockIndex + 1]; // low-order int of the block

                plain[2] = (char) (b >> 16); // high-order chars of the low-order int
                plain[3] = (char) b; // low-order chars of the low-order int

                // get the left and right halves of the block
                CipherState.left = (plain[0] << 16) + plain[1];
                CipherState.right = (plain[2] << 16) + plain[3];

                // The key schedule is advanced before and after each block, so consecutive blocks
                // use different round keys.
                CipherState.scheduleKeys(kk);

                // Each of the 16 rounds xors the left half with that round's key, mixes the left
                // half into the right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.left ^= kk[round];
                    CipherState.right ^= CipherState.mix(CipherState.left);

                    // swap left and right parts
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }

                // complete the deciphering
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;

                CipherState.right ^= kk[16];
                CipherState.left ^= kk[17];

                // get the chars to return

                // left half
                b = CipherState.left;
                plain[0] = (char) (b >>> 16);
                plain[1] = (char) b;

                // right half
                b = CipherState.right;
                plain[2] = (char) (b >>> 16);
                plain[3] = (char) b;

                CipherState.scheduleKeys(kk);

                // store the decoded chars
                result[CipherState.blockIndex << 1] = plain[0];
                result[(CipherState.blockIndex << 1) + 1] = plain[1];
                result[(CipherState.blockIndex << 1) + 2] = plain[2];
                result[(CipherState.blockIndex << 1) + 3] = plain[3];
            }

            // Trims the block output to the requested length, dropping any trailing chars from the
            // last block.
            return new String(result, 0, length);
        }
    }

    // XOR-decodes a run of chars from the key table
    private static String xorDecode(final char seedChar, final int output_length, final int start_index) {
        // keyChars must have at least start_index plus output_length entries.
        final char[] output = new char[output_length];

        // charIndex is a shared static on CharDecodeState, so the lock serializes the loop across
        // threads.
        synchronized (CharDecodeState.charLock) {
            for (CharDecodeState.charIndex = 0; CharDecodeState.charIndex < output_length; CharDecodeState.charIndex++) {
                // The xor is computed as a long and cut to its low 16 bits; for index 0 the seed
                // term is zero, so the char is keyChars[start_index] xor seedChar.
                output[CharDecodeState.charIndex] = (char) (keyChars[CharDecodeState.charIndex + start_index] ^ CharDecodeState.charIndex * seed
                        ^ seedChar);
            }

            return new String(output);
        }
    }
}
