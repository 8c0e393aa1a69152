package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyClassMapper extends AdBridgeBase {

    // Rolling counters; certain parities lead into deliberate throws.
    private static int cursorB = 0;
    private static int xorKey = 64;
    private static int cursorA = 1;
    private static long keyLong = 0L;
    private static int seedValue = 2061031817;
    private static char keyChar = 0;

    public TapjoyClassMapper(String txt) {
        super(txt);
    }

    private static String readHttpResponse(TJPlacementData tJPlacementData) {
        cursorA = (cursorB + 119) % 128;
        String httpResponse2 = tJPlacementData.getHttpResponse();
            cursorB = (cursorA + 21) % 128;
        return httpResponse2;
    }

    public static TJPlacementListener getListener(TJPlacement tJPlacement) {
        int i = cursorA + 41;
        cursorB = i % 128;
        if (i % 2 != 0) {
            readListener(tJPlacement);
            throw null;
        }
        TJPlacementListener listener = readListener(tJPlacement);
        int i2 = cursorA + 105;
        cursorB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 73 / 0;
        }
        return listener;
    }

    public static String getName(TJPlacement tJPlacement) {
        int i = cursorA;
        String str = null;
        int i2 = (i + 73) % 128;
        cursorB = i2;
        if (i2 % 2 != 0) {
            readName(tJPlacement);
            str.hashCode();
        } else {
            str = readName(tJPlacement);
        }
        return str;
    }

    private static String readPlacementName(TJPlacementData tJPlacementData) {
        int i = cursorB;
        int i2 = (i + 113) % 128;
        cursorA = i2;
        int i3 = i2 % 2;
        String placementName2 = tJPlacementData.getPlacementName();
        if (i3 == 0) {
            int i4 = 15 / 0;
        }
        return placementName2;
    }

    public static TJPlacementVideoListener getVideoListener(TJPlacement tJPlacement) {
        cursorA = (cursorB + 107) % 128;
        TJPlacementVideoListener videoListener2 = readVideoListener(tJPlacement);
        int i = cursorB;
        int i2 = (i + 25) % 128;
        cursorA = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
        return videoListener2;
    }

    @Override
    public final Map<String, AdBridgeBase.Invoker> getHandlers() {
        HashMap<String, AdBridgeBase.Invoker> hashMap = new HashMap<>();
        hashMap.put(decodeChars(false, TextUtils.getOffsetBefore("", 0) + 16, "", TextUtils.indexOf("", '0', 0) + 10, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 165).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return TapjoyClassMapper.getPlacementName((TJPlacementData) list.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decryptString("\u0000\u0000\u0000\u0000", (char) (40087 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), "", View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return TapjoyClassMapper.getUrl((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(decodeChars(false, 15 - View.resolveSizeAndState(0, 0, 0), "", 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 169 - KeyEvent.getDeadChar(0, 0)).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return TapjoyClassMapper.getHttpResponse((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(decodeChars(false, Gravity.getAbsoluteGravity(0, 0) + 7, "", 5 - ExpandableListView.getPackedPositionChild(0L), 163 - TextUtils.indexOf("", '0', 0, 0)).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return TapjoyClassMapper.getName((TJPlacement) list.get(0));
            }
        });
        float scrollFriction = ViewConfiguration.getScrollFriction();
        hashMap.put(decryptString("\u0000\u0000\u0000\u0000", (char) (1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)), "", TextUtils.lastIndexOf("", '0', 0, 0) + 304400697, "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return TapjoyClassMapper.getListener((TJPlacement) list.get(0));
            }
        });
        hashMap.put(decodeChars(false, ExpandableListView.getPackedPositionChild(0L) + 17, "", (ViewConfiguration.getFadingEdgeLength() >> 16) + 13, (android.os.Process.myPid() >> 22) + 167).intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return TapjoyClassMapper.getVideoListener((TJPlacement) list.get(0));
            }
        });
        hashMap.put(decryptString("\u0000\u0000\u0000\u0000", (char) ((KeyEvent.getMaxKeyCode() >> 16) + 48048), "", android.os.Process.getGidForName("") + 1, "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                TapjoyClassMapper.attachVideoListener((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decryptString("\u0000\u0000\u0000\u0000", (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), "", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, "").intern(), new AdBridgeBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, BridgeContext bridgeContext) {
                return TapjoyClassMapper.getLastUrl((TJSplitWebView) list.get(0));
            }
        });
        int i = cursorA + 97;
        cursorB = i % 128;
        if (i % 2 != 0) {
            int i1 = 34 / 0;
        }
        return hashMap;
    }

    private static TJPlacementVideoListener readVideoListener(TJPlacement tJPlacement) {
        cursorB = (cursorA + 73) % 128;
        TJPlacementVideoListener videoListener2 = tJPlacement.getVideoListener();
        cursorB = (cursorA + 111) % 128;
        return videoListener2;
    }

    public static String getHttpResponse(TJPlacementData tJPlacementData) {
        cursorA = (cursorB + 109) % 128;
        String readHttpResponse = readHttpResponse(tJPlacementData);
            cursorB = (cursorA + 123) % 128;
        return readHttpResponse;
    }

    public static String getUrl(TJPlacementData tJPlacementData) {
        int i = cursorB + 103;
        cursorA = i % 128;
        if (i % 2 == 0) {
            readUrl(tJPlacementData);
            throw null;
        }
        String str = readUrl(tJPlacementData);
        int i2 = cursorB + 21;
        cursorA = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    private static String readName(TJPlacement tJPlacement) {
        int i = cursorA;
        int i2 = (i + 83) % 128;
        cursorB = i2;
        int i3 = i2 % 2;
        String name2 = tJPlacement.getName();
        if (i3 != 0) {
            int i4 = 24 / 0;
        }
        cursorA = (cursorB + 45) % 128;
        return name2;
    }

    public static String getPlacementName(TJPlacementData tJPlacementData) {
        cursorA = (cursorB + 119) % 128;
        String readPlacementName = readPlacementName(tJPlacementData);
        int i = cursorB + 105;
        cursorA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return readPlacementName;
    }

    public static String getLastUrl(TJSplitWebView tJSplitWebView) {
        cursorA = (cursorB + 19) % 128;
        String readLastUrl = readLastUrl(tJSplitWebView);
            cursorB = (cursorA + 117) % 128;
        return readLastUrl;
    }

    private static String readLastUrl(TJSplitWebView tJSplitWebView) {
        cursorB = (cursorA + 123) % 128;
        String lastUrl = tJSplitWebView.getLastUrl();
        int i = cursorA + 29;
        cursorB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return lastUrl;
    }

    public static void attachVideoListener(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        int i = cursorB + 5;
        cursorA = i % 128;
        int i2 = i % 2;
        setVideoListener(tJPlacement, tJPlacementVideoListener);
        if (i2 == 0) {
            throw null;
        }
        int i3 = cursorB + 23;
        cursorA = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final Class findClass(String str) {
        int hashCode = str.hashCode();
        int i = 22;
        int index = 0;
        switch (hashCode) {
            case -1983375197: {
                char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 4805);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", c, "", 1415005057 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), "").intern())) {
                    index = i;
                    break;
                }
                index = -1;
                break;
            }
            case -1687314074: {
                char c = (char) (52894 - View.getDefaultSize(0, 0));
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", c, "", 508133699 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "").intern())) {
                    cursorB = (cursorA + 11) % 128;
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case -1640254126: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeChars(false, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16, "", Drawable.resolveOpacity(0, 0) + 10, View.resolveSizeAndState(0, 0, 0) + 166).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case -1628534628:
                i = 9;
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) TextUtils.indexOf("", "", 0), "", Color.argb(0, 0, 0, 0) - 367089284, "").intern())) {
                    index = i;
                    break;
                }
                index = -1;
                break;
            case -1429063965:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13258), "", 115770773 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1414965228:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) (TextUtils.lastIndexOf("", '0', 0) + 5979), "", 849613310 - View.combineMeasuredStates(0, 0), "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1147119309:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) TextUtils.getCapsMode("", 0, 0), "", KeyEvent.getDeadChar(0, 0), "").intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -872754855:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 42582), "", KeyEvent.getDeadChar(0, 0) + 742943725, "").intern())) {
                    int i2 = cursorB + 49;
                    cursorA = i2 % 128;
                    if (i2 % 2 == 0) {
                        index = 2;
                        break;
                    }
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -721136035:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", -1 - android.os.Process.getGidForName(""), "").intern())) {
                    cursorA = (cursorB + 59) % 128;
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -668579974: {
                int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 31;
                float minVolume = AudioTrack.getMinVolume();
                if (!str.equals(decodeChars(true, length, "", (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 17, 162 - TextUtils.getTrimmedLength("")).intern())) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            }
            case -593336436:
                if (str.equals(decodeChars(false, View.combineMeasuredStates(0, 0) + 23, "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 8, TextUtils.indexOf("", "") + 165).intern())) {
                    int i2 = cursorA + 27;
                    cursorB = i2 % 128;
                    if (i2 % 2 != 0) {
                        index = 19;
                        break;
                    }
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case -217417742:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) (-1 - TextUtils.lastIndexOf("", '0')), "", 745158447 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern())) {
                    cursorA = (cursorB + 113) % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 178410181:
                if (str.equals(decodeChars(true, TextUtils.indexOf("", '0') + 26, "", 2 - KeyEvent.keyCodeFromString(""), 162 - View.MeasureSpec.getMode(0)).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case 206635148:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) (TextUtils.indexOf("", "", 0, 0) + 19088), "", Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    break;
                }
                index = -1;
                break;
            case 268330895: {
                int length = AndroidCharacter.getMirror('0') - 32;
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeChars(false, length, "", (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 13, 155 - MotionEvent.axisFromString("")).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case 327820672:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) (ViewConfiguration.getPressedStateDuration() >> 16), "", KeyEvent.normalizeMetaState(0), "").intern())) {
                    cursorA = (cursorB + 113) % 128;
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 705136807:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", View.MeasureSpec.getMode(0), "").intern())) {
                    int i2 = cursorB + 55;
                    cursorA = i2 % 128;
                    index = i2 % 2 == 0 ? 99 : 20;
                    break;
                }
                index = -1;
                break;
            case 741045788:
                if (str.equals(decodeChars(false, 27 - (ViewConfiguration.getPressedStateDuration() >> 16), "", -16777206 - Color.rgb(0, 0, 0), 162 - View.MeasureSpec.getMode(0)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 832039888: {
                int length = 23 - Color.red(0);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeChars(true, length, "", (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 9, 162 - Color.argb(0, 0, 0, 0)).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case 906946425: {
                int red = Color.red(0);
                i = 15;
                if (str.equals(decodeChars(true, 15 - red, "", 8 - (ViewConfiguration.getPressedStateDuration() >> 16), 163 - Color.argb(0, 0, 0, 0)).intern())) {
                    index = i;
                    break;
                }
                index = -1;
                break;
            }
            case 1317517621:
                if (str.equals(decodeChars(false, -16777202 - Color.rgb(0, 0, 0), "", (byte) KeyEvent.getModifierMetaStateMask() + 8, 162 - TextUtils.indexOf("", "", 0)).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1504750787:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "", TextUtils.lastIndexOf("", '0', 0, 0) + 56889054, "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1519750415:
                if (str.equals(decodeChars(true, (ViewConfiguration.getScrollBarSize() >> 8) + 11, "", Color.rgb(0, 0, 0) + 16777217, 162 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    cursorB = (cursorA + 89) % 128;
                    index = 21;
                    break;
                }
                index = -1;
                break;
            case 1815593736: {
                char c = (char) (android.os.Process.myTid() >> 22);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", c, "", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 75039862, "").intern())) {
                    cursorB = (cursorA + 121) % 128;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 1891461874: {
                long uptimeMillis = SystemClock.uptimeMillis();
                long uptimeMillis2 = SystemClock.uptimeMillis();
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), "", -1882470720 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1), "").intern())) {
                    int i2 = cursorB + 59;
                    cursorA = i2 % 128;
                    index = i2 % 2 == 0 ? 45 : 17;
                    break;
                }
                index = -1;
                break;
            }
            case 2041573826:
                if (str.equals(decryptString("\u0000\u0000\u0000\u0000", (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3224), "", ViewConfiguration.getMinimumFlingVelocity() >> 16, "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        Class cls = switch (index) {
            case 0, 1 -> TJAdUnitActivity.class;
            case 2, 3 -> TJContentActivity.class;
            case 4 -> TJPlacementData.class;
            case 5, 6 -> ActionHandler.class;
            case 7, 8 -> Browser.class;
            case 9, 10 -> MraidView.class;
            case 11, 12 -> TJWebView.class;
            case 13 -> TJAdUnit.class;
            case 14 -> TJPlacementListener.class;
            case 15 -> TJVideoListener.class;
            case 16 -> TJAdUnit.TJAdUnitWebViewListener.class;
            case 17 -> TJAdUnit.TJAdUnitVideoListener.class;
            case 18 -> TJPlacementVideoListener.class;
            case 19 -> TJAdUnitJSBridge.class;
            case 20 -> TJCurrency.class;
            case 21 -> TJPlacement.class;
            case 22 -> TJActionRequest.class;
            case 23 -> TJAwardCurrencyListener.class;
            case 24, 25 -> TJSplitWebView.class;
            default -> null;
        };
        return cls;
    }

    // Decodes an obfuscated string from a seed state, a key and the encoded data.
    private static String decryptString(String str, char c, String str2, int i, String str3) {
        char[] keyChars = str3 != null ? str3.toCharArray() : null;
        char[] dataChars = str2 != null ? str2.toCharArray() : null;
        char[] stateChars = str != null ? str.toCharArray() : null;
        synchronized (CipherState2.lock) {
            char[] key = keyChars.clone();
            char[] state = stateChars.clone();
            key[0] = (char) (c ^ key[0]);
            state[2] += (char) i;
            int length = dataChars.length;
            char[] cArr3 = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int position = CipherState2.index;
                int i1 = (position + 2) % 4;
                int i2 = (position + 3) % 4;
                char previous = state[i1];
                char next = (char) ((key[position % 4] * 32718 + previous) % 65535);
                CipherState2.lastChar = next;
                state[i2] = (char) ((key[i2] * 32718 + previous) / 65535);
                key[i2] = next;
                cArr3[position] = (char) (int) (next ^ dataChars[position] ^ keyLong ^ seedValue ^ keyChar);
                CipherState2.index = position + 1;
            }
            return new String(cArr3);
        }
    }

    private static String readUrl(TJPlacementData tJPlacementData) {
        int i = cursorA + 103;
        cursorB = i % 128;
        if (i % 2 != 0) {
            tJPlacementData.getUrl();
            throw null;
        }
        return tJPlacementData.getUrl();
    }

    private static TJPlacementListener readListener(TJPlacement tJPlacement) {
        int i = cursorA + 19;
        cursorB = i % 128;
        int i2 = i % 2;
        TJPlacementListener listener2 = tJPlacement.getListener();
        if (i2 != 0) {
            int i3 = 50 / 0;
        }
        int i4 = cursorB + 71;
        cursorA = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 63 / 0;
        }
        return listener2;
    }

    // Shifts, rotates and optionally reverses the encoded characters.
    private static String decodeChars(boolean z, int i, String str, int i2, int i3) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CharCipherState.lock) {
            char[] cArr = new char[i];
            CharCipherState.index = 0;
            while (CharCipherState.index < i) {
                CharCipherState.current = chars[CharCipherState.index];
                cArr[CharCipherState.index] = (char) (CharCipherState.current + i3);
                cArr[CharCipherState.index] -= xorKey;
                CharCipherState.index++;
            }
            if (i2 > 0) {
                CharCipherState.shift = i2;
                char[] copy = new char[i];
                System.arraycopy(cArr, 0, copy, 0, i);
                System.arraycopy(copy, 0, cArr, i - CharCipherState.shift, CharCipherState.shift);
                System.arraycopy(copy, CharCipherState.shift, cArr, 0, i - CharCipherState.shift);
            }
            if (z) {
                char[] reversed = new char[i];
                CharCipherState.index = 0;
                while (CharCipherState.index < i) {
                    reversed[CharCipherState.index] = cArr[i - CharCipherState.index - 1];
                    CharCipherState.index++;
                }
                cArr = reversed;
            }
            return new String(cArr);
        }
    }

    @Override
    public final String getVersion() {
        cursorB = (cursorA + 17) % 128;
        String version2 = Tapjoy.getVersion();
        cursorA = (cursorB + 45) % 128;
        return version2;
    }

    private static void setVideoListener(TJPlacement tJPlacement, TJPlacementVideoListener tJPlacementVideoListener) {
        int i = cursorB + 119;
        cursorA = i % 128;
        int i2 = i % 2;
        tJPlacement.setVideoListener(tJPlacementVideoListener);
        if (i2 == 0) {
            int i3 = 91 / 0;
        }
        int i4 = cursorA + 11;
        cursorB = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 93 / 0;
        }
    }
}
