/*
 * Implements StatusService on i_rz9mp_2, passing the binder, string and int unchanged to it.
 */
package app.cast;

import android.os.IBinder;

import com.google.android.gms.internal.cast.i_rz9mp_2;

public final class StatusServiceProxy extends i_rz9mp_2 implements StatusService {
    public StatusServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
