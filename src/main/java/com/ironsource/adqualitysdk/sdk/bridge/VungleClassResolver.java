/*
 * Bridges into the Vungle ad SDK. It resolves a set of Vungle classes from encoded names, reads a
 * string constant out of VungleApiClient, and exposes a few accessors on Advertisement, Placement
 * and Repository. Callers through AdBridgeBase look classes up with findClass and read the
 * constant through getValue and getSuffix. They reach the accessors through the name-to-invoker
 * map built by getHandlers. getValue caches the constant in the instance after its first non-null
 * read and passes it to setValue. All lookup names and separators come from two decoders,
 * decryptXor and decryptLookup, which keep static state under per-cipher locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleBannerView;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Each instance carries a bridge name and its own cached constant, while the counters and decoder
 * settings are static and shared by every instance.
 */
public final class VungleClassResolver extends AdBridgeBase {
    // Counters driving the opaque branch checks.
    private static int flowCounter = 1;
    /**
     * Every assignment to either counter has the form (x + k) % 128 with non-negative terms, so
     * both stay in the range 0 to 127.
     */
    private static int flowIndex;

    // Settings of the string decoders.
    private static boolean useByteSource = true;
    /**
     * decryptXor multiplies this key by the position of each character, and only the low 16 bits
     * of each product reach the decoded char.
     */
    private static long xorKey = -954384105747885497L;
    /**
     * Nothing in this class reassigns useByteSource or useCharSource, so decryptLookup takes its
     * byte branch.
     */
    private static boolean useCharSource = true;
    /**
     * Subtracted from every table entry that decryptLookup reads, after the table index has been
     * formed.
     */
    private static int charShift = 146;
    /**
     * Indexed by input codes shifted by the caller's offset, giving the code each output character
     * is built from.
     */
    private static char[] charTable = {};

    /**
     * Holds the result of readApiClientConstant. It stays null while no matching constant has been
     * found, so getValue repeats the scan on each call until one is.
     */
    private String cachedValue;

    /**
     * Only passes the bridge name to AdBridgeBase; the field scan waits until getValue is first
     * called.
     */
    public VungleClassResolver(String name) {
        super(name);
    }

    // Looks for a static String constant of VungleApiClient with a known prefix and returns its first part.
    private static String readApiClientConstant() {
        // apiClientClass returns the VungleApiClient class literal directly, so the class is not
        // looked up by name.
        Class clazz = apiClientClass();
        ReflectionCore.getInstance().getScanner();
        // 8 and 16 are the java.lang.reflect.Modifier values for static and final, so the spec
        // describes static final String fields.
        FieldSpec matcher = FieldScanner.builder().ofType(String.class).withModifiers(8).withExtraModifiers(16).build();
        List<Field> fields = ReflectionCore.getInstance().getScanner().lookupFields(clazz, matcher);
        try {
            Iterator<Field> it = fields.iterator();
            while (it.hasNext()) {
                // get(null) reads a field without an instance only when it is static. If the value
                // is null, startsWith below throws NullPointerException, and the catch turns that
                // into a null result.
                String value = (String) it.next().get(null);
                // A value qualifies if it starts with either of two decoded prefixes. The second
                // test runs only when the first fails, and a value matching neither moves the loop
                // to the next field.
                if (!value.startsWith(decryptXor("", 1 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    flowCounter = (flowIndex + 77) % 128;
                    if (!value.startsWith(decryptLookup(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern())) {
                        continue;
                    }
                }
                // String.split treats the decoded separator as a regular expression and returns
                // the part before its first match, or the whole value when nothing matches. The
                // first qualifying field in the scanner's list order wins.
                return value.split(decryptLookup(null, null, View.resolveSize(0, 0) + 127, "").intern())[0];
            }
            flowIndex = (flowCounter + 35) % 128;
            // Reached when no field qualifies, including when the scanner returns an empty list.
            return null;
        } catch (Exception e) {
            // Any reflection or parsing failure yields no value.
        }
        // Reached only after the catch, so any reflection or string failure reports that no
        // constant was found.
        return null;
    }

    /**
     * Returns the VungleApiClient class literal; the two counter updates have no effect on the
     * result.
     */
    private static Class<?> apiClientClass() {
        flowCounter = (flowIndex + 91) % 128;
        Class cls = VungleApiClient.class;
        flowCounter = (flowIndex + 49) % 128;
        return cls;
    }

    /**
     * Used by the handler map. It delegates to getAdMarketId, which calls
     * Advertisement.getAdMarketId directly, so a null advertisement throws NullPointerException
     * instead of returning null.
     */
    public static String getMarketId(Advertisement advertisement) {
        flowIndex = (flowCounter + 19) % 128;
        String adMarketId = getAdMarketId(advertisement);
        int i = flowCounter + 45;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return adMarketId;
    }

    /**
     * Hands back the map from Advertisement.getDownloadableUrls, obtained through
     * downloadableUrlsOf, as a raw Map.
     */
    public static Map getDownloadableUrls(Advertisement advertisement) {
        int i = flowCounter + 25;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            downloadableUrlsOf(advertisement);
            throw null;
        }
        return downloadableUrlsOf(advertisement);
    }

    /**
     * Delegates to campaignOf, which returns Advertisement.getCampaign unchanged, null included.
     */
    public static String getCampaign(Advertisement advertisement) {
        flowIndex = (flowCounter + 43) % 128;
        String campaign = campaignOf(advertisement);
        int i = flowIndex + 41;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return campaign;
    }

    /**
     * Loads the Placement stored under key str through loadPlacement; the repository must not be
     * null.
     */
    public static Placement getPlacement(Repository repository, String str) {
        flowIndex = (flowCounter + 63) % 128;
        Placement placement = loadPlacement(repository, str);
        int i = flowCounter + 23;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return placement;
    }

    /**
     * Reports Placement.isIncentivized through incentivizedOf; the boolean is boxed when it is
     * returned through the handler map.
     */
    public static boolean isIncentivizedPlacement(Placement placement) {
        int i = flowCounter + 1;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            incentivizedOf(placement);
            throw null;
        }
        return incentivizedOf(placement);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase
    public final String getSuffix() {
        int i = flowCounter + 123;
        flowIndex = i % 128;
        String value;
        if (i % 2 != 0) {
            value = getValue();
            int trap = 64 / 0;
            if (value != null) {
                return value.split(decryptXor("", -TextUtils.lastIndexOf("", '0', 0)).intern())[0x1];
            }
        } else {
            value = getValue();
            if (value != null) {
                return value.split(decryptXor("", -TextUtils.lastIndexOf("", '0', 0)).intern())[0x1];
            }
        }
        int j = flowCounter + 1;
        flowIndex = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase
    public final String getValue() {
        flowIndex = (flowCounter + 49) % 128;
        String value;
        if (this.cachedValue == null) {
            value = readApiClientConstant();
            this.cachedValue = value;
            setValue(value);
        }
        // Read back from the field so that the cached case and the freshly scanned case return the
        // same reference.
        value = this.cachedValue;
        flowIndex = (flowCounter + 31) % 128;
        return value;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase
    public final Map<String, AdBridgeBase.Invoker> getHandlers() {
        Map<String, AdBridgeBase.Invoker> hashMap = new HashMap<>();
        // Keys are decoded while the map is built. If two keys decode to the same string,
        // HashMap.put keeps only the later invoker.
        String intern = decryptLookup(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern();
        AdBridgeBase.Invoker invoker742 = new AdBridgeBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase.Invoker
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                // Argument 0 is the Repository and argument 1 is the key passed on to
                // Repository.load.
                return VungleClassResolver.getPlacement((Repository) list.get(0x0), (String) list.get(0x1));
            }
        };
        hashMap.put(intern, invoker742);
        intern = decryptLookup(null, null, TextUtils.getCapsMode("", 0x0, 0x0) + 127, "").intern();
        AdBridgeBase.Invoker invoker743 = new AdBridgeBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase.Invoker
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return VungleClassResolver.isIncentivizedPlacement((Placement) list.get(0x0));
            }
        };
        hashMap.put(intern, invoker743);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The offset here is 126 plus the sign of the thread CPU time, taken as -1, 0 or 1.
        intern = decryptLookup(null, null, (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 126, "").intern();
        AdBridgeBase.Invoker invoker744 = new AdBridgeBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase.Invoker
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return VungleClassResolver.getMarketId((Advertisement) list.get(0x0));
            }
        };
        hashMap.put(intern, invoker744);
        intern = decryptLookup(null, null, 127 - (android.os.Process.myTid() >> 22), "").intern();
        AdBridgeBase.Invoker invoker745 = new AdBridgeBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase.Invoker
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return VungleClassResolver.getCampaign((Advertisement) list.get(0x0));
            }
        };
        hashMap.put(intern, invoker745);
        intern = decryptLookup(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern();
        AdBridgeBase.Invoker invoker746 = new AdBridgeBase.Invoker() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase.Invoker
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return VungleClassResolver.getDownloadableUrls((Advertisement) list.get(0x0));
            }
        };
        hashMap.put(intern, invoker746);
        int i = flowIndex + 91;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdBridgeBase
    public final Class findClass(String name) {
        // -1 matches no case of the second switch, so a name that passes no check falls to the
        // default and returns null.
        int i = -1;
        switch (name.hashCode()) {
            case -2075872274: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decryptXor("", uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)).intern())) {
                    i = 0x11;
                    break;
                }
                break;
            }
            case -2012803321:
                if (name.equals(decryptXor("", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern())) {
                    i = 0x20;
                    break;
                }
                break;
            case -1853707364:
                if (name.equals(decryptXor("", -MotionEvent.axisFromString("")).intern())) {
                    i = 0x1e;
                    break;
                }
                break;
            case -1850654380:
                if (name.equals(decryptLookup(null, null, 127 - Color.argb(0x0, 0x0, 0x0, 0x0), "").intern())) {
                    i = 0x08;
                    break;
                }
                break;
            case -1836618638:
                if (name.equals(decryptXor("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1).intern())) {
                    i = 0x1a;
                    break;
                }
                break;
            case -1740904301:
                if (name.equals(decryptXor("", TextUtils.getTrimmedLength("") + 0x1).intern())) {
                    i = 0x0d;
                    break;
                }
                break;
            case -1721428911:
                if (name.equals(decryptXor("", -16777215 - Color.rgb(0x0, 0x0, 0x0)).intern())) {
                    i = 0x0;
                    break;
                }
                break;
            case -1057659822:
                if (name.equals(decryptLookup(null, null, View.resolveSizeAndState(0x0, 0x0, 0x0) + 127, "").intern())) {
                    i = 0x19;
                    break;
                }
                break;
            case -965507231:
                if (name.equals(decryptLookup(null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, "").intern())) {
                    flowCounter = (flowIndex + 103) % 128;
                    i = 0x16;
                    break;
                }
                break;
            case -899612152:
                if (name.equals(decryptLookup(null, null, 127 - ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    i = 0x04;
                    break;
                }
                break;
            case -828205665:
                if (name.equals(decryptLookup(null, null, 127 - Gravity.getAbsoluteGravity(0x0, 0x0), "").intern())) {
                    i = 0x17;
                    break;
                }
                break;
            case -747599243:
                if (name.equals(decryptLookup(null, null, View.MeasureSpec.getSize(0x0) + 127, "").intern())) {
                    i = 0x0b;
                    break;
                }
                break;
            case -498060603:
                if (name.equals(decryptLookup(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern())) {
                    i = 0x06;
                    break;
                }
                break;
            case -350701718:
                if (name.equals(decryptXor("", 1 - KeyEvent.keyCodeFromString("")).intern())) {
                    i = 0x0a;
                    break;
                }
                break;
            case -92732536:
                if (name.equals(decryptLookup(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "").intern())) {
                    i = 0x1c;
                    break;
                }
                break;
            case 156342925:
                if (name.equals(decryptLookup(null, null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
                    int j = flowCounter + 91;
                    flowIndex = j % 128;
                    i = j % 2 != 0 ? 0x28 : 0x1f;
                    break;
                }
                break;
            case 315438882:
                if (name.equals(decryptLookup(null, null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, "").intern())) {
                    flowCounter = (flowIndex + 119) % 128;
                    i = 0x1d;
                    break;
                }
                break;
            case 332396988:
                if (name.equals(decryptLookup(null, null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern())) {
                    flowIndex = (flowCounter + 43) % 128;
                    i = 0x14;
                    break;
                }
                break;
            case 505165239: {
                float complexToFloat = TypedValue.complexToFloat(0x0);
                if (name.equals(decryptLookup(null, null, 127 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), "").intern())) {
                    i = 0x03;
                    break;
                }
                break;
            }
            case 670892517:
                if (name.equals(decryptXor("", 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    i = 0x05;
                    break;
                }
                break;
            case 746354589:
                if (name.equals(decryptLookup(null, null, 127 - Color.green(0x0), "").intern())) {
                    i = 0x0f;
                    break;
                }
                break;
            case 798818448: {
                float length = PointF.length(0.0f, 0.0f);
                if (name.equals(decryptLookup(null, null, 127 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), "").intern())) {
                    i = 0x0e;
                    break;
                }
                break;
            }
            case 1033471823:
                if (name.equals(decryptLookup(null, null, 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern())) {
                    i = 0x02;
                    break;
                }
                break;
            case 1110462460:
                if (name.equals(decryptLookup(null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, "").intern())) {
                    i = 0x18;
                    break;
                }
                break;
            case 1205766784:
                if (name.equals(decryptLookup(null, null, KeyEvent.keyCodeFromString("") + 127, "").intern())) {
                    i = 0x01;
                    break;
                }
                break;
            case 1208038126:
                if (name.equals(decryptLookup(null, null, ExpandableListView.getPackedPositionChild(0L) + 128, "").intern())) {
                    flowCounter = (flowIndex + 115) % 128;
                    i = 0x07;
                    break;
                }
                break;
            case 1230133745:
                if (name.equals(decryptLookup(null, null, (android.os.Process.myTid() >> 22) + 127, "").intern())) {
                    i = 0x15;
                    break;
                }
                break;
            case 1461477995:
                if (name.equals(decryptLookup(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, "").intern())) {
                    i = 0x13;
                    break;
                }
                break;
            case 1611471226:
                if (name.equals(decryptLookup(null, null, ImageFormat.getBitsPerPixel(0) + 128, "").intern())) {
                    i = 0x10;
                    break;
                }
                break;
            case 1731532800:
                if (name.equals(decryptXor("", View.getDefaultSize(0x0, 0x0) + 0x1).intern())) {
                    flowCounter = (flowIndex + 39) % 128;
                    i = 0x0c;
                    break;
                }
                break;
            case 1766407901:
                if (name.equals(decryptLookup(null, null, TextUtils.getTrimmedLength("") + 127, "").intern())) {
                    int j = flowIndex + 87;
                    flowCounter = j % 128;
                    if (j % 2 == 0) {
                        i = 0x05;
                        break;
                    }
                    i = 0x1b;
                    break;
                }
                break;
            case 1777696764:
                if (name.equals(decryptXor("", -TextUtils.indexOf("", '0', 0x0, 0x0)).intern())) {
                    flowCounter = (flowIndex + 43) % 128;
                    i = 0x9;
                    break;
                }
                break;
            case 1861686093: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decryptLookup(null, null, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 126, "").intern())) {
                    flowCounter = (flowIndex + 7) % 128;
                    i = 0x12;
                    break;
                }
                break;
            }
        }
        // Several indices share one class. For example, 1 and 2 both give VungleActivity, and 29
        // and 30 both give VungleBannerView, so two different accepted names can resolve to the
        // same class.
        switch (i) {
            case 0x00:
                return Vungle.class;
            case 0x01:
            case 0x02:
                return VungleActivity.class;
            case 0x03:
            case 0x04:
                return VungleWebViewActivity.class;
            case 0x05:
                return Advertisement.class;
            case 0x06:
                return Placement.class;
            case 0x07:
                return VungleWebClient.class;
            case 0x08:
                return Report.class;
            case 0x09:
                return PlayAdCallback.class;
            case 0x0a:
                return Repository.class;
            case 0x0b:
                return AdContract.class;
            case 0x0c:
                return LocalAdContract.class;
            case 0x0d:
                return LocalAdView.class;
            case 0x0e:
                return LocalAdContract.LocalView.class;
            case 0x0f:
                return LocalAdContract.LocalPresenter.class;
            case 0x10:
                return LocalAdPresenter.class;
            case 0x11:
                return MRAIDAdPresenter.class;
            case 0x12:
                return AdContract.AdvertisementPresenter.class;
            case 0x13:
                return AdvertisementPresentationFactory.class;
            case 0x14:
                return WebAdContract.WebAdView.class;
            case 0x15:
                return WebAdContract.WebAdPresenter.class;
            case 0x16:
                return WebViewAPI.class;
            case 0x17:
                Class cls = MRAIDAdView.class;
                flowIndex = (flowCounter + 87) % 128;
                return cls;
            case 0x18:
                return WebViewAPI.MRAIDDelegate.class;
            case 0x19:
                return AdContract.AdvertisementPresenter.EventListener.class;
            case 0x1a:
                return AdActivity.class;
            case 0x1b:
            case 0x1c:
                return VungleBanner.class;
            case 0x1d:
            case 0x1e:
                return VungleBannerView.class;
            case 0x1f:
            case 0x20:
                return VungleNativeView.class;
            default:
                return null;
        }
    }

    /**
     * Asks the repository for a Placement under key str and unwraps the result with get().
     * Whatever get() yields, null included, is cast and returned unchanged.
     */
    private static Placement loadPlacement(Repository repository, String str) {
        flowCounter = (flowIndex + 97) % 128;
        Placement placement = (Placement) repository.load(str, Placement.class).get();
        flowIndex = (flowCounter + 3) % 128;
        return placement;
    }

    /**
     * Supplies getDownloadableUrls. The raw Map from Advertisement is assigned to the typed return
     * without a check, so its entries are not verified to be strings.
     */
    private static Map<String, String> downloadableUrlsOf(Advertisement advertisement) {
        int i = flowIndex + 119;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            advertisement.getDownloadableUrls();
            throw null;
        }
        Map downloadableUrls = advertisement.getDownloadableUrls();
        flowIndex = (flowCounter + 71) % 128;
        return downloadableUrls;
    }

    // Decodes an obfuscated string by XOR with xorKey.
    private static String decryptXor(String str, int paddingLength) {
        // A null input becomes a null array. XorCipherState.prepare builds the working array from
        // the key, this array and paddingLength, and the final String constructor needs at least
        // four slots in it.
        char[] toCharArray = str != null ? str.toCharArray() : null;
        // XorCipherState.index and step are static, so the lock keeps concurrent decodes from
        // moving each other's position.
        synchronized (XorCipherState.lock) {
            toCharArray = XorCipherState.prepare(xorKey, toCharArray, paddingLength);
            // The first four characters serve as a repeating key and are left out of the output,
            // so decoding starts at index 4.
            XorCipherState.index = 4;
            while (XorCipherState.index < toCharArray.length) {
                XorCipherState.step = XorCipherState.index - 4;
                // Each character is XORed with one of the four leading characters, chosen by index
                // % 4, and with the low 16 bits of step * xorKey. At index 6, for example, step is
                // 2, so the character at index 2 and the low 16 bits of 2 * xorKey are used.
                toCharArray[XorCipherState.index] = (char) (((char) (toCharArray[XorCipherState.index] ^ toCharArray[XorCipherState.index % 4])) ^ (XorCipherState.step * xorKey));
                XorCipherState.index++;
            }
            // Skips the four key characters when building the result.
            return new String(toCharArray, 4, toCharArray.length - 4);
        }
    }

    // Decodes an obfuscated string by looking its codes up in charTable.
    private static String decryptLookup(String str, int[] kCodes, int offset, String fallback) {
        // Chooses one of three code sources by the flag fields, in order: the bytes of fallback,
        // the chars of str, then kCodes. Each source is read back to front. For a three-code
        // input, output positions 0, 1 and 2 read input positions 2, 1 and 0.
        try {
            byte[] toBytes = fallback != null ? fallback.getBytes("") : null;
            char[] toChars = str != null ? str.toCharArray() : null;
            // LookupCipherState.length and index are static, so the lock stops concurrent decodes
            // from sharing a loop position.
            synchronized (LookupCipherState.lock) {
                char[] cArr = charTable;
                int shift = charShift;

                if (useByteSource) {
                    // The byte branch adds offset to each byte. Java bytes are signed, so a byte
                    // of -5 with an offset of 127 reads charTable[122].
                    LookupCipherState.length = toBytes.length;
                    char[] cArr2 = new char[LookupCipherState.length];
                    for (LookupCipherState.index = 0; LookupCipherState.index < LookupCipherState.length; LookupCipherState.index++) {
                        cArr2[LookupCipherState.index] = (char) (cArr[toBytes[(LookupCipherState.length - 1) - LookupCipherState.index] + offset] - shift);
                    }
                    return new String(cArr2);
                } else if (useCharSource) {
                    // The char and int branches subtract offset from each code instead of adding
                    // it.
                    LookupCipherState.length = toChars.length;
                    int mode = LookupCipherState.length;
                    char[] cArr3 = new char[mode];
                    for (LookupCipherState.index = 0; LookupCipherState.index < LookupCipherState.length; LookupCipherState.index++) {
                        cArr3[LookupCipherState.index] = (char) (cArr[toChars[(LookupCipherState.length - 1) - LookupCipherState.index] - offset] - shift);
                    }
                    return new String(cArr3);
                } else {
                    LookupCipherState.length = kCodes.length;
                    int mode2 = LookupCipherState.length;
                    char[] cArr4 = new char[mode2];
                    for (LookupCipherState.index = 0; LookupCipherState.index < LookupCipherState.length; LookupCipherState.index++) {
                        cArr4[LookupCipherState.index] = (char) (cArr[kCodes[(LookupCipherState.length - 1) - LookupCipherState.index] - offset] - shift);
                    }
                    return new String(cArr4);
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including a checked UnsupportedEncodingException from getBytes or an
            // index outside charTable, is rethrown as it is through sneakyThrow, with no throws
            // clause needed.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Supplies getMarketId by reading Advertisement.getAdMarketId and returning it unchanged.
     */
    private static String getAdMarketId(Advertisement advertisement) {
        int i = flowCounter + 33;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            advertisement.getAdMarketId();
            throw null;
        }
        String adMarketId = advertisement.getAdMarketId();
        flowCounter = (flowIndex + 57) % 128;
        return adMarketId;
    }

    /**
     * Supplies isIncentivizedPlacement from Placement.isIncentivized; a null placement throws
     * NullPointerException.
     */
    private static boolean incentivizedOf(Placement placement) {
        flowCounter = (flowIndex + 7) % 128;
        boolean incentivized = placement.isIncentivized();
        int i = flowCounter + 91;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            int trap = 48 / 0;
        }
        return incentivized;
    }

    /**
     * Supplies getCampaign from Advertisement.getCampaign. Both counter updates read flowCounter,
     * so only flowIndex changes here.
     */
    private static String campaignOf(Advertisement advertisement) {
        flowIndex = (flowCounter + 57) % 128;
        String campaign = advertisement.getCampaign();
        flowIndex = (flowCounter + 67) % 128;
        return campaign;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause, and erasure makes the cast do nothing at runtime. The original Throwable is
        // therefore thrown unchanged. The RuntimeException return type never yields a value; it
        // lets callers write throw sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }
}
