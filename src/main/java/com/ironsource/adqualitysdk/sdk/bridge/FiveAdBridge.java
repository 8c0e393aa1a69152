/*
 * Exposes parts of the com.five_corp.ad SDK to a string-keyed, reflective bridge. getHandlers
 * builds a map from decoded string keys to Invoker objects. Each Invoker casts entries of a
 * positional argument list and calls one public static accessor. Each accessor updates the shared
 * counters and delegates to a private helper that makes the actual SDK call, such as reading a
 * slot id or setting a listener. findClass hashes a requested name, confirms it against a decoded
 * string and maps it to one of the SDK's Class objects. Every key and class name is rebuilt on
 * each call by decryptString or decodeLiteral from integers computed out of platform calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides getHandlers, getVersion and findClass from AdBridgeBase; every other member is static.
 */
public final class FiveAdBridge extends AdBridgeBase {
    
    /**
     * XORed into every char in decryptString; the casts there keep only the low 16 bits of the
     * combined value.
     */
    private static long seedKey = -5771914920292459000L;
    // Rolling counters updated on every call; on some parities a call aborts on purpose.
    private static int stateIndex = 1;
    /**
     * Subtracted from every char in decodeLiteral after the seed is added, so the net shift per
     * char is seed minus this value.
     */
    private static int offset = 37;
    /**
     * Each update to this and stateIndex takes a non-negative sum modulo 128, so both stay in
     * 0..127; being static, they are shared by every instance and every thread.
     */
    private static int opCounter = 0;

    /**
     * Passes clientId straight to AdBridgeBase; this class declares no instance fields of its own.
     */
    public FiveAdBridge(String clientId) {
        super(clientId);
    }

    @Override
    public final Map<String, Invoker> getHandlers() {
        // A new map is built on every call, so each caller gets its own instance and later puts by
        // one caller do not reach another.
        Map<String, Invoker> registry = new HashMap<>();

        // The key is decoded from a length, a rotation and a seed, in that argument order, each
        // computed from platform calls. It is then interned, which does not change HashMap lookup
        // because keys are compared with equals. Every entry below follows the same pattern.
        String key1 = decodeLiteral(true, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20, "",
                10 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 134);
        registry.put(key1.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                // Arguments arrive by position: index 0 must be a FiveAdConfig or the cast throws
                // ClassCastException, and an empty list throws IndexOutOfBoundsException from get.
                return FiveAdBridge.getAppId((FiveAdConfig) bridgedCallParameters.get(0));
            }
        });
        
        String key2 = decodeLiteral(true, 24 - (ViewConfiguration.getLongPressTimeout() >> 16), "",
                (KeyEvent.getMaxKeyCode() >> 16) + 4, View.combineMeasuredStates(0, 0) + 136);
        registry.put(key2.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                // From here on most handlers expect a FiveAdInterface at index 0; no handler in
                // this map reads the context argument.
                return FiveAdBridge.getSlotId((FiveAdInterface) bridgedCallParameters.get(0));
            }
        });

        String key3 = decryptString("", 38183 - Gravity.getAbsoluteGravity(0, 0));
        registry.put(key3.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                return FiveAdBridge.getFiveAdTag((FiveAdInterface) bridgedCallParameters.get(0));
            }
        });
        
        String key4 = decryptString("", 26227 - (ViewConfiguration.getLongPressTimeout() >> 16));
        registry.put(key4.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                return FiveAdBridge.getCreativeType((FiveAdInterface) bridgedCallParameters.get(0));
            }
        });

        String key5 = decodeLiteral(true, (ViewConfiguration.getScrollBarSize() >> 8) + 29, "",
                27 - Drawable.resolveOpacity(0, 0), 136 - (android.os.Process.myPid() >> 22));
        registry.put(key5.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                return FiveAdBridge.getAdParameter((FiveAdInterface) bridgedCallParameters.get(0));
            }
        });
        
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float maxVolume = AudioTrack.getMaxVolume();
        float maxVolume1 = AudioTrack.getMaxVolume();
        // Each ternary yields the sign of its value as -1, 0 or 1; for example, a positive
        // maxVolume gives a rotation of 22 - 1 = 21 and a seed of 139 - 1 = 138.
        String key6 = decodeLiteral(true, 27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "",
                22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                139 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
        registry.put(key6.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                return FiveAdBridge.getListener((FiveAdInterface) bridgedCallParameters.get(0));
            }
        });

        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is the distance of the origin from itself, which is 0, so the sign
        // term adds 0 and the multiplier passed on is 13259.
        String key7 = decryptString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13259);
        registry.put(key7.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                // Setter handlers read two entries, the ad at index 0 and the listener at index 1,
                // and return null because the accessor they call is void.
                FiveAdBridge.bindListener((FiveAdInterface) bridgedCallParameters.get(0),
                    (FiveAdListener) bridgedCallParameters.get(1));
                return null;
            }
        });

        long uptimeMillis = SystemClock.uptimeMillis();
        String key8 = decryptString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 45178);
        registry.put(key8.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                // Ignores its parameter list entirely and returns whatever getAd yields for the
                // SDK singleton.
                return FiveAdBridge.getAd();
            }
        });

        // key9Length is the decoded key's char count; the other two arguments built below are the
        // rotation and the seed.
        int key9Length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 35;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        String key9 = decodeLiteral(true, key9Length, "",
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8,
                139 - (android.os.Process.myTid() >> 22));
        registry.put(key9.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                // The only handler that casts index 0 to FiveAdCustomLayout, because the
                // advertiser name is read from that type rather than from FiveAdInterface.
                return FiveAdBridge.getAdvertiserName((FiveAdCustomLayout) bridgedCallParameters.get(0));
            }
        });

        String key10 = decryptString("", 9546 - ExpandableListView.getPackedPositionChild(0L));
        registry.put(key10.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                FiveAdBridge.bindLoadListener((FiveAdInterface) bridgedCallParameters.get(0),
                    (FiveAdLoadListener) bridgedCallParameters.get(1));
                return null;
            }
        });

        // The only key in this map decoded with oddMode false, so its chars are rotated but not
        // reversed.
        String key11 = decodeLiteral(false, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20, "",
                16 - (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.getOffsetAfter("", 0) + 141);
        registry.put(key11.intern(), new Invoker() {
            @Override
            public final Object invoke(List<Object> bridgedCallParameters, BridgeContext context) {
                FiveAdBridge.bindViewEventListener((FiveAdInterface) bridgedCallParameters.get(0),
                    (FiveAdViewEventListener) bridgedCallParameters.get(1));
                return null;
            }
        });
        
        int next = opCounter + 83;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Holds one entry per put, eleven in all, unless two keys decode to equal strings, in
        // which case the later put replaces the earlier handler.
        return registry;
    }

    // XOR-decodes each char with a position-dependent key.
    private static String decryptString(String clientId, int multiplier) {
        char[] raw = (clientId != null) ? clientId.toCharArray() : null;
        // The loop index and multiplier are static fields of CipherState3, so the whole decode
        // holds that lock; without it, two threads decoding at once would overwrite each other's
        // index mid-loop.
        synchronized (CipherState3.lock) {
            CipherState3.multiplier = multiplier;
            char[] bytes = new char[raw.length];
            for (CipherState3.index = 0; CipherState3.index < raw.length;
                 CipherState3.index++) {
                // Each output char is input ^ (multiplier * index) ^ seedKey. The int product is
                // widened to long by the XOR with seedKey, and the two casts keep the low 16 bits.
                // At index 0 the product is 0, so the first char depends only on the input and
                // seedKey.
                bytes[CipherState3.index] = (char) ((int) (
                    (int) raw[CipherState3.index] ^ ((CipherState3.multiplier
                        * CipherState3.index)) ^ seedKey));
            }
            return new String(bytes);
        }
    }

    // Shifts each char, rotates the result left by arg positions and optionally reverses it.
    private static String decodeLiteral(boolean oddMode,
        int length, String noise, int arg, int seed) {
        char[] raw = (noise != null) ? noise.toCharArray() : null;
        // index, current and shift live in static fields of CharCipherState, so the shift, the
        // rotation and the reversal all run under its lock.
        synchronized (CharCipherState.lock) {
            // The output length comes from the length argument, not from noise; reading raw[index]
            // needs noise to hold at least length chars.
            char[] bytes = new char[length];
            for (CharCipherState.index = 0; CharCipherState.index < length;
                CharCipherState.index++) {
                CharCipherState.current = raw[CharCipherState.index];
                // Char arithmetic wraps modulo 65536; for example, with seed 136 and offset 37
                // each char moves up by 99.
                bytes[CharCipherState.index] = (char) (CharCipherState.current + seed);
                bytes[CharCipherState.index] -= offset;
            }
            // Rotation runs only for a positive arg; if arg exceeds length, the copy lengths go
            // negative and System.arraycopy throws IndexOutOfBoundsException.
            if (arg > 0) {
                CharCipherState.shift = arg;
                char[] swapped = new char[length];
                System.arraycopy(bytes, 0, swapped, 0, length);
                // A copy is taken first so both arraycopy calls read the unrotated order. Example
                // with length 5 and arg 2: abcde puts ab at positions 3 and 4, then cde at 0 to 2,
                // giving cdeab, a left rotation by 2.
                System.arraycopy(swapped, 0, bytes, length-CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(swapped, CharCipherState.shift, bytes, 0, length-CharCipherState.shift);
            }

            // Reversal runs after rotation, so in the example above cdeab becomes baedc.
            if (oddMode) {
                char[] reversed = new char[length];
                for (CharCipherState.index = 0; CharCipherState.index < length;
                        CharCipherState.index++) {
                    reversed[CharCipherState.index] = bytes[length - CharCipherState.index - 1];
                }
                bytes = reversed;
            }
            return new String(bytes);
        }
    }
    
    /**
     * Returns the process-wide FiveAd instance from getAdSingleton, updating both counters around
     * the call.
     */
    public static FiveAd getAd() {
        stateIndex = (opCounter + 97) % 128;
        FiveAd ad = getAdSingleton();
        int next = stateIndex + 51;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return ad;
    }

    /**
     * The only call to FiveAd.getSingleton in this code; whatever it returns, including null, is
     * passed back unchanged.
     */
    private static FiveAd getAdSingleton() {
        opCounter = (stateIndex + 101) % 128;
        FiveAd ad = FiveAd.getSingleton();
        stateIndex = (opCounter + 53) % 128;
        return ad;
    }

    /**
     * Takes a FiveAdCustomLayout rather than a FiveAdInterface; the name itself is read in
     * readAdvertiserName.
     */
    public static String getAdvertiserName(FiveAdCustomLayout fiveAdInterface) {
        stateIndex = (opCounter + 119) % 128;
        String advertiserName = readAdvertiserName(fiveAdInterface);
        int next = stateIndex + 13;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return advertiserName;
    }

    /**
     * Returns the ad's parameter string through readAdParameter, which calls
     * FiveAdInterface.getAdParameter.
     */
    public static String getAdParameter(FiveAdInterface fiveAdInterface) {
        int next = opCounter + 91;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            readAdParameter(fiveAdInterface);
            throw null;
        }
        return readAdParameter(fiveAdInterface);
    }

    /**
     * Returns the listener currently held by the ad, for example one attached earlier through
     * bindListener, as read by fetchListener.
     */
    public static FiveAdListener getListener(FiveAdInterface fiveAdInterface) {
        int next = stateIndex + 5;
        opCounter = next % 128;
        if (next % 2 != 0) {
            fetchListener(fiveAdInterface);
            throw null;
        }
        return fetchListener(fiveAdInterface);
    }

    /**
     * Reads the public appId field of the config through readAppId; no SDK method is called, so a
     * null config throws NullPointerException at that field access.
     */
    public static String getAppId(FiveAdConfig fiveAdConfig) {
        opCounter = (stateIndex + 17) % 128;
        String appId = readAppId(fiveAdConfig);
        opCounter = (stateIndex + 19) % 128;
        return appId;
    }

    /**
     * Returns the slot id from readSlotId; both counters move before and after the read.
     */
    public static String getSlotId(FiveAdInterface fiveAdInterface) {
        int next = opCounter + 33;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            readSlotId(fiveAdInterface);
            throw null;
        }
        String slotId = readSlotId(fiveAdInterface);
        int after = opCounter + 101;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return slotId;
    }

    /**
     * Returns the ad's tag string through readFiveAdTag.
     */
    public static String getFiveAdTag(FiveAdInterface fiveAdInterface) {
        stateIndex = (opCounter + 125) % 128;
        String fiveAdTag = readFiveAdTag(fiveAdInterface);
        int next = stateIndex + 97;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return fiveAdTag;
    }

    /**
     * Returns the ad's CreativeType through readCreativeType, passing the SDK's value back
     * unchanged.
     */
    public static CreativeType getCreativeType(FiveAdInterface fiveAdInterface) {
        opCounter = (stateIndex + 27) % 128;
        CreativeType creativeType = readCreativeType(fiveAdInterface);
        stateIndex = (opCounter + 71) % 128;
        return creativeType;
    }

    /**
     * Attaches fiveAdListener through setListener, which hands it unchanged to
     * FiveAdInterface.setListener.
     */
    public static void bindListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        stateIndex = (opCounter + 43) % 128;
        setListener(fiveAdInterface, fiveAdListener);
        int next = opCounter + 57;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Attaches the load listener through setLoadListener; the counters move before and after, with
     * no value returned.
     */
    public static void bindLoadListener(FiveAdInterface fiveAdInterface,
            FiveAdLoadListener fiveAdLoadListener) {
        stateIndex = (opCounter + 105) % 128;
        setLoadListener(fiveAdInterface, fiveAdLoadListener);
        opCounter = (stateIndex + 45) % 128;
    }

    /**
     * Attaches the view event listener through setViewEventListener.
     */
    public static void bindViewEventListener(FiveAdInterface fiveAdInterface,
            FiveAdViewEventListener fiveAdViewEventListener) {
        opCounter = (stateIndex + 75) % 128;
        setViewEventListener(fiveAdInterface, fiveAdViewEventListener);
        int next = stateIndex + 61;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads the public appId field directly instead of calling a getter.
     */
    private static String readAppId(FiveAdConfig fiveAdConfig) {
        opCounter = (stateIndex + 5) % 128;
        String appId = fiveAdConfig.appId;
        int next = stateIndex + 83;
        opCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 73 / 0;
        }
        return appId;
    }

    /**
     * The only call to FiveAdCustomLayout.getAdvertiserName; its result is returned as is.
     */
    private static String readAdvertiserName(FiveAdCustomLayout fiveAdCustomLayout) {
        opCounter = (stateIndex + 29) % 128;
        String advertiserName = fiveAdCustomLayout.getAdvertiserName();
        stateIndex = (opCounter + 77) % 128;
        return advertiserName;
    }

    private static String readAdParameter(FiveAdInterface fiveAdInterface) {
        int next = opCounter + 119;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            fiveAdInterface.getAdParameter();
            throw null;
        }
        // The SDK call that supplies getAdParameter's result.
        return fiveAdInterface.getAdParameter();
    }

    private static FiveAdListener fetchListener(FiveAdInterface fiveAdInterface) {
        stateIndex = (opCounter + 25) % 128;
        // The SDK call behind getListener; its result is returned unchanged.
        FiveAdListener listener = fiveAdInterface.getListener();
        opCounter = (stateIndex + 93) % 128;
        return listener;
    }

    private static String readSlotId(FiveAdInterface fiveAdInterface) {
        stateIndex = (opCounter + 117) % 128;
        // The SDK call that supplies getSlotId's result.
        String slotId = fiveAdInterface.getSlotId();
        stateIndex = (opCounter + 51) % 128;
        return slotId;
    }

    private static String readFiveAdTag(FiveAdInterface fiveAdInterface) {
        int next = stateIndex + 33;
        opCounter = next % 128;
        if (next % 2 != 0) {
            fiveAdInterface.getFiveAdTag();
            throw null;
        }
        // The SDK call that supplies getFiveAdTag's result.
        String fiveAdTag = fiveAdInterface.getFiveAdTag();
        stateIndex = (opCounter + 65) % 128;
        return fiveAdTag;
    }

    private static CreativeType readCreativeType(FiveAdInterface fiveAdInterface) {
        int next = opCounter + 85;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            fiveAdInterface.getCreativeType();
            throw null;
        }
        // The SDK call that supplies getCreativeType's result.
        CreativeType creativeType = fiveAdInterface.getCreativeType();
        opCounter = (stateIndex + 21) % 128;
        return creativeType;
    }

    private static void setListener(FiveAdInterface fiveAdInterface, FiveAdListener fiveAdListener) {
        opCounter = (stateIndex + 79) % 128;
        // The only place FiveAdInterface.setListener is called in this code.
        fiveAdInterface.setListener(fiveAdListener);
        int next = opCounter + 111;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 36 / 0;
        }
    }

    private static void setLoadListener(FiveAdInterface fiveAdInterface,
            FiveAdLoadListener fiveAdLoadListener) {
        stateIndex = (opCounter + 93) % 128;
        // The only place FiveAdInterface.setLoadListener is called in this code.
        fiveAdInterface.setLoadListener(fiveAdLoadListener);
        int next = opCounter + 35;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static void setViewEventListener(FiveAdInterface fiveAdInterface,
            FiveAdViewEventListener fiveAdViewEventListener) {
        int next = opCounter + 27;
        stateIndex = next % 128;
        // The parity is taken from next before the SDK call, so the call itself runs on either
        // parity.
        int parity = next % 2;
        fiveAdInterface.setViewEventListener(fiveAdViewEventListener);
        if (parity == 0) {
            throw null;
        }
        stateIndex = (opCounter + 119) % 128;
    }

    @Override
    public final String getVersion() {
        int next = opCounter + 69;
        stateIndex = next % 128;
        String sdkSemanticVersion;
        if (next % 2 == 0) {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            int fault = 3 / 0;
        } else {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        }
        return sdkSemanticVersion;
    }

    @Override
    public final Class findClass(String name) {
        int hashCode = name.hashCode();
        // 24 is the starting code; no case in the second switch handles it, so any path that
        // leaves it unchanged returns null.
        int match = 24;
        switch (hashCode) {
            case -1836618638:
                // Each hash case compares the name with one decoded string and sets match to -1 on
                // a mismatch, which the second switch also maps to null.
                if (name.equals(decodeLiteral(false, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10,
                        "",
                        6 - KeyEvent.keyCodeFromString(""), Color.blue(0) + 138).intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            case -1782131271: {
                if (!name.equals(decryptString("",
                        KeyEvent.getDeadChar(0, 0) + 43573).intern())) {
                    match = -1;
                    break;
                }
                int next = stateIndex + 35;
                opCounter = next % 128;
                // The code chosen depends on counter parity: 16 returns
                // FiveAdVideoRewardEventListener.class, while 17 has no case below and returns
                // null.
                match = next % 2 != 0 ? 17 : 16;
                break;
            }
            case -962125644:
                if (name.equals(decodeLiteral(false, (KeyEvent.getMaxKeyCode() >> 16) + 23,
                        "",
                        TextUtils.getOffsetBefore("", 0) + 7, TextUtils.lastIndexOf("", '0', 0, 0) + 138).intern())) {
                    opCounter = (stateIndex + 89) % 128;
                    match = 12;
                    break;
                }
                match = -1;
                break;
            case -939888073: {
                int literalLength = 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeLiteral(true, literalLength, "",
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8,
                        134 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            }
            case -853874964:
                if (name.equals(decryptString("",
                        View.resolveSize(0, 0) + 42509).intern())) {
                    match = 5;
                    break;
                }
                match = -1;
                break;
            case -735613671:
                if (name.equals(decryptString("",
                        AndroidCharacter.getMirror('0') + 51961).intern())) {
                    match = 14;
                    break;
                }
                match = -1;
                break;
            case -624329424: {
                int literalLength = 18 - Color.red(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeLiteral(true, literalLength,
                        "",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9, 138 - Color.alpha(0)).intern())) {
                    stateIndex = (opCounter + 7) % 128;
                    match = 3;
                    break;
                }
                match = -1;
                break;
            }
            case -295916403:
                if (name.equals(decryptString("",
                        KeyEvent.keyCodeFromString("") + 50971).intern())) {
                    match = 15;
                    break;
                }
                match = -1;
                break;
            case -189625759: {
                int literalLength = 18 - TextUtils.getOffsetBefore("", 0);
                int rotation = KeyEvent.normalizeMetaState(0) + 8;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeLiteral(true, literalLength,
                        "",
                        rotation, 138 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                        .intern())) {
                    int next = stateIndex + 19;
                    opCounter = next % 128;
                    if (next % 2 != 0) {
                        // On an odd sum the break leaves match at 24, which returns null; only an
                        // even sum reaches code 7.
                        break;
                    }
                    match = 7;
                    break;
                }
                match = -1;
                break;
            }
            case -6611420: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeLiteral(true, 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        "",
                        16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        134 - android.os.Process.getGidForName("")).intern())) {
                    match = 6;
                    break;
                }
                match = -1;
                break;
            }
            case 636996201:
                if (name.equals(decryptString("",
                        View.resolveSizeAndState(0, 0, 0) + 18869).intern())) {
                    match = 8;
                    break;
                }
                match = -1;
                break;
            case 890103511: {
                int literalLength = TextUtils.getOffsetAfter("", 0) + 35;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeLiteral(false, literalLength,
                        "",
                        8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        TextUtils.indexOf("", '0') + 136).intern())) {
                    match = 4;
                    break;
                }
                match = -1;
                break;
            }
            case 1252059573: {
                int literalLength = TextUtils.indexOf("", '0') + 18;
                int rotation = 12 - (ViewConfiguration.getEdgeSlop() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeLiteral(true, literalLength,
                        "",
                        rotation, 136 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    stateIndex = (opCounter + 109) % 128;
                    match = 9;
                    break;
                }
                match = -1;
                break;
            }
            case 1508614908:
                if (name.equals(decryptString("",
                        ExpandableListView.getPackedPositionChild(0L) + 31020).intern())) {
                    match = 10;
                    break;
                }
                match = -1;
                break;
            case 1835584239:
                if (name.equals(decryptString("",
                        26597 - Color.green(0)).intern())) {
                    match = 11;
                    break;
                }
                match = -1;
                break;
            case 1942443945:
                if (name.equals(decryptString("",
                        26488 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    opCounter = (stateIndex + 23) % 128;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 2104624789:
                if (name.equals(decryptString("",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10177).intern())) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            // A hash that no case lists gives -1, so unknown names return null.
            default:
                match = -1;
                break;
        }
        // Codes 3 and 4 both give FiveAdCustomLayout, and 13 and 14 both give AdActivity. Their
        // cases have different hash codes, so two distinct names resolve to each of these classes.
        // Every code without a case returns null.
        switch (match) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }
}
