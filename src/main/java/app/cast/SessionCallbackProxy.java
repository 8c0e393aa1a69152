/*
 * Implements SessionCallback on i_rz9mp_2, passing the binder, string and int straight to its
 * constructor.
 */
package app.cast;

import android.os.IBinder;

import com.google.android.gms.internal.cast.i_rz9mp_2;

public final class SessionCallbackProxy extends i_rz9mp_2 implements SessionCallback {
    public SessionCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
