/*
 * Abstract base tying DeviceService to i_rmzp9_2, whose constructor always receives zero.
 */
package app.cast;

import com.google.android.gms.internal.cast.i_rmzp9_2;

public abstract class CastServiceStub extends i_rmzp9_2 implements DeviceService {
    public static final int VERSION = 0;

    protected CastServiceStub() {
        super(0);
    }
}
