/*
 * A RemoteCall that runs one of two fixed service transactions, chosen by operationType. Type 0
 * sends transaction 19 and resolves the task with Boolean.TRUE; any other type sends transaction 1
 * and resolves it with null. The two shared constants hold no mutable state, so they can be reused
 * across calls. Anything thrown is rethrown unchanged.
 */
package cast.client;

import android.os.Parcel;

import com.bumptech.glide.manager.i_rp9mz_2;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.cast.internal.zzs;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.cast.zzb;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CastServiceCall implements RemoteCall {
    /**
     * BOOLEAN_RESULT uses type 0 and VOID_RESULT uses type 1.
     */
    public static final CastServiceCall BOOLEAN_RESULT = new CastServiceCall(0);
    public static final CastServiceCall VOID_RESULT = new CastServiceCall(1);
    public final int operationType;

    public CastServiceCall(int operationType) {
        this.operationType = operationType;
    }

    /**
     * The casts sit inside the try block, so a client or task of the wrong type causes a
     * ClassCastException that goes through the catch and is rethrown as it is.
     */
    public void accept(Object client, Object taskSource) {
        try {
            switch (operationType) {
                case 0:
                    BaseGmsClient remoteClient = (zzs) client;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) taskSource;
                    i_rp9mz_2 logger = CastClientImpl.logger;
                    zzb service = (zzac) remoteClient.getService();
                    // The parcel returned by zza is sent with no further fields written.
                    Parcel data = service.zza();
                    // The result is set only after zzc returns, so if the transaction throws, the
                    // task stays incomplete.
                    service.zzc(19, data);
                    taskCompletionSource.setResult(Boolean.TRUE);
                    return;
                // The default branch covers every type other than 0, not only 1.
                default:
                    BaseGmsClient remoteClient2 = (zzs) client;
                    TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) taskSource;
                    i_rp9mz_2 logger2 = CastClientImpl.logger;
                    zzb service2 = (zzac) remoteClient2.getService();
                    Parcel data2 = service2.zza();
                    service2.zzc(1, data2);
                    taskCompletionSource2.setResult((Object) null);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw here simply lets this branch end without a
            // return statement.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
