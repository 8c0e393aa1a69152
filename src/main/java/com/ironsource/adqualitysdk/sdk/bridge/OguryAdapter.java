/*
 * Bridges the Ogury ad SDK into AdBridgeBase. getHandlers registers two Invokers that take an ad
 * object and a listener: one goes to setInterstitialListener, the other to setRewardedListener.
 * Each setter delegates to a private apply method that calls setListener on the ad object.
 * findClass resolves a name to an Ogury class by a hash-code switch, a string check against a
 * decoded value and an index-to-class switch. getVersion returns Ogury.getSdkVersion(), or null
 * when that call throws. Two string decoders supply the keys and names, each guarding its shared
 * static state with its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryAdapter extends AdBridgeBase {
    public OguryAdapter(final String classPackageVersion) {
        super(classPackageVersion);
    }

    // Control-flow counters; their parity decides some of the branches below.
    private static int flowCounter = 1;
    /**
     * Subtracted from every char in decryptTransformed after offset is added, so the net shift is
     * offset - 84; an offset of 187 moves each char up by 103.
     */
    private static int charOffset = 84;
    private static int flowState;

    // Shifts each char, optionally rotates the result by rotation places and optionally reverses it.
    private static String decryptTransformed(boolean reverse, int length, String str, int rotation, int offset) {
        char[] charArray;
        // A null str leaves charArray null, so any length above zero fails with
        // NullPointerException on the first read. A length longer than str fails with
        // ArrayIndexOutOfBoundsException.
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // CharCipherState's index, current and shift are static and shared, so the whole decode
        // runs under its lock.
        synchronized (CharCipherState.lock) {
            char[] cArr = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                CharCipherState.current = charArray[CharCipherState.index];
                cArr[CharCipherState.index] = (char) ((CharCipherState.current) + offset);
                // Char arithmetic wraps modulo 65536, so a shift that passes 0 or 65535 wraps
                // around instead of failing.
                cArr[CharCipherState.index] = (char) (((char) (cArr[CharCipherState.index] - charOffset)));
                CharCipherState.index++;
            }
            // Rotates left by rotation places through a copy. For "abcde" with rotation 2, the
            // first two chars go to the end and the rest move to the front, giving "cdeab". A
            // rotation above length gives a negative destination index and throws.
            if (rotation > 0) {
                CharCipherState.shift = rotation;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(cArr2, CharCipherState.shift, cArr, 0, length - CharCipherState.shift);
            }
            // Reversal runs after the rotation, so "cdeab" becomes "baedc"; doing the steps in the
            // other order would give a different string.
            if (reverse) {
                char[] cArr3 = new char[length];
                CharCipherState.index = 0;
                while (CharCipherState.index < length) {
                    cArr3[CharCipherState.index] = cArr[(length - CharCipherState.index) - 1];
                    CharCipherState.index++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    /**
     * The output has the input's length. Each char is XORed with (key * index) ^ xorKey, where the
     * int product is widened to long and the cast keeps the low 16 bits. A null str fails at
     * charArray.length.
     */
    private static String decryptXor(String str, int key) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        // XorCipherState's shift and index are shared statics, so the lock keeps concurrent
        // decodes from mixing their key or position.
        synchronized (XorCipherState.lock) {
            XorCipherState.shift = key;
            char[] cArr = new char[charArray.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < charArray.length) {
                cArr[XorCipherState.index] = (char) (charArray[XorCipherState.index] ^ (XorCipherState.shift * XorCipherState.index ^ xorKey));
                XorCipherState.index++;
            }
            return new String(cArr);
        }
    }

    static {
        // xorKey is declared further down, but assigning it by simple name here is allowed.
        // Because that declaration has no initializer, this value is not overwritten afterwards.
        xorKey = -4505998052384943303L;
    }

    private static void applyInterstitialListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener oguryInterstitialAdListener) {
        flowState = (flowCounter + 45) % 128;
        // The listener is set on this ad instance only; other interstitial ads keep their own
        // listeners.
        oguryInterstitialAd.setListener(oguryInterstitialAdListener);
        int next = flowCounter + 7;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * No initializer here, so the value set in the static block above is the one every decryptXor
     * call uses.
     */
    private static long xorKey;

    private static void applyRewardedListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener oguryRewardedAdListener) {
        flowCounter = (flowState + 81) % 128;
        // The listener is set on this ad instance only, as in the interstitial case.
        oguryRewardedAd.setListener(oguryRewardedAdListener);
        flowCounter = (flowState + 73) % 128;
    }

    @Override
    public final Map<String, Invoker> getHandlers() {
        HashMap<String, Invoker> hashMap = new HashMap<>();
        // This handler expects list element 0 to be the interstitial ad and element 1 its
        // listener; a shorter list or other types fail on get or on the cast.
        hashMap.put(decryptXor("", 40693 - Color.blue(0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                OguryAdapter.setInterstitialListener((OguryInterstitialAd) list.get(0), (OguryInterstitialAdListener) list.get(1));
                return null;
            }
        });
        // The rewarded handler takes the same two-element order, ad first and then listener, and
        // builds its key with decryptTransformed instead of decryptXor.
        hashMap.put(decryptTransformed(true, View.combineMeasuredStates(0, 0) + 21, "", 10 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", '0', 0) + 187).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                OguryAdapter.setRewardedListener((OguryRewardedAd) list.get(0), (OguryRewardedAdListener) list.get(1));
                return null;
            }
        });
        flowState = (flowCounter + 47) % 128;
        return hashMap;
    }

    @Override
    public final String getVersion() {
        flowState = (flowCounter + 7) % 128;
        String sdkVersion;
        // Throwable catches errors as well as exceptions from the SDK call, and any of them turns
        // into a null version rather than propagating to the caller.
        try {
            sdkVersion = Ogury.getSdkVersion();
        } catch (Throwable th) {
            return null;
        }
        int next = flowState + 3;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return sdkVersion;
    }

    public static void setRewardedListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener oguryRewardedAdListener) {
        int next = flowCounter + 71;
        flowState = next % 128;
        // The parity is taken from next before applyRewardedListener runs, and
        // applyRewardedListener rewrites flowCounter itself.
        int parity = next % 2;
        applyRewardedListener(oguryRewardedAd, oguryRewardedAdListener);
        if (parity != 0) {
            int unused = 79 / 0;
        }
    }

    public static void setInterstitialListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener oguryInterstitialAdListener) {
        int next = flowState + 89;
        flowCounter = next % 128;
        // As in setRewardedListener, the parity is fixed before delegating; flowState is only
        // updated after applyInterstitialListener returns.
        int parity = next % 2;
        applyInterstitialListener(oguryInterstitialAd, oguryInterstitialAdListener);
        if (parity == 0) {
            throw null;
        }
        flowState = (flowCounter + 123) % 128;
    }

    @Override
    public final Class findClass(String str) {
        // Unlike MaioAdapter.findClass, no counter changes before the lookup; only some matching
        // cases touch the counters.
        int iHashCode = str.hashCode();
        // 6 is also the result of a match below that leaves it unchanged.
        int target = 6;
        switch (iHashCode) {
            case -1704786309: {
                String decoded = decryptTransformed(true, 20 - Gravity.getAbsoluteGravity(0, 0), "", 15 - Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 190);
                if (str.equals(decoded.intern())) {
                    target = 1;
                    break;
                }
                target = -1;
                break;
            }
            case -734879533: {
                int priority = (android.os.Process.getThreadPriority(0) + 20) >> 6;
                String decoded = decryptXor("", 26387 - priority);
                if (str.equals(decoded.intern())) {
                    flowState = (flowCounter + 125) % 128;
                    target = 7;
                    break;
                }
                target = -1;
                break;
            }
            case 76142724: {
                String decoded = decryptXor("", View.resolveSize(0, 0) + 24121);
                if (str.equals(decoded.intern())) {
                    target = 2;
                    break;
                }
                target = -1;
                break;
            }
            case 82913255: {
                String decoded = decryptXor("", Color.alpha(0) + 14159);
                if (!str.equals(decoded.intern())) {
                    target = -1;
                    break;
                }
                // On a match, the index follows the parity of flowState + 35: with flowState 0,
                // next is 35, which is odd, so target is 4 (OguryInterstitialAdListener); an even
                // value gives 5 (OguryRewardedAd).
                int next = flowState + 35;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    target = 5;
                    break;
                }
                target = 4;
                break;
            }
            case 186993737: {
                String decoded = decryptXor("", 64025 - AndroidCharacter.getMirror('0'));
                // A match leaves target at 6, so this name resolves to OguryRewardedAdListener;
                // only a mismatch sets -1.
                if (!str.equals(decoded.intern())) {
                    target = -1;
                }
                break;
            }
            case 1169123445: {
                String decoded = decryptXor("", -16753323 - Color.rgb(0, 0, 0));
                if (str.equals(decoded.intern())) {
                    flowState = (flowCounter + 87) % 128;
                    target = 5;
                    break;
                }
                target = -1;
                break;
            }
            case 1789379091: {
                int length = TextUtils.indexOf("", '0', 0, 0) + 20;
                int rotation = 10 - ExpandableListView.getPackedPositionChild(0L);
                float complexToFloat = TypedValue.complexToFloat(0);
                String decoded = decryptTransformed(false, length, "", rotation, (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 187);
                if (str.equals(decoded.intern())) {
                    // With flowCounter 1, next is 2, which is even, so target is 3
                    // (OguryInterstitialAd); an odd value gives 2 (Ogury).
                    int next = flowCounter + 1;
                    flowState = next % 128;
                    if (next % 2 != 0) {
                        target = 2;
                        break;
                    }
                    target = 3;
                    break;
                }
                target = -1;
                break;
            }
            case 1866202823: {
                String decoded = decryptTransformed(true, 49 - View.combineMeasuredStates(0, 0), "", ExpandableListView.getPackedPositionGroup(0L) + 14, 185 - View.combineMeasuredStates(0, 0));
                if (str.equals(decoded.intern())) {
                    target = 0;
                    break;
                }
                target = -1;
                break;
            }
            default:
                target = -1;
                break;
        }
        // Indices 0 and 1 both map to InterstitialActivity, and -1 or any other value returns null
        // for an unknown name.
        switch (target) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
                return Ogury.class;
            case 3:
                return OguryInterstitialAd.class;
            case 4:
                return OguryInterstitialAdListener.class;
            case 5:
                return OguryRewardedAd.class;
            case 6:
                return OguryRewardedAdListener.class;
            case 7:
                return OguryReward.class;
            default:
                return null;
        }
    }
}
