/*
 * Binder proxy that forwards its binder, string and int arguments unchanged to its superclass
 * constructor and adds no behaviour.
 */
package cast.remote;

import com.google.android.gms.internal.cast.i_rz9mp_2;

public final class CastSessionProxy extends i_rz9mp_2 implements cast.remote.CastSessionInterface {
    public CastSessionProxy(android.os.IBinder iBinder, java.lang.String str, int i) {
        super(iBinder, str, i);
    }
}
