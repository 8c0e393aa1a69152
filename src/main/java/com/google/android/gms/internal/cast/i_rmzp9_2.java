package com.google.android.gms.internal.cast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the app's local binder stubs (cast/remote, app/cast): the stub is its own binder.
 */
public abstract class i_rmzp9_2 extends Binder implements IInterface {
    public final int kind;

    protected i_rmzp9_2(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
