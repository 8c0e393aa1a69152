package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.ironsource.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListenerBridge extends ArgumentReader {
    private static int counter;
    private static int state = 1;

    private static char charKey;
    private static long longKey;

    private static int seed = -1886478308;
    private static char charMask = '\u0007';
    private static char[] charTable = {};

    public static WebViewClient getWebViewClient(List<Object> list) {
        state = (counter + 115) % 128;
        WebViewClient createWebViewClient = WebClientFactory.createWebViewClient(ArgumentReader.read(list, 0, WebView.class));
        counter = (state + 91) % 128;
        return createWebViewClient;
    }

    public static WebChromeClient getWebChromeClient(List<Object> list) {
        state = (counter + 27) % 128;
        WebChromeClient createWebChromeClient = WebClientFactory.createWebChromeClient(ArgumentReader.read(list, 0, WebView.class));
        counter = (state + 27) % 128;
        return createWebChromeClient;
    }

    public static Object getStateValue(List<Object> list) {
        state = (counter + 111) % 128;
        StateHolder stateHolder = ArgumentReader.read(list, 0, StateHolder.class);
        if (stateHolder != null) {
            state = (counter + 9) % 128;
            return stateHolder.getState();
        }
        return null;
    }

    public static Object invokeTarget(List<Object> list) {
        int i = state + 95;
        counter = i % 128;
        ArgumentReader.read(list, i % 2 != 0 ? 1 : 0, WebViewHelper.class).attach();
        return null;
    }

    public static boolean isEnabled(List<Object> list) {
        state = (counter + 13) % 128;
        boolean check = BooleanChecker.check(ArgumentReader.read(list, 0, Object.class));
        int i = state + 71;
        counter = i % 128;
        if (i % 2 != 0) {
            int i1 = 77 / 0;
        }
        return check;
    }

    public static Object invokeVoidTarget(List<Object> list) {
        counter = (state + 103) % 128;
        ArgumentReader.read(list, 0, WebViewHelper.class).detach();
        int i = state + 109;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return null;
    }

    public static WebViewHelper createWebViewHelper(List<Object> list) {
        counter = (state + 121) % 128;
        WebViewHelper create = WebViewHelper.create(ArgumentReader.read(list, 0, WebView.class), decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 9, (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 67), "").intern());
        int i = state + 27;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return create;
    }

    public static View.OnTouchListener getTouchListener(List<Object> list) {
        counter = (state + 85) % 128;
        View.OnTouchListener touchListener = ViewListeners.getTouchListener((View) ArgumentReader.read(list, 0, View.class));
        counter = (state + 57) % 128;
        return touchListener;
    }

    public static Object registerCallback(List<Object> list) {
        counter = (state + 125) % 128;
        FrameDispatcher.getInstance().removeCallback(ArgumentReader.read(list, 0, CallbackKey.class));
        counter = (state + 13) % 128;
        return null;
    }

    public static List mergeArgs(List list, Object[] objArr) {
        state = (counter + 125) % 128;
        List<Object> buildArgs = buildArgs(list, objArr);
        counter = (state + 53) % 128;
        return buildArgs;
    }

    public final Object createCompletionListener(final CallbackRequest callbackRequest, List<Object> list, final Environment2 environment2) {
        PlayerCompletionListeners.Listener listener;
        try {
            final ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
            final List readList = ArgumentReader.readList(list, 1);
            final ListenerBridge listenerBridge = this;
            listener = new PlayerCompletionListeners.Listener() {
                @Override
                public final void onCompletion(PlayerCompletionListeners playerCompletionListeners, MediaPlayer mediaPlayer) {
                    providerConfig.execute(environment2, callbackRequest, ListenerBridge.mergeArgs(readList, new Object[]{this, playerCompletionListeners, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.logError(callbackRequest.getTag(), decodeText("\0\0\0\0", (char) Color.alpha(0), "", -1 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), e);
            return null;
        }
        int i = state + 65;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    public final Object createErrorListener(final CallbackRequest callbackRequest, List<Object> list, final Environment2 environment2) {
        PlayerErrorListeners.Listener listener;
        try {
            final ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
            final List readList = ArgumentReader.readList(list, 1);
            final ListenerBridge listenerBridge = this;
            listener = new PlayerErrorListeners.Listener() {
                @Override
                public final void onError(PlayerErrorListeners playerErrorListeners, MediaPlayer mediaPlayer) {
                    providerConfig.execute(environment2, callbackRequest, ListenerBridge.mergeArgs(readList, new Object[]{this, playerErrorListeners, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            String tag = callbackRequest.getTag();
            int offsetAfter = TextUtils.getOffsetAfter("", 0) + 48;
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorLogger.logError(tag, decryptString(offsetAfter, (byte) (121 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))), "").intern(), e);
            return null;
        }
        int i = state + 13;
        counter = i % 128;
        if (i % 2 != 0) {
            int i1 = 63 / 0;
        }
        return listener;
    }

    public final Object createAttachListener(CallbackRequest callbackRequest, List<Object> list, Environment2 environment2) {
        AttachStateDispatcher attachStateDispatcher;
        try {
            attachStateDispatcher = new AttachStateDispatcher(this, ArgumentReader.read(list, 0, ProviderConfig.class), ArgumentReader.read(list, 1, ProviderConfig.class), ArgumentReader.readList(list, 2), hasTrueFlag(list, 3), environment2, callbackRequest);
        } catch (Exception e) {
            String tag = callbackRequest.getTag();
            float complexToFloat = TypedValue.complexToFloat(0);
            char c = (char) (53300 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)));
            ErrorLogger.logError(tag, decodeText("\0\0\0\0", c, "", ViewConfiguration.getScrollBarFadeDuration() >> 16, "").intern(), e);
            return null;
        }
        int i = state + 79;
        counter = i % 128;
        if (i % 2 != 0) {
            int i1 = 22 / 0;
        }
        return attachStateDispatcher;
    }

    public final Object createLayoutListener(CallbackRequest callbackRequest, List<Object> list, Environment2 environment2) {
        LayoutChangeDispatcher layoutChangeDispatcher;
        try {
            ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
            layoutChangeDispatcher = new LayoutChangeDispatcher(this, ArgumentReader.readList(list, 1), hasTrueFlag(list, 2), providerConfig, environment2, callbackRequest);
        } catch (Exception e) {
            ErrorLogger.logError(callbackRequest.getTag(), decryptString(TextUtils.lastIndexOf("", '0') + 38, (byte) (TextUtils.lastIndexOf("", '0') + 86), "").intern(), e);
            return null;
        }
        int i = counter + 57;
        state = i % 128;
        if (i % 2 == 0) {
            int i1 = 19 / 0;
        }
        return layoutChangeDispatcher;
    }

    public final Object setTouchListener(List<Object> list) {
        View view = ArgumentReader.read(list, 0, View.class);
        TouchListeners.Listener listener = ArgumentReader.read(list, 1, TouchListeners.Listener.class);
        if (!hasTrueFlag(list, 2)) {
            ViewListeners.setTouchListener(view, new ForwardingTouchListener(listener));
            counter = (state + 21) % 128;
        } else {
            int i = state + 61;
            counter = i % 128;
            if (i % 2 != 0) {
                ViewListeners.setTouchListener(view, listener);
                throw null;
            }
            ViewListeners.setTouchListener(view, listener);
        }
        return null;
    }

    public final CallbackKey createTask(CallbackRequest callbackRequest, List<Object> list, Environment2 environment2) {
        ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
        ArrayList arrayList = new ArrayList();
        if (list.size() > 1) {
            arrayList.addAll(ArgumentReader.read(list, 1, List.class));
            counter = (state + 113) % 128;
        }
        if (providerConfig != null) {
            TaskWrapper taskWrapper = new TaskWrapper(arrayList, providerConfig, environment2, callbackRequest);
            state = (counter + 95) % 128;
            return taskWrapper;
        }
        return null;
    }

    public final Object setViewListener(List<Object> list) {
        int i = state + 87;
        counter = i % 128;
        View view;
        ViewListeners2.Listener listener;
        if (i % 2 != 0) {
            view = ArgumentReader.read(list, 0, View.class);
            listener = ArgumentReader.read(list, 1, ViewListeners2.Listener.class);
            if (hasTrueFlag(list, 3)) {
                ViewListeners.setViewListener(view, listener);
                state = (counter + 43) % 128;
                return null;
            }
        } else {
            view = ArgumentReader.read(list, 0, View.class);
            listener = ArgumentReader.read(list, 1, ViewListeners2.Listener.class);
            if (hasTrueFlag(list, 2)) {
                ViewListeners.setViewListener(view, listener);
                state = (counter + 43) % 128;
                return null;
            }
        }
        ViewListeners.setViewListener(view, new ForwardingViewListener(listener));
        return null;
    }

    public final Object createViewListener(final CallbackRequest callbackRequest, List<Object> list, final Environment2 environment2) {
        ViewListeners2.Listener listener;
        try {
            final ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
            final List readList = ArgumentReader.readList(list, 1);
            final ListenerBridge listenerBridge = this;
            listener = new ViewListeners2.Listener() {
                @Override
                public final void onViewEvent(ViewListeners2 viewListeners2, View view) {
                    providerConfig.execute(environment2, callbackRequest, ListenerBridge.mergeArgs(readList, new Object[]{this, viewListeners2, view}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.logError(callbackRequest.getTag(), decodeText("\0\0\0\0", (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", ViewConfiguration.getKeyRepeatTimeout() >> 16, "").intern(), e);
            return null;
        }
        int i = state + 61;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    public final Object createReceiver(CallbackRequest callbackRequest, List<Object> list, Environment2 environment2) {
        ReceiverForwarder receiverForwarder;
        try {
            ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
            List<Object> readList = ArgumentReader.readList(list, 1);
            boolean hasTrueFlag = hasTrueFlag(list, 2);
            receiverForwarder = new ReceiverForwarder(this, hasTrueFlag, providerConfig, environment2, callbackRequest, readList);
        } catch (Exception e) {
            int alpha = Color.alpha(0) + 32;
            ErrorLogger.logError(callbackRequest.getTag(), decryptString(alpha, (byte) (ExpandableListView.getPackedPositionGroup(0L) + 65), "").intern(), e);
            return null;
        }
        int i = state + 121;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return receiverForwarder;
    }

    public final Object createBufferListener(final CallbackRequest callbackRequest, List<Object> list, final Environment2 environment2) {
        OnInfoListenerWrapper.OnBufferInfoListener onBufferInfoListener;
        try {
            final ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
            final List readList = ArgumentReader.readList(list, 1);
            final ListenerBridge listenerBridge = this;
            onBufferInfoListener = new OnInfoListenerWrapper.OnBufferInfoListener() {
                @Override
                public final boolean onInfo(OnInfoListenerWrapper onInfoListenerWrapper, MediaPlayer mediaPlayer, int i, int i2) {
                    return providerConfig.execute(environment2, callbackRequest, ListenerBridge.mergeArgs(readList, new Object[]{this, onInfoListenerWrapper, mediaPlayer, Integer.valueOf(i), Integer.valueOf(i2)})).asBoolean();
                }
            };
        } catch (Exception e) {
            ErrorLogger.logError(callbackRequest.getTag(), decryptString(View.getDefaultSize(0, 0) + 40, (byte) (40 - View.resolveSizeAndState(0, 0, 0)), "").intern(), e);
            return null;
        }
        state = (counter + 7) % 128;
        return onBufferInfoListener;
    }

    public final Object setBufferListener(List<Object> list) {
        int i = counter + 113;
        state = i % 128;
        MediaPlayer mediaPlayer;
        OnInfoListenerWrapper.OnBufferInfoListener onBufferInfoListener;
        if (i % 2 == 0) {
            mediaPlayer = ArgumentReader.read(list, 0, MediaPlayer.class);
            onBufferInfoListener = ArgumentReader.read(list, 0, OnInfoListenerWrapper.OnBufferInfoListener.class);
        } else {
            mediaPlayer = ArgumentReader.read(list, 0, MediaPlayer.class);
            onBufferInfoListener = ArgumentReader.read(list, 1, OnInfoListenerWrapper.OnBufferInfoListener.class);
        }
        if (hasTrueFlag(list, 2)) {
            int i1 = counter + 49;
            state = i1 % 128;
            if (i1 % 2 == 0) {
                ViewListeners.setInfoListener(mediaPlayer, onBufferInfoListener);
                throw null;
            }
            ViewListeners.setInfoListener(mediaPlayer, onBufferInfoListener);
            return null;
        }
        ViewListeners.setInfoListener(mediaPlayer, new ForwardingBufferListener(onBufferInfoListener));
        return null;
    }

    public final Object setErrorHandler(List<Object> list) {
        state = (counter + 41) % 128;
        MediaPlayer mediaPlayer = ArgumentReader.read(list, 0, MediaPlayer.class);
        PlayerListeners.Listener playerListener = ArgumentReader.read(list, 1, PlayerListeners.Listener.class);
        if (!hasTrueFlag(list, 2)) {
            ViewListeners.setPlayerListener(mediaPlayer, new ForwardingPlayerListener(playerListener));
        } else {
            int i = state + 77;
            counter = i % 128;
            if (i % 2 != 0) {
                ViewListeners.setPlayerListener(mediaPlayer, playerListener);
                int i1 = 27 / 0;
            } else {
                ViewListeners.setPlayerListener(mediaPlayer, playerListener);
            }
        }
        return null;
    }

    public static View.OnClickListener getClickListener(List<Object> list) {
        counter = (state + 7) % 128;
        View.OnClickListener clickListener = ViewListeners.getClickListener(ArgumentReader.read(list, 0, View.class));
        int i = counter + 83;
        state = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return clickListener;
    }

    public final Object setCompletionListener(List<Object> list) {
        state = (counter + 75) % 128;
        MediaPlayer mediaPlayer = ArgumentReader.read(list, 0, MediaPlayer.class);
        PlayerCompletionListeners.Listener listener = ArgumentReader.read(list, 1, PlayerCompletionListeners.Listener.class);
        if (!hasTrueFlag(list, 2)) {
            ViewListeners.setCompletionListener(mediaPlayer, new ForwardingCompletionListener(listener));
        } else {
            ViewListeners.setCompletionListener(mediaPlayer, listener);
        }
        state = (counter + 41) % 128;
        return null;
    }

    public final Object createPlayerListener(final CallbackRequest callbackRequest, List<Object> list, final Environment2 environment2) {
        PlayerListeners.Listener onPlayerEvent;
        try {
            final ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
            final List readList = ArgumentReader.readList(list, 1);
            final ListenerBridge listenerBridge = this;
            onPlayerEvent = new PlayerListeners.Listener() {
                @Override
                public final void onPlayerEvent(PlayerListeners playerListeners, MediaPlayer mediaPlayer) {
                    providerConfig.execute(environment2, callbackRequest, ListenerBridge.mergeArgs(readList, new Object[]{this, playerListeners, mediaPlayer}));
                }
            };
        } catch (Exception e) {
            ErrorLogger.logError(callbackRequest.getTag(), decodeText("\0\0\0\0", (char) (20287 - TextUtils.getOffsetAfter("", 0)), "", Gravity.getAbsoluteGravity(0, 0), "").intern(), e);
            return null;
        }
        int i = counter + 5;
        state = i % 128;
        if (i % 2 == 0) {
            int i1 = 77 / 0;
        }
        return onPlayerEvent;
    }

    public static Object registerTask(List<Object> list) {
        int i = state + 9;
        counter = i % 128;
        FrameDispatcher.getInstance().addCallback(ArgumentReader.read(list, i % 2 != 0 ? 1 : 0, CallbackKey.class));
        counter = (state + 43) % 128;
        return null;
    }

    public final Object setErrorListener(List<Object> list) {
        int i = state + 49;
        counter = i % 128;
        MediaPlayer mediaPlayer;
        PlayerErrorListeners.Listener errorListener;
        if (i % 2 != 0) {
            mediaPlayer = ArgumentReader.read(list, 0, MediaPlayer.class);
            errorListener = ArgumentReader.read(list, 1, PlayerErrorListeners.Listener.class);
            if (hasTrueFlag(list, 4)) {
                ViewListeners.setErrorListener(mediaPlayer, errorListener);
                counter = (state + 89) % 128;
                return null;
            }
        } else {
            mediaPlayer = ArgumentReader.read(list, 0, MediaPlayer.class);
            errorListener = ArgumentReader.read(list, 1, PlayerErrorListeners.Listener.class);
            if (hasTrueFlag(list, 2)) {
                ViewListeners.setErrorListener(mediaPlayer, errorListener);
                counter = (state + 89) % 128;
                return null;
            }
        }
        ViewListeners.setErrorListener(mediaPlayer, new ForwardingErrorListener(errorListener));
        return null;
    }

    private static List<Object> buildArgs(List<Object> list, Object... objArr) {
        List<Object> arrayList = new ArrayList<>(Arrays.asList(objArr));
        if (list != null) {
            state = (counter + 13) % 128;
            arrayList.addAll(list);
        }
        state = (counter + 7) % 128;
        return arrayList;
    }

    public final Object createReflectiveCall(CallbackRequest callbackRequest, List<Object> list) {
        counter = (state + 3) % 128;
        Class cls = ArgumentReader.read(list, 0, Class.class);
        Object obj = ArgumentReader.read(list, 1, Object.class);
        boolean booleanValue = false;
        if (list.size() <= 2) {
            counter = (state + 9) % 128;
        } else {
            state = (counter + 65) % 128;
            booleanValue = ArgumentReader.read(list, 2, Boolean.class).booleanValue();
        }
        String str = list.size() > 3 ? ArgumentReader.read(list, 3, String.class) : cls.getSimpleName();
        return BooleanChecker.create(cls, obj, new ReflectiveCallHandler(this, str, booleanValue, callbackRequest));
    }

    public final Object createTouchListener(final CallbackRequest callbackRequest, List<Object> list, final Environment2 environment2) {
        TouchListeners.Listener listener;
        try {
            final ProviderConfig providerConfig = ArgumentReader.read(list, 0, ProviderConfig.class);
            final List readList = ArgumentReader.readList(list, 1);
            final ListenerBridge listenerBridge = this;
            listener = new TouchListeners.Listener() {
                @Override
                public final boolean onTouchEvent(TouchListeners touchListeners, View view, MotionEvent motionEvent) {
                    return providerConfig.execute(environment2, callbackRequest, ListenerBridge.mergeArgs(readList, new Object[]{this, touchListeners, view, motionEvent})).asBoolean();
                }
            };
        } catch (Exception e) {
            String tag = callbackRequest.getTag();
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0) + 34;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorLogger.logError(tag, decryptString(absoluteGravity, (byte) (101 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))), "").intern(), e);
            return null;
        }
        int i = state + 19;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    // Decodes an obfuscated string pair by pair using the character table.
    private static String decryptString(int i, byte b, String str) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState4.lock) {
            char[] cArr2 = charTable;
            char c = charMask;
            char[] cArr3 = new char[i];
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                CipherState4.index = 0;
                while (CipherState4.index < i) {
                    CipherState4.first = cArr[CipherState4.index];
                    CipherState4.second = cArr[CipherState4.index + 1];
                    if (CipherState4.first == CipherState4.second) {
                        cArr3[CipherState4.index] = (char) (CipherState4.first - b);
                        cArr3[CipherState4.index + 1] = (char) (CipherState4.second - b);
                    } else {
                        CipherState4.rowA = CipherState4.first / c;
                        CipherState4.colA = CipherState4.first % c;
                        CipherState4.rowB = CipherState4.second / c;
                        CipherState4.colB = CipherState4.second % c;
                        if (CipherState4.colA == CipherState4.colB) {
                            CipherState4.rowA = MathUtils.wrap(CipherState4.rowA, c, 1, c);
                            CipherState4.rowB = MathUtils.wrap(CipherState4.rowB, c, 1, c);
                            int i2 = (CipherState4.rowA * c) + CipherState4.colA;
                            int i3 = (CipherState4.rowB * c) + CipherState4.colB;
                            cArr3[CipherState4.index] = cArr2[i2];
                            cArr3[CipherState4.index + 1] = cArr2[i3];
                        } else if (CipherState4.rowA == CipherState4.rowB) {
                            CipherState4.colA = MathUtils.wrap(CipherState4.colA, c, 1, c);
                            CipherState4.colB = MathUtils.wrap(CipherState4.colB, c, 1, c);
                            int i2 = (CipherState4.rowA * c) + CipherState4.colA;
                            int i3 = (CipherState4.rowB * c) + CipherState4.colB;
                            cArr3[CipherState4.index] = cArr2[i2];
                            cArr3[CipherState4.index + 1] = cArr2[i3];
                        } else {
                            int i2 = (CipherState4.rowA * c) + CipherState4.colB;
                            int i3 = (CipherState4.rowB * c) + CipherState4.colA;
                            cArr3[CipherState4.index] = cArr2[i2];
                            cArr3[CipherState4.index + 1] = cArr2[i3];
                        }
                    }
                    CipherState4.index += 2;
                }
            }
            result = new String(cArr3);
        }
        return result;
    }

    private static boolean hasTrueFlag(List<Object> list, int i) {
        counter = (state + 29) % 128;
        if (list.size() > i && ArgumentReader.read(list, i, Boolean.class).booleanValue()) {
            state = (counter + 117) % 128;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string with a rolling key stream.
    private static String decodeText(String str, char c, String str2, int i, String str3) {
        char[] cArr = str3 != null ? str3.toCharArray() : null;
        char[] cArr2 = str2 != null ? str2.toCharArray() : null;
        char[] cArr3 = str != null ? str.toCharArray() : null;
        synchronized (CipherState2.lock) {
            char[] clone = cArr.clone();
            char[] clone2 = cArr3.clone();
            clone[0] = (char) (c ^ clone[0]);
            clone2[2] += (char) i;
            int length = cArr2.length;
            char[] cArr4 = new char[length];
            for (CipherState2.index = 0; CipherState2.index < length; CipherState2.index++) {
                int index = CipherState2.index;
                int i2 = (index + 2) % 4;
                int i3 = (index + 3) % 4;
                char c1 = clone2[i2];
                char c2 = (char) (((clone[index % 4] * 32718) + c1) % 65535);
                CipherState2.last = c2;
                clone2[i3] = (char) (((clone[i3] * 32718) + c1) / 65535);
                clone[i3] = c2;
                cArr4[index] = (char) (int) (c2 ^ cArr2[index] ^ longKey ^ seed ^ charKey);
            }
            return new String(cArr4);
        }
    }
}
