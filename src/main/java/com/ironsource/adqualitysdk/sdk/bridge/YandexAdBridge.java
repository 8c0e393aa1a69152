/*
 * Lets a JavaScript-facing bridge reach a set of Yandex Mobile Ads SDK getters, listener setters
 * and classes by string key. getHandlers builds a map from decoded, interned key strings to
 * Invoker callbacks; each callback casts its positional arguments to SDK types and calls a public
 * static wrapper, which passes the call to a private read or apply method that makes the SDK call.
 * findClass turns a key string into an SDK Class in three steps: a hash switch, an equality check
 * against a decoded key, then an index switch. Every key comes from decryptBlock or decryptStream,
 * and each of those guards a shared static cursor with a lock. Two static counters, held in 0..127
 * by % 128, are stepped on most calls, and their parity decides whether a call completes or
 * throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Exposes Yandex Mobile Ads SDK calls and classes under encrypted keys.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class YandexAdBridge extends AdBridgeBase {

    // XOR masks for the stream decoder
    private static char streamMaskChar;
    // decryptStream XORs this value into every output char, along with streamMaskLong and
    // streamMaskChar, so changing it changes every key built by decryptStream.
    private static int streamMaskInt = -55510175;
    // Counters stepped on every call; their parity drives opaque branches
    private static int primaryCounter = 1;
    // Starts at the int default of 0; it and primaryCounter are each recomputed from the other as
    // (other + constant) % 128.
    private static int secondaryCounter;
    // Key words of the block decoder
    private static char key2 = '\u9173';
    // decryptBlock uses key0 and key1 in the first half of each round and key2 and key3 in the
    // second half; editing any of the four changes every key built by decryptBlock.
    private static char key1 = '\u0efa';
    // In decryptStream the XOR chain is widened to long and then narrowed back to char, so only
    // the low 16 bits of the combined masks reach the output.
    private static long streamMaskLong;
    private static char key3 = '\udbb0';
    private static char key0 = '\ud241';

    // Only hands the interface name to AdBridgeBase; this class adds no instance state.
    public YandexAdBridge(String jsInterfaceName) {
        super(jsInterfaceName);
    }

    @Override
    public final Map<String, Invoker> getHandlers() {
        // A new map is built on each call, so callers never share or alter each other's handler
        // table; the 13 entries below each pair a decoded, interned key with an Invoker.
        HashMap<String, Invoker> m = new HashMap<>();

        // For any process id below 4194304, myPid() >> 22 is 0, so the decoded key has length 11.
        m.put(decryptBlock("",
                11 - (android.os.Process.myPid() >> 22)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getAdUnitId((AdInfo) a.get(0));
            }
        });
        // makeMeasureSpec(0, 0) packs size 0 with mode 0 and gives 0, so the key length is 10.
        m.put(decryptBlock("",
                View.MeasureSpec.makeMeasureSpec(0, 0) + 10).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getRawData((ImpressionData) a.get(0));
            }
        });
        // MeasureSpec.getSize(0) is 0, so the key length is 21.
        m.put(decryptBlock("",
                View.MeasureSpec.getSize(0) + 21).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                // The setter wrapper returns nothing, so the Invoker reports null; the controller
                // must be at index 0 and the listener at index 1.
                YandexAdBridge.bindVideoListener((VideoController) a.get(0), (VideoEventListener) a.get(1));
                return null;
            }
        });
        // The seed text of four NUL chars supplies the four seed slots that decryptStream indexes
        // with % 4; the Android calls give keyMask and seedOffset.
        m.put(decryptStream("\0\0\0\0", (char) TextUtils.getOffsetBefore("", 0),
                "",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "").intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getInterstitialAdInfo((InterstitialAd) a.get(0));
            }
        });
        // Color.argb(0, 0, 0, 0) is 0, so keyMask is 17521.
        m.put(decryptStream("\0\0\0\0", (char) (Color.argb(0, 0, 0, 0) + 17521),
                "",
                (KeyEvent.getMaxKeyCode() >> 16) - 571047239, "").intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getRewardAmount((Reward) a.get(0));
            }
        });
        m.put(decryptStream("\0\0\0\0", (char) (ExpandableListView.getPackedPositionChild(0L) + 22929),
                "",
                43950466 - (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getRewardType((Reward) a.get(0));
            }
        });
        // The thread CPU clock is read once, so both comparisons below see the same value; for any
        // reading of 0 or more the ternary gives 1, and keyMask becomes 28835.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        m.put(decryptStream("\0\0\0\0",
                (char) (28836 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                "",
                View.getDefaultSize(0, 0) - 387825861, "").intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getRewardedAdInfo((RewardedAd) a.get(0));
            }
        });
        // resolveSize(0, 0) with an unspecified spec gives back the size 0, so the key length is
        // 26.
        m.put(decryptBlock("",
                View.resolveSize(0, 0) + 26).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                YandexAdBridge.bindRewardedListener((RewardedAd) a.get(0), (RewardedAdEventListener) a.get(1));
                return null;
            }
        });
        // The listener setters and data getters are keyed separately, so one InterstitialAd can be
        // handled by both this entry and the AdInfo getter entry.
        m.put(decryptBlock("",
                30 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                YandexAdBridge.bindInterstitialListener((InterstitialAd) a.get(0), (InterstitialAdEventListener) a.get(1));
                return null;
            }
        });
        // indexOf over an empty range finds nothing and gives -1, so the length is 14 + 1 = 15.
        m.put(decryptBlock("",
                14 - TextUtils.indexOf("", '0', 0, 0)).intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getMediaFileUrl((MediaFile) a.get(0));
            }
        });
        // Searching for an empty needle gives back the start offset 0, so seedChar is 5855;
        // PointF.length(0, 0) is 0, so the seedOffset below is -543149252.
        char seedChar = (char) (5855 - TextUtils.indexOf("", "", 0, 0));
        float length = PointF.length(0.0F, 0.0F);
        m.put(decryptStream("\0\0\0\0", seedChar,
                "",
                -543149252 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "").intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getMediaFile((VideoAd) a.get(0));
            }
        });
        // indexOf("", '0') is -1, so keyMask is 36800; combineMeasuredStates(0, 0) is 0, so
        // seedOffset is 0.
        m.put(decryptStream("\0\0\0\0", (char) (TextUtils.indexOf("", '0') + 36801),
                "",
                View.combineMeasuredStates(0, 0), "").intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                return YandexAdBridge.getVideoAdInfo((VideoAd) a.get(0));
            }
        });
        // The banner view is at index 0 and its listener at index 1; like the other setter
        // entries, this one reports null.
        m.put(decryptStream("\0\0\0\0", (char) KeyEvent.getDeadChar(0, 0),
                "",
                View.resolveSizeAndState(0, 0, 0), "").intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> a, BridgeContext c) {
                YandexAdBridge.bindBannerListener((BannerAdView) a.get(0), (BannerAdEventListener) a.get(1));
                return null;
            }
        });
        // Example with primaryCounter at its initial 1: step is 18, secondaryCounter becomes 18,
        // and the even step skips the division. An odd step runs the integer division by zero and
        // throws ArithmeticException, so the map is returned only on an even step.
        int step = primaryCounter + 17;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 14 / 0;
        }
        return m;
    }

    // Runtime version from MobileAds.getLibraryVersion()
    @Override
    public final String getVersion() {
        // Neither counter step is followed by a parity test, so this method always returns the
        // SDK's library version string.
        secondaryCounter = (primaryCounter + 37) % 128;
        String libraryVersion = MobileAds.getLibraryVersion();
        primaryCounter = (secondaryCounter + 63) % 128;
        return libraryVersion;
    }

    // Maps an encrypted class key to the SDK class it stands for.
    @Override
    public final Class findClass(String className) {
        // A lookup runs in two stages. The hash switch narrows the key, and equals against the
        // decoded key confirms it, so a colliding hash still falls to -1. The second switch then
        // maps the index to a Class. An even step calls hashCode and throws NullPointerException,
        // so a lookup goes on only on an odd step. The starting value 2 matters: the branches that
        // break without assigning caseIndex resolve to AdInfo.
        int step = secondaryCounter + 39;
        primaryCounter = step % 128;
        int caseIndex = 2;
        if (step % 2 == 0) {
            className.hashCode();
            throw null;
        }
        // A null className fails earlier, at the hashCode call, with NullPointerException.
        switch (className.hashCode()) {
            case -1850459313:
                if (className.equals(decryptBlock("", 6 - (ViewConfiguration.getTouchSlop() >> 8))
                        .intern())) {
                    secondaryCounter = (primaryCounter + 79) % 128;
                    caseIndex = 14;
                    break;
                }
                caseIndex = -1;
                break;
            case -1836618638:
                if (className.equals(decryptBlock("",
                        Color.rgb(0, 0, 0) + 16777226).intern())) {
                    primaryCounter = (secondaryCounter + 39) % 128;
                    caseIndex = 0;
                    break;
                }
                caseIndex = -1;
                break;
            case -1666698098:
                if (className.equals(decryptStream("\0\0\0\0", (char) View.resolveSize(0, 0),
                        "",
                        (ViewConfiguration.getTapTimeout() >> 16) + 1230348204, "").intern())) {
                    caseIndex = 6;
                    break;
                }
                caseIndex = -1;
                break;
            case -1401317165:
                {
                    // The index is set before the comparison, so a match simply breaks and keeps
                    // 10, which maps to VideoEventListener.
                    caseIndex = 10;
                    // The child packed position sets bit 63, so it is negative and the sign test
                    // gives -1, making keyMask 46678. The group packed position is 0, so
                    // seedOffset is 0.
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decryptStream("\0\0\0\0",
                            (char) (46677 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            "",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                            "").intern())) {
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -1338246468:
                if (className.equals(decryptBlock("",
                        41 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    caseIndex = 8;
                    break;
                }
                caseIndex = -1;
                break;
            case -1139615429:
                if (className.equals(decryptBlock("",
                        39 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    caseIndex = 1;
                    break;
                }
                caseIndex = -1;
                break;
            case -1115843213:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decryptStream("\0\0\0\0",
                            (char) (19005 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            "",
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                            "").intern())) {
                        // On an odd value this breaks with caseIndex still at 2, which maps to
                        // AdInfo; on an even value caseIndex becomes 5, which maps to
                        // ImpressionData.
                        int next = primaryCounter + 59;
                        secondaryCounter = next % 128;
                        if (next % 2 != 0) {
                            break;
                        }
                        caseIndex = 5;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -650052115:
                {
                    // A zero complex value converts to fraction 0, the sign test gives 0, and the
                    // key length is 23.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decryptBlock("",
                            23 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        caseIndex = 17;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -610771047:
                if (className.equals(decryptBlock("",
                        MotionEvent.axisFromString("") + 11).intern())) {
                    // An even value selects 20, which maps to RewardData. An odd value selects 61,
                    // which has no case in the second switch and so yields null.
                    int next = primaryCounter + 53;
                    secondaryCounter = next % 128;
                    caseIndex = next % 2 != 0 ? 61 : 20;
                    break;
                }
                caseIndex = -1;
                break;
            case -609786639:
                if (className.equals(decryptBlock("",
                        TextUtils.indexOf("", "") + 10).intern())) {
                    caseIndex = 15;
                    break;
                }
                caseIndex = -1;
                break;
            case -572702516:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decryptBlock("",
                            8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        // Here the parity splits the same key between two classes: an odd value
                        // gives 4 (AdType) and an even value gives 3 (AdRequest).
                        int next = primaryCounter + 45;
                        secondaryCounter = next % 128;
                        if (next % 2 != 0) {
                            caseIndex = 4;
                            break;
                        }
                        caseIndex = 3;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -564429827:
                if (className.equals(decryptStream("\0\0\0\0", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 1060578653, "")
                        .intern())) {
                    caseIndex = 16;
                    break;
                }
                caseIndex = -1;
                break;
            case -150968480:
                if (className.equals(decryptBlock("",
                        8 - MotionEvent.axisFromString("")).intern())) {
                    caseIndex = 18;
                    break;
                }
                caseIndex = -1;
                break;
            case 308060116:
                if (className.equals(decryptBlock("",
                        TextUtils.indexOf("", '0', 0) + 13).intern())) {
                    caseIndex = 7;
                    break;
                }
                caseIndex = -1;
                break;
            case 320151695:
                if (className.equals(decryptStream("\0\0\0\0", (char) (58877 - (ViewConfiguration.getTouchSlop() >> 8)),
                        "",
                        android.os.Process.getThreadPriority(0) + 20 >> 6, "").intern())) {
                    caseIndex = 12;
                    break;
                }
                caseIndex = -1;
                break;
            case 871099991:
                if (className.equals(decryptBlock("",
                        15 - View.combineMeasuredStates(0, 0)).intern())) {
                    // An odd value selects 9 (VideoController); an even value selects 114, which
                    // the second switch does not list, so the result is null.
                    int next = secondaryCounter + 111;
                    primaryCounter = next % 128;
                    caseIndex = next % 2 == 0 ? 114 : 9;
                    break;
                }
                caseIndex = -1;
                break;
            case 957243679:
                if (className.equals(decryptBlock("",
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 21).intern())) {
                    // An odd value selects 11 (BannerAdEventListener); an even value selects 42,
                    // which the second switch does not list, so the result is null.
                    int next = secondaryCounter + 107;
                    primaryCounter = next % 128;
                    caseIndex = next % 2 == 0 ? 42 : 11;
                    break;
                }
                caseIndex = -1;
                break;
            case 1228411167:
                if (className.equals(decryptBlock("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 28).intern())) {
                    caseIndex = 13;
                    break;
                }
                caseIndex = -1;
                break;
            case 1955530641:
                {
                    // AudioTrack.getMaxVolume() is positive, so keyMask is 27079; on a match the
                    // index stays at its initial 2, which maps to AdInfo.
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decryptStream("\0\0\0\0", (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 27078),
                            "", ViewConfiguration.getFadingEdgeLength() >> 16,
                            "").intern())) {
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1955869213:
                if (className.equals(decryptBlock("", TextUtils.lastIndexOf("", '0') + 7).intern())) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = -1;
                break;
            case 2117435870:
                if (className.equals(decryptBlock("",
                        7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    caseIndex = 19;
                    break;
                }
                caseIndex = -1;
                break;
            default:
                caseIndex = -1;
                break;
        }
        // Indices 0 and 1 both give AdActivity, and 7 and 8 both give BannerAdView, so two
        // different keys can resolve to the same class.
        switch (caseIndex) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                {
                    Class<AdRequest> requestClass = AdRequest.class;
                    // Only this case steps a counter in the second switch, and it does so before
                    // returning AdRequest.
                    primaryCounter = (secondaryCounter + 89) % 128;
                    return requestClass;
                }
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            // Any index without a case yields null, including -1, which marks an unknown or
            // mismatched key.
            default:
                return null;
        }
    }

    // ===== Public API methods =====

    public static String getAdUnitId(AdInfo adInfo) {
        // No parity test follows, so the ad unit id from readAdUnitId is always returned unless
        // that call throws.
        secondaryCounter = (primaryCounter + 67) % 128;
        String adUnitId = readAdUnitId(adInfo);
        primaryCounter = (secondaryCounter + 47) % 128;
        return adUnitId;
    }

    // Both counter writes set secondaryCounter from primaryCounter; readRawData steps
    // primaryCounter in between.
    public static String getRawData(ImpressionData impressionData) {
        secondaryCounter = (primaryCounter + 43) % 128;
        String rawData = readRawData(impressionData);
        secondaryCounter = (primaryCounter + 87) % 128;
        return rawData;
    }

    // The amount is read before the parity test, so the SDK getter has already run when an even
    // step throws NullPointerException; the value is returned only on an odd step.
    public static int getRewardAmount(Reward reward) {
        secondaryCounter = (primaryCounter + 25) % 128;
        int amount = readRewardAmount(reward);
        int step = secondaryCounter + 121;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return amount;
    }

    public static String getRewardType(Reward reward) {
        // readRewardType throws when its own step is even, so this wrapper returns only when that
        // inner check passes.
        primaryCounter = (secondaryCounter + 41) % 128;
        String type = readRewardType(reward);
        secondaryCounter = (primaryCounter + 109) % 128;
        return type;
    }

    // The listener is attached inside applyRewardedListener before that method's parity test, so
    // when it throws the listener is already set.
    public static void bindRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener listener) {
        secondaryCounter = (primaryCounter + 83) % 128;
        applyRewardedListener(rewardedAd, listener);
        primaryCounter = (secondaryCounter + 17) % 128;
    }

    public static void bindInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener listener) {
        // The parity is taken before the setter runs. The setter therefore runs first, and then an
        // even parity throws ArithmeticException, or a later even next throws
        // NullPointerException.
        int step = secondaryCounter + 73;
        primaryCounter = step % 128;
        int parity = step % 2;
        applyInterstitialListener(interstitialAd, listener);
        if (parity == 0) {
            int unused = 51 / 0;
        }
        int next = secondaryCounter + 35;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // No parity test is used on this path, so the banner listener is always attached unless the
    // SDK call itself throws.
    public static void bindBannerListener(BannerAdView bannerAdView, BannerAdEventListener listener) {
        secondaryCounter = (primaryCounter + 121) % 128;
        applyBannerListener(bannerAdView, listener);
        primaryCounter = (secondaryCounter + 101) % 128;
    }

    public static String getVideoAdInfo(VideoAd videoAd) {
        // Example with primaryCounter at 1: step is 60, which is even, so the info string is read
        // once and returned. An odd step reads it and then throws NullPointerException.
        int step = primaryCounter + 59;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            readVideoAdInfo(videoAd);
            throw null;
        }
        return readVideoAdInfo(videoAd);
    }

    // applyVideoListener may throw ArithmeticException after attaching the listener, and an odd
    // step here throws NullPointerException after the attach as well.
    public static void bindVideoListener(VideoController controller, VideoEventListener listener) {
        secondaryCounter = (primaryCounter + 117) % 128;
        applyVideoListener(controller, listener);
        int step = primaryCounter + 33;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // readMediaFileUrl applies two parity tests, and the URL comes back only when both pass.
    public static String getMediaFileUrl(MediaFile mediaFile) {
        secondaryCounter = (primaryCounter + 69) % 128;
        String url = readMediaFileUrl(mediaFile);
        primaryCounter = (secondaryCounter + 81) % 128;
        return url;
    }

    public static MediaFile getMediaFile(VideoAd videoAd) {
        // An odd step reads the media file and then throws. An even step reads it again and steps
        // primaryCounter before returning.
        int step = primaryCounter + 97;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            readMediaFile(videoAd);
            throw null;
        }
        MediaFile mediaFile = readMediaFile(videoAd);
        primaryCounter = (secondaryCounter + 75) % 128;
        return mediaFile;
    }

    public static AdInfo getInterstitialAdInfo(InterstitialAd interstitialAd) {
        // The interstitial info is read before the parity test, so an odd step throws after the
        // SDK getter has run.
        secondaryCounter = (primaryCounter + 121) % 128;
        AdInfo info = readInterstitialAdInfo(interstitialAd);
        int step = primaryCounter + 63;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return info;
    }

    public static AdInfo getRewardedAdInfo(RewardedAd rewardedAd) {
        // An odd step calls the reader and throws NullPointerException; an even step returns the
        // rewarded ad's AdInfo.
        int step = primaryCounter + 49;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            readRewardedAdInfo(rewardedAd);
            throw null;
        }
        return readRewardedAdInfo(rewardedAd);
    }

    // ===== Field reads =====

    private static String readAdUnitId(AdInfo adInfo) {
        // A null adInfo throws NullPointerException at the getter call, after the first counter
        // update.
        secondaryCounter = (primaryCounter + 77) % 128;
        String adUnitId = adInfo.getAdUnitId();
        secondaryCounter = (primaryCounter + 73) % 128;
        return adUnitId;
    }

    private static String readRawData(ImpressionData impressionData) {
        // These read methods mirror the public wrappers but step the counters in the opposite
        // order, which is why a wrapper's parity outcome depends on what its reader did.
        primaryCounter = (secondaryCounter + 109) % 128;
        String rawData = impressionData.getRawData();
        primaryCounter = (secondaryCounter + 113) % 128;
        return rawData;
    }

    private static int readRewardAmount(Reward reward) {
        // Returns the reward amount as an int with no parity test on this path.
        primaryCounter = (secondaryCounter + 1) % 128;
        int amount = reward.getAmount();
        secondaryCounter = (primaryCounter + 125) % 128;
        return amount;
    }

    private static String readRewardType(Reward reward) {
        secondaryCounter = (primaryCounter + 107) % 128;
        String type = reward.getType();
        // The type is already read when an even step throws NullPointerException.
        int step = secondaryCounter + 99;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return type;
    }

    private static String readVideoAdInfo(VideoAd videoAd) {
        // The parity is taken before getInfo runs, so an odd step reads the info and then throws
        // ArithmeticException.
        int step = primaryCounter + 5;
        secondaryCounter = step % 128;
        int parity = step % 2;
        String info = videoAd.getInfo();
        if (parity != 0) {
            int unused = 68 / 0;
        }
        secondaryCounter = (primaryCounter + 103) % 128;
        return info;
    }

    private static MediaFile readMediaFile(VideoAd videoAd) {
        secondaryCounter = (primaryCounter + 101) % 128;
        MediaFile mediaFile = videoAd.getMediaFile();
        // An even step throws ArithmeticException after the media file has been read.
        int step = secondaryCounter + 119;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            int unused = 88 / 0;
        }
        return mediaFile;
    }

    private static String readMediaFileUrl(MediaFile mediaFile) {
        // An odd first step throws NullPointerException. Otherwise the URL is read, and an even
        // second step throws. Example: primaryCounter 1 gives step 92, which is even, so
        // secondaryCounter is 92; next is 101, which is odd, so the URL is returned.
        int step = primaryCounter + 91;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            mediaFile.getUrl();
            throw null;
        }
        String url = mediaFile.getUrl();
        int next = secondaryCounter + 9;
        primaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return url;
    }

    private static AdInfo readInterstitialAdInfo(InterstitialAd interstitialAd) {
        // An even step calls getInfo and throws NullPointerException; an odd step returns a fresh
        // getInfo result.
        int step = secondaryCounter + 23;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            interstitialAd.getInfo();
            throw null;
        }
        return interstitialAd.getInfo();
    }

    private static AdInfo readRewardedAdInfo(RewardedAd rewardedAd) {
        // No parity test follows, so the AdInfo is returned as the SDK gives it.
        secondaryCounter = (primaryCounter + 55) % 128;
        AdInfo info = rewardedAd.getInfo();
        secondaryCounter = (primaryCounter + 33) % 128;
        return info;
    }

    // ===== Listener applies =====

    private static void applyVideoListener(VideoController controller, VideoEventListener listener) {
        // The setter runs before the parity check, so the listener is attached even when an even
        // step throws ArithmeticException, which also skips the last counter update.
        int step = secondaryCounter + 121;
        primaryCounter = step % 128;
        int parity = step % 2;
        controller.setVideoEventListener(listener);
        if (parity == 0) {
            int unused = 94 / 0;
        }
        secondaryCounter = (primaryCounter + 123) % 128;
    }

    private static void applyInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener listener) {
        // The setter runs before the even-parity ArithmeticException, so the listener is attached
        // in both outcomes.
        int step = secondaryCounter + 47;
        primaryCounter = step % 128;
        int parity = step % 2;
        interstitialAd.setAdEventListener(listener);
        if (parity == 0) {
            int unused = 31 / 0;
        }
    }

    private static void applyRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener listener) {
        // Attaches the listener and then throws NullPointerException on an even step.
        int step = secondaryCounter + 117;
        primaryCounter = step % 128;
        int parity = step % 2;
        rewardedAd.setAdEventListener(listener);
        if (parity == 0) {
            throw null;
        }
    }

    private static void applyBannerListener(BannerAdView bannerAdView, BannerAdEventListener listener) {
        // Steps the counters around the setter with no parity test, so the attach always completes
        // unless the SDK throws.
        secondaryCounter = (primaryCounter + 87) % 128;
        bannerAdView.setBannerAdEventListener(listener);
        primaryCounter = (secondaryCounter + 97) % 128;
    }

    // ===== Local string deobfuscation =====

    // 16-round block decoder over pairs of chars; returns the first `length` chars.
    private static String decryptBlock(String encoded, int length) {
        // A null encoded string passes through as null and then fails at input.length with
        // NullPointerException.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // BlockCipherState.index is a shared static cursor, so the lock keeps concurrent decodes
        // from moving each other's position.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int pos = BlockCipherState.index;
                if (pos >= input.length) {
                    // Returns the first length chars; a length larger than the input makes the
                    // String constructor throw IndexOutOfBoundsException.
                    return new String(output, 0, length);
                }
                block[0] = input[pos];
                pos++;
                // Chars are read in pairs, so the input length must be even; an odd length reads
                // one past the end and throws.
                block[1] = input[pos];
                // Each pair restarts from the same sum, so every pair is decoded independently of
                // the others.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The first half-round updates the second char from the first, using key0 and
                    // key1; the second half then updates the first char from the new second char,
                    // using key2 and key3.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key0 ^ (left >>> 5) + key1));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + key2;
                    block[0] = (char) (left - ((newRight >>> 5) + key3 ^ mix));
                    // The sum falls by 40503 each round: 58224, then 17721, then -22782, and so on
                    // for 16 rounds; it is int arithmetic, and the result is narrowed to char at
                    // each assignment.
                    sum -= 40503;
                }
                int writePos = BlockCipherState.index;
                output[writePos] = block[0];
                output[writePos + 1] = block[1];
                BlockCipherState.index = writePos + 2;
            }
        }
    }

    // Keystream decoder seeded from the given seed, key and offset values.
    private static String decryptStream(String seedText, char keyMask, String cipherText, int seedOffset, String keyText) {
        // A null text passes through as null and fails at clone or length with
        // NullPointerException.
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] cipher = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
        char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        synchronized (StreamCipherState.lock) {
            // The arrays are cloned, so the in-place updates below never reach the arrays made
            // from the arguments.
            char[] key = (char[]) keyChars.clone();
            char[] seed = (char[]) seedChars.clone();
            // keyMask changes only key[0] and seedOffset changes only seed[2]; both arrays need at
            // least four chars, because positions 0..3 are indexed.
            key[0] = (char) (keyMask ^ key[0]);
            seed[2] += (char) seedOffset;
            int length = cipher.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (true) {
                int index = StreamCipherState.index;
                if (index >= length) {
                    return new String(output);
                }
                // Each step reads key[index % 4] and seed[(index + 2) % 4] and rewrites slot
                // (index + 3) % 4, so the four-slot state rolls forward one slot per output char.
                int seedPos = (index + 2) % 4;
                int keyPos = (index + 3) % 4;
                int product = key[index % 4] * 32718;
                char seedChar = seed[seedPos];
                // Example at index 0: mixed is (key[0] * 32718 + seed[2]) % 65535, and it becomes
                // both the output mask and the new key[3].
                char mixed = (char) ((product + seedChar) % 65535);
                StreamCipherState.lastChar = mixed;
                // The integer division by 65535 keeps the carry of the same product form and feeds
                // it into the next seed slot.
                seed[keyPos] = (char) ((key[keyPos] * 32718 + seedChar) / 65535);
                key[keyPos] = mixed;
                int writePos = StreamCipherState.index;
                // The cipher char is XORed with the rolling value and the three static masks; the
                // output has exactly as many chars as cipherText.
                output[writePos] = (char) (int) (mixed ^ cipher[writePos] ^ streamMaskLong ^ streamMaskInt ^ streamMaskChar);
                StreamCipherState.index = writePos + 1;
            }
        }
    }
}
