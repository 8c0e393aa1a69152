package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.MathUtils;

import java.util.List;

final class AttachStateDispatcher implements View.OnAttachStateChangeListener {

    private static int counter = 1;
    private static char charKey = '\u0005';
    private static int state;
    private static char[] charTable = {};

    private ListenerBridge bridge;
    private ProviderConfig attachConfig;
    private ProviderConfig detachConfig;
    private List args;
    private boolean direct;
    final Environment2 env;
    final CallbackRequest request;

    public AttachStateDispatcher(ListenerBridge listenerBridge, ProviderConfig providerConfig, ProviderConfig providerConfig2, List list, boolean z, Environment2 environment2, CallbackRequest callbackRequest) {
        this.bridge = listenerBridge;
        this.attachConfig = providerConfig;
        this.detachConfig = providerConfig2;
        this.args = list;
        this.direct = z;
        this.env = environment2;
        this.request = callbackRequest;
    }

    private void dispatch(ProviderConfig providerConfig, View view) {
        int i = state + 17;
        counter = i % 128;
        try {
            List mergeArgs;
            if (i % 2 == 0) {
                Object[] objArr = new Object[5];
                objArr[0] = this;
                objArr[0] = view;
                mergeArgs = ListenerBridge.mergeArgs(this.args, objArr);
            } else {
                mergeArgs = ListenerBridge.mergeArgs(this.args, new Object[]{this, view});
            }
            if (!this.direct) {
                MainThreadPoster.runOnMainThreadNow(new AttachStateTask(this, providerConfig, mergeArgs));
                return;
            }
            int i2 = counter + 51;
            state = i2 % 128;
            if (i2 % 2 != 0) {
                providerConfig.execute(this.env, this.request, mergeArgs);
                throw null;
            }
            providerConfig.execute(this.env, this.request, mergeArgs);
        } catch (Throwable th) {
            ErrorLogger.logError(this.request.getTag(), decryptString(Process.getGidForName("") + 45, (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 95), "").intern() + providerConfig.getName(), th);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        counter = (state + 79) % 128;
        dispatch(this.attachConfig, view);
        counter = (state + 67) % 128;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        state = (counter + 15) % 128;
        dispatch(this.detachConfig, view);
        int i = state + 37;
        counter = i % 128;
        if (i % 2 == 0) {
            int i1 = 1 / 0;
        }
    }

    // Decodes an obfuscated string pair by pair using the character table.
    private static String decryptString(int i, byte b, String str) {
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState4.lock) {
            char[] cArr2 = charTable;
            char c = charKey;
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
}
