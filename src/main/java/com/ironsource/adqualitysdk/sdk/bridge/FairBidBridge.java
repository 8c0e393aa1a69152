package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends AdBridgeBase {
    // Counters updated on every call; they drive the opaque branches below.
    private static int stateCounter = 0;
    private static int stateIndex = 1;

    private static int replacementKey = -1009510524;
    private static int xorKey = 68;
    private static long longKey = 0L;
    private static char charKey = 0;

    public FairBidBridge(final String fairBidCacheKey) {
        super(fairBidCacheKey);
    }

    private static String getCampaignId(final ImpressionData impressionData) {
        stateCounter = (stateIndex + 55) % 128;
        String campaignId = impressionData.getCampaignId();
        int i = stateCounter + 25;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 27 / 0;
        }
        return campaignId;
    }

    private static String getCreativeId(ImpressionData impressionData) {
        int i = stateIndex + 87;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            impressionData.getCreativeId();
            throw null;
        }
        String creativeId = impressionData.getCreativeId();
        stateCounter = (stateIndex + 87) % 128;
        return creativeId;
    }

    private static String getAdvertiserDomain(ImpressionData impressionData) {
        int i = stateCounter + 23;
        stateIndex = i % 128;
        int i1 = i % 2;
        String advertiserDomain = impressionData.getAdvertiserDomain();
        if (i1 == 0) {
            int i2 = 69 / 0;
        }
        return advertiserDomain;
    }

    private static String getDemandSource(ImpressionData impressionData) {
        stateCounter = (stateIndex + 65) % 128;
        String demandSource = impressionData.getDemandSource();
        stateIndex = (stateCounter + 121) % 128;
        return demandSource;
    }

    private static MediationManager getMediationManager() {
        stateCounter = (stateIndex + 19) % 128;
        MediationManager companion = MediationManager.Companion.getInstance();
        stateIndex = (stateCounter + 47) % 128;
        return companion;
    }

    private static double getNetPayout(ImpressionData impressionData) {
        int i = stateCounter + 51;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            impressionData.getNetPayout();
            throw null;
        }
        double netPayout = impressionData.getNetPayout();
        int i1 = stateIndex + 117;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return netPayout;
    }

    private static String getVariantId(ImpressionData impressionData) {
        int i = stateCounter + 9;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            impressionData.getVariantId();
            throw null;
        }
        return impressionData.getVariantId();
    }

    private static String getRenderingSdk(ImpressionData impressionData) {
        stateIndex = (stateCounter + 89) % 128;
        String renderingSdk = impressionData.getRenderingSdk();
        stateCounter = (stateIndex + 99) % 128;
        return renderingSdk;
    }

    public static double fetchNetPayout(ImpressionData impressionData) {
        stateIndex = (stateCounter + 107) % 128;
        double netPayout = getNetPayout(impressionData);
        stateIndex = (stateCounter + 35) % 128;
        return netPayout;
    }

    public static String fetchCreativeId(ImpressionData impressionData) {
        int i = stateIndex + 45;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            getCreativeId(impressionData);
            throw null;
        }
        String creativeId = getCreativeId(impressionData);
        int i1 = stateIndex + 69;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 9 / 0;
        }
        return creativeId;
    }

    public static boolean isFairBidStarted() {
        int i = stateCounter + 3;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            assertFairBidStarted();
            throw null;
        }
        return assertFairBidStarted();
    }

    public static String fetchAdvertiserDomain(ImpressionData impressionData) {
        int i = stateIndex + 113;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            getAdvertiserDomain(impressionData);
            throw null;
        }
        String advertiserDomain = getAdvertiserDomain(impressionData);
        int i1 = stateIndex + 57;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return advertiserDomain;
    }

    public static String fetchCampaignId(ImpressionData impressionData) {
        stateIndex = (stateCounter + 73) % 128;
        String campaignId = getCampaignId(impressionData);
        int i = stateCounter + 21;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 98 / 0;
        }
        return campaignId;
    }

    public static PlacementsHandler fetchPlacementsHandler(MediationManager mediationManager) {
        stateIndex = (stateCounter + 25) % 128;
        PlacementsHandler placementsHandler = getPlacementsHandler(mediationManager);
        int i = stateIndex + 57;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 25 / 0;
        }
        return placementsHandler;
    }

    public static PlacementType fetchPlacementType(ImpressionData impressionData) {
        int i = stateCounter + 65;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            getPlacementType(impressionData);
            throw null;
        }
        PlacementType placementType = getPlacementType(impressionData);
        stateIndex = (stateCounter + 29) % 128;
        return placementType;
    }

    public static String fetchAppId(FairBid.AdsConfig adsConfig) {
        int i = stateCounter + 49;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            getAppId(adsConfig);
            throw null;
        }
        return getAppId(adsConfig);
    }

    public static PlacementType toPlacementType(Constants.AdType adType) {
        int i = stateIndex + 119;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            resolvePlacementType(adType);
            throw null;
        }
        return resolvePlacementType(adType);
    }

    public static Constants.AdType fetchAdType(Placement placement) {
        int i = stateIndex + 97;
        stateCounter = i % 128;
        int i1 = i % 2;
        Constants.AdType adType = getAdType(placement);
        if (i1 != 0) {
            int i2 = 73 / 0;
        }
        return adType;
    }

    private static boolean assertFairBidStarted() {
        int i = stateIndex + 111;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            FairBid.assertStarted();
            throw null;
        }
        return FairBid.assertStarted();
    }

    private static String getRenderingSdkVersion(ImpressionData impressionData) {
        int i = stateIndex + 113;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            impressionData.getRenderingSdkVersion();
            throw null;
        }
        String renderingSdkVersion = impressionData.getRenderingSdkVersion();
        int i1 = stateIndex + 31;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 23 / 0;
        }
        return renderingSdkVersion;
    }

    public static MediationManager getRoundUpMediationManager() {
        stateIndex = (stateCounter + 39) % 128;
        MediationManager mediationManager = getMediationManager();
        stateIndex = (stateCounter + 117) % 128;
        return mediationManager;
    }

    private static Constants.AdType parseAdType(String str) {
        char c = 0;
        Constants.AdType adType;
        switch (str.hashCode()) {
            case -1372958932: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (str.equals(decodeText(true, (ViewConfiguration.getJumpTapTimeout() >> 16) + 12, "", 3 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), 145 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    stateCounter = (stateIndex + 33) % 128;
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            }
            case 433141802:
                if (str.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) Color.blue(0), "", ImageFormat.getBitsPerPixel(0) + 621097858, "").intern())) {
                    int i = stateIndex + 85;
                    stateCounter = i % 128;
                    if (i % 2 != 0) {
                        c = 1;
                    }
                    break;
                }
                c = 65535;
                break;
            case 543046670:
                if (str.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) TextUtils.getOffsetAfter("", 0), "", TextUtils.getCapsMode("", 0, 0), "").intern())) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 1951953708: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decodeText(false, View.MeasureSpec.makeMeasureSpec(0, 0) + 6, "", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 142 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1))).intern())) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            }
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            adType = Constants.AdType.UNKNOWN;
        } else if (c == 1) {
            adType = Constants.AdType.BANNER;
        } else if (c != 2) {
            if (c == 3) {
                adType = Constants.AdType.REWARDED;
            } else {
                adType = null;
            }
        } else {
            adType = Constants.AdType.INTERSTITIAL;
            stateIndex = (stateCounter + 41) % 128;
        }
        return adType;
    }

    private static PlacementType getPlacementType(ImpressionData impressionData) {
        int i = stateCounter + 25;
        stateIndex = i % 128;
        int i1 = i % 2;
        PlacementType placementType = impressionData.getPlacementType();
        if (i1 == 0) {
            int i2 = 43 / 0;
        }
        int i3 = stateIndex + 75;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return placementType;
    }

    public static String fetchStore(FairBid.AdsConfig adsConfig) {
        stateIndex = (stateCounter + 115) % 128;
        String store = getStore(adsConfig);
        int i = stateIndex + 89;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return store;
    }

    public static Constants.AdType resolveAdType(final String s) {
        int i = stateIndex + 89;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            parseAdType(s);
            throw null;
        }
        return parseAdType(s);
    }

    public static String getDemandSourceRoundUp(ImpressionData impressionData) {
        int i = stateCounter + 89;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            getDemandSource(impressionData);
            throw null;
        }
        return getDemandSource(impressionData);
    }

    public static String fetchRenderingSdkVersion(ImpressionData impressionData) {
        stateCounter = (stateIndex + 75) % 128;
        String renderingSdkVersion = getRenderingSdkVersion(impressionData);
        int i = stateIndex + 29;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return renderingSdkVersion;
    }

    public static String getVariantIdRoundUp(ImpressionData impressionData) {
        int i = stateCounter + 79;
        stateIndex = i % 128;
        int i1 = i % 2;
        String variantId = getVariantId(impressionData);
        if (i1 == 0) {
            int i2 = 88 / 0;
        }
        return variantId;
    }

    public static String fetchRenderingSdkRoundUp(ImpressionData impressionData) {
        int i = stateCounter + 9;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            getRenderingSdk(impressionData);
            throw null;
        }
        return getRenderingSdk(impressionData);
    }

    private static String getStore(FairBid.AdsConfig adsConfig) {
        stateIndex = (stateCounter + 11) % 128;
        String str = adsConfig.store;
        int i = stateCounter + 47;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }

    public static String fetchPlacementName(Placement placement) {
        int i = stateIndex + 59;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            getPlacementName(placement);
            throw null;
        }
        return getPlacementName(placement);
    }

    public static List fetchAdapterConfigurations(MediationConfig mediationConfig) {
        stateIndex = (stateCounter + 75) % 128;
        List<AdapterConfiguration> adapterConfigurations = getAdapterConfigurations(mediationConfig);
        int i = stateIndex + 101;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return adapterConfigurations;
    }

    @Override
    public final Map<String, AdBridgeBase.Invoker> getHandlers() {
        HashMap<String, AdBridgeBase.Invoker> hashMap = new HashMap<>();
        hashMap.put(decodeText(false, 27 - TextUtils.getTrimmedLength(""), "", 23 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 170).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.getRoundUpMediationManager();
            }
        });
        hashMap.put(decodeSequence("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", ViewConfiguration.getFadingEdgeLength() >> 16, "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.toPlacementType((Constants.AdType) list.get(0));
            }
        });
        hashMap.put(decodeText(false, 30 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 171 - TextUtils.getOffsetAfter("", 0)).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchPlacementType((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeText(false, 29 - View.resolveSizeAndState(0, 0, 0), "", 18 + ImageFormat.getBitsPerPixel(0), Color.red(0) + 170).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchRenderingSdkRoundUp((ImpressionData) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        hashMap.put(decodeText(false, 36 - KeyEvent.getDeadChar(0, 0), "", 23 + (ViewConfiguration.getDoubleTapTimeout() >> 16), (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 170).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchRenderingSdkVersion((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeText(false, 29 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", 11 - Drawable.resolveOpacity(0, 0), 169 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.getDemandSourceRoundUp((ImpressionData) list.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        hashMap.put(decodeText(false, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 25, "", (byte) KeyEvent.getModifierMetaStateMask() + 27, 170 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.getVariantIdRoundUp((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeText(true, 26 - View.getDefaultSize(0, 0), "", 11 - TextUtils.indexOf("", "", 0), KeyEvent.keyCodeFromString("") + 171).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchNetPayout((ImpressionData) list.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decodeText(false, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27, "", 18 - View.getDefaultSize(0, 0), (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 171).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchCreativeId((ImpressionData) list.get(0));
            }
        });
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        hashMap.put(decodeText(false, 33 - (complexToFraction1 > 0.0f ? 1 : (complexToFraction1 == 0.0f ? 0 : -1)), "", 23 - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.blue(0) + 171).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeText(true, (KeyEvent.getMaxKeyCode() >> 16) + 27, "", 15 + android.os.Process.getGidForName(""), 169 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchCampaignId((ImpressionData) list.get(0));
            }
        });
        float complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decodeSequence("\u0000\u0000\u0000\u0000", (char) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), "", Color.rgb(0, 0, 0) + 16777216, "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        hashMap.put(decodeText(true, 8 + TextUtils.getTrimmedLength(""), "", 5 + Color.argb(0, 0, 0, 0), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 173).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchStore((FairBid.AdsConfig) list.get(0));
            }
        });
        float scrollFriction = ViewConfiguration.getScrollFriction();
        hashMap.put(decodeSequence("\u0000\u0000\u0000\u0000", (char) View.combineMeasuredStates(0, 0), "", 1 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        hashMap.put(decodeText(false, 18 - View.MeasureSpec.makeMeasureSpec(0, 0), "", 4 - ExpandableListView.getPackedPositionGroup(0L), Color.argb(0, 0, 0, 0) + 169).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchAdType((Placement) list.get(0));
            }
        });
        hashMap.put(decodeSequence("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getTouchSlop() >> 8) + 60591), "", android.os.Process.getThreadPriority(0) + 20 >> 6, "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchPlacementName((Placement) list.get(0));
            }
        });
        hashMap.put(decodeSequence("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", View.combineMeasuredStates(0, 0), "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.fetchPlacementsHandler((MediationManager) list.get(0));
            }
        });
        hashMap.put(decodeText(true, View.resolveSizeAndState(0, 0, 0) + 13, "", ExpandableListView.getPackedPositionType(0L) + 9, (KeyEvent.getMaxKeyCode() >> 16) + 168).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.resolveAdType((String) list.get(0));
            }
        });
        hashMap.put(decodeSequence("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), "", 1399120338 - (KeyEvent.getMaxKeyCode() >> 16), "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                FairBidBridge.registerInterstitialListenerHook((InterstitialListener) list.get(0));
                return null;
            }
        });
        hashMap.put(decodeSequence("\u0000\u0000\u0000\u0000", (char) (Gravity.getAbsoluteGravity(0, 0) + 14998), "", -46134433 - ImageFormat.getBitsPerPixel(0), "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                FairBidBridge.registerRewardedListenerHook((RewardedListener) list.get(0));
                return null;
            }
        });
        hashMap.put(decodeSequence("\u0000\u0000\u0000\u0000", (char) (TextUtils.indexOf("", '0', 0, 0) + 22218), "", Color.green(0) - 1892361314, "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return FairBidBridge.isFairBidStarted();
            }
        });
        int i = stateIndex + 99;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    private static String getPlacementName(Placement placement) {
        int i = stateCounter + 79;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            placement.getName();
            throw null;
        }
        String name = placement.getName();
        stateCounter = (stateIndex + 123) % 128;
        return name;
    }

    public static void registerRewardedListenerHook(RewardedListener rewardedListener) {
        int i = stateIndex + 57;
        stateCounter = i % 128;
        int i1 = i % 2;
        applyRewardedListener(rewardedListener);
        if (i1 != 0) {
            int i2 = 3 / 0;
        }
        stateCounter = (stateIndex + 5) % 128;
    }

    public static void registerInterstitialListenerHook(InterstitialListener interstitialListener) {
        stateCounter = (stateIndex + 61) % 128;
        applyInterstitialListener(interstitialListener);
        int i = stateCounter + 25;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Maps a class name to the FairBid class it stands for.
    @Override
    public final Class findClass(String s) {
        char c = 0;
        switch (s.hashCode()) {
            case -2041833493: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (!s.equals(decodeText(true, 10 - TextUtils.lastIndexOf("", '0', 0), "", (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 2, 169 - Drawable.resolveOpacity(0, 0)).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 16;
                    break;
                }
            }
            case -1598046662:
                if (!s.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) (39645 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", (ViewConfiguration.getLongPressTimeout() >> 16) - 159467761, "").intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 4;
                    break;
                }
            case -1115843213:
                if (!s.equals(decodeText(false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 14, "", 14 - (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 171).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = '\t';
                    break;
                }
            case -847426041: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (!s.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), "", ViewConfiguration.getScrollBarFadeDuration() >> 16, "").intern())) {
                    c = 65535;
                    break;
                } else {
                    int i = stateCounter + 51;
                    stateIndex = i % 128;
                    if (i % 2 == 0) {
                        c = 21;
                        break;
                    }
                    c = 17;
                    break;
                }
            }
            case -498060603:
                if (!s.equals(decodeText(true, 9 - Drawable.resolveOpacity(0, 0), "", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2, View.resolveSize(0, 0) + 170).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 6;
                    break;
                }
            case -368841467:
                if (!s.equals(decodeText(true, (byte) KeyEvent.getModifierMetaStateMask() + 9, "", 3 - (ViewConfiguration.getJumpTapTimeout() >> 16), 158 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    c = 65535;
                    break;
                } else {
                    stateIndex = (stateCounter + 23) % 128;
                    c = 14;
                    break;
                }
            case -174936018:
                if (!s.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", View.resolveSize(0, 0), "").intern())) {
                    c = 65535;
                    break;
                } else {
                    int i = stateIndex + 117;
                    stateCounter = i % 128;
                    if (i % 2 != 0) {
                        c = 35;
                        break;
                    }
                    c = 12;
                    break;
                }
            case 99044255:
                if (!s.equals(decodeText(true, Color.green(0) + 13, "", 4 - TextUtils.getTrimmedLength(""), 171 - Color.green(0)).intern())) {
                    c = 65535;
                    break;
                } else {
                    int i2 = stateCounter + 109;
                    stateIndex = i2 % 128;
                    if (i2 % 2 == 0) {
                        c = 58;
                        break;
                    } else {
                        c = 11;
                        break;
                    }
                }
            case 438795617:
                if (!s.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) (44036 - (KeyEvent.getMaxKeyCode() >> 16)), "", TextUtils.getOffsetAfter("", 0), "").intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 15;
                    break;
                }
            case 578208537: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (!s.equals(decodeText(false, Drawable.resolveOpacity(0, 0) + 7, "", (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) + 6, 161 - TextUtils.indexOf("", "", 0)).intern())) {
                    c = 65535;
                    break;
                } else {
                    break;
                }
            }
            case 769047372:
                if (!s.equals(decodeText(true, android.os.Process.getGidForName("") + 13, "", 11 - View.getDefaultSize(0, 0), 174 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = '\n';
                    break;
                }
            case 806552769: {
                float minVolume = AudioTrack.getMinVolume();
                float minVolume1 = AudioTrack.getMinVolume();
                if (!s.equals(decodeText(false, 11 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), "", (minVolume1 > 0.0f ? 1 : (minVolume1 == 0.0f ? 0 : -1)) + 11, ExpandableListView.getPackedPositionGroup(0L) + 173).intern())) {
                    c = 65535;
                    break;
                } else {
                    c = '\r';
                    break;
                }
            }
            case 1062384924:
                if (!s.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) (31547 - Drawable.resolveOpacity(0, 0)), "", 917547007 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 5;
                    break;
                }
            case 1212533506:
                if (!s.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 6244), "", ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern())) {
                    c = 65535;
                    break;
                } else {
                    c = '\b';
                    break;
                }
            case 1297340448:
                if (!s.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 7;
                    break;
                }
            case 1775008410: {
                float minVolume = AudioTrack.getMinVolume();
                if (!s.equals(decodeText(false, 11 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), "", TextUtils.getCapsMode("", 0, 0) + 3, 171 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    c = 65535;
                    break;
                } else {
                    stateIndex = (stateCounter + 23) % 128;
                    c = 18;
                    break;
                }
            }
            case 1884304309: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (!s.equals(decodeText(false, 17 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), "", 13 - Color.argb(0, 0, 0, 0), View.resolveSize(0, 0) + 169).intern())) {
                    c = 65535;
                    break;
                } else {
                    int i3 = stateIndex + 39;
                    stateCounter = i3 % 128;
                    if (i3 % 2 != 0) {
                        break;
                    } else {
                        c = 1;
                        break;
                    }
                }
            }
            case 1955869213:
                if (!s.equals(decodeText(false, Color.blue(0) + 6, "", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1, 165 - TextUtils.indexOf("", "")).intern())) {
                    c = 65535;
                    break;
                } else {
                    stateCounter = (stateIndex + 85) % 128;
                    c = 2;
                    break;
                }
            case 1969669106:
                if (!s.equals(decodeSequence("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), "", (byte) KeyEvent.getModifierMetaStateMask() + 1494863199, "").intern())) {
                    c = 65535;
                    break;
                } else {
                    c = 3;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case '\b':
                return RewardedListener.class;
            case '\t':
                return ImpressionData.class;
            case '\n':
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case '\f':
                return Rewarded.class;
            case '\r':
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    private static String getAppId(FairBid.AdsConfig adsConfig) {
        int i = stateCounter + 71;
        stateIndex = i % 128;
        int i1 = i % 2;
        String appId = adsConfig.appId;
        if (i1 == 0) {
            throw null;
        }
        stateIndex = (stateCounter + 87) % 128;
        return appId;
    }

    private static void applyRewardedListener(RewardedListener rewardedListener) {
        int i = stateIndex + 69;
        stateCounter = i % 128;
        int i1 = i % 2;
        Rewarded.setRewardedListener(rewardedListener);
        if (i1 != 0) {
            int i2 = 98 / 0;
        }
    }

    // Decodes an obfuscated string from a seeded four-char state machine.
    private static String decodeSequence(String keyText, char key, String cipherKeyText, int seed, String cipherName) {
        char[] cipherKeyChars = (char[]) (cipherKeyText != null ? cipherKeyText.toCharArray() : cipherKeyText);
        char[] nameChars = (char[]) (cipherName != null ? cipherName.toCharArray() : cipherName);
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        synchronized (CipherState2.lock) {
            char[] keyState = nameChars.clone();
            char[] cipherState = keyChars.clone();
            keyState[0] = (char) (key ^ keyState[0]);
            cipherState[2] += (char) seed;
            int outLength = cipherKeyChars.length;
            char[] result = new char[outLength];
            CipherState2.counter = 0;

            while (CipherState2.counter < outLength) {
                int i = (CipherState2.counter + 2) % 4;
                int j = (CipherState2.counter + 3) % 4;

                int keyProduct = keyState[CipherState2.counter % 4] * 32718;
                char currentCipherState = cipherState[i];
                char next = (char) ((keyProduct + currentCipherState) % 65535);
                CipherState2.lastChar = next;

                // Update the cipher state, then the key state
                cipherState[j] = (char) ((keyState[j] * 32718 + currentCipherState) / 65535);
                keyState[j] = next;

                // Decrypt the current character
                result[CipherState2.counter] = (char) (next ^ cipherKeyChars[CipherState2.counter] ^ longKey ^ replacementKey ^ charKey);
                CipherState2.counter++;
            }
            return new String(result);
        }
    }

    private static PlacementType resolvePlacementType(Constants.AdType adType) {
        int i = stateIndex + 39;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            adType.getPlacementType();
            throw null;
        }
        return adType.getPlacementType();
    }

    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig mediationConfig) {
        int i = stateCounter + 53;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            mediationConfig.getAdapterConfigurations();
            throw null;
        }
        return mediationConfig.getAdapterConfigurations();
    }

    private static PlacementsHandler getPlacementsHandler(MediationManager mediationManager) {
        stateIndex = (stateCounter + 67) % 128;
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        int i = stateIndex + 119;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return placementsHandler;
    }

    private static void applyInterstitialListener(InterstitialListener interstitialListener) {
        int i = stateIndex + 23;
        stateCounter = i % 128;
        int i1 = i % 2;
        Interstitial.setInterstitialListener(interstitialListener);
        if (i1 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string: shifts every char, rotates the result and optionally reverses it.
    private static String decodeText(boolean reverse, int textLen, String cipherkeyText, int length, int paramA) {
        char[] chars = (char[]) (cipherkeyText != null ? cipherkeyText.toCharArray() : cipherkeyText);
        synchronized (CharCipherState.lock) {
            char[] answerChars = new char[textLen];
            CharCipherState.index = 0;
            while (CharCipherState.index < textLen) {
                CharCipherState.current = chars[CharCipherState.index];
                answerChars[CharCipherState.index] = (char) (CharCipherState.current + paramA);
                answerChars[CharCipherState.index] -= xorKey;
                CharCipherState.index++;
            }
            if (length > 0) {
                CharCipherState.shift = length;
                char[] tmpChars = new char[textLen];
                System.arraycopy(answerChars, 0, tmpChars, 0, textLen);
                System.arraycopy(tmpChars, 0, answerChars, textLen - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(tmpChars, CharCipherState.shift, answerChars, 0, textLen - CharCipherState.shift);
            }
            if (reverse) {
                char[] reversed = new char[textLen];
                CharCipherState.index = 0;
                while (CharCipherState.index < textLen) {
                    reversed[CharCipherState.index] = answerChars[textLen - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                answerChars = reversed;
            }
            return new String(answerChars);
        }
    }

    @Override
    public final String getVersion() {
        int i = stateIndex + 15;
        stateCounter = i % 128;
        int i1 = i % 2;
        try {
            return (String) (i1 != 0 ? FairBid.class.getDeclaredField(decodeSequence("\u0000\u0000\u0000\u0000", (char) TextUtils.getOffsetAfter("", 0), "", 1463562167 % (ViewConfiguration.getJumpTapTimeout() / 16), "").intern()) : FairBid.class.getDeclaredField(decodeSequence("\u0000\u0000\u0000\u0000", (char) TextUtils.getOffsetAfter("", 0), "", 1463562167 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern())).get((Object) null);
        } catch (Exception e) {
            try {
                return ReflectionCore.getInstance().getReflector().getStaticField(FairBid.class, decodeSequence("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getFadingEdgeLength() >> 16), "", -597408394 - Gravity.getAbsoluteGravity(0, 0), "").intern());
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    private static Constants.AdType getAdType(Placement placement) {
        int i = stateIndex + 25;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            placement.getAdType();
            throw null;
        }
        return placement.getAdType();
    }
}
