/*
 * Bridges the maio ad SDK into AdBridgeBase. getHandlers maps a decoded key to an Invoker that
 * hands its first argument to setListener, which passes it through applyListener to
 * MaioAds.setMaioAdsListener. findClass resolves a name to a maio SDK class in two stages: a
 * switch on the name's hash code confirmed by equality with a decoded string, then a switch from
 * the resulting index to a Class. getVersion returns MaioAds.getSdkVersion(). Most methods rewrite
 * the static counters flowState and flowCounter, which are shared across calls and threads without
 * any lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AdBridgeBase {

    public MaioAdapter(String adsPackageVersion) {
        super(adsPackageVersion);
    }

    // Control-flow counters; their parity decides some of the branches below.
    private static int flowState = 0;
    private static int flowCounter = 1;

    /**
     * Source table for decryptString; each caller picks its own slice by passing an offset and a
     * length.
     */
    private static char[] encodedChars;
    /**
     * Mixed into every decoded char, scaled by the char's position in the slice.
     */
    private static long xorKey;

    // Decodes a slice of encodedChars starting at offset.
    private static String decryptString(char key, int length, int offset) {
        // CharDecodeState.index is a shared static loop counter, so two decodes running at once
        // without this lock would overwrite each other's position.
        synchronized (CharDecodeState.lock) {
            char[] cArr = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // Output char = encoded char XOR (index * xorKey) XOR key, cut to 16 bits; at
                // index 0 the product is 0, so the first char depends only on key.
                cArr[CharDecodeState.index] = (char) (int) (encodedChars[offset + CharDecodeState.index] ^ CharDecodeState.index * xorKey ^ key);
                CharDecodeState.index++;
            }
            return new String(cArr);
        }
    }

    static {
        encodedChars = new char[]{};
        xorKey = -3598861201950140760L;
    }

    @Override
    public final Map<String, Invoker> getHandlers() {
        HashMap<String, Invoker> hashMap = new HashMap<>();
        // The key is decoded on every call rather than stored. The handler casts list.get(0), so
        // an empty list fails with IndexOutOfBoundsException and a wrong type fails with
        // ClassCastException.
        hashMap.put(decryptString((char) (ViewConfiguration.getFadingEdgeLength() >> 16), 18 - KeyEvent.getDeadChar(0, 0), 179 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                MaioAdapter.setListener((MaioAdsListenerInterface) list.get(0));
                // Setting the listener has no result to hand back, so the invoker returns null.
                return null;
            }
        });
        flowCounter = (flowState + 123) % 128;
        return hashMap;
    }

    @Override
    public final Class findClass(String str) {
        flowState = (flowCounter + 25) % 128;
        // The hash code only narrows the candidates; each case still compares the full string, so
        // a different name with a colliding hash ends at -1.
        int iHashCode = str.hashCode();
        // 4 is also the result of two matches below that leave it unchanged.
        int target = 4;
        // Each case either sets an index for the second switch or -1 when the name does not match.
        switch (iHashCode) {
            case -1799290762: {
                float minVolume = AudioTrack.getMinVolume();
                int sign = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
                String decoded = decryptString((char) sign, 7 - KeyEvent.normalizeMetaState(0), -1 - TextUtils.lastIndexOf("", '0', 0, 0));
                if (str.equals(decoded.intern())) {
                    flowCounter = (flowState + 9) % 128;
                    target = 0;
                    break;
                }
                target = -1;
                break;
            }
            case -1455130644: {
                char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int length = TextUtils.getOffsetBefore("", 0) + 40;
                String decoded = decryptString(c, length, 27 - (KeyEvent.getMaxKeyCode() >> 16));
                if (str.equals(decoded.intern())) {
                    target = 2;
                    break;
                }
                target = -1;
                break;
            }
            case -1303622385: {
                char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int length = 24 - (ViewConfiguration.getEdgeSlop() >> 16);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                String decoded = decryptString(c, length, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 154);
                if (str.equals(decoded.intern())) {
                    flowCounter = (flowState + 103) % 128;
                    target = 7;
                    break;
                }
                target = -1;
                break;
            }
            case -1069735125: {
                String decoded = decryptString((char) ((android.os.Process.myTid() >> 22) + 27608), (KeyEvent.getMaxKeyCode() >> 16) + 15, 125 - Color.blue(0));
                // On a match, the index depends on the parity of flowCounter + 9: with flowCounter
                // 1, next is 10, which is even, so target becomes 5 (MaioAdsInstance); an odd
                // value keeps 4 (HtmlBasedAdActivity).
                if (str.equals(decoded.intern())) {
                    int next = flowCounter + 9;
                    flowState = next % 128;
                    if (next % 2 != 0) {
                        break;
                    }
                    target = 5;
                    break;
                }
                target = -1;
                break;
            }
            case -278703286: {
                String decoded = decryptString((char) TextUtils.getTrimmedLength(""), 15 - TextUtils.getTrimmedLength(""), AndroidCharacter.getMirror('0') + 92);
                if (str.equals(decoded.intern())) {
                    target = 6;
                    break;
                }
                target = -1;
                break;
            }
            case 357386522: {
                String decoded = decryptString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 19 - View.resolveSizeAndState(0, 0, 0), Color.red(0) + 67);
                if (str.equals(decoded.intern())) {
                    target = 3;
                    break;
                }
                target = -1;
                break;
            }
            case 1819361677: {
                char c = (char) (ExpandableListView.getPackedPositionGroup(0L) + 64305);
                int length = 20 - (KeyEvent.getMaxKeyCode() >> 16);
                String decoded = decryptString(c, length, (android.os.Process.myPid() >> 22) + 7);
                if (str.equals(decoded.intern())) {
                    flowState = (flowCounter + 113) % 128;
                    target = 1;
                    break;
                }
                target = -1;
                break;
            }
            case 1914325723: {
                char c = (char) (59494 - (ViewConfiguration.getLongPressTimeout() >> 16));
                int length = 39 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                String decoded = decryptString(c, length, View.combineMeasuredStates(0, 0) + 86);
                // A match keeps target at 4, so this name resolves to HtmlBasedAdActivity.
                if (str.equals(decoded.intern())) {
                    flowState = (flowCounter + 13) % 128;
                    break;
                }
                target = -1;
                break;
            }
            default:
                target = -1;
                break;
        }
        // Several indices share a class (1 and 2 give AdFullscreenActivity, 3 and 4 give
        // HtmlBasedAdActivity), and -1 or any other value gives null for unknown names.
        switch (target) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4: {
                Class<HtmlBasedAdActivity> htmlActivityClass = HtmlBasedAdActivity.class;
                int next = flowCounter + 95;
                flowState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return htmlActivityClass;
            }
            case 5:
                return MaioAdsInstance.class;
            case 6: {
                Class<MaioAdsListener> listenerClass = MaioAdsListener.class;
                int next = flowCounter + 93;
                flowState = next % 128;
                if (next % 2 != 0) {
                    int unused = 33 / 0;
                }
                return listenerClass;
            }
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    /**
     * Public entry used by the registered handler; it advances flowCounter from flowState before
     * delegating and then advances flowState from the new flowCounter.
     */
    public static void setListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        flowCounter = (flowState + 95) % 128;
        applyListener(maioAdsListenerInterface);
        flowState = (flowCounter + 113) % 128;
    }

    @Override
    public final String getVersion() {
        flowState = (flowCounter + 59) % 128;
        // The version comes straight from the SDK; only the counters change around the call.
        String sdkVersion = MaioAds.getSdkVersion();
        flowState = (flowCounter + 123) % 128;
        return sdkVersion;
    }

    private static void applyListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        flowCounter = (flowState + 119) % 128;
        // The listener is installed on MaioAds itself, so the SDK holds a single listener for the
        // process and a later call replaces an earlier one.
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        int next = flowState + 39;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 61 / 0;
        }
    }
}
