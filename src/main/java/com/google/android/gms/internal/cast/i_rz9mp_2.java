package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the app's binder proxies (cast/remote, app/cast): holds the remote binder and the
 * interface descriptor, starts a request parcel with the descriptor and sends it one-way.
 */
public class i_rz9mp_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public i_rz9mp_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /* A new request parcel that starts with the interface token */
    public final Parcel i_mzpr9() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /* Sends the parcel as a one-way call with the given transaction code and recycles it */
    public final void i_zpmr9(int code, Parcel data) throws RemoteException {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
