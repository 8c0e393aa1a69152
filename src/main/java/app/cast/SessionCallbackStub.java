/*
 * Abstract base joining SessionCallback with i_rmzp9_2, whose constructor always receives zero.
 */
package app.cast;

import com.google.android.gms.internal.cast.i_rmzp9_2;

public abstract class SessionCallbackStub extends i_rmzp9_2 implements SessionCallback {
    public static final int VERSION = 0;

    protected SessionCallbackStub() {
        super(0);
    }
}
